/*
 * Wires injection for BandiIntro: Bind files the Component builder in the activity-keyed injector
 * map, and Component injects BandiIntro using this module, whose provideTree supplies the log
 * tree.
 */
package kr.obdafen.bandi.di.intro;

import android.app.Activity;

import dagger.Binds;
import dagger.Provides;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import logging.Logger2;

import kr.obdafen.bandi.BandiIntro;
import kr.obdafen.bandi.base.di.annotation.Logger;

@dagger.Module
public class IntroModule {

	@dagger.Module
	public interface Bind {
		@Binds
		@IntoMap
		@ActivityKey(BandiIntro.class)
		AndroidInjector.Factory<? extends Activity> bind(Component.Builder builder);
	}

	@Subcomponent(modules = IntroModule.class)
	public interface Component extends AndroidInjector<BandiIntro> {

		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<BandiIntro> { }
	}

	/**
	 * The Logger qualifier keeps this tree apart from the trees other modules provide for other
	 * classes.
	 */
	@Provides
	@Logger(BandiIntro.class)
	public Logger2.Tree provideTree() {
		return Logger2.tag("BandiIntro");
	}

}
