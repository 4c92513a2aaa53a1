package kr.obdafen.bandi.player.di.player;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import kr.obdafen.bandi.player.PodcastFilePlayer;

/**
 * Has no modules of its own, so it sees only bindings from its parent component.
 */
@Subcomponent()
public interface PodcastFilePlayerModule$Component extends AndroidInjector<PodcastFilePlayer> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<PodcastFilePlayer> {}
}
