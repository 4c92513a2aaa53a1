package playback;

/**
 * State of the current player as published on the playerData stream: what plays (type, url, the
 * lecture ids and texts the mini player stamps on), where it is (position, duration and the A-B
 * seek range, in ms), and how it plays. Players publish snapshot() copies; update() asks the owning
 * player to publish again.
 */
public class PlaybackInfo implements Cloneable {

    private final Runnable notifier;

    public PlaybackState state = PlaybackState.CREATE;
    /**
     * Starts as the type of the app's default player (an on-air-audio EmptyPlayer), so the empty
     * info a stream starts with names a type too.
     */
    public PlayerType playerType = PlayerType.ON_AIR_AUDIO;
    public PlayerError error = PlayerError.SUCCESS;
    public long errorTime;

    public String url = "";
    public String title = "";
    public String subtitle = "";
    public String artworkUrl = "";
    public String mediaId = "";
    public String courseId = "";
    public String stepId = "";
    public String lectId = "";
    public String userDsCd = "";
    public boolean ad;
    public boolean tasting;
    public long startTime;
    public int sessionId;

    public int position;
    /**
     * -1 marks no duration; seekStart and seekEnd use -1 the same way.
     */
    public int duration = -1;
    public int endPosition = Integer.MAX_VALUE;
    public boolean hasSeekRange;
    public int seekStart = -1;
    public int seekEnd = -1;

    public boolean playWhenReady;
    public boolean looping;
    public int volume;
    public float playbackSpeed = 1f;
    public int repeatMode;

    public boolean firstFrameRendered;
    public int videoWidth;
    public int videoHeight;

    public PlaybackInfo() {
        // Without a notifier, update() never publishes.
        this(null);
    }

    public PlaybackInfo(Runnable notifier) {
        this.notifier = notifier;
    }

    public boolean isPlaying() {
        return state.active;
    }

    public void update() {
        // Untitled, the publication would come back to the mini player as CREATE, which fills the
        // title and updates again, for ever.
        if (notifier != null && title != null && !title.isEmpty()) {
            notifier.run();
        }
    }

    public PlaybackInfo snapshot() {
        try {
            // Object.clone copies fields shallowly. Every field is a primitive, enum, String or
            // the notifier, so the live info's later changes don't reach a snapshot. The snapshot
            // shares the notifier, though, so its update() publishes too.
            return (PlaybackInfo) clone();
        } catch (CloneNotSupportedException e) {
            // Cannot happen: the class implements Cloneable.
            throw new AssertionError(e);
        }
    }
}
