/*
 * Holds the main screen's observable UI state and passes its UI actions on to a handler. The
 * constructor has EventBus inject the BroadcastViewModel, then binds most flags to that model's
 * observables, and some bindings depend on whether the device is a tablet. Each action method
 * forwards to the handler last given to setActionHandler, reached through the AppComponent stream.
 * Keyed delayed tasks are tracked in three maps that change together, and loadingState is true
 * while any key is pending. A task ends either by firing, which runs its callback, or through
 * cancelPendingTask, which drops the callback.
 */
package kr.obdafen.bandi.main;

import io.reactivex.Observable;

import component.AppComponent;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import app.bridge.BridgeAction;
import util.DeviceUtils;
import baseobject.BaseObject;
import base.EventBus;

import kr.obdafen.bandi.base.di.annotation.ObservableQualifier;
import kr.obdafen.bandi.base.util.TaskScheduler;
import kr.obdafen.bandi.broadcast.BroadcastViewModel;
import kr.obdafen.bandi.core.data.channelList.EbsList;
import kr.obdafen.bandi.userinfo.UserInfoViewModel;
import kr.obdafen.bandi.BaseViewModel;

/**
 * The class implements the same action interface that it forwards to. Layouts can therefore call
 * these actions on the model, and the registered handler receives them.
 */
public class MainViewModel extends BaseViewModel implements BaseObject, KeyTakeawaysLayoutSw480dpBinding {

    /**
     * Maps each key to Pair(key, wrapper runnable). Together with pendingTasksByRunnable and
     * pendingCallbacks it forms one record per pending key, and all three maps are updated in the
     * same calls.
     */
    private Map pendingTasksByKey = new HashMap<>();
    /**
     * Maps each wrapper runnable to the same Pair, so a wrapper that fires can find its key.
     */
    private Map pendingTasksByRunnable = new HashMap<>();

    /**
     * Maps each key to the caller's runnable. Cancelling removes the entry without running it, so
     * a cancelled callback does not run.
     */
    private Map pendingCallbacks = new HashMap<>();

    /**
     * These injected fields are filled by EventBus.inject in the constructor. Every binding there
     * reads broadcastViewModel, so injection has to happen first.
     */
    @Inject
    BroadcastViewModel broadcastViewModel;

    @Inject
    UserInfoViewModel userInfoViewModel;

    @Inject
    @ObservableQualifier(BridgeAction.startActivityCount)
    Observable startActivityCountObservable;

    /**
     * setPlaying sets this flag before it forwards stopOrTogglePlay(false).
     */
    public ObservableBoolean channelSelected;
    /**
     * This flag is set true by every postPendingTask. Afterwards takePendingTask recomputes it as
     * "any key still pending".
     */
    public ObservableBoolean loadingState;

    /**
     * screen and screenMode refer to the same ObservableField, because the constructor assigns
     * them together. category and programCategory are likewise one field, so a set through either
     * name reaches bindings on both.
     */
    public final ObservableField screenMode, screen;
    public final ObservableField programCategory, category;
    public final ObservableBoolean active;
    public final ObservableBoolean showMainContent;
    public ObservableBoolean sessionActive;
    public final ObservableBoolean paused;
    public final ObservableBoolean videoVisible;
    public final ObservableBoolean audioVisible;
    public final ObservableBoolean favoriteVisible;

