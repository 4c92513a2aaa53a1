/*
 * Exercises AlarmScheduler and AlarmReceiver under Robolectric, reading what AlarmManager holds
 * through its shadow. setUp turns off all fourteen weekday switches, so each test turns on just
 * the days it checks, and every trigger is then checked for weekday, hour and minute and for
 * falling within the next seven days. The last test runs under BandiApplication, opens the main
 * screen through MainLaunch and lets the close intent reach it; tearDown closes what MainLaunch
 * launched.
 */
package kr.obdafen.bandi.alarm;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.List;

import app.settings.AppSettings;
import kr.obdafen.bandi.BandiApplication;
import kr.obdafen.bandi.BandiIntro;
import kr.obdafen.bandi.MainLaunch;
import kr.obdafen.bandi.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start and close alarms follow the chosen weekdays and time; the receiver opens the app
 * and rebuilds the alarms after a reboot, and its close alarm closes the open main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmSchedulerTest {
    private Application app;
    /**
     * Shadow of the app's AlarmManager; getScheduledAlarms lists the alarms set and not yet
     * cancelled.
     */
    private ShadowAlarmManager alarms;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppSettings.init(app);
        alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Only the per-day switches are reset here; appExecute, appClose and their times are left
        // as earlier tests set them, so each test sets the ones it relies on.
        for (AppSettings.BooleanSetting day : new AppSettings.BooleanSetting[]{
                AppSettings.appExecuteMonday, AppSettings.appExecuteTuesday, AppSettings.appExecuteWednesday,
                AppSettings.appExecuteThursday, AppSettings.appExecuteFriday, AppSettings.appExecuteSaturday,
                AppSettings.appExecuteSunday, AppSettings.appCloseMonday, AppSettings.appCloseTuesday,
                AppSettings.appCloseWednesday, AppSettings.appCloseThursday, AppSettings.appCloseFriday,
                AppSettings.appCloseSaturday, AppSettings.appCloseSunday}) {
            day.setBoolean(false);
        }
    }

    @After
    public void tearDown() {
        MainLaunch.end();
    }

    /**
     * Reads the trigger in the default time zone, as Calendar.getInstance does; the last two
     * asserts keep it after now and at most seven days ahead, so a weekday whose time has already
     * passed today has to land on the following week.
     */
    private static void assertWeekdayTime(long at, int dayOfWeek, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(at);
        assertEquals(dayOfWeek, c.get(Calendar.DAY_OF_WEEK));
        assertEquals(hour, c.get(Calendar.HOUR_OF_DAY));
        assertEquals(minute, c.get(Calendar.MINUTE));
        assertTrue(at > System.currentTimeMillis());
        assertTrue(at <= System.currentTimeMillis() + 7L * 24 * 3600 * 1000);
    }

    @Test
    public void startAlarmsAreSetForTheChosenWeekdaysAtTheChosenTime() {
        AppSettings.appExecute.setBoolean(true);
        AppSettings.appExecuteTime.set("07:30");
        AppSettings.appExecuteMonday.setBoolean(true);
        AppSettings.appExecuteThursday.setBoolean(true);

        AlarmScheduler.getInstance().scheduleOpenAlarms(app);

        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        // Monday and Thursday are on, so one alarm per chosen weekday gives two.
        assertEquals(2, scheduled.size());
        for (ShadowAlarmManager.ScheduledAlarm alarm : scheduled) {
            Intent launch = shadowOf(alarm.operation).getSavedIntent();
            assertEquals(BandiIntro.class.getName(), launch.getComponent().getClassName());
        }
        // The shadow's order of alarms is not relied on: min and max sort the two triggers, and
        // whichever weekday comes sooner from today decides which is Monday. For example, on a
        // Tuesday the Thursday alarm is about two days off and comes first, while Monday is about
        // six days off.
        long first = Math.min(scheduled.get(0).getTriggerAtMs(), scheduled.get(1).getTriggerAtMs());
        long second = Math.max(scheduled.get(0).getTriggerAtMs(), scheduled.get(1).getTriggerAtMs());
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(first);
        boolean mondayFirst = c.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY;
        assertWeekdayTime(first, mondayFirst ? Calendar.MONDAY : Calendar.THURSDAY, 7, 30);
        assertWeekdayTime(second, mondayFirst ? Calendar.THURSDAY : Calendar.MONDAY, 7, 30);
    }

    @Test
    public void switchingTheCloseAlarmOffCancelsEveryDay() {
        AppSettings.appClose.setBoolean(true);
        AppSettings.appCloseTime.set("23:10");
        AppSettings.appCloseSunday.setBoolean(true);
        AlarmScheduler.getInstance().scheduleCloseAlarms(app);
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm close = alarms.getScheduledAlarms().get(0);
        // The close alarm is told apart from a start alarm by the bandi-close action on its saved
        // intent.
        assertEquals("bandi-close", shadowOf(close.operation).getSavedIntent().getAction());
        assertWeekdayTime(close.getTriggerAtMs(), Calendar.SUNDAY, 23, 10);

        // With the switch off, scheduling again removes the Sunday alarm set above, although
        // appCloseSunday is still on.
        AppSettings.appClose.setBoolean(false);
        AlarmScheduler.getInstance().scheduleCloseAlarms(app);

        assertEquals(0, alarms.getScheduledAlarms().size());
    }

    @Test
    public void receiverOpensTheAppAndReschedulesAfterBoot() {
        AlarmReceiver receiver = new AlarmReceiver();
        // The shadow application records the activity the receiver starts instead of opening it,
        // so getNextStartedActivity returns its intent.
        receiver.onReceive(app, new Intent("bandi-execute"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(BandiIntro.class.getName(), started.getComponent().getClassName());

        AppSettings.appExecute.setBoolean(true);
        AppSettings.appExecuteTime.set("06:00");
        AppSettings.appExecuteFriday.setBoolean(true);
        // After the boot intent the receiver reads the settings set just above and schedules the
        // single Friday 06:00 start.
        receiver.onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));

        assertEquals(1, alarms.getScheduledAlarms().size());
        assertWeekdayTime(alarms.getScheduledAlarms().get(0).getTriggerAtMs(), Calendar.FRIDAY, 6, 0);
    }

    @Test
    @Config(application = BandiApplication.class)
    public void theCloseAlarmClosesTheMainScreen() throws Exception {
        // Sets the server property, builds the app's Dagger component, launches the main screen
        // and runs its looper for 500 ms.
        MainActivity main = MainLaunch.start();

        new AlarmReceiver().onReceive(app, new Intent("bandi-close"));
        // Runs the looper in 20 ms steps for up to 1500 ms and stops as soon as the screen is
        // finishing.
        MainLaunch.run(main, 1500, main::isFinishing);

        assertTrue(main.isFinishing());
    }
}
