/*
 * Supplies the Dagger bindings for a board widget and two board view models. Two provider methods
 * build each view model from the application-scoped Context. Each nested Bind interface puts a
 * subcomponent builder into a map keyed by a BaseObject subclass through BaseObjectKey. An
 * injector can then look up the factory for a BoardWidget, BoardViewModel or BoardPagingViewModel
 * and inject that instance's members.
 */
package kr.obdafen.bandi.di.board;

import baseobject.BaseObject;

import android.content.Context;

import androidx.annotation.NonNull;

import dagger.Binds;
import dagger.Provides;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import kr.obdafen.bandi.base.di.annotation.ApplicationContext;
import kr.obdafen.bandi.base.di.inject.BaseObjectKey;
import kr.obdafen.bandi.board.BoardViewModel;
import kr.obdafen.bandi.board.BoardPagingViewModel;
import kr.obdafen.bandi.board.BoardWidget;

@dagger.Module
public class BoardModule {
    @Provides
    public BoardViewModel provideBoardViewModel(@ApplicationContext @NonNull Context context){
        return new BoardViewModel(context);
    }

    @Provides
    public BoardPagingViewModel provideLightBoardViewModel(@ApplicationContext @NonNull Context context){
        return new BoardPagingViewModel(context);
    }

    @dagger.Module
    public interface Bind {
        /**
         * A subcomponent Builder can be bound as AndroidInjector.Factory because
         * AndroidInjector.Builder implements that interface. Each map key must be unique across
         * the graph, or Dagger rejects the duplicate entry.
         */
        @Binds
        @IntoMap
        @BaseObjectKey(BoardWidget.class)
        AndroidInjector.Factory<? extends BaseObject> bind(BoardModule.Component.Builder builder);
    }

    @Subcomponent
    public interface Component extends AndroidInjector<BoardWidget> {
        /**
         * AndroidInjector.Builder supplies seedInstance and create, so this builder needs no
         * members of its own.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BoardWidget> {}
    }

    @dagger.Module
    public interface Bind2 {
        @Binds
        @IntoMap
        @BaseObjectKey(BoardViewModel.class)
        AndroidInjector.Factory<? extends BaseObject> bind(BoardModule.Component2.Builder builder);
    }

    @Subcomponent
    public interface Component2 extends AndroidInjector<BoardViewModel> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BoardViewModel> {}
    }

    @dagger.Module
    public interface Bind3 {
        @Binds
        @IntoMap
        @BaseObjectKey(BoardPagingViewModel.class)
        AndroidInjector.Factory<? extends BaseObject> bind(BoardModule.Component3.Builder builder);
    }

    @Subcomponent
    public interface Component3 extends AndroidInjector<BoardPagingViewModel> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BoardPagingViewModel> {}
    }
}
