/*
 * A BaseDashPlayer subtype reporting type ON_AIR_AUDIO, whose isPlaying and isStreamable both
 * always return true.
 */
package kr.obdafen.bandi.player;

import android.content.Context;

import playback.PlayerType;

public class OnAirAudioPlayer extends BaseDashPlayer {

    public OnAirAudioPlayer(Context context) {
        super(context);
    }

    @Override
    public PlayerType getType() {
        return PlayerType.ON_AIR_AUDIO;
    }

    @Override
    public boolean isPlaying() {
        return true;
    }

    @Override
    public boolean isStreamable() {
        return true;
    }
}
