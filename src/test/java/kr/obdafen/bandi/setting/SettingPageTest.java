/*
 * Drives the real settings page inside the launched MainActivity. Each test starts the activity
 * through MainLaunch and ends it in tearDown. The helpers reach the activity's private view models
 * and repository by reflection, and find pages and dialogs by their binding class in the window's
 * views. run advances the app until a condition holds or the time runs out. The logout and FM
 * scenarios are private methods, each run once with the default configuration and once with a
 * tablet qualifier.
 */
package kr.obdafen.bandi.setting;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;
import java.util.function.BooleanSupplier;

import app.settings.AppSettings;
import app.ui.binding.BroadcastUserBinding;
import app.ui.binding.ButtonPairBinding;
import app.ui.binding.ContentLayoutBinding;
import app.ui.binding.EtcSelectListBinding;
import d4.AgreeInfo;
import io.reactivex.observers.TestObserver;
import kr.obdafen.bandi.BandiApplication;
import kr.obdafen.bandi.BandiIntro;
import kr.obdafen.bandi.MainLaunch;
import kr.obdafen.bandi.R;
import kr.obdafen.bandi.core.BandiRepository;
import kr.obdafen.bandi.main.MainActivity;
import kr.obdafen.bandi.main.MainViewModel;
import kr.obdafen.bandi.userinfo.UserInfoViewModel;
import standin.BandiServer;
import user.UserInfoData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings page as the main screen's drawer opens it: a push toggle is stored and sent to the
 * server, a confirmed logout logs the member out and the page shows it, its screen is logged in
 * the analytics session, the auto-start switch with a weekday sets the start alarm, and the FM
 * frequency popup stores the chosen region and frequency.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BandiApplication.class)