    public final ObservableBoolean reportVisible;
    public final ObservableBoolean liveVisible;
    public final ObservableBoolean mediaNameVisible;
    public final ObservableBoolean channelInfoVisible;
    public final ObservableBoolean liveButtonEnabled;
    public final ObservableBoolean eventVisible;
    public final ObservableBoolean newVisible;
    public final ObservableBoolean audioOnlyVisible;
    public final ObservableBoolean homepageVisible;
    public final ObservableBoolean loggedInVisible;
    public final ObservableBoolean etcMode;
    public final ObservableBoolean favoriteState;
    public final ObservableBoolean loginPending;
    /**
     * The constructor binds this field to broadcastViewModel.currentIndex through copyFirstSource,
     * and binds channelCountField to channelCount in the same way.
     */
    public final androidx.databinding.ObservableInt currentIndexField;
    public final androidx.databinding.ObservableInt channelCountField;
    public final ObservableBoolean playVisible;
    public final ObservableBoolean liveEnabled;
    // Read and set by MainActivity: the bottom navigation, the pager page of the selected channel at
    // rest, the quick menu, FM reception on, and the tablet main panel.
    public final ObservableBoolean navigationVisible = new ObservableBoolean(true);
    // The page bindings show the selected page's play toggle by this flag (as shadowVisible / liveFlag).
    public final ObservableBoolean pageSettled = new ObservableBoolean(true), shadowVisible = pageSettled, liveFlag = pageSettled;
    public final ObservableBoolean quickMenuVisible = new ObservableBoolean(false);
    public final ObservableBoolean fmOn = new ObservableBoolean(false);
    public final ObservableBoolean mainFlag = new ObservableBoolean(false);

    /**
     * Stores the Context exactly as it was given to the constructor, without taking its
     * application context.
     */
    private final Context context;
    /**
     * Starts as AppComponent.empty() and is replaced only by setActionHandler. Every action method
     * reads its stream.
     */
    private AppComponent appComponent;
    public ObservableBoolean alarmState;
    public ObservableBoolean reportState;
    public ObservableBoolean playState;
    public ObservableBoolean favoriteEnabledState;
    public ObservableBoolean shareEnabledState;
    public final String subscribeText;
    public final String subscribedText;

    /**
     * TextUtils.equals treats two nulls as equal. A null mediaCode therefore matches a null
     * currentCode.
     */
    private boolean isSameChannel(EbsList ebsList) {
        return TextUtils.equals(ebsList.mediaCode, (CharSequence) broadcastViewModel.currentCode.get());
    }

    /**
     * Called on each currentCode change. It waits for the first selected EbsList whose mediaCode
     * equals the current code and copies that list's etc into etcMode. firstElement ends the
     * subscription after one match. Example: if currentCode is "A" and lists for "B" and then "A"
     * are selected, only the "A" list's etc is applied.
     */
    private void subscribeEpisodes(ObservableBoolean observableBoolean, androidx.databinding.BaseObservable[] observables) {
        broadcastViewModel.getSelectedSubject().filter(e -> isSameChannel((EbsList) e))
                .firstElement().subscribe(e -> applyEtcInfo((EbsList) e));
    }

    /**
     * Forwards the etc value unchanged to one handler. stopOrTogglePlay calls this for each
     * handler the stream yields.
     */
    private static void setFlag(boolean etc, KeyTakeawaysLayoutSw480dpBinding mainViewModel) {
        mainViewModel.stopOrTogglePlay(etc);
    }

    /**
     * sources[0] must be an ObservableInt. With the one-element array from the constructor that is
     * broadcastViewModel.currentIndex, so a currentIndex of 3 sets currentIndexField to 3.
     */
    private static void copyFirstSource(androidx.databinding.ObservableInt currentIndex, androidx.databinding.BaseObservable[] observables) {
        currentIndex.set(((androidx.databinding.ObservableInt) observables[0]).get());
    }

    /**
     * Copies broadcastViewModel.channelCount, the single source passed by the constructor, into
     * channelCountField. A count of 4 becomes 4.
     */
    private static void copyFirstSourceValue(androidx.databinding.ObservableInt channelCount, androidx.databinding.BaseObservable[] observables) {
        channelCount.set(((androidx.databinding.ObservableInt) observables[0]).get());
    }

