/*
 * Checks that a stream player given the URL of a downloaded episode reports an error instead of
 * streaming. A DownloadItem for that URL, pointing at a real temporary file, is inserted into
 * AppDatabase. Then setSource and play run, and the last published PlaybackInfo must be ERROR with
 * HAS_FILE. After each test the database singleton is closed and cleared.
 */
package kr.obdafen.bandi.player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import kr.obdafen.bandi.persistence.db.AppDatabase;

import model.DownloadItem;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import playback.PlaybackInfo;
import playback.PlaybackState;
import playback.PlayerError;

@RunWith(RobolectricTestRunner.class)
@Config(application = PlayerTestApp.class)
public class PodcastStreamPlayerTest {

    private static final String URL = "https://pod.example.test/ep/7.mp3";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Runs the job on AppDatabase's disk-IO executor and blocks for at most 10 s. A failing job
     * surfaces as an ExecutionException, and a slow one as a TimeoutException.
     */
    private static <T> T onDisk(Callable<T> job) throws Exception {
        FutureTask<T> task = new FutureTask<>(job);
        AppDatabase.getExecutors().getDiskIO().execute(task);
        return task.get(10, TimeUnit.SECONDS);
    }

    @After
    public void closeDatabase() throws Exception {
        // The singleton sits in the private static field "instance". Closing the database and
        // nulling the field makes the next test's getInstance build a new one.
        Field field = AppDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        AppDatabase db = (AppDatabase) field.get(null);
        if (db != null) onDisk(() -> { db.close(); return null; });
        field.set(null, null);
    }

    @Test
    public void finishedDownloadOfTheEpisodeIsReportedInsteadOfStreaming() throws Exception {
        PlayerTestApp app = (PlayerTestApp) RuntimeEnvironment.getApplication();
        // The context is set before getInstance is first called here.
        AppDatabase.setAppContext(app);
        File file = folder.newFile("7.mp3");
        // The item's URL is the one given to setSource, and its path points at a file that exists.
        DownloadItem item = new DownloadItem(1L, 8, 10, 10, "M7", "Pod", "Episode 7", "", URL, file.getPath(), "2019-05-01", 0, 0);
        item.setDownloadDate(new Date());
        onDisk(() -> { AppDatabase.getInstance().getPodcastContentDao().insert(item); return null; });

        PodcastStreamPlayer player = new PodcastStreamPlayer(app);
        player.setSource(URL);
        // About a second of idling with real sleeps lets work posted to the main looper from other
        // threads after setSource run before play.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        player.play();

        // The last info is read straight after play, with no further looper run.
        PlaybackInfo last = app.published.get(app.published.size() - 1);
        assertEquals(PlaybackState.ERROR, last.state);
        assertEquals(PlayerError.HAS_FILE, last.error);
    }
}
