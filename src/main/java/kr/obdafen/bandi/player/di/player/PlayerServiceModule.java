/*
 * Wires PlayerService into dagger.android injection. Bind puts the Component.Builder into the
 * service-injector map under the PlayerService class key. Component is a subcomponent that
 * installs this module. provideTree supplies the tag logger, qualified by
 * @Logger(PlayerService.class), that the subcomponent can hand out.
 */
package kr.obdafen.bandi.player.di.player;

import android.app.Service;

import dagger.Binds;
import dagger.Provides;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ServiceKey;
import dagger.multibindings.IntoMap;

import logging.Logger2;

import kr.obdafen.bandi.base.di.annotation.Logger;
import kr.obdafen.bandi.player.PlayerService;

@dagger.Module
public class PlayerServiceModule {

    @dagger.Module
    public interface Bind {
        @Binds
        @IntoMap
        @ServiceKey(PlayerService.class) // 서비스 클래스가 키값.
        AndroidInjector.Factory<? extends Service>
        bind(Component.Builder impl);
    }

    @Subcomponent(modules = PlayerServiceModule.class)
    public interface Component extends AndroidInjector<PlayerService> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PlayerService> {}
    }

    @Logger(PlayerService.class)
    @Provides
    public Logger2.TagLogger provideTree()
    {
        return Logger2.forTag("PlayerService");
    }
}
