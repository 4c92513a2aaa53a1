package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import kr.obdafen.bandi.core.data.etcList.EtcSelect;

/** Settings written through CipherPrefs come back after the app starts again, and are not stored as plain text. */
@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {

    @Test
    public void valuesSurviveARestartAndAreStoredEncoded() {
        Application app = RuntimeEnvironment.getApplication();
        AppSettings.init(app);

        AppSettings.userId.set("listener01");
        AppSettings.useLte.setBoolean(true);
        AppSettings.radioLocation.setInt(3);
        // The value is beyond int range, so this checks that all 64 bits survive storage.
        AppSettings.noShowUntilOneMonth.set(1234567890123L);
        // The EtcSelect is read, changed and set back whole, so it is written along with the other
        // settings.
        EtcSelect etcSelect = (EtcSelect) AppSettings.etcSelect.get();
        etcSelect.putValue("I", "7");
        AppSettings.etcSelect.set(etcSelect);
        // The writes reach the preference file in one apply, 10 ms after the last change.
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();

        // A restart reads every setting back from the stored file.
        AppSettings.init(app);

        assertEquals("listener01", AppSettings.userId.get());
        assertTrue(AppSettings.useLte.getBoolean());
        assertEquals(3, AppSettings.radioLocation.getInt());
        // Boxed so assertEquals compares it as an object with the Long that get returns.
        assertEquals(Long.valueOf(1234567890123L), AppSettings.noShowUntilOneMonth.get());
        assertEquals("7", ((EtcSelect) AppSettings.etcSelect.get()).getValue("I"));
        // Neither the file name nor the keys are stored in plain text.
        assertTrue(app.getSharedPreferences("APP_INFO", Context.MODE_PRIVATE).getAll().isEmpty());
    }
}
