package app.binding.adapters;

import android.app.Activity;
import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.settings.AppSettings;
import kr.obdafen.bandi.R;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The rating prompt's "later" button snoozes it for 30 days.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogUtilsTest {

    @Test
    public void laterSnoozesTheRatingPromptForThirtyDays() {
        AppSettings.init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.setupActivity(Activity.class);
        long thirtyDays = 30L * 24 * 3600000;
        long before = System.currentTimeMillis();

        DialogUtils.showRatingPrompt(activity, false, "https://rating.invalid/app");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.panelActionButton).performClick();

        long until = (Long) AppSettings.noShowUntilOneMonth.get();
        assertTrue(until >= before + thirtyDays && until <= System.currentTimeMillis() + thirtyDays);

        ShadowDialog.reset();
        DialogUtils.showRatingPrompt(activity, false, "https://rating.invalid/app");
        assertNull(ShadowDialog.getLatestDialog());
    }
}
