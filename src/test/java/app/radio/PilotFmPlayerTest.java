/*
 * Drives PilotFmPlayer with a radio the test initializes itself, and checks that play leaves the
 * player in PREPARE without any published PLAY state, while stop publishes STOP last. Radio work
 * runs on TaskScheduler's single executor, so each step waits for that executor and then runs what
 * is queued on the main looper before asserting.
 */
package app.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kr.obdafen.bandi.base.util.TaskScheduler;
import kr.obdafen.bandi.player.PlayerTestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.nablabs.sdk.NABFMRadio;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import playback.PlaybackInfo;
import playback.PlaybackState;

@RunWith(RobolectricTestRunner.class)
@Config(application = PlayerTestApp.class)
public class PilotFmPlayerTest {

    /**
     * Queues a countdown behind whatever is already on TaskScheduler's single executor, waits up
     * to five seconds for it, then idles the main looper so callbacks posted from that work are
     * delivered. The wait covers earlier tasks only if executeSingle runs them in order on one
     * thread.
     */
    private static void drainRadioThread() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        TaskScheduler.executeSingle(done::countDown);
        done.await(5, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void unauthorizedRadioStaysPreparingUntilStopped() throws InterruptedException {
        PlayerTestApp app = (PlayerTestApp) RuntimeEnvironment.getApplication();
        NABFMRadio radio = new NABFMRadio();
        RadioCallback callback = new RadioCallback();
        radio.initialize(app, "app-id", "", callback);
        PilotFmPlayer player = new PilotFmPlayer(app, radio, callback);
        player.setSource("104500");

        player.play();
        drainRadioThread();

        assertEquals(PlaybackState.PREPARE, player.getPlaybackState().state);
        assertFalse(player.isPlaying());
        // Every state published through the test application during the play attempt is checked,
        // not only the current one, so a brief PLAY that was later replaced would also fail the
        // test.
        for (PlaybackInfo info : app.published) {
            assertFalse(info.state == PlaybackState.PLAY);
        }

        player.stop();
        drainRadioThread();

        PlaybackInfo last = app.published.get(app.published.size() - 1);
        assertEquals(PlaybackState.STOP, last.state);
    }
}
