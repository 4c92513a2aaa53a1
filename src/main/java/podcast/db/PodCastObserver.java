package podcast.db;

import model.PodCastEvent;

/**
 * Data access for the popupRead table: the popups that the user chose not to see again, each
 * with the time until which it stays hidden.
 */
public interface PodCastObserver {
    void insert(PodCastEvent event);

    /**
     * Counts the records of this popup that hide it beyond the given time; 0 means it may show.
     */
    int countHidden(String mngSno, long time);
}
