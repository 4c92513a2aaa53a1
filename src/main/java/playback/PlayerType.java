package playback;

/**
 * Kind of player; code is the key used as the authority of ebs-bandi-player:// URIs.
 */
public enum PlayerType {
    ON_AIR_AUDIO("on-air-audio"),
    ON_AIR_VIDEO("on-air-video"),
    AOD_STREAMING("aod-stream"),
    PODCAST_STREAM("podcast-stream"),
    PODCAST_FILE("podcast-file"),
    HYBRID_RADIO("hybrid-radio");

    public final String code;

    PlayerType(String code) {
        this.code = code;
    }
}
