package kr.obdafen.bandi.di.etcselect;

import baseobject.BaseObject;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;
import kr.obdafen.bandi.base.di.inject.BaseObjectKey;
import kr.obdafen.bandi.etcselect.EtcSelectView;
import dagger.Subcomponent;
import kr.obdafen.bandi.etcselect.EtcSelectDialog;
import kr.obdafen.bandi.etcselect.EtcListViewModel;

/**
 * Adds three entries to the BaseObject injector map, one each for EtcSelectView, EtcSelectDialog
 * and EtcListViewModel. Bind, Bind2 and Bind3 each key the Builder of their matching subcomponent
 * by that class. They are separate modules, so a component gets only the entries of the modules it
 * includes.
 */
public class EtcSelectModule {

	@dagger.Module
	public interface Bind {
		// Bind the EtcSelectView
		@Binds
		@IntoMap
		@BaseObjectKey(EtcSelectView.class)
		AndroidInjector.Factory<? extends BaseObject> bind(Component.Builder builder);
	}

	/**
	 * Injects EtcSelectView; its Builder is the value Bind stores.
	 */
	@Subcomponent
	public interface Component extends AndroidInjector<EtcSelectView> {
		// Builder for the EtcSelectView Components
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<EtcSelectView> {}
	}

	/**
	 * Second map entry, keyed by EtcSelectDialog; its key must differ from the others or Dagger
	 * rejects the graph.
	 */
	@dagger.Module
	public interface Bind2 {

		@Binds
		@IntoMap
		@BaseObjectKey(EtcSelectDialog.class)
		AndroidInjector.Factory<? extends BaseObject> bind(Component2.Builder builder);
	}

	@Subcomponent
	public interface Component2 extends AndroidInjector<EtcSelectDialog> {

		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<EtcSelectDialog> {}
	}

	/**
	 * Third map entry, keyed by EtcListViewModel and backed by Component3's Builder.
	 */
	@dagger.Module
	public interface Bind3 {

		@Binds
		@IntoMap
		@BaseObjectKey(EtcListViewModel.class)
		AndroidInjector.Factory<? extends BaseObject> bind(Component3.Builder builder);
	}

	@Subcomponent
	public interface Component3 extends AndroidInjector<EtcListViewModel> {

		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<EtcListViewModel> {}
	}
}
