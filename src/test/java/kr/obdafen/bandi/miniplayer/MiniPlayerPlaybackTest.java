/*
 * Drives MiniPlayerViewModel inside a running app built by ServiceRig, then checks what the
 * current PlaybackController reports. The cases are a live channel's play and toggle, an on-demand
 * lecture that plays an ad first, a two-item playlist advancing, the duration surviving a quick
 * stop and replay, and a lecture resuming from a saved bookmark. Each test makes view-model calls
 * and then pumps the rig with runUntil or deliver until the player reaches a wanted state. It
 * reads rig.current() whenever the service may have put a different player in place.
 */
package kr.obdafen.bandi.miniplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.sun.net.httpserver.HttpServer;

import android.os.Looper;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import app.binding.adapters.RunnableCallback;
import app.settings.AppSettings;

import kr.obdafen.bandi.BandiApplication;
import kr.obdafen.bandi.player.PlaybackController;
import kr.obdafen.bandi.player.ServiceRig;

import media.MediaItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import playback.PlaybackState;
import playback.PlayerType;
import standin.BandiServer;
import user.UserInfoData;

/**
 * The mini player as MainActivity and the web pages drive it, in the started app: its calls reach
 * PlayerService through PlayerUtils, and the streams come from the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BandiApplication.class)
public class MiniPlayerPlaybackTest {

    /**
     * Holds the WAV files that ServiceRig.writeWav creates; the rule deletes them after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ServiceRig rig;
    private MiniPlayerViewModel miniPlayer;

    @Before
    public void startApp() {
        rig = new ServiceRig(true);
        miniPlayer = new MiniPlayerViewModel(rig.app);
        miniPlayer.resetState();
    }

    @After
    public void releasePlayer() {
        // Runs after every test, including failed ones, so a player left running cannot reach the
        // next test's rig.
        rig.release();
    }

    @Test
    public void channelPlayThenToggleStopsTheLiveStream() throws Exception {
        // BandiServer.start() returns a base URL, and each stream path is appended to it.
        miniPlayer.play("on-air-audio", BandiServer.start() + "/stream/B-audio.m3u8", "B", "", false);
        rig.runUntil(PlaybackState.PLAY);

        // The reference is kept across the toggle, so the final assertion checks that this same
        // player reached STOP, not a replacement.
        PlaybackController player = rig.current();
        assertEquals(PlayerType.ON_AIR_AUDIO, player.getPlaybackState().playerType);
        assertEquals(PlaybackState.PLAY, player.getPlaybackState().state);
        // MiniPlayerViewModelTest shows that setMuted(true) sets this looping flag, so false here
        // means the player is not muted.
        assertFalse("a new play starts muted", player.getPlaybackState().looping);

        miniPlayer.togglePlay(true);
        rig.runUntil(PlaybackState.STOP);
        assertEquals(PlaybackState.STOP, player.getPlaybackState().state);
    }

    @Test
    public void programOnDemandPlaysItsAdFirstThenTheProgram() throws Exception {
        MediaItem item = MediaItem.builder().type("aod-stream").courseId("C1").stepId("S1").lectId("L1")
                .title("다시 듣기 1").build();
        // Index 0 makes the single lecture the item that starts.
        miniPlayer.setPlaylist(Collections.singletonList(item), 0, false);
        // The first PLAY seen belongs to the ad, as the next two assertions expect.
        rig.runUntil(PlaybackState.PLAY);

        assertTrue(miniPlayer.adPlaying.get());
        assertTrue(rig.current().getPlaybackState().url.endsWith("/aod/ad.wav"));

        // The wait matches on the URL as well as the state, because the ad's own PLAY would
        // satisfy a wait on the state alone.
        rig.runUntil(info -> info.url.endsWith("/aod/L1.wav") && info.state == PlaybackState.PLAY);

        assertFalse(miniPlayer.adPlaying.get());
        assertTrue(rig.current().getPlaybackState().url.endsWith("/aod/L1.wav"));
        assertEquals(PlaybackState.PLAY, rig.current().getPlaybackState().state);
    }

    @Test
    public void untitledItemsPlayOneAfterTheOtherUnderTheMiniPlayersTitle() throws Exception {
        // One builder yields both items: each path(...).build() call keeps the type and the empty
        // title and changes only the path.
        MediaItem.Builder item = MediaItem.builder().type("podcast-stream").title("");
        miniPlayer.setPlaylist(Arrays.asList(item.path(BandiServer.start() + "/aod/P1.wav").build(),
                item.path(BandiServer.start() + "/aod/P2.wav").build()), 0, false);
        // the first plays through its 60 s; the next item resets its player to CREATE first
        rig.runUntil(info -> info.url.endsWith("/aod/P2.wav") && info.state == PlaybackState.PLAY);

        assertEquals(PlaybackState.PLAY, rig.current().getPlaybackState().state);
        // Both items have empty titles, so the player's title must come from the mini player's own
        // title field.
        assertEquals(miniPlayer.title.get(), rig.current().getPlaybackState().title);
    }

    @Test
    public void playRightAfterStopKeepsTheSeekBarsDuration() throws Exception {
        byte[] wav = Files.readAllBytes(ServiceRig.writeWav(folder.newFile("episode.wav"), 60).toPath());
        CountDownLatch answer = new CountDownLatch(1);
        AtomicInteger requests = new AtomicInteger();
        // Port 0 lets the system pick a free loopback port, and the item's URL reads it back from
        // getAddress().
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The first handler blocks on the latch. Without extra threads, the replay's request could
        // not be served while that handler waits.
        server.setExecutor(Executors.newCachedThreadPool());
        // The first answer stops after 5 s of the 60 s; the replay's answer waits for the test.
        server.createContext("/", exchange -> {
            try {
                boolean first = requests.getAndIncrement() == 0;
                if (!first) answer.await();
                exchange.sendResponseHeaders(200, 0);
                // A length of 0 in sendResponseHeaders means a chunked body of unknown length. The
                // first answer is the 44-byte WAV header plus 80000 data bytes, and it then stays
                // open.
                exchange.getResponseBody().write(wav, 0, first ? 44 + 80000 : wav.length);
                exchange.getResponseBody().flush();
                // Holding the first connection open until the latch falls means the player sees a
                // stalled stream, not a finished one.
                if (first) answer.await();
            } catch (InterruptedException ignored) {
            }
            exchange.close();
        });
        server.start();
        try {
            MediaItem item = MediaItem.builder().type("podcast-stream").title("팟캐스트")
                    .path("http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/p.wav").build();
            miniPlayer.setPlaylist(Collections.singletonList(item), 0, false);
            // Waiting for a position above 0 makes sure progress ticks have begun before the stop,
            // so one is already scheduled.
            rig.runUntil(info -> info.state == PlaybackState.PLAY && info.position > 0);

            // stop, then play at once: the replay buffers while the old progress tick comes due
            miniPlayer.stopNotification();
            // Each call is delivered before the next one, so the service handles the stop before
            // the play.
            rig.deliver();
            miniPlayer.togglePlay(false);
            rig.deliver();
            // A second of main-looper time passes while the replay's request still waits on the
            // latch, so the stale tick fires during buffering.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Lets both handlers go: the first closes and the second sends the whole file.
            answer.countDown();
            rig.runUntil(PlaybackState.PLAY);

            // 60000 ms is the full 60-second file. The tick from before the stop must not have
            // replaced it.
            assertEquals(60000, miniPlayer.duration.get());
        } finally {
            // A second countDown on a latch already at zero does nothing. This one frees blocked
            // handlers if a wait or assertion threw before the first.
            answer.countDown();
            server.stop(0);
        }
    }

    @Test
    public void aLectureSavedAt25SecondsResumesThere() throws Exception {
        // a member: the login as the app keeps it, and as the repository holds it
        AppSettings.userId.set(BandiServer.USER);
        // subscribe() with no consumer only triggers the store, and its result is not awaited.
        miniPlayer.coreService.setUserInfo(new UserInfoData(BandiServer.USER, BandiServer.USER, "secret", true, "", "")).subscribe();
        MediaItem item = MediaItem.builder().type("aod-stream").courseId("C2").stepId("S1").lectId("L2")
                .title("다시 듣기 2").build();
        List<Integer> shown = new ArrayList<>();
        // Every value the field takes is recorded, because the position may pass 25000 and move on
        // before the assertion.
        miniPlayer.currentPosition.addOnPropertyChangedCallback(RunnableCallback.of(() -> shown.add(miniPlayer.currentPosition.get())));

        // PlayerService saves a pause at 25 s as whole seconds, as here
        miniPlayer.coreService.addBookmarkBoard("C2", "S1", "L2", 25)
                .subscribe(saved -> miniPlayer.setPlaylist(Collections.singletonList(item), 0, false));
        rig.runUntil(PlaybackState.PLAY);
        // Two seconds of main-looper time let delayed posts, such as the toast, run before the
        // recorded values are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the lecture's toast runs its time

        // On failure, the message lists every position the field showed.
        assertTrue(shown.toString(), shown.contains(25000));
    }
}
