package invoke;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.bridge.BridgeAction;

import dagger.android.AndroidInjection;

import io.reactivex.Observer;

import javax.inject.Inject;

import kr.obdafen.bandi.base.di.annotation.LaunchActivityClassName;
import kr.obdafen.bandi.base.di.annotation.ObserverQualifier;

/**
 * Trampoline for a URI handed to the app (a link from a notification or another app): publishes
 * it on the invokeUri bus, brings up the launch activity and closes.
 */
public class InvokeUriActivity extends Activity {

    @Inject
    @LaunchActivityClassName
    public String launchActivityClassName;

    @Inject
    @ObserverQualifier(BridgeAction.invokeUri)
    public Observer invokeUriObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the fields below are set when they are read.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // A launch with no intent or no data still opens the launch activity.
        Uri uri = getIntent() == null ? null : getIntent().getData();
        if (uri != null) {
            // The URI is published before the launch activity is started.
            invokeUriObserver.onNext(uri);
        }
        Intent launch = new Intent();
        launch.setClassName(this, launchActivityClassName);
        // With SINGLE_TOP, a launch activity already on top is reused instead of stacking another.
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(launch);
        // This activity shows nothing, so it finishes at once.
        finish();
    }
}
