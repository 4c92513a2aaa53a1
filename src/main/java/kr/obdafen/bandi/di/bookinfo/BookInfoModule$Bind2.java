package kr.obdafen.bandi.di.bookinfo;

import core.BaseObject;

import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import kr.obdafen.bandi.base.di.inject.BaseObjectKey;
import kr.obdafen.bandi.bookinfo.BookInfoViewModel;

/**
 * Separate module for BookInfoViewModel, because each map key needs its own binding.
 */
@dagger.Module
public interface BookInfoModule$Bind2 {

    @Binds
    @IntoMap
    @BaseObjectKey(BookInfoViewModel.class)
    AndroidInjector.Factory<? extends BaseObject> bind(BookInfoModule$Component2.Builder builder);
}
