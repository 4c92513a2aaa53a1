package download;

public interface DownloadListener {
    void onDownloadComplete(long id);
    /**
     * status and reason are DownloadManager's COLUMN_STATUS and COLUMN_REASON values for that id.
     */
    void onDownloadFailed(long id, int status, int reason);
}
