/*
 * Factory for the read-only render-state stream, fetching it from the bound module on every get()
 * through the static provideInstance and proxy path.
 */
package kr.obdafen.bandi.player.di.player;

import io.reactivex.Observable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerDataModule_ProvidePlayerVideoStateObservableFactory implements Factory<Observable> {
  private final PlayerDataModule module;

  public PlayerDataModule_ProvidePlayerVideoStateObservableFactory(PlayerDataModule module) {
    this.module = module;
  }

  @Override
  public Observable get() {
    return provideInstance(module);
  }

  public static PlayerDataModule_ProvidePlayerVideoStateObservableFactory create(
      PlayerDataModule module) {
    return new PlayerDataModule_ProvidePlayerVideoStateObservableFactory(module);
  }

  public static Observable provideInstance(PlayerDataModule module) {
    return proxyProvidePlayerVideoStateObservable(module);
  }

  public static Observable proxyProvidePlayerVideoStateObservable(PlayerDataModule instance) {
    // New subscribers first get the current PlayerRenderInfo, or a default-built one before any
    // push; each call wraps the same subject anew, and null throws NullPointerException.
    return Preconditions.checkNotNull(instance.providePlayerVideoStateObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
