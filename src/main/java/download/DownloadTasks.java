/*
 * Static helpers keep the stored download rows in step with DownloadManager. The public database
 * methods return -1, an empty list or nothing when AppDatabase has no instance. Inserts, updates
 * and deletes are posted to the disk IO executor, while findIdByUri, getActiveRecords and syncAll
 * query on the caller's thread. syncAll copies DownloadManager state into each row through
 * syncRecord and writes changed rows back. It then deletes failed rows and successful rows whose
 * file is gone.
 */
package download;

import android.app.DownloadManager;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kr.obdafen.bandi.persistence.db.AppDatabase;

import model.DownloadItem;

public abstract class DownloadTasks {

    static final String TAG="d";

    /**
     * Returns -1 when there is no database, otherwise whatever the DAO gives for the uri.
     */
    public static long findIdByUri(String uri) {
        if(isDatabaseUnavailable()) return -1;
        return AppDatabase.getInstance().getPodcastContentDao().findIdByUri(uri);
    }

    /**
     * Ids of rows in any status but SUCCESSFUL, which DownloadManager2 reloads as the ids to
     * watch; the result is a raw list.
     */
    public static List getActiveRecords() {
        if(isDatabaseUnavailable()) return new ArrayList<>();
        ArrayList<Integer> statuses = new ArrayList<>();
        statuses.add(DownloadManager.STATUS_FAILED);
        statuses.add(DownloadManager.STATUS_PAUSED);
        statuses.add(DownloadManager.STATUS_PENDING);
        statuses.add(DownloadManager.STATUS_RUNNING);
        return AppDatabase.getInstance().getPodcastContentDao().getIdsByStatuses(statuses);
    }

    /** Database에 download될 DownloadItem 추가 */
    public static void addDownload(long id, String mngSno, String title, String itemTitle, String imgUrl, String audioUrl, String pubDate, boolean wifiOnly) {
        if(isDatabaseUnavailable()) return;
        // Posted to the executor, so the row may not exist yet when the caller returns; an update
        // that runs before it finds no row and is dropped.
        AppDatabase.getExecutors().getDiskIO().execute(()->{
            insertRecord(audioUrl,id, mngSno, title, itemTitle, imgUrl, pubDate, wifiOnly);
        });
    }


    /**
     * False for null; otherwise true only when something exists at the path.
     */
    public static boolean fileExists(String localPath) {
        if(localPath==null) return false;
        File file=new File(localPath);
        return file.exists();
    }

    private static boolean isDatabaseUnavailable() {return AppDatabase.getInstance()==null;}


    private static void insertRecord(String uri, long id, String mngSno, String title, String itemTitle, String imgUrl, String pubDate, boolean wifiOnly){
        // Looks up any existing row for the same audio url, blocking this executor thread until
        // the DAO answers.
        DownloadItem dao=(DownloadItem) AppDatabase.getInstance().getPodcastContentDao().findByUri(uri).blockingGet();
        if(dao!=null){
            // an existing record that is not finished or in progress is removed
            if(dao.getStatus()!=DownloadManager.STATUS_SUCCESSFUL && dao.getStatus()!=DownloadManager.STATUS_RUNNING && dao.getStatus()!=DownloadManager.STATUS_PENDING){
                // The old row and its file are removed before the new row is inserted below, so a
                // uri never gets a second row from this method.
                ArrayList<Long> oldIds = new ArrayList<>();
                oldIds.add(dao.getId());
                deleteRecords(oldIds);
            } else {
                // A row that is SUCCESSFUL, RUNNING or PENDING stays as it is, and no row is
                // written for the new id.
                return;
            }
        }

        // Status 1 is DownloadManager.STATUS_PENDING, -1 sizes stand for not yet known, and
        // filePath stays null until a sync or result fills it.
        DownloadItem item=new DownloadItem(id,1,-1,-1
                ,mngSno,title,itemTitle,imgUrl, uri,null,pubDate,0,wifiOnly?1:0);

        AppDatabase.getInstance().getPodcastContentDao().insert(item);
    }

    /**
     * Files are deleted before rows because their paths are read from the rows; a null result from
     * the DAO leaves both untouched.
     */
    private static void deleteRecords(ArrayList<Long> ids){
        List<DownloadItem> items = AppDatabase.getInstance().getPodcastContentDao().getByIds(ids);
        if(items == null) {
            return;
        }

        for( Object item : items) {
            DownloadTasks.deleteFile(((DownloadItem)item).getFilePath());
        }

        AppDatabase.getInstance().getPodcastContentDao().deleteByIds(ids);
    }

