package kr.obdafen.bandi.di.etcselect;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import kr.obdafen.bandi.etcselect.EtcListViewModel;

/**
 * Injector subcomponent for EtcListViewModel with no modules of its own, relying on parent
 * bindings.
 */
@Subcomponent
public interface EtcSelectModule$Component3 extends AndroidInjector<EtcListViewModel> {

	@Subcomponent.Builder
	abstract class Builder extends AndroidInjector.Builder<EtcListViewModel> {}
}
