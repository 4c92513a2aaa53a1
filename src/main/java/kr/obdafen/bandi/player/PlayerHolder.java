/*
 * Keeps one PlaybackController and exposes it through a weak reference, or through
 * AppComponent.from for its source and stream.
 */
package kr.obdafen.bandi.player;

import component.AppComponent;

import stream.BoardPageStream;

import java.lang.ref.WeakReference;

public class PlayerHolder {

    private PlaybackController player;

    public AppComponent getPlayerSource() {
        return AppComponent.from(this.player);
    }

    /**
     * Each call wraps the current player in a new WeakReference.
     */
    public WeakReference<PlaybackController> getPlayerReference() {
        return new WeakReference<>(player);
    }

    public BoardPageStream getPlayer() {
        return AppComponent.from(this.player).getStream();
    }

    public void setPlayer(PlaybackController player) {
        this.player = player;
    }

}
