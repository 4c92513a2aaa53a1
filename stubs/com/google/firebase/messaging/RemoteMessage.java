// Stand-in for Firebase Cloud Messaging's RemoteMessage: a plain message read from a Bundle.
// Extras "notification.title" and "notification.body" make the notification part, "sentTime"
// (long) the sent time; every other string extra is a data entry.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    public static final String TITLE = "notification.title";
    public static final String BODY = "notification.body";
    public static final String SENT_TIME = "sentTime";

    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle != null ? bundle : new Bundle();
    }

    public Notification getNotification() {
        if (!bundle.containsKey(TITLE) && !bundle.containsKey(BODY)) {
            return null;
        }
        return new Notification(bundle.getString(TITLE), bundle.getString(BODY));
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // Keys Firebase reserves, such as those starting with google., are kept here.
            if (!key.equals(TITLE) && !key.equals(BODY) && value instanceof String) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    public long getSentTime() {
        return bundle.getLong(SENT_TIME, 0L);
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
