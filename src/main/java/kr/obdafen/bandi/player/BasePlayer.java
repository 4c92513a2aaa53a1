/*
 * Serves as the shared base for the app's players. It keeps one PlaybackInfo model, stamps it with
 * the current source and player type, and pushes snapshots to an injected player-data observer;
 * BLE and video-render events go to their own observers. A self-rescheduling progress task on the
 * main scheduler reports position at a set interval, ends playback past the end position and keeps
 * it inside an optional A-B range. Audio focus is requested and released here, with separate paths
 * before and from API 26, and focus changes pause, stop or resume the player. An error with its
 * blocking flag set silences the guarded emit methods until clearSource resets it.
 */
package kr.obdafen.bandi.player;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import app.bridge.BridgeAction;

import baseobject.BaseObject;
import base.EventBus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import kr.obdafen.bandi.base.di.annotation.ObservableQualifier;
import kr.obdafen.bandi.base.util.TaskScheduler;
import kr.obdafen.bandi.player.di.annotation.PlayerObserverQualifier;

import y4.PlayerObserverType;

import playback.PlaybackInfo;
import playback.PlaybackState;
import playback.PlayerError;

import io.reactivex.Observable;
import io.reactivex.Observer;

import common.DisposableHelper;
import common.DisposableOwner;

public abstract class BasePlayer implements PlaybackController, BaseObject, DisposableOwner {

    @ObservableQualifier(BridgeAction.noisy)
    @Inject
    Observable noisyObservable;
    @PlayerObserverQualifier(PlayerObserverType.playerData)
    @Inject
    Observer playerDataObserver;
    @PlayerObserverQualifier(PlayerObserverType.playerBleEvent)
    @Inject
    Observer playerBleObserver;
    @PlayerObserverQualifier(PlayerObserverType.playerVideoState)
    @Inject
    Observer playerVideoStateObserver;
    /**
     * Exposed through getDisposables as the store for this owner's subscriptions.
     */
    protected final CompositeDisposable subscriptions = new CompositeDisposable();
    private final Context context;
    private final AudioManager audioManager;
    private final Runnable progressTask;
    private final Runnable notifyRunnable;
    private String title;
    private String source;
    /**
     * Holds a listener before API 26 and an AudioFocusRequest from API 26 on, so abandonAudioFocus
     * can release whichever one was used.
     */
    private Object focusRequest;
    private int progressIntervalMs;
    /**
     * Start of the last reported interval, in ms; kept at minus one interval so the first
     * not-playing tick reports at once.
     */
    private int lastReportedPosition;
    /**
     * Set when focus was granted late or lost briefly while prepared; the next focus gain then
     * calls prepare.
     */
    private boolean resumeOnFocusGain;
    protected final PlaybackInfo playbackInfo;

