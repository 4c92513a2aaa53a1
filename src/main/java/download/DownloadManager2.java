/*
 * Wraps Android's DownloadManager for podcast audio. enqueue builds a request into the app's
 * external podcast folder, records a row through DownloadTasks and tracks the returned id. A
 * broadcast receiver, registered only while activeIds is non-empty, queries each tracked id it is
 * told has finished. handleCursor then forwards the status to the DownloadCallback and writes it
 * back to the database. One shared instance comes from initialize or getInstance; its constructor
 * starts a thread that first syncs stored rows with DownloadManager and then reloads the
 * unfinished ids. remove cancels downloads, untracks them and deletes their rows.
 */
package download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DownloadManager2 {

    static final String TAG="g";
    protected Context context;
    protected DownloadManager      downloadManager;
    /**
     * Ids whose completion broadcasts are acted on, held as boxed Long values in a raw list;
     * trackId and loadActiveIds keep each id listed once.
     */
    protected ArrayList activeIds;
    /**
     * True while receiver is registered with context; it stops a second registration and stops
     * unregistering a receiver that is not registered, which Android rejects with an
     * IllegalArgumentException.
     */
    boolean started=false;
    private DownloadCallback listener=null;
    /**
     * Handles ACTION_DOWNLOAD_COMPLETE broadcasts; a missing id extra defaults to -1 and is
     * dropped, and ids not in activeIds are ignored.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if(downloadId<0) return;

            // Locks the list itself rather than the manager while checking, and the query runs
            // after the lock is released.
            synchronized (activeIds) {
                if(activeIds.indexOf(downloadId)<0){
                    return;
                }
            }
            queryStatus(downloadId);
        }
    };

    /**
     * Appends the id unless it is already listed, then registers the receiver because the list is
     * now non-empty; the result is true in both cases, since ArrayList.add returns true.
     */
    private synchronized boolean trackId(long id) {
        boolean hasId = activeIds.indexOf(id) < 0 ? activeIds.add(id) : true;
        updateReceiver();
        return hasId;
    }

    // the receiver is registered only while there are downloads to watch
    private synchronized void updateReceiver() {
        if(activeIds.size()>0){
            registerReceiver();
        }else{
            unregisterReceiver();
        }
    }

    private void ensureDir(String name, String subDir)
    {
        // Example: subDir "abc" and subDir "/abc" both give <external files>/podcast/abc, the
        // folder enqueue hands to DownloadManager; mkdirs also creates any missing parents.
        String filename = context.getExternalFilesDir(name).getPath() + (subDir.startsWith("/") ? subDir : "/" + subDir);
        File file = new File(filename);
        if(!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * Merges the ids of stored rows that are failed, paused, pending or running, then rebuilds the
     * list through a HashSet so each id appears once; e.g. [5] plus [5, 7] gives 5 and 7, and list
     * order is not kept.
     */
    private synchronized void loadActiveIds(){
        List<Long> ids = DownloadTasks.getActiveRecords();
        activeIds.addAll(ids);
        Set<Long> hs = new HashSet<>(activeIds);
        activeIds.clear();
        activeIds.addAll(hs);
        updateReceiver();
    }


    /**
     * Runs on the constructor's thread. Rows are synced first, so rows that syncAll deletes
     * (failed, or successful with no file) are gone before the active ids are loaded, and the
     * callback runs on this same thread.
     */
    private void initialize(Runnable completeCallback){
        syncStatuses();
        loadActiveIds();
        if(completeCallback!=null) completeCallback.run();
    }


    private void stopReceiver(){
        unregisterReceiver();
    }

    public static DownloadManager2 getInstance(Context context){
        return initialize(context, null);
    }


    /**
     * The first call builds the instance around the application context and runs the callback
     * after the background load. Later calls run the callback at once on the caller's thread.
     */
    public static DownloadManager2 initialize(Context context, Runnable completeCallback){
        if(DownloadManager2.instance==null){
            DownloadManager2.instance=new DownloadManager2(context.getApplicationContext(), completeCallback);
        }else if(completeCallback!=null){
            completeCallback.run();
        }
        return DownloadManager2.instance;
    }
    private static DownloadManager2 instance=null;

    public DownloadManager2(Context context, Runnable completeCallback){
        super();
        this.context = context;
        this.downloadManager = (DownloadManager)context.getSystemService(context.DOWNLOAD_SERVICE);
        // activeIds exists before the load thread starts, so the receiver and trackId can use it
        // while that thread is still running.
        this.activeIds = new ArrayList<>();
        new Thread(()->{
            initialize(completeCallback);
        }).start();
    }


    /**
     * Unregisters the receiver and drops the instance; downloads keep going in DownloadManager,
     * and the next getInstance builds a new instance that reloads their ids from the database.
     */
    public static void release(){
        if(DownloadManager2.instance==null) return;
        DownloadManager2.instance.stopReceiver();
        DownloadManager2.instance = null;
    }

    public static void stopAll(){
        release();
    }

    /**
     * Only remove calls this, so an id stays tracked after its download completes or fails. Each
     * long is boxed to Long, so ArrayList.remove(Object) is chosen rather than remove(int index).
     */
    private synchronized void untrackIds(long... ids) {
        for(long id : ids) {
            this.activeIds.remove(id);
        }

        this.updateReceiver();
    }

    private void registerReceiver(){
        if(started) return;
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        context.registerReceiver(receiver, filter);
        started=true;
    }

    private void unregisterReceiver(){
        if(started) context.unregisterReceiver(receiver);
        started=false;
    }

    /**
     * Reads one row of a DownloadManager query: only FAILED and SUCCESSFUL reach the callback,
     * while every status is written back to the stored row.
     */
    private void handleCursor(Cursor cursor){
        long id = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID));
        int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
        int reason = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON));
        String local = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));

        long total = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
        long bytesSoFar = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
        // Holds the last-modified timestamp despite its name; DownloadTasks stores it as
        // downloadDate.
        long previousDownloadBytes = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_LAST_MODIFIED_TIMESTAMP));
        switch(status) {
            case DownloadManager.STATUS_FAILED :{
                Log.d(TAG, "Downlaod Result => FAILED : id("+id+") reason "+reason);
                if(listener!=null) listener.onError(id, status, reason);
            }
            break;
            case DownloadManager.STATUS_PAUSED: {
                Log.d(TAG, "Downlaod Result => PAUSED : id("+id+") reason "+reason);
            }
            break;

            case DownloadManager.STATUS_PENDING: {
                Log.d(TAG, "Downlaod Result => PENDING : "+id);
            }
            break;

            case DownloadManager.STATUS_RUNNING: {
                Log.d(TAG, "Downlaod Result => RUNNING : "+id);
            }
            break;
            case DownloadManager.STATUS_SUCCESSFUL: {
                Log.d(TAG, "Downlaod Result => SUCCESSFUL : "+id);
                if(listener!=null) listener.onComplete(id);
            }
            break;
        }
        String localPath = "";
        if(!TextUtils.isEmpty(local)) {
            Uri localUri = Uri.parse(local);
            if(localUri!=null)localPath = localUri.getPath();
        }

        DownloadTasks.updateRecordAsync(id, bytesSoFar, total, previousDownloadBytes, localPath, status);
    }

    /**
     * Asks for all given ids in one query and hands each returned row to handleCursor; ids
     * DownloadManager no longer has return no row and are skipped.
     */
    private void queryStatus(long... idx){
        if(idx==null || idx.length==0) return;

        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(idx);
        Cursor cursor = null;
        cursor = this.downloadManager.query(query);
        for(boolean empty=cursor.moveToFirst(); empty; empty=cursor.moveToNext()) {
            handleCursor(cursor);
        }
        cursor.close();
    }

    /**
     * Unboxes the collection into a long array so a single remove call covers every id.
     */
    public void removeAll(Collection<Long> ids){
        if(ids==null) return;
        int size=ids.size();
        if(size==0) return;
        long[] cancelItems=new long[size];
        int i=0;
        for(Long l:ids){
            cancelItems[i++]=l;
        }
        remove(cancelItems);
    }

    // The page's download and stop requests call this for items that already have a download: it
    // is cancelled with its row and file (a download request then enqueues the item anew).
    public void start(long id) {
        remove(id);
    }

    /**
     * Untracks first, which unregisters the receiver when no ids remain. DownloadManager.remove
     * then cancels the downloads, and DownloadTasks deletes the rows and their stored files on its
     * disk executor.
     */
    public void remove(long... id) {
        if(id==null) return;
            if(id.length==0) return;

        this.untrackIds(id);
        this.downloadManager.remove(id);
        DownloadTasks.deleteByIds(id);
        Log.d(TAG, "cancel ids : "+id);
    }

    public long findIdByUrl(String uri){
        long id = DownloadTasks.findIdByUri(uri);
        return id;
    }

    /**
     * Returns DownloadManager's id, which also becomes the row id and the tracked id.
     */
    public long enqueue(String mngSno, String title, String itemTitle, String imgUrl, String audioUrl, String pubDate, boolean wifiOnly) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(audioUrl));

        // e.g. wifiOnly false allows WIFI and MOBILE together; roaming stays off in both cases.
        if(wifiOnly) request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        else request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);

        // Uses the hex digits of the URL's MD5 as the file name, so the same URL gives the same
        // name inside a mngSno folder.
        String fileName = md5(audioUrl);
        // The download runs without a notification and stays out of the system Downloads list.
        request.setAllowedOverRoaming(false).setTitle("Download.").setDescription("Downloading...").setVisibleInDownloadsUi(false).setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        // mngSno becomes a path segment, so a slash inside it nests the file deeper.
        ensureDir("podcast",mngSno);
        request.setDestinationInExternalFilesDir(context, "podcast", mngSno+"/"+fileName);
        long ref = this.downloadManager.enqueue(request);
        Log.d(TAG, "Request Download : "+ref);
        DownloadTasks.addDownload(ref,mngSno,title,itemTitle,imgUrl,audioUrl,pubDate,wifiOnly);
        trackId(ref);
        return ref;
    }

    public void setCallback(DownloadCallback listener) {
        this.listener = listener;
    }

    /**
     * Hashes the default-charset bytes of s; on NoSuchAlgorithmException the trace is printed and
     * an empty name is returned.
     */
    public String md5(String s)
    {
        try {
            MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            StringBuffer hexString = new StringBuffer();
            for (int i=0; i<messageDigest.length; i++)
                hexString.append(Integer.toHexString(0xFF & messageDigest[i]));
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Runs synchronously on the caller's thread; the constructor calls it from its background
     * thread.
     */
    public void syncStatuses(){
        DownloadTasks.syncAll(downloadManager);
    }

}
