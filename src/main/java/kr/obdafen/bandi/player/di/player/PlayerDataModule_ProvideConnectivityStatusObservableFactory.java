/*
 * Factory that hands the read-only connectivity stream from a PlayerDataModule to Dagger, calling
 * provideConnectivityStatusObservable on each get() with no caching.
 */
package kr.obdafen.bandi.player.di.player;

import io.reactivex.Observable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerDataModule_ProvideConnectivityStatusObservableFactory implements Factory<Observable> {
  private final PlayerDataModule module;

  public PlayerDataModule_ProvideConnectivityStatusObservableFactory(PlayerDataModule module) {
    this.module = module;
  }

  @Override
  public Observable get() {
    return provideInstance(module);
  }

  public static PlayerDataModule_ProvideConnectivityStatusObservableFactory create(
      PlayerDataModule module) {
    return new PlayerDataModule_ProvideConnectivityStatusObservableFactory(module);
  }

  public static Observable provideInstance(PlayerDataModule module) {
    return proxyProvideConnectivityStatusObservable(module);
  }

  public static Observable proxyProvideConnectivityStatusObservable(PlayerDataModule instance) {
    // Each call yields a fresh hide() wrapper over the same behavior subject; a null result throws
    // NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(instance.provideConnectivityStatusObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
