/*
 * Starts playback the way the app does, through PlayerUtils calls to PlayerService, and checks the
 * resulting PlaybackController for each source kind. The sources are a local WAV, live audio and
 * video, an on-demand lecture, a podcast stream, and hybrid radio, which falls back to EmptyPlayer
 * when the tuner is refused. It also covers media-button pause and play, refusal when Wi-Fi is
 * off, and the notification's close button stopping the service. A rig is made before and released
 * after every test.
 */
package kr.obdafen.bandi.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import kr.obdafen.bandi.BandiApplication;
import kr.obdafen.bandi.R;
import kr.obdafen.bandi.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

import playback.PlaybackInfo;
import playback.PlaybackState;
import playback.PlayerError;
import playback.PlayerType;
import standin.BandiServer;

/**
 * Playback as the app starts it: PlayerUtils.send* starts the foreground PlayerService, which builds
 * the player for the URI and keeps it in the shared PlayerHolder; streams come from the stand-in
 * server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BandiApplication.class)
public class PlayerServiceTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ServiceRig rig;

    @Before
    public void startApp() {
        rig = new ServiceRig(true);
    }

    /** Plays a source through the service, as MainActivity's start and a play do. */
    private PlaybackController play(String title, String source) throws InterruptedException {
        PlayerUtils.sendCreate(rig.app);
        PlayerUtils.sendPlay(rig.app, title, source);
        rig.runUntil(PlaybackState.PLAY);
        PlaybackController player = rig.current();
        // The failure message carries the player's error followed by the deepest logged cause.
        assertEquals(player.getPlaybackState().error + loggedError(), PlaybackState.PLAY, player.getPlaybackState().state);
        return player;
    }

    /** The first cause of the last error that the player logged, on one line, for a failure's message. */
    private static String loggedError() {
        String found = "";
        // Each item with a throwable overwrites found, so the result is the last such item logged
        // under that tag.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("exoexo")) {
            Throwable root = item.throwable;
            // Walks the cause chain to its innermost throwable.
            while (root != null && root.getCause() != null) {
                root = root.getCause();
            }
            if (root != null) {
                // For example, " (java.io.IOException: x at Foo.bar(Foo.java:10))"; with an empty
                // stack trace, only the throwable's text appears.
                found = " (" + root + (root.getStackTrace().length > 0 ? " at " + root.getStackTrace()[0] : "") + ")";
            }
        }
        return found;
    }

    /** A media key as Android hands it to the app's media-button receiver. */
    private void mediaKey(int keyCode) {
        // setPackage keeps the broadcast to this app's receivers.
        rig.app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON).setPackage(rig.app.getPackageName())
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode)));
    }

    @After
    public void releasePlayer() {
        rig.release();
    }

    @Test
    public void downloadedFilePlaysAndPausesThroughTheService() throws Exception {
        String path = ServiceRig.writeWav(folder.newFile("episode.wav"), 60).getAbsolutePath();

        PlaybackController player = play("podcast-file", path);

        assertEquals(PlayerType.PODCAST_FILE, player.getPlaybackState().playerType);
        // The service must have gone foreground with this notification id, and the notification
        // must still be posted under it.
        assertEquals(901537, shadowOf(rig.service.get()).getLastForegroundNotificationId());
        NotificationManager nm = (NotificationManager) rig.app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(nm).getNotification(901537));

        PlayerUtils.sendPause(rig.app, "podcast-file", path);
        rig.runUntil(PlaybackState.STOP);
        assertEquals(PlaybackState.STOP, rig.current().getPlaybackState().state);
    }

    @Test
    public void liveAudioStreamPlaysThroughTheService() throws Exception {
        PlaybackController player = play("on-air-audio", BandiServer.start() + "/stream/B-audio.m3u8");

        assertEquals(PlayerType.ON_AIR_AUDIO, player.getPlaybackState().playerType);
    }

    @Test
    public void liveVideoStreamPlaysThroughTheService() throws Exception {
        PlaybackController player = play("on-air-video", BandiServer.start() + "/stream/B-video.m3u8");

        assertEquals(PlayerType.ON_AIR_VIDEO, player.getPlaybackState().playerType);
    }

    @Test
    public void programOnDemandPlaysThroughTheService() throws Exception {
        PlaybackController player = play("aod-stream", BandiServer.start() + "/aod/L1.wav");

        assertEquals(PlayerType.AOD_STREAMING, player.getPlaybackState().playerType);
        // The served lecture is 60 seconds long, reported in milliseconds.
        assertEquals(60000, player.getPlaybackState().duration);
    }

    @Test
    public void podcastStreamPlaysThroughTheService() throws Exception {
        PlaybackController player = play("podcast-stream", BandiServer.start() + "/aod/P1.wav");

        assertEquals(PlayerType.PODCAST_STREAM, player.getPlaybackState().playerType);
    }

    @Test
    public void hybridRadioWithTheTunerRefusedFallsBackToTheHybridPlayer() throws Exception {
        // As in PlayerFactoryTest, declaring telephony and clearing PlayerFactory.radio makes
        // createRadioPlayer return null, and the service must then fall back.
        shadowOf(rig.app.getPackageManager()).setSystemFeature("android.hardware.telephony", true);
        PlayerFactory.radio = null;

        PlaybackController player = play("hybrid-radio", "104500");

        assertTrue(player instanceof EmptyPlayer);
        assertEquals(PlayerType.HYBRID_RADIO, player.getPlaybackState().playerType);
    }

    @Test
    public void theTunerRefusalHoldsForTheNextFmStart() throws Exception {
        shadowOf(rig.app.getPackageManager()).setSystemFeature("android.hardware.telephony", true);
        // PlayerFactory.radio is not reset in this test, so the second start sees whatever the
        // first start left.
        play("hybrid-radio", "104500");
        // Waits for the fallback's cycle to reach STOP before the second start.
        rig.runUntil(PlaybackState.STOP); // the fallback's cycle ends

        PlaybackController player = play("hybrid-radio", "89100");

        assertTrue(player instanceof EmptyPlayer);
    }

    @Test
    public void mediaKeysPauseAndPlayTheStream() throws Exception {
        play("on-air-audio", BandiServer.start() + "/stream/B-audio.m3u8");

        mediaKey(KeyEvent.KEYCODE_MEDIA_PAUSE);
        rig.runUntil(PlaybackState.STOP);
        assertEquals(PlaybackState.STOP, rig.current().getPlaybackState().state);
        // a second pause while paused leaves it paused
        mediaKey(KeyEvent.KEYCODE_MEDIA_PAUSE);
        // deliver is used instead of runUntil because no state change is expected, and a wait for
        // one would not end.
        rig.deliver();
        assertEquals(PlaybackState.STOP, rig.current().getPlaybackState().state);

        // plays again: the live stream buffers from where it was paused
        mediaKey(KeyEvent.KEYCODE_MEDIA_PLAY);
        // The wait goes through isPlaying, so any state that method counts as playing ends it.
        rig.runUntil(PlaybackInfo::isPlaying);
        assertTrue(rig.current().getPlaybackState().isPlaying());
    }

    @Test
    public void onMobileDataWithoutLteTheStreamIsRefusedAsDisconnected() throws Exception {
        rig.setWifi(false);

        PlayerUtils.sendPlay(rig.app, "on-air-audio", BandiServer.start() + "/stream/B-audio.m3u8");
        rig.runUntil(PlaybackState.ERROR);

        assertEquals(PlaybackState.ERROR, rig.current().getPlaybackState().state);
        assertEquals(PlayerError.DISCONNECT, rig.current().getPlaybackState().error);
    }

    @Test
    public void notificationCloseButtonStopsPlaybackAndTheService() throws Exception {
        // a live channel, which has no end to reach before the click
        PlaybackController player = play("on-air-audio", BandiServer.start() + "/stream/B-audio.m3u8");
        // Android reports the app's task with the main screen on top
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(rig.app, MainActivity.class);
        // The service sees the app's task with MainActivity on top when it handles the close
        // click.
        shadowOf(rig.app.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));

        NotificationManager nm = (NotificationManager) rig.app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Inflates the posted notification's layout into a throwaway parent and clicks its close
        // button, so the notification's own action is what runs.
        shadowOf(nm).getNotification(901537).contentView.apply(rig.app, new FrameLayout(rig.app))
                .findViewById(R.id.player_close).performClick();
        rig.deliver();

        assertEquals(PlaybackState.STOP, player.getPlaybackState().state);
        // The holder no longer has a player after the close.
        assertNull(rig.current());
        assertTrue(shadowOf(rig.service.get()).isStoppedBySelf());
    }
}
