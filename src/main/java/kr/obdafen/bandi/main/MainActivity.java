/*
 * Runs the main screen of a hybrid web radio app: a swipeable pager of live channels with tabs, a
 * mini player, a video player, a side drawer, captions, popups and the web pages stacked on top of
 * them. onCreate injects dependencies, binds every view model to the layout and runs the setup
 * methods in a fixed order. The pager is built only when the first channel list arrives, and the
 * shared invoke-URI bus is subscribed last and routed by host in handleUri. Every audio or video
 * start goes through playStream into MiniPlayerViewModel.play. The nested MainActionHandler turns
 * UI actions into navigation, and startActivityCount pairs switch playback when the app enters or
 * leaves the foreground.
 */
package kr.obdafen.bandi.main;

import app.binding.adapters.DialogUtils;
import app.binding.adapters.ScrollHelper;

import app.bridge.BridgeAction;

import app.ui.binding.AbstractMainBinding;
import app.ui.binding.CaptionListBinding;
import app.ui.binding.ControlsBaseBinding2;
import app.ui.binding.DrawerMainBinding;

import app.webview.PageLoader;
import webview.WebHeader;
import app.webview.WebViewBinding;
import app.webview.WebViewExBinding;

import app.settings.AppSettings;

import util.CollectionUtils;
import common.DefaultInvokeValue;
import util.DeviceUtils;
import common.NetworkUrl;
import common.Optionals;

import Q3.BannerType;
import applike.ActivityLike;
import download.DownloadManager2;
import model.PodCastEvent;
import network.NetworkStatus;
import popup.PopupButtonType;
import popup.PopupInfo;
import popup.PopupContentType;
import popup.PopupSize;
import overlay.OverlayFactory;
import y4.PlayerObserverType;
import d4.AgreeInfo;
import program.BookListResponse;
import component.AppComponent;
import support.PopupHideHandler;
import popup.PopupHelper;
import player.PlayerViewModel;
import video.VideoController;
import video.VideoListener;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Checkable;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.ui.PlayerView;

import dagger.android.AndroidInjection;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Provider;

import kr.obdafen.bandi.BandiApplication;
import kr.obdafen.bandi.BaseActionHandler;
import kr.obdafen.bandi.HybridWebActivity;
import kr.obdafen.bandi.R;
import kr.obdafen.bandi.analytics.AnalyticsService;
import kr.obdafen.bandi.banner.BannerCallback;
import kr.obdafen.bandi.banner.BannerViewModel;
import kr.obdafen.bandi.banner.MenuBannerViewModel;
import kr.obdafen.bandi.base.annotation.CloseWhenInvokeUri;
import kr.obdafen.bandi.base.annotation.FinishOneBackPressed;
import kr.obdafen.bandi.base.di.annotation.LaunchActivityClassName;
import kr.obdafen.bandi.base.di.annotation.Logger;
import kr.obdafen.bandi.base.di.annotation.ObservableQualifier;
import kr.obdafen.bandi.base.di.annotation.ObserverQualifier;
import kr.obdafen.bandi.base.util.TaskScheduler;
import kr.obdafen.bandi.base.util.ToastUtils;
import kr.obdafen.bandi.board.BoardPagingViewModel;
import kr.obdafen.bandi.board.BoardWidget;
import kr.obdafen.bandi.bookinfo.BookDetailCallback;
import kr.obdafen.bandi.bookinfo.BookInfoDelegateEx;
import kr.obdafen.bandi.broadcast.BroadcastViewModel;
import kr.obdafen.bandi.caption.CaptionAdapter;
import kr.obdafen.bandi.caption.CaptionListener;
import kr.obdafen.bandi.caption.CaptionViewModel;
import kr.obdafen.bandi.core.BandiRepository;
import kr.obdafen.bandi.core.data.channelList.EbsList;
import kr.obdafen.bandi.core.data.channelList.EtcGrpList;
import kr.obdafen.bandi.core.data.channelList.EtcList;
import kr.obdafen.bandi.etcselect.EtcSelectDialog;
import kr.obdafen.bandi.etcselect.EtcSelectView;
import kr.obdafen.bandi.keytakeaways.KeyTakeAwaysDelegateEx;
import kr.obdafen.bandi.miniplayer.ContentType;
import kr.obdafen.bandi.miniplayer.MiniPlayerLayoutController;
import kr.obdafen.bandi.miniplayer.MiniPlayerViewModel;
import kr.obdafen.bandi.persistence.db.AppDatabase;
import kr.obdafen.bandi.player.PlayerService;
import kr.obdafen.bandi.player.PlayerUtils;
import kr.obdafen.bandi.player.di.annotation.PlayerObservableQualifier;
import kr.obdafen.bandi.player.di.annotation.PlayerObserverQualifier;
import kr.obdafen.bandi.playerlist.PlayerListDelegateEx;
import kr.obdafen.bandi.scriptText.ScriptTextDelegate;
import kr.obdafen.bandi.setting.SettingPage;
import kr.obdafen.bandi.userinfo.LoginStatus;
import kr.obdafen.bandi.userinfo.UserInfoViewModel;
import kr.obdafen.bandi.widget.TopImageSpan;

/**
 * Most fields are created by the setup calls in onCreate and cleared in onDestroy. onDestroy nulls
 * several injected view models, so callbacks that may still fire afterwards, such as
 * onPlayerStopped and resumeCurrentBroadcast, check for null before touching them.
 */
@CloseWhenInvokeUri(false)
@FinishOneBackPressed(false)
public class MainActivity extends HybridWebActivity {
    /**
     * Package-private so the nested MainActionHandler can reach it through hasDrawer and
     * getDrawer. It is assigned in setupDrawer, which onCreate calls before anything that opens or
     * locks the drawer.
     */
    DrawerLayout drawerLayout;
    /**
     * Assigned only in setupViewPager, which runs after the channel list subject emits its first
     * list, so it stays null until that happens.
     */
    ViewPager viewPager;

    private DrawerMainBinding binding;

    /**
     * The caption listener, adapter and list are created together in setupCaption and nulled
     * together in onDestroy.
     */
    private CaptionListener captionListener;
    private CaptionAdapter captionAdapter;
    private RecyclerView captionList;

    private io.reactivex.Observable unusedPlaceholderGuard;

    /**
     * Kept apart from addDisposable so subscribeInvokeUri can dispose and replace them and
     * disposeInvokeUri can stop URI handling first thing in onDestroy.
     */
    private io.reactivex.disposables.Disposable invokeUriSubscription2;
    private io.reactivex.disposables.Disposable askInvokeUriSubscription;

    /**
     * Registered on miniPlayerViewModel in setupMiniPlayer and removed in onDestroy, which must
     * happen before the view model is nulled.
     */
    private MiniPlayerLayoutController miniPlayerListener;

    /**
     * The events LiveData is observed with observeForever, which is not tied to the lifecycle, so
     * onDestroy removes liveDataObserver by hand.
     */
    private LiveData liveData;
    private Observer liveDataObserver;

    private VideoListener videoListener;
    private PlayerView playerView;

    /**
     * Each slot and delegate pair is filled at most once by setupPlayerLists or onOpenQueue and
     * torn down by releaseViews through removeTab.
     */
    private WebViewExBinding etcSelectSlot;
    private EtcSelectView etcSelectView;
    private WebViewExBinding playerListSlot;
    private PlayerListDelegateEx playerListView;
    private WebViewExBinding scriptTextSlot;
    private ScriptTextDelegate scriptTextView;
    private WebViewExBinding keyTakeawaysSlot;
    private KeyTakeAwaysDelegateEx keyTakeawaysView;

    /**
     * The single notice dialog shared by the mini player callbacks. Each notice checks it for null
     * before showing and clears it in onDismiss, so a second notice is skipped while one is still
     * on screen.
     */
    private Dialog dialog;

    /**
     * Periodic session refresh and the hidden web view it reloads. Both are created by
     * startSessionTimer and released together by releaseSession.
     */
    private io.reactivex.disposables.Disposable timerSubscription;
    private WebViewBinding sessionTab;

    /**
     * Host for the on-air banner web view that showBroadcast loads for the selected channel.
     */
    private ViewGroup playerContainer;

    /**
     * The five-minute refresh for the selected channel. showBroadcast replaces it on each page
     * change and onDestroy disposes it.
     */
    private io.reactivex.disposables.Disposable broadcastRefreshTimer;

    /**
     * Set by onPlayerStopped when the app leaves the foreground and read and reset by
     * onPlayerStarted when it returns.
     */
    private boolean wasOnAir;
    private boolean wasVideoPlaying;

    /**
     * Each element gets an ActivityObserver on the lifecycle in onCreate and a
     * LifecycleCallbackAdapter in onDestroy.
     */
    @Inject
    ActivityLike[] activityLikes;

    @Inject
    AnalyticsService analyticsService;

    /**
     * Alert requests arrive as a Pair: the first value holds a title and a message split by
     * "msg:", the second an optional link. showAlert consumes them and clears the bus by emitting
     * an empty pair.
     */
    @Inject
    @ObservableQualifier(BridgeAction.askInvokeUri)
    io.reactivex.Observable askInvokeUriObservable;

    @Inject
    @ObserverQualifier(BridgeAction.askInvokeUri)
    io.reactivex.Observer askInvokeUriObserver;

    @Inject
    BannerViewModel bannerViewModel;

    @Inject
    BroadcastViewModel broadcastViewModel;

    @Inject
    CaptionViewModel captionViewModel;

    @Inject
    @ObservableQualifier(BridgeAction.connectivity)
    io.reactivex.Observable connectivityObservable;

    @Inject
    BandiRepository coreService;

    /**
     * Observable and observer of the same invoke-URI bus. This activity emits links into it from
     * banners, popups and the mini player and consumes them in handleUri, so every in-app
     * navigation goes through that one method.
     */
    @Inject
    @ObservableQualifier(BridgeAction.invokeUri)
    io.reactivex.Observable invokeUriObservable;

    @Inject
    @ObserverQualifier(BridgeAction.invokeUri)
    io.reactivex.Observer invokeUriObserver;

    /**
     * Passed to PlayerService.showErrorNotification so the notifications posted while the app is
     * in the background can name the launch activity.
     */
    @Inject
    @LaunchActivityClassName
    String launchActivityClassName;

    @Inject
    BoardPagingViewModel lightBoardViewModel;

    @Inject
    @Logger(MainActivity.class)
    Provider<logging.Logger2.Tree> logger;

    @Inject
    MainViewModel mainViewModel;

    @Inject
    MenuBannerViewModel menuBannerViewModel;

    @Inject
    MiniPlayerViewModel miniPlayerViewModel;

    @Inject
    NetworkUrl networkUrl;

    @Inject
    @PlayerObservableQualifier(PlayerObserverType.playerVideoState)
    io.reactivex.Observable playerVideoStateObservable;

    /**
     * Receives a WeakReference to the PlayerView in setupVideoPlayer, so whatever listens on it
     * does not keep the view alive.
     */
    @Inject
    @PlayerObserverQualifier(PlayerObserverType.playerView)
    io.reactivex.Observer playerViewObserver;

    /**
     * Popup lists are published and consumed on the same bus. handlePopups shows the head of a
     * list, and closing it publishes the tail back through popupInfoListObserver.
     */
    @Inject
    @ObservableQualifier(BridgeAction.popupInfo)
    io.reactivex.Observable popupInfoListObservable;

    @Inject
    @ObserverQualifier(BridgeAction.popupInfo)
    io.reactivex.Observer popupInfoListObserver;

    /**
     * Emits Pairs of the previous and current started-activity counts.
     * first(EMPTY_COUNT).blockingGet reads the pair synchronously, and its second value equal to 0
     * is treated as the app being in the background, where notifications replace dialogs.
     */
    @Inject
    @ObservableQualifier(BridgeAction.startActivityCount)
    io.reactivex.Observable startActivityCountObservable;

    @Inject
    UserInfoViewModel userInfoViewModel;

    @Inject
    PlayerViewModel videoViewModel;

    /**
     * Boolean earphone state. Reads use first(Boolean.FALSE) or blockingFirst, so a read with no
     * value yet counts as unplugged in the former case.
     */
    @Inject
    @ObservableQualifier(BridgeAction.wire)
    io.reactivex.Observable wireObservable;

    private MainActionHandler mainActionHandler = null;
    private BannerListener bannerListener = null;
    private BookDetailCallback bookInfoListener = null;
    /**
     * mediaCode taken from an onair launch link in onCreate. setupViewPager reads it once to pick
     * the start page and then resets it to an empty string.
     */
    private String pendingMediaCode = "";
    private View videoFrame = null;
    private ConstraintLayout videoLayout = null;
    private VideoController videoController = null;
    /**
     * True from onCreate until the first playStream call, so the FM info dialog can appear only on
     * the first playback of each activity instance.
     */
    private boolean playerListSlotFlag = true;
    private CustomTabsServiceConnection customTabsConnection = null;
    private CustomTabsClient customTabsClient = null;

    /**
     * Built once so createWebViewController always hands PageLoader the same Runnable, which sends
     * the appclose link.
     */
    private final Runnable appCloseAction = this::sendAppClose;

    /**
     * Writes a static field on PlayerService, so the flag affects the service regardless of which
     * activity instance calls it.
     */
    public static void setPlayerServiceFlag(boolean enabled) {
        PlayerService.notificationEnabled = enabled;
    }

    /**
     * AppDatabase.instance().observeEvents() may return null. The observer is still created so
     * onDestroy always has an object to pass to removeObserver.
     */
    private void setupDatabase() {
        liveData = AppDatabase.instance().observeEvents();
        liveDataObserver = createDataObserver();
        if (liveData != null) {
            liveData.observeForever(liveDataObserver);
        }
    }

