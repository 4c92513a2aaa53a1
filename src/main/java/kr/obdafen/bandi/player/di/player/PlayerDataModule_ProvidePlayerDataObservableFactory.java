/*
 * Factory for the read-only playback-info stream, passing each get() through provideInstance to
 * the module's providePlayerDataObservable.
 */
package kr.obdafen.bandi.player.di.player;

import io.reactivex.Observable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerDataModule_ProvidePlayerDataObservableFactory implements Factory<Observable> {
  private final PlayerDataModule module;

  public PlayerDataModule_ProvidePlayerDataObservableFactory(PlayerDataModule module) {
    this.module = module;
  }

  @Override
  public Observable get() {
    return provideInstance(module);
  }

  public static PlayerDataModule_ProvidePlayerDataObservableFactory create(PlayerDataModule module) {
    return new PlayerDataModule_ProvidePlayerDataObservableFactory(module);
  }

  public static Observable provideInstance(PlayerDataModule module) {
    return proxyProvidePlayerDataObservable(module);
  }

  public static Observable proxyProvidePlayerDataObservable(PlayerDataModule instance) {
    // A new subscriber to the returned wrapper first receives the latest PlaybackInfo, or an empty
    // one if none was pushed; a null from the module throws NullPointerException.
    return Preconditions.checkNotNull(instance.providePlayerDataObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
