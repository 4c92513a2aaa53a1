/*
 * Declares the data-access operations on DownloadItem records: lookups by id, URL and status,
 * batch fetch and delete by id lists, insert, update, and LiveData or Maybe observations.
 */
package podcast.db;

import androidx.lifecycle.LiveData;

import java.util.List;

import io.reactivex.Maybe;

import model.DownloadItem;

public interface PodCastDao {
    long findIdByUri(String downloadUrl);
    Maybe findByUri(String downloadUrl);
    DownloadItem getById(long id);
    void deleteByIds(List list);
    List getByIds(List list);
    void insert(DownloadItem item);
    void update(DownloadItem item);
    List getAll();
    List getIdsByStatuses(List list);
    LiveData observeAll();
    LiveData observeByStatus(List status);
    LiveData observeByUrl(String url);
}
