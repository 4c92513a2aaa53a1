/*
 * Factory that supplies the writable connectivity subject from a PlayerDataModule; get() asks the
 * module anew each time and keeps nothing itself.
 */
package kr.obdafen.bandi.player.di.player;

import io.reactivex.Observer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerDataModule_ProvideConnectivityStatusObserverFactory implements Factory<Observer> {
  private final PlayerDataModule module;

  public PlayerDataModule_ProvideConnectivityStatusObserverFactory(PlayerDataModule module) {
    this.module = module;
  }

  @Override
  public Observer get() {
    return provideInstance(module);
  }

  public static PlayerDataModule_ProvideConnectivityStatusObserverFactory create(
      PlayerDataModule module) {
    return new PlayerDataModule_ProvideConnectivityStatusObserverFactory(module);
  }

  public static Observer provideInstance(PlayerDataModule module) {
    return proxyProvideConnectivityStatusObserver(module);
  }

  public static Observer proxyProvideConnectivityStatusObserver(PlayerDataModule instance) {
    // The module returns its field, so repeated calls give the same subject; a null return fails
    // here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideConnectivityStatusObserver(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
