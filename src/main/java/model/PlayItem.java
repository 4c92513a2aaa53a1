package model;

/**
 * A row of the player-list panel: what it shows of a playlist entry.
 */
public interface PlayItem {

    /**
     * These three getters are all the panel reads of an entry.
     */
    String getTitle();

    String getSubtitle();

    String getThumbnailUrl();
}
