package kr.obdafen.bandi.di.banner;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import kr.obdafen.bandi.banner.BannerViewModel;

/**
 * Injector for BannerViewModel; its builder is what the map entry above resolves to.
 */
@Subcomponent
public interface BannerModule$Component extends AndroidInjector<BannerViewModel> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BannerViewModel> {}
}
