/*
 * Schedules or cancels weekly alarms that open and close the app, one per weekday, according to
 * AppSettings. Open alarms are alarm-clock entries whose PendingIntent starts BandiIntro directly.
 * Close alarms are exact alarms that broadcast "bandi-close" to AlarmReceiver. Each day has its
 * own request code, so the PendingIntents stay distinct and a cancel rebuilds the one that was
 * scheduled. AlarmReceiver runs both public methods again on boot completion.
 */
package kr.obdafen.bandi.alarm;

import app.settings.AppSettings;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.AlarmManagerCompat;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import kr.obdafen.bandi.BandiIntro;

public class AlarmScheduler {
    /**
     * Eager singleton that holds no other state, so every call reads AppSettings afresh.
     */
    private static final AlarmScheduler INSTANCE = new AlarmScheduler();

    /**
     * One request code per weekday; changing a value leaves alarms scheduled under the old code
     * out of reach of cancel.
     */
    private static final int CLS_SUN_ALM = 27;
    private static final int CLS_MON_ALM = 21;
    private static final int CLS_TUE_ALM = 22;
    private static final int CLS_WED_ALM = 23;
    private static final int CLS_THU_ALM = 24;
    private static final int CLS_FRI_ALM = 25;
    private static final int CLS_SAT_ALM = 26;

    private static final int MON_SUN_ALM = 17;
    private static final int MON_MON_ALM = 11;
    private static final int MON_TUE_ALM = 12;
    private static final int MON_WED_ALM = 13;
    private static final int MON_THU_ALM = 14;
    private static final int MON_FRI_ALM = 15;
    private static final int MON_SAT_ALM = 16;

    private void scheduleCloseAlarm(Context context, int dayOfWeek, int requestCode) {
        PendingIntent broadcastIntent = buildClosePendingIntent(context, requestCode);
        // appCloseTime is read as "H:mm". A value with no colon throws
        // ArrayIndexOutOfBoundsException, and non-digits throw NumberFormatException.
        String[] timeInfo = ((String)AppSettings.appCloseTime.get()).split(":");

        int hour = Integer.parseInt(timeInfo[0]);
        int minute = Integer.parseInt(timeInfo[1]);

        Calendar calendar = Calendar.getInstance();
        long time = calendar.getTimeInMillis();
        // Setting DAY_OF_WEEK moves to that day within the calendar's current week, which may lie
        // in the past. Example: now Wednesday 10:00 and target Monday 09:00 give this week's
        // Monday, earlier than now, so seven days are added to reach next Monday.
        calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        // A target less than five seconds ahead also counts as passed, e.g. now 08:59:57 on the
        // same day with a 09:00 target is pushed a week.
        calendar.set(Calendar.SECOND, 0);

        // give 5s margin
        if (calendar.getTimeInMillis() < time + 5000) {
            //  add 7 days
            calendar.add(Calendar.DAY_OF_MONTH, 7);
        }

        // Get the AlarmManager service
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // One-shot exact alarm broadcasting to AlarmReceiver; the following week is set only when
        // scheduleCloseAlarms runs again.
        AlarmManagerCompat.setExact(am, 0, calendar.getTimeInMillis(), broadcastIntent);
    }

    private PendingIntent buildClosePendingIntent(Context context, int requestCode) {
        // Create an Intent to broadcast to the AlarmReceiver
        Intent intent = new Intent("bandi-close");
        // Explicit receiver class plus the "bandi-close" action that onReceive matches.
        intent.setClass(context, AlarmReceiver.class);

        // UPDATE_CURRENT keeps an existing PendingIntent with the same request code and intent,
        // replacing its extras, instead of creating another.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;
        // Create a PendingIntent to be triggered when the alarm goes off
        return PendingIntent.getBroadcast(context, requestCode,
                intent, flags);
    }

    private void cancelCloseAlarm(Context context, int requestCode) {
        // The same request code and intent yield a PendingIntent equal to the scheduled one, which
        // AlarmManager.cancel matches; cancelling the PendingIntent itself then invalidates it.
        PendingIntent intent = buildClosePendingIntent(context, requestCode);

        AlarmManager alarmMgr = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        alarmMgr.cancel(intent);

        intent.cancel();
    }

    private void scheduleOpenAlarm(Context context, int dayOfWeek, int requestCode) {
        PendingIntent broadcastIntent = buildOpenPendingIntent(context, requestCode);
        // Same "H:mm" parsing as the close time, read from appExecuteTime.
        String[] timeInfo = ((String)AppSettings.appExecuteTime.get()).split(":");

        int hour = Integer.parseInt(timeInfo[0]);
        int minute = Integer.parseInt(timeInfo[1]);

        Calendar calendar = Calendar.getInstance();
        long time = calendar.getTimeInMillis();
        // Same week alignment as the close alarm, but a passed target is moved by 7 × 86,400,000 =
        // 604,800,000 ms, which fits in an int, rather than by calendar days.
        calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);

        // give 5s margin
        if (calendar.getTimeInMillis() < time + 5000) {
            //  add 7 days
            calendar.add(Calendar.MILLISECOND, (int)TimeUnit.DAYS.toMillis(7));
        }

