package emptyradio;

import android.content.Context;

import kr.obdafen.bandi.player.RadioPlayer;

import playback.PlaybackState;

/**
 * A radio player without a tuner: every command is accepted and ignored.
 */
public class EmptyRadioPlayer extends RadioPlayer {

    public EmptyRadioPlayer(Context context) {
        super(context);
    }

    /**
     * The state is dropped, so this player sends no playback callbacks.
     */
    @Override
    public void setListener(PlaybackState state) {
    }

    @Override
    public void prepare() {
    }

    @Override
    public void play() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void setLooping(boolean isLooping) {
    }
}