    public BasePlayer(Context context) {
        this.progressTask = () -> onProgressTick();
        this.progressIntervalMs = 1000;
        // With an interval of 1000 and a position of 0, the delta is exactly 1000, which is not
        // below the interval, so the first tick reports.
        this.lastReportedPosition = -1000;
        this.notifyRunnable = () -> postEmitPlayerData();
        // The runnable handed to PlaybackInfo posts emitPlayerData to the main thread instead of
        // emitting on the calling thread.
        this.playbackInfo = new PlaybackInfo(notifyRunnable);
        this.title = "";
        this.source = "";

        this.context = context;
        EventBus.register(this);

        // Any value on the noisy stream, true or false, pauses a prepared player.
        subscribe(noisyObservable.subscribe(aBoolean -> pauseIfPlaying((Boolean) aBoolean)));

        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    private void pauseIfPlaying(Boolean aBoolean) {
        if (isPrepared()) {
            pause();
        }
    }

    @Override
    public Context getContext() {
        return context;
    }


    protected void onProgressTick() {
        // Removes any queued tick first, so at most one stays scheduled however this method was
        // reached.
        TaskScheduler.cancelMain(progressTask);

        // An unprepared player stops the loop; nothing is rescheduled until something calls this
        // again.
        if (!isPrepared()) return;
        if (isPlaying()) {
            // While playing, ticks come every second and only stamp and emit; position, duration,
            // end and range are handled in the other branch.
            TaskScheduler.postDelayed2(progressTask, 1000);
            emitSourceAndStateChecked();
        } else {
            final int position = getCurrentPosition();
            int delta = Math.abs(lastReportedPosition - position);
            // Example with an interval of 1000: last 2000 and position 2500 give a delta of 500,
            // so the tick retries in 10 ms without emitting.
            if (delta < progressIntervalMs) {
                TaskScheduler.postDelayed2(progressTask, 10);
            } else {
                // Round down to the interval and schedule the next tick just past the next boundary
                lastReportedPosition = (position / progressIntervalMs) * progressIntervalMs;
                // Continuing: position 3040 sets last to 3000 and next to 10 + (1000 - 40) = 970
                // ms, landing just past 4000. An interval of zero makes these divisions throw.
                int next = 10 + (progressIntervalMs - (position % progressIntervalMs));

                TaskScheduler.postDelayed2(progressTask, next);

                playbackInfo.position = position;
                playbackInfo.duration = getDuration();

                emitSourceAndStateChecked();

                // Past the end, the loop stops, the state becomes END, and it is emitted unless a
                // blocking error is set.
                if (position > playbackInfo.endPosition) {
                    TaskScheduler.cancelMain(progressTask);
                    playbackInfo.state = PlaybackState.END;
                    emitStateUnlessBlocked();
                } else if (playbackInfo.hasSeekRange) {
                    // Keep playback inside the seek range
                    int s = playbackInfo.seekStart;
                    int e = playbackInfo.seekEnd;
                    if (s <= position && position <= e)
                        return;
                    // A position outside [seekStart, seekEnd], including one before the start,
                    // jumps back to seekStart.
                    seekTo(s);
                }
            }
        }
    }

    public void setSeekInterval(int interval) {
        // Also moves the last position back by one interval, so the next not-playing tick reports
        // at once.
        progressIntervalMs = interval;
        lastReportedPosition = -interval;
    }

    protected void cancelProgressTask() {
        TaskScheduler.cancelMain(progressTask);
    }

    protected void emitBleEvent(PlaybackState state) {
        if (isBlocked())
            return;
        // Sends the bare state rather than a snapshot, and only while no blocking error is set.
        playerBleObserver.onNext(state);
    }

    @Override
    public PlaybackInfo getPlaybackState() {
        return playbackInfo;
    }

    private void emitPlayerData() {
        // Observers receive playbackInfo.snapshot() rather than the live model.
        playerDataObserver.onNext(playbackInfo.snapshot());
    }

    /**
     * This method, emitSourceAndStateNoCheck and emitSourceAndStateRefresh do the same work and
     * ignore a blocking error.
     */
    protected void emitSourceAndState() {
        playbackInfo.url = source;
        playbackInfo.playerType = getType();
        emitPlayerData();

    }

    protected void emitStateUnlessBlocked() {
        if (isBlocked())
            return;

        emitPlayerData();
    }

    protected void emitState() {
        emitPlayerData();
    }

    protected void emitSourceAndStateNoCheck() {
        playbackInfo.url = source;
        playbackInfo.playerType = getType();
        emitPlayerData();
    }

    protected void emitSourceAndStateRefresh() {
        playbackInfo.url = source;
        playbackInfo.playerType = getType();
        emitPlayerData();
    }

    /**
     * This method and emitSourceAndStateChecked behave the same, stamping and emitting only when
     * no blocking error is set.
     */
    protected void emitSourceAndStateIfAllowed() {
        if (isBlocked())
            return;

        playbackInfo.url = source;
        playbackInfo.playerType = getType();

        emitPlayerData();
    }

    protected void emitSourceAndStateChecked() {
        if (isBlocked())
            return;

        playbackInfo.url = source;
        playbackInfo.playerType = getType();

        emitPlayerData();
    }

    private void postEmitPlayerData() {
        TaskScheduler.postMain(this::emitPlayerData);
    }

    protected void emitFirstRender() {
        // Render events skip the blocking check and go to the video-state observer.
        PlayerRenderInfo renderInfo = PlayerRenderInfo.newBuilder().setEvent(PlayerRenderInfo.RenderEvent.FIRST_RENDER).build();
        playerVideoStateObserver.onNext(renderInfo);
    }

    protected void emitResize(int width, int height) {
        PlayerRenderInfo renderInfo = PlayerRenderInfo.newBuilder().setEvent(PlayerRenderInfo.RenderEvent.RESIZE).setWidth(width).setHeight(height).build();
        playerVideoStateObserver.onNext(renderInfo);
    }


    public void subscribe(Disposable subscription) {
        DisposableHelper.attach(this, subscription);
    }

    public void unsubscribe() {
        DisposableHelper.dispose(this);
    }

    public boolean isBlocked() {
        return playbackInfo.error.blocking;
    }

    @Override
    public CompositeDisposable getDisposables() {
        return subscriptions;
    }

    protected boolean requestAudioFocus() {
        // Any earlier request is released first, so only one focus request is held at a time.
        if (focusRequest != null)
            abandonAudioFocus();

        // Cleared so that a gain from an earlier request does not trigger a resume.
        resumeOnFocusGain = false;

        AudioManager.OnAudioFocusChangeListener listener = focusChange -> onAudioFocusChange(focusChange);

        if (Build.VERSION.SDK_INT >= 26) {
            return requestAudioFocusV26(listener);
        } else {
            // On this path the listener itself is kept as the request, so abandonAudioFocus can
            // hand the same object back.
            int result = audioManager.requestAudioFocus(listener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            focusRequest = listener;
            return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }
    }

    private boolean requestAudioFocusV26(AudioManager.OnAudioFocusChangeListener listener) {
        final AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();

        AudioFocusRequest afr = AudioFocusRequests.createFocusRequestBuilder(AudioManager.AUDIOFOCUS_GAIN).setAudioAttributes(audioAttributes).setOnAudioFocusChangeListener(listener).setAcceptsDelayedFocusGain(true).build();

        int focusRequestStatus = audioManager.requestAudioFocus(afr);

        focusRequest = afr;
        // A delayed grant returns false to the caller but arms the resume flag, so the later
        // AUDIOFOCUS_GAIN calls prepare.
        resumeOnFocusGain = focusRequestStatus == AudioManager.AUDIOFOCUS_REQUEST_DELAYED;

        return focusRequestStatus == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }



    private void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                if (resumeOnFocusGain) {
                    resumeOnFocusGain = false;
                    // Resumes through prepare, and only once, because the flag is cleared first.
                    prepare();
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                resumeOnFocusGain = false;
                // A permanent loss stops playback and drops the request, so no later gain reaches
                // this listener.
                stop();
                abandonAudioFocus();
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                // Resume is armed only if the player was prepared before the pause.
                boolean playing = isPrepared();
                pause();
                resumeOnFocusGain = playing;
                break;
        }
    }

    protected void abandonAudioFocus() {
        if (Build.VERSION.SDK_INT >= 26) {
            abandonAudioFocusRequest();
        } else {
            // The type check means an AudioFocusRequest left in the field is ignored on this path.
            if (focusRequest instanceof AudioManager.OnAudioFocusChangeListener) {
                audioManager.abandonAudioFocus((AudioManager.OnAudioFocusChangeListener) focusRequest);
            }
            focusRequest = null;
        }
    }

    private void abandonAudioFocusRequest() {
        if (focusRequest instanceof AudioFocusRequest)
            audioManager.abandonAudioFocusRequest((AudioFocusRequest) focusRequest);

        focusRequest = null;
    }

    public void reportError(PlayerError error) {
        // Only records the error; the caller must emit for observers to see the ERROR state.
        playbackInfo.errorTime = System.currentTimeMillis();
        playbackInfo.state = PlaybackState.ERROR;
        playbackInfo.error = error;
    }

    @Override
    public void release() {
        abandonAudioFocus();
        unsubscribe();
    }

    /**
     * Audio only (no video view) unless a video player says otherwise.
     */
    @Override
    public boolean isStreamable() {
        return true;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSource() {
        return source;
    }

    @Override
    public void setSource(String source) {
        // Only stored here; it reaches PlaybackInfo.url at the next source-stamping emit.
        this.source = source;
    }

    @Override
    public void clearSource() {
        // Resetting to SUCCESS lifts any blocking error, so the guarded emits resume.
        playbackInfo.error = PlayerError.SUCCESS;
    }

    @Override
    public void setUrl(String url) {
        this.title = url;
    }

    /**
     * The A-B repeat range that onProgressTick keeps playback inside.
     */
    @Override
    public void setRangeEnabled(boolean enabled) {
        // Checked only in the not-playing branch of onProgressTick, which compares the position
        // against seekStart and seekEnd.
        playbackInfo.hasSeekRange = enabled;
    }

    @Override
    public void setRangeStart(int millis) {
        playbackInfo.seekStart = millis;
    }

    @Override
    public void setRangeEnd(int millis) {
        playbackInfo.seekEnd = millis;
    }
}
