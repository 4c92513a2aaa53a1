/*
 * Factory for the writable playback-info subject of one PlayerDataModule, asking the module again
 * on every get().
 */
package kr.obdafen.bandi.player.di.player;

import io.reactivex.Observer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerDataModule_ProvidePlayerDataObserverFactory implements Factory<Observer> {
  private final PlayerDataModule module;

  public PlayerDataModule_ProvidePlayerDataObserverFactory(PlayerDataModule module) {
    this.module = module;
  }

  @Override
  public Observer get() {
    return provideInstance(module);
  }

  public static PlayerDataModule_ProvidePlayerDataObserverFactory create(PlayerDataModule module) {
    return new PlayerDataModule_ProvidePlayerDataObserverFactory(module);
  }

  public static Observer provideInstance(PlayerDataModule module) {
    return proxyProvidePlayerDataObserver(module);
  }

  public static Observer proxyProvidePlayerDataObserver(PlayerDataModule instance) {
    // Whatever is pushed here becomes the value replayed to later readers of the playback-info
    // Observable; a null return throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePlayerDataObserver(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
