// Stand-in for Firebase Cloud Messaging's FirebaseMessaging: a plain replacement whose getToken
// completes at once with this install's stand-in token (see FirebaseInstanceId).
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        // Firebase itself may fetch the token from its servers before completing.
        return Task.forResult(FirebaseInstanceId.getInstance().getToken());
    }
}
