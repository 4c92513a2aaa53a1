/*
 * Holds the drawable resource ids for the player icon and the notification icon.
 */
package kr.obdafen.bandi.player;

import kr.obdafen.bandi.R;

public abstract class PlayerDrawableIds {
    public static final int playerIconId = R.drawable.icon_notification_podcast;
    public static final int notificationIconId = R.drawable.icon_launcher_s;
}
