/*
 * Dagger members injector that fills MenuBannerViewModel's package-private coreService from its
 * provider.
 */
package kr.obdafen.bandi.banner;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.obdafen.bandi.core.BandiRepository;

public final class MenuBannerViewModel_MembersInjector implements MembersInjector<MenuBannerViewModel> {
    private final Provider<BandiRepository> coreServiceProvider;

    public MenuBannerViewModel_MembersInjector(Provider<BandiRepository> provider) {
        this.coreServiceProvider = provider;
    }

    public static MembersInjector<MenuBannerViewModel> create(Provider<BandiRepository> provider) {
        return new MenuBannerViewModel_MembersInjector(provider);
    }

    @Override
    public void injectMembers(MenuBannerViewModel menuBannerViewModel) {
        injectCoreService(menuBannerViewModel, this.coreServiceProvider.get());
    }

    /**
     * Works only because coreService is package-private in the same package as
     * MenuBannerViewModel.
     */
    public static void injectCoreService(MenuBannerViewModel menuBannerViewModel, BandiRepository bandiRepository) {
        menuBannerViewModel.coreService = bandiRepository;
    }
}
