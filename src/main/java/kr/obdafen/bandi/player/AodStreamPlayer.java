/*
 * Reuses BaseHlsPlayer's progressive HTTP source building and only reports its player type as
 * AOD_STREAMING.
 */
package kr.obdafen.bandi.player;

import android.content.Context;

import playback.PlayerType;

public class AodStreamPlayer extends BaseHlsPlayer {
    public AodStreamPlayer(Context context) {
        super(context);
    }

    @Override
    public PlayerType getType() {
        return PlayerType.AOD_STREAMING;
    }

}
