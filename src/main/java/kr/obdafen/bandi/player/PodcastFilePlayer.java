/*
 * A SourcePlayer whose only change is reporting PODCAST_FILE as its player type.
 */
package kr.obdafen.bandi.player;

import android.content.Context;

import playback.PlayerType;

public class PodcastFilePlayer extends SourcePlayer {

    public PodcastFilePlayer(Context context) {
        super(context);
    }

    @Override
    public PlayerType getType() {
        return PlayerType.PODCAST_FILE;
    }

}
