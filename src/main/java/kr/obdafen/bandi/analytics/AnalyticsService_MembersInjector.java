/*
 * Dagger members injector that fills AnalyticsService's package-private coreService and ga fields
 * from two providers.
 */
package kr.obdafen.bandi.analytics;

import com.google.android.gms.analytics.GoogleAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.obdafen.bandi.core.BandiRepository;

public final class AnalyticsService_MembersInjector implements MembersInjector<AnalyticsService> {
    private final Provider<BandiRepository> coreServiceProvider;
    private final Provider<GoogleAnalytics> gaProvider;

    public AnalyticsService_MembersInjector(Provider<BandiRepository> provider, Provider<GoogleAnalytics> provider2) {
        this.coreServiceProvider = provider;
        this.gaProvider = provider2;
    }

    public static MembersInjector<AnalyticsService> create(Provider<BandiRepository> provider, Provider<GoogleAnalytics> provider2) {
        return new AnalyticsService_MembersInjector(provider, provider2);
    }

    @Override
    public void injectMembers(AnalyticsService analyticsService) {
        injectCoreService(analyticsService, this.coreServiceProvider.get());
        injectGa(analyticsService, this.gaProvider.get());
    }

    /**
     * Writes the field directly, so it works only because coreService is package-private in the
     * same package.
     */
    public static void injectCoreService(AnalyticsService analyticsService, BandiRepository bandiRepository) {
        analyticsService.coreService = bandiRepository;
    }

    /**
     * Sets ga, which the AnalyticsService constructor needs before it creates its tracker.
     */
    public static void injectGa(AnalyticsService analyticsService, GoogleAnalytics googleAnalytics) {
        analyticsService.ga = googleAnalytics;
    }
}
