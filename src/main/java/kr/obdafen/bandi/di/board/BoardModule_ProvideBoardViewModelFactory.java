/*
 * Creates a BoardViewModel on each call to get(), using BoardModule.provideBoardViewModel. The
 * Context is fetched from the stored provider at that moment and passed into the module method. A
 * null result is turned into an immediate NullPointerException carrying the message shown.
 */
package kr.obdafen.bandi.di.board;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.obdafen.bandi.board.BoardViewModel;

public final class BoardModule_ProvideBoardViewModelFactory implements Factory<BoardViewModel> {
    private final BoardModule module;

    private final Provider<Context> contextProvider;

    public BoardModule_ProvideBoardViewModelFactory(
            BoardModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public BoardViewModel get() {
        return provideInstance(module, contextProvider);
    }

    public static BoardModule_ProvideBoardViewModelFactory create(
            BoardModule module, Provider<Context> contextProvider) {
        return new BoardModule_ProvideBoardViewModelFactory(module, contextProvider);
    }

    public static BoardViewModel provideInstance(
            BoardModule module, Provider<Context> contextProvider) {
        // The provider is asked for a Context on every call, so the Context used is whatever the
        // provider yields at that point.
        return proxyProvideBoardViewModel(module, contextProvider.get());
    }

    public static BoardViewModel proxyProvideBoardViewModel(BoardModule instance, Context context) {
        // checkNotNull returns the value unchanged when it is non-null, otherwise it throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideBoardViewModel(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
