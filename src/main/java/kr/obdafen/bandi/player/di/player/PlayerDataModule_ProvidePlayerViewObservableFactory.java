/*
 * Supplies the Observable returned by PlayerDataModule.providePlayerViewObservable through a
 * Dagger Factory. get, provideInstance and the proxy method all lead to one call on the held
 * module. Each get calls the module method again, and whether that yields a fresh Observable is up
 * to the module.
 */
package kr.obdafen.bandi.player.di.player;

import io.reactivex.Observable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerDataModule_ProvidePlayerViewObservableFactory implements Factory<Observable> {
  private final PlayerDataModule module;

  public PlayerDataModule_ProvidePlayerViewObservableFactory(PlayerDataModule module) {
    this.module = module;
  }

  @Override
  public Observable get() {
    return provideInstance(module);
  }

  public static Observable provideInstance(PlayerDataModule module) {
    return proxyProvidePlayerViewObservable(module);
  }

  public static PlayerDataModule_ProvidePlayerViewObservableFactory create(PlayerDataModule module) {
    return new PlayerDataModule_ProvidePlayerViewObservableFactory(module);
  }

  public static Observable proxyProvidePlayerViewObservable(PlayerDataModule instance) {
    // If the module method returns null, this throws NullPointerException with the message below.
    return Preconditions.checkNotNull(instance.providePlayerViewObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