    /**
     * The parameter order differs from updateRecordAsync (total size before bytes so far,
     * timestamp last), so arguments must be matched by name when calling between them; a missing
     * row makes this a no-op.
     */
    private static void updateRecord(long id, long totalSize, long bytesSoFar, String localPath, int status, long previousDownloadBytes) {
        DownloadItem item = AppDatabase.getInstance().getPodcastContentDao().getById(id);
        if (item == null) return;
        item.setId(id);
        item.setTotalSize(totalSize);
        item.setDownloadSize(bytesSoFar);
        item.setFilePath(localPath);
        item.setStatus(status);
        // Callers pass DownloadManager's last-modified timestamp under this name, so downloadDate
        // ends up holding that time in milliseconds.
        item.setDownloadDate(new Date(previousDownloadBytes));
        AppDatabase.getInstance().getPodcastContentDao().update(item);
    }

    /**
     * Does nothing for a null or absent path, and the result of File.delete is not checked.
     */
    public static void deleteFile(String path) {
        if(path==null) return;
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    public static void deleteRecordsAsync(ArrayList<Long> ids) {
        if(isDatabaseUnavailable()) return;
        // The list is read later on the executor thread, so callers should not change it after
        // this call.
        AppDatabase.getExecutors().getDiskIO().execute(()-> deleteRecords(ids));
    }

    /**
     * Boxes the ids into a new list and deletes their rows and files asynchronously.
     */
    public static void deleteByIds(long... ids) {
        ArrayList<Long> idList = new ArrayList<>();
        for (long id : ids) {
            idList.add(id);
        }
        deleteRecordsAsync(idList);
    }

    /**
     * Issues one DownloadManager query per row on the caller's thread. Example: a SUCCESSFUL row
     * whose file was removed fails fileExists and is deleted; a FAILED row is deleted whatever its
     * file.
     */
    public static void syncAll(DownloadManager manager) {
        if(isDatabaseUnavailable()) return;
        List<DownloadItem> list = AppDatabase.getInstance().getPodcastContentDao().getAll();
        if(list==null) return;
        for (int i=0; i<list.size(); i++) {
            DownloadItem downloadRecord = list.get(i);
            // syncRecord updates the in-memory row, so the checks below already see
            // DownloadManager's latest status before the async write lands.
            if(syncRecord(manager, downloadRecord)){
                updateRecordAsync(downloadRecord.getId(),
                        downloadRecord.getDownloadSize(),downloadRecord.getTotalSize(),
                        downloadRecord.getDownloadDate().getTime(),
                        downloadRecord.getFilePath(), downloadRecord.getStatus());
            }

            if (downloadRecord.getStatus() == DownloadManager.STATUS_SUCCESSFUL && !fileExists(downloadRecord.getFilePath())) {
                deleteByIds(downloadRecord.getId());
            } else if (downloadRecord.getStatus() == DownloadManager.STATUS_FAILED) {
                deleteByIds(downloadRecord.getId());
            }
        }


    }

    public static void updateRecordAsync(long id, long bytesSoFar, long totalSize, long previousDownloadBytes, String localPath, int status) {
        if(isDatabaseUnavailable())return;
        // Runs updateRecord on the disk executor, passing the two size arguments in updateRecord's
        // order.
        AppDatabase.getExecutors().getDiskIO().execute(()->{
            updateRecord(id, totalSize, bytesSoFar, localPath, status, previousDownloadBytes);
        });
    }

    /** Copies the DownloadManager state into the record; returns true when it changed. */
    private static boolean syncRecord(DownloadManager manager, DownloadItem downloadRecord) {
        boolean isChanged = false;
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadRecord.getId());
        Cursor cursor = null;
        try {
            if(downloadRecord==null) return false;

            cursor = manager.query(query);
            // If DownloadManager has no row for the id, moveToFirst returns false and the next
            // getInt throws, so the catch deletes the stored row and its file.
            cursor.moveToFirst();
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            int reason = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON));

            if(status == DownloadManager.STATUS_PAUSED || status == DownloadManager.STATUS_FAILED ) {
                Log.d(TAG, "id : " + downloadRecord.getId()+", status : "+status+", reason : "+reason);
            }

            // The last-modified timestamp decides whether anything is copied; a newly inserted row
            // holds its insert time, so its first sync normally copies DownloadManager's values.
            if (downloadRecord.getDownloadDate().getTime() != cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_LAST_MODIFIED_TIMESTAMP))) {
                downloadRecord.setDownloadSize(cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)));
                downloadRecord.setTotalSize(cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)));
                downloadRecord.setStatus(cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)));
                downloadRecord.setDownloadDate(new Date(cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_LAST_MODIFIED_TIMESTAMP))));
                String uri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                // A null or empty local uri keeps the previous filePath.
                if (uri != null && uri.length() > 0) {
                    downloadRecord.setFilePath(Uri.parse(uri).getPath());
                }
                isChanged = true;
            }

        } catch (Exception e) {
            // Any failure, such as a missing download, deletes the row, and the method reports no
            // change because isChanged is set only as the last step.
            deleteByIds(downloadRecord.getId());
            e.printStackTrace();
        } finally{
            if (cursor != null) {
                cursor.close();
            }
        }
        return isChanged;
    }
}
