package kr.obdafen.bandi.player;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayerFactoryTest {

    @Test
    public void refusedTunerLicenceGivesNoRadioPlayer() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.telephony", true);
        PlayerFactory.radio = null;

        assertNull(PlayerFactory.createRadioPlayer(app));
    }
}
