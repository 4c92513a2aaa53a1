/*
 * Checks two rules of the shared PlayerTimeInfo: when the play-time limit counts as reached, and
 * which content arguments count as a change.
 */
package kr.obdafen.bandi.player;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayerTimeInfoTest {

    @Test
    public void limitIsReachedAtItsLastSecondAndZeroMeansNone() {
        PlayerTimeInfo info = PlayerTimeInfo.getInstance();
        // The instance is shared across tests, so its state is reset before the start time is
        // forced.
        info.reset();
        // This puts the elapsed play time at 60 s: a limit of 60 is reached, 61 is not, and 0
        // never is.
        info.startTime = System.currentTimeMillis() - 60000;

        info.setLimitSeconds(60);
        assertTrue(info.isLimitExceeded());
        info.setLimitSeconds(61);
        assertFalse(info.isLimitExceeded());
        info.setLimitSeconds(0);
        assertFalse(info.isLimitExceeded());
    }

    @Test
    public void sameContentCountsAsChangedOnlyForShortPlays() {
        PlayerTimeInfo info = PlayerTimeInfo.getInstance();
        info.setContent(300, 1200, "L1");

        // Identical arguments are no change, while a lower first value (120 against 300) or
        // another id ("L2") is.
        assertFalse(info.isContentChanged(300, 1200, "L1"));
        assertTrue(info.isContentChanged(120, 1200, "L1"));
        assertTrue(info.isContentChanged(300, 1200, "L2"));
    }
}
