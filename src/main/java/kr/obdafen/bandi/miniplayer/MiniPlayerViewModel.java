/*
 * Runs the mini player: it turns a queue of media items into play, ready, pause, resume and stop
 * commands sent through PlayerUtils, mirrors the player's events into bindable fields for the
 * layout, and reports bookmarks and listened time. setPlaylist, play and playSingle fill playItems
 * and go through playIndex to startPlayback, which checks the network per content type and, for
 * AOD, fetches play info that may put an ad before the lecture. resetState makes the subscriptions
 * whose handlers advance the queue, retry after errors and restore seeks, so it must run before
 * player events are handled. Weakly held LayoutAction listeners get show, hide, network and retry
 * notices.
 */
package kr.obdafen.bandi.miniplayer;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import aod.PlayInfo;

import app.binding.adapters.ObservableString;
import app.binding.adapters.RunnableCallback;
import app.binding.adapters.RunnableChangeCallback;

import common.DefaultInvokeValue;
import common.DisposableHelper;
import common.DisposableOwner;
import common.TimePref;

import baseobject.BaseObject;
import base.EventBus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import model.DownloadItem;

import app.bridge.BridgeAction;

import functional.PlaySnapshot;

import io.reactivex.functions.Consumer;

import logging.AppLog;

import media.MediaItem;

import network.NetworkStatus;
import playback.PlaybackInfo;
import playback.PlaybackState;
import playback.PlayerError;
import playback.PlayerType;

import y4.PlayerObserverType;

import io.reactivex.Maybe;

import result.AodResult;
import result.BroadcastResult;
import result.LectureResult;
import result.PlayUrlResult;

import program.BookListResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;

import script.ScriptResult;

import app.settings.AppSettings;

import stream.BoardPageStream;

import app.webview.WebViewBinding;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Provider;

import kr.obdafen.bandi.BaseViewModel;
import kr.obdafen.bandi.base.di.annotation.Logger;
import kr.obdafen.bandi.base.di.annotation.ObservableQualifier;
import kr.obdafen.bandi.base.util.TaskScheduler;
import kr.obdafen.bandi.base.util.ToastUtils;
import kr.obdafen.bandi.broadcast.BroadcastViewModel;
import kr.obdafen.bandi.core.BandiRepository;
import kr.obdafen.bandi.core.data.channelList.EbsList;
import kr.obdafen.bandi.core.data.channelList.EtcGrpList;
import kr.obdafen.bandi.core.data.channelList.EtcList;
import kr.obdafen.bandi.core.hybrid.HybridInterface;
import kr.obdafen.bandi.main.MainActivity;
import kr.obdafen.bandi.persistence.db.AppDatabase;
import kr.obdafen.bandi.player.PlaybackController;
import kr.obdafen.bandi.player.PlayerHolder;
import kr.obdafen.bandi.player.PlayerTimeInfo;
import kr.obdafen.bandi.player.PlayerUtils;
import kr.obdafen.bandi.player.di.annotation.PlayerObservableQualifier;
import kr.obdafen.bandi.userinfo.UserInfoViewModel;

import kr.obdafen.bandi.R;
/**
 * Bindable fields notify their callbacks on every set, so callbacks wired in the constructor and
 * resetState run as a side effect of assignments elsewhere in the class; setting mediaType, for
 * example, re-runs applyControlState, and changing playItems or currentIndex recomputes
 * hasPrevItem and hasNextItem.
 */
public class MiniPlayerViewModel extends BaseViewModel implements BaseObject, DisposableOwner {

    /**
     * Order in which cycleSpeed steps: upward from 1.0 to 2.0, then on to the slower 0.5 and 0.8
     * before wrapping back to 1.0. speedIndex points into this array, and setPlaylist restores
     * index 0.
     */
    private static final float[] PLAYBACK_SPEEDS = {1.0F, 1.2F, 1.5F, 2.0F, 0.5F, 0.8F};
    /**
     * Used as the modulus in cycleSpeed, so the index wraps to 0 after the last entry.
     */
    private static final int PLAYBACK_SPEED_COUNT = PLAYBACK_SPEEDS.length;

    /**
     * Copied from PlayInfo for a lecture; podcasts, on-air items and ads set it false. With the
     * purchase codes it decides purchaseRequired, and in fillPlayInfo it decides whether the
     * half-way learning log may be sent.
     */
    public boolean charged;
    @Inject BandiRepository coreService;
    @Inject @Logger(MiniPlayerViewModel.class) Provider<AppLog.Tree> logger;
    @Inject @ObservableQualifier(BridgeAction.login) io.reactivex.Observable loginObservable;
    /**
     * Stream of PlaybackInfo events from the player; resetState subscribes several filtered
     * branches to it, split by PlaybackState.
     */
    @Inject @PlayerObservableQualifier(PlayerObserverType.playerData) io.reactivex.Observable playerDataObservable;
    /**
     * Emits PlaybackState values for remote next and previous requests; resetState routes NEXT and
     * PREVIOUS to the navigation handlers.
     */
    @Inject @PlayerObservableQualifier(PlayerObserverType.playerBleEvent) io.reactivex.Observable playerBleObservable;
    @Inject PlayerHolder bandiPlayerContainer;
    @Inject BroadcastViewModel broadcastViewModel;
    @Inject UserInfoViewModel userInfoViewModel;
    /**
     * Read synchronously by getConnectivityType, which takes its first value.
     */
    @Inject @ObservableQualifier(BridgeAction.connectivity) io.reactivex.Observable connectivityObservable;
    @Inject @ObservableQualifier(BridgeAction.wire) io.reactivex.Observable wireObservable;
    /**
     * Returned by getDisposables. resetState disposes it and puts a new one in its place, because
     * an RxJava CompositeDisposable that was disposed also disposes anything added to it later.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * While an ad plays, these two hold the lecture's PlayInfo and MediaItem (set in
     * applyAodPlay). handlePlayComplete zips them to start the lecture when the ad ends and then
     * empties both; the other start paths also empty them, so a later END event cannot replay a
     * stale lecture.
     */
    private PlaySnapshot primaryPlayItem = PlaySnapshot.empty();
    private PlaySnapshot secondaryPlayItem = PlaySnapshot.empty();
    public ObservableBoolean videoMode = new ObservableBoolean();
    public ObservableBoolean adPlaying = new ObservableBoolean();
    /**
     * Content type string of what is loaded, such as aod-stream or hybrid-radio; many checks
     * compare it with these literals, and it goes with every play, ready, pause and resume
     * command.
     */
    public ObservableString contentType = new ObservableString("");
    /**
     * URL or local path last sent to the player; player events are matched to the loaded item by
     * comparing their url with this value.
     */
    public ObservableString contentPath = new ObservableString("");
    public ObservableBoolean loading = new ObservableBoolean();
    /**
     * Holds a ContentType code; each change runs applyControlState, which enables or disables the
     * controls by code.
     */
    public ObservableInt mediaType = new ObservableInt();
    public String mediaId = "";
    /**
     * courseId, stepId and lectId together identify the loaded lecture; the asynchronous responses
     * below are dropped unless all three still match, so a reply for an item that was replaced is
     * ignored.
     */
    public String courseId = "";
    public ObservableString stepId = ObservableString.create();
    public ObservableString lectId = ObservableString.create();
    public ObservableString title = ObservableString.create();
    public ObservableString scriptText = ObservableString.create();
    public ObservableString lectExpFile = ObservableString.create();
    public ObservableString lectureTitle = ObservableString.create();
    public ObservableInt playerMode = new ObservableInt();
    public ObservableString subtitle = ObservableString.create();
    /**
     * Script lines for the loaded lecture; emptied whenever a new item or mode would leave them
     * stale.
     */
    public ObservableArrayList scriptLines = new ObservableArrayList();
    /**
     * Position in ms to seek to once the player starts, or -1 for none. isEnabledAt gates the
     * restore step on it, and restorePendingSeek clears it before seeking so the restore happens
     * once.
     */
    private int seekPosition = 0;
    public ObservableBoolean muted = new ObservableBoolean();
    public ObservableBoolean controlsEnabled = new ObservableBoolean();
    public ObservableBoolean showPlayer = new ObservableBoolean();
    public ObservableInt currentPosition = new ObservableInt();
    public ObservableInt duration = new ObservableInt();
    public ObservableBoolean seekEnabled = new ObservableBoolean();
    /**
     * 0 is off, 1 means a start point is marked, 2 means the start-to-end range is active;
     * cycleRepeatMode advances it modulo 3.
     */
    public ObservableInt repeatMode = new ObservableInt();
    public ObservableInt repeatStartPos = new ObservableInt();
    public ObservableInt repeatEndPos = new ObservableInt();
    public ObservableBoolean skipEnabled = new ObservableBoolean();
    public ObservableInt speedIndex = new ObservableInt();
    /**
     * Speed named by speedIndex; applyVolumeAndSpeed applies it to each new controller unless an
     * ad is loaded.
     */
    private float playbackSpeed = 1f;
    public ObservableBoolean rewindEnabled = new ObservableBoolean();
    /**
     * Items of the loaded lecture from PlayInfo or getLectureItems, kept apart from playItems,
     * which is the play queue.
     */
    public ObservableArrayList itemList = new ObservableArrayList();
    public ObservableBoolean forwardEnabled = new ObservableBoolean();
    public ObservableBoolean expanded = new ObservableBoolean();
    public ObservableBoolean replayEnabled = new ObservableBoolean();
    /**
     * Set from playInfo.bookmarked, from the bookmark add and remove results and from
     * requestAodInfo, so it follows the bookmark state of the lecture rather than whether audio is
     * running.
     */
    public ObservableBoolean isPlaying = new ObservableBoolean();
    public ObservableBoolean canNavigate = new ObservableBoolean();
    public ObservableBoolean purchaseRequired = new ObservableBoolean();
    public ObservableBoolean hasNextItem = new ObservableBoolean();
    public ObservableBoolean hasPrevItem = new ObservableBoolean();
    /**
     * Whether the loaded lecture is the preview version; podcasts and ads set it false.
     */
    private boolean tasting = false;
    public ObservableInt retryCount = new ObservableInt();
    /**
     * Set by pausePlayer and cleared on resume; onAodStopped marks the play time as notified only
     * when a stop was not a pause.
     */
    public boolean paused = false;
    /**
     * In-flight guard for sendPlayTime; cleared by its success and error handlers and by the
     * unchanged-content early return.
     */
    public boolean playTimeRequesting = false;
    /**
     * WeakReferences to LayoutAction listeners; getHybridSource skips cleared ones, and holding
     * them weakly lets a destroyed view be collected.
     */
    private List observers = new ArrayList<>();
    private Context context;
    /**
     * Index into playItems of the item being played; its callback recomputes hasPrevItem and
     * hasNextItem.
     */
    private ObservableInt currentIndex = new ObservableInt(0);
    /**
     * Play queue; any change to the list recomputes the navigation flags through updateNavigation.
     */
    public ObservableArrayList playItems = new ObservableArrayList();
    /**
     * True while a retry sequence runs; handleRetryEvent ignores further errors until cancelRetry
     * or onRetryTimer clears it.
     */
    private boolean resumePending = false;
    /**
     * Set when an on-air stream with lectId "B" was restarted from the configured playlist URL
     * after an error; while set, another matching error moves on, and the next channel load
     * switches back to the channel's own URL.
     */
    private boolean onAirAudioPending = false;
    private boolean onAirVideoPending = false;
    private String pendingTitle;
    private String pendingSubtitle;
    /**
     * Cleared together by clearPendingFlags each time a player is created.
     */
    private String pendingCourseId = "";
    private String pendingStepId = "";
    private String pendingLectId = "";
    private String pendingMediaCode = "";
    private String pendingMediaName = "";
    private boolean pendingFlagA = false;
    private boolean pendingFlagB = false;
    private boolean pendingFlagC = false;
    private boolean pendingFlagD = false;
    private boolean pendingFlagE = false;
    /**
     * Copied into PlaybackInfo.tasting for AOD streams in fillPlayInfo.
     */
    private boolean tastingAod = false;
    /**
     * Last non-empty user code from PlayInfo; it is kept across items and copied into AOD
     * PlaybackInfo for play-time reports.
     */
    private String userDsCd;
    /**
     * Purchase codes from PlayInfo; the checks below treat both being "N" as one case and any
     * other combination as the other.
     */
    public ObservableString lecturePurchaseCd = ObservableString.create();
    public ObservableString stepPurchasedYn = ObservableString.create();
    public ObservableBoolean keyTakeawaysEnabled = new ObservableBoolean();
    /**
     * fillPlayInfo sets it false only for a charged AOD stream without an ad, so onPlayStarted
     * sends the half-way learning log at most once per start and only for those.
     */
    boolean playLogSent = false;
    /**
     * Attempts left and the delay in ms between them, both taken from the PlayerError that started
     * the retry sequence.
     */
    private int retryLeft;
    private int retryDelay;
    /**
     * Kept as one instance so TaskScheduler.removeCallbacks can cancel exactly the runnable that
     * was posted.
     */
    private final Runnable retryRunnable = () -> onRetryTimer();

