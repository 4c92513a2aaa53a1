/*
 * Dagger members injector that fills BannerViewModel's package-private coreService from its
 * provider.
 */
package kr.obdafen.bandi.banner;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.obdafen.bandi.core.BandiRepository;

public final class BannerViewModel_MembersInjector implements MembersInjector<BannerViewModel> {
    private final Provider<BandiRepository> coreServiceProvider;

    public BannerViewModel_MembersInjector(Provider<BandiRepository> provider) {
        this.coreServiceProvider = provider;
    }

    public static MembersInjector<BannerViewModel> create(Provider<BandiRepository> provider) {
        return new BannerViewModel_MembersInjector(provider);
    }

    @Override
    public void injectMembers(BannerViewModel bannerViewModel) {
        injectCoreService(bannerViewModel, this.coreServiceProvider.get());
    }

    /**
     * Works only because coreService is package-private in the same package.
     */
    public static void injectCoreService(BannerViewModel bannerViewModel, BandiRepository bandiRepository) {
        bannerViewModel.coreService = bandiRepository;
    }
}
