/*
 * Handles the scheduled alarm broadcasts and device boot. For any non-empty action it takes a
 * partial wake lock and then dispatches on the action. "bandi-close" sends a close URI through the
 * injected observer and, a second later, listens on the injected observable for that URI.
 * "bandi-execute" launches BandiIntro, and boot completion reschedules both weekly alarm sets
 * through AlarmScheduler.
 */
package kr.obdafen.bandi.alarm;

import io.reactivex.Observable;
import io.reactivex.Observer;

import applike.AppInitializer;

import common.DefaultInvokeValue;

import app.bridge.BridgeAction;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.text.TextUtils;

import dagger.android.AndroidInjection;

import java.util.Objects;

import javax.inject.Inject;

import kr.obdafen.bandi.BandiIntro;
import kr.obdafen.bandi.base.di.annotation.ObservableQualifier;
import kr.obdafen.bandi.base.di.annotation.ObserverQualifier;
import kr.obdafen.bandi.base.util.TaskScheduler;

public class AlarmReceiver extends BroadcastReceiver {
	@Inject@ObserverQualifier(BridgeAction.invokeUri) Observer invokeUriObserver;
	@Inject@ObservableQualifier(BridgeAction.invokeUri) Observable invokeUriObservable;
    @Override
    public void onReceive(final Context context, Intent intent) {
        String action = intent.getAction();
        // A null or empty action returns here, before any wake lock is taken.
        if (TextUtils.isEmpty(action)) {
            return;
        }
		PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "bandiApp::alarm-receiver");

		//Acquire the lock
		wl.acquire(9500L); /* at most 10s */

        if (TextUtils.equals(action, "bandi-close")) {
            ((AppInitializer)context.getApplicationContext()).runIfInitialized(() -> {
            	handleCloseIntent(context);
            });
        }
        else if (TextUtils.equals(action, "bandi-execute")) {
            Intent launchIntent = new Intent();
            launchIntent.setComponent(new ComponentName(context.getPackageName(), BandiIntro.class.getName()));
            launchIntent.setAction(Intent.ACTION_MAIN);
            // NEW_TASK is needed because a receiver's context is not an activity.
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);

            context.startActivity(launchIntent);
        }
        else if (TextUtils.equals(action, Intent.ACTION_BOOT_COMPLETED)) {
            //  need to reset alarms when device rebooted
            AlarmScheduler.getInstance().scheduleOpenAlarms(context);
            AlarmScheduler.getInstance().scheduleCloseAlarms(context);
        }
    }
    
	private void scheduleAppClose(Uri uri) {
		// Moves to the main thread through TaskScheduler before emitting.
		TaskScheduler.postMain(() -> {
			emitAppCloseEvent();
		});
	}
	
	private void emitAppCloseEvent() {
		  // Sends the empty URI, never the close URI.
		  invokeUriObserver.onNext(DefaultInvokeValue.EMPTY_URI);
	}
	
	private void subscribeInvokeUri(Uri uri) {
		invokeUriObservable
				.filter(Objects.requireNonNull(uri)::equals)
				.subscribe(u -> scheduleAppClose((Uri) u))
		;
	}

	private void handleCloseIntent(final Context context) {
		// Fills both @Inject fields; this has to happen before invokeUriObserver is used below.
		AndroidInjection.inject(this, context);
		Uri uri = Uri.parse("ebsbandi://appclose");
		invokeUriObserver.onNext(uri);

		// The subscription begins 1000 ms after the URI was sent.
		TaskScheduler.postDelayed(() -> {
			subscribeInvokeUri(uri);
		}, 1000L);
	}
}