    private static boolean isPreviousEvent(PlaybackState state) { return state == PlaybackState.PREVIOUS; }
    private static boolean isNextEvent(PlaybackState state) { return state == PlaybackState.NEXT; }
    /**
     * Drops a script response unless courseId, stepId and lectId all still match the loaded
     * lecture, so a slow reply for a previous item is ignored.
     */
    private boolean isSameLecture(ScriptResult result) { return TextUtils.equals(result.courseId, this.courseId) && TextUtils.equals(result.stepId, (CharSequence)this.stepId.get()) && TextUtils.equals(result.lectId, (CharSequence)this.lectId.get());
    }
    /**
     * Replaces rather than appends; an empty script also collapses the expanded view, as there is
     * nothing to show.
     */
    private void applyScriptData(ScriptResult result) { this.scriptLines.clear(); this.scriptLines.addAll(result.lines); if (this.scriptLines.isEmpty()) { this.expanded.set(false); }
    }
    /**
     * A failed script load collapses the expanded view instead of reporting the error.
     */
    private void onScriptError(Throwable error) { this.expanded.set(false); }

    /**
     * Starts the lecture that was parked behind an ad: fills the fields from the saved PlayInfo
     * and MediaItem and plays playInfo.url. It returns TRUE so handlePlayComplete knows the END
     * event was taken by this hand-over.
     */
    private Boolean applyLectureInfo(PlayInfo playInfo, MediaItem mediaItem) {
        // The play notice is not awaited; its errors go to the default consumer and do not stop
        // playback.
        this.subscribe(this.coreService.notifyPlay(playInfo.logKey).subscribe(DefaultInvokeValue.EMPTY_ACTION, DefaultInvokeValue.errorConsumer()));
        this.contentPath.set(playInfo.url);
        this.courseId = mediaItem.getCourseId();
        this.mediaId = mediaItem.getMediaId();
        this.stepId.set(mediaItem.getStepId());
        this.lectId.set(mediaItem.getLectId());
        this.charged = playInfo.charged;
        this.title.set(mediaItem.getTitle());
        this.subtitle.set(mediaItem.getSubtitle());
        this.tasting = playInfo.tasting;
        this.retryCount.set(0);
        this.seekPosition = playInfo.seekPosition;
        this.isPlaying.set(playInfo.bookmarked);
        this.scriptText.set(playInfo.scriptText);
        this.lectExpFile.set(playInfo.lectExpFile);
        this.lecturePurchaseCd.set(playInfo.lecturePurchaseCd);
        this.stepPurchasedYn.set(playInfo.stepPurchasedYn);
        // False only when both codes are "N"; any other value in either code gives true.
        this.purchaseRequired.set(!Objects.equals(this.lecturePurchaseCd.get(), "N") || !Objects.equals(this.stepPurchasedYn.get(), "N"));

        // An uncharged lecture forces it on whatever the codes are.
        if (!this.charged) {
            this.purchaseRequired.set(true);
        }
        this.lectureTitle.set(playInfo.lectureTitle);
        this.showPlayer.set(true);
        this.itemList.clear();
        this.itemList.addAll(playInfo.items);
        this.loadScriptLines(playInfo, mediaItem);
        this.adPlaying.set(false);
        // contentType was set to the AOD type by applyAodPlay before the ad; false makes
        // playMediaItem send a play command, not just ready the stream.
        this.playMediaItem((String)this.contentType.get(), playInfo.url, false);
        // The lecture takes the mode and the time limit that applyAodPlay gives one without an ad.
        this.mediaType.set((playInfo.tasting || !this.userInfoViewModel.isLoggedInObservable.get()
            ? ContentType.TASTING_AOD : ContentType.AOD).getCode());
        this.tastingAod = playInfo.tasting;
        // limitSeconds must be a decimal string; Long.parseLong throws NumberFormatException for
        // anything else.
        if (!TextUtils.isEmpty(playInfo.limitSeconds)) {
            PlayerTimeInfo.getInstance().setLimitSeconds(Long.parseLong(playInfo.limitSeconds));
        }
        if (playInfo.tasting) {
            ToastUtils.showAppToast("미구매 컨텐츠로 맛보기 컨텐츠가 재생됩니다.");
        }
        return Boolean.TRUE;
    }

    private boolean isSameItem(PlayUrlResult result) { return TextUtils.equals(result.courseId, this.courseId) && TextUtils.equals(result.stepId, (CharSequence)this.stepId.get()) && TextUtils.equals(result.lectId, (CharSequence)this.lectId.get());
    }
    /**
     * Result of removing a bookmark: success clears isPlaying and reloads the MY_PAGE web view so
     * it shows the change; failure sets it back to true.
     */
    private void handlePlayUrl(PlayUrlResult result) {
        if (result.success) {
            this.isPlaying.set(false);
            this.reloadWebViewIfMyPage();
        } else {
            this.isPlaying.set(true);
        }
    }
    private boolean isSameAodResult(AodResult result) { return TextUtils.equals(result.courseId, this.courseId) && TextUtils.equals(result.stepId, (CharSequence)this.stepId.get()) && TextUtils.equals(result.lectId, (CharSequence)this.lectId.get());
    }
    /**
     * Result of adding a bookmark: success sets isPlaying and reloads the MY_PAGE web view;
     * failure clears it.
     */
    private void handleAodPlayResult(AodResult result) {
        if (result.success) {
            this.isPlaying.set(true);
            this.reloadWebViewIfMyPage();
        } else {
            this.isPlaying.set(false);
        }
    }

