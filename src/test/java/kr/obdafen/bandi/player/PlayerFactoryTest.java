/*
 * Checks two PlayerFactory paths. With the telephony feature declared and PlayerFactory.radio
 * cleared, createRadioPlayer returns null. The hybrid player, once played, publishes exactly
 * CREATE, PREPARE, PLAY and STOP in that order, each tagged HYBRID_RADIO.
 */
package kr.obdafen.bandi.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import playback.PlaybackInfo;
import playback.PlaybackState;
import playback.PlayerType;

@RunWith(RobolectricTestRunner.class)
@Config(application = PlayerTestApp.class)
public class PlayerFactoryTest {

    @Test
    public void refusedTunerLicenceGivesNoRadioPlayer() {
        PlayerTestApp app = (PlayerTestApp) RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.telephony", true);
        // The static field lives across tests in the JVM, so it is cleared to keep an earlier
        // test's value from deciding the result.
        PlayerFactory.radio = null;

        assertNull(PlayerFactory.createRadioPlayer(app));
    }

    @Test
    public void hybridFallbackStepsThroughAPlaybackCycle() {
        PlayerTestApp app = (PlayerTestApp) RuntimeEnvironment.getApplication();
        BasePlayer player = PlayerFactory.createHybridPlayer(app);

        player.play();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        // The whole list is compared, so any extra, missing or repeated state fails, and 200 ms
        // must cover the full cycle.
        assertEquals(Arrays.asList(PlaybackState.CREATE, PlaybackState.PREPARE, PlaybackState.PLAY, PlaybackState.STOP),
                app.published.stream().map(info -> info.state).collect(Collectors.toList()));
        for (PlaybackInfo info : app.published) {
            assertEquals(PlayerType.HYBRID_RADIO, info.playerType);
        }
    }
}
