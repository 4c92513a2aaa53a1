/*
 * Tracks a backend logging session and sends screen views both to a Google Analytics tracker and
 * to the repository's event log. start issues one app-launch request per cycle. A successful
 * result's id is stored in userId, pushed into the session subject and saved to AppSettings, and
 * then the UI callback runs. sendEventLog reports the screen to the tracker at once and queues a
 * repository event until the subject holds a non-empty id. stop ends the cycle, cancels pending
 * work and reports the session end.
 */
package kr.obdafen.bandi.analytics;

import baseobject.BaseObject;
import base.EventBus;

import common.DefaultInvokeValue;

import app.settings.AppSettings;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder;
import com.google.android.gms.analytics.Tracker;

import f4.SessionInfo;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import kr.obdafen.bandi.R;
import kr.obdafen.bandi.base.util.TaskScheduler;
import kr.obdafen.bandi.core.BandiRepository;

public class AnalyticsService implements BaseObject {
    private final Context context;
    @Inject
    BandiRepository coreService;
    @Inject
    GoogleAnalytics ga;
    private io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * True between start and stop; handleResult records a session id only while it is set.
     */
    private boolean active;
    /**
     * Set when a launch request goes out and left set after success, so later start calls skip the
     * request; cleared by handleError and stop.
     */
    private AtomicBoolean subscribing = new AtomicBoolean(false);
    /**
     * Current session id; the empty string means no session, and stop checks for that before
     * reporting a session end.
     */
    private String userId = "";
    /**
     * Replays its latest id to each new subscriber, so events sent after the id is known go out at
     * once and earlier ones wait.
     */
    private io.reactivex.subjects.BehaviorSubject<String> session;
    private final Tracker tracker;

    /**
     * The UI callback runs even when the id is not recorded, so the UI always refreshes once the
     * request finishes.
     */
    private void handleResult(Runnable stream, SessionInfo value) {
        if (active) {
            userId = value.logSno;
            session.onNext(userId);
            AppSettings.logSno.setValue(userId);
        }
        stream.run();
    }

    /**
     * Clearing subscribing lets the next start retry the launch request; no id is recorded, but
     * the UI callback still runs.
     */
    private void handleError(Runnable stream, Throwable e) {
        subscribing.set(false);
        stream.run();
    }

    private void sendScreenView(String eventData) {
        tracker.setScreenName(eventData);
        tracker.send(new ScreenViewBuilder().build());
    }

    private static boolean isNotEmpty(String value) {
        return !TextUtils.isEmpty(value);
    }

    /**
     * Fire-and-forget: failures go to the default error consumer, and the subscription sits in
     * disposables, so stop cancels it if it is still pending.
     */
    private void requestEvent(String eventId, String eventData) {
        disposables.add(coreService.logOldEvent(eventId, eventData)
                .subscribe(DefaultInvokeValue.EMPTY_ACTION, DefaultInvokeValue.errorConsumer()));
    }

    /**
     * Pending launch and event requests are cancelled first; the session-end request is not added
     * to disposables, so later dispose calls cannot cancel it.
     */
    public void stop() {
        active = false;
        subscribing.set(false);
        disposables.dispose();
        if (!TextUtils.isEmpty(userId)) {
            coreService.logOldSession(userId)
                    .subscribe(DefaultInvokeValue.EMPTY_ACTION, DefaultInvokeValue.errorConsumer());
            userId = "";
            AppSettings.logSno.setValue(userId);
        }
    }

    public void start(Runnable updateUI) {
        active = true;
        // Only the first start after creation, stop or error issues the launch request; later
        // calls just refresh the UI.
        if (!subscribing.getAndSet(true)) {
            // A disposed CompositeDisposable disposes anything added later, so after stop a fresh
            // container is needed before subscribing.
            disposables.dispose();
            disposables = new io.reactivex.disposables.CompositeDisposable();
            disposables.add(coreService.logAppLaunch()
                    .subscribe(value -> handleResult(updateUI, (SessionInfo) value), e -> handleError(updateUI, (Throwable) e)));
        } else {
            updateUI.run();
        }
    }

    /**
     * The tracker screen view does not wait for the session; only the repository event does.
     */
    public void sendEventLog(String eventData) {
        logging.Logger2.d("Bandi:EventLog sendEventLog : %s", eventData);
        TaskScheduler.executeBackground(() -> sendScreenView(eventData));
        // Waits for the first non-empty session id before sending the event
        disposables.add(session.filter(AnalyticsService::isNotEmpty)
                .firstElement()
                .subscribe(userId -> requestEvent(eventData, userId)));
    }

    /**
     * Null or empty screen names are ignored; anything else is logged and sent.
     */
    public void startScreen(String eventData) {
        if (TextUtils.isEmpty(eventData)) {
            return;
        }

        logging.Logger2.d("Bandi:EventLog StartScreenEx : %s", eventData);
        sendEventLog(eventData);
    }

    /**
     * Only logs the screen name; nothing goes to the tracker or the repository.
     */
    public void stopScreen(String eventData) {
        if (TextUtils.isEmpty(eventData)) {
            return;
        }

        logging.Logger2.d("Bandi:EventLog StopScreenEx : %s", eventData);
    }

    /**
     * EventBus.register injects the fields at once, so ga is already set when the tracker is
     * created.
     */
    public AnalyticsService(Context context) {
        // Keeps the application context so the service does not hold a shorter-lived context such
        // as an activity.
        this.context = context.getApplicationContext();
        disposables = new io.reactivex.disposables.CompositeDisposable();
        EventBus.register(this);
        tracker = ga.newTracker(context.getString(R.string.google_analytics_tracking_id));
        // Automatic activity, exception and advertising-id collection are off, so the tracker only
        // sends what sendScreenView sends.
        tracker.enableAutoActivityTracking(false);
        tracker.enableExceptionReporting(false);
        tracker.enableAdvertisingIdCollection(false);
        // Starts out holding the empty userId, which the filter in sendEventLog skips, so early
        // events wait for a real id.
        session = io.reactivex.subjects.BehaviorSubject.createDefault(userId);
    }

    @Override
    public Context getContext() {
        return context;
    }
}
