/*
 * Dagger module that builds Retrofit API clients and the app-wide BandiRepository. Each provider
 * takes a base URL from NetworkUrl and an OkHttpClient picked by qualifier, then calls
 * createCachedApi, which reuses one proxy per URL within one of four maps held by the module
 * instance. Every Retrofit built here uses RxJava2 call adapters and a BandiConverterFactory that
 * holds Gson, Simple XML and scalars converters keyed by marker annotation. A subcomponent and a
 * map binding let BandiRepository be injected through an AndroidInjector keyed by its class.
 */
package kr.obdafen.bandi.core.di.api;

import okhttp3.OkHttpClient;

import common.NetworkUrl;

import android.content.Context;

import androidx.annotation.NonNull;

import retrofit2.Retrofit;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import retrofit2.converter.gson.GsonConverterFactory;

import dagger.Binds;
import dagger.Provides;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

import api.BandiApi;
import api.BandiConverterFactory;
import api.LegacyBandiApi;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Singleton;

import kr.obdafen.bandi.base.di.annotation.ApplicationContext;
import kr.obdafen.bandi.base.di.annotation.OkHttpClientQualifier;
import kr.obdafen.bandi.base.di.inject.BaseObjectKey;
import kr.obdafen.bandi.core.annotation.JsonConverter;
import kr.obdafen.bandi.core.annotation.ScalarsConverter;
import kr.obdafen.bandi.core.annotation.XmlConverter;
import kr.obdafen.bandi.core.BandiRepository;

import baseobject.BaseObject;

@dagger.Module
public class CoreServiceModule {

    /**
     * Caches keyed by base URL string; they live as long as this module instance, so reuse spans
     * only calls on the same module.
     */
    private final Map oldApiCache = new HashMap();
    private final Map newApiCache = new HashMap();
    private final Map logOldApiCache = new HashMap();
    private final Map logNewApiCache = new HashMap();

    // one API instance per base URL and cache
    private Object createCachedApi(String url, OkHttpClient httpClient, Map cache, Class type) {
        // On a miss a new Retrofit and proxy are built; on a hit the client argument is ignored,
        // so a second call for the same URL returns the first proxy whatever client it passes.
        Object cached = cache.get(url);
        if(cached != null) {
            return cached;
        }
        Object api = buildRetrofit(httpClient, url).create(type);
        cache.put(url, api);
        return api;
    }

    private Retrofit buildRetrofit(OkHttpClient httpClient, String baseUrl) {
        Class jsonClass = JsonConverter.class;
        Class xmlClass = XmlConverter.class;
        Class scalarsClass = ScalarsConverter.class;

        // converter factories keyed by their marker annotation
        Map converters = new HashMap();
        converters.put(jsonClass, GsonConverterFactory.create());
        converters.put(xmlClass, SimpleXmlConverterFactory.create());
        converters.put(scalarsClass, ScalarsConverterFactory.create());
        // JsonConverter.class is passed separately from the map; BandiConverterFactory decides how
        // it is used.
        BandiConverterFactory customConverterFactory = new BandiConverterFactory(JsonConverter.class, converters);

        return new Retrofit.Builder()
                .client(httpClient)
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(customConverterFactory)
                .build();
    }

    /**
     * The api qualifier on both the method and its client parameter keeps this binding apart from
     * the logApi binding of the same type.
     */
    @Provides
    @OkHttpClientQualifier(OkHttpClientQualifier.ClientType.api)
    public BandiApi provideNewBandiApi(@NonNull NetworkUrl baseUrl
            , @OkHttpClientQualifier(OkHttpClientQualifier.ClientType.api) @NonNull OkHttpClient okhttpClientBuilder) {
        return (BandiApi) createCachedApi(baseUrl.getNewApiUrl(), okhttpClientBuilder, newApiCache, BandiApi.class);
    }

    @Provides
    @OkHttpClientQualifier(OkHttpClientQualifier.ClientType.api)
    public LegacyBandiApi provideOldBandiApi(@NonNull NetworkUrl baseUrl
            , @OkHttpClientQualifier(OkHttpClientQualifier.ClientType.api) @NonNull OkHttpClient okhttpClientBuilder) {
        return (LegacyBandiApi) createCachedApi(baseUrl.getOldApiUrl(), okhttpClientBuilder, oldApiCache, LegacyBandiApi.class);
    }
    /**
     * Same URL as the api variant but a separate cache, so the logApi client gets its own proxy.
     */
    @Provides
    @OkHttpClientQualifier(OkHttpClientQualifier.ClientType.logApi)
    public BandiApi provideLogNewBandiApi(@NonNull NetworkUrl baseUrl
            , @OkHttpClientQualifier(OkHttpClientQualifier.ClientType.logApi) @NonNull OkHttpClient okhttpClientBuilder) {
        return (BandiApi) createCachedApi(baseUrl.getNewApiUrl(), okhttpClientBuilder, logNewApiCache, BandiApi.class);
    }

    @Provides
    @OkHttpClientQualifier(OkHttpClientQualifier.ClientType.logApi)
    public LegacyBandiApi provideLogOldBandiApi(@NonNull NetworkUrl baseUrl
            , @OkHttpClientQualifier(OkHttpClientQualifier.ClientType.logApi) @NonNull OkHttpClient okhttpClientBuilder) {
        return (LegacyBandiApi) createCachedApi(baseUrl.getOldApiUrl(), okhttpClientBuilder, logOldApiCache, LegacyBandiApi.class);
    }

    @Provides
    @OkHttpClientQualifier(OkHttpClientQualifier.ClientType.logImage)
    public BandiApi providePlayTimeLogApi(@NonNull NetworkUrl baseUrl
            , @OkHttpClientQualifier(OkHttpClientQualifier.ClientType.logImage) @NonNull OkHttpClient okhttpClientBuilder) {
        // Stores into logNewApiCache, the map provideLogNewBandiApi uses, under the play-time log
        // URL.
        return (BandiApi) createCachedApi(baseUrl.getPlayTimeLogUrl(), okhttpClientBuilder, logNewApiCache, BandiApi.class);
    }

    @Provides
    @Singleton
    public BandiRepository provideCoreService(@ApplicationContext @NonNull Context appContext) {
        return new BandiRepository(appContext);
    }

    @Subcomponent
    public interface Component extends AndroidInjector<BandiRepository> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BandiRepository> {}
    }

    @dagger.Module
    public interface Bind {
        /**
         * Puts the subcomponent builder into the BaseObject injector factory map under the
         * BandiRepository.class key.
         */
        @Binds
        @IntoMap
        @BaseObjectKey(BandiRepository.class)
        AndroidInjector.Factory<? extends BaseObject> bind(Component.Builder builder);
    }
}
