/*
 * Factory for the writable noisy-event subject; create() binds one module, and each get() fetches
 * the subject from it again.
 */
package kr.obdafen.bandi.player.di.player;

import io.reactivex.Observer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerDataModule_ProvideNoisyStatusObserverFactory implements Factory<Observer> {
  private final PlayerDataModule module;

  public PlayerDataModule_ProvideNoisyStatusObserverFactory(PlayerDataModule module) {
    this.module = module;
  }

  @Override
  public Observer get() {
    return provideInstance(module);
  }

  public static PlayerDataModule_ProvideNoisyStatusObserverFactory create(PlayerDataModule module) {
    return new PlayerDataModule_ProvideNoisyStatusObserverFactory(module);
  }

  public static Observer provideInstance(PlayerDataModule module) {
    return proxyProvideNoisyStatusObserver(module);
  }

  public static Observer proxyProvideNoisyStatusObserver(PlayerDataModule instance) {
    // Values pushed into this subject go to every current reader of the noisy Observable from the
    // same module; a null return throws NullPointerException.
    return Preconditions.checkNotNull(instance.provideNoisyStatusObserver(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
