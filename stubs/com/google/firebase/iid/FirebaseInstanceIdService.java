// Stand-in for Firebase's FirebaseInstanceIdService: a plain Service whose onTokenRefresh the
// subclass overrides; nothing refreshes tokens here.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Never called here; Firebase calls it when the token changes.
     */
    public void onTokenRefresh() {
    }
}
