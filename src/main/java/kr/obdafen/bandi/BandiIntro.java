/*
 * Runs the launch screen: it plays the splash, asks for missing runtime permissions, then starts
 * app initialization and waits on six gate subjects before opening MainActivity. Control runs from
 * onPostResume through requestRuntimePermissions and proceedAfterPermissions into initializeApp,
 * which checks the app version and then either shows a mandatory update dialog or calls
 * loadMainContent. loadMainContent resets every gate to false and starts the banner, menu, login,
 * device, broadcast, popup and analytics work, and each callback opens one gate. checkAppUpdate
 * combines the gates and goes to the main screen once all hold TRUE. Deep links from the launch or
 * new intents are turned into invoke URIs and sent to invokeUriObserver.
 */
package kr.obdafen.bandi;

import app.bridge.BridgeAction;
import common.DefaultInvokeValue;
import util.DeviceUtils;
import common.NetworkUrl;
import podcast.db.PodCastObserver;
import app.ui.binding.SplashBinding;
import app.binding.adapters.DialogUtils;
import download.DownloadManager2;
import user.UserInfoData;
import kr.obdafen.bandi.fcm.BandiFirebaseInstanceIdService;
import popup.PopupButtonType;
import popup.PopupContentType;
import popup.PopupInfo;
import popup.PopupListResult;
import popup.PopupSize;
import d4.PushSetResult;
import app.settings.AppSettings;
import update.BannerState;
import Q3.BannerType;
import app.webview.WebViewBinding;

import kr.obdafen.bandi.base.util.LoginChecker;
import kr.obdafen.bandi.base.util.TaskScheduler;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Pair;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.PermissionChecker;
import androidx.databinding.DataBindingUtil;

import com.google.firebase.messaging.FirebaseMessaging;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Provider;

import kr.obdafen.bandi.alarm.AlarmScheduler;
import kr.obdafen.bandi.analytics.AnalyticsService;
import kr.obdafen.bandi.banner.BannerViewModel;
import kr.obdafen.bandi.banner.MenuBannerViewModel;
import kr.obdafen.bandi.base.annotation.CloseWhenInvokeUri;
import kr.obdafen.bandi.base.annotation.ShowAlertMarketingAgree;
import kr.obdafen.bandi.base.di.annotation.Logger;
import kr.obdafen.bandi.base.di.annotation.ObservableQualifier;
import kr.obdafen.bandi.base.di.annotation.ObserverQualifier;
import kr.obdafen.bandi.broadcast.BroadcastViewModel;
import kr.obdafen.bandi.core.BandiRepository;
import kr.obdafen.bandi.core.hybrid.HybridInterface;
import kr.obdafen.bandi.intro.EBSSplashView;
import kr.obdafen.bandi.main.MainActivity;
import kr.obdafen.bandi.persistence.db.AppDatabase;
import kr.obdafen.bandi.userinfo.LoginStatus;
import kr.obdafen.bandi.userinfo.UserInfoViewModel;

/**
 * 인트로 / 스플래시 스크린
 * 퍼미션 체크 및 메인 화면 이동
 */
@CloseWhenInvokeUri(false)
@ShowAlertMarketingAgree(false)
public class BandiIntro extends HybridWebActivity {
    /**
     * Boxed constants pushed into the gate subjects; allGranted compares the latest values with
     * Boolean.TRUE.
     */
    private static final Boolean trueValue = true;
    private static final Boolean falseValue = false;

    @Inject
    NetworkUrl networkUrl;
    @Inject
    AnalyticsService analyticsService;
    @Inject
    BandiRepository coreService;
    @Inject
    BannerViewModel bannerViewModel;
    @Inject
    MenuBannerViewModel menuBannerViewModel;
    @Inject
    BroadcastViewModel broadcastViewModel;
    @Inject
    UserInfoViewModel userInfoViewModel;
    /**
     * Receives the filtered popup list for later display, and an empty list at the start of
     * loadMainContent to reset it.
     */
    @Inject
    @ObserverQualifier(BridgeAction.popupInfo)
    io.reactivex.Observer popupInfoListObserver;
    @Inject
    @ObserverQualifier(BridgeAction.login)
    io.reactivex.Observer loginObserver;
    /**
     * Its first Pair's second value is read in initializeApp as the count of live activities.
     */
    @Inject
    @ObservableQualifier(BridgeAction.createActivityCount)
    io.reactivex.Observable createActivityCountObservable;
    @Inject
    @ObserverQualifier(BridgeAction.invokeUri)
    io.reactivex.Observer invokeUriObserver;
    @Inject
    @Logger(BandiIntro.class)
    Provider<logging.Logger2.Tree> logger;

