package playback;

/**
 * Player errors. isError is false only for SUCCESS. Blocking errors are the ones the mini player
 * answers with another source, so the failed player reports no more state; the others are retried
 * maxRetry times, retryDelay ms apart.
 */
public enum PlayerError {
    /**
     * SUCCESS is the only value with isError false, and every blocking error has maxRetry 0.
     */
    SUCCESS(false, false, 0, 0),
    /**
     * Three retries 3000 ms apart span at least 9000 ms.
     */
    UNKNOWN(true, false, 3, 3000),
    RENDERER(true, false, 3, 3000),
    UNEXPECTED(true, false, 3, 3000),
    DISCONNECT(true, false, 3, 3000),
    RETRY(true, false, 3, 3000),
    AUTH(true, true, 0, 0),
    NO_RESOURCE(true, true, 0, 0),
    NO_FILE(true, true, 0, 0),
    HAS_FILE(true, true, 0, 0);

    public final boolean isError;
    public final boolean blocking;
    public final int maxRetry;
    public final int retryDelay;

    PlayerError(boolean isError, boolean blocking, int maxRetry, int retryDelay) {
        this.isError = isError;
        this.blocking = blocking;
        this.maxRetry = maxRetry;
        this.retryDelay = retryDelay;
    }
}
