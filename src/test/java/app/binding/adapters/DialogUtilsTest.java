/*
 * Drives DialogUtils.showRatingPrompt and the first-start walkthrough of MainActivity under
 * Robolectric, reading dialogs through ShadowDialog and state through AppSettings. The rating test
 * clicks panelActionButton and checks that noShowUntilOneMonth lands thirty days past the click
 * and that a second prompt opens no dialog. The walkthrough tests set showWalkThrough, start the
 * main screen with MainLaunch, click title_text through five pages and check that the dialog
 * closes and the flag is cleared.
 */
package app.binding.adapters;

import android.app.Activity;
import android.app.Dialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import android.widget.TextView;

import app.settings.AppSettings;
import kr.obdafen.bandi.BandiApplication;
import kr.obdafen.bandi.MainLaunch;
import kr.obdafen.bandi.R;
import kr.obdafen.bandi.main.MainActivity;
import kr.obdafen.bandi.main.OnboardingDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The rating prompt's "later" button snoozes it for 30 days; the walkthrough shown at the first
 * start pages through to its end and is not shown again, also after a back press.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogUtilsTest {

    @After
    public void tearDown() {
        // Runs after every test, also after the rating test, which never calls MainLaunch.start.
        MainLaunch.end();
    }

    @Test
    public void laterSnoozesTheRatingPromptForThirtyDays() {
        AppSettings.init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.setupActivity(Activity.class);
        // The L makes the product a long: 30 × 24 × 3,600,000 is 2,592,000,000 ms, past the int
        // limit of 2,147,483,647.
        long thirtyDays = 30L * 24 * 3600000;
        long before = System.currentTimeMillis();

        // The .invalid domain is reserved and never resolves, so the prompt's link leads nowhere
        // during the test.
        DialogUtils.showRatingPrompt(activity, false, "https://rating.invalid/app");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.panelActionButton).performClick();

        long until = (Long) AppSettings.noShowUntilOneMonth.get();
        // The click happens between before and the current time, so the stored end must lie
        // between before plus thirty days and now plus thirty days.
        assertTrue(until >= before + thirtyDays && until <= System.currentTimeMillis() + thirtyDays);

        // Reset clears the last shown dialog, so a null latest dialog after the second call shows
        // that no prompt was opened.
        ShadowDialog.reset();
        DialogUtils.showRatingPrompt(activity, false, "https://rating.invalid/app");
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Starts the main screen as on the app's first start, when the walkthrough is still due. */
    private static MainActivity startFirstTime() throws InterruptedException {
        AppSettings.init(RuntimeEnvironment.getApplication());
        // Set before the launch so the main screen finds the walkthrough due.
        AppSettings.showWalkThrough.set(true);
        return MainLaunch.start();
    }

    @Test
    @Config(application = BandiApplication.class)
    public void theFirstStartShowsTheWalkthroughOnce() throws Exception {
        MainActivity main = startFirstTime();
        Dialog walkthrough = ShadowDialog.getLatestDialog();
        assertTrue(walkthrough instanceof OnboardingDialog);
        TextView next = walkthrough.findViewById(R.id.title_text);

        // Four pages show the next label and the fifth shows confirm, so five clicks in all reach
        // the end.
        for (int page = 0; page < 4; page++) {
            assertEquals(main.getString(R.string.msg_onboarding_next), next.getText().toString());
            next.performClick();
            // Called after each click with the main screen, 200 and a supplier that always returns
            // false, before the label is read again.
            MainLaunch.run(main, 200, () -> false);
        }
        assertEquals(main.getString(R.string.msg_onboarding_confirm), next.getText().toString());
        next.performClick();
        MainLaunch.run(main, 200, () -> false);

        assertFalse(walkthrough.isShowing());
        // Confirm also clears the stored flag, so a later start would not show the walkthrough.
        assertFalse(AppSettings.showWalkThrough.get());
    }

    @Test
    @Config(application = BandiApplication.class)
    public void afterBackTheWalkthroughStillPagesOnAndCloses() throws Exception {
        MainActivity main = startFirstTime();
        Dialog walkthrough = ShadowDialog.getLatestDialog();
        TextView next = walkthrough.findViewById(R.id.title_text);

        // A back press leaves the walkthrough showing.
        walkthrough.onBackPressed();
        assertTrue(walkthrough.isShowing());
        // Five clicks, the same four next pages plus confirm as in the other test, still close it
        // after the back press.
        for (int page = 0; page < 5; page++) {
            next.performClick();
            MainLaunch.run(main, 200, () -> false);
        }

        assertFalse(walkthrough.isShowing());
        assertFalse(AppSettings.showWalkThrough.get());
    }
}