    private final Runnable goToMainRunnable = this::goToMain;
    /**
     * Resets login state, clears user info and WebView cookies, then opens loginGate;
     * onBackPressed and logoutUser cancel it if it is still pending.
     */
    private final Runnable logoutRunnable = () -> {
        userInfoViewModel.setLoginState(LoginStatus.none);
        // 웹뷰 쿠키 삭제
        userInfoViewModel.clearUserInfo();
        HybridInterface.clearCookie(this);
        this.loginGate.onNext(trueValue);
    };

    /**
     * When the splash animation finishes, moves on to the main screen; goToMain and onSplashReady
     * detach this listener so it cannot fire twice.
     */
    private EBSSplashView.SplashActionListener splashActionListener = new EBSSplashView.SplashActionListener() {
        @Override
        public void onSplashFinished() {
            goToMain();
        }
    };
    private com.tbruyelle.rxpermissions2.RxPermissions permissionRequest;

    private SplashBinding binding;

    /**
     * Each gate is a BehaviorSubject, so it replays its latest value to the combineLatest in
     * checkAppUpdate even if it opened before that subscription.
     */
    private io.reactivex.subjects.BehaviorSubject permissionGate = io.reactivex.subjects.BehaviorSubject.create();
    private io.reactivex.subjects.BehaviorSubject deviceReadyGate = io.reactivex.subjects.BehaviorSubject.create();
    private io.reactivex.subjects.BehaviorSubject loginGate = io.reactivex.subjects.BehaviorSubject.create();
    private io.reactivex.subjects.BehaviorSubject broadcastGate = io.reactivex.subjects.BehaviorSubject.create();
    private io.reactivex.subjects.BehaviorSubject popupGate = io.reactivex.subjects.BehaviorSubject.create();
    private io.reactivex.subjects.BehaviorSubject analyticsGate = io.reactivex.subjects.BehaviorSubject.create();

    /**
     * Order matches the callbacks in loadMainContent; combineLatest emits only after every gate
     * has a value, which resetGate supplies as false.
     */
    private io.reactivex.ObservableSource[] gates = new io.reactivex.ObservableSource[]{permissionGate, deviceReadyGate, loginGate, broadcastGate, popupGate, analyticsGate};
    private WebViewBinding backgroundWebView;
    /**
     * True while a permission check still has to run on the next resume; set in onCreate and
     * onDestroy and cleared by resumeCheckPermissions.
     */
    private boolean permissionCheckPending;

    @Override
    public void onBackPressed() {
        // Tears down subscriptions, pending runnables, broadcast, analytics and downloads before
        // the activity closes, so late callbacks cannot start MainActivity.
        clearDisposables();
        TaskScheduler.cancel(goToMainRunnable);
        TaskScheduler.cancel(logoutRunnable);
        if (broadcastViewModel != null)
            broadcastViewModel.deinit();
        if (analyticsService != null)
            analyticsService.stop();
        DownloadManager2.release();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Injection failures are only logged; initializeApp injects again, and handleDeepLink
            // injects if invokeUriObserver is still null.
            AndroidInjection.inject(this);
        } catch (Exception e) {
            logging.Logger2.forTag("BandiIntro").error(e);
        }
        super.onCreate(savedInstanceState);
        permissionCheckPending = true;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Tablets are locked to landscape and other devices to portrait.
        setRequestedOrientation(DeviceUtils.isTablet() ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bandi_intro);
        binding.splashView.setSplashActionListener(splashActionListener);
        // 스플래시 시작
        binding.splashView.playSplashAnimation();