public class SettingPageTest {
    private Application app;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // MainLaunch.start returns the launched activity; tearDown pairs it with MainLaunch.end.
        main = MainLaunch.start();
    }

    @After
    public void tearDown() {
        MainLaunch.end();
    }

    private void run(long millis, BooleanSupplier done) throws InterruptedException {
        MainLaunch.run(main, millis, done);
    }

    /** Opens the settings as the drawer's item does: through the main view model to the activity. */
    private BroadcastUserBinding openSettings() throws InterruptedException {
        ((MainViewModel) ReflectionHelpers.getField(main, "mainViewModel")).openSetting();
        // A condition that never holds makes run use its full 1000 ms, giving the page time to
        // appear.
        run(1000, () -> false);
        ContentLayoutBinding page = MainLaunch.findBinding(main.getWindow().getDecorView(), ContentLayoutBinding.class);
        assertNotNull("no settings page was opened", page);
        // topNavigation is the BroadcastUserBinding that holds the settings rows the tests click.
        return page.topNavigation;
    }

    private UserInfoViewModel logIn() throws InterruptedException {
        // The nanoTime suffix gives each login a new user id, so server-side state from earlier
        // tests is not shared.
        String userId = "setting-" + System.nanoTime();
        UserInfoViewModel user = ReflectionHelpers.getField(main, "userInfoViewModel");
        user.login(new UserInfoData(userId, userId, "secret", true, "", ""));
        // Waits up to 10 s until the view model reports a login and the stored user id matches.
        run(10000, () -> user.isLoggedInObservable.get() && userId.equals(AppSettings.userId.get()));
        return user;
    }

    @Test
    public void thePushToggleIsStoredAndSentToTheServer() throws Exception {
        logIn();
        // Push starts off, so the click must turn it on.
        AppSettings.useBroadcast.setBoolean(false);
        BroadcastUserBinding settings = openSettings();
        assertTrue(settings.pushCheck.isEnabled());
        assertFalse(settings.pushCheck.isChecked());

        settings.pushCheck.performClick();
        run(10000, () -> AppSettings.useBroadcast.getBoolean());

        assertTrue(AppSettings.useBroadcast.getBoolean());
        assertTrue(settings.pushCheck.isChecked());
        // The push settings are read back through the activity's repository. The TestObserver
        // collects the answer, and rcvAgree being true shows the toggle reached the stored
        // settings.
        TestObserver stored = ReflectionHelpers.<BandiRepository>getField(main, "coreService").loadPushSettings().test();
        run(10000, () -> stored.valueCount() > 0);
        assertTrue(((AgreeInfo) stored.values().get(0)).rcvAgree);
    }

    /**
     * A member logs in, opens the settings, which show no password, and confirms the logout; once
     * the pending logout ran, the member is logged out, push is unchecked and the rows are covered.
     */
    private void confirmedLogoutLogsTheMemberOutAndThePageShowsIt() throws InterruptedException {
        UserInfoViewModel user = logIn();
        // Push starts on, so the logout's unchecking of it can be seen.
        AppSettings.useBroadcast.setBoolean(true);
        BroadcastUserBinding settings = openSettings();
        // the member's password shows nowhere on the page
        assertNotEquals("secret", settings.userIdText.getText().toString());
        assertNotEquals("secret", settings.startChannelText.getText().toString());

        settings.logoutButton.performClick();
        // The logout button opens a dialog, and its positive button confirms.
        MainLaunch.findBinding(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ButtonPairBinding.class).positiveButton.performClick();
        // The logout may take a while, so up to 40 s are allowed before the checks.
        run(40000, () -> !user.isLoggedInObservable.get() && !settings.pushCheck.isChecked());

        assertFalse(user.isLoggedInObservable.get());
        assertFalse(settings.pushCheck.isChecked());
        // After logout the cover over the rows is shown.
        assertEquals(View.VISIBLE, settings.nightCover.getVisibility());
    }

    @Test
    public void theConfirmedLogoutLogsTheMemberOutAndThePageShowsIt() throws Exception {
        confirmedLogoutLogsTheMemberOutAndThePageShowsIt();
    }

    /** The tablet's settings layout has no marketing cover. */
    @Test
    @Config(qualifiers = "sw600dp-w960dp-h600dp-large-land")
    public void onATabletTheConfirmedLogoutLogsTheMemberOutAndThePageShowsIt() throws Exception {
        // The same scenario runs on the tablet layout given by the qualifier.
        confirmedLogoutLogsTheMemberOutAndThePageShowsIt();
    }

    @Test
    public void openingTheSettingsLogsItsScreenInTheSession() throws Exception {
        BandiServer server = BandiServer.get();
        // The main screen opened the session and logged its own screen.
        run(10000, () -> !((String) AppSettings.logSno.get()).isEmpty());
        // A further 300 ms lets the main screen's own log request be counted before the baseline
        // is taken.
        run(300, () -> false);
        // The server counts requests per path; this count is the baseline.
        int events = server.count("log/deviceLog");

        openSettings();
        run(10000, () -> server.count("log/deviceLog") > events);

        // Exactly one more request is expected, so opening the settings logs its screen once.
        assertEquals(events + 1, server.count("log/deviceLog"));
    }

    @Test
    public void theAutoStartSwitchAndAWeekdaySetTheStartAlarm() throws Exception {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Auto-start starts off and its time is set, so the click turns it on and the alarm should
        // fire at 08:15.
        AppSettings.appExecute.setBoolean(false);
        AppSettings.appExecuteTime.set("08:15");
        BroadcastUserBinding settings = openSettings();
        // No alarm may be scheduled before the switch is used.
        assertEquals(0, alarms.getScheduledAlarms().size());

        settings.executeCheck.performClick();
        settings.executeWednesdayToggle.performClick();
        run(200, () -> false);

        assertTrue(AppSettings.appExecute.getBoolean());
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getScheduledAlarms().get(0);
        // The alarm's PendingIntent must start BandiIntro.
        assertEquals(BandiIntro.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        // Calendar.getInstance uses the default time zone, so the weekday and time are checked in
        // local time.
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(Calendar.WEDNESDAY, at.get(Calendar.DAY_OF_WEEK));
        assertEquals(8, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(15, at.get(Calendar.MINUTE));
    }

    /** FM is switched on, the popup opened, the third region tapped and its second frequency picked. */
    private void fmPopupStoresTheChosenRegionAndFrequency() throws InterruptedException {
        // FM is switched on first, so the frequency button is enabled.
        AppSettings.useFm.setBoolean(true);
        BroadcastUserBinding settings = openSettings();
        assertTrue(settings.fmFrequencyButton.isEnabled());

        settings.fmFrequencyButton.performClick();
        run(1000, () -> false);
        EtcSelectListBinding popup = MainLaunch.findBinding(main.getWindow().getDecorView(), EtcSelectListBinding.class);
        assertNotNull("no FM popup was opened", popup);
        // The third radio button stands for region index 2, as checked below.
        popup.radioButton3.performClick();
        run(200, () -> false);
        // Item position 1 gives the stored frequency index 1.
        popup.listView.performItemClick(null, 1, 1);
        run(500, () -> false);

        assertEquals(2, AppSettings.radioLocation.getInt());
        assertEquals(1, AppSettings.radioFrequencyIdx.getInt());
        // The expected texts come from the app's own string arrays, read at the same positions the
        // test picked.
        String[] values = app.getResources().getStringArray(2130903046);
        String[] names = app.getResources().getStringArray(2130903047);
        String region = app.getResources().getStringArray(2130903041)[2];
        assertEquals(values[1], AppSettings.radioFrequency.get());
        // The region and frequency name are stored joined by "|", and the page shows the same
        // text.
        assertEquals(region + "|" + names[1], AppSettings.radioLocationFrequency.get());
        assertEquals(region + "|" + names[1], settings.fmFrequencyText.getText().toString());
    }

    @Test
    public void theFmPopupStoresTheChosenRegionAndFrequency() throws Exception {
        // The scenario runs with the default configuration.
        fmPopupStoresTheChosenRegionAndFrequency();
    }

    @Test
    @Config(qualifiers = "sw600dp-w960dp-h600dp-large-land")
    public void onATabletTheFmPopupStoresTheChosenRegionAndFrequency() throws Exception {
        // The same scenario runs on the tablet layout.
        fmPopupStoresTheChosenRegionAndFrequency();
    }
}
