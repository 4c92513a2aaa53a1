package kr.obdafen.bandi.di.keytakeaways;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import kr.obdafen.bandi.keytakeaways.KeyTakeawaysActivity;

/**
 * Injector for KeyTakeawaysActivity with no modules, so it uses only parent bindings.
 */
@Subcomponent
public interface KeyTakeawaysModule$Component extends AndroidInjector<KeyTakeawaysActivity> {
	@Subcomponent.Builder
	abstract class Builder extends AndroidInjector.Builder<KeyTakeawaysActivity> {}
}
