package repository;

import androidx.lifecycle.LiveData;

import kr.obdafen.bandi.persistence.db.AppDatabase;

import podcast.db.PodCastDao;

/**
 * Access to the downloads of the database for the players. There is no repository without an open
 * database: create returns null then, and callers check for it.
 */
public class Repository {

    private final AppDatabase database;

    private Repository(AppDatabase database) {
        this.database = database;
    }

    public static Repository create(AppDatabase database) {
        // A null database gives a null repository, never one that holds a null database.
        return database == null ? null : new Repository(database);
    }

    public PodCastDao downloadDao() {
        // The DAO is fetched from the database on each call, not kept.
        return database.getPodcastContentDao();
    }

    /** The download row of this URL, refreshed whenever the table changes; null while none. */
    public LiveData getDownload(String url) {
        return downloadDao().observeByUrl(url);
    }
}