    /**
     * Runs only above API 22, where battery optimization exemptions exist. When the app is not yet
     * exempt it uses the direct per-package request if REQUEST_IGNORE_BATTERY_OPTIMIZATIONS is
     * granted, and otherwise opens the general settings list. FLAG_ACTIVITY_NEW_TASK is needed
     * because the intent is started from the application context. Any exception is swallowed, so
     * this last step of onCreate cannot abort it.
     */
    private void requestIgnoreBatteryOptimization() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            try {
                PowerManager powerManager = (PowerManager) getApplicationContext().getSystemService(Context.POWER_SERVICE);
                String packageName = getApplicationContext().getPackageName();

                if (!powerManager.isIgnoringBatteryOptimizations(packageName)) {
                    Intent intent;
                    if (getApplicationContext().checkSelfPermission(Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS) == PackageManager.PERMISSION_GRANTED) {
                        intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                        intent.setData(Uri.parse("package:" + packageName));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    } else {
                        intent = new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    getApplicationContext().startActivity(intent);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * The controls binding must already exist, so this runs after setContentView. The anonymous
     * controller receives every mini player event and turns it into dialogs, notifications, deep
     * links or secondary panels.
     */
    private void setupMiniPlayer() {
        ControlsBaseBinding2 playerControlsBinding =
                (ControlsBaseBinding2) DataBindingUtil.getBinding(findViewById(R.id.player_controls));

        miniPlayerListener = new MiniPlayerLayoutController(playerControlsBinding) {

            // Tells the player service to shut down and drops any notice dialog, so no notice
            // stays open for a stream that was cancelled.
            private void stopServiceAndDismiss() {
                PlayerUtils.sendDestroy(MainActivity.this);
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
            }

            // Pauses first so nothing streams over mobile data while the user decides. With no
            // started activity it posts a notification instead, unless the walkthrough is still
            // pending. Both foreground branches build the same dialog, whose positive button opens
            // settings through mainActionHandler.openSetting.
            private void showMobileNetworkNotice() {
                miniPlayerViewModel.pausePlayer();
                if (((Integer) ((Pair) startActivityCountObservable.first(DefaultInvokeValue.EMPTY_COUNT).blockingGet()).second)
                        .intValue() == 0) {
                    if (!AppSettings.showWalkThrough.get()) {
                        PlayerService.showErrorNotification(MainActivity.this.getApplicationContext(),
                                launchActivityClassName,
                                "알림",
                                "현재 모바일 데이터로 연결되어 있습니다.\n설정에서 모바일 데이터를 사용하도록\n변경하시겠습니까?");
                    }
                    return;
                }

                if (mainActionHandler == null) {
                    if (dialog == null && !AppSettings.showWalkThrough.get()) {
                        dialog = DialogUtils.with(MainActivity.this)
                                .bindInvokeUri(invokeUriObservable)
                                .title("안내")
                                .message("현재 모바일 데이터로 연결되어 있습니다.\n설정에서 모바일 데이터를 사용하도록\n변경하시겠습니까?")
                                .negativeText("취소")
                                .onNegative(DefaultInvokeValue.NO_OP)
                                .positiveText("설정")
                                .onPositive(() -> mainActionHandler.openSetting())
                                .onDismiss(() -> dialog = null)
                                .show();
                    }
                    return;
                }

                if (dialog == null && !AppSettings.showWalkThrough.get()) {
                    dialog = DialogUtils.with(MainActivity.this)
                            .bindInvokeUri(invokeUriObservable)
                            .title("안내")
                            .message("현재 모바일 데이터로 연결되어 있습니다.\n설정에서 모바일 데이터를 사용하도록\n변경하시겠습니까?")
                            .negativeText("취소")
                            .onNegative(DefaultInvokeValue.NO_OP)
                            .positiveText("설정")
                            .onPositive(() -> mainActionHandler.openSetting())
                            .onDismiss(() -> dialog = null)
                            .show();
                }
            }

            // Pauses, then reports the network error as a notification in the background or as a
            // dialog in the foreground. In the dialog the negative button finishes the activity
            // and the positive one only closes it.
            private void showNetworkErrorNotice() {
                miniPlayerViewModel.pausePlayer();
                if (((Integer) ((Pair) startActivityCountObservable.first(DefaultInvokeValue.EMPTY_COUNT).blockingGet()).second)
                        .intValue() == 0) {
                    PlayerService.showErrorNotification(MainActivity.this.getApplicationContext(),
                            launchActivityClassName,
                            "네트워크 연결 에러",
                            "일시적으로 네트워크 연결이 원활하지 않습니다. 잠시 후 다시 이용해 주세요.");
                    return;
                }

                if (dialog == null) {
                    dialog = DialogUtils.with(MainActivity.this)
                            .bindInvokeUri(invokeUriObservable)
                            .title("네트워크 연결 에러")
                            .message("일시적으로 네트워크 연결이 원활하지 않습니다. 잠시 후 다시 이용해 주세요.")
                            .negativeText("종료")
                            .onNegative(() -> MainActivity.this.finish())
                            .positiveText("닫기")
                            .onPositive(DefaultInvokeValue.NO_OP)
                            .onDismiss(() -> dialog = null)
                            .show();
                }
            }

            // Posted to the main thread because it dismisses a dialog.
            @Override
            public void onRetryCancelled() {
                TaskScheduler.runOnMain(this::stopServiceAndDismiss);
            }

            // Builds a deep link from the current media type: on-air uses the channel's current
            // code, AOD and tasting AOD put mediaId in programId, podcast puts it in mngSno. For
            // example a podcast with mediaId "42" emits a poddetail link with mngSno=42. Any other
            // type returns without emitting anything.
            @Override
            public void onShowInfo() {
                MiniPlayerViewModel viewModel = miniPlayerViewModel;
                String id = viewModel.mediaId;
                int contentType = viewModel.mediaType.get();
                String link;
                if (ContentType.ON_AIR.getCode() == contentType) {
                    link = "ebsbandi://onair?mediaCode=" + broadcastViewModel.currentCode.get();
                } else if (ContentType.AOD.getCode() == contentType ||
                        ContentType.TASTING_AOD.getCode() == contentType) {
                    link = "ebsbandi://aoddetail?programId=" + id;
                } else if (ContentType.PODCAST.getCode() == contentType) {
                    link = "ebsbandi://poddetail?mngSno=" + id;
                } else {
                    return;
                }
                invokeUriObserver.onNext(Uri.parse(link));
            }

            // In the background it stops the notification, then shows a toast if the screen is
            // interactive and otherwise posts an error notification. In the foreground it shows
            // the earphone-required dialog, with the FM hint text chosen by device type.
            @Override
            public void onHeadsetUnplugged() {
                if (((Integer) ((Pair) startActivityCountObservable.first(DefaultInvokeValue.EMPTY_COUNT).blockingGet()).second)
                        .intValue() == 0) {
                    MiniPlayerViewModel viewModel = miniPlayerViewModel;
                    if (viewModel != null) {
                        viewModel.stopNotification();
                    }
                    PowerManager powerManager = (PowerManager) MainActivity.this.getSystemService(Context.POWER_SERVICE);
                    if (powerManager != null && powerManager.isInteractive()) {
                        ToastUtils.show("이어폰이 미연결 되어 라디오 청취를 중지합니다.");
                        return;
                    }
                    PlayerService.showErrorNotification(MainActivity.this.getApplicationContext(),
                            launchActivityClassName,
                            "알림",
                            "이어폰이 미연결 되어 라디오 청취를 중지합니다.");
                    return;
                }

                if (dialog == null) {
                    dialog = DialogUtils.with(MainActivity.this)
                            .bindInvokeUri(invokeUriObservable)
                            .title("알림")
                            .message("FM을 수신하기 위해서는 이어폰을 연결하십시오. " +
                                    "미연결시 FM 라디오 청취가 불가 합니다.\n\n" +
                                    getFmHintText())
                            .confirmText("닫기")
                            .onConfirm(DefaultInvokeValue.NO_OP)
                            .onDismiss(() -> dialog = null)
                            .show();
                }
            }

            // On tablets the delegate opens as a sub-screen page. On phones it is attached into
            // layout_secondary, and the slot and view are kept in fields so releaseViews can
            // remove them later.
            @Override
            public void onOpenQueue() {
                if (DeviceUtils.isTablet()) {
                    KeyTakeAwaysDelegateEx instance = new KeyTakeAwaysDelegateEx(MainActivity.this);
                    mainViewModel.screen.set(((ScreenMode) mainViewModel.screen.get()).toSubScreen());
                    MainActivity.this.openDelegate(false, "", "SCRIPT_TEXT", instance);
                } else {
                    ViewGroup secondaryLayout = (ViewGroup) MainActivity.this.findViewById(R.id.layout_secondary);
                    keyTakeawaysView = new KeyTakeAwaysDelegateEx(MainActivity.this);
                    keyTakeawaysSlot = MainActivity.this.attachDelegate(secondaryLayout, "KEY_TAKEAWAYS", keyTakeawaysView);
                }
            }

            // Both network callbacks post their notice to the main thread because they build
            // dialogs.
            @Override
            public void onMobileDataBlocked() {
                TaskScheduler.runOnMain(this::showMobileNetworkNotice);
            }

            @Override
            public void onNetworkUnavailable() {
                TaskScheduler.runOnMain(this::showNetworkErrorNotice);
            }

            // Tries FM first. Otherwise mobile data without the LTE setting shows the mobile
            // notice, no connection shows the error notice, and any other network type leaves
            // playback to the view model.
            public void onPlayRequested() {
                if (tryHybridRadio()) {
                    return;
                }

                NetworkStatus networkType = miniPlayerViewModel.getConnectivityType();
                if (networkType == NetworkStatus.mobile && !AppSettings.useLte.get()) {
                    onMobileDataBlocked();
                } else if (networkType == NetworkStatus.none) {
                    onNetworkUnavailable();
                }
            }

            // A delegate is built on every call, but only tablets open it as a sub-screen.
            @Override
            public void onOpenPlaylist() {
                PlayerListDelegateEx playerListDelegate = new PlayerListDelegateEx(MainActivity.this);
                if (DeviceUtils.isTablet()) {
                    mainViewModel.screen.set(((ScreenMode) mainViewModel.screen.get()).toSubScreen());
                    MainActivity.this.openDelegate(false, "", "PLAYER_LIST", playerListDelegate);
                }
            }

            @Override
            public void onOpenDetail() {
                if (DeviceUtils.isTablet()) {
                    ScriptTextDelegate instance = new ScriptTextDelegate(MainActivity.this);
                    mainViewModel.screen.set(((ScreenMode) mainViewModel.screen.get()).toSubScreen());
                    MainActivity.this.openDelegate(false, "", "SCRIPT_TEXT", instance);
                }
            }
        };

        // State is reset before the listener is registered, so the listener does not receive stale
        // state from an earlier activity instance.
        miniPlayerViewModel.resetState();
        miniPlayerViewModel.addObserver(miniPlayerListener);

        // Feeds every count transition into onVideoStateChange, which drives the foreground and
        // background handling.
        addDisposable(startActivityCountObservable.subscribe(state -> onVideoStateChange((Pair) state)));
    }

    // Switches on-air audio to the FM receiver when the earphone is plugged in.
    private boolean tryHybridRadio() {
        // All six checks must pass: on-air-audio content, networkConnected, isEbs, a non-empty
        // fmUrl, isLoggedIn false and an earphone reported by wireObservable. Only then does it
        // persist useFm as true, restart the channel as hybrid-radio unpaused, and return true.
        // Every other path returns false and changes nothing.
        if (TextUtils.equals((CharSequence) miniPlayerViewModel.contentType.get(), "on-air-audio")) {
            if (broadcastViewModel.networkConnected.get()) {
                if (broadcastViewModel.isEbs.get()) {
                    if (!TextUtils.isEmpty(broadcastViewModel.fmUrl)) {
                        if (!broadcastViewModel.isLoggedIn.get()) {
                            if ((Boolean) wireObservable.first(Boolean.FALSE).blockingGet()) {
                                AppSettings.useFm.set(true);
                                playStream("hybrid-radio",
                                        broadcastViewModel.fmUrl,
                                        (String) broadcastViewModel.currentCode.get(),
                                        (String) broadcastViewModel.currentMngSno.get(),
                                        false
                                );
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * The two texts differ only in which on-air button they point the user to: the "..." menu on
     * tablets or the FM button on phones.
     */
    private String getFmHintText() {
        if (DeviceUtils.isTablet()) {
            return "3G/LTE로 라디오 시청을 원하는 경우 온에어 화면 상단의 '...' 버튼 또는 " +
                    "설정 에서 변경할 수 있습니다.";
        } else {
            return "3G/LTE로 라디오 시청을 원하는 경우 온에어 화면의 FM 버튼 또는 " +
                    "설정 에서 변경할 수 있습니다.";
        }
    }

    /**
     * The toggle gets no toolbar and is only used for its drawer state. syncState runs after both
     * listeners are added. Each opening of the drawer reloads the profile and then calls
     * onLoginState(true).
     */
    private void setupDrawer() {
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_main);

        final ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, null, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(actionBarDrawerToggle);

        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {

            private void onUserInfoRefreshed() {
                onLoginState(true);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                UserInfoViewModel userInfoViewModel = MainActivity.this.userInfoViewModel;
                if (userInfoViewModel != null) {
                    userInfoViewModel.loadProfile(this::onUserInfoRefreshed);
                }
            }
        });

        actionBarDrawerToggle.syncState();
    }

    /**
     * Unregisters the device for the user only when the profile's lastLoginDevice matches this
     * device's uuid setting. Otherwise it completes at once, so the logout chain always reaches
     * its completion action.
     */
    private io.reactivex.CompletableSource loadChannelInfo(String name, AgreeInfo profile) {
        if (TextUtils.equals(profile.lastLoginDevice, (CharSequence) AppSettings.uuidSetting.value())) {
            return coreService.unregisterDevice(name);
        }
        return io.reactivex.Completable.complete();
    }

    /**
     * Lifts pages along a cosine curve: translationY = (cos(30° × offset) − 1) × height. A settled
     * page at offset 0 gets 0. A neighbour at offset ±1 gets cos 30° ≈ 0.866, so a 1000 px page
     * moves up about 134 px. pageSettled changes only for the page showing the current channel,
     * and the quick menu closes while any page is between positions.
     */
    private void transformPage(View view, float offset) {
        view.setTranslationY(((float) Math.cos(Math.toRadians(30.0F * offset)) - 1.0F) * view.getHeight());

        final MainState state = ((AbstractMainBinding) DataBindingUtil.getBinding(view)).getMainState();
        final String mediaCode = state != null ? (String) state.mediaCode.get() : "";
        if (TextUtils.equals(mediaCode, (CharSequence) broadcastViewModel.currentCode.get())) {
            mainViewModel.pageSettled.set(offset == 0.0F);
        }

        if (offset != 0.0F && offset != -1.0F && offset != 1.0F) {
            MainActionHandler listener = mainActionHandler;
            if (listener != null) {
                listener.hideQuickMenu();
            } else {
                mainViewModel.quickMenuVisible.set(false);
            }
        }
    }

    /**
     * Seed for the tab fold in setupTabs, so the first tab gets page index 0.
     */
    private static Integer defaultPageIndex() {
        return 0;
    }

    /**
     * Pads the tab strip symmetrically, one placeholder at the front and one at the end per step,
     * from count up to 4 in steps of 2. Count 1 gives steps at 1 and 3, four placeholders and five
     * items. Count 3 gives one step and two placeholders. Count 4 or more adds none. Placeholders
     * have no tag_position, so updateTabSelection treats them as position -1 and never checks
     * them.
     */
    private static void addPlaceholderTabs(LayoutInflater inflater, LinearLayout container, Integer count) {
        for (int i = count; i < 4; i += 2) {
            container.addView(inflater.inflate(R.layout.layout_main_tab_item, container, false), 0);
            container.addView(inflater.inflate(R.layout.layout_main_tab_item, container, false));
        }
    }

    /**
     * A missing or non-numeric tag becomes -1, so only a real tab whose stored page index equals
     * pageIndex is checked and scrolled to the centre of the strip.
     */
    private static void updateTabSelection(LinearLayout container, Integer pageIndex, HorizontalScrollView scrollView, Integer index) {
        View child = container.getChildAt(index);
        Object tag = child.getTag(R.id.tag_position);
        int position = tag instanceof Number ? ((Number) tag).intValue() : -1;
        boolean checked = position == pageIndex.intValue();

        if (child instanceof Checkable) {
            ((Checkable) child).setChecked(checked);
        }

        if (checked) {
            ScrollHelper.scrollToCenter(scrollView, child);
        }
    }

    private static void selectPage(ViewPager viewPager, Integer pageIndex, View tab) {
        viewPager.setCurrentItem(pageIndex);
    }

    /**
     * The tabs must exist before the selected-channel subscription, which updates them. The start
     * page is the channel of pendingMediaCode if it is known, otherwise the index from
     * updateIndexes. When the pager is already on that page, onPageSelected does not fire, so
     * changeCurrentIndex is called directly. showBroadcast then runs at the end, and also from
     * onPageSelected when the page does change, which is why it disposes any earlier refresh timer
     * first.
     */
    private void setupViewPager(List broadcastList) {
        viewPager = (ViewPager) findViewById(R.id.viewpager_broadcast);
        HorizontalScrollView scrollView = (HorizontalScrollView) findViewById(R.id.scroll_tab);
        LinearLayout container = (LinearLayout) findViewById(R.id.layout_container);

        setupTabs(broadcastList, viewPager, container);

        BroadcastPagerAdapter adapter = new BroadcastPagerAdapter(this, broadcastViewModel, mainViewModel);
        viewPager.setAdapter(adapter);

        viewPager.setPageTransformer(false, this::transformPage, 0);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                broadcastViewModel.changeCurrentIndex(position);
                showBroadcast(position);
            }
        });

        adapter.setItems(broadcastList);

        addDisposable(broadcastViewModel.getSelectedSubject().subscribe(e -> refreshPage(container, scrollView, (EbsList) e)));

        Integer position = broadcastViewModel.indexOfChannel(pendingMediaCode);
        pendingMediaCode = "";
        if (position == null) {
            position = broadcastViewModel.updateIndexes();
        }

        if (viewPager.getCurrentItem() != position.intValue()) {
            viewPager.setCurrentItem(position, true);
        } else {
            broadcastViewModel.changeCurrentIndex(position);
        }

        showBroadcast(position);
    }

    /**
     * Folds over the channels with addTab, which returns the next page index, so the fold ends
     * with the number of real tabs. That count is then passed to addPlaceholderTabs.
     */
    private void setupTabs(List broadcastList, ViewPager viewPager, LinearLayout container) {
        final LayoutInflater inflater = getLayoutInflater();
        stream.BoardPageStream.of(broadcastList)
                .fold(MainActivity::defaultPageIndex,
                        (pageIndex, e) -> addTab(inflater, container, viewPager, (Integer) pageIndex, (EbsList) e))
                .forEach(count -> addPlaceholderTabs(inflater, container, (Integer) count));
    }

    /**
     * The event badge takes priority over the new badge. Names of seven or more characters have
     * their first space turned into a line break, so "ABC DEFG" becomes "ABC" over "DEFG". A badge
     * is drawn by a TopImageSpan over one leading space, covering index 0 to 1. The tab stores its
     * page index as a tag, and the method returns that index plus one for the next tab.
     */
    private Integer addTab(LayoutInflater inflater, LinearLayout container, ViewPager viewPager, Integer pageIndex, EbsList e) {
        View tab = inflater.inflate(R.layout.layout_main_tab_item, container, false);
        TextView title = (TextView) tab.findViewById(R.id.tab_title);
        title.setTextSize(13.0F);
        title.setLineSpacing(-3.0F, 1.0F);

        tab.setTag(R.id.tag_position, pageIndex);

        int bindTopImageSpan;
        if (e.isEvent) {
            bindTopImageSpan = R.drawable.txt_01;
        } else if (e.isNew) {
            bindTopImageSpan = R.drawable.txt_03;
        } else {
            bindTopImageSpan = -1;
        }

        String mediaName = e.mediaName;
        CharSequence stringText = mediaName;
        if (mediaName.length() >= 7) {
            stringText = mediaName.replaceFirst(" ", "\n");
        }

        if (-1 != bindTopImageSpan) {
            SpannableStringBuilder str = new SpannableStringBuilder(" ").append(stringText);
            stringText = str;
            str.setSpan(new TopImageSpan(this, bindTopImageSpan, title.getTextSize()), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        title.setText(stringText);

        tab.setOnClickListener(view -> selectPage(viewPager, pageIndex, view));
        container.addView(tab);

        return pageIndex.intValue() + 1;
    }

    /**
     * Runs for each selected-channel emission. Channels with no index, or a call before the tab
     * container exists, are ignored. If the mini player already plays this channel's audio or FM
     * URL, the stream is toggled instead of restarted. Otherwise it plays FM when useFm is on,
     * notUseFm is off and an FM URL exists, and plain audio in every other case. Etc groups add
     * the mngSno of their selected entry.
     */
    private void refreshPage(LinearLayout container, HorizontalScrollView scrollView, EbsList e) {
        Integer pageIndex = (Integer) broadcastViewModel.channelIndexes.get(e.mediaCode);
        if (null == pageIndex) {
            return;
        }

        if (container == null) {
            return;
        }

        stream.BoardPageStream.range(0, container.getChildCount())
                .forEach(position -> updateTabSelection(container, pageIndex, scrollView, (Integer) position));
        String streamUrl = e.audio;
        String fmUrl = e.fm;
        String mediaUrl = (String) miniPlayerViewModel.contentPath.get();
        if (TextUtils.equals(mediaUrl, streamUrl) ||
                (!TextUtils.isEmpty(fmUrl) && TextUtils.equals(mediaUrl, fmUrl))) {
            stopPlayback();
        } else {
            String mngSno = "";
            boolean etc = e.etc;
            if (etc && e instanceof EtcGrpList) {
                EtcList selected = ((EtcGrpList) e).selectedEtc;
                if (selected != null) {
                    mngSno = selected.mngSno;
                }
            }
            if (AppSettings.useFm.get() && !AppSettings.notUseFm.get() && !TextUtils.isEmpty(fmUrl)) {
                playStream("hybrid-radio", fmUrl, e.mediaCode, mngSno, false);
            } else {
                playStream("on-air-audio", streamUrl, e.mediaCode, mngSno, false);
            }
        }
    }

    /**
     * Acts only while the on-air video is playing. playOnAir then switches back to audio, so pages
     * opened over the player do not keep the video running.
     */
    private void stopCurrentPlayer() {
        if (TextUtils.equals((String) miniPlayerViewModel.contentPath.get(), broadcastViewModel.videoUrl)) {
            playOnAir(false);
        }
    }

    /**
     * True when the mini player holds on-air content and the current channel has an FM URL, the
     * only case where an FM setting change must restart the stream.
     */
    private boolean isOnAirPlaying(Pair audio) {
        MiniPlayerViewModel viewModel = miniPlayerViewModel;
        return viewModel != null && broadcastViewModel != null
                && viewModel.mediaType.get() == ContentType.ON_AIR.getCode()
                && !TextUtils.isEmpty(broadcastViewModel.fmUrl);
    }

    /**
     * The pair comes from combinePlayState as (fmOn, frequency). With FM on, the frequency string
     * is used as the URL for an unpaused hybrid-radio stream. With FM off, the channel's audioUrl
     * resumes in whatever paused state the mini player had.
     */
    private void updateAudioSource(Pair audio) {
        String mediaCode = (String) broadcastViewModel.currentCode.get();
        String mngSno = (String) broadcastViewModel.currentMngSno.get();

        String url;
        String audioSource;
        boolean paused;
        if ((Boolean) audio.first) {
            url = (String) audio.second;
            audioSource = "hybrid-radio";
            paused = false;
        } else {
            url = broadcastViewModel.audioUrl;
            paused = miniPlayerViewModel.paused;
            audioSource = "on-air-audio";
        }

        playStream(audioSource, url, mediaCode, mngSno, paused);
    }

    /**
     * Records the current layout params of the frame and player as the minimum sizes before
     * anything can change them, so exitFullScreen restores exactly the original layout. The
     * maximum params fill the parent in both directions.
     */
    private void setupVideoPlayer() {
        videoFrame = findViewById(R.id.player_frame);
        videoLayout = (ConstraintLayout) findViewById(R.id.player_view_holder);
        playerView = (PlayerView) videoLayout.findViewById(R.id.player_view);

        videoController = new VideoController(getApplicationContext(), videoLayout.findViewById(R.id.card));

        playerViewObserver.onNext(new WeakReference<>(playerView));

        ConstraintLayout.LayoutParams maximumParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT);
        ConstraintLayout.LayoutParams maximumPlayerParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT);
        ConstraintLayout.LayoutParams minimumParams = (ConstraintLayout.LayoutParams) videoFrame.getLayoutParams();
        ConstraintLayout.LayoutParams minimumPlayerParams = (ConstraintLayout.LayoutParams) playerView.getLayoutParams();

        videoListener = new VideoListener() {
            @Override
            public void onStopClick() {
                miniPlayerViewModel.stopNotification();
                videoController.hide();
            }

            @Override
            public void onShowController() {
                videoController.show();
            }

            @Override
            public void onPlayPauseClick() {
                miniPlayerViewModel.togglePlay(miniPlayerViewModel.loading.get());
                videoController.hide();
            }

            // Closing leaves full screen first, then switches the on-air video back to audio. It
            // does nothing when video mode is off.
            @Override
            public void onCloseClick() {
                if (miniPlayerViewModel.videoMode.get()) {
                    if (videoViewModel.fullScreen.get()) {
                        exitFullScreen();
                    }
                    playOnAir(false);
                }
            }

            // Guarded by the fullScreen flag, so repeated calls do nothing. Only tablets also set
            // the window flag and landscape orientation, while phones just swap the layout params.
            @Override
            public void enterFullScreen() {
                if (null != playerView &&
                        null != videoLayout &&
                        null != videoFrame &&
                        !videoViewModel.fullScreen.get()) {
                    videoViewModel.fullScreen.set(true);
                    if (DeviceUtils.isTablet()) {
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                    videoFrame.setLayoutParams(maximumParams);
                    playerView.setLayoutParams(maximumPlayerParams);
                    PopupHelper.apply(MainActivity.this);
                    videoController.hide();
                }
            }

            @Override
            public void exitFullScreen() {
                if (null != playerView &&
                        null != videoLayout &&
                        null != videoFrame &&
                        videoViewModel.fullScreen.get()) {
                    videoViewModel.fullScreen.set(false);
                    if (DeviceUtils.isTablet()) {
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                    videoFrame.setLayoutParams(minimumParams);
                    playerView.setLayoutParams(minimumPlayerParams);
                    videoController.hide();
                }
            }

            @Override
            public void onTouch() {
                videoController.hide();
            }
        };

        videoViewModel.setListener(videoListener);
        // binding is set in onCreate before this runs, so the view model is normally attached
        // here.
        if (null != binding) {
            binding.setPlayerViewModel(videoViewModel);
        }
    }

    /**
     * Recombines the three FM settings whenever any of them changes. skip(1) drops the first
     * combined value so start-up does not restart playback, though combinePlayState has already
     * updated fmOn for it. Only on-air streams on channels with FM are restarted.
     */
    private void observeNetworkState() {
        addDisposable(io.reactivex.Observable.combineLatest(
                AppSettings.useFm.observe(),
                AppSettings.notUseFm.observe(),
                AppSettings.radioFrequency.observe(),
                (useFm, notUseFm, frequency) -> combinePlayState((Boolean) useFm, (Boolean) notUseFm, (String) frequency))
                .skip(1L)
                .filter(state -> isOnAirPlaying((Pair) state))
                .subscribe(state -> updateAudioSource((Pair) state)));
    }

    /**
     * Updates the fmOn view flag as a side effect for every combination. For example useFm true
     * and notUseFm false gives (true, frequency), and any other combination gives (false,
     * frequency).
     */
    private Pair combinePlayState(Boolean useFm, Boolean notUseFm, String frequency) {
        final boolean fmOn = useFm && !notUseFm;
        mainViewModel.fmOn.set(fmOn);
        return Pair.create(fmOn, frequency);
    }

    private void setupCaption() {
        CaptionListBinding binder = (CaptionListBinding) DataBindingUtil.getBinding(findViewById(R.id.caption_list_holder));
        captionList = binder.recyclerView;
        captionAdapter = new CaptionAdapter(captionViewModel);
        captionList.setAdapter(captionAdapter);

        captionViewModel.resetListeners();

        // lastPosition starts at -1. The list scrolls only when a non-negative position differs
        // from the previous one, so positions 3, 3, 4 scroll twice and -1 never scrolls.
        captionListener = new CaptionListener() {
            private int lastPosition = -1;

            @Override
            public void onPositionChanged(int position) {
                if (position != this.lastPosition && position >= 0) {
                    captionList.smoothScrollToPosition(position);
                }
                this.lastPosition = position;
            }

            @Override
            public void onRefresh() {
                miniPlayerViewModel.expanded.set(false);
            }
        };

        captionViewModel.setListener(captionListener);
    }

    /**
     * handleUri looks the "_" code up with indexOfChannel and, when no other page is selected,
     * resumes the current broadcast.
     */
    private void sendOnAirUri() {
        invokeUriObserver.onNext(Uri.parse("ebsbandi://onair?mediaCode=_"));
    }

    @Override
    protected PageLoader createWebViewController(WebView webView) {
        return new PageLoader(webView, appCloseAction);
    }

    /**
     * Emits appclose, which makes handleUri finish the activity, and one second later puts
     * EMPTY_URI on the bus, a value handleUri ignores.
     */
    private void sendAppClose() {
        invokeUriObserver.onNext(Uri.parse("ebsbandi://appclose"));
        TaskScheduler.postDelayed(this::emitEmptyUri, 1000L);
    }

    private void emitEmptyUri() {
        invokeUriObserver.onNext(DefaultInvokeValue.EMPTY_URI);
    }

    @Override
    protected void onViewChanged(boolean full) {
        super.onViewChanged(full);

        mainViewModel.navigationVisible.set(full);
    }

    /**
     * With the Wi-Fi-only podcast setting on and no Wi-Fi, downloads are refused. The dialog that
     * offers settings is shown only if the action handler exists, but false is returned either
     * way.
     */
    @Override
    protected boolean isDownloadEnabled() {
        if (AppSettings.usePodcastWifi.get() &&
                miniPlayerViewModel.getConnectivityType() != NetworkStatus.wifi) {
            if (mainActionHandler != null) {
                DialogUtils.with(this)
                        .bindInvokeUri(invokeUriObservable)
                        .title("알림")
                        .message("팟캐스트 다운로드는 Wi-Fi 에서만 진행하도록 설정되어 있습니다.\n설정을 변경 하시겠습니까?")
                        .negativeText("취소")
                        .onNegative(DefaultInvokeValue.NO_OP)
                        .positiveText("설정으로 이동")
                        .onPositive(this::openSettingFromDialog)
                        .show();
            }
            return false;
        }

        return true;
    }

    private void openSettingFromDialog() {
        mainActionHandler.openSetting();
    }

    /**
     * Runs two seconds after logout. The session is released only if the activity is finishing by
     * then.
     */
    private void cleanupAfterDelay() {
        cleanupSession();
    }

    /**
     * Returns to the main variant of the current screen. Small screens also clear the program
     * category. On the on-air main screen, a loading stream that is not an on-air or hybrid type
     * sends the user to the AOD main (charged content) or the gyoyang main instead. Otherwise the
     * current broadcast is resumed or toggled. The drawer is unlocked at the end with lock mode 0.
     */
    @Override
    protected void onHome() {
        super.onHome();

        mainViewModel.screen.set(((ScreenMode) mainViewModel.screen.get()).toMainScreen());

        PopupHelper.apply(this);

        if (!DeviceUtils.isLargeScreen()) {
            mainViewModel.category.set(ProgramCategory.NONE);
        }

        if (mainViewModel.screen.get() == ScreenMode.ON_AIR_MAIN) {
            MiniPlayerViewModel viewModel = miniPlayerViewModel;
            if (null != viewModel) {
                String streamType = (String) viewModel.contentType.get();
                if (miniPlayerViewModel.loading.get() &&
                        !TextUtils.equals(streamType, "on-air-audio") &&
                        !TextUtils.equals(streamType, "on-air-video") &&
                        !TextUtils.equals(streamType, "hybrid-radio")) {
                    MainActionHandler handler = mainActionHandler;
                    if (handler != null) {
                        if (miniPlayerViewModel.charged) {
                            handler.openAodMain();
                        } else {
                            handler.openGyoyangMain();
                        }
                    }
                } else {
                    resumeCurrentBroadcast();
                }
            }

            analyticsService.sendEventLog("/bandiApp/onair/homeIntro");
        }

        drawerLayout.setDrawerLockMode(0, GravityCompat.START);
    }

    /**
     * Logout runs three things: delayed session cleanup, a progress indicator, and device
     * unregistering for a non-empty userId. The unregister chain emits the on-air link on the main
     * thread both on success and on error, since runOnError runs the same action. With an empty
     * userId no on-air link is emitted here.
     */
    @Override
    protected void logoutUser() {
        TaskScheduler.postDelayed(this::cleanupAfterDelay, 2000L);

        mainViewModel.showProgress("PROGRESS_KEY_SETTING_LOGOUT");

        io.reactivex.functions.Action onSuccess = this::sendOnAirUri;
        String userId = (String) userInfoViewModel.userId.get();
        if (!TextUtils.isEmpty(userId)) {
            addDisposable(coreService.loadPushSettings()
                    .flatMapCompletable(profile -> loadChannelInfo(userId, (AgreeInfo) profile))
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(onSuccess, e -> runOnError(onSuccess, (Throwable) e)));
        }

        super.logoutUser();
    }

    private static void runOnError(io.reactivex.functions.Action action, Throwable e) throws Exception {
        action.run();
    }

    /**
     * Lock mode 1 keeps the start drawer closed and stops the user from opening it.
     */
    @Override
    protected void lockDrawer() {
        drawerLayout.setDrawerLockMode(1, GravityCompat.START);
    }

    /**
     * An open quick menu absorbs the back press before the base class sees it.
     */
    @Override
    protected boolean onBackPressedConsumed() {
        if (mainViewModel.quickMenuVisible.get()) {
            mainViewModel.quickMenuVisible.set(false);
            return true;
        }

        return super.onBackPressedConsumed();
    }

    /**
     * Two seconds after each screen log, the session timer restarts with its full 29-minute first
     * delay.
     */
    @Override
    protected void sendScreenAnalytics(String locationKey, String locationValue, String pageKey, String pageValue, String descriptionKey, String descriptionValue, String screenIdValue) {
        super.sendScreenAnalytics(locationKey, locationValue, pageKey, pageValue, descriptionKey, descriptionValue, screenIdValue);
        TaskScheduler.postDelayed(this::restartSessionTimer, 2000L);
    }

    private void restartSessionTimer() {
        startSessionTimer(false);
    }

    private void refreshPlayerMetrics() {
        PopupHelper.apply(this);
    }

    /**
     * Back is handled in this order: close the drawer, collapse the expanded player, leave video
     * full screen, switch video back to audio when no popup is open, close the tablet secondary
     * page, and only then fall back to the base class. With video playing and popups open, the
     * press goes to the later steps.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }

        if (miniPlayerViewModel.expanded.get()) {
            miniPlayerViewModel.expanded.set(false);
            return;
        }

        if (miniPlayerViewModel.videoMode.get()) {
            if (videoViewModel.fullScreen.get()) {
                videoViewModel.exitFullScreen();
                return;
            }

            if (popupStack.isEmpty()) {
                playOnAir(false);
                return;
            }
        }

        if (DeviceUtils.isTablet() && null != secondaryWebViewInfo && popupStack.isEmpty()) {
            closeSecondary();
            return;
        }

        super.onBackPressed();
    }

    /**
     * Switches between the on-air video and audio of the current channel. From video it plays FM
     * when FM is enabled and a URL exists, otherwise audio, closing the tablet secondary page
     * unless called for background handling. From anything else it starts the video, asking first
     * when the last stream was hybrid-radio, and otherwise logging an event and starting at once.
     */
    private void playOnAir(boolean playOnLeftAppPause) {
        final String lastType = (String) miniPlayerViewModel.contentType.get();
        final String activeUrl = (String) miniPlayerViewModel.contentPath.get();

        String audioUrl = broadcastViewModel.audioUrl;
        final String videoUrl = broadcastViewModel.videoUrl;
        final String fmUrl = broadcastViewModel.fmUrl;
        final String mediaCode = (String) broadcastViewModel.currentCode.get();
        final String mngSno = (String) broadcastViewModel.currentMngSno.get();

        if (TextUtils.equals(activeUrl, videoUrl)) {
            if (!playOnLeftAppPause && DeviceUtils.isTablet()) {
                closeSecondary();
            }
            String stream;
            if (AppSettings.useFm.get() && !AppSettings.notUseFm.get() &&
                    !TextUtils.isEmpty(fmUrl)) {
                stream = "hybrid-radio";
                audioUrl = fmUrl;
            } else {
                stream = "on-air-audio";
            }

            playStream(stream, audioUrl, mediaCode, mngSno, false);
        } else {
            Runnable onClick = () -> playOnAirVideo(playOnLeftAppPause, videoUrl, mediaCode, mngSno);
            if (TextUtils.equals(lastType, "hybrid-radio")) {
                DialogUtils.with(this)
                        .bindInvokeUri(invokeUriObservable)
                        .title("확인")
                        .message("보이는 라디오 시청시 이용자 환경에 따라 LTE/3G 또는 Wi-Fi를 이용하여 재생 됩니다.\n\n" + "보이는 라디오를 시청 하시겠습니까?")
                        .negativeText("취소")
                        .onNegative(DefaultInvokeValue.NO_OP)
                        .positiveText("확인")
                        .onPositive(onClick)
                        .show();
            } else {
                analyticsService.sendEventLog("/bandiApp/onair/FM_bora");
                onClick.run();
            }
        }
    }

    /**
     * The flag carries playOnLeftAppPause. Only a foreground call on a tablet opens the board
     * popup next to the video.
     */
    private void playOnAirVideo(boolean playAll, String url, String mediaCode, String mngSno) {
        if (!playAll && DeviceUtils.isTablet()) {
            openSecondaryPopup(new BoardWidget(getApplication(), true, getLifecycle()));
        }

        playStream("on-air-video", url, mediaCode, mngSno, false);
        videoController.hide();
    }

    /**
     * On the first call of this activity, the FM info dialog appears for hybrid-radio, or when
     * notUseFm is on and networkConnected is true. While the broadcast view model is reloading,
     * its startTime is pushed two seconds ahead and the flag is cleared. Every path then calls
     * play.
     */
    private void playStream(String audioSource, String url, String mediaCode, String mngSno, boolean paused) {
        if (playerListSlotFlag && null != mainActionHandler) {
            if (TextUtils.equals(audioSource, "hybrid-radio") ||
                    (null != broadcastViewModel && AppSettings.notUseFm.get() && broadcastViewModel.networkConnected.get())) {
                mainActionHandler.showFmInfo();
            }
        }

        playerListSlotFlag = false;

        BroadcastViewModel viewModel = broadcastViewModel;
        if (null != viewModel && viewModel.reloading) {
            viewModel.reloading = false;
            viewModel.startTime = System.currentTimeMillis() + 2000L;
        }

        miniPlayerViewModel.play(audioSource, url, mediaCode, mngSno, paused);
    }

    /**
     * Toggles rather than stops. Callers use it when the requested stream is already the active
     * one, and it passes the current loading flag to togglePlay just as the play and pause button
     * does.
     */
    private void stopPlayback() {
        miniPlayerViewModel.togglePlay(miniPlayerViewModel.loading.get());
    }

    /**
     * The first value is split once on "msg:", so "Notice msg:Hello" gives the title "Notice " and
     * the content "Hello". An empty title falls back to a default. The ask bus is cleared before
     * the dialog shows so the same alert is not raised again, and the move button is added only
     * for a non-empty link.
     */
    private void showAlert(Pair ebsBandi) {
        if (TextUtils.isEmpty((CharSequence) ebsBandi.first)) {
            return;
        }

        askInvokeUriObserver.onNext(Pair.create("", ""));

        final String[] ebsBandiStrings = ((String) ebsBandi.first).split("msg:", 2);
        final String title = ebsBandiStrings[0];
        final String content = ebsBandiStrings[1];
        final String url = (String) ebsBandi.second;
        final String mngSno = Uri.parse(url).getQueryParameter("mngSno");
        DialogUtils.Builder b = DialogUtils.with(this)
                .bindInvokeUri(invokeUriObservable)
                .title(TextUtils.isEmpty(title) ? "안내" : title)
                .message(content)
                .negativeText("닫기")
                .onNegative(DefaultInvokeValue.NO_OP);

        if (!TextUtils.isEmpty(url)) {
            b.positiveText("이동하기")
                    .onPositive(() -> handleInvokeLink(mngSno, url));
        }

        b.show();
    }

    /**
     * Reports the push as opened when the link carries an mngSno. https links open through openUrl
     * and any other link goes back onto the invoke-URI bus.
     */
    private void handleInvokeLink(String mngSno, String url) {
        if (!TextUtils.isEmpty(mngSno)) {
            sendMngSno(mngSno);
        }

        if (url.startsWith("https:")) {
            openUrl(url);
        } else {
            invokeUriObserver.onNext(Uri.parse(url));
        }
    }

    /**
     * Only the outcome is logged. A failure does not affect the navigation that follows.
     */
    private void sendMngSno(String mngSno) {
        addDisposable(coreService.sendPushOpened(mngSno)
                .subscribe(MainActivity::logSuccess, e -> logFailure((Throwable) e)));
    }

    private static void logSuccess() {
        logging.Logger2.tag("mngSno").debug("send mngSno success");
    }

    private static void logFailure(Throwable e) {
        logging.Logger2.tag("mngSno").debug("send mngSno failed");
    }

    /**
     * Publishes the list minus its head, which handlePopups receives through observePopups and
     * shows next. Three popups therefore appear one after another: after closing the first, [2, 3]
     * is published, then [3], then an empty list, which takes the empty path in handlePopups.
     */
    private void showPopupList(List popups) {
        popupInfoListObserver.onNext(popups.subList(1, popups.size()));
    }

    /**
     * When the walkthrough is pending, popups wait until it finishes and the walkthrough flag has
     * been cleared.
     */
    private void startPopups() {
        Runnable observe = this::observePopups;
        if (!AppSettings.showWalkThrough.get()) {
            observe.run();
        } else {
            DialogUtils.showWalkThrough(this, () -> finishWalkThrough(observe));
        }
    }

    private static void finishWalkThrough(Runnable next) {
        AppSettings.showWalkThrough.set(false);
        next.run();
    }

    private void observePopups() {
        addDisposable(popupInfoListObservable.subscribe(popups -> handlePopups((List) popups)));
    }

    /**
     * Each call also checks the login state once and handles any status other than none. An empty
     * list ends the chain and may show the rating prompt. Otherwise only the head popup is shown:
     * full size first, then image content, then text. The top action opens its link only when
     * linkUrl is set.
     */
    private void handlePopups(List popups) {
        addDisposable(userInfoViewModel.getLoginStateObservable()
                .firstElement()
                .filter(status -> isUserLoggedIn((LoginStatus) status))
                .subscribe(status -> handleUserInfoResult((LoginStatus) status)));

        if (CollectionUtils.isEmpty(popups)) {
            if (userInfoViewModel.isLoggedInObservable.get() && userInfoViewModel.isNotifyObservable.get()) {
                DialogUtils.showRatingPrompt(this, false, (String) userInfoViewModel.messageObservable.get());
            }
            return;
        }

        PopupInfo ebsBandi = (PopupInfo) popups.get(0);

        final String image = ebsBandi.imageUrl;
        final String title = ebsBandi.title;
        final String content = ebsBandi.message;
        final Runnable onTop;
        if (TextUtils.isEmpty(ebsBandi.linkUrl)) {
            onTop = null;
        } else {
            onTop = () -> openLinkUrl(ebsBandi);
        }
        final Runnable onDefault = DefaultInvokeValue.NO_OP;
        final Runnable onClose = () -> showPopupList(popups);
        final PopupHideHandler hideHandler = (key, duration) -> saveTimestamp((String) key, (Long) duration);

        final Runnable onBottom;
        final Runnable onMiddle;
        final String bottom;
        final String middle;
        // Double-button popups offer hiding for one day (86,400,000 ms) or for good (-1).
        // Single-button popups get one confirm button that does nothing beyond closing.
        if (ebsBandi.buttonType == PopupButtonType.doubleButton) {
            onBottom = () -> scheduleOneDay(hideHandler, ebsBandi);
            onMiddle = () -> scheduleNever(hideHandler, ebsBandi);
            middle = "다시 보지 않기";
            bottom = "오늘만 보지 않기";
        } else {
            bottom = "";
            middle = "확인";
            onBottom = onDefault;
            onMiddle = onBottom;
        }

        if (ebsBandi.size == PopupSize.full) {
            DialogUtils.showFullPopup(this, image, onTop, bottom, onBottom, middle, onMiddle, onDefault, onClose, invokeUriObservable);
        } else if (ebsBandi.contentType == PopupContentType.image) {
            DialogUtils.showImagePopup(this, image, onTop, bottom, onBottom, middle, onMiddle, onDefault, onClose, invokeUriObservable);
        } else {
            DialogUtils.showTextPopup(this, title, content, onTop, bottom, onBottom, middle, onMiddle, onDefault, onClose, invokeUriObservable);
        }
    }

    /**
     * Every status other than none passes, so failLogin and deviceRooted both reach
     * handleUserInfoResult.
     */
    private static boolean isUserLoggedIn(LoginStatus status) {
        return status != LoginStatus.none;
    }

    private static void scheduleOneDay(PopupHideHandler cache, PopupInfo popup) {
        cache.hide(popup.id, 86_400_000L);
    }

    private static void scheduleNever(PopupHideHandler cache, PopupInfo popup) {
        cache.hide(popup.id, -1L);
    }

    // A negative duration hides the popup for good.
    private static void saveTimestamp(String realmKey, Long timestamp) {
        // A 1-day hide stored at time T expires at T + 86,400,000, and -1 maps to Long.MAX_VALUE.
        // Nothing is stored when no database is open, and the insert runs on a background thread.
        final long expect = timestamp.longValue() < 0L
                ? Long.MAX_VALUE
                : System.currentTimeMillis() + timestamp.longValue();

        if (null != AppDatabase.current()) {
            TaskScheduler.runInBackground(() -> saveRecentPlay(realmKey, expect));
        }
    }

    private static void saveRecentPlay(String realmKey, long timestamp) {
        AppDatabase.current().popupDao().insert(new PodCastEvent(realmKey, timestamp));
    }

    /**
     * The status is reset to none afterwards so the same result is not handled twice by later
     * popup rounds.
     */
    private void handleUserInfoResult(LoginStatus status) {
        if (status == LoginStatus.failLogin) {
            MainActionHandler handler = mainActionHandler;
            if (handler != null) {
                handler.openLoginPopup();
            }
        } else if (status == LoginStatus.deviceRooted) {
            showLoginError();
        }
        userInfoViewModel.setLoginState(LoginStatus.none);
    }

    private void openLinkUrl(PopupInfo popup) {
        openUrl(popup.linkUrl);
    }

    /**
     * Large screens only, and only for the SECONDARY tab. It leaves any on-air video, picks the
     * AOD main for group "E" and the gyoyang main for every other group, loads that home page, and
     * then opens the requested AOD page as a sub-screen above it.
     */
    @Override
    protected void onWebViewOpened(WebViewBinding parent, String navigate, String onAirGroup) {
        if (!DeviceUtils.isLargeScreen()) {
            return;
        }

        if (TextUtils.equals("SECONDARY", parent.getTabTag())) {
            stopCurrentPlayer();
            if (onAirGroup.equals("E")) {
                mainViewModel.screen.set(ScreenMode.AOD_MAIN);
            } else {
                mainViewModel.screen.set(ScreenMode.AOD_GYOYANG_MAIN);
            }

            loadHome(networkUrl.aodMainUrl());
            String url = networkUrl.aodUrl(navigate, true);
            mainViewModel.screen.set(((ScreenMode) mainViewModel.screen.get()).toSubScreen());
            openPage(true, "", url, false);
        }
    }

    private void disposeInvokeUri() {
        if (null != invokeUriSubscription2) {
            invokeUriSubscription2.dispose();
            invokeUriSubscription2 = null;
        }

        if (null != askInvokeUriSubscription) {
            askInvokeUriSubscription.dispose();
            askInvokeUriSubscription = null;
        }
    }

    /**
     * Any earlier subscriptions are disposed first, so calling this twice never handles a link
     * twice. Alerts are moved to the main thread because they show dialogs.
     */
    private void subscribeInvokeUri() {
        if (null != invokeUriSubscription2) {
            invokeUriSubscription2.dispose();
        }

        invokeUriSubscription2 = invokeUriObservable.subscribe(uri -> handleUri((Uri) uri));

        if (null != askInvokeUriSubscription) {
            askInvokeUriSubscription.dispose();
        }

        askInvokeUriSubscription = askInvokeUriObservable
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(pair -> showAlert((Pair) pair));
    }

    /**
     * Routes on the link host. Every non-empty link, known host or not, then reports its mngSno
     * and resets the bus to EMPTY_URI one second later. The loginResult branch is the exception
     * when it returns early.
     */
    private void handleUri(Uri uri) {
        if (uri == DefaultInvokeValue.EMPTY_URI) {
            return;
        }

        String host = uri.getHost();
        String url;
        if (TextUtils.equals(host, "appclose")) {
            finish();
        } else if (TextUtils.equals(host, "aoddetail")) {
            // Detail hosts close the open pages and leave any video before opening their page as a
            // sub-screen. A non-empty lectId selects the lecture URL over the program URL.
            closePages(true);
            stopCurrentPlayer();

            String programId = uri.getQueryParameter("programId");
            String lectId = uri.getQueryParameter("lectId");

            mainViewModel.screen.set(((ScreenMode) mainViewModel.screen.get()).toSubScreen());

            if (TextUtils.isEmpty(lectId)) {
                url = networkUrl.aodUrl(programId, true);
            } else {
                url = networkUrl.aodLectureUrl(programId, lectId, true);
            }
            openPage(true, "", url, false);
        } else if (TextUtils.equals(host, "poddetail")) {
            closePages(true);
            stopCurrentPlayer();

            String mngSno = uri.getQueryParameter("mngSno");
            mainViewModel.screen.set(((ScreenMode) mainViewModel.screen.get()).toSubScreen());

            url = networkUrl.podcastDetailUrl(mngSno);
            openPage(true, "", url, false);
        } else if (TextUtils.equals(host, "noticeevent")) {
            closePages(true);
            stopCurrentPlayer();

            mainViewModel.onNoticeEvent();
            String eventUrl = uri.getQueryParameter("url");
            // Empty or in-app URLs open as an in-app page and other http or https URLs open
            // externally. Any other scheme is ignored.
            if (TextUtils.isEmpty(eventUrl) || isAppPageUrl(eventUrl)) {
                openPage(false, "", eventUrl, false);
            } else if (isWebUrl(eventUrl)) {
                openUrl(eventUrl);
            }
        } else if (TextUtils.equals(host, "onair")) {
            // Returns to the on-air main. A known channel on a different page is selected through
            // the pager, whose page listener then starts it. Otherwise the current broadcast is
            // resumed or toggled.
            closePages(false);
            closePrimaryWebView();

            final String mediaCode = uri.getQueryParameter("mediaCode");
            mainViewModel.screen.set(ScreenMode.ON_AIR_MAIN);

            Integer selectedIndex = broadcastViewModel.indexOfChannel(mediaCode);
            int currentPage = viewPager.getCurrentItem();
            if (selectedIndex != null && currentPage != selectedIndex.intValue()) {
                viewPager.setCurrentItem(selectedIndex, true);
            } else {
                resumeCurrentBroadcast();
            }
        } else if (TextUtils.equals(host, "auschool") || TextUtils.equals(host, "aujisik")) {
            closePages(true);
            stopCurrentPlayer();

            if (mainActionHandler != null && TextUtils.equals(host, "auschool")) {
                mainActionHandler.openAodMain();
            } else if (mainActionHandler != null && TextUtils.equals(host, "aujisik")) {
                mainActionHandler.openGyoyangMain();
            }
        } else if (TextUtils.equals(host, "loginResult")) {
            // Brings this activity to the top with SINGLE_TOP and CLEAR_TOP, then loads the social
            // join path into the LOGIN web view. fbId wins over glId. With neither present the
            // method returns early, which also skips the mngSno report and the delayed bus reset.
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

            try {
                String fbId = uri.getQueryParameter("fbId");
                String glId = uri.getQueryParameter("glId");

                WebViewBinding screen = findWebViewInfoPublic("LOGIN");
                if (screen != null) {
                    WebView mWebView = screen.getWebView();
                    if (mWebView != null) {
                        String joinUrl;
                        if (!TextUtils.isEmpty(fbId)) {
                            joinUrl = "/bandiApp/membership/sso/social/sdk/facebook?id=" + fbId;
                        } else {
                            if (TextUtils.isEmpty(glId)) {
                                return;
                            }
                            joinUrl = "/bandiApp/membership/sso/social/sdk/google?id=" + glId;
                        }
                        mWebView.loadUrl("https://m.radio-app.example" + joinUrl);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String mngSno = uri.getQueryParameter("mngSno");
        if (!TextUtils.isEmpty(mngSno)) {
            sendMngSno(mngSno);
        }

        TaskScheduler.postDelayed(this::sendNothing, 1000L);
    }

    private void sendNothing() {
        invokeUriObserver.onNext(DefaultInvokeValue.EMPTY_URI);
    }

    private static boolean isWebUrl(String url) {
        String scheme = Uri.parse(url).getScheme();
        // The scheme comparison ignores case, so "HTTPS" also counts. A URL with no scheme gives
        // false.
        return "https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme);
    }

    // Relative paths and pages on the app's own web host open inside the app.
    private boolean isAppPageUrl(String url) {
        // For example "/event/1" has no scheme and no host and gives true. A web URL counts only
        // when its host equals the host of noticeEventUrl, and "mailto:" links give false.
        Uri target = Uri.parse(url);
        if (target.getScheme() == null && target.getHost() == null) {
            return true;
        }
        if (!isWebUrl(url)) {
            return false;
        }
        String appHost = Uri.parse(networkUrl.noticeEventUrl()).getHost();
        return appHost != null && appHost.equalsIgnoreCase(target.getHost());
    }

    /**
     * Logged-in users only. The hidden SESSION web view is created once with cache clearing and
     * scrolling off. Any earlier timer is disposed, and the new one ticks every 29 minutes,
     * starting at once when refreshImmediate is true and after 29 minutes otherwise. Exceptions
     * are swallowed.
     */
    private void startSessionTimer(boolean refreshImmediate) {
        try {
            if (userInfoViewModel.isLoggedInObservable.get()) {
                if (null == sessionTab) {
                    sessionTab = createWebViewInGroup((ViewGroup) findViewById(R.id.player_view_webview_holder), "SESSION", "");
                    sessionTab.setClearCache(false);
                    sessionTab.setScrollable(false);
                }

                if (null != timerSubscription) {
                    timerSubscription.dispose();
                }

                timerSubscription = io.reactivex.Observable.interval(!refreshImmediate ? 29 : 0, 29L, TimeUnit.MINUTES)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(time -> refreshWebView((Long) time));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Login is checked again on each tick, so a timer that outlives logout loads nothing.
     */
    private void refreshWebView(Long time) {
        if (userInfoViewModel.isLoggedInObservable.get()) {
            sessionTab.webView()
                    .forEach(view -> loadNetworkUrl((WebView) view));
        }
    }

    private void loadNetworkUrl(WebView networkTab) {
        networkTab.loadUrl(networkUrl.sessionUrl());
    }

    /**
     * Only a finishing activity releases the session here. onDestroy calls releaseSession directly
     * as well.
     */
    private void cleanupSession() {
        try {
            if (isFinishing()) {
                releaseSession();
            }
        } catch (Exception e) {
        }
    }

    /** Removes the hidden session tab and stops its refresh timer. */
    private void releaseSession() {
        if (null != sessionTab) {
            removeTab(sessionTab);
            sessionTab = null;
        }

        if (null != timerSubscription) {
            timerSubscription.dispose();
            timerSubscription = null;
        }
    }

    private void initBookInfo() {
        // The click report and openUrl are independent, so the book page opens whatever the
        // report's result.
        bookInfoListener = new BookDetailCallback() {
            @Override
            public void onBookDetail(String mediaCode, String bookId, String bookUrl) {
                addDisposable(coreService.sendBookClick(mediaCode, bookId)
                        .subscribe(DefaultInvokeValue.NO_OP_ACTION, DefaultInvokeValue.ignoreError()));
                openUrl(bookUrl);
            }
        };
    }

    /**
     * Disposes the previous channel's timer and loads that channel's banner. Etc channels and
     * unavailable program info stop there. Other channels report a view and program info, then
     * start a five-minute timer that refreshes the info only while the player is loading and its
     * lectId equals this channel's code.
     */
    private void showBroadcast(int position) {
        if (null != broadcastRefreshTimer) {
            broadcastRefreshTimer.dispose();
        }

        EbsList e = (EbsList) broadcastViewModel.channelList.get(position);

        String id = e.mediaCode;
        if (null != playerContainer) {
            openTemporaryWebView(playerContainer, networkUrl.onAirBannerUrl(id));
        }

        if (e.etc) {
            return;
        }
        BookListResponse prev = (BookListResponse) broadcastViewModel.programInfo(id);
        if (!prev.available) {
            return;
        }

        io.reactivex.functions.Action noOp = DefaultInvokeValue.NO_OP_ACTION;
        addDisposable(coreService.sendOnAirView(id, prev.onAirSno).subscribe(noOp, DefaultInvokeValue.ignoreError()));
        addDisposable(coreService.sendOnAirInfo(id, prev.onAirSno, prev.programId).subscribe(noOp, DefaultInvokeValue.ignoreError()));

        addDisposable(broadcastRefreshTimer = io.reactivex.Observable.interval(5L, TimeUnit.MINUTES)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(time -> refreshBroadcastInfo(id, (Long) time)));
    }

    private void refreshBroadcastInfo(String id, Long time) {
        MiniPlayerViewModel viewModel = miniPlayerViewModel;
        if (null != viewModel && viewModel.loading.get()
                && TextUtils.equals((CharSequence) miniPlayerViewModel.lectId.get(), id)) {
            BookListResponse prev = (BookListResponse) broadcastViewModel.programInfo(id);

            if (prev.available) {
                addDisposable(coreService.refreshOnAirInfo(id, prev.onAirSno, prev.programId)
                        .subscribe(DefaultInvokeValue.NO_OP_ACTION, DefaultInvokeValue.ignoreError()));
            }
        }
    }

    /**
     * Only while playing and with no earphone connected. When the view model confirms FM has
     * stopped, the useFm setting is flipped and a toast reports FM off.
     */
    private void turnOffFm() {
        MiniPlayerViewModel viewModel = miniPlayerViewModel;
        if (viewModel != null && viewModel.loading.get()) {
            io.reactivex.Observable wireObservable = this.wireObservable;
            if (wireObservable != null && (Boolean) wireObservable.first(Boolean.FALSE).blockingGet()) {
                return;
            }
            if (miniPlayerViewModel.stopFm()) {
                AppSettings.BooleanSetting useFm = AppSettings.useFm;
                useFm.set(!useFm.get());
                ToastUtils.show("FM 수신이 Off 되었습니다.");
            }
        }
    }

    /**
     * Tablets only. The dialog cannot be cancelled and is reset when dismissed, so the next
     * opening starts fresh.
     */
    private void showEtcSelectDialog() {
        if (DeviceUtils.isTablet()) {
            EtcSelectDialog etcSelectDialog = new EtcSelectDialog(this);
            etcSelectDialog.setCancelable(false);
            etcSelectDialog.setOnDismissListener(dialogInterface -> etcSelectDialog.reset());
            etcSelectDialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate. A failure is logged instead of thrown, which
        // leaves the injected fields unset.
        try {
            AndroidInjection.inject(this);
        } catch (Exception e) {
            logging.Logger2.tag("MainActivity").error(e);
        }

        super.onCreate(savedInstanceState);

        playerListSlotFlag = true;

        bannerListener = new BannerListener(this);
        bannerViewModel.setListener(bannerListener);
        menuBannerViewModel.setListener(bannerListener);
        // The handler exists before the layout is bound, so bindings that route clicks through the
        // view model find it.
        mainActionHandler = new MainActionHandler(this, mainViewModel);
        mainViewModel.setActionHandler(mainActionHandler);

        mainViewModel.screen.set(ScreenMode.ON_AIR_MAIN);
        mainViewModel.category.set(ProgramCategory.NONE);
        mainViewModel.navigationVisible.set(true);

        if (null == customTabsConnection) {
            bindCustomTabs(this);
        }

        if (DeviceUtils.isLargeScreen()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        // Views are looked up only after setContentView, because setupMiniPlayer, setupDrawer and
        // the later setups all call findViewById.
        binding = (DrawerMainBinding) DataBindingUtil.setContentView(this, R.layout.activity_main);
        playerContainer = (ViewGroup) findViewById(R.id.layout_player_holder);

        binding.setMainViewModel(mainViewModel);
        binding.setBannerViewModel(bannerViewModel);
        binding.setBroadcastViewModel(broadcastViewModel);
        binding.setBoardPagingViewModel(lightBoardViewModel);
        binding.setMiniPlayerViewModel(miniPlayerViewModel);
        binding.setCaptionViewModel(captionViewModel);
        binding.setUserInfoViewModel(userInfoViewModel);
        binding.setMenuBannerViewModel(menuBannerViewModel);

        setupMiniPlayer();
        setupDrawer();

        Lifecycle lifecycle = getLifecycle();
        stream.BoardPageStream.of(activityLikes).forEach(new ActivityObserver(lifecycle));

        // Reads the bus value present at start-up. For an onair link the mediaCode is kept for
        // setupViewPager and the bus is cleared, so the same link is not handled again once
        // subscribeInvokeUri runs.
        Uri invokeUri = (Uri) invokeUriObservable.blockingFirst();
        pendingMediaCode = "";
        Uri emptyUri = DefaultInvokeValue.EMPTY_URI;
        if (invokeUri != emptyUri && TextUtils.equals(invokeUri.getHost(), "onair")) {
            pendingMediaCode = invokeUri.getQueryParameter("mediaCode");
            invokeUriObserver.onNext(emptyUri);
        }

        // Only the first channel list builds the pager. Later lists do not rebuild it.
        addDisposable(broadcastViewModel.getChannelListSubject()
                .firstElement()
                .subscribe(list -> setupViewPager((List) list)));

        if (DeviceUtils.isLargeScreen()) {
            mainActionHandler.showLightBoard();
        }

        analyticsService.start(() -> analyticsService.sendEventLog("/bandiApp/onair/homeIntro"));
        setupDatabase();

        PlayerUtils.sendCreate(this);

        startPopups();

        initBookInfo();

        setupCaption();

        setupVideoPlayer();

        observeNetworkState();

        setupLightBoard();

        setupPlayerLists();

        startSessionTimer(false);

        // The URI subscription comes after every view and listener is set up, so handleUri never
        // runs against an unfinished screen.
        subscribeInvokeUri();

        requestIgnoreBatteryOptimization();
    }

    private void setMainFlag(boolean mainFlag) {
        mainViewModel.mainFlag.set(mainFlag);
    }

    /**
     * Non-tablets only clear mainFlag. Tablets observe the board with this lifecycle, let
     * OverlayFactory drive mainFlag, and use ADJUST_RESIZE.
     */
    private void setupLightBoard() {
        if (!DeviceUtils.isTablet()) {
            mainViewModel.mainFlag.set(false);
            return;
        }

        lightBoardViewModel.observeBoard(getLifecycle());

        OverlayFactory.register(this, this::setMainFlag);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Large screens only. Each delegate is attached once, guarded by its field. The input mode set
     * here comes after setupLightBoard in onCreate, so on a device that is both a tablet and a
     * large screen, ADJUST_PAN replaces ADJUST_RESIZE.
     */
    private void setupPlayerLists() {
        if (!DeviceUtils.isLargeScreen()) {
            return;
        }

        ViewGroup etcSelectBinding = (ViewGroup) findViewById(R.id.layout_etc_select_holder);
        if (null != etcSelectBinding && null == etcSelectSlot) {
            etcSelectView = new EtcSelectView(this);
            etcSelectSlot = attachDelegate(etcSelectBinding, "ETC_SELECT", etcSelectView);
        }

        ViewGroup playerListBinding = (ViewGroup) findViewById(R.id.player_list_holder);
        if (null != playerListBinding && null == playerListView) {
            playerListView = new PlayerListDelegateEx(this);
            playerListSlot = attachDelegate(playerListBinding, "PLAYER_LIST", playerListView);
        }

        ViewGroup scriptTextBinding = (ViewGroup) findViewById(R.id.script_text_holder);
        if (null != scriptTextBinding && null == scriptTextView) {
            scriptTextView = new ScriptTextDelegate(this);
            scriptTextSlot = attachDelegate(scriptTextBinding, "SCRIPT_TEXT", scriptTextView);
        }

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    /**
     * URI handling stops first so no link is routed during teardown. Then the lifecycle observers
     * are swapped, the panels are removed, the custom tabs service is unbound and the session is
     * released. The handler and view models are detached and nulled, and finally the player
     * service, downloads and network retry are stopped.
     */
    @Override
    protected void onDestroy() {
        disposeInvokeUri();

        Lifecycle lifecycle = getLifecycle();
        stream.BoardPageStream.of(activityLikes).forEach(new LifecycleCallbackAdapter(lifecycle));

        releaseLightBoard();

        releaseViews();

        try {
            if (null != customTabsConnection) {
                unbindService(customTabsConnection);
                customTabsConnection = null;
            }
        } catch (Exception e) {
        }

        cleanupSession();
        // A destroy without finishing, such as a configuration change, releases the session too.
        releaseSession();

        mainViewModel.setActionHandler(null);
        BaseActionHandler handler = mainActionHandler;
        if (null != handler) {
            handler.release();
            mainActionHandler = null;
        }

        MiniPlayerViewModel viewModel = miniPlayerViewModel;
        if (viewModel != null) {
            if (miniPlayerListener != null) {
                viewModel.removeObserver(miniPlayerListener);
            }

            miniPlayerViewModel.onCleanup();
            miniPlayerViewModel = null;
        }

        if (captionViewModel != null) {
            captionViewModel.release();
            captionViewModel = null;
        }

        captionListener = null;
        captionList = null;
        captionAdapter = null;
        miniPlayerListener = null;

        broadcastViewModel.deinit();

        bookInfoListener = null;

        bannerViewModel.setListener(null);
        bannerListener = null;

        if (bannerViewModel != null) {
            bannerViewModel.reset();
            bannerViewModel = null;
        }

        menuBannerViewModel.setListener(null);
        if (menuBannerViewModel != null) {
            menuBannerViewModel.reset();
            menuBannerViewModel = null;
        }

        PlayerUtils.sendDestroy(this);

        // Needed because the observer was added with observeForever in setupDatabase.
        liveData.removeObserver(liveDataObserver);
        liveDataObserver = null;
        liveData = null;

        DownloadManager2.stopAll();

        videoListener = null;
        videoFrame = null;
        videoLayout = null;
        playerView = null;

        videoViewModel.release();

        videoController = null;

        analyticsService.stop();

        if (null != broadcastRefreshTimer) {
            broadcastRefreshTimer.dispose();
        }

        playerContainer = null;

        ((BandiApplication) getApplication()).stopNetworkRetry();

        super.onDestroy();
    }

    /**
     * Tablets only, mirroring setupLightBoard.
     */
    private void releaseLightBoard() {
        if (!DeviceUtils.isTablet()) {
            return;
        }
        BoardPagingViewModel viewModel = lightBoardViewModel;
        if (viewModel != null) {
            viewModel.onCleanup();
            lightBoardViewModel = null;
        }
    }

    /**
     * Large screens only. Each slot removed here is nulled together with its view, so repeated
     * calls do nothing.
     */
    private void releaseViews() {
        if (!DeviceUtils.isLargeScreen()) {
            return;
        }
        if (null != etcSelectSlot) {
            removeTab(etcSelectSlot);
            etcSelectSlot = null;
            etcSelectView = null;
        }

        if (null != playerListSlot) {
            removeTab(playerListSlot);
            playerListSlot = null;
            playerListView = null;
        }

        if (null != scriptTextSlot) {
            removeTab(scriptTextSlot);
            scriptTextSlot = null;
            scriptTextView = null;
        }

        if (null != keyTakeawaysSlot) {
            removeTab(keyTakeawaysSlot);
            keyTakeawaysSlot = null;
            keyTakeawaysView = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // PopupHelper.apply runs 100 ms after resume instead of during it.
        TaskScheduler.postDelayed(this::refreshPlayerMetrics, 100L);
    }

    /**
     * On return to the foreground: if on-air was playing, video is restored through playOnAir,
     * which switches back from the audio used in the background, and audio is toggled back on
     * through stopPlayback. The flags are then cleared, the session refreshes at once, tablets
     * tick the board, and the service is told it is in the foreground.
     */
    private void onPlayerStarted() {
        if (wasOnAir) {
            if (wasVideoPlaying) {
                playOnAir(true);
            } else {
                stopPlayback();
            }
        }

        wasOnAir = false;
        wasVideoPlaying = false;

        startSessionTimer(true);

        if (DeviceUtils.isTablet()) {
            BoardPagingViewModel viewModel = lightBoardViewModel;
            if (null != viewModel) {
                viewModel.tick();
            }
        }

        PlayerService.inBackground = false;
    }

    /**
     * Skipped after onDestroy, which nulls the view model. Without background play it records
     * whether anything was loading and stops the notification. With background play the
     * assignments in the condition short-circuit: wasOnAir is recorded only when video was on, and
     * only then is video switched to audio. In both cases the session is cleaned up and the
     * service is told it is in the background.
     */
    private void onPlayerStopped() {
        if (null == miniPlayerViewModel) {
            return;
        }

        wasOnAir = false;
        wasVideoPlaying = false;

        if (!AppSettings.useBackgroundPlay.get()) {
            wasOnAir = miniPlayerViewModel.loading.get();
            miniPlayerViewModel.stopNotification();
        } else if ((wasVideoPlaying = miniPlayerViewModel.videoMode.get())
                && (wasOnAir = miniPlayerViewModel.loading.get())) {
            playOnAir(true);
        }

        cleanupSession();
        PlayerService.inBackground = true;
    }

    // The count goes 0 -> 1 when the app comes to the foreground and 1 -> 0 when it leaves it.
    private void onVideoStateChange(Pair state) {
        // Transitions between non-zero counts, such as 1 to 2 when another activity starts, match
        // neither branch and are ignored.
        int currentState = (Integer) state.first;
        int nextState = (Integer) state.second;
        if (currentState == 0 && nextState == 1) {
            onPlayerStarted();
        } else if (currentState == 1 && nextState == 0) {
            onPlayerStopped();
        }
    }

    /**
     * Resumes the current channel or toggles what is already playing. Video active toggles the
     * video. With FM enabled and an FM URL, it toggles FM if FM is active and otherwise starts it.
     * Without FM it does the same with plain audio, so a channel already on audio pauses instead
     * of restarting.
     */
    private void resumeCurrentBroadcast() {
        MiniPlayerViewModel viewModel = miniPlayerViewModel;
        if (null == viewModel) {
            return;
        }

        String lastUrl = (String) viewModel.contentPath.get();

        final String audioUrl = broadcastViewModel.audioUrl;
        final String videoUrl = broadcastViewModel.videoUrl;
        final String fmUrl = broadcastViewModel.fmUrl;
        final String mediaCode = (String) broadcastViewModel.currentCode.get();
        final String mngSno = (String) broadcastViewModel.currentMngSno.get();
        if (TextUtils.equals(lastUrl, videoUrl)) {
            stopPlayback();
            return;
        }

        if (AppSettings.useFm.get() &&
                !AppSettings.notUseFm.get() &&
                !TextUtils.isEmpty(fmUrl)) {
            if (TextUtils.equals(lastUrl, fmUrl)) {
                stopPlayback();
            } else {
                playStream("hybrid-radio", fmUrl, mediaCode, mngSno, false);
            }
            return;
        }

        if (TextUtils.equals(lastUrl, audioUrl)) {
            stopPlayback();
        } else {
            playStream("on-air-audio", audioUrl, mediaCode, mngSno, false);
        }
    }

    /**
     * Binds the custom tabs service of the browser package named in the call and keeps the
     * connection so onDestroy can unbind it. On connection it warms the browser up and pre-loads
     * the login view. Failures are swallowed and the in-app flow carries on.
     */
    private void bindCustomTabs(final Context context) {
        try {
            CustomTabsClient.bindCustomTabsService(context, "com.android.chrome", customTabsConnection = new CustomTabsServiceConnection() {

                @Override
                public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
                    try {
                        client.warmup(0L);
                        customTabsClient = client;
                        customTabsClient.newSession(new CustomTabsCallback())
                                .mayLaunchUrl(Uri.parse("https://m.radio-app.example/bandiApp/membership/facebookLoginView"), null, null);
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    customTabsClient = null;
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Each public action runs its static helper through the base class accessors activity,
     * withActivity, withActivityAndModel or withModel, which act only when those accessors supply
     * an object. Most navigation helpers first call stopCurrentPlayer and switch the screen to its
     * sub-screen, so a page never opens over a playing video.
     */
    private static class MainActionHandler extends BaseActionHandler implements KeyTakeawaysLayoutSw480dpBinding {

        private MainActionHandler(MainActivity activity, MainViewModel viewModel) {
            super(activity, viewModel);
        }

        /**
         * Tablets open the board as a simple popup web view over a sub-screen. Phones select the
         * talk category and open it as a secondary popup.
         */
        private static void showLightBoardPage(MainActivity activity) {
            BoardWidget board = new BoardWidget(activity.getApplication(), false, activity.getLifecycle());
            if (DeviceUtils.isTablet()) {
                activity.stopCurrentPlayer();
                activity.mainViewModel.screen.set(((ScreenMode) activity.mainViewModel.screen.get()).toSubScreen());
                activity.addPopupWebViewSimple(false, "", board);
            } else {
                activity.mainViewModel.category.set(ProgramCategory.PROGRAM_BANDI_TALK);
                activity.openSecondaryPopup(board);
            }
        }

        private static void selectBookList(MainViewModel viewModel) {
            viewModel.category.set(ProgramCategory.PROGRAM_BOOK_LIST);
        }

        /**
         * The shared bookInfoListener is attached, so a tap on a book is reported and its page
         * opens.
         */
        private static void openBookListPage(MainActivity activity) {
            BookInfoDelegateEx bookInfo = new BookInfoDelegateEx(activity.getApplication());
            bookInfo.setDetailListener(activity.bookInfoListener);
            if (DeviceUtils.isTablet()) {
                activity.stopCurrentPlayer();
                activity.mainViewModel.screen.set(((ScreenMode) activity.mainViewModel.screen.get()).toSubScreen());
                activity.openDelegate(false, "", "BANDI_TALK", bookInfo);
            } else {
                activity.mainViewModel.category.set(ProgramCategory.PROGRAM_BOOK_LIST);
                activity.openSecondaryPopup(bookInfo);
            }
        }

        /**
         * Runs for program changes after the page opened, since skip(1) drops the current value.
         * Tablets reload the existing tab with the new program id and show its back button. Phones
         * reopen the page on the main thread. Empty program ids are ignored.
         */
        private void onProgramContentLoaded(boolean tablet, WebViewBinding tab, MainActivity activity, BookListResponse info) {
            if (!TextUtils.isEmpty(info.programId)) {
                if (tablet) {
                    tab.header().forEach(header -> ((WebHeader) header).setBackVisible(true));
                    tab.webView().forEach(view -> ((WebView) view).loadUrl(activity.networkUrl.programContentUrl(info.programId, tablet)));
                } else {
                    TaskScheduler.runOnMain(this::openProgramContent);
                }
            }
        }

        /**
         * The program subscription belongs to the opened tab, so it ends when the tab is removed.
         * openMusicListPage and openAodListPage follow the same pattern with their own URLs.
         */
        private void openProgramContentPage(MainActivity activity, MainViewModel viewModel) {
            viewModel.category.set(ProgramCategory.PROGRAM_CONTENT);
            boolean tablet = DeviceUtils.isTablet();
            String url = activity.networkUrl.programContentUrl(activity.broadcastViewModel.programId, tablet);
            WebViewBinding tab;
            if (tablet) {
                activity.stopCurrentPlayer();
                activity.mainViewModel.screen.set(((ScreenMode) activity.mainViewModel.screen.get()).toSubScreen());
                tab = activity.openPage(false, "", url, false);
            } else {
                tab = activity.openSidePage(url);
            }
            if (tab != null) {
                WebViewBinding target = tab;
                tab.addDisposable(activity.broadcastViewModel.getProgramSubject().skip(1L)
                        .subscribe(info -> onProgramContentLoaded(tablet, target, activity, (BookListResponse) info)));
            }
        }

        private static void openOnAirEventLink(MainActivity activity) {
            Optionals.ofNullable(activity.broadcastViewModel.homepageUrl).forEach(url -> activity.openUrl((String) url));
        }

        private void onMusicListLoaded(boolean tablet, WebViewBinding tab, MainActivity activity, BookListResponse info) {
            if (!TextUtils.isEmpty(info.programId)) {
                if (tablet) {
                    tab.header().forEach(header -> ((WebHeader) header).setBackVisible(true));
                    tab.webView().forEach(view -> ((WebView) view).loadUrl(activity.networkUrl.musicListUrl(info.programId, tablet)));
                } else {
                    TaskScheduler.runOnMain(this::openMusicList);
                }
            }
        }

        private void openMusicListPage(MainActivity activity, MainViewModel viewModel) {
            viewModel.category.set(ProgramCategory.PROGRAM_MUSIC_LIST);
            boolean tablet = DeviceUtils.isTablet();
            String url = activity.networkUrl.musicListUrl(activity.broadcastViewModel.programId, tablet);
            WebViewBinding tab;
            if (tablet) {
                activity.stopCurrentPlayer();
                activity.mainViewModel.screen.set(((ScreenMode) activity.mainViewModel.screen.get()).toSubScreen());
                tab = activity.openPage(false, "", url, false);
            } else {
                tab = activity.openSidePage(url);
            }
            if (tab != null) {
                WebViewBinding target = tab;
                tab.addDisposable(activity.broadcastViewModel.getProgramSubject().skip(1L)
                        .subscribe(info -> onMusicListLoaded(tablet, target, activity, (BookListResponse) info)));
            }
        }

        /**
         * Opens a centred popup 320 by 360 dp in size for the current program.
         */
        private static void showProgramPopupPage(MainActivity activity) {
            activity.openAlignedPopup("", activity.networkUrl.programPopupUrl(activity.broadcastViewModel.programId),
                    activity.dpToPx(320), activity.dpToPx(360), "center");
        }

        private static void updateScheduleText(Pair pair, BookListResponse info) {
            if (!TextUtils.isEmpty(info.scheduleText)) {
                ((TextView) pair.second).setText(info.scheduleText);
            }
        }

        private static void showScheduleDialog(MainActivity activity) {
            io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
            Pair pair = DialogUtils.with(activity)
                    .bindInvokeUri(activity.invokeUriObservable)
                    .title("방송일정")
                    .message((String) activity.broadcastViewModel.scheduleText.get())
                    .confirmText("확인")
                    .onConfirm(DefaultInvokeValue.NO_OP)
                    .onDismiss(disposables::dispose)
                    .showWithMessage();
            // The schedule text follows the next program info. The subscription is disposed when
            // the dialog closes.
            disposables.add(activity.broadcastViewModel.getProgramSubject().skip(1L)
                    .subscribe(info -> updateScheduleText(pair, (BookListResponse) info)));
        }

        private static void openProgramGuidePage(MainActivity activity, MainViewModel viewModel) {
            activity.stopCurrentPlayer();
            viewModel.screen.set(((ScreenMode) viewModel.screen.get()).toSubScreen());
            activity.openPage(false, "NO_PARENT", activity.networkUrl.programGuideUrl(), false);
        }

        private static void logoutIfLoggedIn(MainActivity activity) {
            if (activity.userInfoViewModel.isLoggedInObservable.get()) {
                activity.logoutUser();
            }
        }

        private static void openSettingPage(MainActivity activity) {
            activity.stopCurrentPlayer();
            activity.mainViewModel.screen.set(((ScreenMode) activity.mainViewModel.screen.get()).toSubScreen());
            activity.openDelegate(false, "NO_PARENT", "SETTING", new SettingPage(activity, () -> logoutIfLoggedIn(activity)));
        }

        private static void openLoginInBrowser(MainActivity activity, MainViewModel viewModel) {
            activity.stopCurrentPlayer();
            activity.openUrl(activity.networkUrl.loginUrl());
        }

        /**
         * Guests get the login URL in the browser after the drawer closes. Logged-in users get the
         * member info page.
         */
        private void openMembershipPage(MainActivity activity) {
            if (!activity.userInfoViewModel.isLoggedInObservable.get()) {
                closeDrawer();
                withActivityAndModel((a, m) -> openLoginInBrowser((MainActivity) a, (MainViewModel) m));
            } else {
                openMemberInfo();
            }
        }

        private static void openLoginAfterCheck(MainActivity activity, MainViewModel viewModel) {
            activity.stopCurrentPlayer();
            viewModel.screen.set(((ScreenMode) viewModel.screen.get()).toSubScreen());
            activity.openPage(true, "NO_PARENT", activity.networkUrl.loginPageUrl(), false);
        }

        private void openLoginIfNoUser(MainActivity activity) {
            if (!activity.userInfoViewModel.isLoggedInObservable.get()) {
                closeDrawer();
                withActivityAndModel((a, m) -> openLoginAfterCheck((MainActivity) a, (MainViewModel) m));
            }
        }

        /**
         * The profile reload has no callback. The panel is shown at once, without waiting for the
         * reload to finish.
         */
        private static void showQuickMenuPanel(MainActivity activity, MainViewModel viewModel) {
            activity.userInfoViewModel.loadProfile(null);
            viewModel.quickMenuVisible.set(true);
        }

        private static void turnOffFmOn(MainActivity activity) {
            activity.turnOffFm();
        }

        /**
         * When isLoggedIn is set, only the domestic-use notice appears. Otherwise wireObservable
         * is read synchronously: with an earphone the dialog shows the stored frequency text and
         * the hint, and without one it explains the network fallback, and confirming it calls
         * turnOffFm.
         */
        private static void showFmInfoDialog(MainActivity activity) {
            if (activity.broadcastViewModel.isLoggedIn.get()) {
                DialogUtils.with(activity)
                        .bindInvokeUri(activity.invokeUriObservable)
                        .title("알림")
                        .message("FM 수신 기능은 국내에서만 사용 가능합니다.")
                        .confirmText("확인")
                        .onConfirm(DefaultInvokeValue.NO_OP)
                        .show();
                return;
            }

            (((Boolean) activity.wireObservable.blockingFirst()).booleanValue()
                    ? DialogUtils.with(activity)
                    .bindInvokeUri(activity.invokeUriObservable)
                    .title("알림")
                    .message("이어폰을 통해 FM을 수신 중 입니다.\n주파수 : "
                            + (String) AppSettings.fmFrequencyText.value()
                            + "\n라디오 청취 중 이어폰을 빼면 청취가 불가 합니다.\n\n"
                            + activity.getFmHintText())
                    .confirmText("확인")
                    .onConfirm(DefaultInvokeValue.NO_OP)
                    : DialogUtils.with(activity)
                    .bindInvokeUri(activity.invokeUriObservable)
                    .title("알림")
                    .message("FM을 수신하기 위해서는 이어폰을 연결하십시오. 미연결시 FM 라디오 청취가 불가 합니다.\n\n"
                            + "이어폰을 연결하지 않으시면 Wi-Fi 혹은 3G/LTE로 재생을 시도합니다. "
                            + "3G/LTE로 재생하려면 설정에서 사용을 선택하셔야 합니다.")
                    .confirmText("확인")
                    .onConfirm(() -> turnOffFmOn(activity))).show();
        }

        /**
         * The checks run in this order: not isEbs, then not networkConnected, then isLoggedIn.
         * When all three pass the other way, no toast is shown.
         */
        private static void showFmUnavailableToast(MainActivity activity) {
            String message;
            if (!activity.broadcastViewModel.isEbs.get()) {
                message = "인터넷 채널에서는 FM 수신기능을 지원하지 않습니다.";
            } else if (!activity.broadcastViewModel.networkConnected.get()) {
                message = "FM 수신 기능을 지원하지 않는 단말 입니다.";
            } else {
                if (!activity.broadcastViewModel.isLoggedIn.get()) {
                    return;
                }
                message = "FM 수신 기능은 국내에서만 사용 가능합니다.";
            }
            ToastUtils.show(message);
        }

        /**
         * Yields the drawer only when an activity exists and its drawer has been set up, so open
         * and close do nothing before setupDrawer has run.
         */
        private stream.BoardPageStream drawer() {
            return activity()
                    .filter(a -> hasDrawer((MainActivity) a))
                    .map(a -> getDrawer((MainActivity) a));
        }

        private static void openDrawerIfClosed(DrawerLayout layout) {
            if (!layout.isDrawerOpen(GravityCompat.START)) {
                layout.openDrawer(GravityCompat.START);
            }
        }

        private static void hideQuickMenuPanel(MainViewModel viewModel) {
            viewModel.quickMenuVisible.set(false);
        }

        private static void showNoticePopupIfNeeded(MainActivity activity) {
            if (activity.userInfoViewModel.isLoggedInObservable.get() && activity.userInfoViewModel.isNotifyObservable.get()) {
                DialogUtils.showRatingPrompt(activity, true, (String) activity.userInfoViewModel.messageObservable.get());
            }
        }

        private static boolean hasDrawer(MainActivity activity) {
            return activity.drawerLayout != null;
        }

        private static Boolean isPlaying(MainActivity activity) {
            return activity.miniPlayerViewModel.loading.get();
        }

        private static DrawerLayout getDrawer(MainActivity activity) {
            return activity.drawerLayout;
        }

        private static void checkHybridRadio(Object activity) {
            ((MainActivity) activity).tryHybridRadio();
        }

        private static void closeDrawerIfOpen(DrawerLayout layout) {
            if (layout.isDrawerOpen(GravityCompat.START)) {
                layout.closeDrawer(GravityCompat.START);
            }
        }

        /**
         * stop true ends playback through the notification. Otherwise the current stream is
         * toggled.
         */
        private static void stopOrToggle(boolean stop, MainActivity activity) {
            if (stop) {
                activity.miniPlayerViewModel.stopNotification();
            } else {
                activity.stopPlayback();
            }
        }

        private static void openMemberInfoPage(MainActivity activity, MainViewModel viewModel) {
            activity.stopCurrentPlayer();
            viewModel.screen.set(((ScreenMode) viewModel.screen.get()).toSubScreen());
            activity.openPage(true, "NO_PARENT", activity.networkUrl.memberInfoUrl(), false);
        }

        private static void toggleVideoPlay(MainActivity activity) {
            activity.playOnAir(false);
        }

        /**
         * Does nothing when the gyoyang main is already showing. Otherwise it closes pages, leaves
         * video, loads that home, sets the screen and unlocks the drawer. showAodMain does the
         * same for the AOD main.
         */
        private static void showGyoyangMain(MainActivity activity, MainViewModel viewModel) {
            ScreenMode gyoyangMain = ScreenMode.AOD_GYOYANG_MAIN;
            if (viewModel.screen.get() == gyoyangMain) {
                return;
            }
            activity.closePages(true);
            activity.stopCurrentPlayer();
            activity.loadHome(activity.networkUrl.gyoyangMainUrl());
            viewModel.screen.set(gyoyangMain);
            activity.drawerLayout.setDrawerLockMode(0, GravityCompat.START);
        }

        private static void showAodMain(MainActivity activity, MainViewModel viewModel) {
            ScreenMode aodMain = ScreenMode.AOD_MAIN;
            if (viewModel.screen.get() == aodMain) {
                return;
            }
            activity.closePages(true);
            activity.stopCurrentPlayer();
            activity.loadHome(activity.networkUrl.aodMainUrl());
            viewModel.screen.set(aodMain);
            activity.drawerLayout.setDrawerLockMode(0, GravityCompat.START);
        }

        private static void openBandiTalkPage(MainActivity activity) {
            BoardWidget board = new BoardWidget(activity.getApplication(), false, activity.getLifecycle());
            if (DeviceUtils.isTablet()) {
                activity.stopCurrentPlayer();
                activity.mainViewModel.screen.set(((ScreenMode) activity.mainViewModel.screen.get()).toSubScreen());
                activity.openDelegate(false, "", "BANDI_TALK", board);
            } else {
                activity.mainViewModel.category.set(ProgramCategory.PROGRAM_BANDI_TALK);
                activity.openSecondaryPopup(board);
            }
        }

        private static void openOnAirBoardPage(MainActivity activity, MainViewModel viewModel) {
            activity.stopCurrentPlayer();
            viewModel.screen.set(((ScreenMode) viewModel.screen.get()).toSubScreen());
            activity.openPage(true, "NO_PARENT",
                    activity.networkUrl.onAirBoardUrl((String) activity.broadcastViewModel.currentCode.get()), false);
        }

        private static void openMenuPageIn(MainActivity activity, MainViewModel viewModel) {
            activity.stopCurrentPlayer();
            viewModel.screen.set(((ScreenMode) viewModel.screen.get()).toSubScreen());
            activity.openPage(true, "NO_PARENT", activity.networkUrl.menuPageUrl(), false);
        }

        private static void showEtcSelectOn(Object activity) {
            ((MainActivity) activity).showEtcSelectDialog();
        }

        private static void openHelpPage(MainActivity activity) {
            activity.openUrl(activity.networkUrl.helpUrl());
        }

        private static void openMyPageIn(MainActivity activity, MainViewModel viewModel) {
            activity.stopCurrentPlayer();
            viewModel.screen.set(((ScreenMode) viewModel.screen.get()).toSubScreen());
            activity.openTaggedPage(true, "NO_PARENT", "MY_PAGE", activity.networkUrl.myPageUrl(), false);
        }

        private static void openLoginPopupPage(MainActivity activity, MainViewModel viewModel) {
            activity.stopCurrentPlayer();
            viewModel.screen.set(((ScreenMode) viewModel.screen.get()).toSubScreen());
            activity.showLoginPage("", activity.networkUrl.loginPopupUrl());
        }

        private static void openCustomerCenterPage(MainActivity activity) {
            activity.openUrl(activity.networkUrl.customerCenterUrl());
            activity.stopCurrentPlayer();
        }

        private static void openMyActivityPage(MainActivity activity, MainViewModel viewModel) {
            activity.stopCurrentPlayer();
            viewModel.screen.set(((ScreenMode) viewModel.screen.get()).toSubScreen());
            activity.openTaggedPage(true, "NO_PARENT", "MY_PAGE", activity.networkUrl.myActivityUrl(), false);
        }

        private static void openNoticeEventPage(MainActivity activity, MainViewModel viewModel) {
            activity.stopCurrentPlayer();
            viewModel.screen.set(((ScreenMode) viewModel.screen.get()).toSubScreen());
            activity.openTaggedPage(true, "NO_PARENT", "NOTICE_EVENT", activity.networkUrl.noticeEventUrl(), false);
        }

        /**
         * Pages are closed and the drawer unlocked before the screen switches to on-air main, and
         * only then is the channel resumed.
         */
        private static void goOnAirMain(MainActivity activity, MainViewModel viewModel) {
            activity.stopCurrentPlayer();
            activity.closePages(true);
            activity.closePrimaryWebView();
            activity.drawerLayout.setDrawerLockMode(0, GravityCompat.START);
            viewModel.screen.set(ScreenMode.ON_AIR_MAIN);
            activity.resumeCurrentBroadcast();
        }

        // Asks first when a non on-air stream would be replaced by the on-air one.
        private static void goOnAirWithConfirm(MainActivity activity, MainViewModel viewModel) {
            // Already on the on-air main, nothing happens. Podcast content is named as such in the
            // prompt, and every other non-on-air type is called AOD. Playing on-air content or
            // nothing playing skips the prompt.
            if (viewModel.screen.get() == ScreenMode.ON_AIR_MAIN) {
                return;
            }
            Runnable runnable = () -> goOnAirMain(activity, viewModel);
            if (activity.miniPlayerViewModel.loading.get()) {
                int contentType = activity.miniPlayerViewModel.mediaType.get();
                if (contentType != ContentType.ON_AIR.getCode()) {
                    String name = contentType == ContentType.PODCAST.getCode() ? "팟캐스트" : "AOD";
                    DialogUtils.with(activity)
                            .bindInvokeUri(activity.invokeUriObservable)
                            .title("확인")
                            .message("온에어 화면으로 이동시 청취 중인 "
                                    + name
                                    + "는 온에어로 변경됩니다.\n\n이동하시겠습니까?")
                            .negativeText("취소")
                            .onNegative(DefaultInvokeValue.NO_OP)
                            .positiveText("확인")
                            .onPositive(runnable)
                            .show();
                    return;
                }
            }
            runnable.run();
        }

        private static void openLoginPageIn(MainActivity activity, MainViewModel viewModel) {
            activity.stopCurrentPlayer();
            viewModel.screen.set(((ScreenMode) viewModel.screen.get()).toSubScreen());
            activity.openPage(true, "NO_PARENT", activity.networkUrl.loginPageUrl(), false);
        }

        private void onAodListLoaded(boolean tablet, WebViewBinding tab, MainActivity activity, BookListResponse info) {
            if (!TextUtils.isEmpty(info.programId)) {
                if (tablet) {
                    tab.header().forEach(header -> ((WebHeader) header).setBackVisible(true));
                    tab.webView().forEach(view -> ((WebView) view).loadUrl(activity.networkUrl.aodUrl(info.programId, tablet)));
                } else {
                    TaskScheduler.runOnMain(this::openAodList);
                }
            }
        }

        private void openAodListPage(MainActivity activity, MainViewModel viewModel) {
            viewModel.category.set(ProgramCategory.PROGRAM_AOD_LIST);
            boolean tablet = DeviceUtils.isTablet();
            String url = activity.networkUrl.aodUrl(activity.broadcastViewModel.programId, tablet);
            WebViewBinding tab;
            if (tablet) {
                activity.stopCurrentPlayer();
                activity.mainViewModel.screen.set(((ScreenMode) activity.mainViewModel.screen.get()).toSubScreen());
                tab = activity.openPage(true, "", url, false);
            } else {
                tab = activity.openSidePage(url);
            }
            if (tab != null) {
                WebViewBinding target = tab;
                tab.addDisposable(activity.broadcastViewModel.getProgramSubject().skip(1L)
                        .subscribe(info -> onAodListLoaded(tablet, target, activity, (BookListResponse) info)));
            }
        }

        @Override
        public void openBandiTalk() {
            closeDrawer();
            withActivity(a -> openBandiTalkPage((MainActivity) a));
        }

        @Override
        public void openMyPage() {
            closeDrawer();
            withActivityAndModel((a, m) -> openMyPageIn((MainActivity) a, (MainViewModel) m));
        }

        @Override
        public void openNoticeEvent() {
            withActivityAndModel((a, m) -> openNoticeEventPage((MainActivity) a, (MainViewModel) m));
            closeDrawer();
        }

        @Override
        public void stopOrTogglePlay(boolean stop) {
            withActivity(a -> stopOrToggle(stop, (MainActivity) a));
        }

        @Override
        public void openSetting() {
            activity().forEach(a -> openSettingPage((MainActivity) a));
            closeDrawer();
        }

        @Override
        public void openHelp() {
            closeDrawer();
            activity().forEach(a -> openHelpPage((MainActivity) a));
        }

        /**
         * With no activity, playing defaults to TRUE, so no FM attempt is made. Turning FM on
         * shows the info dialog and turning it off shows a toast. When nothing is playing,
         * tryHybridRadio may then start FM at once.
         */
        @Override
        public void toggleFm() {
            boolean playing = (Boolean) activity().map(a -> isPlaying((MainActivity) a)).orElse(Boolean.TRUE);
            AppSettings.BooleanSetting useFm = AppSettings.useFm;
            boolean enabled = !useFm.get();
            useFm.set(enabled);
            if (enabled) {
                showFmInfo();
            } else {
                ToastUtils.show("FM 수신이 Off 되었습니다.");
            }
            if (!playing) {
                withActivity(a -> checkHybridRadio(a));
            }
        }

        @Override
        public void goOnAir() {
            closeDrawer();
            withActivityAndModel((a, m) -> goOnAirWithConfirm((MainActivity) a, (MainViewModel) m));
        }

        @Override
        public void openMemberInfo() {
            closeDrawer();
            withActivityAndModel((a, m) -> openMemberInfoPage((MainActivity) a, (MainViewModel) m));
        }

        @Override
        public void showProgramPopup() {
            withActivity(a -> showProgramPopupPage((MainActivity) a));
        }

        @Override
        public void openOnAirBoard() {
            closeDrawer();
            withActivityAndModel((a, m) -> openOnAirBoardPage((MainActivity) a, (MainViewModel) m));
        }

        @Override
        public void openAodMain() {
            closeDrawer();
            withActivityAndModel((a, m) -> showAodMain((MainActivity) a, (MainViewModel) m));
        }

        @Override
        public void openDrawer() {
            drawer().forEach(layout -> openDrawerIfClosed((DrawerLayout) layout));
        }

        @Override
        public void openMusicList() {
            withActivityAndModel((a, m) -> openMusicListPage((MainActivity) a, (MainViewModel) m));
        }

        @Override
        public void openMembership() {
            activity().forEach(a -> openMembershipPage((MainActivity) a));
        }

        @Override
        public void openLoginIfNeeded() {
            activity().forEach(a -> openLoginIfNoUser((MainActivity) a));
        }

        @Override
        public void openBookList() {
            closeDrawer();
            withModel(m -> selectBookList((MainViewModel) m));
            withActivity(a -> openBookListPage((MainActivity) a));
        }

        @Override
        public void openLoginPopup() {
            closeDrawer();
            withActivityAndModel((a, m) -> openLoginPopupPage((MainActivity) a, (MainViewModel) m));
        }

        @Override
        public void openMenuPage() {
            closeDrawer();
            withActivityAndModel((a, m) -> openMenuPageIn((MainActivity) a, (MainViewModel) m));
        }

        @Override
        public void showSchedule() {
            withActivity(a -> showScheduleDialog((MainActivity) a));
        }

        @Override
        public void openMyActivity() {
            closeDrawer();
            withActivityAndModel((a, m) -> openMyActivityPage((MainActivity) a, (MainViewModel) m));
        }

        @Override
        public void showNoticePopup() {
            withActivity(a -> showNoticePopupIfNeeded((MainActivity) a));
        }

        @Override
        public void hideQuickMenu() {
            withModel(m -> hideQuickMenuPanel((MainViewModel) m));
        }

        @Override
        public void showFmInfo() {
            withActivity(a -> showFmInfoDialog((MainActivity) a));
        }

        @Override
        public void openOnAirEvent() {
            withActivity(a -> openOnAirEventLink((MainActivity) a));
        }

        @Override
        public void showQuickMenu() {
            withActivityAndModel((a, m) -> showQuickMenuPanel((MainActivity) a, (MainViewModel) m));
        }

        @Override
        public void openLogin() {
            closeDrawer();
            withActivityAndModel((a, m) -> openLoginPageIn((MainActivity) a, (MainViewModel) m));
        }

        @Override
        public void showEtcSelect() {
            withActivity(a -> showEtcSelectOn(a));
        }

        @Override
        public void closeDrawer() {
            drawer().forEach(layout -> closeDrawerIfOpen((DrawerLayout) layout));
        }

        @Override
        public void openCustomerCenter() {
            activity().forEach(a -> openCustomerCenterPage((MainActivity) a));
            closeDrawer();
        }

        @Override
        public void toggleVideo() {
            withActivity(a -> toggleVideoPlay((MainActivity) a));
        }

        @Override
        public void openGyoyangMain() {
            closeDrawer();
            withActivityAndModel((a, m) -> showGyoyangMain((MainActivity) a, (MainViewModel) m));
        }

        @Override
        public void openProgramContent() {
            withActivityAndModel((a, m) -> openProgramContentPage((MainActivity) a, (MainViewModel) m));
        }

        @Override
        public void openProgramGuide() {
            withActivityAndModel((a, m) -> openProgramGuidePage((MainActivity) a, (MainViewModel) m));
        }

        @Override
        public void showLightBoard() {
            withActivity(a -> showLightBoardPage((MainActivity) a));
        }

        @Override
        public void openAodList() {
            withActivityAndModel((a, m) -> openAodListPage((MainActivity) a, (MainViewModel) m));
        }

        @Override
        public void showFmUnavailable() {
            withActivity(a -> showFmUnavailableToast((MainActivity) a));
        }
    }

    /**
     * Reaches the activity through activityRef.get() and acts only when it yields one, so banner
     * callbacks arriving after the activity is gone do nothing.
     */
    private static class BannerListener implements BannerCallback {
        private final AppComponent activityRef;

        private BannerListener(final MainActivity activity) {
            activityRef = AppComponent.of(activity);
        }

        private static void onBannerOpened(final String bannerId, final String bannerLink, final MainActivity activity) {
            activity.addDisposable(activity.coreService.sendBannerClick(bannerId)
                    .subscribe(DefaultInvokeValue.NO_OP_ACTION, DefaultInvokeValue.ignoreError()));
            if (bannerLink.startsWith("http")) {
                activity.openUrl(bannerLink);
            } else {
                activity.invokeUriObserver.onNext(Uri.parse(bannerLink));
            }
        }

        private static void openSupportPage(final MainActivity activity) {
            activity.openUrl("https://www.radio-app.example/package/support?campaign%20target=");
        }

        /**
         * Opens the support page in the browser.
         */
        @Override
        public void onDataChanged() {
            activityRef.get().forEach(activity -> openSupportPage((MainActivity) activity));
        }

        /**
         * Empty links are ignored. Otherwise the click is reported and the link opens: any "http"
         * prefix, which includes https, goes to openUrl, and anything else goes onto the
         * invoke-URI bus for handleUri.
         */
        @Override
        public void onBannerSelected(final String bannerId, final String bannerLink, BannerType bannerData) {
            if (TextUtils.isEmpty(bannerLink)) {
                return;
            }

            activityRef.get().forEach(activity -> onBannerOpened(bannerId, bannerLink, (MainActivity) activity));
        }
    }
}
