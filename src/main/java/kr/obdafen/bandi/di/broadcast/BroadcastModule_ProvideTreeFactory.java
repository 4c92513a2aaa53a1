/*
 * Supplies the qualified Logger2.Tree on each get() call by calling BroadcastModule.provideTree on
 * the module stored at construction. A null result throws NullPointerException.
 */
package kr.obdafen.bandi.di.broadcast;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import logging.Logger2;

public final class BroadcastModule_ProvideTreeFactory implements Factory<Logger2.Tree> {
    private final BroadcastModule module;

    public BroadcastModule_ProvideTreeFactory(BroadcastModule module) {
        this.module = module;
    }

    @Override
    public Logger2.Tree get() {
        return provideInstance(module);
    }

    public static BroadcastModule_ProvideTreeFactory create(BroadcastModule module) {
        return new BroadcastModule_ProvideTreeFactory(module);
    }

    public static Logger2.Tree provideInstance(BroadcastModule module) {
        return proxyProvideTree(module);
    }

    /**
     * The tree comes from Logger2.tag on every call.
     */
    public static Logger2.Tree proxyProvideTree(BroadcastModule instance) {
        return Preconditions.checkNotNull(instance.provideTree(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
