package kr.obdafen.bandi.di.etcselect;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import kr.obdafen.bandi.etcselect.EtcSelectDialog;

/**
 * Injector for EtcSelectDialog, built without its own modules, using parent graph bindings.
 */
@Subcomponent
public interface EtcSelectModule$Component2 extends AndroidInjector<EtcSelectDialog> {

	@Subcomponent.Builder
	abstract class Builder extends AndroidInjector.Builder<EtcSelectDialog> {}
}
