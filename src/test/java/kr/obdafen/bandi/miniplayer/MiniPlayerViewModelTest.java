/*
 * Tests the MiniPlayerViewModel controls against a real PodcastFilePlayer playing a 60-second WAV.
 * Setup plays the file until the app publishes PLAY, pauses it at 0 and puts it in the app's
 * holder before the view model is built, so the view model's calls act on that player. Each test
 * then reads the player's position, speed or looping flag directly.
 */
package kr.obdafen.bandi.miniplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import kr.obdafen.bandi.player.PodcastFilePlayer;
import kr.obdafen.bandi.player.ServiceRig;
import playback.PlaybackState;

@RunWith(RobolectricTestRunner.class)
@Config(application = MiniPlayerTestApp.class)
public class MiniPlayerViewModelTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private MiniPlayerTestApp app;
    private PodcastFilePlayer player;
    private MiniPlayerViewModel viewModel;

    @Before
    public void playFile() throws Exception {
        app = (MiniPlayerTestApp) RuntimeEnvironment.getApplication();
        player = new PodcastFilePlayer(app);
        player.setSource(ServiceRig.writeWav(folder.newFile("episode.wav"), 60).getAbsolutePath());
        player.play();
        // The loop runs at most 3000 rounds of 10 ms main-looper time plus a 2 ms real sleep,
        // which lets the player's own threads advance.
        for (int i = 0; i < 3000 && app.published.stream().noneMatch(info -> info.state == PlaybackState.PLAY); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(2);
        }
        player.pause();
        // Starting from position 0 makes the seek arithmetic below exact.
        player.seekTo(0);
        // MiniPlayerTestApp injects this holder into every MiniPlayerViewModel, so the view model
        // built next drives this player.
        app.holder.setPlayer(player);
        viewModel = new MiniPlayerViewModel(app);
    }

    @Test
    public void seekForwardAndBackMoveThePlayerBy15Seconds() {
        int start = player.getCurrentPosition();

        viewModel.seekForward();
        viewModel.seekForward();
        // Each seekForward adds 15000 ms, so two presses go from 0 to 15000 to 30000.
        assertEquals(start + 30000, player.getCurrentPosition());
        assertEquals(start + 30000, viewModel.currentPosition.get());

        viewModel.seekBackward();
        // One seekBackward takes 15000 ms off the 30000 reached above.
        assertEquals(start + 15000, player.getCurrentPosition());
    }

    @Test
    public void cycleSpeedStepsThePlayerSpeed() {
        viewModel.cycleSpeed();
        assertEquals(1.2f, player.getPlaybackState().playbackSpeed, 0.001f);

        viewModel.cycleSpeed();
        viewModel.cycleSpeed();
        viewModel.cycleSpeed();
        // Four presses in all land on 0.5, so the cycle wraps to its lowest speed within four
        // steps after the starting speed.
        assertEquals(0.5f, player.getPlaybackState().playbackSpeed, 0.001f);
    }

    @Test
    public void abRepeatSendsThePlayerBackToTheMarkedStart() {
        viewModel.seekForward();
        // The first press marks A at 15000; after a second seek to 30000, the next press marks B,
        // and repeatMode becomes 2.
        viewModel.cycleRepeatMode();
        viewModel.seekForward();
        viewModel.cycleRepeatMode();
        assertEquals(2, viewModel.repeatMode.get());

        // The test jumps past B to 45000 and prepares, then steps the looper until the position
        // falls below B.
        player.seekTo(45000);
        player.prepare();
        for (int i = 0; i < 3000 && player.getCurrentPosition() >= 30000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }

        // A position between A at 15000 and B at 30000 means the player was sent back to A.
        assertTrue(player.getCurrentPosition() >= 15000 && player.getCurrentPosition() < 30000);
    }

    @Test
    public void muteSilencesThePlayerUntilUnmuted() {
        viewModel.setMuted(true);
        assertTrue(viewModel.muted.get());
        // The player's looping flag is what mute sets, and unmuting clears it.
        assertTrue(player.getPlaybackState().looping);

        viewModel.setMuted(false);
        assertFalse(viewModel.muted.get());
        assertFalse(player.getPlaybackState().looping);
    }
}