    /**
     * Like the other action methods in this class, this one casts each element the stream yields
     * to the action interface and calls the same method on it. What reaches a handler therefore
     * depends on which AppComponent is set at the time of the call.
     */
    @Override
    public void openBandiTalk() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).openBandiTalk();
        });
    }

    @Override
    public void openMyPage() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).openMyPage();
        });
    }

    @Override
    public void openNoticeEvent() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).openNoticeEvent();
        });
    }

    /**
     * The only action that takes an argument. setPlaying and setChannelSelected reach it with
     * false.
     */
    @Override
    public void stopOrTogglePlay(boolean etc) {
        getListenerDispatcher().forEach(mainViewModel -> {
            setFlag(etc, (KeyTakeawaysLayoutSw480dpBinding) mainViewModel);
        });
    }

    @Override
    public void openSetting() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).openSetting();
        });
    }

    @Override
    public void openHelp() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).openHelp();
        });
    }

    /**
     * Only one handler is kept, and a second call replaces the first.
     */
    public void setActionHandler(KeyTakeawaysLayoutSw480dpBinding mainViewModel) {
        // Later events go to this listener; events sent before this call go to whatever listener
        // the constructor's AppComponent.empty() set up.
        this.appComponent = AppComponent.of(mainViewModel);
    }

    @Override
    public void toggleFm() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).toggleFm();
        });
    }

    @Override
    public void goOnAir() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).goOnAir();
        });
    }

    @Override
    public void openMemberInfo() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).openMemberInfo();
        });
    }

    @Override
    public void showProgramPopup() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).showProgramPopup();
        });
    }

    @Override
    public void openOnAirBoard() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).openOnAirBoard();
        });
    }

    @Override
    public void openAodMain() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).openAodMain();
        });
    }

    @Override
    public void openDrawer() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).openDrawer();
        });
    }

    @Override
    public void openMusicList() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).openMusicList();
        });
    }

    @Override
    public void openMembership() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).openMembership();
        });
    }

    @Override
    public void openLoginIfNeeded() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).openLoginIfNeeded();
        });
    }

    @Override
    public void openBookList() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).openBookList();
        });
    }

    @Override
    public void openLoginPopup() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).openLoginPopup();
        });
    }

    @Override
    public void openMenuPage() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).openMenuPage();
        });
    }

    @Override
    public void showSchedule() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).showSchedule();
        });
    }

    @Override
    public void openMyActivity() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).openMyActivity();
        });
    }

    @Override
    public void showNoticePopup() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).showNoticePopup();
        });
    }

    @Override
    public void hideQuickMenu() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).hideQuickMenu();
        });
    }

    @Override
    public void showFmInfo() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).showFmInfo();
        });
    }

    @Override
    public void openOnAirEvent() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).openOnAirEvent();
        });
    }

    @Override
    public void showQuickMenu() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).showQuickMenu();
        });
    }

    @Override
    public void openLogin() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).openLogin();
        });
    }

    @Override
    public void showEtcSelect() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).showEtcSelect();
        });
    }

    @Override
    public void closeDrawer() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).closeDrawer();
        });
    }

    @Override
    public void openCustomerCenter() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).openCustomerCenter();
        });
    }

    @Override
    public void toggleVideo() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).toggleVideo();
        });
    }

    @Override
    public void openGyoyangMain() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).openGyoyangMain();
        });
    }

    @Override
    public void openProgramContent() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).openProgramContent();
        });
    }

    @Override
    public void openProgramGuide() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).openProgramGuide();
        });
    }

    @Override
    public void showLightBoard() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).showLightBoard();
        });
    }

    @Override
    public void openAodList() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).openAodList();
        });
    }

    @Override
    public void showFmUnavailable() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).showFmUnavailable();
        });
    }

    // Yields the registered listener, if any, so events are dropped until one is set.
    private stream.BoardPageStream getListenerDispatcher() {
        return appComponent.getStream();
    }


    /**
     * etcMode feeds showMainContent on all devices and reportVisible on tablets, through the
     * bindings made in the constructor.
     */
    private void applyEtcInfo(EbsList ebsList) {
        etcMode.set(ebsList.etc);
    }

    public MainViewModel(Context context) {
        this.active = new ObservableBoolean(true);
        this.channelSelected = new ObservableBoolean(false);
        this.sessionActive = new ObservableBoolean(true);
        this.screen = this.screenMode = new ObservableField(ScreenMode.NONE);

        this.category = this.programCategory = new ObservableField(ProgramCategory.NONE);
        this.showMainContent = new ObservableBoolean(false);
        this.paused = new ObservableBoolean(false);
        this.videoVisible = new ObservableBoolean(false);
        this.audioVisible = new ObservableBoolean(false);
        this.favoriteVisible = new ObservableBoolean(true);
        this.reportVisible = new ObservableBoolean(true);
        this.liveVisible = new ObservableBoolean(true);
        this.mediaNameVisible = new ObservableBoolean(false);
        this.channelInfoVisible = new ObservableBoolean(false);
        this.liveButtonEnabled = new ObservableBoolean(true);
        this.eventVisible = new ObservableBoolean(false);
        this.newVisible = new ObservableBoolean(true);
        this.audioOnlyVisible = new ObservableBoolean(false);
        this.homepageVisible = new ObservableBoolean(true);
        this.loggedInVisible = new ObservableBoolean(false);
        this.etcMode = new ObservableBoolean(false);
        this.favoriteState = new ObservableBoolean(false);
        this.loadingState = new ObservableBoolean(false);
        this.loginPending = new ObservableBoolean(false);
        this.currentIndexField = new androidx.databinding.ObservableInt();
        this.channelCountField = new androidx.databinding.ObservableInt();
        this.playVisible = new ObservableBoolean(true);
        this.liveEnabled = new ObservableBoolean(true);
        // Set before any binding is made, so an action dispatched during construction still has a
        // component to read.
        this.appComponent = AppComponent.empty();
        this.alarmState = new ObservableBoolean(false);
        this.reportState = new ObservableBoolean(false);
        this.playState = new ObservableBoolean(true);
        this.favoriteEnabledState = new ObservableBoolean(false);
        this.shareEnabledState = new ObservableBoolean(false);
        this.subscribeText = "구독";
        this.subscribedText = "구독중";

        this.context = context;
        // The device type is read once. The tablet or phone bindings chosen below then stay fixed
        // for the model's lifetime.
        boolean isTablet = DeviceUtils.isTablet();

        // Must run before the first bindDependency, which reads broadcastViewModel.isLive. Without
        // it that field is still null.
        EventBus.inject(this);

        bindDependency(liveEnabled, new ObservableBoolean[]{broadcastViewModel.isLive}, EMPTY_BINDINGS);

        bindDependency(liveButtonEnabled, new ObservableBoolean[]{liveEnabled}, EMPTY_BINDINGS);

        bindDependency(homepageVisible, new ObservableBoolean[]{broadcastViewModel.hasHomepage}, EMPTY_BINDINGS);

        bindDependency(favoriteVisible, new ObservableBoolean[]{liveEnabled}, EMPTY_BINDINGS);

        bindDependency(videoVisible, new ObservableBoolean[]{broadcastViewModel.isPlaying}, EMPTY_BINDINGS);

        bindDependency(audioVisible, EMPTY_BINDINGS, new ObservableBoolean[]{broadcastViewModel.isPlaying, paused});
        // reportVisible is bound only on tablets, so on phones it keeps its initial true.
        if (isTablet) {
            bindDependency(reportVisible, new ObservableBoolean[]{favoriteVisible, active}, new ObservableBoolean[]{paused, etcMode});
        }

        if (isTablet) {
            // On tablets, playVisible also depends on active. On phones only videoOnly, in the
            // second group, drives it.
            bindDependency(playVisible, new ObservableBoolean[]{active}, new ObservableBoolean[]{broadcastViewModel.videoOnly});
        } else {
            bindDependency(playVisible, EMPTY_BINDINGS, new ObservableBoolean[]{broadcastViewModel.videoOnly});
        }
        if (isTablet) {
            bindDependency(liveVisible, new ObservableBoolean[]{broadcastViewModel.hasVideo, active}, new ObservableBoolean[]{paused});
        } else {
            bindDependency(liveVisible, new ObservableBoolean[]{broadcastViewModel.hasVideo, active}, EMPTY_BINDINGS);
        }
        // mediaNameVisible is bound only on tablets, so on phones it stays at its initial false.
        if (isTablet) {
            bindDependency(mediaNameVisible, new ObservableBoolean[]{active, paused}, EMPTY_BINDINGS);
            bindDependency(channelInfoVisible, new ObservableBoolean[]{active, paused}, EMPTY_BINDINGS);
        } else {
            // On phones, channelInfoVisible depends on network, EBS channel and active state, with
            // isLoggedIn passed in the second group.
            bindDependency(channelInfoVisible, new ObservableBoolean[]{broadcastViewModel.networkConnected, broadcastViewModel.isEbs, active}, new ObservableBoolean[]{broadcastViewModel.isLoggedIn});
        }
        if (isTablet) {
            bindDependency(eventVisible, new ObservableBoolean[]{active, paused}, EMPTY_BINDINGS);
        } else {
            bindDependency(eventVisible, new ObservableBoolean[]{active}, EMPTY_BINDINGS);
        }
        if (isTablet) {
            bindDependency(audioOnlyVisible, new ObservableBoolean[]{active, paused}, EMPTY_BINDINGS);
        } else {
            bindDependency(audioOnlyVisible, new ObservableBoolean[]{active}, EMPTY_BINDINGS);
        }
        if (isTablet) {
            bindDependency(loggedInVisible, new ObservableBoolean[]{active, paused}, EMPTY_BINDINGS);
        } else {
            bindDependency(loggedInVisible, new ObservableBoolean[]{active}, EMPTY_BINDINGS);
        }
        // These two bindings use a copy lambda instead of the two-group form, because the targets
        // are ints rather than booleans.
        bindDependencies(currentIndexField, new androidx.databinding.BaseObservable[]{broadcastViewModel.currentIndex}, (t, s) -> copyFirstSource((androidx.databinding.ObservableInt) t, s));
        bindDependencies(channelCountField, new androidx.databinding.BaseObservable[]{broadcastViewModel.channelCount}, (t, s) -> copyFirstSourceValue((androidx.databinding.ObservableInt) t, s));
        bindDependency(newVisible, new ObservableBoolean[]{broadcastViewModel.hasBanner}, EMPTY_BINDINGS);
        bindDependency(favoriteState, new ObservableBoolean[]{broadcastViewModel.isFavorite}, EMPTY_BINDINGS);
        bindDependency(alarmState, new ObservableBoolean[]{broadcastViewModel.alarmEnabled}, EMPTY_BINDINGS);
        bindDependency(reportState, new ObservableBoolean[]{broadcastViewModel.reportEnabled}, EMPTY_BINDINGS);
        bindDependency(playState, new ObservableBoolean[]{broadcastViewModel.playEnabled}, EMPTY_BINDINGS);
        bindDependency(favoriteEnabledState, new ObservableBoolean[]{broadcastViewModel.favoriteEnabled}, EMPTY_BINDINGS);
        bindDependency(shareEnabledState, new ObservableBoolean[]{broadcastViewModel.shareEnabled}, EMPTY_BINDINGS);
        bindDependency(showMainContent, new ObservableBoolean[]{active, etcMode}, EMPTY_BINDINGS);
        // etcMode is not derived from currentCode directly. Each change starts subscribeEpisodes,
        // and etcMode changes only when a matching channel is later selected.
        bindDependencies(etcMode, new androidx.databinding.BaseObservable[]{broadcastViewModel.currentCode}, (t, s) -> subscribeEpisodes((ObservableBoolean) t, s));
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    // Schedules runnable under the given key; it runs after the delay unless cancelled first.
    public void postPendingTask(String str, Runnable runnable, int i) {
        // The wrapper is what gets scheduled, not the caller's runnable. Inside the wrapper, this
        // is the wrapper itself, which is the key pendingTasksByRunnable stores the pair under.
        // That is how removePendingTask finds the record when the wrapper fires.
        final Pair pair = Pair.create(str, new Runnable() {
            @Override
            public void run() {
                MainViewModel.this.removePendingTask(this);
            }
        });
        // Reusing a key replaces its entry in the key and callback maps, and the older wrapper is
        // unscheduled and dropped from pendingTasksByRunnable.
        Pair old = (Pair) this.pendingTasksByKey.put(str, pair);
        if (old != null) {
            this.pendingTasksByRunnable.remove(old.second);
            TaskScheduler.cancelMain((Runnable) old.second);
        }
        // The record is complete in all three maps before the wrapper is posted. A firing wrapper
        // therefore always finds its record.
        this.pendingTasksByRunnable.put((Runnable) pair.second, pair);
        this.pendingCallbacks.put(str, runnable);
        TaskScheduler.postDelayed2((Runnable) pair.second, i);
        // loadingState goes true on every post, even when the key replaced an existing one.
        this.loadingState.set(true);
    }

    /**
     * An unknown key does nothing. The key is removed before takePendingTask so that its emptiness
     * check excludes it. The callback that takePendingTask returns is discarded, not run.
     */
    public void cancelPendingTask(String str) {
        Pair pair = (Pair) this.pendingTasksByKey.remove(str);
        if (pair != null) {
            this.pendingTasksByRunnable.remove(pair.second);
            takePendingTask(pair);
        }
    }

    /**
     * Runs when a wrapper fires. Example: post "a" at 1000 ms and "b" at 2000 ms. At 1 s "a"
     * fires, "b" is still pending, and loading stays true. At 2 s "b" fires and loading becomes
     * false.
     */
    private void removePendingTask(Runnable runnable) {
        Pair pair = (Pair) this.pendingTasksByRunnable.remove(runnable);
        if (pair != null) {
            this.pendingTasksByKey.remove(pair.first);
            // loadingState is updated before the callback runs. A callback that posts a new task
            // therefore leaves loading on.
            Runnable callback = takePendingTask(pair);
            if (callback != null) {
                callback.run();
            }
        }
    }

    /**
     * Cancelling an already fired wrapper is harmless. The loading flag is recomputed from the
     * remaining keys, and the callback is removed and handed back, so at most one caller can run
     * it.
     */
    private Runnable takePendingTask(Pair pair) {
        TaskScheduler.cancelMain((Runnable) pair.second);
        this.loadingState.set(!this.pendingTasksByKey.isEmpty());
        return (Runnable) this.pendingCallbacks.remove(pair.first);
    }

    // Loading shows under key until the task is cancelled or its 30 s limit (as SettingPage's) passes.
    public void showProgress(String key) {
        postPendingTask(key, common.DefaultInvokeValue.NO_OP, 30000);
    }

    // The notice/event page opens over the current main screen.
    public void onNoticeEvent() {
        // Because screen and screenMode are one field, bindings on either name see the sub-screen.
        screen.set(((ScreenMode) screen.get()).toSubScreen());
    }

    // The page's play toggle (the two page layouts name it setPlaying / setChannelSelected): the
    // shown channel's playback toggles.
    public void setPlaying(boolean checked) {
        // channelSelected already holds the new value when the handler receives
        // stopOrTogglePlay(false).
        channelSelected.set(checked);
        stopOrTogglePlay(false);
    }

    public void setChannelSelected(boolean checked) {
        // Behaves exactly like setPlaying, under the name used by the other page layout.
        setPlaying(checked);
    }

    public void loadBroadcast() {
        // Loading is delegated entirely to the injected BroadcastViewModel.
        broadcastViewModel.init();
    }
}
