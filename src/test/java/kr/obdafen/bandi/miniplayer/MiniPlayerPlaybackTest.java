package kr.obdafen.bandi.miniplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.binding.adapters.RunnableCallback;
import app.settings.AppSettings;

import kr.obdafen.bandi.BandiApplication;
import kr.obdafen.bandi.player.PlaybackController;
import kr.obdafen.bandi.player.ServiceRig;

import media.MediaItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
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
        rig.release();
    }

    @Test
    public void channelPlayThenToggleStopsTheLiveStream() throws Exception {
        miniPlayer.play("on-air-audio", BandiServer.start() + "/stream/B-audio.m3u8", "B", "", false);
        rig.runUntil(PlaybackState.PLAY);

        PlaybackController player = rig.current();
        assertEquals(PlayerType.ON_AIR_AUDIO, player.getPlaybackState().playerType);
        assertEquals(PlaybackState.PLAY, player.getPlaybackState().state);
        assertFalse("a new play starts muted", player.getPlaybackState().looping);

        miniPlayer.togglePlay(true);
        rig.runUntil(PlaybackState.STOP);
        assertEquals(PlaybackState.STOP, player.getPlaybackState().state);
    }

    @Test
    public void programOnDemandPlaysItsAdFirstThenTheProgram() throws Exception {
        MediaItem item = MediaItem.builder().type("aod-stream").courseId("C1").stepId("S1").lectId("L1")
                .title("다시 듣기 1").build();
        miniPlayer.setPlaylist(Collections.singletonList(item), 0, false);
        rig.runUntil(PlaybackState.PLAY);

        assertTrue(miniPlayer.adPlaying.get());
        assertTrue(rig.current().getPlaybackState().url.endsWith("/aod/ad.wav"));

        rig.runUntil(info -> info.url.endsWith("/aod/L1.wav") && info.state == PlaybackState.PLAY);

        assertFalse(miniPlayer.adPlaying.get());
        assertTrue(rig.current().getPlaybackState().url.endsWith("/aod/L1.wav"));
        assertEquals(PlaybackState.PLAY, rig.current().getPlaybackState().state);
    }

    @Test
    public void aLectureSavedAt25SecondsResumesThere() throws Exception {
        // a member: the login as the app keeps it, and as the repository holds it
        AppSettings.userId.set(BandiServer.USER);
        miniPlayer.coreService.setUserInfo(new UserInfoData(BandiServer.USER, BandiServer.USER, "secret", true, "", "")).subscribe();
        MediaItem item = MediaItem.builder().type("aod-stream").courseId("C2").stepId("S1").lectId("L2")
                .title("다시 듣기 2").build();
        List<Integer> shown = new ArrayList<>();
        miniPlayer.currentPosition.addOnPropertyChangedCallback(RunnableCallback.of(() -> shown.add(miniPlayer.currentPosition.get())));

        // PlayerService saves a pause at 25 s as whole seconds, as here
        miniPlayer.coreService.addBookmarkBoard("C2", "S1", "L2", 25)
                .subscribe(saved -> miniPlayer.setPlaylist(Collections.singletonList(item), 0, false));
        rig.runUntil(PlaybackState.PLAY);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the lecture's toast runs its time

        assertTrue(shown.toString(), shown.contains(25000));
    }
}
