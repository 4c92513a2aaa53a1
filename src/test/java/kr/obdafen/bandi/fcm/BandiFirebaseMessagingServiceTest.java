package kr.obdafen.bandi.fcm;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;

import app.settings.AppSettings;
import kr.obdafen.bandi.BandiIntro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A push message becomes a notification that opens the intro screen, and is dropped while no
 * user is stored.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BandiFirebaseMessagingServiceTest {
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppSettings.init(app);
        notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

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

        service.handleIntent(push("New programme", "Starts at nine", "ebsbandi://main"));

        assertEquals(1, notifications.size());
        Notification shown = notifications.getNotification(3);
        assertEquals("New programme", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Starts at nine", shown.extras.getString(Notification.EXTRA_TEXT));
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(BandiIntro.class.getName(), open.getComponent().getClassName());
        assertEquals("ebsbandi://main", open.getDataString());
    }

    @Test
    public void aMessageWithoutAStoredUserIsDropped() {
        AppSettings.userId.set("");
        BandiFirebaseMessagingService service = Robolectric.setupService(BandiFirebaseMessagingService.class);

        service.handleIntent(push("New programme", "Starts at nine", ""));

        assertTrue(notifications.getAllNotifications().isEmpty());
    }
}
