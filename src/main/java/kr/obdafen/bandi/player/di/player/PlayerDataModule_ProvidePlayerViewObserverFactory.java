/*
 * Supplies the Observer returned by PlayerDataModule.providePlayerViewObserver as a Dagger
 * Factory. get routes through provideInstance to the static proxy, so the module is asked once per
 * request and nothing is cached here.
 */
package kr.obdafen.bandi.player.di.player;

import io.reactivex.Observer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerDataModule_ProvidePlayerViewObserverFactory implements Factory<Observer> {
  private final PlayerDataModule module;

  public PlayerDataModule_ProvidePlayerViewObserverFactory(PlayerDataModule module) {
    this.module = module;
  }

  @Override
  public Observer get() {
    return provideInstance(module);
  }

  public static Observer provideInstance(PlayerDataModule module) {
    return proxyProvidePlayerViewObserver(module);
  }

  public static PlayerDataModule_ProvidePlayerViewObserverFactory create(PlayerDataModule module) {
    return new PlayerDataModule_ProvidePlayerViewObserverFactory(module);
  }

  public static Observer proxyProvidePlayerViewObserver(PlayerDataModule instance) {
    // A null from the module is rejected at this point with NullPointerException and this message.
    return Preconditions.checkNotNull(instance.providePlayerViewObserver(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
