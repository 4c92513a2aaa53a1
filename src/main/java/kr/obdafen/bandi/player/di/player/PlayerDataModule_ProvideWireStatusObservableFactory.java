/*
 * Supplies the wire-status Observable from PlayerDataModule.provideWireStatusObservable through a
 * Dagger Factory. Every path, whether instance get or static provideInstance, ends in the proxy
 * method. That method makes one fresh call on the stored module per request.
 */
package kr.obdafen.bandi.player.di.player;

import io.reactivex.Observable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerDataModule_ProvideWireStatusObservableFactory implements Factory<Observable> {
  private final PlayerDataModule module;

  public PlayerDataModule_ProvideWireStatusObservableFactory(PlayerDataModule module) {
    this.module = module;
  }

  @Override
  public Observable get() {
    return provideInstance(module);
  }

  public static Observable provideInstance(PlayerDataModule module) {
    return proxyProvideWireStatusObservable(module);
  }

  public static PlayerDataModule_ProvideWireStatusObservableFactory create(PlayerDataModule module) {
    return new PlayerDataModule_ProvideWireStatusObservableFactory(module);
  }

  public static Observable proxyProvideWireStatusObservable(PlayerDataModule instance) {
    // Preconditions.checkNotNull turns a null return into a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideWireStatusObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
