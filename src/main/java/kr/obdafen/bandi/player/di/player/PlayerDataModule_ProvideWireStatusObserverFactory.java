/*
 * Supplies the wire-status Observer from PlayerDataModule.provideWireStatusObserver as a Dagger
 * Factory. get delegates to provideInstance and then to the static proxy, so callers with only the
 * module can skip building a factory.
 */
package kr.obdafen.bandi.player.di.player;

import io.reactivex.Observer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerDataModule_ProvideWireStatusObserverFactory implements Factory<Observer> {
  private final PlayerDataModule module;

  public PlayerDataModule_ProvideWireStatusObserverFactory(PlayerDataModule module) {
    this.module = module;
  }

  @Override
  public Observer get() {
    return provideInstance(module);
  }

  public static Observer provideInstance(PlayerDataModule module) {
    return proxyProvideWireStatusObserver(module);
  }

  public static PlayerDataModule_ProvideWireStatusObserverFactory create(PlayerDataModule module) {
    return new PlayerDataModule_ProvideWireStatusObserverFactory(module);
  }

  public static Observer proxyProvideWireStatusObserver(PlayerDataModule instance) {
    // Nothing is cached here, and a null result from the module throws NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.provideWireStatusObserver(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
