/*
 * Tests DownloadManager2 against Robolectric's shadow of the system DownloadManager and a real
 * AppDatabase. Enqueueing writes a request and a pending row, a completion broadcast finishes the
 * row and calls back, remove clears the row and the file, and a fresh start drops finished rows
 * whose file is missing. Database calls go through the database's disk executor. Each test builds
 * a new manager, and tearDown closes and clears the database singleton so the next test opens a
 * new one.
 */
package download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import kr.obdafen.bandi.persistence.db.AppDatabase;
import model.DownloadItem;

/** Podcast downloads through the system DownloadManager (Robolectric's shadow) into bandi-db. */
@RunWith(RobolectricTestRunner.class)
public class DownloadManager2Test {
    /**
     * One episode URL shared by the tests. The expected file name comes from it through
     * manager.md5, and finishedDownload appends file names to it to make distinct URLs.
     */
    private static final String URL = "https://pod.example.test/ep/1.mp3";

    private Application context;
    private DownloadManager2 manager;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        AppDatabase.setAppContext(context);
        CountDownLatch ready = new CountDownLatch(1);
        // initialize returns the manager but signals readiness through the runnable, so setUp
        // blocks until that runs and fails after ten seconds.
        manager = DownloadManager2.initialize(context, ready::countDown);
        assertTrue(ready.await(10, TimeUnit.SECONDS));
    }

    @After
    public void tearDown() throws Exception {
        DownloadManager2.release();
        // The singleton is read from its private field by reflection so the open database can be
        // closed on its disk executor and the field set to null. The next getInstance then builds
        // a new database.
        Field field = AppDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        AppDatabase db = (AppDatabase) field.get(null);
        if (db != null) onDisk(() -> { db.close(); return null; });
        field.set(null, null);
    }

    /**
     * Runs a job on the database's disk executor and waits up to ten seconds for its result. A
     * failing job surfaces as ExecutionException, and a slow one as TimeoutException.
     */
    private static <T> T onDisk(Callable<T> job) throws Exception {
        FutureTask<T> task = new FutureTask<>(job);
        AppDatabase.getExecutors().getDiskIO().execute(task);
        return task.get(10, TimeUnit.SECONDS);
    }

    /**
     * Reads one download row by id on the disk executor; the tests below treat null as no row.
     */
    private static DownloadItem row(long id) throws Exception {
        return onDisk(() -> AppDatabase.getInstance().getPodcastContentDao().getById(id));
    }

    @Test
    public void enqueuedDownloadGetsARowThatCompletionFinishesAndTheListShows() throws Exception {
        List<Long> completed = new ArrayList<>();
        manager.setCallback(new DownloadCallback() {
            @Override
            public void onComplete(long id) {
                completed.add(id);
            }

            @Override
            public void onError(long id, int status, int reason) {
            }
        });

        // With the last argument true, the request checked below is limited to Wi-Fi.
        long id = manager.enqueue("M100", "Morning English", "Episode 1", "https://img.example.test/1.png", URL, "2019-05-01", true);

        DownloadManager system = context.getSystemService(DownloadManager.class);
        DownloadManager.Request request = shadowOf(system).getRequest(id);
        ShadowDownloadManager.ShadowRequest shadowRequest = Shadow.extract(request);
        assertEquals(DownloadManager.Request.NETWORK_WIFI, shadowRequest.getAllowedNetworkTypes());
        // The destination is the app's external podcast folder, then a subfolder named after the
        // first enqueue argument, then the md5 of the URL as the file name, as in M100/ followed
        // by that hash.
        String expectedPath = new File(context.getExternalFilesDir("podcast"), "M100/" + manager.md5(URL)).getPath();
        assertEquals(expectedPath, shadowRequest.getDestination().getPath());

        DownloadItem pending = row(id);
        // Right after enqueue the row already exists with STATUS_PENDING and the titles passed in,
        // and findIdByUrl maps the URL back to the same id.
        assertEquals(DownloadManager.STATUS_PENDING, pending.getStatus());
        assertEquals("M100", pending.getMngSno());
        assertEquals("Episode 1", pending.getItemTitle());
        assertEquals(id, (long) onDisk(() -> manager.findIdByUrl(URL)));

        // The shadow request is marked finished at 2048 of 2048 bytes and the completion broadcast
        // is sent by hand. Idling the main looper delivers that broadcast, after which the
        // callback has the id and the row has the status and size.
        shadowRequest.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        shadowRequest.setTotalSize(2048);
        shadowRequest.setBytesSoFar(2048);
        context.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(id), completed);
        // Exactly one row is listed here, and it carries the shadow's status, the 2048-byte size
        // and the destination path.
        List<?> listed = onDisk(() -> AppDatabase.getInstance().getDownloads());
        assertEquals(1, listed.size());
        DownloadItem done = (DownloadItem) listed.get(0);
        assertEquals(id, done.getId());
        assertEquals(DownloadManager.STATUS_SUCCESSFUL, done.getStatus());
        assertEquals(2048, done.getDownloadSize());
        assertEquals(expectedPath, done.getFilePath());

        // The podcast stream player looks the URL up here and plays the finished file instead.
        List<Object> seen = new ArrayList<>();
        // The loop sleeps 10 ms and idles the main looper up to 200 times, about two seconds,
        // until the LiveData delivers a value. seen.get(0) fails if nothing arrived.
        AppDatabase.getRepository().getDownload(URL).observeForever(seen::add);
        for (int i = 0; i < 200 && seen.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(expectedPath, ((DownloadItem) seen.get(0)).getFilePath());
    }

    @Test
    public void removeDeletesTheRowAndTheFile() throws Exception {
        // Enqueued with no image URL and the last flag false. The test then creates the
        // destination file itself and marks the row finished with that path.
        long id = manager.enqueue("M7", "Title", "Episode", null, URL, "2019-05-01", false);
        DownloadManager.Request request = shadowOf(context.getSystemService(DownloadManager.class)).getRequest(id);
        File file = new File(((ShadowDownloadManager.ShadowRequest) Shadow.extract(request)).getDestination().getPath());
        assertTrue(file.createNewFile());
        onDisk(() -> {
            DownloadItem item = AppDatabase.getInstance().getPodcastContentDao().getById(id);
            item.setStatus(DownloadManager.STATUS_SUCCESSFUL);
            item.setFilePath(file.getPath());
            AppDatabase.getInstance().getPodcastContentDao().update(item);
            return null;
        });

        manager.remove(id);

        assertNull(row(id));
        assertFalse(file.exists());
    }

    /**
     * Builds a finished download directly through the system service and the DAO, without
     * DownloadManager2.enqueue. The shadow request is marked successful, and a matching successful
     * row is inserted with the file's path and a URL made unique by appending the file name. The
     * file itself is not created here.
     */
    private long finishedDownload(File file) throws Exception {
        DownloadManager system = context.getSystemService(DownloadManager.class);
        long id = system.enqueue(new DownloadManager.Request(Uri.parse(URL + file.getName())).setDestinationUri(Uri.fromFile(file)));
        ((ShadowDownloadManager.ShadowRequest) Shadow.extract(shadowOf(system).getRequest(id))).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        onDisk(() -> {
            AppDatabase.getInstance().getPodcastContentDao().insert(new DownloadItem(id, DownloadManager.STATUS_SUCCESSFUL, 10, 10,
                    "M1", "Title", "Episode", null, URL + file.getName(), file.getPath(), "2019-05-01", 0, 0));
            return null;
        });
        return id;
    }

    @Test
    public void startupDropsAFinishedDownloadWhoseFileIsGone() throws Exception {
        File kept = new File(context.getExternalFilesDir("podcast"), "kept");
        assertTrue(kept.createNewFile());
        long keptId = finishedDownload(kept);
        long goneId = finishedDownload(new File(context.getExternalFilesDir("podcast"), "gone"));

        // Releasing and initializing again reruns the startup work, and waiting on the latch
        // ensures it has finished before the rows are read.
        DownloadManager2.release();
        CountDownLatch ready = new CountDownLatch(1);
        DownloadManager2.initialize(context, ready::countDown);
        assertTrue(ready.await(10, TimeUnit.SECONDS));

        assertNotNull(row(keptId));
        assertNull(row(goneId));
    }
}
