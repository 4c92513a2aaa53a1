/*
 * A BaseDashPlayer subtype reporting type ON_AIR_VIDEO, whose isPlaying always returns true and
 * isStreamable always returns false.
 */
package kr.obdafen.bandi.player;

import android.content.Context;

import playback.PlayerType;

public class OnAirVideoPlayer extends BaseDashPlayer {

    public OnAirVideoPlayer(Context context) {
        super(context);
    }

    @Override
    public PlayerType getType() {
        return PlayerType.ON_AIR_VIDEO;
    }

    @Override
    public boolean isPlaying() {
        return true;
    }

    @Override
    public boolean isStreamable() {
        return false;
    }
}
