package playback;

/**
 * Player states as published in PlaybackInfo; NEXT and PREVIOUS travel only as media-key events.
 * active marks the states of a running session (preparing or playing).
 */
public enum PlaybackState {
    CREATE(false),
    PREPARE(true),
    PLAY(true),
    STOP(false),
    END(false),
    ERROR(false),
    NEXT(false),
    PREVIOUS(false);

    /**
     * isPlaying() reads this flag, so PREPARE counts as playing, like PLAY.
     */
    public final boolean active;

    PlaybackState(boolean active) {
        this.active = active;
    }
}
