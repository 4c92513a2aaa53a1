/*
 * Factory for the read-only BLE event stream of a PlayerDataModule, resolving it through
 * provideInstance on each get() without storing a result.
 */
package kr.obdafen.bandi.player.di.player;

import io.reactivex.Observable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerDataModule_ProvidePlayerBleEventObservableFactory implements Factory<Observable> {
  private final PlayerDataModule module;

  public PlayerDataModule_ProvidePlayerBleEventObservableFactory(PlayerDataModule module) {
    this.module = module;
  }

  @Override
  public Observable get() {
    return provideInstance(module);
  }

  public static PlayerDataModule_ProvidePlayerBleEventObservableFactory create(
      PlayerDataModule module) {
    return new PlayerDataModule_ProvidePlayerBleEventObservableFactory(module);
  }

  public static Observable provideInstance(PlayerDataModule module) {
    return proxyProvidePlayerBleEventObservable(module);
  }

  public static Observable proxyProvidePlayerBleEventObservable(PlayerDataModule instance) {
    // The wrapper replays nothing, so a reader must subscribe before the event it needs is pushed;
    // a null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePlayerBleEventObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