        // Deep-link handling waits for application initialization through runAfterInitialize, so
        // the injected observers are in place first.
        Intent intent = getIntent();
        ((BandiApplication) getApplication()).runAfterInitialize(() -> onLaunchIntent(intent));
    }

    private void onLaunchIntent(Intent intent) {
        handleDeepLink(intent);
    }

    @Override
    protected void onDestroy() {
        permissionCheckPending = true;
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ((BandiApplication) getApplication()).runAfterInitialize(() -> onNewLaunchIntent(intent));
    }

    private void onNewLaunchIntent(Intent intent) {
        handleDeepLink(intent);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Posted rather than run directly, so the check happens after the resume finishes,
        // including on return from the system settings screen.
        TaskScheduler.post(this::resumeCheckPermissions);
    }

    private void resumeCheckPermissions() {
        // 권한 설정 후 돌아오면 퍼미션 체크
        if (permissionCheckPending) {
            permissionCheckPending = false;
            requestRuntimePermissions();
        }
    }

    private void resetGate(io.reactivex.subjects.BehaviorSubject subject) {
        subject.onNext(falseValue);
    }

    private void onBannersLoaded(List list) {
        permissionGate.onNext(trueValue);
    }

    private void onMenuBannersLoaded(List list) {
        permissionGate.onNext(trueValue);
    }

    private void onDeviceReady() {
        deviceReadyGate.onNext(trueValue);
    }

    private boolean checkPermissionGranted(String permission) {
        // Returns true when the permission is not yet granted, so the filters below keep only
        // missing permissions.
        return PermissionChecker.checkSelfPermission(this, permission) != PermissionChecker.PERMISSION_GRANTED;
    }

    private boolean hasPermission(String permission) {
        return PermissionChecker.checkSelfPermission(this, permission) != PermissionChecker.PERMISSION_GRANTED;
    }

    private void requestRuntimePermissions() {
        List<String> permissions;
        // 권한 리스트 생성
        if (Build.VERSION.SDK_INT >= 33) {
            // On API 33 and above the granular media and notification permissions are requested;
            // older versions use the external storage pair.
            permissions = stream.BoardPageStream.of(new String[]{
                            Manifest.permission.READ_MEDIA_AUDIO,
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_VIDEO,
                            Manifest.permission.POST_NOTIFICATIONS,
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                    }
            ).filter(o -> checkPermissionGranted(o)).toList();
        } else {
            permissions = stream.BoardPageStream.of(new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                    }
            ).filter(o -> hasPermission(o)).toList();
        }
        // If only coarse location is missing, the app proceeds without asking, because location is
        // never required; for example, missing notifications plus location gives size 2 and shows
        // the confirm dialog.
        int size = permissions.size();
        // 권한 요청
        // 위치 권한만 필요한 경우는 별도 처리
        if (size == 1 && permissions.get(0).equals(Manifest.permission.ACCESS_COARSE_LOCATION))
            TaskScheduler.post(this::proceedAfterPermissions);
        else if (size > 0) {
            // The system request starts only after the user confirms the explanation dialog; if
            // the user never confirms, initialization does not continue.
            DialogUtils.showConfirm(this, getString(R.string.permission_msg), () -> {
                requestPermissions(permissions, size);
            });
        } else
            TaskScheduler.post(this::proceedAfterPermissions);
    }

    private void requestPermissions(List<String> permissionList, int permissionCount) {
        String[] permissionArray = permissionList.toArray(new String[permissionCount]);
        permissionRequest = new com.tbruyelle.rxpermissions2.RxPermissions(this);
        // requestEach emits one result per permission; location always maps to true, and reduce
        // ANDs the rest, so a granted audio with a denied location still yields true, while any
        // other denial yields false.
        addDisposable(permissionRequest.requestEach(permissionArray).map(o -> {
                    // 위치 권한은 거부되어도 성공한 것으로 처리함.
                    if (o.name.equals(Manifest.permission.ACCESS_COARSE_LOCATION))
                        return true;
                    else
                        return o.granted;
                }
        ).reduce((g1, g2) -> g1 && g2).subscribe(o -> onPermissionsResult(o)));
    }

    private void onPermissionsResult(Boolean result) {
        // A false result shows the init error and closes the screen.
        permissionRequest = null;
        if (result)
            proceedAfterPermissions();
        else {
            showInitError();
        }
    }

    void proceedAfterPermissions() {
        // Initialization is deferred until the application finishes its own setup.
        permissionRequest = null;
        // 권한 설정 후 초기화
        ((BandiApplication) getApplication()).runAfterInitialize(this::initializeApp);
    }

    void showInitError() {
        permissionRequest = null;
        // Shows a short toast, then finishes the activity, which ends the launch.
        Toast.makeText(this, getString(R.string.error_app_init), Toast.LENGTH_SHORT).show();
        finish();
    }

    void initializeApp() {
        AndroidInjection.inject(this);

        // 다른 액티비티가 이미 실행 중이면 종료
        int aliveCount = (Integer) ((Pair) createActivityCountObservable.first(DefaultInvokeValue.DEFAULT_PAIR).blockingGet()).second;

        // A url extra on the launch intent is forwarded as an invoke URI before the
        // duplicate-activity check, so it reaches the observer even when this screen closes at
        // once.
        Intent thisIntent = getIntent();
        if (thisIntent != null) {
            String url = thisIntent.getStringExtra("url");
            if (!TextUtils.isEmpty(url)) {
                Uri uri = Uri.parse(url);
                invokeUriObserver.onNext(uri);
            }
        }

        // Finishes only when the count differs from the default pair's value and is greater than
        // 1, meaning another activity is already running.
        if (aliveCount != (Integer) DefaultInvokeValue.DEFAULT_PAIR.second && aliveCount > 1) {

            finish();
            return;
        }

        // Publishes a not-logged-in state before the user info request resolves it in onLoginInfo.
        loginObserver.onNext(false);

        // 푸쉬 토큰 관련 설정
        logging.Logger2.forTag("bandiToken").debug("token exists : %s", !TextUtils.isEmpty(AppSettings.pushToken.get()));
        // A token is fetched only when none is stored; each failure or empty result is logged and
        // does not block startup.
        if (TextUtils.isEmpty(AppSettings.pushToken.get())) {

            // The listener runs when the Firebase task completes, independently of the gates, so a
            // slow fetch does not delay the main screen.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new com.google.android.gms.tasks.OnCompleteListener<String>() {
                @Override
                public void onComplete(com.google.android.gms.tasks.Task<String> task) {

                    if (!task.isSuccessful()) {
                        logging.Logger2.forTag("Firebase").error(task.getException(), "Fetching FCM registration token failed");
                        return;
                    }

                    // Get new FCM registration token
                    String token = (String) task.getResult();

                    if (!TextUtils.isEmpty(token)) {

                        BandiFirebaseInstanceIdService.sendTokenToServer(getApplicationContext(), token);

                        // Push settings are sent to the server only when a user id is stored.
                        if (!TextUtils.isEmpty(AppSettings.userId.get())) {
                            addDisposable(coreService.setPushSettings(token, false, false, false, true)
                                    .subscribe(pushSetResult -> {
                                                if (((PushSetResult) pushSetResult).success)
                                                    logging.Logger2.forTag("Firebase").info("Firebase token setPush Success");
                                                else
                                                    logging.Logger2.forTag("Firebase").info("Firebase token setPush Failed");
                                            }, DefaultInvokeValue.errorConsumer()
                                    ));
                        }

                    } else {
                        logging.Logger2.forTag("Firebase").info("Firebase token is empty");
                    }

                    logging.Logger2.forTag("Firebase token").info(TextUtils.isEmpty(token) ? "empty" : "received");
                }
            });
        }

        // 업데이트 체크
        addDisposable(coreService.getAppVersion()
                .onErrorReturn(t -> {
                    // A failed version request becomes a reset BannerState, so startup continues
                    // on the non-mandatory path unless the reset type is mandatory.
                    BannerState bannerState = new BannerState();
                    bannerState.reset();
                    return bannerState;
                })
                .subscribe(o -> onUpdateInfo((BannerState) o))
        );
    }

    private void onUpdateInfo(BannerState bannerState) {
        AppSettings.notUseFm.set(bannerState.version);
        // A mandatory update stops startup: confirm opens the update URL, cancel finishes the
        // activity, and loadMainContent is not called on either path.
        if (bannerState.type == BannerType.mandatory) {
            DialogUtils.builder(this)
                    .title("업데이트 알림")
                    .message(bannerState.message)
                    .negativeText("취소")
                    .positiveText("확인")
                    .onPositive(() -> handleUpdateAction(bannerState))
                    .onNegative(this::finish)
                    .show();
        } else {
            // 일반 업데이트 처리
            loadMainContent();
        }
    }

    private void handleUpdateAction(BannerState bannerState) {
        openUrl(bannerState.url);
    }

    // region Main

    private void loadMainContent() {
        // 게이트 초기화
        stream.BoardPageStream.of(gates).forEach(o -> resetGate((io.reactivex.subjects.BehaviorSubject) o));
        // Each load below opens one gate through its callback when its data first arrives.
        bannerViewModel.loadBanners(); // 배너 정보 업데이트
        menuBannerViewModel.loadMenus();
        broadcastViewModel.init();
        // With auto-start on air turned off, the broadcast view model is flagged as reloading.
        broadcastViewModel.reloading = !AppSettings.autoStartOnAir.getBoolean();
        popupInfoListObserver.onNext(new ArrayList()); // 빈값을 넣어서 값을 초기화시킨다.

        // firstElement takes only the first emission, so later banner refreshes do not touch the
        // gate.
        addDisposable(bannerViewModel.getBannerState().firstElement()
                .subscribe(o -> onBannersLoaded((List) o)));

        addDisposable(menuBannerViewModel.getBannerState().firstElement()
                .subscribe(o -> onMenuBannersLoaded((List) o)));

        // The user info result drives the login gate through onLoginInfo and, for logged-in users,
        // the root check.
        addDisposable(coreService.getUserInfo().subscribe(o -> onLoginInfo((UserInfoData) o)));

        // 앱 실행에 필요한 초기화 작업 수행(파일 관련 시작)
        DownloadManager2.initialize(this, this::onDeviceReady);
        // 앱 실행에 필요한 초기화 작업 수행(라디오 정보)
        addDisposable(broadcastViewModel.getChannelListSubject().firstElement().subscribe(o -> onBroadcastLoaded((List) o)));

        // 앱 실행에 필요한 초기화 작업 수행(팝업)
        addDisposable(coreService.getPopupList()
                .onErrorReturn(t -> {
                    // A failed popup request becomes a reset result, which loadPopupList turns
                    // into an empty list, so popupGate still opens.
                    PopupListResult result = new PopupListResult();
                    result.reset();
                    return result;
                })
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(o -> loadPopupList((PopupListResult) o))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(o -> showPopups((List<PopupInfo>) o))
        );

        // 앱 실행에 필요한 초기화 작업 수행(분석)
        analyticsService.start(this::onAnalyticsReady);

        // Tablet에서만 배경 웹뷰 적용
        if (DeviceUtils.isTablet()) {
            // The background WebView is created only on tablets; goToMain removes it.
            backgroundWebView = createWebViewInGroup(binding.container, "BACKGROUND", "");
            // The inline script takes the smaller of the inner and outer window sizes, treating a
            // non-positive size as very large, and posts the result as a ResizePopup message to
            // NewBandiInterface.
            backgroundWebView.getWebView().loadDataWithBaseURL("https://www.broadcaster.example", "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0\"></head><body><script type=\"text/javascript\">function a(x) {if (x <= 0) {return 999999;}return x;}function b(x, y) {return Math.min(a(x), a(y));}c = window;width = b(c.innerWidth, c.outerWidth);height = b(c.innerHeight, c.outerHeight);NewBandiInterface.postMessage(JSON.stringify({'fnName': 'ResizePopup', 'fnBody': {'width': width, 'height': height}}));</script></body></html>", null, null, "https://www.broadcaster.example");
        }

        AlarmScheduler.getInstance().scheduleOpenAlarms(this);
        // After the alarms are scheduled, checkAppUpdate subscribes to the gates and moves to the
        // main screen once all of them are open.
        AlarmScheduler.getInstance().scheduleCloseAlarms(this);
        // 모든 게이트가 열리면 메인으로 이동
        checkAppUpdate();
    }

    /**
     * The state is reset to none first, so observers see a fresh transition.
     */
    private void onLoginInfo(UserInfoData loginInfo) {
        userInfoViewModel.setLoginState(LoginStatus.none);
        // An empty id or the literal anonymousUser counts as not logged in and opens the gate at
        // once; any other id waits on the root check.
        if (TextUtils.isEmpty(loginInfo.userId) || TextUtils.equals(loginInfo.userId, "anonymousUser")) {
            // 로그인 하지 않음
            userInfoViewModel.setLoginState(LoginStatus.notLogin);
            loginGate.onNext(trueValue);
        } else {
            // 루팅 검사
            LoginChecker.checkRooted(this::onRootCheck);
        }
    }

    private void onRootCheck(Boolean isRooted) {
        // On a rooted device the stored login is cleared and the state is marked deviceRooted, but
        // the gate still opens, so startup continues without a login.
        if (isRooted) {
            // 루팅 상태 알려주고 로그아웃
            // 웹뷰 쿠키 삭제
            userInfoViewModel.clearUserInfo();
            HybridInterface.clearCookie(this);
            userInfoViewModel.setLoginState(LoginStatus.deviceRooted);
            loginGate.onNext(trueValue);
        } else {
            // onLoginState opens loginGate; the WebView info refresh then runs for the logged-in
            // user.
            onLoginState(true);
            refreshWebViewInfos();
        }
    }

    private void onAnalyticsReady() {
        analyticsGate.onNext(trueValue);
    }

    private void onBroadcastLoaded(List list) {
        broadcastGate.onNext(trueValue);
    }

    /**
     * Runs on the io scheduler; a result that was not successful gives an empty list.
     */
    private List<PopupInfo> loadPopupList(PopupListResult result) {
        List<PopupInfo> validPopups = new ArrayList<>();
        if (result.success) {
            try {
                long todayTime = System.currentTimeMillis();
                // Without a database the filter below rejects every popup, so none are shown.
                PodCastObserver podCast = AppDatabase.getInstance() != null ? AppDatabase.getInstance().podCastObserver() : null;
                // Keeps popups that pass isValidPopup and have no hidden record for the current
                // time; for example, a popup hidden for today has a count of 1 and is dropped.
                stream.BoardPageStream.of(result.popups)
                        .filter(popupInfo -> isValidPopup(popupInfo)).filter(popupInfo -> {
                    if(podCast != null)
                        return podCast.countHidden(popupInfo.id, todayTime) == 0; // 보여줄 값들만 뿌린다.
                    else
                        return false;
                })
                        .toList()
                        .forEach(popupInfo -> validPopups.add(popupInfo));
            } catch (Exception ex) {
                // Any exception is logged, and the list built so far is returned.
                logger.get().error(ex);
            }
        }
        return validPopups;
    }

    /**
     * Accepts a popup only if it is text or has a size other than none, is not an image without
     * imageUrl, and is not text missing its title or message; for example, an image popup with
     * size none fails the first condition.
     */
    private boolean isValidPopup(PopupInfo popupInfo) {
        // 팝업 예외 처리
        if ((popupInfo.contentType == PopupContentType.text ||
                popupInfo.size != PopupSize.none) &&
                !(popupInfo.contentType == PopupContentType.image &&
                        TextUtils.isEmpty(popupInfo.imageUrl)) &&
                !(popupInfo.contentType == PopupContentType.text &&
                        (TextUtils.isEmpty(popupInfo.title) ||
                                TextUtils.isEmpty(popupInfo.message)))) {
            return true;
        }
        return false;
    }

    /**
     * Only the first popup is shown here, and only when it has an exit button; any other list
     * opens popupGate and is passed on.
     */
    private void showPopups(List<PopupInfo> popupInfoList) {
        PopupInfo popupInfo;
        // 단순 종료 버튼인 경우만 습득
        if (popupInfoList.size() > 0 && popupInfoList.get(0).buttonType == PopupButtonType.exitButton) {
            // In this branch popupGate stays closed, so the combined gate cannot pass; the
            // dialog's second close action finishes the activity.
            popupInfo = popupInfoList.get(0);
            // The popup body is clickable only when it has a link URL, which onPopupExit opens.
            final Runnable popupClickAction = TextUtils.isEmpty(popupInfo.linkUrl)
                    ? null : () -> onPopupExit(popupInfo);
            final String leftButtonText = popupInfo.title;
            final String rightButtonText = popupInfo.message;
            final Runnable leftAction = DefaultInvokeValue.EMPTY_ACTION;
            final String leftButtonTitle = "";
            final Runnable rightAction = DefaultInvokeValue.EMPTY_ACTION;
            final String rightButtonTitle = "확인";
            // closeAction2 finishes the activity, while closeAction does nothing.
            final Runnable closeAction2 = this::finish;
            final Runnable closeAction = DefaultInvokeValue.EMPTY_ACTION;
            // Full size takes precedence over content type; a non-full image uses the image popup,
            // and anything else uses the text popup with title and message.
            if (popupInfo.size == PopupSize.full) {
                // 팝업 풀사이즈일 때
                DialogUtils.showFullPopup(this,
                        popupInfo.imageUrl,
                        popupClickAction,
                        leftButtonTitle,
                        leftAction,
                        rightButtonTitle,
                        rightAction,
                        closeAction,
                        closeAction2
                        , null);

            } else if (popupInfo.contentType == PopupContentType.image) {
                // 팝업 기본 이미지일 때
                DialogUtils.showImagePopup(this,
                        popupInfo.imageUrl,
                        popupClickAction,
                        leftButtonTitle,
                        leftAction,
                        rightButtonTitle,
                        rightAction,
                        closeAction,
                        closeAction2
                        , null);
            } else {
                DialogUtils.showTextPopup(this,
                        leftButtonText,
                        rightButtonText,
                        popupClickAction,
                        leftButtonTitle,
                        leftAction,
                        rightButtonTitle,
                        rightAction,
                        closeAction,
                        closeAction2
                        , null);
            }

        } else {
            // 처리가 끝나면 popupGate를 true로 한다.
            popupGate.onNext(trueValue);
            // A non-empty list is handed on for display after startup; an empty one is not sent
            // again, since loadMainContent already sent an empty list.
            if (!popupInfoList.isEmpty()) {
                popupInfoListObserver.onNext(popupInfoList);
            }
        }

    }

    private void onPopupExit(PopupInfo popupInfo) {
        openUrl(popupInfo.linkUrl);
    }

    /**
     * Returns true only if every latest gate value equals Boolean.TRUE; a false or null value
     * fails the check.
     */
    private Boolean allGranted(Object[] booleans) {
        return stream.BoardPageStream.of(booleans)
                .map(o -> (Boolean) o).allMatch(Boolean.TRUE::equals).get();
    }

    private void checkAppUpdate() {
        // combineLatest re-evaluates on each gate change; the filter keeps all-open states, and
        // firstElement makes this fire once, on the main thread.
        addDisposable(io.reactivex.Observable.combineLatest(gates, this::allGranted).filter(DefaultInvokeValue.isTrue()).firstElement()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(o -> onSplashReady((Boolean) o)));
    }

    private void onSplashReady(Boolean result) {
        final PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // With the screen interactive, the splash waits for the user's swipe, which calls goToMain
        // through the listener; otherwise it proceeds at once.
        if (pm != null && pm.isInteractive())
            binding.splashView.markReadyToSwipe();
        else {
            // The listener is removed first, so the splash cannot call goToMain a second time.
            binding.splashView.setSplashActionListener(null);
            goToMain();
        }
    }

    private void goToMain() {
        // Cancels any posted run of this method and detaches the splash listener, so the
        // transition happens once.
        TaskScheduler.cancel(goToMainRunnable);
        if (binding != null && binding.splashView != null)
            binding.splashView.setSplashActionListener(null);
        // The tablet background WebView is removed before leaving.
        if (backgroundWebView != null) {
            removeTab(backgroundWebView);
            backgroundWebView = null;
        }
        // Starts MainActivity and finishes this screen, so pressing back from main does not return
        // here.
        startActivity(new Intent(BandiIntro.this, MainActivity.class));
        finish();
    }

    /**
     * An invoke URI is produced only for known hosts whose required query parameter is present;
     * other links are ignored except for the mngSno report below.
     */
    private void handleDeepLink(Intent intent) {
        // 딥링크 처리
        if (intent != null && intent.getData() != null) {
            Uri uri = intent.getData();
            String scheme = uri.getScheme();
            String host = uri.getHost();
            Uri invokeUri = null;
            // For the ebsbandi scheme, each host needs its own parameter: onair needs mediaCode,
            // aoddetail needs programId, poddetail needs mngSno, and noticeevent needs url.
            if (TextUtils.equals(scheme, "ebsbandi")) {
                if (TextUtils.equals(host, "onair")) {
                    String mediaCode = uri.getQueryParameter("mediaCode");
                    if (!TextUtils.isEmpty(mediaCode))
                        invokeUri = uri;
                } else if (TextUtils.equals(host, "aoddetail")) {
                    String programId = uri.getQueryParameter("programId");
                    if (!TextUtils.isEmpty(programId))
                        invokeUri = uri;
                } else if (TextUtils.equals(host, "poddetail")) {
                    String mngSno = uri.getQueryParameter("mngSno");
                    if (!TextUtils.isEmpty(mngSno))
                        invokeUri = uri;
                } else if (TextUtils.equals(host, "noticeevent")) {
                    String evtUrl = uri.getQueryParameter("url");
                    if (!TextUtils.isEmpty(evtUrl))
                        invokeUri = uri;
                } else if (TextUtils.equals(host, "auschool") || TextUtils.equals(host, "aujisik")) {
                    invokeUri = uri;
                } else if (TextUtils.equals(host, "loginResult")) {
                    // A login result is accepted if either fbId or, when fbId is empty, glId is
                    // present.
                    String userFbId = uri.getQueryParameter("fbId");
                    String userId = TextUtils.isEmpty(userFbId) ? uri.getQueryParameter("glId") : userFbId;
                    if (!TextUtils.isEmpty(userId))
                        invokeUri = uri;
                }
            } else if (TextUtils.equals(scheme, "bandi")) {
                // Legacy launch and start links are mapped to an onair link, with the channel
                // compared in lower case; for example, channel=FM becomes fm and maps to
                // mediaCode=B, and iradio maps to mediaCode=I.
                if (TextUtils.equals(host, "launch") || TextUtils.equals(host, "start")) {
                    String channelCodeString = uri.getQueryParameter("channel");
                    if (!TextUtils.isEmpty(channelCodeString)) {
                        channelCodeString = channelCodeString.toLowerCase();
                        String deepLink = null;
                        if (TextUtils.equals(channelCodeString, "fm") ||
                                TextUtils.equals(channelCodeString, "radio")) {
                            // Fm
                            deepLink = "ebsbandi://onair?mediaCode=B";
                        } else if (TextUtils.equals(channelCodeString, "iradio")) {
                            //iFm
                            deepLink = "ebsbandi://onair?mediaCode=I";
                        }
                        if (!TextUtils.isEmpty(deepLink))
                            invokeUri = Uri.parse(deepLink);
                    }
                }
            }
            // Injects on demand when the link arrives before injection; any failure is logged and
            // does not stop the push-opened report.
            if (invokeUri != null) {
                try {
                    if(invokeUriObserver == null)
                        AndroidInjection.inject(this);

                    invokeUriObserver.onNext(invokeUri);
                } catch (Exception e) {
                    logging.Logger2.e(e);
                }
            }
            // Whatever the scheme or host, an mngSno parameter reports to the server that the push
            // was opened.
            if (!TextUtils.isEmpty(uri.getQueryParameter("mngSno"))) {
                String mngSno = uri.getQueryParameter("mngSno");
                addDisposable(coreService.sendPushOpened(Objects.requireNonNull(mngSno)).subscribe(DefaultInvokeValue.NO_OP_ACTION, DefaultInvokeValue.errorConsumer()));
            }
        }
    }
    // endregion

    // region Event Handling
    @Override
    protected void logoutUser() {
        // Cancels any pending logout runnable, and opens loginGate once the base logout finishes,
        // so startup is not blocked.
        TaskScheduler.cancel(logoutRunnable);
        super.logoutUser();
        loginGate.onNext(trueValue);
    }

    @Override
    protected void onLoginState(boolean isLogin) {
        // Always resets the state to none and opens loginGate, whichever isLogin is passed.
        super.onLoginState(isLogin);
        userInfoViewModel.setLoginState(LoginStatus.none);
        loginGate.onNext(trueValue);
    }

    // endregion
}
