/*
 * Wires injection for two BaseObject types. Bind files Component's builder under the
 * MiniPlayerViewModel key, and Bind2 files Component2's builder under the BookmarkAdapter key,
 * both in the map keyed through BaseObjectKey. Component installs this module, so
 * MiniPlayerViewModel can receive the tree from provideTree.
 */
package kr.obdafen.bandi.di.miniplayer;

import baseobject.BaseObject;

import dagger.Binds;
import dagger.Provides;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import logging.Logger2;

import kr.obdafen.bandi.base.di.annotation.Logger;
import kr.obdafen.bandi.base.di.inject.BaseObjectKey;
import kr.obdafen.bandi.miniplayer.MiniPlayerViewModel;
import kr.obdafen.bandi.miniplayer.BookmarkAdapter;

// Dagger binder and module class members
@dagger.Module
public class MiniPlayerModule {

	@dagger.Module
	public interface Bind {
		// Bind the MiniPlayerViewModel
		@Binds
		@IntoMap
		@BaseObjectKey(MiniPlayerViewModel.class)
		AndroidInjector.Factory<? extends BaseObject> bind(Component.Builder builder);
	}

	@Subcomponent(modules = MiniPlayerModule.class)
	public interface Component extends AndroidInjector<MiniPlayerViewModel> {
		// Builder for the MiniPlayerViewModel
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<MiniPlayerViewModel> { }
	}

	/**
	 * Only injection points that ask for the Logger(MiniPlayerViewModel.class) qualifier receive
	 * this tag.
	 */
	@Provides
	@Logger(MiniPlayerViewModel.class)
	public Logger2.Tree provideTree() {
		return Logger2.tag("MiniPlayerViewModel");
	}


	@dagger.Module
	public interface Bind2 {
		@Binds
		@IntoMap
		@BaseObjectKey(BookmarkAdapter.class)
		AndroidInjector.Factory<? extends BaseObject> bind(Component2.Builder builder);
	}

	/**
	 * No modules are listed, so BookmarkAdapter is injected only from bindings its parent graph
	 * offers.
	 */
	@Subcomponent
	public interface Component2 extends AndroidInjector<BookmarkAdapter> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<BookmarkAdapter> { }
	}
}
