/*
 * Gathers the R.id of every view in the player notification layout in one place, so code that
 * fills in or wires up the notification reads the ids from here. The class is abstract and holds
 * only static constants, so it is never instantiated.
 */
package kr.obdafen.bandi.player;

import kr.obdafen.bandi.R;

/**
 * View ids in the player notification layout (PlayerLayoutIds.layoutId).
 */
public abstract class PlayerResourceIds {
    public static final int playerMainBtnResId = R.id.player_main;
    public static final int playerArtworkResId = R.id.player_artwork;
    public static final int playerTitleResId = R.id.player_title;
    public static final int playerSubtitleResId = R.id.player_subtitle;
    public static final int playerPlayBtnResId = R.id.player_play;
    public static final int playerPauseBtnResId = R.id.player_pause;
    public static final int playerCloseBtnResId = R.id.player_close;
}
