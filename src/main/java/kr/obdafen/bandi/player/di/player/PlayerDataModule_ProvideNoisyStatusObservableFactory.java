/*
 * Factory for the read-only noisy-event stream, routing each get() through the static
 * provideInstance and proxy methods to the module.
 */
package kr.obdafen.bandi.player.di.player;

import io.reactivex.Observable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerDataModule_ProvideNoisyStatusObservableFactory implements Factory<Observable> {
  private final PlayerDataModule module;

  public PlayerDataModule_ProvideNoisyStatusObservableFactory(PlayerDataModule module) {
    this.module = module;
  }

  @Override
  public Observable get() {
    return provideInstance(module);
  }

  public static PlayerDataModule_ProvideNoisyStatusObservableFactory create(
      PlayerDataModule module) {
    return new PlayerDataModule_ProvideNoisyStatusObservableFactory(module);
  }

  public static Observable provideInstance(PlayerDataModule module) {
    return proxyProvideNoisyStatusObservable(module);
  }

  public static Observable proxyProvideNoisyStatusObservable(PlayerDataModule instance) {
    // Subscribers of the returned wrapper see only events pushed after they subscribe; a null from
    // the module is rejected with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideNoisyStatusObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
