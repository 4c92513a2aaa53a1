package kr.obdafen.bandi.miniplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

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
    public void untitledItemsPlayOneAfterTheOtherUnderTheMiniPlayersTitle() throws Exception {
        MediaItem.Builder item = MediaItem.builder().type("podcast-stream").title("");
        miniPlayer.setPlaylist(Arrays.asList(item.path(BandiServer.start() + "/aod/P1.wav").build(),
                item.path(BandiServer.start() + "/aod/P2.wav").build()), 0, false);
        // the first plays through at once; the next item resets its player to CREATE first
        rig.runUntil(info -> info.url.endsWith("/aod/P2.wav") && info.state == PlaybackState.PLAY);

        assertEquals(PlaybackState.PLAY, rig.current().getPlaybackState().state);
        assertEquals(miniPlayer.title.get(), rig.current().getPlaybackState().title);
    }
}
