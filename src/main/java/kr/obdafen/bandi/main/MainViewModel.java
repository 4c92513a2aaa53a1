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
 * Visibility and state flags derived from BroadcastViewModel, plus keyed delayed tasks that drive
 * loadingState.
 */
public class MainViewModel extends BaseViewModel implements BaseObject, KeyTakeawaysLayoutSw480dpBinding {

    /**
     * Both maps hold the same pairs, one keyed by name and one by wrapper runnable, and must be
     * updated together.
     */
    private Map pendingTasksByKey = new HashMap<>();
    private Map pendingTasksByRunnable = new HashMap<>();

    /**
     * User callbacks by key, removed when their task fires or is cancelled.
     */
    private Map pendingCallbacks = new HashMap<>();

    @Inject
    BroadcastViewModel broadcastViewModel;

    @Inject
    UserInfoViewModel userInfoViewModel;

    @Inject
    @ObservableQualifier(BridgeAction.startActivityCount)
    Observable startActivityCountObservable;

    public ObservableBoolean channelSelected;
    public ObservableBoolean loadingState;

    public final ObservableField screenMode;
    public final ObservableField programCategory;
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
    public final androidx.databinding.ObservableInt currentIndexField;
    public final androidx.databinding.ObservableInt channelCountField;
    public final ObservableBoolean playVisible;
    public final ObservableBoolean liveEnabled;

    private final Context context;
    private AppComponent appComponent;
    public ObservableBoolean alarmState;
    public ObservableBoolean reportState;
    public ObservableBoolean playState;
    public ObservableBoolean favoriteEnabledState;
    public ObservableBoolean shareEnabledState;
    public final String subscribeText;
    public final String subscribedText;

    private boolean isSameChannel(EbsList ebsList) {
        // Matches an item whose media code equals the broadcast's current code.
        return TextUtils.equals(ebsList.mediaCode, (CharSequence) broadcastViewModel.currentCode.get());
    }

    private void subscribeEpisodes(ObservableBoolean observableBoolean, androidx.databinding.BaseObservable[] observables) {
        // Only items for the current channel update etcMode.
        broadcastViewModel.getSelectedSubject().y(this::isSameChannel)
                .A().g(this::applyEtcInfo);
    }

    private static void setFlag(boolean etc, KeyTakeawaysLayoutSw480dpBinding mainViewModel) {
        mainViewModel.setFlag(etc);
    }

    private static void copyFirstSource(androidx.databinding.ObservableInt currentIndex, androidx.databinding.BaseObservable[] observables) {
        // The first source is copied as is into the derived field.
        currentIndex.set(((androidx.databinding.ObservableInt) observables[0]).get());
    }

    private static void copyFirstSourceValue(androidx.databinding.ObservableInt channelCount, androidx.databinding.BaseObservable[] observables) {
        channelCount.set(((androidx.databinding.ObservableInt) observables[0]).get());
    }

