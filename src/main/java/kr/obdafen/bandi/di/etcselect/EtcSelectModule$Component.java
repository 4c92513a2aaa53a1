package kr.obdafen.bandi.di.etcselect;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import kr.obdafen.bandi.etcselect.EtcSelectView;

/**
 * Subcomponent that injects EtcSelectView; it lists no modules, so only parent bindings are
 * visible.
 */
@Subcomponent
public interface EtcSelectModule$Component extends AndroidInjector<EtcSelectView> {
	// Builder for the EtcSelectView Components
	@Subcomponent.Builder
	abstract class Builder extends AndroidInjector.Builder<EtcSelectView> {}
}
