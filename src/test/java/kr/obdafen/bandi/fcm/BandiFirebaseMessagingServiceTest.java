/*
 * Drives BandiFirebaseMessagingService through handleIntent with a hand-built MESSAGING_EVENT
 * intent and checks where the message ends up: as a posted notification, as nothing, or as a
 * dialog on a running MainActivity. A fourth test checks that onNewToken stores the token in
 * AppSettings. setUp initialises AppSettings before any test reads or writes a setting, and keeps
 * a shadow of the notification manager so that posted notifications can be counted. tearDown ends
 * whatever MainLaunch started, so the dialog test leaves no activity behind.
 */
package kr.obdafen.bandi.fcm;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;

import android.app.Dialog;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import app.settings.AppSettings;
import kr.obdafen.bandi.BandiApplication;
import kr.obdafen.bandi.BandiIntro;
import kr.obdafen.bandi.MainLaunch;
import kr.obdafen.bandi.R;
import kr.obdafen.bandi.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A push message becomes a notification that opens the intro screen, or a dialog on the open main
 * screen, and is dropped while no user is stored.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BandiFirebaseMessagingServiceTest {
    /**
     * Shadow of the application's NotificationManager; the assertions read it to see what the
     * service posted.
     */
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Runs first because every test then reads or writes an AppSettings value.
        AppSettings.init(app);
        notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @After
    public void tearDown() {
        // Runs after every test, including the tests that start no activity.
        MainLaunch.end();
    }

    /**
     * Builds the intent the way Firebase delivers a notification message: title and body under the
     * RemoteMessage keys, a sent time, and a custom url extra. The first test expects that url
     * back as the data of the intent that the notification opens.
     */
    private static Intent push(String title, String body, String url) {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT");
        intent.putExtra(RemoteMessage.TITLE, title);
        intent.putExtra(RemoteMessage.BODY, body);
        intent.putExtra(RemoteMessage.SENT_TIME, 6L);
        intent.putExtra("url", url);
        return intent;
    }

    @Test
    public void aMessageForAStoredUserIsShownAndOpensTheIntro() {
        AppSettings.userId.set("tester");
        BandiFirebaseMessagingService service = Robolectric.setupService(BandiFirebaseMessagingService.class);

        // handleIntent is the entry point Firebase itself calls, so the service's own parsing of
        // the extras runs before the message is handled.
        service.handleIntent(push("New programme", "Starts at nine", "ebsbandi://main"));

        assertEquals(1, notifications.size());
        // Looks the notification up by the id the service is expected to post it under.
        Notification shown = notifications.getNotification(3);
        assertEquals("New programme", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Starts at nine", shown.extras.getString(Notification.EXTRA_TEXT));
        // expanded, it shows the body too
        assertEquals("Starts at nine", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_BIG_TEXT)));
        // The pending intent's saved intent shows what a tap would launch: the intro screen,
        // carrying the pushed url as its data.
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(BandiIntro.class.getName(), open.getComponent().getClassName());
        assertEquals("ebsbandi://main", open.getDataString());
    }

    @Test
    public void aMessageWithoutAStoredUserIsDropped() {
        // An empty user id counts as no stored user, so nothing may be posted.
        AppSettings.userId.set("");
        BandiFirebaseMessagingService service = Robolectric.setupService(BandiFirebaseMessagingService.class);

        service.handleIntent(push("New programme", "Starts at nine", ""));

        assertTrue(notifications.getAllNotifications().isEmpty());
    }

    @Test
    @Config(application = BandiApplication.class)
    public void aMessageWhileTheMainScreenIsOpenIsShownAsADialog() throws Exception {
        // The main screen is started before the push, so the service finds it open and shows a
        // dialog instead of a notification.
        MainActivity main = MainLaunch.start();
        AppSettings.userId.set("tester");
        // Keeps the walkthrough out of the way, so that ShadowDialog.getLatestDialog below returns
        // the push's dialog.
        AppSettings.showWalkThrough.set(false);
        BandiFirebaseMessagingService service = Robolectric.setupService(BandiFirebaseMessagingService.class);

        service.handleIntent(push("New programme", "Starts at nine", "ebsbandi://main?mngSno=7"));
        // The condition is never true, so this waits out the full 500 ms and gives the dialog time
        // to appear.
        MainLaunch.run(main, 500, () -> false);

        assertTrue(notifications.getAllNotifications().isEmpty());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Searches the dialog's whole view tree, so the check does not depend on the dialog's
        // layout ids.
        assertNotNull(findText(dialog.getWindow().getDecorView(), "New programme"));
        assertNotNull(findText(dialog.getWindow().getDecorView(), "Starts at nine"));
    }

    @Test
    public void aNewTokenIsStoredForThePushSettings() {
        BandiFirebaseMessagingService service = Robolectric.setupService(BandiFirebaseMessagingService.class);

        // The token is built at run time; the assertion checks for the exact string passed in,
        // token-42.
        service.onNewToken("token-" + 42);

        assertEquals("token-42", AppSettings.pushToken.get());
    }

    /**
     * Depth-first search for the first TextView whose text equals text, returning null when none
     * does. contentEquals compares CharSequence content, so styled text matches too.
     */
    private static android.view.View findText(android.view.View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = findText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
