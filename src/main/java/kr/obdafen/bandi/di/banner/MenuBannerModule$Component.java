package kr.obdafen.bandi.di.banner;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import kr.obdafen.bandi.banner.MenuBannerViewModel;

/**
 * Injector for MenuBannerViewModel; its builder backs the map entry in MenuBannerModule$Bind.
 */
@Subcomponent
public interface MenuBannerModule$Component extends AndroidInjector<MenuBannerViewModel> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MenuBannerViewModel> {}
}