    @Override
    public void onLoadStarted() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).onLoadStarted();
        });
    }

    @Override
    public void onLoadFinished() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).onLoadFinished();
        });
    }

    @Override
    public void onRetry() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).onRetry();
        });
    }

    @Override
    public void setFlag(boolean etc) {
        getListenerDispatcher().forEach(mainViewModel -> {
            setFlag(etc, (KeyTakeawaysLayoutSw480dpBinding) mainViewModel);
        });
    }

    @Override
    public void onResume() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).onResume();
        });
    }

    @Override
    public void onPause() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).onPause();
        });
    }

    public void setListener(KeyTakeawaysLayoutSw480dpBinding mainViewModel) {
        // Later events go to this listener; events sent before this call go to whatever listener
        // the constructor's AppComponent.empty() set up.
        this.appComponent = AppComponent.of(mainViewModel);
    }

    @Override
    public void onClear() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).onClear();
        });
    }

    @Override
    public void onStart() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).onStart();
        });
    }

    @Override
    public void onStop() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).onStop();
        });
    }

    @Override
    public void onChannelChanged() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).onChannelChanged();
        });
    }

    @Override
    public void onRefresh() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).onRefresh();
        });
    }

    @Override
    public void onSelect() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).onSelect();
        });
    }

    @Override
    public void onEmpty() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).onEmpty();
        });
    }

    @Override
    public void onError() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).onError();
        });
    }

    @Override
    public void onComplete() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).onComplete();
        });
    }

    @Override
    public void onPlay() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).onPlay();
        });
    }

    @Override
    public void onPrepare() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).onPrepare();
        });
    }

    @Override
    public void onInit() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).onInit();
        });
    }

    @Override
    public void onFavorite() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).onFavorite();
        });
    }

    @Override
    public void onReport() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).onReport();
        });
    }

    @Override
    public void onClose() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).onClose();
        });
    }

    @Override
    public void onShare() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).onShare();
        });
    }

    @Override
    public void onBack() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).onBack();
        });
    }

    @Override
    public void onShowMenu() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).onShowMenu();
        });
    }

    @Override
    public void onHideMenu() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).onHideMenu();
        });
    }

    @Override
    public void onAlarm() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).onAlarm();
        });
    }

    @Override
    public void onUpdate() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).onUpdate();
        });
    }

    @Override
    public void onReload() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).onReload();
        });
    }

    @Override
    public void onCancel() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).onCancel();
        });
    }

    @Override
    public void onDismiss() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).onDismiss();
        });
    }

    @Override
    public void onOpen() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).onOpen();
        });
    }

    @Override
    public void onTouch() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).onTouch();
        });
    }

    @Override
    public void onSeek() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).onSeek();
        });
    }

    @Override
    public void onDone() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).onDone();
        });
    }

    @Override
    public void onHide() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).onHide();
        });
    }

    @Override
    public void onShowBanner() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).onShowBanner();
        });
    }

    @Override
    public void onReset() {
        getListenerDispatcher().forEach(mainViewModel -> {
            ((KeyTakeawaysLayoutSw480dpBinding) mainViewModel).onReset();
        });
    }

    // Yields the registered listener, if any, so events are dropped until one is set.
    private stream.BoardPageStream getListenerDispatcher() {
        return appComponent.getStream();
    }


    private void applyEtcInfo(EbsList ebsList) {
        etcMode.set(ebsList.etc);
    }

    public MainViewModel(Context context) {
        this.active = new ObservableBoolean(true);
        this.channelSelected = new ObservableBoolean(false);
        this.sessionActive = new ObservableBoolean(true);
        this.screenMode = new ObservableField(ScreenMode.NONE);

        this.programCategory = new ObservableField(ProgramCategory.NONE);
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
        this.appComponent = AppComponent.empty();
        this.alarmState = new ObservableBoolean(false);
        this.reportState = new ObservableBoolean(false);
        this.playState = new ObservableBoolean(true);
        this.favoriteEnabledState = new ObservableBoolean(false);
        this.shareEnabledState = new ObservableBoolean(false);
        // Korean for "subscribe".
        this.subscribeText = "구독";
        // Korean for "subscribed".
        this.subscribedText = "구독중";

        this.context = context;
        // The device type is read once; the derived bindings chosen below do not change if it
        // changes later.
        boolean isTablet = DeviceUtils.isTablet();

        // Injection must come first, because every binding below reads broadcastViewModel.
        EventBus.inject(this);

        // liveEnabled is bound before the fields derived from it, liveButtonEnabled and
        // favoriteVisible.
        bindDerived(liveEnabled, new ObservableBoolean[]{broadcastViewModel.isLive}, NO_SOURCES);

        bindDerived(liveButtonEnabled, new ObservableBoolean[]{liveEnabled}, NO_SOURCES);

        bindDerived(homepageVisible, new ObservableBoolean[]{broadcastViewModel.hasHomepage}, NO_SOURCES);

        bindDerived(favoriteVisible, new ObservableBoolean[]{liveEnabled}, NO_SOURCES);

        bindDerived(videoVisible, new ObservableBoolean[]{broadcastViewModel.isPlaying}, NO_SOURCES);

        // Here every source is in the second array and the first is empty, unlike most of the
        // bindings around it.
        bindDerived(audioVisible, NO_SOURCES, new ObservableBoolean[]{broadcastViewModel.isPlaying, paused});
        // On tablets, reportVisible follows favoriteVisible and active, and also paused and
        // etcMode; on phones it keeps its initial true.
        if (isTablet) {
            bindDerived(reportVisible, new ObservableBoolean[]{favoriteVisible, active}, new ObservableBoolean[]{paused, etcMode});
        }

        if (isTablet) {
            bindDerived(playVisible, new ObservableBoolean[]{active}, new ObservableBoolean[]{broadcastViewModel.audioOnly});
        } else {
            bindDerived(playVisible, NO_SOURCES, new ObservableBoolean[]{broadcastViewModel.audioOnly});
        }
        if (isTablet) {
            bindDerived(liveVisible, new ObservableBoolean[]{broadcastViewModel.hasVideo, active}, new ObservableBoolean[]{paused});
        } else {
            bindDerived(liveVisible, new ObservableBoolean[]{broadcastViewModel.hasVideo, active}, NO_SOURCES);
        }
        // On phones mediaNameVisible is never bound and keeps its initial false.
        if (isTablet) {
            bindDerived(mediaNameVisible, new ObservableBoolean[]{active, paused}, NO_SOURCES);
            bindDerived(channelInfoVisible, new ObservableBoolean[]{active, paused}, NO_SOURCES);
        } else {
            bindDerived(channelInfoVisible, new ObservableBoolean[]{broadcastViewModel.networkConnected, broadcastViewModel.isEbs, active}, new ObservableBoolean[]{broadcastViewModel.isLoggedIn});
        }
        if (isTablet) {
            bindDerived(eventVisible, new ObservableBoolean[]{active, paused}, NO_SOURCES);
        } else {
            bindDerived(eventVisible, new ObservableBoolean[]{active}, NO_SOURCES);
        }
        if (isTablet) {
            bindDerived(audioOnlyVisible, new ObservableBoolean[]{active, paused}, NO_SOURCES);
        } else {
            bindDerived(audioOnlyVisible, new ObservableBoolean[]{active}, NO_SOURCES);
        }
        if (isTablet) {
            bindDerived(loggedInVisible, new ObservableBoolean[]{active, paused}, NO_SOURCES);
        } else {
            bindDerived(loggedInVisible, new ObservableBoolean[]{active}, NO_SOURCES);
        }
        bindDerivedWithCallback(currentIndexField, new androidx.databinding.BaseObservable[]{broadcastViewModel.currentIndex}, MainViewModel::copyFirstSource);
        bindDerivedWithCallback(channelCountField, new androidx.databinding.BaseObservable[]{broadcastViewModel.channelCount}, MainViewModel::copyFirstSourceValue);
        bindDerived(newVisible, new ObservableBoolean[]{broadcastViewModel.hasBanner}, NO_SOURCES);
        bindDerived(favoriteState, new ObservableBoolean[]{broadcastViewModel.isFavorite}, NO_SOURCES);
        bindDerived(alarmState, new ObservableBoolean[]{broadcastViewModel.alarmEnabled}, NO_SOURCES);
        bindDerived(reportState, new ObservableBoolean[]{broadcastViewModel.reportEnabled}, NO_SOURCES);
        bindDerived(playState, new ObservableBoolean[]{broadcastViewModel.playEnabled}, NO_SOURCES);
        bindDerived(favoriteEnabledState, new ObservableBoolean[]{broadcastViewModel.favoriteEnabled}, NO_SOURCES);
        bindDerived(shareEnabledState, new ObservableBoolean[]{broadcastViewModel.shareEnabled}, NO_SOURCES);
        bindDerived(showMainContent, new ObservableBoolean[]{active, etcMode}, NO_SOURCES);
        // Each change of the current code runs subscribeEpisodes, which may set etcMode from the
        // matching item.
        bindDerivedWithCallback(etcMode, new androidx.databinding.BaseObservable[]{broadcastViewModel.currentCode}, this::subscribeEpisodes);
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    // Schedules runnable under the given key; it runs after the delay unless cancelled first.
    public void postPendingTask(String str, Runnable runnable, int i) {
        // The scheduler gets a wrapper runnable, not the caller's, so firing can clear the
        // bookkeeping before the callback runs.
        final Pair pair = Pair.create(str, new Runnable() {
            @Override
            public void run() {
                MainViewModel.this.removePendingTask(this);
            }
        });
        // Reusing a key replaces its entry in the key and callback maps, but the older wrapper
        // stays scheduled and stays in pendingTasksByRunnable.
        this.pendingTasksByKey.put(str, pair);
        this.pendingTasksByRunnable.put((Runnable) pair.second, pair);
        this.pendingCallbacks.put(str, runnable);
        TaskScheduler.postDelayed2((Runnable) pair.second, i);
        // loadingState stays true while any key is pending; takePendingTask clears it when the
        // last one goes.
        this.loadingState.set(true);
    }

    public void cancelPendingTask(String str) {
        Pair pair = (Pair) this.pendingTasksByKey.remove(str);
        if (pair != null) {
            this.pendingTasksByRunnable.remove(pair.second);
            // A cancelled task's callback is dropped and never run.
            takePendingTask(pair);
        }
    }

    private void removePendingTask(Runnable runnable) {
        // A missing pair means the task was already cancelled, so nothing runs.
        Pair pair = (Pair) this.pendingTasksByRunnable.remove(runnable);
        if (pair != null) {
            this.pendingTasksByKey.remove(pair.first);
            // The bookkeeping is updated before the callback runs, so the callback may post again
            // under the same key.
            Runnable callback = takePendingTask(pair);
            if (callback != null) {
                callback.run();
            }
        }
    }

    private Runnable takePendingTask(Pair pair) {
        // The wrapper is unscheduled in both paths; when it has just fired this does nothing.
        TaskScheduler.cancelMain((Runnable) pair.second);
        // This runs after the key is removed, so the last pending task turns loading off.
        this.loadingState.set(!this.pendingTasksByKey.isEmpty());
        return (Runnable) this.pendingCallbacks.remove(pair.first);
    }

    public void loadBroadcast() {
        broadcastViewModel.refresh();
    }
}
