package kr.obdafen.bandi.di.bookinfo;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import kr.obdafen.bandi.bookinfo.BookInfoViewModel;

/**
 * Injector for BookInfoViewModel; its builder backs the BookInfoModule$Bind2 entry.
 */
@Subcomponent
public interface BookInfoModule$Component2 extends AndroidInjector<BookInfoViewModel> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BookInfoViewModel> {}
}
