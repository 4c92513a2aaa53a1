/*
 * Wires injection for two targets. Bind files Component's builder under the MainActivity key of
 * the activity injector map, and Bind2 files Component2's builder under the MainViewModel key of
 * the BaseObject map. Component installs this module, so MainActivity can receive the tree from
 * provideTree.
 */
package kr.obdafen.bandi.di.main;

import android.app.Activity;

import baseobject.BaseObject;

import dagger.Binds;
import dagger.Provides;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import logging.Logger2;

import kr.obdafen.bandi.base.di.annotation.Logger;
import kr.obdafen.bandi.base.di.inject.BaseObjectKey;
import kr.obdafen.bandi.main.MainActivity;
import kr.obdafen.bandi.main.MainViewModel;

@dagger.Module
public class MainModule {

	@dagger.Module
	public interface Bind {
		@Binds
		@IntoMap
		@ActivityKey(MainActivity.class)
		AndroidInjector.Factory<? extends Activity> bind(Component.Builder builder);
	}

	@Subcomponent(modules = MainModule.class)
	public interface Component extends AndroidInjector<MainActivity> {

		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<MainActivity> { }
	}

	@Provides
	@Logger(MainActivity.class)
	public Logger2.Tree provideTree() {
		return Logger2.tag("MainActivity");
	}


	@dagger.Module
	public interface Bind2 {
		@Binds
		@IntoMap
		@BaseObjectKey(MainViewModel.class)
		AndroidInjector.Factory<? extends BaseObject> bind(Component2.Builder builder);
	}

	/**
	 * Lists no modules, so it adds no bindings of its own, and MainViewModel relies on what its
	 * parent graph offers.
	 */
	@Subcomponent
	public interface Component2 extends AndroidInjector<MainViewModel> {

		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<MainViewModel> { }
	}
}
