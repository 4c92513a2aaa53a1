/*
 * Dagger module supplying analytics objects: a GoogleAnalytics from the library's getInstance and
 * an AnalyticsService built from the application Context. Both are @Singleton, so one component
 * reuses a single instance of each. The nested Bind and Component wire member injection of
 * AnalyticsService into the injector map that BandiApplicationModule assembles.
 */
package kr.obdafen.bandi.di.analytics;

import baseobject.BaseObject;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.analytics.GoogleAnalytics;

import dagger.Binds;
import dagger.Provides;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import javax.inject.Singleton;

import kr.obdafen.bandi.analytics.AnalyticsService;
import kr.obdafen.bandi.base.di.annotation.ApplicationContext;
import kr.obdafen.bandi.base.di.inject.BaseObjectKey;

@dagger.Module
public class AnalyticsServiceModule {

    @Provides
    @Singleton
    public GoogleAnalytics provideGoogleAnalytics(@ApplicationContext @NonNull Context context) {
        return GoogleAnalytics.getInstance(context);
    }

    @Provides
    @Singleton
    public AnalyticsService provideAnalyticsService(@ApplicationContext @NonNull Context context) {
        return new AnalyticsService(context);
    }

    /**
     * Puts Component.Builder into the AndroidInjector.Factory map under the AnalyticsService.class
     * key. This works only while Component is also listed as a subcomponent of the parent, as
     * BandiApplicationModule does.
     */
    @dagger.Module
    public interface Bind {
        @Binds
        @IntoMap
        @BaseObjectKey(AnalyticsService.class)
        AndroidInjector.Factory<? extends BaseObject>
        bind(AnalyticsServiceModule.Component.Builder replyDetailAdapterComponent);
    }

    @Subcomponent
    public interface Component extends AndroidInjector<AnalyticsService> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AnalyticsService> {
        }
    }
}