    /**
     * Runs on PLAY events for the loaded URL while a seek is pending; the restore goes to the
     * stream's controller.
     */
    private void applyPlayerSettings(PlaybackInfo playInfo) {
        this.bandiPlayerContainer.getPlayerSource().getStream().ifPresent((Object pc) -> restorePendingSeek((PlaybackController)pc));
    }
    /**
     * Clears the old lines at once so the previous lecture's script is not shown while the request
     * runs; with no script key nothing is requested and the view collapses.
     */
    private void loadScriptLines(PlayInfo playInfo, MediaItem mediaItem) {
        this.scriptLines.clear();
        if (!TextUtils.isEmpty(playInfo.scriptKey)) {
            this.subscribe(this.coreService.getScript(mediaItem.getCourseId(), mediaItem.getStepId(), mediaItem.getLectId(), playInfo.scriptKey)
                .filter(result -> this.isSameLecture((ScriptResult)result))
                .subscribe(result -> this.applyScriptData((ScriptResult)result), error -> this.onScriptError((Throwable)error)));
        } else {
            this.expanded.set(false);
        }
    }
    /**
     * Loads one queue item: checks the network per type, cancels retries, resets the controller
     * and repeat range, then fetches AOD play info asynchronously or sets the fields and plays at
     * once. A negative seekPos, including Integer.MIN_VALUE, means no seek; autoStart true makes
     * playMediaItem only ready the stream.
     */
    private void startPlayback(MediaItem mediaItem, int seekPos, boolean autoStart) {
        String contentType = mediaItem.getType();
        String podcastType = "podcast-file";
        // Maps the type to a number so types can share network handling; an unknown type keeps -1
        // and skips the checks.
        int n = -1;
        switch (contentType) {
            case "aod-stream": { n = 2; break; }
            case "podcast-file": { n = 3; break; }
            case "hybrid-radio": { n = 5; break; }
            case "on-air-audio": { n = 0; break; }
            case "on-air-video": { n = 1; break; }
            case "podcast-stream": { n = 4; break; }
        }
        switch (n) {
            case 0:
            case 1: {
                // On-air items are still loaded when the network is blocked, but only readied so
                // they can start later.
                boolean networkBlocked = this.checkNotAvailableNetwork();
                if (networkBlocked) {
                    autoStart = true;
                }
                break;
            }
            // AOD needs the network to fetch play info, so a blocked network ends the load here,
            // after playerMode was already set to 2.
            case 2: {
                this.playerMode.set(2);
                if (this.checkNotAvailableNetwork()) return;
                break;
            }
            case 3: 
            case 4: {
                String mediaPath = mediaItem.getLocalPath();
                // A local file that exists plays without a network; otherwise the item streams and
                // is only readied when the network is blocked.
                boolean sdCardPlay = !TextUtils.isEmpty(mediaPath) && new File(mediaPath).isFile();
                if (!sdCardPlay) {
                    boolean networkBlocked = this.checkNotAvailableNetwork();
                    if (networkBlocked) {
                        autoStart = true;
                    }
                }
                break;
            }
        }
        // Integer.MIN_VALUE is the no-seek marker from playIndexAt; 0 counts as a seek, e.g.
        // seekPos 0 gives hasSeekPos true.
        boolean hasSeekPos = seekPos != Integer.MIN_VALUE && seekPos >= 0;
        // Cancelling retries and resetting the controller first keeps a pending retry tick from
        // resuming the old source.
        this.cancelRetry();
        this.bandiPlayerContainer.getPlayerSource().getStream().ifPresent((Object pc) -> ((PlaybackController)pc).reset());

        String playPath = mediaItem.getPath();
        // The repeat range belongs to one item and is cleared on each load.
        this.repeatMode.set(0);
        this.repeatStartPos.set(0);
        this.repeatEndPos.set(0);
        // A final copy, since autoStart may be reassigned above and the lambda below needs an
        // effectively final value.
        boolean start = autoStart;
        switch (contentType) {
            case "aod-stream": {
                this.videoMode.set(false);
                // Fields are set only when the reply arrives, in applyAodPlay, so until then the
                // previous title and ids remain.
                this.subscribe(this.coreService.getAodPlayInfo(mediaItem.getCourseId(), mediaItem.getStepId(), mediaItem.getLectId())
                    .subscribe(info -> this.applyAodPlay(hasSeekPos, seekPos, contentType, mediaItem, start, (PlayInfo)info),
                        error -> this.onPlayLoadError((Throwable)error)));
                break;
            }
            case "podcast-file":
            case "podcast-stream": {
                this.videoMode.set(false);
                // The type sent to the player is podcast-file or podcast-stream according to what
                // is on disk, whatever the item's own type says.
                String mediaPath = mediaItem.getLocalPath();
                if (!TextUtils.isEmpty(mediaPath) && new File(mediaPath).isFile()) {
                    playPath = mediaPath;
                } else {
                    podcastType = "podcast-stream";
                }
                this.contentType.set(podcastType);
                // Clears any lecture parked behind an ad, so a later END event does not start it.
                this.primaryPlayItem = PlaySnapshot.empty();
                this.secondaryPlayItem = PlaySnapshot.empty();
                this.contentPath.set(playPath);
                this.courseId = mediaItem.getCourseId();
                this.stepId.set(mediaItem.getStepId());
                this.lectId.set(mediaItem.getLectId());
                this.charged = false;
                this.adPlaying.set(false);
                this.title.set(mediaItem.getTitle());
                this.subtitle.set(mediaItem.getSubtitle());
                this.tasting = false;
                this.retryCount.set(0);
                // -1 means no seek; restorePendingSeek later ignores values of 0 or below.
                this.seekPosition = hasSeekPos ? seekPos : -1;
                this.playMediaItem(podcastType, playPath, autoStart);
                this.mediaType.set(ContentType.PODCAST.getCode());
                break;
            }
            case "hybrid-radio":
            case "on-air-audio":
            case "on-air-video": {
                // Video mode is on only for on-air video; hybrid radio and on-air audio are audio.
                this.videoMode.set(TextUtils.equals(contentType, "on-air-video"));
                this.contentType.set(contentType);
                // For a lectId "B" stream that is on the fallback playlist URL, the first
                // channel's own audio or video URL from channelList is used again and both
                // fallback flags are cleared.
                if ((this.onAirAudioPending || this.onAirVideoPending) && mediaItem.getLectId().equals("B")) {
                    if (contentType.equals("on-air-video")) {
                        playPath = ((EbsList)this.broadcastViewModel.channelList.get(0)).video;
                    } else {
                        playPath = ((EbsList)this.broadcastViewModel.channelList.get(0)).audio;
                    }
                    this.onAirAudioPending = false;
                    this.onAirVideoPending = false;
                }
                this.contentPath.set(playPath);
                this.stepId.set(mediaItem.getStepId());
                this.lectId.set(mediaItem.getLectId());
                this.charged = false;
                // Each load adds another subscription to the program subject; loadBroadcastChannel
                // then copies the selected channel's ids and names.
                this.subscribe(this.broadcastViewModel.getProgramSubject().subscribe(program -> this.loadBroadcastChannel((BookListResponse)program)));
                this.mediaType.set(ContentType.ON_AIR.getCode());
                this.playMediaItem(contentType, playPath, autoStart);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Applies fetched AOD play info. Without a requested seek and with an ad URL, the ad plays
     * first and the lecture is parked; otherwise the lecture is applied, its purchase and
     * key-takeaway flags derived, playback started and a toast chosen by login, preview and
     * purchase state.
     */
    private void applyAodPlay(boolean hasSeekPos, int seekPos, String type, MediaItem mediaItem, boolean autoStart, PlayInfo playInfo) {
        // A seek requested by the caller overrides the saved position from the server.
        if (hasSeekPos) {
            playInfo.seekPosition = seekPos;
        }
        this.contentType.set(type);
        this.courseId = mediaItem.getCourseId();
        this.stepId.set(mediaItem.getStepId());
        this.lectId.set(mediaItem.getLectId());
        // A requested seek skips the ad, e.g. replayAt after an error resumes the lecture
        // directly.
        if (!hasSeekPos && !TextUtils.isEmpty(playInfo.adUrl)) {
            // Play the advertisement first; the lecture itself is kept for when the ad ends.
            this.bandiPlayerContainer.getPlayer().ifPresent((Object pc) -> ((PlaybackController)pc).stop());
            this.primaryPlayItem = PlaySnapshot.of(playInfo);
            this.secondaryPlayItem = PlaySnapshot.of(mediaItem);
            this.contentPath.set(playInfo.adUrl);
            this.charged = false;
            this.adPlaying.set(true);
            this.title.set("[\uad11\uace0 \ubc29\uc1a1 \uc911\uc785\ub2c8\ub2e4.]");
            this.subtitle.set(playInfo.adSubtitle);
            this.tasting = false;
            this.retryCount.set(0);
            this.seekPosition = -1;
            this.isPlaying.set(false);
            // During the ad every lecture-specific field is emptied, so the player shows nothing
            // of the lecture until applyLectureInfo fills it.
            this.mediaId = "";
            this.purchaseRequired.set(false);
            this.scriptText.set("");
            this.lectExpFile.set("");
            this.lecturePurchaseCd.set("");
            this.stepPurchasedYn.set("");
            this.lectureTitle.set(playInfo.lectureTitle);
            this.itemList.clear();
            this.scriptLines.clear();
            // A force stop is sent before the ad's play command.
            PlayerUtils.sendForceStop(this.context);
            this.playMediaItem(type, playInfo.adUrl, autoStart);
        } else {
            this.primaryPlayItem = PlaySnapshot.empty();
            this.secondaryPlayItem = PlaySnapshot.empty();
            this.contentPath.set(playInfo.url);
            this.charged = playInfo.charged;
            this.adPlaying.set(false);
            this.title.set(mediaItem.getTitle());
            this.subtitle.set(mediaItem.getSubtitle());
            this.tasting = playInfo.tasting;
            this.retryCount.set(0);
            this.seekPosition = playInfo.seekPosition;
            this.isPlaying.set(playInfo.bookmarked);
            this.mediaId = mediaItem.getMediaId();
            this.scriptText.set(playInfo.scriptText);
            this.lectExpFile.set(playInfo.lectExpFile);
            this.lecturePurchaseCd.set(playInfo.lecturePurchaseCd);
            this.stepPurchasedYn.set(playInfo.stepPurchasedYn);
            AppLog.tag("miniplayer").debug("scriptText : %s, lectExpFile : %s", this.scriptText.get(), this.lectExpFile.get());
            AppLog.tag("miniplayer").debug("lecturePurchaseCd : %s, stepPurchasedYn : %s", this.lecturePurchaseCd, this.stepPurchasedYn);
            // Both codes "N" turns off the purchase and key-takeaway options; otherwise each
            // follows whether scriptText or lectExpFile is non-empty.
            if (Objects.equals(this.lecturePurchaseCd.get(), "N") && Objects.equals(this.stepPurchasedYn.get(), "N")) {
                this.purchaseRequired.set(false);
                this.keyTakeawaysEnabled.set(false);
            } else {
                this.purchaseRequired.set(!TextUtils.isEmpty((CharSequence)this.scriptText.get()));
                this.keyTakeawaysEnabled.set(!TextUtils.isEmpty((CharSequence)this.lectExpFile.get()));
            }
            AppLog.tag("miniplayer").debug("charge : %s", this.charged);
            // For an uncharged lecture the text-based values apply whatever the codes are.
            if (!this.charged) {
                this.purchaseRequired.set(!TextUtils.isEmpty((CharSequence)this.scriptText.get()));
                this.keyTakeawaysEnabled.set(!TextUtils.isEmpty((CharSequence)this.lectExpFile.get()));
            }
            this.lectureTitle.set(playInfo.lectureTitle);
            this.showPlayer.set(true);
            this.itemList.clear();
            this.itemList.addAll(playInfo.items);
            this.loadScriptLines(playInfo, mediaItem);
            this.playMediaItem(type, playInfo.url, autoStart);
            int resId;
            // A logged-out user gets the preview mode with both options off, overriding the values
            // above.
            if (!this.userInfoViewModel.isLoggedInObservable.get()) {
                this.mediaType.set(ContentType.TASTING_AOD.getCode());
                this.purchaseRequired.set(false);
                this.keyTakeawaysEnabled.set(false);
                resId = R.string.aod_tasting_login;
                ToastUtils.showAppToast(this.context.getString(resId));
            } else {
                resId = R.string.aod_tasting_purchase;
                // The preview toast appears only on a fresh start; with a requested seek a preview
                // takes the AOD branch.
                if (!hasSeekPos && playInfo.tasting) {
                    this.mediaType.set(ContentType.TASTING_AOD.getCode());
                    ToastUtils.showAppToast(this.context.getString(resId));
                } else {
                    this.mediaType.set(ContentType.AOD.getCode());
                    // Unless a charged lecture has both codes "N", the toast says which of script
                    // and key takeaways exist; that one case shows the purchase string instead.
                    if (!Objects.equals(this.lecturePurchaseCd.get(), "N") || !Objects.equals(this.stepPurchasedYn.get(), "N") || !this.charged) {
                        this.showScriptToast((String)this.scriptText.get(), (String)this.lectExpFile.get());
                    } else {
                        ToastUtils.showAppToast(this.context.getString(resId));
                    }
                }
            }
            AppLog.tag("miniplayer").debug("supportKeyTakeaways : %s", this.keyTakeawaysEnabled.get());
            this.tastingAod = playInfo.tasting;
            if (!TextUtils.isEmpty(playInfo.limitSeconds)) {
                PlayerTimeInfo.getInstance().setLimitSeconds(Long.parseLong(playInfo.limitSeconds));
            }
            // Only a non-empty code replaces the stored one, so the previous code stays when the
            // server sends none.
            if (!TextUtils.isEmpty(playInfo.userDsCd)) {
                this.userDsCd = playInfo.userDsCd;
            }
        }
    }

    /**
     * A failed play-info fetch reaches listeners as a cancelled retry only when the network is
     * blocked; checkNotAvailableNetwork has already sent the network notice, and other errors are
     * dropped.
     */
    private void onPlayLoadError(Throwable error) {
        if (this.checkNotAvailableNetwork()) {
            this.getHybridSource().forEach(l -> ((LayoutAction)l).onRetryCancelled());
        }
    }

    /**
     * Picks the toast from which texts are non-empty, e.g. script non-empty and expFile empty
     * gives script_only, both empty gives script_none.
     */
    private void showScriptToast(String script, String expFile) {
        int resId;
        if (!TextUtils.isEmpty(script) && !TextUtils.isEmpty(expFile)) {
            resId = R.string.script_and_key_takeaways;
        } else if (!TextUtils.isEmpty(script) && TextUtils.isEmpty(expFile)) {
            resId = R.string.script_only;
        } else if (TextUtils.isEmpty(script) && !TextUtils.isEmpty(expFile)) {
            resId = R.string.key_takeaways_only;
        } else {
            if (!TextUtils.isEmpty(script) || !TextUtils.isEmpty(expFile)) {
                return;
            }
            resId = R.string.script_none;
        }
        ToastUtils.showAppToast(this.context.getString(resId));
    }

    private static boolean isPlayEvent(PlaybackInfo p) { return p.state == PlaybackState.PLAY; }
    /**
     * PREPARE for the loaded URL sets loading and marks the player service as running; loading
     * true is what cancelRetry and onRetryTimer treat as recovered.
     */
    private void onPlayerReady(PlaybackInfo playInfo) {
        this.loading.set(true);
        MainActivity.setPlayerServiceFlag(true);
    }

    /**
     * Unlike playNext this has no ad check and stops the service at the end of the queue, e.g.
     * three items at index 2 gives a force stop.
     */
    private void playNextOrStop() {
        int nextIndex = this.currentIndex.get() + 1;
        if (nextIndex < this.playItems.size()) {
            this.playIndexAt(nextIndex, false);
        } else {
            PlayerUtils.sendForceStop(this.context);
        }
    }

    /**
     * Starts a retry sequence: stops the notification, stores the error's maxRetry and retryDelay
     * and posts the first onRetryTimer tick after the delay. Errors that arrive while a sequence
     * runs are ignored.
     */
    private void handleRetryEvent(PlaybackInfo p) {
        String playerCode = p.playerType.code;
        if (this.resumePending) return;
        PlayerError error = p.error;
        int maxRetry = error.maxRetry;
        int delay = error.retryDelay;
        this.stopNotification();
        this.resumePending = true;
        this.retryLeft = maxRetry;
        this.retryDelay = delay;
        TaskScheduler.postDelayed(this.retryRunnable, delay);
    }

    /**
     * Disabling the range and setting both ends to -1 removes the repeat range.
     */
    private static void clearPlayRange(PlaybackController pc) { pc.setRangeEnabled(false); pc.setRangeStart(-1); pc.setRangeEnd(-1); }
    private void applySpeed(PlaybackController pc) { pc.setPlaybackSpeed(this.playbackSpeed); }
    /**
     * Reports listened time for a lecture. It returns early when playTime is below 1, when a
     * request is in flight, or when PlayerTimeInfo reports no change; otherwise it records the
     * values and sends them.
     */
    private void sendPlayTime(PlaybackInfo p, long playTime, boolean isPolling) {
        if (playTime < 1L) {
            AppLog.tag("PlayerTimeInfo").info("getPlayTime return");
            return;
        }
        if (this.playTimeRequesting) {
            AppLog.tag("PlayerTimeInfo").info("isRequestLeaning true return");
            return;
        }
        this.playTimeRequesting = true;
        // After a completed play (notified) the duration is reported instead of the position, in
        // whole seconds, e.g. position 125400 ms gives 125.
        int playPosSec = (PlayerTimeInfo.getInstance().notified ? p.duration : p.position) / 1000;
        PlayerTimeInfo timeInfo = PlayerTimeInfo.getInstance();
        long playPos = playPosSec;
        // The early return below sends no request, so it clears playTimeRequesting itself.
        if (!timeInfo.isContentChanged(playTime, playPos, p.lectId)) {
            AppLog.tag("PlayerTimeInfo").info("getPlayTime Over Time");
            this.playTimeRequesting = false;
            return;
        }
        PlayerTimeInfo.getInstance().setContent(playTime, playPos, p.lectId);
        try {
            // UTF-8 is a charset every Java platform must support, so the rethrow below is not
            // expected to run.
            String userKey = URLEncoder.encode((String)AppSettings.userId.get(), "UTF-8");
            // "1" marks a report sent after PlayerTimeInfo was set to notified.
            String flag = PlayerTimeInfo.getInstance().notified ? "1" : "";
            this.subscribe(this.coreService.sendPlayTime(
                userKey, p.courseId, p.stepId, p.lectId, "1",
                playTime, playPos, "MP3", "", flag, p.userDsCd)
                .subscribe(() -> onPlayTimeSent(isPolling, p, playTime, playPosSec),
                    error -> onPlayTimeError(p, playTime, playPosSec, (Throwable)error)));
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    private void onPlayTimeSent(boolean isPolling, PlaybackInfo p, long playTime, int playPosSec) {
        AppLog.tag("PlayerTimeInfo")
            .debug("playTimeInfo request onComplete\nisPolling : " + isPolling + "\nuserId : " + (String)AppSettings.userId.get()
                + "\ncourseId : " + p.courseId + "\nstepId : " + p.stepId + "\nlectId : " + p.lectId + "\nlstContTime : " + playTime
                + "\nlstStdyLcn : " + playPosSec + "\nstepId : " + p.stepId + "\nuserDsCd : " + p.userDsCd + "\n");
        this.playTimeRequesting = false;
        PlayerTimeInfo.getInstance().reset();
    }

    /**
     * Success and failure both clear the in-flight guard and reset PlayerTimeInfo, so a failed
     * report is not sent again.
     */
    private void onPlayTimeError(PlaybackInfo p, long playTime, int playPosSec, Throwable error) {
        AppLog.tag("PlayerTimeInfo")
            .debug("playTimeInfo request result error\ntitle : " + p.title + "\nsubtitle : " + p.subtitle + "\nlstContTime : "
                + playTime + "\nlstStdyLcn : " + playPosSec + "\n");
        this.playTimeRequesting = false;
        PlayerTimeInfo.getInstance().reset();
    }

    private static void setPlayerMuted(boolean mute, PlaybackController pc) { pc.setLooping(mute); }
    /**
     * Continues startPlayback after the podcast download lookup, on the main thread.
     */
    private void restartPlayback(MediaItem mediaItem, int seekPos, boolean autoStart) { this.startPlayback(mediaItem, seekPos, autoStart); }
    private void applyVolumeAndSpeed(PlaybackController pc) {
        // The player's looping flag is its mute flag.
        pc.setLooping(this.muted.get());
        // An ad plays at normal speed; the chosen speed is applied only when no ad is loaded.
        if (!this.adPlaying.get()) {
            pc.setPlaybackSpeed(this.playbackSpeed);
        }
    }
    private static boolean isEndEvent(PlaybackInfo p) { return p.state == PlaybackState.END; }
    /**
     * Handles END after the debounce, on the main thread. A lecture parked behind an ad is started
     * and nothing else happens; otherwise the queue advances when an item follows, or the
     * notification is stopped.
     */
    private void handlePlayComplete(PlaybackInfo playInfo) {
        // FALSE when the zip yields no value, which leads to the queue step below.
        boolean hasNext = (Boolean)BoardPageStream.zip(BoardPageStream.of(this.primaryPlayItem), this.secondaryPlayItem,
            (info, item) -> this.applyLectureInfo((PlayInfo)info, (MediaItem)item)).orElse(Boolean.FALSE);
        // Cleared before deciding, so a second END cannot start the parked lecture again.
        this.adPlaying.set(false);
        this.primaryPlayItem = PlaySnapshot.empty();
        this.secondaryPlayItem = PlaySnapshot.empty();
        if (!hasNext) {
            if (this.currentIndex.get() < this.playItems.size() - 1) {
                // adPlaying was cleared above, so playNext's ad check lets this through.
                this.playNext();
            } else {
                this.stopNotification();
            }
        }
    }
    /**
     * Reloads the web view only when its primary page is MY_PAGE, so the bookmark change appears
     * there.
     */
    private void reloadWebViewIfMyPage() { HybridInterface.runWithWebViewInfo(info -> reloadIfMyPage((WebViewBinding)info)); }
    private static void reloadIfMyPage(WebViewBinding info) {
        if (TextUtils.equals(info.getPrimaryName(), "MY_PAGE")) {
            info.webViewFunctions().ifPresent(view -> ((WebView)view).reload());
        }
    }
    private static boolean isPrepareEvent(PlaybackInfo p) { return p.state == PlaybackState.PREPARE; }

    /**
     * Runs for every PLAY event, including ones for another URL, because resetState calls it
     * before the URL filter.
     */
    private void syncPlayPosition(PlaybackInfo playInfo) { this.currentPosition.set(playInfo.position); this.duration.set(playInfo.duration); }

    private static boolean isErrorEvent(PlaybackInfo p) { return p.state == PlaybackState.ERROR; }
    /**
     * Handles ERROR events whose error flag is set: clears loading and timing, then by error kind
     * replays at the reported position, moves to the next item, starts a retry sequence, or for
     * lectId "B" on-air streams switches once to the configured playlist URL through the labelled
     * blocks below.
     */
    private void onPlayerError(PlaybackInfo playInfo) {
        if (!playInfo.error.isError) return;

        this.loading.set(false);
        if (PlayerTimeInfo.getInstance() != null) {
            PlayerTimeInfo.getInstance().reset();
        }
        MainActivity.setPlayerServiceFlag(false);
        // A plain break leaves the switch for the audio fallback after it; break videoFallback
        // leaves this block for the video fallback.
        videoFallback:
        {
            switch (playInfo.error) {
                // AUTH replays an AOD stream at the same position; for other types the queue moves
                // on.
                case AUTH: {
                    if (TextUtils.equals((CharSequence)this.contentType.get(), "aod-stream")) {
                        this.replayAt(playInfo.position);
                        return;
                    }
                    this.playNextOrStop();
                    return;
                }
                case NO_FILE: {
                    if (TextUtils.equals((CharSequence)this.contentType.get(), "podcast-file")) {
                        this.replayAt(playInfo.position);
                        return;
                    }
                    this.playNextOrStop();
                    return;
                }
                case HAS_FILE: {
                    if (TextUtils.equals((CharSequence)this.contentType.get(), "podcast-stream")) {
                        this.replayAt(playInfo.position);
                        return;
                    }
                    this.playNextOrStop();
                    return;
                }
                case NO_RESOURCE: {
                    // Without Wi-Fi or mobile data nothing is done.
                    if (this.getConnectivityType() != NetworkStatus.wifi && this.getConnectivityType() != NetworkStatus.mobile) return;
                    // For lectId "B", a first failure switches to the playlist URL and a failure
                    // while already on it moves on; other player types with "B" are ignored.
                    if (playInfo.lectId.equals("B")) {
                        if (playInfo.playerType.name().equals("ON_AIR_AUDIO")) {
                            if (this.onAirAudioPending) {
                                this.playNextOrStop();
                                return;
                            }
                            break;
                        }
                        if (playInfo.playerType.name().equals("ON_AIR_VIDEO")) {
                            if (this.onAirVideoPending) {
                                this.playNextOrStop();
                                return;
                            }
                            break videoFallback;
                        }
                        return;
                    }
                    this.playNextOrStop();
                    return;
                }
                // DISCONNECT on a "B" stream that is not yet on the playlist URL switches to it;
                // if it already is, playInfo.url becomes the configured playlist URL and handling
                // falls through to the retry path.
                case DISCONNECT: {
                    if (this.getConnectivityType() != NetworkStatus.wifi && this.getConnectivityType() != NetworkStatus.mobile) return;
                    if (playInfo.lectId.equals("B")) {
                        TimePref playlistUrl;
                        if (playInfo.playerType.name().equals("ON_AIR_AUDIO")) {
                            if (!this.onAirAudioPending) {
                                break;
                            }
                            playlistUrl = AppSettings.fmPlaylistUrl;
                        } else {
                            if (!playInfo.playerType.name().equals("ON_AIR_VIDEO")) {
                                return;
                            }
                            if (!this.onAirVideoPending) {
                                break videoFallback;
                            }
                            playlistUrl = AppSettings.tabletPlaylistUrl;
                        }
                        playInfo.url = (String)playlistUrl.get();
                    }
                }
                // falls through to the retry handling
                case RENDERER:
                case UNEXPECTED:
                case RETRY:
                case UNKNOWN: {
                    // Retries resume the same source on a timer instead of reloading the item.
                    this.handleRetryEvent(playInfo);
                    return;
                }
                default:
                    return;
            }
            // Retry the on-air audio with the configured playlist URL.
            this.contentPath.set((String)AppSettings.fmPlaylistUrl.get());
            this.broadcastViewModel.audioUrl = (String)this.contentPath.get();
            this.playMediaItem("on-air-audio", (String)this.contentPath.get(), false);
            MainActivity.setPlayerServiceFlag(true);
            this.broadcastViewModel.isPlaying.set(true);
            // Marks the fallback so a further failure moves on and the next channel load switches
            // back.
            this.onAirAudioPending = true;
            return;
        }
        // Retry the on-air video with the configured playlist URL.
        this.contentPath.set((String)AppSettings.tabletPlaylistUrl.get());
        this.broadcastViewModel.videoUrl = (String)this.contentPath.get();
        this.playMediaItem("on-air-video", (String)this.contentPath.get(), false);
        MainActivity.setPlayerServiceFlag(true);
        this.broadcastViewModel.isPlaying.set(true);
        this.onAirVideoPending = true;
    }
    /**
     * Negative times become the no-seek marker, e.g. -1 gives Integer.MIN_VALUE and 30000 seeks to
     * 30 s.
     */
    private void replayAt(int time) { this.playIndex(this.currentIndex.get(), time < 0 ? Integer.MIN_VALUE : time, false); }
    /**
     * True only for AOD content that is not an ad; during an ad it also clears the lecture fields,
     * so callers get that reset whatever they do with the result.
     */
    private boolean isAodPlayable() {
        if (!TextUtils.equals((CharSequence)this.contentType.get(), "aod-stream")) {
            return false;
        }
        if (this.adPlaying.get()) {
            this.seekPosition = -1;
            this.isPlaying.set(false);
            this.purchaseRequired.set(false);
            this.scriptText.set("");
            this.lectExpFile.set("");
            this.lecturePurchaseCd.set("");
            this.stepPurchasedYn.set("");
            this.itemList.clear();
            return false;
        }
        return true;
    }

    /**
     * On a login change: for non-AOD content or an ad it clears bookmark, purchase and item data;
     * for a playable lecture it fetches the bookmark state and item list again.
     */
    private void clearPlayState() {
        if (!this.isAodPlayable()) {
            this.seekPosition = -1;
            this.isPlaying.set(false);
            this.purchaseRequired.set(false);
            this.scriptText.set("");
            this.lectExpFile.set("");
            this.lecturePurchaseCd.set("");
            this.stepPurchasedYn.set("");
            this.keyTakeawaysEnabled.set(false);
            this.itemList.clear();
            return;
        }
        this.requestAodInfo();
        this.loadItemList();
    }

    private static boolean isCreateEvent(PlaybackInfo p) { return p.state == PlaybackState.CREATE; }
    private void clearPendingFlags() {
        this.pendingCourseId = "";
        this.pendingStepId = "";
        this.pendingLectId = "";
        this.pendingMediaCode = "";
        this.pendingMediaName = "";
        this.pendingFlagA = false;
        this.pendingFlagB = false;
        this.pendingFlagC = false;
        this.pendingFlagD = false;
        this.pendingFlagE = false;
    }
    /**
     * Runs with the controller's PlaybackInfo when a program for the selected channel arrives. A
     * "B" stream on the fallback URL returns to the first channel's URL, playing if the broadcast
     * is marked playing and otherwise only readying; the program's ids and names are then written
     * into that PlaybackInfo.
     */
    private void applyBroadcastInfo(BookListResponse program, EbsList info, PlaybackInfo playInfo) {
        if ((this.onAirAudioPending || this.onAirVideoPending) && playInfo.lectId.equals("B")) {
            if (playInfo.playerType.name().equals("ON_AIR_AUDIO")) {
                this.contentPath.set(((EbsList)this.broadcastViewModel.channelList.get(0)).audio);
                this.broadcastViewModel.audioUrl = (String)this.contentPath.get();
                if (this.broadcastViewModel.isPlaying.get()) {
                    this.playMediaItem("on-air-audio", (String)this.contentPath.get(), false);
                    MainActivity.setPlayerServiceFlag(true);
                    this.broadcastViewModel.isPlaying.set(true);
                } else {
                    PlayerUtils.sendReady(this.context, "on-air-audio", (String)this.contentPath.get());
                }
                this.onAirAudioPending = false;
            } else if (playInfo.playerType.name().equals("ON_AIR_VIDEO")) {
                this.contentPath.set(((EbsList)this.broadcastViewModel.channelList.get(0)).video);
                this.broadcastViewModel.videoUrl = (String)this.contentPath.get();
                if (this.broadcastViewModel.isPlaying.get()) {
                    this.playMediaItem("on-air-video", (String)this.contentPath.get(), false);
                    MainActivity.setPlayerServiceFlag(true);
                    this.broadcastViewModel.isPlaying.set(true);
                } else {
                    PlayerUtils.sendReady(this.context, "on-air-video", (String)this.contentPath.get());
                }
                this.onAirVideoPending = false;
            }
        }
        playInfo.mediaId = program.mediaId;
        playInfo.title = program.title;
        playInfo.subtitle = info.mediaName;
    }
    /**
     * Copies the program and channel into the fields, then updates the controller's PlaybackInfo
     * if a player exists.
     */
    private void applyBroadcastProgram(BookListResponse program, EbsList info) {
        this.courseId = program.courseId;
        this.mediaId = program.mediaId;
        this.lectId.set(info.mediaCode);
        this.title.set(program.title);
        this.subtitle.set(info.mediaName);
        this.scriptLines.clear();
        this.bandiPlayerContainer.getPlayer().map((Object pc) -> ((PlaybackController)pc).getPlaybackState())
            .ifPresent((Object playInfo) -> this.applyBroadcastInfo(program, info, (PlaybackInfo)playInfo));
    }
    /**
     * For an etc channel of group type with a selected entry, stepId is that entry's mngSno;
     * otherwise it is empty. courseId is cleared.
     */
    private void applyChannelInfo(BookListResponse program, EbsList info) {
        this.courseId = "";
        EtcList etcList;
        if (info.etc && info instanceof EtcGrpList && (etcList = ((EtcGrpList)info).selectedEtc) != null) {
            this.stepId.set(etcList.mngSno);
        } else {
            this.stepId.set("");
        }
        this.lectId.set(info.mediaCode);
        this.mediaId = program.mediaId;
        this.title.set(program.title);
        this.subtitle.set(info.mediaName);
    }
    /**
     * firstElement takes only the channel selected now, and it is applied only if its media code
     * matches lectId.
     */
    private void loadBroadcastChannel(BookListResponse program) {
        this.subscribe(this.broadcastViewModel.getSelectedSubject().firstElement()
            .filter(info -> this.isSameMediaCode((EbsList)info))
            .subscribe(info -> this.applyChannelInfo(program, (EbsList)info)));
    }
    private boolean isCurrentUrl(PlaybackInfo p) { return TextUtils.equals(p.url, (CharSequence)this.contentPath.get()); }
    /**
     * For PLAY events of the loaded URL: sets loading, and for an AOD stream past PlayerTimeInfo's
     * limit reports the limit as play time. For a logged-in user with playLogSent false, the
     * learning log is sent once the time since fillPlayInfo set startTime exceeds half the
     * duration.
     */
    private void onPlayStarted(PlaybackInfo playInfo) {
        this.loading.set(true);
        MainActivity.setPlayerServiceFlag(true);
        if (playInfo.playerType == PlayerType.AOD_STREAMING && PlayerTimeInfo.getInstance().isLimitExceeded()) {
            this.sendPlayTime(playInfo, PlayerTimeInfo.getInstance().limitSeconds, true);
            PlayerTimeInfo.getInstance().reset();
        }
        if (!this.playLogSent && this.userInfoViewModel.isLoggedInObservable.get()) {
            try {
                // Log learning progress once more than half of the content has played.
                if ((double)(System.currentTimeMillis() - playInfo.startTime) / playInfo.duration > 0.5) {
                    // E.g. started 60 s ago with duration 100000 ms: 60000 / 100000 = 0.6 > 0.5,
                    // so the log goes out with lstContTime 50 and lstStdyLcn the position plus 2 s
                    // in seconds. While duration is still -1 the ratio is negative and nothing is
                    // sent.
                    this.playLogSent = true;
                    String aodUrl = "https://m.learning.example/app/log/learning2?ecdFileClsCd=MP3&courseId=" + playInfo.courseId + "&userId=" + URLEncoder.encode((String)AppSettings.userId.get(), "UTF-8") + "&adminYn=&lectId=" + playInfo.lectId + "&lstStdyLcn=" + String.valueOf((playInfo.position + 2000) / 1000) + "&lstContTime=" + String.valueOf(playInfo.duration / 1000 / 2) + "&enrolSno=1&stepId=" + playInfo.stepId + "&siteDsCd=BANDIAPP";
                    this.coreService.requestLearningLog(aodUrl);
                }
            }
            catch (Exception e) {
                // playLogSent is set before the URL is built, so an exception here still counts as
                // sent.
                this.logger.get().error(e);
            }
        }
    }
    /**
     * Out-of-range indexes are ignored, an empty queue included. Podcast items first go through a
     * background download lookup that rewrites their queue entry and continues on the main thread;
     * other types start at once.
     */
    private void playIndex(int index, int seekPosition, boolean autoStart) {
        if (index < 0 || index > this.playItems.size() - 1) return;

        this.currentIndex.set(index);
        MediaItem mediaItem = (MediaItem)this.playItems.get(index);
        if (TextUtils.equals(mediaItem.getType(), "podcast-file") || TextUtils.equals(mediaItem.getType(), "podcast-stream")) {
            TaskScheduler.executeBackground(() -> this.resolvePodcastFile(mediaItem, index, seekPosition, autoStart));
        } else {
            this.startPlayback(mediaItem, seekPosition, autoStart);
        }
    }
    /**
     * True while a seek is pending; 0 passes here, though restorePendingSeek seeks only for
     * positive values.
     */
    private boolean isEnabledAt(PlaybackInfo p) { return this.seekPosition >= 0; }
    private boolean isCurrentSource(PlaybackInfo p) { return TextUtils.equals(p.url, (CharSequence)this.contentPath.get()); }
    private boolean isCurrentMedia(PlaybackInfo p) { return TextUtils.equals(p.url, (CharSequence)this.contentPath.get()); }
    /**
     * Uses up the pending seek: clears it first so later PLAY events do not repeat it, then seeks
     * only when it is positive and more than one second before the end, e.g. duration 300000 and
     * saved 299500 gives no seek.
     */
    private void restorePendingSeek(PlaybackController pc) {
        int playerDuration = pc.getDuration();
        PlayerTimeInfo.getInstance().reset();
        int savedPos = this.seekPosition;
        this.seekPosition = -1;
        if (savedPos > 0 && savedPos < playerDuration - 1000) {
            this.seekTo(savedPos);
        }
    }
    private boolean isSameLectureItem(LectureResult result) { return TextUtils.equals(result.courseId, this.courseId) && TextUtils.equals(result.stepId, (CharSequence)this.stepId.get()) && TextUtils.equals(result.lectId, (CharSequence)this.lectId.get()); }
    /**
     * A bookmark number other than Integer.MIN_VALUE means the lecture is bookmarked.
     */
    private static Boolean hasValidCode(LectureResult result) { return result.bookmarkNo != Integer.MIN_VALUE; }
    private boolean isSameItems(BroadcastResult result) { return TextUtils.equals(result.courseId, this.courseId) && TextUtils.equals(result.stepId, (CharSequence)this.stepId.get()) && TextUtils.equals(result.lectId, (CharSequence)this.lectId.get()); }
    private static List extractItems(BroadcastResult result) { return result.items; }
    private void replacePlaylist(List list) { this.itemList.clear(); this.itemList.addAll(list); }
    /**
     * Enables the repeat range between start and end in ms.
     */
    private static void setPlayRange(int start, int end, PlaybackController pc) { pc.setRangeEnabled(true); pc.setRangeStart(start); pc.setRangeEnd(end); }
    /**
     * Called for each program emission; each call adds another filtered subscription to the
     * selected channel stream.
     */
    private void applyBroadcastChannel(BookListResponse response) {
        this.subscribe(this.broadcastViewModel.getSelectedSubject().filter((Object info) -> this.isSameMediaCode((EbsList)info))
            .subscribe((Object info) -> this.applyBroadcastProgram(response, (EbsList)info)));
    }
    /**
     * Runs on every mediaType change. Codes 1 and 2 enable every control; code 3 enables play,
     * skip and seek but not forward, rewind or replay, and clears scripts and the bookmark flag;
     * any other code turns all controls off, clears lecture data and hides the player.
     */
    private void applyControlState() {
        int state = this.mediaType.get();
        if (state == 1 || state == 2) {
            this.controlsEnabled.set(true);
            this.skipEnabled.set(true);
            this.seekEnabled.set(true);
            this.forwardEnabled.set(true);
            this.rewindEnabled.set(true);
            this.replayEnabled.set(true);
            this.canNavigate.set(true);
            this.hasPrevItem.set(this.currentIndex.get() > 0);
            this.hasNextItem.set(this.currentIndex.get() < this.playItems.size() - 1);
            this.expanded.set(false);
            this.lectureTitle.set("");
            this.playerMode.set(2);
            this.showPlayer.set(true);
            // Listened time restarts from zero for codes 1 and 2.
            PlayerTimeInfo.getInstance().reset();
            return;
        }
        if (state == 3) {
            this.controlsEnabled.set(true);
            this.skipEnabled.set(true);
            this.seekEnabled.set(true);
            this.forwardEnabled.set(false);
            this.rewindEnabled.set(false);
            this.replayEnabled.set(false);
            this.canNavigate.set(true);
            this.hasPrevItem.set(this.currentIndex.get() > 0);
            this.hasNextItem.set(this.currentIndex.get() < this.playItems.size() - 1);
            this.scriptLines.clear();
            this.expanded.set(false);
            this.isPlaying.set(false);
            this.playerMode.set(2);
            this.showPlayer.set(true);
            return;
        }
        this.controlsEnabled.set(false);
        this.skipEnabled.set(false);
        this.seekEnabled.set(false);
        this.forwardEnabled.set(false);
        this.rewindEnabled.set(false);
        this.replayEnabled.set(false);
        this.canNavigate.set(false);
        this.hasPrevItem.set(false);
        this.hasNextItem.set(false);
        this.scriptLines.clear();
        this.playerMode.set(0);
        this.purchaseRequired.set(false);
        this.scriptText.set("");
        this.lectExpFile.set("");
        this.lecturePurchaseCd.set("");
        this.stepPurchasedYn.set("");
        this.expanded.set(false);
        this.keyTakeawaysEnabled.set(false);
        this.seekPosition = -1;
        this.isPlaying.set(false);
        this.hidePlayer();
    }
    /**
     * Empty values never match, so nothing is applied while lectId or the channel's media code is
     * empty.
     */
    private boolean isSameMediaCode(EbsList info) {
        String required = (String)this.lectId.get();
        String candidate = info.mediaCode;
        if (TextUtils.isEmpty(required) || TextUtils.isEmpty(candidate)) return false;
        return TextUtils.equals(required, candidate);
    }

    /**
     * Runs on a background thread. The first download whose URL equals the item's path decides:
     * its file is used only in status 8, otherwise the item streams. Database failures also fall
     * back to streaming; the rebuilt item replaces the queue entry and playback continues on the
     * main thread.
     */
    private void resolvePodcastFile(MediaItem mediaItem, int index, int seekPosition, boolean autoStart) {
        List downloads = null;
        try {
            if (AppDatabase.getRepository() != null) {
                downloads = (List)AppDatabase.getRepository().downloadDao().getAll();
            }
        } catch (Throwable throwable) {
            // Ignore all exceptions and errors
        }
        String fileUrl = "";
        if (downloads != null) {
            for (Object entry : downloads) {
                DownloadItem download = (DownloadItem)entry;
                if (!TextUtils.equals(download.getUrl(), mediaItem.getPath())) continue;
                // Only the first download with this URL is checked; its file is used in state 8.
                if (download.getStatus() == 8) {
                    fileUrl = download.getFilePath();
                }
                break;
            }
        }
        MediaItem.Builder builder = mediaItem.toBuilder().localPath(fileUrl);
        builder.type(TextUtils.isEmpty(fileUrl) ? "podcast-stream" : "podcast-file");
        MediaItem resolved = builder.build();
        // Replacing the entry fires the list callback, which recomputes the navigation flags.
        this.playItems.set(index, resolved);
        TaskScheduler.runOnMain(() -> this.restartPlayback(resolved, seekPosition, autoStart));
    }

    private static boolean isStopEvent(PlaybackInfo p) { return p.state == PlaybackState.STOP; }

    /**
     * 15 s back, not below 0, e.g. at 10000 ms the target is 0.
     */
    private void rewind(PlaybackController pc) { this.seekWithNetworkCheck(pc, Math.max(0, pc.getCurrentPosition() - 15000)); }
    private static boolean isPlayState(PlaybackInfo info) { return info.state == PlaybackState.PLAY; }
    /**
     * 15 s forward, capped at the duration.
     */
    private void fastForward(PlaybackController pc) { this.seekWithNetworkCheck(pc, Math.min(pc.getDuration(), pc.getCurrentPosition() + 15000)); }
    /**
     * On STOP: clears loading; for an AOD stream a stop that is not a pause and not a preview
     * marks the time as notified, so sendPlayTime reports the duration; then reports and resets.
     */
    private void onAodStopped(PlaybackInfo playInfo) {
        loading.set(false);
        MainActivity.setPlayerServiceFlag(false);
        if (playInfo.playerType == PlayerType.AOD_STREAMING) {
            if (!paused && !playInfo.tasting) PlayerTimeInfo.getInstance().setNotified(true);

            sendPlayTime(playInfo, PlayerTimeInfo.getInstance().getPlayTime(), false);
            PlayerTimeInfo.getInstance().reset();
        }
    }
    private boolean isSameEvent(String v1, String v2, PlayUrlResult result) { return TextUtils.equals(result.courseId, v1) && TextUtils.equals(result.stepId, v2) && TextUtils.equals(result.lectId, (CharSequence)this.lectId.get()); }
    private void onSelectedRefresh(PlayUrlResult result) { this.loadItemList(); }

    /**
     * Clamped to the last index, so at the end of the queue the last item is loaded again; an
     * empty queue gives -1, which playIndex ignores.
     */
    public void playNext() {
        if (this.checkTasting()) return;
        this.playIndexAt(Math.min(this.playItems.size() - 1, this.currentIndex.get() + 1), false);
    }

    /**
     * A remote next is acted on only when navigation is enabled and a next item exists.
     */
    private void onNextRequested(PlaybackState state) {
        AppLog.debug("MIniPlayerViewModel : nextPlay => %s", state.name());
        if (this.canNavigate.get() && this.hasNextItem.get()) {
            AppLog.debug("hasNextPlay : true");
            this.playNext();
        } else {
            AppLog.debug("hasNextPlay : false");
        }
    }

    /**
     * A remote previous is acted on only when navigation is enabled and an earlier item exists.
     */
    private void onPreviousRequested(PlaybackState state) {
        AppLog.debug("MIniPlayerViewModel : previousPlay => %s", state.name());
        if (this.canNavigate.get() && this.hasPrevItem.get()) {
            AppLog.debug("hasPrevPlay : true");
            this.playPrevious();
        } else {
            AppLog.debug("hasPrevPlay : false");
        }
    }

    /**
     * Returns true and shows a toast while an ad plays; user actions call it first and return when
     * it is true.
     */
    private boolean checkTasting() {
        if (this.adPlaying.get()) {
            ToastUtils.showAppToast("\uad11\uace0\uc911\uc5d0\ub294 \uc0ac\uc6a9 \ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.");
            return true;
        }
        return false;
    }

    /**
     * True when playback must not use the network: no connection, or mobile data with the LTE
     * setting off, each with its own listener notice. Wi-Fi, or mobile with LTE enabled, gives
     * false.
     */
    private boolean checkNotAvailableNetwork() {
        NetworkStatus type = this.getConnectivityType();
        AppLog.tag("dev").debug("checkNotAvailableNetwork : %s", type.name());
        if (type == NetworkStatus.none) {
            this.getHybridSource().forEach(l -> ((LayoutAction)l).onNetworkUnavailable());
        } else {
            if (type != NetworkStatus.mobile || AppSettings.useLte.isEnabled()) {
                return false;
            }
            this.getHybridSource().forEach(l -> ((LayoutAction)l).onMobileDataBlocked());
        }
        return true;
    }

    /**
     * Same rule as checkNotAvailableNetwork, but runs the action when the network may be used.
     */
    private void runIfNetworkAvailable(Runnable runnable) {
        NetworkStatus type = this.getConnectivityType();
        if (type == NetworkStatus.none) {
            this.getHybridSource().forEach(l -> ((LayoutAction)l).onNetworkUnavailable());
        } else {
            if (type != NetworkStatus.mobile || AppSettings.useLte.isEnabled()) {
                runnable.run();
                return;
            }
            this.getHybridSource().forEach(l -> ((LayoutAction)l).onMobileDataBlocked());
        }
    }

    /**
     * True for on-air audio or hybrid radio while the broadcast view model is reloading or its
     * startTime is still ahead; playMediaItem then only readies the stream and resumeMedia sends
     * nothing.
     */
    private boolean isBroadcastQueued(String contentType) {
        BroadcastViewModel vm = broadcastViewModel;
        boolean busy = vm.reloading || vm.startTime > System.currentTimeMillis();
        return busy && (TextUtils.equals(contentType, "on-air-audio")
            || TextUtils.equals(contentType, "hybrid-radio"));
    }
    private void onLoginStateChanged(Boolean loggedIn) { clearPlayState(); }

    public void playPrevious() {
        if (this.checkTasting()) return;
        this.playIndexAt(Math.max(0, this.currentIndex.get() - 1), false);
    }
    /**
     * Pauses by sending a pause command for the loaded type and path.
     */
    public void pausePlayer() {
        paused = true;
        AppLog.tag("PlayerTimeInfo").info("playerPause");
        PlayerUtils.sendPause(this.context, (String)this.contentType.get(), (String)this.contentPath.get());
    }
    /**
     * Each tick: if the player is loading again, the sequence ends as recovered; while attempts
     * remain it resumes and schedules the next tick; once none remain it stops the notification
     * and cancels. E.g. maxRetry 3 gives three resumes spaced by retryDelay, then a stop on the
     * fourth tick.
     */
    private void onRetryTimer() {
        TaskScheduler.removeCallbacks(this.retryRunnable);
        String type = (String)this.contentType.get();
        String path = (String)this.contentPath.get();
        if (this.loading.get()) {
            this.resumePending = false;
            this.pendingTitle = "";
            this.pendingSubtitle = "";
            this.getHybridSource().forEach(l -> ((LayoutAction)l).onPlaybackRecovered());
            return;
        }
        if (this.resumePending) {
            int left = this.retryLeft;
            if (left > 0) {
                left--;
                this.retryLeft = left;
                this.resumeMedia();
                TaskScheduler.postDelayed(this.retryRunnable, this.retryDelay);
                return;
            }
        }
        this.stopNotification();
        this.cancelRetry();
    }
    /**
     * Removes a posted tick; listeners hear recovered if loading, or cancelled if a sequence was
     * pending; with neither nothing is sent.
     */
    private void cancelRetry() {
        TaskScheduler.removeCallbacks(this.retryRunnable);
        if (this.loading.get()) {
            this.resumePending = false;
            this.pendingTitle = "";
            this.pendingSubtitle = "";
            this.getHybridSource().forEach(l -> ((LayoutAction)l).onPlaybackRecovered());
            return;
        }
        if (this.resumePending) {
            this.resumePending = false;
            this.pendingTitle = "";
            this.pendingSubtitle = "";
            this.getHybridSource().forEach(l -> ((LayoutAction)l).onRetryCancelled());
        }
    }
    /**
     * Listeners are told only of a disconnect while hybrid radio is loaded.
     */
    private void onWireChanged(Boolean connected) {
        if (connected) return;
        if (!loading.get()) return;
        String contentType = (String)this.contentType.get();
        if (TextUtils.equals(contentType, "hybrid-radio")) {
            getHybridSource().forEach(l -> ((LayoutAction)l).onHeadsetUnplugged());
        }
    }

    /**
     * Ignores negative positions and, once the duration is known, positions at or past it;
     * otherwise it cancels retries, resets the controller, seeks and updates currentPosition at
     * once.
     */
    private void seekToPosition(int seekPos, PlaybackController pc) {
        if (seekPos < 0) return;
        int playerDuration = pc.getDuration();
        if (playerDuration > 0 && playerDuration <= seekPos) return;
        this.cancelRetry();
        pc.reset();
        pc.seekTo(seekPos);
        this.currentPosition.set(seekPos);
    }
    private void seekWithNetworkCheck(PlaybackController pc, int position) {
        this.runIfNetworkAvailable(() -> this.seekToPosition(position, pc));
    }
    private void seekToMillis(int position, PlaybackController pc) {
        // Clamps to 0..duration before the network check.
        this.seekWithNetworkCheck(pc, Math.min(pc.getDuration(), Math.max(0, position)));
    }
    /**
     * currentlyPlaying true pauses; false resumes.
     */
    public void togglePlay(boolean currentlyPlaying) {
        if (currentlyPlaying) pausePlayer();
        else resumePlayback();
    }
    /**
     * autoStart true, or a queued broadcast, sends only a ready command; otherwise play. Playing
     * an AOD stream after a pause resets PlayerTimeInfo and clears paused.
     */
    private void playMediaItem(String contentType, String contentPath, boolean autoStart) {
        if (!autoStart && !this.isBroadcastQueued(contentType)) {
            PlayerUtils.sendPlay(this.context, contentType, contentPath);
            if (contentType.equals("aod-stream") && this.paused) {
                PlayerTimeInfo.getInstance().reset();
                this.paused = false;
            }
        } else {
            PlayerUtils.sendReady(this.context, contentType, contentPath);
        }
    }
    /**
     * 0 to 1 marks the start at the current position; 1 to 2 sets the end and enables the range if
     * it lies after the start, otherwise moves the start to the current position and stays in mode
     * 1; 2 to 0 clears the range. E.g. start 10000 and now 5000 gives start 5000, mode still 1.
     */
    public void cycleRepeatMode() {
        if (this.checkTasting()) return;

        int newMode = (this.repeatMode.get() + 1) % 3;
        if (newMode == 0) {
            this.repeatStartPos.set(0);
            this.repeatEndPos.set(0);
            this.bandiPlayerContainer.getPlayer().ifPresent((Object pc) -> clearPlayRange((PlaybackController)pc));
        } else {
            int pos = this.currentPosition.get();
            if (newMode == 1) {
                this.repeatStartPos.set(pos);
            } else if (newMode == 2) {
                int start = this.repeatStartPos.get();
                if (start >= pos) {
                    this.repeatStartPos.set(pos);
                    return;
                }
                this.repeatEndPos.set(pos);
                this.bandiPlayerContainer.getPlayer().ifPresent((Object pc) -> setPlayRange(start, pos, (PlaybackController)pc));
            }
        }

        this.repeatMode.set(newMode);
    }
    /**
     * Timing restarts from zero; a queued broadcast gets no resume command.
     */
    private void resumeMedia() {
        PlayerTimeInfo.getInstance().reset();
        String contentType = (String)this.contentType.get();
        if (!this.isBroadcastQueued(contentType)) {
            PlayerUtils.sendResume(this.context, contentType, (String)this.contentPath.get());
        }
    }
    /**
     * Runs on each showPlayer change and tells every live listener.
     */
    private void notifyPlayState() {
        if (this.showPlayer.get()) {
            this.getHybridSource().forEach(l -> ((LayoutAction)l).onShow());
        } else {
            this.getHybridSource().forEach(l -> ((LayoutAction)l).onHide());
        }
    }
    private void updateNavigation() {
        this.hasPrevItem.set(this.currentIndex.get() > 0);
        this.hasNextItem.set(this.currentIndex.get() < this.playItems.size() - 1);
    }

    /**
     * Drops any earlier registration of the same listener, sends it the current show or hide state
     * at once, then stores it weakly.
     */
    public void addObserver(LayoutAction l) {
        removeObserver(l);

        if (this.showPlayer.get()) {
            l.onShow();
        } else {
            l.onHide();
        }

        this.observers.add(new WeakReference(l));
    }

    /**
     * Collects matches first and removes them afterwards, so the list is not changed while it is
     * iterated; cleared references are removed too.
     */
    public void removeObserver(LayoutAction o) {
        final List<WeakReference> removedObservers = new ArrayList<>();
        for (final Object at : this.observers) {
            final WeakReference reference = (WeakReference)at;
            final Object watchingObserver = reference.get();
            if (watchingObserver != null && watchingObserver != o) {
                continue;
            }
            removedObservers.add(reference);
        }

        for (final WeakReference ref : removedObservers) {
            this.observers.remove(ref);
        }
    }

    /**
     * Cancels retries and resets the controller first; hybrid radio and local podcast files skip
     * the network check.
     */
    public void resumePlayback() {
        this.cancelRetry();
        this.bandiPlayerContainer.getPlayerSource().getStream().ifPresent((Object pc) -> ((PlaybackController)pc).reset());
        String type = (String)this.contentType.get();
        if (!TextUtils.equals(type, "hybrid-radio") && !TextUtils.equals(type, "podcast-file") &&
            this.checkNotAvailableNetwork()) {
            return;
        }
        this.resumeMedia();
        paused = false;
    }

    /**
     * Applied to the controller through its looping flag, and stored so a new controller gets it
     * in applyVolumeAndSpeed.
     */
    public void setMuted(boolean mute) {
        this.bandiPlayerContainer.getPlayer().ifPresent((Object pc) -> setPlayerMuted(mute, (PlaybackController)pc));
        muted.set(mute);
    }

    /**
     * Clamps the stored index into range before stepping, e.g. index 5 (0.8) gives 0 (1.0), and a
     * negative index gives 0.
     */
    public void cycleSpeed() {
        if (this.checkTasting()) return;

        int current = this.speedIndex.get();
        int count = PLAYBACK_SPEED_COUNT;
        int idx = (Math.max(Math.min(current, count - 1), -1) + 1) % count;
        this.speedIndex.set(idx);
        playbackSpeed = PLAYBACK_SPEEDS[idx];
        this.bandiPlayerContainer.getPlayer().ifPresent((Object pc) -> applySpeed((PlaybackController)pc));
    }

    /**
     * Needs login and a playable lecture; bookmarked true removes the bookmark, false adds it, and
     * the response is applied only if it still matches the loaded lecture.
     */
    public void requestLikeToggle(boolean bookmarked) {
        if (!userInfoViewModel.isLoggedInObservable.get()) {
            ToastUtils.showResId(R.string.msg_login_required);
            return;
        }
        if (!this.isAodPlayable()) {
            return;
        }

        Maybe request;
        Consumer action;
        if (bookmarked) {
            request = this.coreService.removeBookmark(this.courseId, (String)this.stepId.get(), (String)this.lectId.get())
                 .filter(result -> this.isSameItem((PlayUrlResult)result));
            action = result -> this.handlePlayUrl((PlayUrlResult)result);
        } else {
            request = this.coreService.addBookmark(this.courseId, (String)this.stepId.get(), (String)this.lectId.get(), this.charged)
                 .filter(result -> this.isSameAodResult((AodResult)result));
            action = result -> this.handleAodPlayResult((AodResult)result);
        }
        this.subscribe(request.subscribe(action));
    }

    /**
     * Sends the stop command, which ends playback and its notification.
     */
    public void stopNotification() {
        PlayerUtils.sendStop(this.context);
    }

    // Stops the player only while it plays the FM receiver; tells the caller whether it did.
    public boolean stopFm() {
        if (!TextUtils.equals((String)this.contentType.get(), "hybrid-radio")) return false;
        this.stopNotification();
        return true;
    }

    /**
     * Ignored during an ad.
     */
    public void seekForward() {
        if (this.checkTasting()) return;
        this.bandiPlayerContainer.getPlayer().ifPresent((Object pc) -> fastForward((PlaybackController)pc));
    }

    public void seekBackward() {
        if (this.checkTasting()) return;
        this.bandiPlayerContainer.getPlayer().ifPresent((Object pc) -> rewind((PlaybackController)pc));
    }

    /**
     * If the current item is in the new list (same instance or isSame), the queue is swapped and
     * the index moved to it without reloading; otherwise setPlaylist loads the new list from index
     * 0 and resets mute, speed and repeat.
     */
    public void updatePlaylist(List list) {
        int index = this.currentIndex.get();
        ObservableArrayList items = this.playItems;
        if (index >= 0 && index < items.size()) {
            MediaItem current = (MediaItem) items.get(index);
            if (current != null) {
                int idx = -1;
                int i = 0;
                while (true) {
                    if (!(i < list.size())) break;
                    MediaItem newItem = (MediaItem) list.get(i);
                    if (newItem == current || current.isSame(newItem)) {
                        idx = i;
                        break;
                    }
                    i++;
                }
                if (idx >= 0) {
                    items.clear();
                    items.addAll(list);
                    this.currentIndex.set(idx);
                    return;
                }
            }
        }
        this.setPlaylist(list, 0, false);
    }

    /**
     * Rebuilds the subscriptions: clears observers, disposes and replaces the disposables, clears
     * the queue and playback fields, then subscribes to the player, remote-control, broadcast,
     * login and headset streams.
     */
    public void resetState() {
        this.observers.clear();
        this.disposables.dispose();
        this.playItems.clear();
        this.disposables = new CompositeDisposable();
        this.controlsEnabled.set(false);
        this.hidePlayer();
        this.itemList.clear();
        this.muted.set(false);
        this.contentType.set("");
        this.contentPath.set("");
        PlayerTimeInfo.getInstance().reset();
        this.mediaType.addOnPropertyChangedCallback(RunnableCallback.of(() -> applyControlState()));
        this.subscribe(this.playerDataObservable.filter((Object t) -> isCreateEvent((PlaybackInfo)t))
            .subscribe((Object t) -> onPlayerStateChanged((PlaybackInfo)t)));
        this.subscribe(this.playerBleObservable.filter((Object t) -> isNextEvent((PlaybackState)t))
            .subscribe((Object t) -> onNextRequested((PlaybackState)t)));
        this.subscribe(this.playerBleObservable.filter((Object t) -> MiniPlayerViewModel.isPreviousEvent((PlaybackState)t))
            .subscribe((Object t) -> onPreviousRequested((PlaybackState)t)));
        this.subscribe(this.playerDataObservable.filter((Object t) -> isPrepareEvent((PlaybackInfo)t))
            .filter((Object t) -> isCurrentSource((PlaybackInfo)t))
            .subscribe((Object t) -> onPlayerReady((PlaybackInfo)t)));
        // doOnNext runs before the URL filter, so position and duration follow every PLAY event
        // while onPlayStarted sees only the loaded URL.
        this.subscribe(this.playerDataObservable.filter((Object t) -> isPlayState((PlaybackInfo)t))
            .doOnNext((Object t) -> syncPlayPosition((PlaybackInfo)t))
            .filter((Object t) -> isCurrentUrl((PlaybackInfo)t))
            .subscribe((Object t) -> onPlayStarted((PlaybackInfo)t)));
        // Filter order: a pending seek, a PLAY event, then the loaded URL.
        this.subscribe(this.playerDataObservable.filter((Object t) -> isEnabledAt((PlaybackInfo)t))
            .filter((Object t) -> isPlayEvent((PlaybackInfo)t))
            .filter((Object t) -> isCurrentMedia((PlaybackInfo)t))
            .subscribe((Object t) -> applyPlayerSettings((PlaybackInfo)t)));
        this.subscribe(this.playerDataObservable.filter((Object t) -> isStopEvent((PlaybackInfo)t))
            .subscribe((Object t) -> onAodStopped((PlaybackInfo)t)));
        // A 50 ms debounce turns a burst of END events into one handler call, made on the main
        // thread.
        this.subscribe(this.playerDataObservable.filter((Object t) -> isEndEvent((PlaybackInfo)t))
            .debounce(50L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe((Object t) -> handlePlayComplete((PlaybackInfo)t)));
        this.subscribe(this.playerDataObservable.filter((Object t) -> isErrorEvent((PlaybackInfo)t))
            .subscribe((Object t) -> onPlayerError((PlaybackInfo)t)));
        this.subscribe(this.broadcastViewModel.getProgramSubject().subscribe((Object t) -> applyBroadcastChannel((BookListResponse)t)));
        this.subscribe(this.loginObservable.subscribe((Object t) -> onLoginStateChanged((Boolean)t)));
        // Tells the web page which lecture plays, from every player event.
        this.subscribe(this.playerDataObservable.subscribe(new WebPlayNotifier()));
        this.subscribe(this.wireObservable.subscribe((Object t) -> onWireChanged((Boolean)t)));
        this.logger.get().log("end init");
    }

    /**
     * On CREATE, applies mute and speed to the new controller and fills its PlaybackInfo with the
     * loaded item's ids.
     */
    private void onPlayerStateChanged(PlaybackInfo playInfo) {
        this.bandiPlayerContainer.getPlayer()
            .peek((Object pc) -> applyVolumeAndSpeed((PlaybackController)pc))
            .map((Object pc) -> ((PlaybackController)pc).getPlaybackState())
            .ifPresent((Object info) -> fillPlayInfo((PlaybackInfo)info));
    }

    /**
     * Stamps the new PlaybackInfo with ids, the ad flag and startTime, which onPlayStarted
     * measures the half-way point from; an untitled one also takes the title and subtitle and
     * resets position and duration.
     */
    private void fillPlayInfo(PlaybackInfo playInfo) {
        playInfo.ad = this.adPlaying.get();
        playInfo.courseId = this.courseId;
        playInfo.lectId = (String)this.lectId.get();
        playInfo.stepId = (String)this.stepId.get();
        playInfo.mediaId = this.mediaId;
        playInfo.startTime = System.currentTimeMillis();
        if (!playInfo.ad && this.charged && playInfo.playerType == PlayerType.AOD_STREAMING) {
            this.playLogSent = false;
        } else {
            this.playLogSent = true;
        }
        if (TextUtils.isEmpty(playInfo.title)) {
            playInfo.title = (String)this.title.get();
            playInfo.subtitle = (String)this.subtitle.get();
            playInfo.update();
            this.currentPosition.set(0);
            this.duration.set(0);
        }
        // The duration is unknown at creation; -1 keeps the half-way log check negative until it
        // is replaced.
        playInfo.duration = -1;
        if (playInfo.playerType == PlayerType.AOD_STREAMING) {
            playInfo.tasting = this.tastingAod;
            if (!TextUtils.isEmpty(this.userDsCd)) {
                playInfo.userDsCd = this.userDsCd;
            }
        }
        this.clearPendingFlags();
    }

    public void toggleExpanded() {
        if (this.checkTasting()) return;
        this.expanded.set(!this.expanded.get());
    }

    /**
     * Clears the subscriptions held in disposables.
     */
    public void unbindEvents() { DisposableHelper.clear(this); }

    @Override
    public void onCleanup() {
        this.unbindEvents();
        this.playItems.clear();
        this.observers.clear();
        super.onCleanup();
    }

    /**
     * Every new playlist resets mute, speed to 1.0 and the repeat range before loading the given
     * index.
     */
    public void setPlaylist(List list, int index, boolean autoStart) {
        this.playItems.clear();
        this.playItems.addAll(list);
        this.muted.set(false);
        this.playbackSpeed = 1f;
        this.speedIndex.set(0);
        this.repeatMode.set(0);
        this.repeatStartPos.set(0);
        this.repeatEndPos.set(0);
        this.playIndexAt(index, autoStart);
    }

    /**
     * Starts without a seek.
     */
    public void playIndexAt(int index, boolean autoStart) {
        this.playIndex(index, Integer.MIN_VALUE, autoStart);
    }

    /**
     * Ignored during an ad; the position is clamped to the duration.
     */
    public void seekTo(int progress) {
        if (this.checkTasting()) return;
        bandiPlayerContainer.getPlayer().ifPresent((Object pc) -> seekToMillis(progress, (PlaybackController)pc));
    }

    /**
     * Seeks only when the given ids match the loaded lecture.
     */
    public void seekIfSame(String courseId, String stepId, String lectId, int position) {
        if (TextUtils.equals(this.courseId, courseId) && TextUtils.equals((CharSequence)this.stepId.get(), stepId) &&
            TextUtils.equals((CharSequence)this.lectId.get(), lectId)) {
            this.seekTo(position);
        }
    }

    /**
     * After a selection update for the loaded lecture, its item list is loaded again.
     */
    public void refreshIfSame(String courseId, String stepId, String lectId, String mediaCode) {
        if (TextUtils.equals(this.courseId, courseId) && TextUtils.equals((CharSequence)this.stepId.get(), stepId) &&
            TextUtils.equals((CharSequence)this.lectId.get(), lectId)) {
            this.subscribe(this.coreService.updateSelection(courseId, stepId, lectId, mediaCode)
                 .filter(result -> this.isSameEvent(courseId, stepId, (PlayUrlResult)result))
                 .subscribe(result -> this.onSelectedRefresh((PlayUrlResult)result)));
        }
    }

    /**
     * Replaces itemList only if the reply still matches the loaded lecture.
     */
    private void loadItemList() {
        this.subscribe(this.coreService.getLectureItems(this.courseId, (String)this.stepId.get(), (String)this.lectId.get())
            .filter(result -> this.isSameItems((BroadcastResult)result))
            .map(result -> extractItems((BroadcastResult)result))
            .subscribe(list -> this.replacePlaylist((List)list)));
    }

    public void showPlayerBar() { this.showPlayer.set(true); }

    /**
     * Same rule as checkNotAvailableNetwork without notifying listeners: false with no connection,
     * or with mobile data while LTE is off.
     */
    public boolean isNetworkAvailable() {
        NetworkStatus type = this.getConnectivityType();
        if (type == NetworkStatus.none) return false;
        return type != NetworkStatus.mobile || AppSettings.useLte.isEnabled();
    }

    /**
     * autoStart true only readies the stream.
     */
    public void playSingle(String type, String subtitle, String path, String title, boolean autoStart) {
        MediaItem item = MediaItem.builder()
            .type(type).subtitle(subtitle).path(path).title(title).build();
        this.setPlaylist(Collections.singletonList(item), 0, autoStart);
    }

    // On-air items keep the channel's media code in lectId and its mngSno in stepId; a paused
    // play only readies the stream.
    public void play(String type, String path, String mediaCode, String mngSno, boolean paused) {
        MediaItem item = MediaItem.builder()
            .type(type).path(path).lectId(mediaCode).stepId(mngSno).build();
        this.setPlaylist(Collections.singletonList(item), 0, paused);
    }

    /**
     * Ignored during an ad.
     */
    public void showInfo() {
        if (this.checkTasting()) return;
        this.getHybridSource().forEach(l -> ((LayoutAction)l).onShowInfo());
    }

    public void hidePlayer() { this.showPlayer.set(false); }

    /**
     * playerMode 3 goes with the playlist view, 2 with the detail view and 1 with the queue view;
     * each is ignored during an ad.
     */
    public void openPlaylist() {
        if (this.checkTasting()) return;
        this.playerMode.set(3);
        this.getHybridSource().forEach(l -> ((LayoutAction)l).onOpenPlaylist());
    }

    public void openDetail() {
        if (this.checkTasting()) return;
        this.playerMode.set(2);
        this.getHybridSource().forEach(l -> ((LayoutAction)l).onOpenDetail());
    }

    public void openQueue() {
        if (this.checkTasting()) return;
        this.playerMode.set(1);
        this.getHybridSource().forEach(l -> ((LayoutAction)l).onOpenQueue());
    }

    /**
     * Blocks for the first connectivity value; if the stream completes empty, none is returned.
     */
    public NetworkStatus getConnectivityType() {
        return (NetworkStatus)connectivityObservable.first(NetworkStatus.none).blockingGet();
    }

    @Override
    public Context getContext() { return this.context; }

    @Override
    public CompositeDisposable getDisposables() { return this.disposables; }

    /**
     * Live listeners only; cleared references are skipped.
     */
    public BoardPageStream getHybridSource() {
        return BoardPageStream.of(observers).filter(ref -> isReferenceAlive((WeakReference)ref)).map(ref -> ((Reference)ref).get());
    }

    private static boolean isReferenceAlive(WeakReference reference) { return reference.get() != null; }

    public void subscribe(Disposable disposable) { DisposableHelper.add(this, disposable); }

    /**
     * Sets isPlaying from the bookmark number for the loaded lecture, ignoring replies for another
     * one.
     */
    public void requestAodInfo() {
        Maybe request = coreService.getBookmark(this.courseId, (String)this.stepId.get(), (String)this.lectId.get())
            .filter(result -> this.isSameLectureItem((LectureResult)result))
            .map(result -> hasValidCode((LectureResult)result));
        ObservableBoolean target = this.isPlaying;
        this.subscribe(request.subscribe((Object result) -> target.set((Boolean)result)));
    }

    /**
     * Registers with EventBus and wires the callbacks that keep listeners and navigation flags in
     * step; resetState must still run to subscribe to player events.
     */
    public MiniPlayerViewModel(Context context) {
        this.context = context;
        EventBus.register(this);
        showPlayer.addOnPropertyChangedCallback(RunnableCallback.of(() -> notifyPlayState()));
        playItems.addOnListChangedCallback(RunnableChangeCallback.of(() -> updateNavigation()));
        currentIndex.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                hasPrevItem.set(currentIndex.get() > 0);
                hasNextItem.set(currentIndex.get() < playItems.size() - 1);
            }
        });
    }
}
