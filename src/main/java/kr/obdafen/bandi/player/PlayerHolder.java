package kr.obdafen.bandi.player;

import I3.AppComponent;
import I3.SessionAdapter;

import java.lang.ref.WeakReference;

/**
 * Holds the current player and builds adapters around it; each adapter wraps whatever player is
 * set at call time, so adapters made earlier keep the old one.
 */
public class PlayerHolder {

    private PlaybackController player;

    public SessionAdapter createSessionAdapter() {
        return SessionAdapter.from(this.player);
    }

    /**
     * A weak reference lets other code reach the player without keeping it alive.
     */
    public WeakReference getPlayerReference() {
        return new WeakReference(player);
    }

    public AppComponent createPlayerAdapter() {
        return AppComponent.from(this.player);
    }

    public void setPlayer(PlaybackController player) {
        this.player = player;
    }

}
