/*
 * Factory for the writable render-state subject of a PlayerDataModule; create() and the
 * constructor both only bind the module.
 */
package kr.obdafen.bandi.player.di.player;

import io.reactivex.Observer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerDataModule_ProvidePlayerVideoStateObserverFactory implements Factory<Observer> {
  private final PlayerDataModule module;

  public PlayerDataModule_ProvidePlayerVideoStateObserverFactory(PlayerDataModule module) {
    this.module = module;
  }

  @Override
  public Observer get() {
    return provideInstance(module);
  }

  public static PlayerDataModule_ProvidePlayerVideoStateObserverFactory create(
      PlayerDataModule module) {
    return new PlayerDataModule_ProvidePlayerVideoStateObserverFactory(module);
  }

  public static Observer provideInstance(PlayerDataModule module) {
    return proxyProvidePlayerVideoStateObserver(module);
  }

  public static Observer proxyProvidePlayerVideoStateObserver(PlayerDataModule instance) {
    // The same subject comes back on each call; an onComplete sent through it ends the stream for
    // every render-state reader, and null throws NullPointerException.
    return Preconditions.checkNotNull(instance.providePlayerVideoStateObserver(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
