/*
 * Factory that supplies the PlayerHolder kept by a PlayerDataModule, passing from get() to
 * provideInstance to the module's provideContainer.
 */
package kr.obdafen.bandi.player.di.player;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kr.obdafen.bandi.player.PlayerHolder;

public final class PlayerDataModule_ProvideContainerFactory implements Factory<PlayerHolder> {
  private final PlayerDataModule module;

  public PlayerDataModule_ProvideContainerFactory(PlayerDataModule module) {
    this.module = module;
  }

  @Override
  public PlayerHolder get() {
    return provideInstance(module);
  }

  public static PlayerDataModule_ProvideContainerFactory create(PlayerDataModule module) {
    return new PlayerDataModule_ProvideContainerFactory(module);
  }

  public static PlayerHolder provideInstance(PlayerDataModule module) {
    return proxyProvideContainer(module);
  }

  public static PlayerHolder proxyProvideContainer(PlayerDataModule instance) {
    // No copy is made here: every call returns the module's single holder, and a null would throw
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideContainer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
