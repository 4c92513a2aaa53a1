package kr.obdafen.bandi.di.bookinfo;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import kr.obdafen.bandi.bookinfo.BookInfoDelegateEx;

/**
 * Injector for BookInfoDelegateEx; its builder backs the BookInfoModule$Bind entry.
 */
@Subcomponent
public interface BookInfoModule$Component extends AndroidInjector<BookInfoDelegateEx> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BookInfoDelegateEx> {}
}
