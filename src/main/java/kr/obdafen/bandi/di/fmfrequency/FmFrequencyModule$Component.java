package kr.obdafen.bandi.di.fmfrequency;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import kr.obdafen.bandi.setting.FmFrequencyDelegateEx;

/**
 * Injects FmFrequencyDelegateEx; with no modules listed, every dependency must come from the
 * parent.
 */
@Subcomponent
public interface FmFrequencyModule$Component extends AndroidInjector<FmFrequencyDelegateEx> {
	@Subcomponent.Builder
	abstract class Builder extends AndroidInjector.Builder<FmFrequencyDelegateEx> {}
}
