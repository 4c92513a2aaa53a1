/*
 * Turns incoming Firebase Cloud Messaging pushes into either an in-app dialog or a system
 * notification. handleIntent drops every message while no user id is stored. onMessageReceived
 * requires a notification block with a body before it calls showNotification, and onNewToken
 * forwards refreshed tokens to the server. showNotification is static, so it works with any
 * context, and it picks the tap target from the url entry of the data payload.
 */
package kr.obdafen.bandi.fcm;

import app.settings.AppSettings;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import kr.obdafen.bandi.BandiApplication;
import kr.obdafen.bandi.BandiIntro;
import kr.obdafen.bandi.R;


public class BandiFirebaseMessagingService extends FirebaseMessagingService {

    // logging is disabled
    private static void log(String msg) {
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void handleIntent(Intent intent) {
        // This check runs before super, so with a null or empty user id the message is discarded
        // and onMessageReceived is never reached.
        String userId = AppSettings.userId.get();
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        super.handleIntent(intent);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage == null) {
            log("no message");
            return;
        }

        RemoteMessage.Notification remoteNotification = remoteMessage.getNotification();
        if (remoteNotification == null) {
            log("no notification");
            return;
        }

        String remoteTitle = remoteNotification.getTitle();
        String remoteBody = remoteNotification.getBody();
        // A null title is allowed through; only a missing body stops here.
        if (remoteBody == null) {
            log("no remoteBody");
            return;
        }

        Object manager = getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            log("no manager");
            return;
        }

        // The sent time is passed on because showNotification derives the notification id from it.
        showNotification(this, remoteTitle, remoteBody, remoteMessage.getData(), remoteMessage.getSentTime());
    }

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        BandiFirebaseInstanceIdService.sendTokenToServer(getApplicationContext(), token);
    }

    public static void showNotification(@NonNull Context context,
                                        String remoteTitle,
                                        String remoteBody,
                                        Map<String, String> data,
                                        long ms) {
        Object service = context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationManager notificationManager = (NotificationManager)service;
        if (notificationManager == null) {
            log("no manager");
            return;
        }

        String dataUrl;
        // dataUrl is assigned inside the condition. A null map, a missing key and an empty value
        // all leave it as the empty string, so later checks never meet null.
        if (data == null || TextUtils.isEmpty(dataUrl = data.get("url"))) {
            dataUrl = "";
        }

        Context applicationContext = context.getApplicationContext();
        if (applicationContext instanceof BandiApplication) {
            BandiApplication bandiApplication = (BandiApplication)applicationContext;
            // When the start-activity count is above zero, the push goes to the app as dialog data
            // and no notification is posted. Title and body are joined, so "News" and "Hi" give
            // "Newsmsg:Hi", and a null title gives "nullmsg:Hi".
            if (bandiApplication.getBandiStartActivityCount() > 0) {
                bandiApplication.setPushDialogData(remoteTitle + "msg:" + remoteBody, dataUrl);
                return;
            }
        }

        Intent openPushOnCommand = new Intent();
        if (!TextUtils.isEmpty(dataUrl)) {
            openPushOnCommand.addCategory(Intent.CATEGORY_DEFAULT);
            openPushOnCommand.setAction(Intent.ACTION_VIEW);
            openPushOnCommand.setData(Uri.parse(dataUrl));
        }
        // https links are opened as is; everything else goes through the intro screen
        if (TextUtils.isEmpty(dataUrl) || !dataUrl.startsWith("https://")) {
            // The explicit component routes the intent to the intro activity. It carries the VIEW
            // action and uri when a non-https url was set, and nothing extra when the url is
            // empty.
            Class<BandiIntro> clazz = BandiIntro.class;
            ComponentName componentName = new ComponentName(context.getPackageName(), clazz.getName());
            openPushOnCommand.setComponent(componentName);
        }

        // The cast applies before the shift: the low 32 bits of the sent time are shifted right
        // unsigned, so the id is never negative. For example, 5 gives 2, and low bits of all ones
        // (int -1) give 2147483647. The id serves as both request code and notification id, so a
        // later push with the same id replaces the earlier notification.
        int notificationId = (int) ms >>> 1;
        PendingIntent contentIntent = PendingIntent.getActivity(context, notificationId, openPushOnCommand, PendingIntent.FLAG_IMMUTABLE);

        // On Android 8 and later the notification shows only if this channel id is registered with
        // the system. Auto-cancel removes the notification once it is tapped.
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, "CHANNEL_LOW_IMPORTANCE")
                        .setContentTitle(remoteTitle)
                        .setContentText(remoteBody)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(remoteBody))
                        .setSmallIcon(R.drawable.ebsnow)
                        .setContentIntent(contentIntent)
                        .setAutoCancel(true)
                        .setTicker(remoteTitle);

        notificationManager.notify(notificationId, builder.build());
    }
}
