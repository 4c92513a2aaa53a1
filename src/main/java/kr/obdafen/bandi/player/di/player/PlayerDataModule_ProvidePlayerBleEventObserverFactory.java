/*
 * Factory for the writable BLE event subject; the static proxy method can also be called directly
 * with a module to obtain the same subject.
 */
package kr.obdafen.bandi.player.di.player;

import io.reactivex.Observer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerDataModule_ProvidePlayerBleEventObserverFactory implements Factory<Observer> {
  private final PlayerDataModule module;

  public PlayerDataModule_ProvidePlayerBleEventObserverFactory(PlayerDataModule module) {
    this.module = module;
  }

  @Override
  public Observer get() {
    return provideInstance(module);
  }

  public static PlayerDataModule_ProvidePlayerBleEventObserverFactory create(
      PlayerDataModule module) {
    return new PlayerDataModule_ProvidePlayerBleEventObserverFactory(module);
  }

  public static Observer provideInstance(PlayerDataModule module) {
    return proxyProvidePlayerBleEventObserver(module);
  }

  public static Observer proxyProvidePlayerBleEventObserver(PlayerDataModule instance) {
    // Since the module returns its field, all calls share one subject, and a null result is turned
    // into a NullPointerException here.
    return Preconditions.checkNotNull(instance.providePlayerBleEventObserver(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
