/*
 * Plays podcast files under PlayerTestApp and checks the states the player publishes. A WAV file
 * is written, or a path is left unwritten, and given to setSource before play. runUntil then
 * drives Robolectric's main looper until app.published holds the awaited state, and the assertions
 * read that recorded sequence.
 */
package kr.obdafen.bandi.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.time.Duration;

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
import playback.PlayerType;

@RunWith(RobolectricTestRunner.class)
@Config(application = PlayerTestApp.class)
public class PodcastFilePlayerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Runs the main looper (and the fake clock) until a state is published, for at most 30 s. */
    private static void runUntil(PlayerTestApp app, PlaybackState state) throws InterruptedException {
        // The limit is 3000 steps of 10 ms, which is 30 s on the looper clock. The loop stops
        // early once any recorded info has the state. It does not fail on timeout; the assertions
        // after it do.
        for (int i = 0; i < 3000 && app.published.stream().noneMatch(info -> info.state == state); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            // The short real sleep lets threads outside the main looper make progress between
            // idles.
            Thread.sleep(2);
        }
    }

    @Test
    public void downloadedFilePlaysThroughToTheEnd() throws Exception {
        PlayerTestApp app = (PlayerTestApp) RuntimeEnvironment.getApplication();
        PodcastFilePlayer player = new PodcastFilePlayer(app);
        // The file holds 10 s of 8 kHz mono 16-bit audio, which is why a PLAY state with a
        // duration of 10000 ms is expected.
        player.setSource(ServiceRig.writeWav(folder.newFile("episode.wav"), 10).getAbsolutePath());

        player.play();
        runUntil(app, PlaybackState.END);

        // The recorded sequence must open with CREATE and close with END.
        assertEquals(PlaybackState.CREATE, app.published.get(0).state);
        assertTrue(app.published.stream().anyMatch(i -> i.state == PlaybackState.PLAY && i.duration == 10000));
        assertEquals(PlaybackState.END, app.published.get(app.published.size() - 1).state);
        assertEquals(PlayerType.PODCAST_FILE, app.published.get(0).playerType);
    }

    @Test
    public void missingFileIsReportedAsNoFile() throws Exception {
        PlayerTestApp app = (PlayerTestApp) RuntimeEnvironment.getApplication();
        PodcastFilePlayer player = new PodcastFilePlayer(app);
        // This path is inside the temporary folder but is never created, so the player finds no
        // file.
        player.setSource(new File(folder.getRoot(), "deleted.wav").getAbsolutePath());

        player.play();
        runUntil(app, PlaybackState.ERROR);

        PlaybackInfo last = app.published.get(app.published.size() - 1);
        assertEquals(PlaybackState.ERROR, last.state);
        assertEquals(PlayerError.NO_FILE, last.error);
    }
}
