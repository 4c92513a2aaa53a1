/*
 * Reports the end of a download by its id: either completion, or failure with a status and a
 * reason.
 */
package download;

public interface DownloadCallback {
    void onComplete(long id);
    void onError(long id, int status, int reason);
}
