/*
 * Adds two entries to the BaseObject injector map: Bind keys Component's Builder by
 * BookInfoDelegateEx and Bind2 keys Component2's Builder by BookInfoViewModel. The two pairs are
 * separate modules, so a component gets only the entries of the modules it includes.
 */
package kr.obdafen.bandi.di.bookinfo;

import baseobject.BaseObject;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;
import kr.obdafen.bandi.base.di.inject.BaseObjectKey;
import kr.obdafen.bandi.bookinfo.BookInfoDelegateEx;
import dagger.Subcomponent;
import kr.obdafen.bandi.bookinfo.BookInfoViewModel;

public class BookInfoModule {

	@dagger.Module
	public interface Bind {
	    @Binds
	    @IntoMap
	    @BaseObjectKey(BookInfoDelegateEx.class)
	    AndroidInjector.Factory<? extends BaseObject> bind(Component.Builder builder);
	}

	/**
	 * Injector for BookInfoDelegateEx; its builder backs the Bind entry.
	 */
	@Subcomponent
	public interface Component extends AndroidInjector<BookInfoDelegateEx> {
	    @Subcomponent.Builder
	    abstract class Builder extends AndroidInjector.Builder<BookInfoDelegateEx> {}
	}

	@dagger.Module
	public interface Bind2 {

	    /**
	     * A different key from Bind's; two bindings with one key would make Dagger reject the
	     * graph.
	     */
	    @Binds
	    @IntoMap
	    @BaseObjectKey(BookInfoViewModel.class)
	    AndroidInjector.Factory<? extends BaseObject> bind(Component2.Builder builder);
	}

	/**
	 * Injector for BookInfoViewModel; its builder backs the Bind2 entry.
	 */
	@Subcomponent
	public interface Component2 extends AndroidInjector<BookInfoViewModel> {
	    @Subcomponent.Builder
	    abstract class Builder extends AndroidInjector.Builder<BookInfoViewModel> {}
	}
}
