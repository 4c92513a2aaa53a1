package podcast.db;

import entity.PodCastEvent;

public interface PodCastObserver {
    void notifyChanged(PodCastEvent event);

    /**
     * Called with the download's URL and its total byte count as progress advances.
     */
    int onDownloadProgress(String downloadUrl, long totalBytes);
}
