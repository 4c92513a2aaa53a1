package kr.obdafen.bandi.di.caption;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import kr.obdafen.bandi.caption.CaptionViewModel;

/**
 * Injector for CaptionViewModel; its builder backs the CaptionModule$Bind map entry.
 */
@Subcomponent
public interface CaptionModule$Component extends AndroidInjector<CaptionViewModel> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CaptionViewModel> {}
}
