/*
 * Creates a BoardPagingViewModel on each get() call through
 * BoardModule.provideLightBoardViewModel. The module and Context provider are held in fields set
 * once at construction. create() and the constructor are equivalent. provideInstance resolves the
 * Context from its provider and then delegates to the proxy method, which calls the module and
 * rejects a null result.
 */
package kr.obdafen.bandi.di.board;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.obdafen.bandi.board.BoardPagingViewModel;

public final class BoardModule_ProvideLightBoardViewModelFactory
        implements Factory<BoardPagingViewModel> {
    private final BoardModule module;

    private final Provider<Context> contextProvider;

    public BoardModule_ProvideLightBoardViewModelFactory(
            BoardModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public BoardPagingViewModel get() {
        return provideInstance(module, contextProvider);
    }

    public static BoardModule_ProvideLightBoardViewModelFactory create(
            BoardModule module, Provider<Context> contextProvider) {
        return new BoardModule_ProvideLightBoardViewModelFactory(module, contextProvider);
    }

    public static BoardPagingViewModel provideInstance(
            BoardModule module, Provider<Context> contextProvider) {
        // The Context is resolved here rather than stored, so each view model receives the
        // provider's current value.
        return proxyProvideLightBoardViewModel(module, contextProvider.get());
    }

    public static BoardPagingViewModel proxyProvideLightBoardViewModel(
            BoardModule instance, Context context) {
        // A null return from the module method becomes a NullPointerException instead of a null
        // reaching the injection site.
        return Preconditions.checkNotNull(
                instance.provideLightBoardViewModel(context),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