        // Get the AlarmManager service
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // Operation and show intent are both the activity PendingIntent, so firing starts
        // BandiIntro without going through AlarmReceiver.
        AlarmManagerCompat.setAlarmClock(am, calendar.getTimeInMillis(), broadcastIntent, broadcastIntent);
    }

    private PendingIntent buildOpenPendingIntent(Context context, int requestCode) {
        Intent launchIntent = new Intent();
        launchIntent.setComponent(new ComponentName(context.getPackageName(), BandiIntro.class.getName()));
        launchIntent.setAction(Intent.ACTION_MAIN);
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        // Immutable, unlike the mutable close broadcast intent.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;

        return PendingIntent.getActivity(context, requestCode, launchIntent, flags);
    }

    private void cancelOpenAlarm(Context context, int requestCode) {
        PendingIntent intent = buildOpenPendingIntent(context, requestCode);

        AlarmManager alarmMgr = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        alarmMgr.cancel(intent);

        intent.cancel();
    }

    public static AlarmScheduler getInstance() {
        return INSTANCE;
    }

    private AlarmScheduler() { }

    public void scheduleOpenAlarms(Context context) {
        // Master switch: when it is off, all seven open alarms are cancelled whatever the per-day
        // settings say.
        boolean appEnabled = AppSettings.appExecute.getBoolean();
        // A day is scheduled only when both switches are on and cancelled otherwise, so each run
        // leaves the alarms matching the current settings.
        if (appEnabled && AppSettings.appExecuteMonday.getBoolean()) {
            scheduleOpenAlarm(context, Calendar.MONDAY, MON_MON_ALM);
        } else {
            cancelOpenAlarm(context, MON_MON_ALM);
        }

        if (appEnabled && AppSettings.appExecuteTuesday.getBoolean()) {
            scheduleOpenAlarm(context, Calendar.TUESDAY, MON_TUE_ALM);
        } else {
            cancelOpenAlarm(context, MON_TUE_ALM);
        }

        if (appEnabled && AppSettings.appExecuteWednesday.getBoolean()) {
            scheduleOpenAlarm(context, Calendar.WEDNESDAY, MON_WED_ALM);
        } else {
            cancelOpenAlarm(context, MON_WED_ALM);
        }

        if (appEnabled && AppSettings.appExecuteThursday.getBoolean()) {
            scheduleOpenAlarm(context, Calendar.THURSDAY, MON_THU_ALM);
        } else {
            cancelOpenAlarm(context, MON_THU_ALM);
        }

        if (appEnabled && AppSettings.appExecuteFriday.getBoolean()) {
            scheduleOpenAlarm(context, Calendar.FRIDAY, MON_FRI_ALM);
        } else {
            cancelOpenAlarm(context, MON_FRI_ALM);
        }

        if (appEnabled && AppSettings.appExecuteSaturday.getBoolean()) {
            scheduleOpenAlarm(context, Calendar.SATURDAY, MON_SAT_ALM);
        } else {
            cancelOpenAlarm(context, MON_SAT_ALM);
        }

        if (appEnabled && AppSettings.appExecuteSunday.getBoolean()) {
            scheduleOpenAlarm(context, Calendar.SUNDAY, MON_SUN_ALM);
        } else {
            cancelOpenAlarm(context, MON_SUN_ALM);
        }
    }

    public void scheduleCloseAlarms(Context context) {
        // Same pattern as scheduleOpenAlarms, driven by appClose and the per-day close settings.
        boolean appEnabled = AppSettings.appClose.getBoolean();
        if (appEnabled && AppSettings.appCloseMonday.getBoolean()) {
            scheduleCloseAlarm(context, Calendar.MONDAY, CLS_MON_ALM);
        } else {
            cancelCloseAlarm(context, CLS_MON_ALM);
        }

        if (appEnabled && AppSettings.appCloseTuesday.getBoolean()) {
            scheduleCloseAlarm(context, Calendar.TUESDAY, CLS_TUE_ALM);
        } else {
            cancelCloseAlarm(context, CLS_TUE_ALM);
        }

        if (appEnabled && AppSettings.appCloseWednesday.getBoolean()) {
            scheduleCloseAlarm(context, Calendar.WEDNESDAY, CLS_WED_ALM);
        } else {
            cancelCloseAlarm(context, CLS_WED_ALM);
        }

        if (appEnabled && AppSettings.appCloseThursday.getBoolean()) {
            scheduleCloseAlarm(context, Calendar.THURSDAY, CLS_THU_ALM);
        } else {
            cancelCloseAlarm(context, CLS_THU_ALM);
        }

        if (appEnabled && AppSettings.appCloseFriday.getBoolean()) {
            scheduleCloseAlarm(context, Calendar.FRIDAY, CLS_FRI_ALM);
        } else {
            cancelCloseAlarm(context, CLS_FRI_ALM);
        }

        if (appEnabled && AppSettings.appCloseSaturday.getBoolean()) {
            scheduleCloseAlarm(context, Calendar.SATURDAY, CLS_SAT_ALM);
        } else {
            cancelCloseAlarm(context, CLS_SAT_ALM);
        }

        if (appEnabled && AppSettings.appCloseSunday.getBoolean()) {
            scheduleCloseAlarm(context, Calendar.SUNDAY, CLS_SUN_ALM);
        } else {
            cancelCloseAlarm(context, CLS_SUN_ALM);
        }
    }
}
