/*
 * Holds the layout resource id for the ExoPlayer view.
 */
package kr.obdafen.bandi.player;

import kr.obdafen.bandi.R;

public abstract class PlayerLayoutIds {
    public static final int layoutId = R.layout.exo_player_layout;
}
