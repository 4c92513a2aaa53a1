/*
 * Hosts a stack of web views inside one Android activity and connects their pages to native
 * features such as playback, downloads, login and push-consent dialogs. Every page is wrapped in a
 * WebViewBinding that createWebView builds, registers in webViewInfos and with HybridInterface,
 * and wires to a fresh HybridInterface whose bridge functions call back into the subscribe and
 * handle methods here. Popups are pushed onto popupStack with their root views and tracked by
 * name, and parentWebViewRef names the page that back presses and new child pages attach to. Fixed
 * slots (PRIMARY, SECONDARY, HIDDEN) live in their own layout groups outside the popup stack.
 * Subclasses change behaviour through the empty protected hooks such as canHandleOther,
 * onViewChanged and onHome.
 */
package kr.obdafen.bandi;

import io.reactivex.Observable;
import io.reactivex.Observer;

import app.binding.adapters.DialogUtils;
import app.binding.adapters.DownloadHelper;
import app.binding.adapters.PushAgreeDialogs;

import app.bridge.BridgeAction;

import app.webview.AlertChromeHandler;
import app.webview.LoadStateClient;
import app.webview.PageLoader;
import app.webview.WebViewBinding;
import app.webview.WebViewExBinding;

import app.settings.AppSettings;

import io.reactivex.disposables.Disposable;

import webview.WebViewConsumer;

import util.AnnotationHelper;
import common.DefaultInvokeValue;
import util.DeviceUtils;
import common.IntParser;

import popup.PopupHelper;

import stream.BoardPageStream;
import b3.DownloadResult;

import media.MediaItem;

import d4.AgreeInfo;
import d4.PushSetResult;

import user.UserInfoData;

import logging.Logger2;

import i4.FlagParser;

import model.DownloadItem;

import download.DownloadCallback;
import download.DownloadManager2;

import playback.PlaybackInfo;
import playback.PlaybackState;
import playback.PlayerType;

import y4.PlayerObserverType;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import app.ui.binding.AbstractWebViewBinding;
import app.ui.binding.WebPageBinding;
import app.ui.binding.WebViewBindingBase;
import app.ui.binding.WebViewBaseBinding;
import app.ui.binding.WebViewBaseBinding2;
import app.ui.binding.WebViewBinding2;
import app.ui.binding.WebViewBinding4;
import app.ui.binding.WebViewExBaseBinding;
import app.ui.binding.WebViewItemBaseBinding;

import kr.obdafen.bandi.base.annotation.CloseWhenInvokeUri;
import kr.obdafen.bandi.base.annotation.FinishOneBackPressed;
import kr.obdafen.bandi.base.annotation.ShowAlertMarketingAgreeHiddenLogin;
import kr.obdafen.bandi.base.di.annotation.ObservableQualifier;
import kr.obdafen.bandi.base.di.annotation.ObserverQualifier;
import kr.obdafen.bandi.base.di.annotation.WebSettingsConsumer;
import kr.obdafen.bandi.base.util.LoginChecker;
import kr.obdafen.bandi.base.util.TaskScheduler;
import kr.obdafen.bandi.base.util.ToastUtils;
import kr.obdafen.bandi.core.BandiRepository;
import kr.obdafen.bandi.core.hybrid.HybridFunctionFactory;
import kr.obdafen.bandi.core.hybrid.HybridInterface;
import kr.obdafen.bandi.hybrid.function.BackFunction;
import kr.obdafen.bandi.hybrid.function.CheckUserAccountFunction;
import kr.obdafen.bandi.hybrid.function.CloseFunction;
import kr.obdafen.bandi.hybrid.function.CloseKeyboardFunction;
import kr.obdafen.bandi.hybrid.function.ConfirmFunction;
import kr.obdafen.bandi.hybrid.function.FacebookAppLoginFunction;
import kr.obdafen.bandi.hybrid.function.GoogleAppLoginFunction;
import kr.obdafen.bandi.hybrid.function.HiddenCompleteFunction;
import kr.obdafen.bandi.hybrid.function.HiddenLoginCompleteFunction;
import kr.obdafen.bandi.hybrid.function.LikeModifyFunction;
import kr.obdafen.bandi.hybrid.function.LogoutCompleteFunction;
import kr.obdafen.bandi.hybrid.function.MyProgramModifyFunction;
import kr.obdafen.bandi.hybrid.function.OpenMainViewFunction;
import kr.obdafen.bandi.hybrid.function.OpenNaviViewFunction;
import kr.obdafen.bandi.hybrid.function.OpenSmallViewFunction;
import kr.obdafen.bandi.hybrid.function.OpenViewFunction;
import kr.obdafen.bandi.hybrid.function.OpenWebDtlViewFunction;
import kr.obdafen.bandi.hybrid.function.OpenWebLoginViewFunction;
import kr.obdafen.bandi.hybrid.function.OpenWebPostFunction;
import kr.obdafen.bandi.hybrid.function.OpenWebViewFunction;
import kr.obdafen.bandi.hybrid.function.PauseListFunction;
import kr.obdafen.bandi.hybrid.function.PlayListFunction;
import kr.obdafen.bandi.hybrid.function.PodDownListFunction;
import kr.obdafen.bandi.hybrid.function.PodDownStopListFunction;
import kr.obdafen.bandi.hybrid.function.PodPlayListFunction;
import kr.obdafen.bandi.hybrid.function.ResizePopupFunction;
import kr.obdafen.bandi.hybrid.function.SearchAddFunction;
import kr.obdafen.bandi.hybrid.function.SearchDelFunction;
import kr.obdafen.bandi.hybrid.function.SearchListFunction;
import kr.obdafen.bandi.hybrid.function.SetUserAccountFunction;
import kr.obdafen.bandi.hybrid.function.WebReadyFunction;
import kr.obdafen.bandi.miniplayer.MiniPlayerViewModel;
import kr.obdafen.bandi.persistence.db.AppDatabase;
import kr.obdafen.bandi.player.di.annotation.PlayerObservableQualifier;
import kr.obdafen.bandi.userinfo.LoginStatus;
import kr.obdafen.bandi.userinfo.UserInfoViewModel;
import kr.obdafen.bandi.webview.PodcastDownloadInfo;
import kr.obdafen.bandi.webview.PodcastDownloadList;
import kr.obdafen.bandi.widget.ViewDelegate;
import kr.obdafen.bandi.widget.WebViewCallback;
import kr.obdafen.bandi.widget.WebViewEx;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class BaseWebActivity extends BaseActivity implements WebViewCallback {
    // Package that openChromeTab prefers among the custom-tab capable browsers before falling back
    // to the first one found.
    final String chromePackageName = "com.android.chrome";
    // Posted on a 30 second delay by openTemporaryWebView, and cancelled and reposted on each new
    // temporary view, so the prune runs once, 30 seconds after the last one opened.
    private final Runnable cleanupRunnable = () -> refreshPopups();
    @Inject
    @WebSettingsConsumer
    WebViewConsumer webViewConsumer;
    @Inject
    MiniPlayerViewModel baseMiniPlayerViewModel;
    @Inject
    UserInfoViewModel baseUserInfoViewModel;
    @Inject
    @PlayerObservableQualifier(PlayerObserverType.playerData)
    Observable<PlaybackInfo> basePlayerDataObservable;
    @Inject
    BandiRepository baseCoreService;
    @Inject
    @ObservableQualifier(BridgeAction.invokeUri)
    Observable<Uri> baseInvokeUriObservable;
    @Inject
    @ObserverQualifier(BridgeAction.login)
    Observer<Boolean> baseLoginObserver;
    // Slot bindings: primary is replaced by loadHome, secondary by openSidePage or
    // openSecondaryPopup, hidden by openHiddenWebView, and each is nulled again by its close
    // method.
    protected WebViewBinding primaryWebViewInfo;
    protected WebViewBinding secondaryWebViewInfo;
    protected WebViewBinding hiddenWebViewInfo;
    // Page that back presses and unnamed new pages attach to; a weak reference so a destroyed
    // binding is not kept alive, and an empty reference means no parent.
    protected WeakReference<WebViewBinding> parentWebViewRef = new WeakReference<>(null);
    // Every live binding in creation order, looked up by primary name; names can repeat, which is
    // why some callers remove in a loop.
    protected List<WebViewBinding> webViewInfos = new ArrayList<>();
    // Open popups, newest last, each paired with the inflated root view that is later removed from
    // popup_group.
    protected List<Pair<WebViewBinding, View>> popupStack = new ArrayList<>();
    // Key source for webViewRefs; null between clearSubscriptions and initState, which makes
    // openTemporaryWebView skip registration.
    private AtomicInteger webViewCounter;
    // Maps a counter key to a pair of weak references (parent group, temporary WebView) for views
    // opened by openTemporaryWebView.
    private Map webViewRefs;
    // Deadline of the two-press exit window; starting 2000 ms in the past means the very first
    // back press shows the warning toast.
    private long lastBackPressTime = System.currentTimeMillis() - 2000;
    private boolean closeWhenInvokeUri;
    private Disposable invokeUriSubscription;
    private boolean finishOnOneBackPressed;
    // Answers gathered across the consent dialog chain and sent together by savePushSettings; they
    // persist between rounds, so a retry reuses earlier answers for steps it skips.
    private Boolean servicePushAgreed = false;
    private Boolean marketingPushAgreed = false;
    private Boolean nightPushAgreed = false;
    // Shared by every DownloadManager2 use here; it toasts for any download id, not only the ones
    // started from this activity.
    private DownloadCallback downloadListener = new DownloadCallback() {

        @Override
        public void onComplete(long downloadId) {
            ToastUtils.showResId(R.string.msg_download);
        }

        @Override
        public void onError(long downloadId, int errorCode, int errorReason) {
            ToastUtils.showResId(R.string.msg_download_error);
        }
    };

    // Same linear search as the private findWebViewInfo: returns the first binding whose primary
    // name equals parentName, or null when none matches or the list is empty.
    public WebViewBinding findWebViewInfoPublic(String parentName) {
        WebViewBinding webViewInfo = null;
        for (WebViewBinding info : webViewInfos) {
            if (TextUtils.equals(info.getPrimaryName(), parentName)) {
                webViewInfo = info;
                break;
            }
        }
        return webViewInfo;
    }

    // Factory hook used for every page built here; subclasses can override it to supply another
    // PageLoader for the given WebView.
    protected PageLoader createWebViewController(final WebView webView) {
        return new PageLoader(webView, DefaultInvokeValue.emptyAction);
    }

    // Finds browsers usable for custom tabs: first every activity that can view a browsable https
    // URI, then keeps only those whose package also resolves the custom tabs service action. From
    // API 23 MATCH_ALL is passed so non-default handlers are listed too.
    public static ArrayList<ResolveInfo> getCustomTabsResolveInfos(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        // Get default VIEW intent handler.
        Intent activityIntent = new Intent()
                .setAction(Intent.ACTION_VIEW)
                .addCategory(Intent.CATEGORY_BROWSABLE)
                .setData(Uri.fromParts("https", "", null));
        // Get all apps that can handle VIEW intents.
        List<ResolveInfo> resolvedActivityList;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            resolvedActivityList = packageManager.queryIntentActivities(
                    activityIntent, PackageManager.MATCH_ALL);
        } else {
            resolvedActivityList =
                    packageManager.queryIntentActivities(activityIntent, 0);
        }
        ArrayList<ResolveInfo> filteredClientList = new ArrayList<>();
        for (ResolveInfo info : resolvedActivityList) {
            Intent serviceIntent = new Intent();
            serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
            serviceIntent.setPackage(info.activityInfo.packageName);

            // Check if this package also resolves the Custom Tabs service.
            if (packageManager.resolveService(serviceIntent, 0) != null) {
                filteredClientList.add(info);
            }
        }
        return filteredClientList;
    }

    // Assumes the view still has a ViewGroup parent; a detached view would give a null parent
    // here.
    private static void removeWebViewEx(WebViewEx webView) {
        ViewGroup parent = (ViewGroup) webView.getParent();
        parent.removeView(webView);
    }

    // LiveData observer that feeds each emitted list of DownloadItem into updatePodcastDownloads,
    // the same path setupWebReady uses for the database snapshot.
    protected androidx.lifecycle.Observer createDataObserver() {
        return list -> updatePodcastDownloads((List) list);
    }

    private static void showFetchError(Throwable error) {
        ToastUtils.showAppToast("정보를 가져오는데 실패하였습니다.");
    }

    // Reads the database directly, so setupWebReady runs it on a background thread.
    private void loadDownloadList() {
        updatePodcastDownloads(AppDatabase.getInstance().getDownloads());
    }

    // Passed to setInitialScale on popups; 0 leaves the WebView at its default scale, and
    // subclasses may return a percentage instead.
    public int getInitialScale() {
        return 0;
    }

    // Groups downloads by channel id and tells web pages their state. Example: items A (channel 1,
    // status 8), B (channel 1, status 16) and C (channel 2, status 2) give two lists, channel 1
    // with A "complete" and B "stop", channel 2 with C "downloading". A null list returns early,
    // and an empty one sends nothing.
    private void updatePodcastDownloads(final List downloadList) {
        if (downloadList == null) return;
        Map<String, PodcastDownloadList> podcastDownloadLists = new HashMap<>();
        for (DownloadItem downloadItem : (List<DownloadItem>) downloadList) {
            String channelKey = downloadItem.getChannelId();
            PodcastDownloadList downloadList1 = podcastDownloadLists.get(channelKey);
            if (downloadList1 == null) {
                downloadList1 = new PodcastDownloadList(channelKey);
                podcastDownloadLists.put(channelKey, downloadList1);
            }
            String url = downloadItem.getUrl();
            String status;
            String percent = "";
            if (downloadItem.getStatus() == 8) {
                status = "complete";
            } else if (downloadItem.getStatus() == 16) {
                status = "stop";
            } else {
                // Every status other than 8 and 16 is reported as downloading, with a fixed
                // percent string rather than a measured one.
                status = "downloading";
                percent = "50";
            }
            PodcastDownloadInfo podcastDownloadInfo = new PodcastDownloadInfo(url, status, percent);
            downloadList1.addItem(podcastDownloadInfo);
        }
        // Each channel list is turned into its own JSON string, and the strings reach pages
        // through sendDownloadList, which drops them for pages not yet marked web ready.
        if (podcastDownloadLists.size() > 0) {
            Gson gson = IntParser.getGson();
            List jsonList = BoardPageStream.of(podcastDownloadLists.values()).map(it -> gson.toJson(it)).toList();
            HybridInterface.runWithWebViewInfo(primary -> sendDownloadList(jsonList, (WebViewBinding) primary));
        }
    }

    // Delayed cleanup for openTemporaryWebView: the view is taken out of its weak reference, shown
    // a tiny placeholder page and detached from its group. If either object was already collected
    // the matching step is skipped, and both references are cleared in every case.
    private static void clearWebView(final WeakReference<WebView> webViewRef, final WeakReference<ViewGroup> groupViewRef) {
        WebView webView = webViewRef.get();
        webViewRef.clear();
        if (webView != null) {
            webView.loadData("<html><head></head><body>finish</body></html>", "text/html", "UTF-8");
            ViewGroup parentView = groupViewRef.get();
            if (parentView != null) {
                parentView.removeView(webView);
            }
        }
        groupViewRef.clear();
    }

    // Drops any temporary views left from earlier state, then restarts the counter at -1 so the
    // first temporary view gets key -1.
    private void initState() {
        clearSubscriptions();
        webViewCounter = new AtomicInteger(-1);
        webViewRefs = new HashMap<Integer, Pair>();
    }

    // Null-safe. Only attached bindings are unregistered from HybridInterface, both the WebView
    // and the binding; detached ones are only destroyed.
    private void destroyWebViewInfo(WebViewBinding webViewInfo) {
        if (webViewInfo != null) {
            webViewInfo.destroy();
            if (!webViewInfo.isDetached()) {
                HybridInterface.removeWebView(webViewInfo.getWebView());
                HybridInterface.removeWebViewInfo(webViewInfo);
            }
        }
    }

    private void cancelSubscription() {
        if (invokeUriSubscription != null) {
            invokeUriSubscription.dispose();
            invokeUriSubscription = null;
        }
    }

    // Identity comparison with the shared empty-Uri sentinel; any other emitted Uri finishes the
    // activity.
    private void onUriReceived(Uri uri) {
        if (uri == DefaultInvokeValue.emptyUri) return;
        finish();
    }

    // Runs from onStart and only for activities annotated to close on an invoked Uri. The null
    // check on the existing subscription keeps repeated starts from subscribing twice; onStop
    // disposes it so the next start subscribes again.
    private void subscribeInvokeUri() {
        if (!closeWhenInvokeUri) return;
        Observable<Uri> uriObservable = baseInvokeUriObservable;
        if (uriObservable == null) return;
        if (invokeUriSubscription != null) return;
        invokeUriSubscription = uriObservable.subscribe(this::onUriReceived);
    }

    private WebViewBinding findWebViewInfo(String parentName) {
        WebViewBinding webViewInfo = null;
        for (WebViewBinding info : webViewInfos) {
            if (TextUtils.equals(info.getPrimaryName(), parentName)) {
                webViewInfo = info;
                break;
            }
        }
        return webViewInfo;
    }

    // Removes only the first binding with this name and returns it, or null when none matched;
    // callers that must clear duplicates loop until null.
    private WebViewBinding removeWebViewInfoByName(String parentName) {
        WebViewBinding webViewInfo = null;
        int index = -1;
        for (int i = 0, count = webViewInfos.size(); i < count; i++) {
            WebViewBinding info = webViewInfos.get(i);
            if (TextUtils.equals(info.getPrimaryName(), parentName)) {
                webViewInfo = info;
                index = i;
                break;
            }
        }
        if (index >= 0) {
            webViewInfos.remove(index);
        }
        return webViewInfo;
    }

    private Pair findPreviousPair(WebViewBinding webViewInfo) {
        for (int i = popupStack.size() - 1; i > 0; i -= 2) {
            Pair pair = popupStack.get(i);
            if (pair != null && pair.first == webViewInfo) {
                return popupStack.get(i - 1);
            }
        }
        return null;
    }

    // Pushes a popup and its root view onto popupStack; showWebViewInfo later finds it by name and
    // removes that root from popup_group.
    private void addWebViewInfo(final WebViewBinding webViewInfo, View popupRoot) {
        popupStack.add(Pair.create(webViewInfo, popupRoot));
    }

    private void addWebViewInfoList(final WebViewBinding webViewInfo) {
        webViewInfos.add(webViewInfo);
    }

    // An empty name means the current parent page, or "NO_PARENT" when there is none; a non-empty
    // name passes through unchanged.
    private String resolveParentName(String parentName) {
        if (TextUtils.isEmpty(parentName)) {
            if (parentWebViewRef.get() != null) {
                parentName = parentWebViewRef.get().getPrimaryName();
            } else {
                parentName = "NO_PARENT";
            }
        }
        return parentName;
    }

    // A non-empty webViewName is kept as given. An empty one becomes "P", a 17-digit timestamp
    // down to milliseconds, a dash and the parent name, such as "P" + 17 digits + "-NO_PARENT";
    // two ids made in the same millisecond for the same parent are equal.
    private String makeWebViewId(String parentName, String webViewName) {
        DateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.KOREA);
        return TextUtils.isEmpty(webViewName) ? "P" + formatter.format(new Date()) + "-" + parentName : webViewName;
    }

    // Opening with parent exactly NO_PARENT while popups exist clears the whole stack first, so
    // the new view starts a fresh chain. lockDrawer fires only when this view is the first on
    // an otherwise empty stack.
    private WebViewBinding addWebView(final boolean allowHistory, String parentName, String webViewName, final String openUrl, PageLoader pageLoader, final View rootView, final WebView webView, final boolean addHistory) {
        final boolean keepPopups = popupStack.size() > 0 && TextUtils.equals(parentName, "NO_PARENT");
        if (keepPopups) {
            closePages(true);
        }
        // Resolution comes after the clearing check so an explicit "NO_PARENT" is compared before
        // an empty name gets turned into a parent name.
        parentName = resolveParentName(parentName);
        webViewName = makeWebViewId(parentName, webViewName);
        WebViewBinding webViewInfo = createWebView(pageLoader, webView, openUrl, parentName, webViewName, allowHistory, addHistory, false);
        addWebViewInfo(webViewInfo, rootView);
        if (!keepPopups && popupStack.size() == 1) {
            lockDrawer();
        }
        // Reports allowHistory to subclasses; the popup openers here pass false, openWebDtl passes
        // true.
        onViewChanged(allowHistory);
        return webViewInfo;
    }

    // Builds and loads one page: a new HybridInterface with all bridge functions, the page and
    // chrome clients, shared settings and extra user-agent tokens. The binding joins webViewInfos,
    // becomes the parent page unless isMain is true, and is registered globally with
    // HybridInterface. Callers pass isMain true for hidden, secondary and background pages;
    // loadHome passes false, so the primary page becomes the parent.
    private WebViewBinding createWebView(final PageLoader pageLoader, final WebView webView, final String openUrl, final String parentName, final String webViewName, final boolean allowHistory, final boolean addHistory, final boolean isMain) {
        HybridInterface webManager = new HybridInterface();
        registerHybridFunctions(webManager);

        LoadStateClient loadStateClient = new LoadStateClient(pageLoader);
        AlertChromeHandler alertChromeHandler = new AlertChromeHandler(getLifecycle(), baseInvokeUriObservable);
        // 웹 뷰의 웹 설정
        webViewConsumer.accept(webView);
        // Settings are applied before the user-agent tokens so the tokens are appended to the
        // agent string the consumer leaves in place.
        setUserAgent(webView, "bandi-uuid", (String) AppSettings.uuidSetting.getValue());
        setUserAgent(webView, "logSno", (String) AppSettings.logSno.getValue());
        setUserAgent(webView, "new-bandi-bandiSecurityYn", "Y");

        WebViewBinding webViewInfo = new WebViewBinding(webViewName, parentName, webView, loadStateClient, alertChromeHandler, webManager, allowHistory);
        addWebViewInfoList(webViewInfo);

        if (!isMain) {
            parentWebViewRef = new WeakReference<>(webViewInfo);
        }
        // addHistory picks a POST with an empty body instead of a GET; openWebPost is the path
        // that sets it.
        if (addHistory) {
            // post방식
            webView.postUrl(openUrl, new byte[0]);
        } else {
            webView.loadUrl(openUrl);
        }
        HybridInterface.addWebViewInfo(webViewInfo);
        // 웹 뷰 추가
        HybridInterface.addWebView(webView);
        // 파일 내려받기 작업
        DownloadHelper.getDownloadListener(this).setupWebView(webView);
        return webViewInfo;
    }

    @Override
    public WebViewBinding createWebViewInGroup(ViewGroup rootView, String webViewName, String openUrl) {
        WebPageBinding webPageBinding = (WebPageBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.include_background_webview, rootView, true);
        WebView webView = webPageBinding.webView;
        PageLoader pageLoader = createWebViewController(webView);
        webPageBinding.setWebModel(pageLoader);
        final String parentName = "NO_PARENT";
        return createWebView(pageLoader, webView, openUrl, parentName, webViewName, true, false, true);
    }

    // Returns null without doing anything when the layout has no popup_group; otherwise the
    // inflated navigation layout becomes a popup through addWebView.
    public WebViewBinding openTaggedPage(final boolean allowHistory, String parentName, String webViewName, final String openUrl, final boolean addHistory) {
        ViewGroup groupPopups = (ViewGroup) findViewById(R.id.popup_group);
        if (groupPopups == null) {
            return null;
        }
        app.ui.binding.WebViewBinding t0 = (app.ui.binding.WebViewBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.include_navigation_webview, groupPopups, true);
        View viewRoot = t0.getRoot();
        WebView webView = t0.webView;
        PageLoader pageLoader = createWebViewController(webView);
        t0.setWebViewModel(pageLoader);
        return addWebView(allowHistory, parentName, webViewName, openUrl, pageLoader, viewRoot, webView, addHistory);
    }

    public WebViewBinding openPage(boolean allowHistory, String parentName, String openUrl, boolean addHistory) {
        String webViewName = "";
        return openTaggedPage(allowHistory, parentName, webViewName, openUrl, addHistory);
    }

    // Wraps a native view supplied by the delegate in a WebViewExBinding; like
    // createWebViewInGroup it only joins webViewInfos, not popupStack.
    public WebViewExBinding attachDelegate(ViewGroup groupPopups, String webViewName, ViewDelegate webViewFactory) {
        AbstractWebViewBinding t0 = (AbstractWebViewBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.include_background_webviewex, groupPopups, true);
        final String parentName = "NO_PARENT";
        WebViewExBinding webViewInfo = new WebViewExBinding(webViewName, parentName, t0.webView, webViewFactory, this, true);

        addWebViewInfoList(webViewInfo);
        return webViewInfo;
    }

    // provider carries the rooted-device check result; true stops with showLoginError, otherwise a
    // popup named "LOGIN" opens with the given parent name.
    private void handleLoginResult(String name, final String url, final Boolean provider) {
        if (provider) {
            showLoginError();
            return;
        }
        final String webViewPath = "LOGIN";
        openWebViewUrl(name, webViewPath, url);
    }

    // An entry is stale once either weak reference, group or WebView, has been cleared, for
    // example by clearWebView after its 30 second delay.
    private static boolean hasEmptyPopup(Map.Entry entity) {
        WeakReference<ViewGroup> webViewRef = (WeakReference<ViewGroup>) ((Pair) entity.getValue()).first;
        WeakReference<WebView> viewRef = (WeakReference<WebView>) ((Pair) entity.getValue()).second;
        if (webViewRef.get() == null || viewRef.get() == null) return true;
        return false;
    }

    private static Integer entryKey(Map.Entry entity) {
        return (Integer) entity.getKey();
    }

    private void removeWebViewIndex(final Integer key) {
        webViewRefs.remove(key);
    }

    // Prunes stale temporary-view entries. The keys are first collected into a separate list and
    // only then removed, so the HashMap is not changed while its entry set is being iterated. Does
    // nothing before initState or after clearSubscriptions.
    private void refreshPopups() {
        if (webViewCounter == null || webViewRefs == null) return;
        BoardPageStream.of(BoardPageStream.of(webViewRefs.entrySet())
                .filter(entry -> hasEmptyPopup((Map.Entry) entry)).map(entry -> entryKey((Map.Entry) entry)).toList())
                .forEach(key -> removeWebViewIndex((Integer) key));
    }

    private static boolean hasBothViews(Pair pair) {
        return pair.first != null && pair.second != null;
    }

    private static void removeView(Pair pair) {
        ViewGroup parent = (ViewGroup) pair.first;
        View view = (View) pair.second;
        parent.removeView(view);
    }

    // Turns an entry's weak pair into a strong (group, WebView) pair and clears both weak
    // references, so the delayed clearWebView for that view later finds nothing to do.
    private static Pair toPair(Map.Entry entity) {
        Pair viewPair = (Pair) entity.getValue();

        WeakReference<ViewGroup> webViewRef = (WeakReference<ViewGroup>) viewPair.first;
        WeakReference<WebView> viewRef = (WeakReference<WebView>) viewPair.second;
        Pair pair = Pair.create(webViewRef.get(), viewRef.get());
        webViewRef.clear();
        viewRef.clear();
        return pair;
    }

    // Appends " key/value" to the current agent, for example " logSno/123"; an empty or null value
    // adds nothing, so the token is omitted.
    private void setUserAgent(WebView webView, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            WebSettings webSettings = webView.getSettings();
            String agent = webSettings.getUserAgentString();
            webSettings.setUserAgentString(agent + " " + key + "/" + value);
        }
    }

    @Override
    public void openUrl(final String url) {
        if (url.contains("link=ext")) {
            openExternalApp(url);
            return;
        }
        if (url.startsWith("http")) {
            openCustomTab(url);
        } else {
            openExternalApp(url);
        }
    }

    @Override
    public void openExternalApp(String url) {
        final String category = Intent.CATEGORY_DEFAULT;
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(category);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(url));
        List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent, 0);
        if (list != null && list.size() > 0) {
            getApplicationContext().startActivity(intent);
        } else {
            ToastUtils.showAppToast("실행 할 앱이 없습니다.");
        }
    }

    @Override
    public void openCustomTab(String url) {
        try {
            new CustomTabsIntent.Builder().build().launchUrl(this, Uri.parse(url));
        } catch (Throwable t) {
            openExternalApp(url);
        }
    }

    protected boolean isDownloadEnabled() {
        return true;
    }

    // Clears the stored account with autoLogin and the WebView cookies, then pushes false to the
    // shared login observer.
    protected void logoutUser() {
        if (baseUserInfoViewModel != null) {
            baseUserInfoViewModel.autoLogin();
        }
        HybridInterface.clearCookie(this);
        baseLoginObserver.onNext(false);
    }

    private void hidePopupKeyboard(String value) {
        PopupHelper.hideKeyboard(this);
    }

    // Tells a newly ready page what is playing, but only while preparing or playing one of the
    // three streaming or podcast player types and with a non-empty URL; otherwise nothing is sent.
    private static void checkPlay(HybridInterface webManager, final PlaybackInfo playbackInfo) {
        if (playbackInfo.state != PlaybackState.PREPARE && playbackInfo.state != PlaybackState.PLAY) return;
        if (playbackInfo.playerType != PlayerType.AOD_STREAMING && playbackInfo.playerType != PlayerType.PODCAST_FILE && playbackInfo.playerType != PlayerType.PODCAST_STREAM) return;
        String url = playbackInfo.url;
        if (TextUtils.isEmpty(url)) return;
        webManager.execute("App_checkPlay", url, "play");
    }

    private static void checkPodDown(HybridInterface webManager, final String url) {
        webManager.execute("App_checkPodDown", url);
    }

    // Skipped until the page has reported ready through the web-ready bridge call; each URL string
    // then gets its own App_checkPodDown call.
    private static void sendPodDownList(final List urlList, HybridInterface webManager) {
        if (!webManager.getWebReady()) return;
        BoardPageStream.of(urlList).forEach(it -> checkPodDown(webManager, (String) it));
    }

    // Called once for every HybridInterface created in createWebView, so each page gets its own
    // set of bridge functions bound to this activity. Each factory pairs a bridge function class
    // with the subscribe method that listens to its requests.
    protected void registerHybridFunctions(HybridInterface hybridInterface) {
        hybridInterface.registerHybridFunctionFactory(HybridFunctionFactory.defaultFactory(LogoutCompleteFunction.class, this::subscribeLogoutComplete));
        hybridInterface.registerHybridFunctionFactory(HybridFunctionFactory.defaultFactory(HiddenCompleteFunction.class, (speaker) -> subscribeHiddenComplete(hybridInterface, speaker)));
        hybridInterface.registerHybridFunctionFactory(HybridFunctionFactory.defaultFactory(PlayListFunction.class, this::subscribePlayList));
        hybridInterface.registerHybridFunctionFactory(HybridFunctionFactory.defaultFactory(PauseListFunction.class, this::subscribePauseList));
        hybridInterface.registerHybridFunctionFactory(HybridFunctionFactory.defaultFactory(PodPlayListFunction.class, this::subscribePodPlay));
        hybridInterface.registerHybridFunctionFactory(HybridFunctionFactory.defaultFactory(PodDownListFunction.class, this::subscribePodDown));
        hybridInterface.registerHybridFunctionFactory(HybridFunctionFactory.defaultFactory(PodDownStopListFunction.class, this::subscribePodDownStop));
        hybridInterface.registerHybridFunctionFactory(HybridFunctionFactory.defaultFactory(CheckUserAccountFunction.class, this::subscribeCheckUserAccount));
        hybridInterface.registerHybridFunctionFactory(HybridFunctionFactory.defaultFactory(SetUserAccountFunction.class, this::subscribeSetUserAccount));
        hybridInterface.registerHybridFunctionFactory(HybridFunctionFactory.defaultFactory(HiddenLoginCompleteFunction.class, this::subscribeHiddenLogin));
        hybridInterface.registerHybridFunctionFactory(HybridFunctionFactory.defaultFactory(CloseKeyboardFunction.class, this::subscribeCloseKeyboard));
        hybridInterface.registerHybridFunctionFactory(HybridFunctionFactory.defaultFactory(CloseFunction.class, this::subscribeClose));
        hybridInterface.registerHybridFunctionFactory(HybridFunctionFactory.defaultFactory(BackFunction.class, this::subscribeBack));
        hybridInterface.registerHybridFunctionFactory(HybridFunctionFactory.defaultFactory(OpenNaviViewFunction.class, this::subscribeOpenNavi));
        hybridInterface.registerHybridFunctionFactory(HybridFunctionFactory.defaultFactory(OpenWebPostFunction.class, this::subscribeOpenWebPost));
        hybridInterface.registerHybridFunctionFactory(HybridFunctionFactory.defaultFactory(OpenWebViewFunction.class, this::subscribeOpenWebView));
        hybridInterface.registerHybridFunctionFactory(HybridFunctionFactory.defaultFactory(OpenWebLoginViewFunction.class, this::subscribeOpenWebLogin));
        hybridInterface.registerHybridFunctionFactory(HybridFunctionFactory.defaultFactory(OpenWebDtlViewFunction.class, this::subscribeOpenWebDtl));
        hybridInterface.registerHybridFunctionFactory(HybridFunctionFactory.defaultFactory(OpenSmallViewFunction.class, this::subscribeOpenSmallView));
        hybridInterface.registerHybridFunctionFactory(HybridFunctionFactory.defaultFactory(OpenMainViewFunction.class, this::subscribeOpenMainView));
        hybridInterface.registerHybridFunctionFactory(HybridFunctionFactory.defaultFactory(FacebookAppLoginFunction.class, this::subscribeFacebookLogin));
        hybridInterface.registerHybridFunctionFactory(HybridFunctionFactory.defaultFactory(GoogleAppLoginFunction.class, this::subscribeGoogleLogin));
        hybridInterface.registerHybridFunctionFactory(HybridFunctionFactory.defaultFactory(OpenViewFunction.class, this::subscribeOpenView));
        hybridInterface.registerHybridFunctionFactory(HybridFunctionFactory.defaultFactory(WebReadyFunction.class, this::subscribeWebReady));
        hybridInterface.registerHybridFunctionFactory(HybridFunctionFactory.defaultFactory(LikeModifyFunction.class, this::subscribeLikeModify));
        hybridInterface.registerHybridFunctionFactory(HybridFunctionFactory.defaultFactory(MyProgramModifyFunction.class, this::subscribeMyProgram));
        hybridInterface.registerHybridFunctionFactory(HybridFunctionFactory.defaultFactory(SearchAddFunction.class, this::subscribeSearchAdd));
        hybridInterface.registerHybridFunctionFactory(HybridFunctionFactory.defaultFactory(SearchDelFunction.class, this::subscribeSearchDel));
        hybridInterface.registerHybridFunctionFactory(HybridFunctionFactory.defaultFactory(SearchListFunction.class, this::subscribeSearchList));
        hybridInterface.registerHybridFunctionFactory(HybridFunctionFactory.defaultFactory(ConfirmFunction.class, this::subscribeConfirm));
        hybridInterface.registerHybridFunctionFactory(HybridFunctionFactory.defaultFactory(ResizePopupFunction.class, this::subscribeResizePopup));
    }

    @Override
    public void removeTab(WebViewBinding webViewInfo) {
        destroyWebViewInfo(webViewInfo);

        webViewInfo.webViewFunctions().ifPresent(it -> removeWebView((WebView) it));

        if (webViewInfo.isDetached() && webViewInfo instanceof WebViewExBinding) {
            WebViewExBinding webViewItemInfo = (WebViewExBinding) webViewInfo;
            webViewItemInfo.webViewExFunctions().ifPresent(it -> removeWebViewEx((WebViewEx) it));
        }
        removeWebViewInfoByName(webViewInfo.getPrimaryName());
    }

    private static void removeWebView(WebView webView) {
        ViewGroup parent = (ViewGroup) webView.getParent();
        parent.removeView(webView);
    }

    // Every page request to open a view goes through openUrl, so it leaves the app or uses a
    // custom tab rather than opening a popup.
    private void subscribeOpenView(OpenViewFunction speaker) {
        addDisposable(speaker.observable().subscribe(this::openUrlFromRequest));
    }

    private void openUrlFromRequest(OpenViewFunction.Request request) {
        openUrl(request.openUrl);
    }

    // Subclass hook run after a page opens or a popup closes; the flag is the new page's
    // allowHistory, or the new parent's read-only state after a close.
    protected void onViewChanged(boolean change) {
    }

    // Marks the page ready before sending anything so sendPodDownList no longer drops data for it.
    // Only the first player snapshot is checked, and the download list is loaded off the main
    // thread because it reads the database.
    private void setupWebReady(HybridInterface webManager) {
        webManager.setWebReady(true);
        basePlayerDataObservable.firstElement().subscribe(it -> checkPlay(webManager, (PlaybackInfo) it));
        // 다운로드 목록을 보여준다.
        TaskScheduler.executeBackground(() -> loadDownloadList());
    }

    private static Boolean isPositive(final Long value) {
        return value > 0L;
    }

    // Disabled bindings are skipped, and bindings without a WebView are skipped by the empty
    // optional.
    private static void reloadWebView(final WebViewBinding t0) {
        if (t0.isEnabled()) {
            t0.webViewFunctions().ifPresent(it -> ((WebView) it).reload());
        }
    }

    private static void reloadWebViewClick(WebView webView, View v) {
        webView.reload();
    }

    private static void goForward(WebView webView, View v) {
        webView.goForward();
    }

    private static void handleBackWebView(WebView webView, View a) {
        webView.goBack();
    }

    // Pages whose WebView is gone are skipped before the bridge call.
    private static void sendDownloadList(final List urlList, WebViewBinding t0) {
        if (t0.getWebView() == null) return;
        t0.hybridFunctions().ifPresent(it -> sendPodDownList(urlList, (HybridInterface) it));
    }

    private static void clearPopupWebView(Pair pair) {
        WebView webView = (WebView) pair.second;
        if (webView != null) {
            webView.loadData("<html><head></head><body>finish</body></html>", "text/html", "UTF-8");
        }
    }

    // Out-of-range indexes, including -1 from a failed name search, return null instead of
    // throwing.
    private Pair removePopup(int index) {
        try {
            if (index >= 0 && index < popupStack.size()) {
                return popupStack.remove(index);
            }
        } catch (Exception e) {
        }
        return null;
    }

    private Pair getPopup(int index) {
        if (index >= 0 && index < popupStack.size()) {
            return popupStack.get(index);
        }
        return null;
    }

    // Searches from the top of the stack down, so the newest popup with the name is removed.
    private Pair removePopupByName(String info) {
        int index = -1;
        for (int i = popupStack.size() - 1; i >= 0; i--) {
            Pair pair = popupStack.get(i);
            if (pair != null && TextUtils.equals(((WebViewBinding) pair.first).getPrimaryName(), info)) {
                index = i;
                break;
            }
        }
        return removePopup(index);
    }

    // Closes popups from the top until the stack is empty. Each pass depends on closeWebView
    // removing the top entry through showWebViewInfo; a subclass hook that claims the close
    // without removing it keeps the stack the same size. closeAll is passed on so the intermediate
    // closes skip onHome and onViewChanged.
    protected void closePages(boolean closeAll) {
        int count;
        while ((count = popupStack.size() - 1) >= 0) {
            Pair pair = getPopup(count);
            if (pair != null && pair.first != null) {
                WebViewBinding targetView = (WebViewBinding) pair.first;
                closeWebView(targetView, false, closeAll);
            }
        }
    }

    // Subclass hook run when the first popup is pushed onto an empty stack by addWebView or
    // openDelegate.
    protected void lockDrawer() {
    }

    protected boolean canHandleNoParent(WebViewBinding t0) {
        return false;
    }

    // Subclass hook checked after the parent page declines the back press; true stops the exit
    // handling.
    protected boolean onBackPressedConsumed() {
        return false;
    }

    @Override
    public void onBackPressed() {
        WebViewBinding webViewInfo = parentWebViewRef.get();
        if (webViewInfo != null) {
            if (closeWebView(webViewInfo, true, false)) return;
        }
        if (onBackPressedConsumed()) return;
        if (!finishOnOneBackPressed) {
            long backTime = System.currentTimeMillis();
            if (lastBackPressTime <= backTime) {
                ToastUtils.showAppToast("한번 더 이전 키를 Tap 하면 앱을 종료합니다.");
                lastBackPressTime = backTime + 2000;
                return;
            }
        }
        super.onBackPressed();
    }

    // A binding without a WebView returns false; otherwise handleBack decides between history
    // navigation and closing.
    private boolean hideWebView(WebViewBinding t0, boolean isMain) {
        if (t0 == null) return false;
        return (Boolean) t0.webViewFunctions().map(it -> handleBack(t0, isMain, (WebView) it)).orElse(Boolean.FALSE);
    }

    protected void onHome() {
    }

    private void closeWebViewGroup(WebViewBinding t0) {
        closeWebView(t0, false, false);
    }

    // Returns whether the request was consumed. HIDDEN is closed and counts as consumed only for
    // non-back requests; PRIMARY and SECONDARY are left to subclass hooks; BACKGROUND is removed
    // and not consumed. Every other page is consumed: it is popped with showWebViewInfo unless a
    // subclass hook claims it.
    private boolean closeWebView(final WebViewBinding t0, final boolean removeParent, boolean closeAll) {
        if (t0 == null) return false;
        String webViewName = t0.getPrimaryName();
        if (TextUtils.equals(webViewName, "HIDDEN")) {
            if (canHandleHidden(t0)) return true;
            closeHiddenWebView();
            return !removeParent;
        }
        if (TextUtils.equals(webViewName, "PRIMARY")) {
            return canHandlePrimary(t0);
        }
        if (TextUtils.equals(webViewName, "SECONDARY")) {
            return canHandleSecondary(t0);
        }
        if (TextUtils.equals(webViewName, "BACKGROUND")) {
            if (canHandleBackground(t0)) return true;
            removeTab(t0);
            return false;
        }
        if (TextUtils.equals(t0.getSecondaryName(), "NO_PARENT")) {
            if (!canHandleNoParent(t0)) {
                showWebViewInfo(t0, closeAll);
            }
            return true;
        }
        if (!canHandleOther(t0)) {
            showWebViewInfo(t0, closeAll);
        }
        return true;
    }

    @Override
    public boolean closeWebViewInfo(WebViewBinding t0) {
        return closeWebView(t0, false, false);
    }

    @Override
    public void openHiddenWebView(String openUrl) {
        final String parentName = "NO_PARENT";
        final String webViewName = "HIDDEN";
        FrameLayout group = (FrameLayout) findViewById(R.id.hidden_web_group);
        if (group == null) return;
        group.setVisibility(View.INVISIBLE);
        group.removeAllViews();
        WebView webView = new WebView(this);
        group.addView(webView);
        hiddenWebViewInfo = createWebView(createWebViewController(webView), webView, openUrl, parentName, webViewName, true, false, true);
    }

    // Runs even when no hidden page exists, because destroyWebViewInfo ignores null; removing by
    // name also drops the HIDDEN binding from webViewInfos.
    public void closeHiddenWebView() {
        destroyWebViewInfo(this.hiddenWebViewInfo);
        FrameLayout group = (FrameLayout) findViewById(R.id.hidden_web_group);
        if (group == null) return;
        group.setVisibility(View.GONE);
        group.removeAllViews();
        this.hiddenWebViewInfo = null;
        removeWebViewInfoByName("HIDDEN");
    }

    // Picks the package for the custom tab: the preferred browser if present, otherwise the first
    // capable package, otherwise an alert that a browser must be installed. Any failure while
    // building or launching falls back to openExternalApp.
    public void openChromeTab(String url) {
        try {
            String packageName = "";
            ArrayList<ResolveInfo> resolveInfos = getCustomTabsResolveInfos(this);
            for (ResolveInfo info : resolveInfos) {
                if (info.activityInfo.applicationInfo.packageName.equals(chromePackageName)) {
                    packageName = chromePackageName;
                    break;
                }
            }
            if (TextUtils.isEmpty(packageName) && resolveInfos.size() > 0) {
                packageName = resolveInfos.get(0).activityInfo.applicationInfo.packageName;
            }
            if (TextUtils.isEmpty(packageName)) {
                DialogUtils.createBuilder(this)
                        .setTitle("로그인")
                        .setMessage("(페이스북/구글) 로그인을 위해\n크롬브라우저 설치가 필요합니다.").setConfirmText("확인")
                        .setOnConfirm(DefaultInvokeValue.emptyAction)
                        .buildAlert();
            } else {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                CustomTabsIntent customTabsIntent = builder.setShowTitle(false).build();
                builder.setToolbarColor(Color.rgb(63, 81, 176));
                customTabsIntent.intent.setPackage(packageName);
                customTabsIntent.launchUrl(this, Uri.parse(url));
            }
        } catch (Throwable t) {
            openExternalApp(url);
        }
    }

    public void openFacebookLogin(WebViewBinding webViewInfo) {
        String url = "https://m.ebs.co.kr/bandiApp/membership/facebookLoginView";
        openChromeTab(url);
    }

    public void openGoogleLogin(WebViewBinding t0) {
        String url = "https://m.ebs.co.kr/bandiApp/membership/googleLoginView";
        openChromeTab(url);
    }

    // Empty name so openDelegate generates one from the parent name.
    public void addPopupWebViewSimple(boolean allowHistory, String pageName, ViewDelegate viewFactory) {
        String webViewName = "";
        openDelegate(allowHistory, pageName, webViewName, viewFactory);
    }

    @Override
    public void openDelegate(boolean allowHistory, String parentName, String webViewName, ViewDelegate viewFactory) {
        boolean keepPopups = popupStack.size() > 0 && TextUtils.equals(parentName, "NO_PARENT");
        if (keepPopups) {
            closePages(true);
        }
        FrameLayout groupPopups = (FrameLayout) findViewById(R.id.popup_group);
        if (groupPopups == null) return;
        WebViewBaseBinding t0 = (WebViewBaseBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.include_popup_webviewex, groupPopups, true);
        parentName = resolveParentName(parentName);
        webViewName = makeWebViewId(parentName, webViewName);
        WebViewExBinding webViewInfo = new WebViewExBinding(webViewName, parentName, t0.webView, viewFactory, this, allowHistory);
        addWebViewInfoList(webViewInfo);

        View rootView = t0.getRoot();
        addWebViewInfo(webViewInfo, rootView);

        parentWebViewRef = new WeakReference<>(webViewInfo);
        if (!keepPopups && popupStack.size() == 1) {
            lockDrawer();
        }
        onViewChanged(allowHistory);
    }

    @Override
    public Pair scaleSize(int webWidth, int webHeight) {
        if (DeviceUtils.isTablet()) {
            // 태블릿에 따른 리 사이즈 설정...
            if (webWidth > 0) {
                float popupWidth = AppSettings.baseWebPopupWidth.get();
                if (!(popupWidth < 0)) {
                    webWidth = (int) (webWidth * 320 / popupWidth + 0.99f);
                }
            }
            if (webHeight > 0) {
                float popupHeight = AppSettings.baseWebPopupHeight.get();
                if (!(popupHeight < 0)) {
                    webHeight = (int) (webHeight * 320 / popupHeight + 0.99f);
                }
            }
        }
        return Pair.create(webWidth, webHeight);
    }

    // When the layout has no secondary group the existing secondary binding is returned untouched;
    // otherwise the slot is rebuilt and loaded.
    public WebViewBinding openSidePage(String openUrl) {
        FrameLayout secondaryGroup = prepareSecondaryLayout();
        if (secondaryGroup == null) return secondaryWebViewInfo;
        WebViewBaseBinding2 t0 = (WebViewBaseBinding2) DataBindingUtil.inflate(getLayoutInflater(), R.layout.include_secondary_webview, secondaryGroup, true);
        WebView webView = t0.webView;
        PageLoader pageLoader = createWebViewController(webView);
        t0.setItem(pageLoader);
        final String parentName = "NO_PARENT";
        final String webViewName = "SECONDARY";
        secondaryWebViewInfo = createWebView(pageLoader, webView, openUrl, parentName, webViewName, true, false, true);
        onViewChanged(true);
        return secondaryWebViewInfo;
    }

    // Delegate variant of openSidePage; the new binding joins webViewInfos but is not registered
    // with HybridInterface.
    public void openSecondaryPopup(ViewDelegate webViewFactory) {
        FrameLayout secondaryGroup = prepareSecondaryLayout();
        if (secondaryGroup == null) return;
        WebViewExBaseBinding t0 = (WebViewExBaseBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.include_secondary_webviewex, secondaryGroup, true);

        final String parentWebViewName = "NO_PARENT";
        final String invokableWebViewName = "SECONDARY";
        secondaryWebViewInfo = new WebViewExBinding(invokableWebViewName, parentWebViewName, t0.webView, webViewFactory, this, true);
        addWebViewInfoList(secondaryWebViewInfo);
        onViewChanged(true);
    }

    // Clears the secondary slot before reuse: destroys the current binding, removes every binding
    // named SECONDARY, makes the group visible and empties it. Returns null, changing nothing,
    // when the layout lacks the group.
    private FrameLayout prepareSecondaryLayout() {
        FrameLayout secondaryGroup = (FrameLayout) findViewById(R.id.secondary_web_group);
        if (secondaryGroup == null) return null;
        if (secondaryWebViewInfo != null) {
            destroyWebViewInfo(secondaryWebViewInfo);
            secondaryWebViewInfo = null;
        }
        while (removeWebViewInfoByName("SECONDARY") != null) {
        }
        secondaryGroup.setVisibility(View.VISIBLE);
        secondaryGroup.removeAllViews();
        return secondaryGroup;
    }

    // Replaces the primary page. Every PRIMARY binding is removed by the loop, and isMain false
    // makes the new page the parent that back presses reach when no popup is open.
    public void loadHome(final String openUrl) {
        FrameLayout primaryGroup = (FrameLayout) findViewById(R.id.primary_web_group);
        if (primaryGroup == null) return;
        if (primaryWebViewInfo != null) {
            destroyWebViewInfo(primaryWebViewInfo);
        }
        while (removeWebViewInfoByName("PRIMARY") != null) {
        }
        primaryGroup.setVisibility(View.VISIBLE);
        primaryGroup.removeAllViews();
        WebViewItemBaseBinding t0 = (WebViewItemBaseBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.include_primary_webview, primaryGroup, true);
        WebView webView = t0.webView;
        PageLoader pageLoader = createWebViewController(webView);
        t0.setItem(pageLoader);
        final String parentName = "NO_PARENT";
        final String webViewName = "PRIMARY";
        primaryWebViewInfo = createWebView(pageLoader, webView, openUrl, parentName, webViewName, true, false, false);
        onViewChanged(true);
    }

    // Converts dp to pixels and rounds up; non-positive sizes such as -1 pass through. Example:
    // density 2.625 and 100 dp give 262.5 + 0.999999, cast to 263.
    protected int dpToPx(int webSize) {
        return webSize > 0 ? (int) (getResources().getDisplayMetrics().density * webSize + 0.999999f) : webSize;
    }

    // Opens a sized popup whose placement follows align. Constraint value 0 is the parent id, so
    // anchoring two opposite sides centres on that axis: "left" pins top, bottom and start, which
    // centres it vertically at the start edge, and an unknown value anchors all four sides, which
    // centres it.
    public void openAlignedPopup(String parentName, String openUrl, int webWidth, int webHeight, String align) {
        WebViewBinding4 t0 = (WebViewBinding4) DataBindingUtil.inflate(getLayoutInflater(), R.layout.include_login_webview, (ViewGroup) findViewById(R.id.popup_group), true);
        View rootView = t0.getRoot();
        WebView webView = t0.webView;
        PageLoader pageLoader = createWebViewController(webView);
        t0.setWebViewModel(pageLoader);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) webView.getLayoutParams();
        Pair scaledValue = scaleSize(webWidth, webHeight);
        params.width = (Integer) scaledValue.first;
        params.height = (Integer) scaledValue.second;
        // Case is ignored, so "Right" and "R" both match the right-edge case.
        align = align.toLowerCase();
        switch (align) {
            case "left":
            case "l":
            case "start":
            case "s":
                params.topToTop = 0;
                params.bottomToBottom = 0;
                params.startToStart = 0;
                break;
            case "right":
            case "r":
            case "end":
            case "e":
                params.topToTop = 0;
                params.bottomToBottom = 0;
                params.endToEnd = 0;
                break;
            case "top":
            case "t":
                params.topToTop = 0;
                params.startToStart = 0;
                params.endToEnd = 0;
                break;
            case "bottom":
            case "b":
                params.bottomToBottom = 0;
                params.startToStart = 0;
                params.endToEnd = 0;
                break;
            default:
                params.topToTop = 0;
                params.bottomToBottom = 0;
                params.startToStart = 0;
                params.endToEnd = 0;
                break;
        }

        webView.setLayoutParams(params);

        webView.setInitialScale(getInitialScale());

        // allowHistory false, no POST and an empty name, so the id is generated from the resolved
        // parent name.
        addWebView(false, parentName, "", openUrl, pageLoader, rootView, webView, false);
        setupPreDrawListener(webView);
    }

    // Fire-and-forget page in a group outside the popup stack, removed after 30 seconds by
    // clearWebView through weak references so the delayed task does not keep it alive. Stale
    // entries are pruned first, then the view is stored under the next counter key and the prune
    // is rescheduled.
    public void openTemporaryWebView(ViewGroup groupPopups, String openUrl) {
        WebView webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.setWebViewClient(WebViewBinding.historyClearingClient);
        webView.setWebChromeClient(WebViewBinding.blockingChromeClient);
        groupPopups.addView(webView);
        webView.loadUrl(openUrl);

        WeakReference<WebView> viewRef = new WeakReference<>(webView);
        WeakReference<ViewGroup> groupRef = new WeakReference<>(groupPopups);

        TaskScheduler.postDelayed(() -> clearWebView(viewRef, groupRef), 30000L);

        // Without initState having run, or after clearSubscriptions, the view still loads and
        // self-cleans but is not tracked.
        if (webViewCounter == null) return;
        if (webViewRefs == null) return;
        refreshPopups();
        int key = webViewCounter.getAndIncrement();
        webViewRefs.put(key, Pair.create(groupRef, viewRef));
        TaskScheduler.cancelMain(cleanupRunnable);
        TaskScheduler.postDelayed(cleanupRunnable, 30000L);
    }

    @Override
    public void openWebViewUrl(String refreshUrl, String webViewName, final String openUrl) {
        ViewGroup groupPopups = (ViewGroup) findViewById(R.id.popup_group);
        WebViewBinding2 t0 = (WebViewBinding2) DataBindingUtil.inflate(getLayoutInflater(), R.layout.include_popup_webview, groupPopups, true);
        WebView webView = t0.webView;
        PageLoader pageLoader = createWebViewController(webView);
        t0.setWebViewModel(pageLoader);
        ViewGroup.LayoutParams param = webView.getLayoutParams();
        Pair scaledValue = scaleSize(param.width, param.height);
        param.width = (Integer) scaledValue.first;
        param.height = (Integer) scaledValue.second;
        webView.setLayoutParams(param);

        webView.setInitialScale(getInitialScale());

        final View rootView = t0.getRoot();
        addWebView(false, refreshUrl, webViewName, openUrl, pageLoader, rootView, webView, false);
        setupPreDrawListener(webView);
    }

    // The canHandle hooks let subclasses claim a close request before the default handling in
    // closeWebView; returning true means the subclass dealt with it.
    protected boolean canHandleHidden(WebViewBinding t0) {
        return false;
    }

    protected boolean canHandlePrimary(WebViewBinding t0) {
        return false;
    }

    protected boolean canHandleSecondary(WebViewBinding t0) {
        return false;
    }

    protected boolean canHandleOther(WebViewBinding t0) {
        return false;
    }

    // Returning true skips goBack while the back press still counts as handled, leaving navigation
    // to the subclass.
    protected boolean canGoBackNative(WebViewBinding t0) {
        return false;
    }

    // While the page has history the press is consumed; otherwise the page is closed, with
    // background passed to closeWebView as removeParent.
    private Boolean handleBack(final WebViewBinding t0, boolean background, WebView webView) {
        if (webView.canGoBack()) {
            if (!canGoBackNative(t0)) {
                webView.goBack();
            }
            return Boolean.TRUE;
        }
        return closeWebView(t0, background, false);
    }

    protected boolean canHandleBackground(WebViewBinding t0) {
        return false;
    }

    // Stores the decrypted password and the auto-login flag on the view model; an empty password
    // or null flag keeps the current value.
    private void checkUserAccount(CheckUserAccountFunction.Request request) {
        setUserAccount(request.user_password, request.auto_login);
    }

    // Reloads every registered, enabled page, used after login state changes so pages reflect the
    // new session.
    public void refreshWebViewInfos() {
        HybridInterface.runWithWebViewInfo(info -> reloadWebView((WebViewBinding) info));
    }

    // Without a view model only a logged-out signal is sent. Otherwise the stored credentials are
    // logged in or cleared and the observer told; the push-consent prompt appears only for
    // activities annotated with a true value.
    protected void onLoginState(boolean state) {
        UserInfoViewModel userInfoViewModel = this.baseUserInfoViewModel;
        if (userInfoViewModel == null) {
            baseLoginObserver.onNext(false);
            return;
        }
        if (state) {
            // 로그인하기
            userInfoViewModel.login(new UserInfoData((String) userInfoViewModel.userId.get(),
                    (String) userInfoViewModel.userPassword.get(),
                    userInfoViewModel.userName,
                    userInfoViewModel.isVerified,
                    userInfoViewModel.deviceId,
                    userInfoViewModel.accountType));
            baseLoginObserver.onNext(true);
        } else {
            // 로그아웃하기
            userInfoViewModel.autoLogin();
            // 로그인 상태를 변경한다.
            baseLoginObserver.onNext(false);
        }
        ShowAlertMarketingAgreeHiddenLogin annotation = (ShowAlertMarketingAgreeHiddenLogin) AnnotationHelper.findAnnotation(this, ShowAlertMarketingAgreeHiddenLogin.class);
        if (annotation != null && annotation.value()) {
            showPushAgreeDialog();
        }
    }

    public void showLoginError() {
        DialogUtils.createBuilder(this)
                .setTitle("확인")
                .setMessage("루팅한 폰에서는 로그인할 수 없습니다. 기기 복원 후 로그인 바랍니다.").setConfirmText("확인")
                .setOnConfirm(DefaultInvokeValue.emptyAction)
                .buildAlert();
    }

    // Pair is (sending page, request); a completeYn flag read as yes means logged in, and the
    // close and refresh are posted to the main thread.
    private void handleHiddenLoginComplete(Pair pair) {
        WebViewBinding webViewInfo = (WebViewBinding) pair.first;
        final HiddenLoginCompleteFunction.Request request = (HiddenLoginCompleteFunction.Request) pair.second;
        boolean loggedIn = FlagParser.isYes(request.completeYn);
        onLoginState(loggedIn);
        TaskScheduler.postMain(() -> onHiddenLoginComplete(webViewInfo));
    }

    // Only a HIDDEN sender is closed; every enabled page is reloaded either way.
    private void onHiddenLoginComplete(WebViewBinding info) {
        final String webViewName = "HIDDEN";
        if (TextUtils.equals(info.getPrimaryName(), webViewName)) {
            closeWebView(info, false, false);
        }
        refreshWebViewInfos();
    }

    // Does nothing when already logged out; otherwise clears the account and closes the sending
    // page on the main thread.
    private void handleLogout(WebViewBinding t0) {
        if (baseUserInfoViewModel.isLoggedInObservable.get()) {
            // 로그아웃하기
            logoutUser();
            TaskScheduler.postMain(() -> closeAndRefresh(t0));
        }
    }

    private void closeAndRefresh(WebViewBinding t0) {
        closeWebView(t0, false, false);
        refreshWebViewInfos();
    }

    private static boolean isLoggedInState(LoginStatus loginStatus) {
        return loginStatus != LoginStatus.none;
    }

    // Only the notLastLoginDevice state shows the alert, after which the state is reset to none so
    // it will not be shown again for this login.
    private void showLogoutNotice(LoginStatus status) {
        if (status == LoginStatus.notLastLoginDevice) {
            DialogUtils.createBuilder(this)
                    .setTitle("알림")
                    .setMessage("기존에 로그인 되어 있던 다른 기기는 자동으로 로그아웃 되었습니다.\n로그아웃 된 기기에서는 더 이상 알림 서비스를 받을 수 없습니다.").setConfirmText("확인")
                    .setOnConfirm(DefaultInvokeValue.emptyAction)
                    .buildAlert();
            baseUserInfoViewModel.setLoginState(LoginStatus.none);
        }
    }

    protected void setUserAccount(String user_password, Boolean auto_login) {
        if (baseUserInfoViewModel != null) {
            if (!TextUtils.isEmpty(user_password)) {
                baseUserInfoViewModel.email = AppSettings.passwordCipher.decrypt(user_password);
            }
            if (auto_login != null) {
                baseUserInfoViewModel.isAutoLogin = auto_login;
            }
        }
    }

    // Applies account data from a page. Empty password or auto_login fall back to the stored
    // values; auto_login is read with Boolean.parseBoolean, so "true" gives true and "Y" gives
    // false. The state is reset to none before login so the watcher sees the new state, and an
    // empty id or "anonymousUser" logs out instead.
    protected void setUserInfo(final String user_id, String bandi_user_id, final String user_password, final String auto_login, String snsDsCd, String snsSiteCd, String fourteen_and_above) {
        if (baseUserInfoViewModel == null) {
            ToastUtils.showAppToast("userInfoViewModel == null");
            baseLoginObserver.onNext(false);
            return;
        }
        final String userPassword;
        boolean autoLogin;
        if (TextUtils.isEmpty(user_password)) {
            userPassword = baseUserInfoViewModel.email;
        } else {
            userPassword = AppSettings.passwordCipher.decrypt(user_password);
        }
        if (TextUtils.isEmpty(auto_login)) {
            autoLogin = baseUserInfoViewModel.isAutoLogin;
        } else {
            autoLogin = Boolean.parseBoolean(auto_login);
        }
        // 초기화!
        baseUserInfoViewModel.setLoginState(LoginStatus.none);

        if (!TextUtils.isEmpty(user_id) && !TextUtils.equals("anonymousUser", user_id)) {
            // Watches for the first state other than none after login and shows the other-device
            // notice if that state calls for it.
            addDisposable(baseUserInfoViewModel.getLoginStateObservable()
                    .filter(it -> isLoggedInState((LoginStatus) it)).firstElement()
                    .subscribe(it -> showLogoutNotice((LoginStatus) it)));

            baseUserInfoViewModel.login(new UserInfoData(user_id, bandi_user_id, userPassword, autoLogin, snsDsCd, snsSiteCd));
            // 로그인 상태를 변경한다.
            baseLoginObserver.onNext(true);
            // The returned AgreeInfo is not read; the push settings call only triggers the age and
            // consent handling.
            addDisposable(baseCoreService.loadPushSettings()
                    .subscribe(it -> handleMarketingPushResult(fourteen_and_above, (AgreeInfo) it), DefaultInvokeValue.defaultScheduler()));
        } else {
            baseUserInfoViewModel.autoLogin();
            // 로그인 상태를 변경한다.
            baseLoginObserver.onNext(false);
        }
    }

    // With an empty age flag nothing happens. Otherwise "Y" marks the user as not under fourteen;
    // on the first recorded login the consent dialogs start, with the marketing step only for "Y".
    // Later logins attach a change callback instead, which needs this activity to be a
    // HybridWebActivity for the cast.
    private void handleMarketingPushResult(String fourteen_and_above, AgreeInfo it) {
        if (!TextUtils.isEmpty(fourteen_and_above)) {
            AppSettings.underFourteenYearsOld.set(!fourteen_and_above.equals("Y"));

            AppSettings.BooleanSetting settingLoginHistory = AppSettings.isExistsLoginHistory;
            if (!settingLoginHistory.get()) {
                showNightPushAgree(fourteen_and_above.equals("Y"));
                settingLoginHistory.set(true);
            } else {
                // 위에서 바뀐 사용자 정보를 확인한다.
                baseUserInfoViewModel.isNotifyObservable.addOnPropertyChangedCallback(new HybridWebActivity.UserInfoChangeCallback((HybridWebActivity) this));
            }
        }
    }

    private void sendAppLogin(HybridInterface webManager) {
        webManager.execute("App_setAppLogin", (String) baseUserInfoViewModel.userId.get(),
                AppSettings.passwordCipher.encrypt(baseUserInfoViewModel.userName), baseUserInfoViewModel.accountType);
    }

    // One-step consent prompt used after login; confirming sends the current service and night
    // settings with marketing turned on, and cancelling does nothing.
    private void showPushAgreeDialog() {
        DialogUtils.createBuilder(this).setScheduler(baseInvokeUriObservable)
                .setTitle("서비스 알림 수신 동의")
                .setMessage("EBS에서 제공되는 온에어, 이벤트, 공지 관련 서비스 알림을 받으시겠습니까?")
                .setConfirmText("동의").setOnConfirm(() -> syncPushSettings())
                .setNegativeText("취소").setNegativeAction(DefaultInvokeValue.emptyAction)
                .setCancelable(false)
                .buildAlert();
    }

    // Reads the stored token and current service and night choices and sends them with marketing
    // set to true; the toast and local flag follow only a success result.
    private void syncPushSettings() {
        String deviceId = (String) AppSettings.pushToken.getValue();
        boolean isRcvServicePush = AppSettings.useBroadcast.get();
        boolean isRcvNightPush = AppSettings.useNightNotify.get();
        baseCoreService.setPushSettings(deviceId, isRcvServicePush, isRcvNightPush, true, false)
                .subscribe(it -> showMarketingToast((PushSetResult) it), DefaultInvokeValue.defaultScheduler());
    }

    private static void showMarketingToast(PushSetResult result) {
        if (result.success) {
            ToastUtils.showAppToast("EBS 반디 마케팅 수신에 동의 하였습니다.\n일시 : " + new SimpleDateFormat("yyyy년 MM월 dd일", Locale.KOREA).format(new Date()));
            AppSettings.useMarketing.set(true);
        }
    }

    // Sends the three answers collected by the dialog chain; showRetry only travels on to the
    // retry dialog if the request fails.
    private void savePushSettings(Boolean showRetry) {
        String deviceId = (String) AppSettings.pushToken.getValue();
        Logger2.tag("PushReceiveAgreeFlow").debug("Push Set isRcvServicePush : %s", servicePushAgreed);
        Logger2.tag("PushReceiveAgreeFlow").debug("Push Set isRcvMarketingPush : %s", marketingPushAgreed);
        Logger2.tag("PushReceiveAgreeFlow").debug("Push Set isRcvNightPush : %s", nightPushAgreed);
        baseCoreService.setPushSettings(deviceId, servicePushAgreed, nightPushAgreed, marketingPushAgreed, false)
                .subscribe(it -> onPushSetResult(showRetry, (PushSetResult) it), DefaultInvokeValue.defaultScheduler());
    }

    // Local settings are written only after the server accepts the answers; a failure offers a
    // retry instead of saving anything.
    private void onPushSetResult(Boolean showRetry, PushSetResult result) {
        if (result.success) {
            Logger2.tag("PushReceiveAgreeFlow").debug("setPushSet result success");
            AppSettings.useBroadcast.set(servicePushAgreed);
            AppSettings.useMarketing.set(marketingPushAgreed);
            AppSettings.useNightNotify.set(nightPushAgreed);
            PushAgreeDialogs.showResult(this, false, false, it -> showMarketingAgreeResult((Boolean) it));
        } else {
            askPushRetry(showRetry);
        }
    }

    private void showMarketingAgreeResult(Boolean agreed) {
        if (agreed && baseUserInfoViewModel.isNotifyObservable.get()) {
            DialogUtils.showRatingPrompt(this, false, (String) baseUserInfoViewModel.messageObservable.get());
        }
    }

    private void askPushRetry(boolean showRetry) {
        PushAgreeDialogs.showRetry(this, it -> onPushRetryResult(showRetry, (Boolean) it));
    }

    // Retrying restarts the chain at the service step; showRetry decides whether the marketing
    // step is asked again.
    private void onPushRetryResult(boolean showRetry, Boolean retry) {
        if (retry) {
            showNightPushAgree(showRetry);
        }
    }

    // Despite its name this opens the service consent step, the first of the chain. Order:
    // service, then marketing only when showMarketing is true, then night only when marketing was
    // agreed. Example: showMarketing true and marketing declined saves straight away with night
    // left at its previous value.
    private void showNightPushAgree(Boolean showMarketing) {
        PushAgreeDialogs.showServiceAgree(this, it -> onServicePushAgree(showMarketing, (Boolean) it));
    }

    private void onServicePushAgree(Boolean showMarketing, Boolean agreed) {
        Logger2.tag("PushReceiveAgreeFlow").debug("ServicePushReceiveAgree :: %s", agreed);
        this.servicePushAgreed = agreed;
        if (showMarketing) {
            askMarketingPush();
        } else {
            savePushSettings(Boolean.FALSE);
        }
    }

    private void askMarketingPush() {
        PushAgreeDialogs.showMarketingAgree(this, it -> onMarketingPushAgree((Boolean) it));
    }

    private void onMarketingPushAgree(Boolean agreed) {
        Logger2.tag("PushReceiveAgreeFlow").debug("MarketingPushReceiveAgree :: %s", agreed);
        this.marketingPushAgreed = agreed;
        if (agreed) {
            askNightPush();
        } else {
            savePushSettings(Boolean.TRUE);
        }
    }

    private void askNightPush() {
        PushAgreeDialogs.showNightAgree(this, it -> onNightPushAgree((Boolean) it));
    }

    private void onNightPushAgree(Boolean agreed) {
        Logger2.tag("PushReceiveAgreeFlow").debug("NightPushReceiveAgree :: %s", agreed);
        nightPushAgreed = agreed;
        savePushSettings(Boolean.TRUE);
    }

    // Pair is (sending page, request). A single program with a broadcast date triggers a server
    // fetch of its replay list; otherwise each program becomes an AOD item. When a target lectId
    // is set the list is reversed and playback starts at the first item with that id, or at 0 when
    // none matches. An empty list does nothing.
    private void onPlayList(Pair pair) {
        final PlayListFunction.Request speaker = (PlayListFunction.Request) pair.second;
        final ArrayList programList = speaker.programList;
        int count = programList.size();
        if (count == 0) return;
        if (count == 1 && !TextUtils.isEmpty(((PlayListFunction.ProgramStepLectId) programList.get(0)).brdcDt)) {
            PlayListFunction.ProgramStepLectId item = (PlayListFunction.ProgramStepLectId) programList.get(0);
            String programId = item.programId;
            String stepId = item.stepId;
            String lectId = item.lectId;
            String brdcDt = item.brdcDt;
            String clsfnSystId = item.clsfnSystId;
            int pageVodFig = item.pageVodFig;
            addDisposable(baseCoreService.getReplayList("aod-stream", programId, stepId, brdcDt, lectId, clsfnSystId, pageVodFig)
                    .subscribe(it -> showMiniPlayerList(lectId, pair, programId, (List) it), error -> showFetchError((Throwable) error)));
            return;
        }
        String targetLectId = speaker.lectId;
        boolean isTargetLectId = !TextUtils.isEmpty(targetLectId);
        BoardPageStream stream = BoardPageStream.of(programList).map(item -> buildAodStreamInfo((PlayListFunction.ProgramStepLectId) item));
        // Example: programs P1, P2, P3 with target lectId of P1 give the order P3, P2, P1 and
        // start index 2.
        List mediaItemList = (isTargetLectId ? stream.reversed() : stream).toList();
        int idx = 0;
        boolean isTarget = false;
        if (isTargetLectId) {
            for (MediaItem mediaItem : (List<MediaItem>) mediaItemList) {
                if (TextUtils.equals(targetLectId, mediaItem.getLectId())) {
                    isTarget = true;
                    break;
                }
                idx++;
            }
        }
        if (!isTarget) idx = 0;
        baseMiniPlayerViewModel.setPlaylist(mediaItemList, idx, false);
        onWebViewOpened((WebViewBinding) pair.first, ((MediaItem) mediaItemList.get(idx)).getTitle(), ((MediaItem) mediaItemList.get(idx)).getSubTitle());
    }

    private void onPausedList(String value) {
        baseMiniPlayerViewModel.pausePlayer();
    }

    private static Long getPodId(DownloadManager2 downloadManager, PodPlayListFunction.PodItemInfo podItemInfo) {
        return downloadManager.findIdByUrl(podItemInfo.url);
    }

    private static Long addPodToDownloadId(DownloadManager2 downloadManager, final PodPlayListFunction.PodItemInfo item) {
        return downloadManager.findIdByUrl(item.url);
    }

    private static void addPodToDownload(DownloadManager2 downloadManager, final PodPlayListFunction.PodInfo podInfo, final PodPlayListFunction.PodItemInfo item) {
        downloadManager.enqueue(podInfo.mngSno, podInfo.title, item.itemTitle, podInfo.imgUrl, item.url, item.pubDate, AppSettings.usePodcastWifi.get());
    }

    private static void confirmCallback(ConfirmFunction.Request request, Boolean aBoolean, HybridInterface webManager) {
        webManager.execute(request.callback, aBoolean.toString());
    }

    private static void confirmRequest(Pair pair, ConfirmFunction.Request request, Boolean aBoolean, String[] strings) {
        WebViewBinding webViewInfo = (WebViewBinding) pair.first;
        webViewInfo.hybridFunctions().ifPresent(it -> confirmCallback(request, aBoolean, (HybridInterface) it));
    }

    private static void cancelConfirm(WebViewConsumer consumer) {
        consumer.accept(Boolean.FALSE);
    }

    private static void okConfirm(WebViewConsumer consumer) {
        consumer.accept(Boolean.TRUE);
    }

    private void confirmAlert(Pair pair, ConfirmFunction.Request request, Boolean aBoolean) {
        baseCoreService.getSearchKeywords().subscribe(it -> confirmRequest(pair, request, aBoolean, (String[]) it));
    }

    private static MediaItem buildAodStreamInfo(PlayListFunction.ProgramStepLectId item) {
        return MediaItem.builder()
                .type("aod-stream")
                .programId(item.programId)
                .stepId(item.stepId)
                .lectId(item.lectId)
                .title(item.title)
                .subTitle(item.subTitle)
                .imageUrl(item.imageUrl)
                .build();
    }

    private static MediaItem buildPodcastStreamInfo(PodPlayListFunction.PodInfo podInfo, PodPlayListFunction.PodItemInfo item) {
        String url = item.url;
        return MediaItem.builder()
                .type("podcast-stream")
                .url(url)
                .programId(podInfo.mngSno)
                .stepId(podInfo.mngSno)
                .lectId(url)
                .title(podInfo.title)
                .subTitle(item.itemTitle)
                .build();
    }

    // Looks up each item's existing download id by URL; withFlag pairs each id with the positive
    // test, and only ids above zero are started.
    private static void submitDownloads(final ArrayList downList, DownloadManager2 downloadManager) {
        BoardPageStream.of(downList).map(item -> getPodId(downloadManager, (PodPlayListFunction.PodItemInfo) item))
                .withFlag(value -> isPositiveId((Long) value))
                .forEach(result -> applyDownloadResult(downloadManager, (DownloadResult) result));
    }

    // First restarts items that already have a positive download id, then enqueues every item with
    // the channel details and the stored Wi-Fi-only setting.
    private static void submitPodDownloads(final ArrayList downList, DownloadManager2 downloadManager, final PodPlayListFunction.PodInfo podInfo) {
        BoardPageStream.of(downList).map(item -> addPodToDownloadId(downloadManager, (PodPlayListFunction.PodItemInfo) item))
                .withFlag(value -> isPositive((Long) value))
                .forEach(result -> applyDownloadResultAsync(downloadManager, (DownloadResult) result));
        BoardPageStream.of(downList).forEach(value -> addPodToDownload(downloadManager, podInfo, (PodPlayListFunction.PodItemInfo) value));
    }

    private static void applyDownloadResult(DownloadManager2 downloadManager, DownloadResult result) {
        if ((Boolean) result.flag()) {
            downloadManager.start(result.value());
        }
    }

    private static void applyDownloadResultAsync(DownloadManager2 downloadManager, DownloadResult result) {
        if ((Boolean) result.flag()) {
            downloadManager.start(result.value());
        }
    }

    // The isDownloadEnabled hook can block downloads per subclass. The shared callback is attached
    // before queuing so completion and error toasts show, and the queuing runs on a background
    // thread.
    private void handlePodDownload(PodDownListFunction.Request request) {
        if (!isDownloadEnabled()) {
            return;
        }
        final PodPlayListFunction.PodInfo podInfo = request.podInfo;
        ArrayList downList = request.downList;
        DownloadManager2 downloadManager = DownloadManager2.getInstance(getApplicationContext());
        downloadManager.setCallback(downloadListener);
        TaskScheduler.executeBackground(() -> submitPodDownloads(downList, downloadManager, podInfo));
    }

    private void handlePodDownStop(PodDownStopListFunction.Request request) {
        final PodPlayListFunction.PodInfo podInfo = request.podInfo;
        ArrayList downList = request.downList;
        DownloadManager2 downloadManager = DownloadManager2.getInstance(getApplicationContext());
        downloadManager.setCallback(downloadListener);
        TaskScheduler.executeBackground(() -> submitDownloads(downList, downloadManager));
    }

    @Override
    public void showLoginPage(String parentName, String refreshUrl) {
        LoginChecker.checkRooted(result -> handleLoginResult(parentName, refreshUrl, (Boolean) result));
    }

    private void hideWebViewGroup(final WebViewBinding t0) {
        hideWebView(t0, false);
    }

    // Pair is (sending page, request). The popup's parent is the sender's name, or empty when
    // there is none, so the current parent is used. Unparseable sizes become -1, which dpToPx
    // keeps and which as a layout size means match parent.
    private void openSmallView(Pair pair) {
        WebViewBinding webViewInfo = (WebViewBinding) pair.first;
        String refreshUrl = webViewInfo != null ? webViewInfo.getPrimaryName() : "";
        final OpenSmallViewFunction.Request speaker = (OpenSmallViewFunction.Request) pair.second;
        String pageName = speaker.openUrl;
        OpenSmallViewFunction.Parameter openUrl = speaker.parameter;
        openAlignedPopup(refreshUrl, pageName, dpToPx(IntParser.parseInt(openUrl.twinwidth, -1)), dpToPx(IntParser.parseInt(openUrl.twinheight, -1)), openUrl.align);
    }

    private void subscribeLogoutComplete(LogoutCompleteFunction speaker) {
        addDisposable(speaker.observable().subscribe(this::handleLogout));
    }

    // Needs the page's own HybridInterface, so the lambda captures it and the login data is sent
    // back to the page that reported completion.
    private void subscribeHiddenComplete(HybridInterface webManager, HiddenCompleteFunction speaker) {
        addDisposable(speaker.observable().subscribe(it -> onHiddenComplete(webManager, (WebViewBinding) it)));
    }

    private void onHiddenComplete(HybridInterface webManager, WebViewBinding webViewInfo) {
        TaskScheduler.postMain(() -> sendAppLogin(webManager));
    }

    private void subscribeHiddenLogin(HiddenLoginCompleteFunction speaker) {
        addDisposable(speaker.observable().subscribe(this::handleHiddenLoginComplete));
    }

    // With no sending page the parent becomes "NO_PARENT", which closes every popup before the new
    // one opens.
    private void openNavi(Pair pair) {
        WebViewBinding webViewInfo = (WebViewBinding) pair.first;
        String webName = webViewInfo != null ? webViewInfo.getPrimaryName() : "NO_PARENT";
        String openUrl = ((OpenNaviViewFunction.Request) pair.second).openUrl;
        openPopupWebView(webName, openUrl, false);
    }

    private void subscribeOpenNavi(OpenNaviViewFunction speaker) {
        addDisposable(speaker.observable().subscribe(this::openNavi));
    }

    // Sender name or empty as parent; true asks createWebView to load by POST.
    private void openWebPost(Pair pair) {
        WebViewBinding webViewInfo = (WebViewBinding) pair.first;
        String refreshUrl = webViewInfo != null ? webViewInfo.getPrimaryName() : "";
        String openUrl = ((OpenWebPostFunction.Request) pair.second).openUrl;
        openPopupWebView(refreshUrl, openUrl, true);
    }

    private void subscribeOpenWebPost(OpenWebPostFunction speaker) {
        addDisposable(speaker.observable().subscribe(this::openWebPost));
    }

    // Empty parent when there is no sender, so the current parent page is used; allowHistory is
    // false here and true in openWebDtl.
    private void openWebView(Pair pair) {
        WebViewBinding webViewInfo = (WebViewBinding) pair.first;
        String webName = webViewInfo != null ? webViewInfo.getPrimaryName() : "";
        String openUrl = ((OpenWebViewFunction.Request) pair.second).openUrl;
        boolean openedLink = false;
        openPage(openedLink, webName, openUrl, false);
    }

    private void subscribeOpenWebView(OpenWebViewFunction speaker) {
        addDisposable(speaker.observable().subscribe(this::openWebView));
    }

    // As in openNavi, a missing sender means "NO_PARENT", so opening the login page clears the
    // popup stack.
    private void openWebLogin(Pair pair) {
        WebViewBinding webViewInfo = (WebViewBinding) pair.first;
        String refreshUrl = webViewInfo != null ? webViewInfo.getPrimaryName() : "NO_PARENT";
        String openUrl = ((OpenWebLoginViewFunction.Request) pair.second).openUrl;
        showLoginPage(refreshUrl, openUrl);
    }

    private void subscribeOpenWebLogin(OpenWebLoginViewFunction speaker) {
        addDisposable(speaker.observable().subscribe(this::openWebLogin));
    }

    private void openWebDtl(Pair pair) {
        WebViewBinding webViewInfo = (WebViewBinding) pair.first;
        String refreshUrl = webViewInfo != null ? webViewInfo.getPrimaryName() : "";
        String openUrl = ((OpenWebDtlViewFunction.Request) pair.second).openUrl;
        boolean openedLink = true;
        openPage(openedLink, refreshUrl, openUrl, false);
    }

    private void subscribeOpenWebDtl(OpenWebDtlViewFunction speaker) {
        addDisposable(speaker.observable().subscribe(this::openWebDtl));
    }

    private void subscribeOpenMainView(OpenMainViewFunction speaker) {
        addDisposable(speaker.observable().subscribe(this::loadOpenMain));
    }

    // Optionally closes the sending page first, then loads the URL in the page registered under
    // the sender's parent name; a missing parent page or WebView leaves the URL unloaded.
    private void loadOpenMain(Pair pair) {
        WebViewBinding webViewInfo = (WebViewBinding) pair.first;
        final OpenMainViewFunction.Request speaker = (OpenMainViewFunction.Request) pair.second;
        OpenMainViewFunction.Parameter parameter = speaker.parameter;
        if (parameter != null && FlagParser.isYes(parameter.closeYn)) {
            closeWebView(webViewInfo, false, false);
        }
        WebViewBinding targetWebViewInfo = findWebViewInfo(webViewInfo.getSecondaryName());
        if (targetWebViewInfo != null) {
            WebView targetWebView = targetWebViewInfo.getWebView();
            if (targetWebView != null) {
                targetWebView.loadUrl(speaker.openUrl);
            }
        }
    }

    private void handleGoogleLogin(WebViewBinding webViewInfo) {
        openGoogleLogin(webViewInfo);
    }

    private void subscribeGoogleLogin(GoogleAppLoginFunction speaker) {
        addDisposable(speaker.observable().subscribe(this::handleGoogleLogin));
    }

    private void handleFacebookLogin(WebViewBinding webViewInfo) {
        openFacebookLogin(webViewInfo);
    }

    private void subscribeFacebookLogin(FacebookAppLoginFunction speaker) {
        addDisposable(speaker.observable().subscribe(this::handleFacebookLogin));
    }

    private void subscribeOpenSmallView(OpenSmallViewFunction speaker) {
        addDisposable(speaker.observable().subscribe(this::openSmallView));
    }

    private void subscribeMyProgram(MyProgramModifyFunction speaker) {
        addDisposable(speaker.observable().subscribe(this::refreshUserInfo));
    }

    private void refreshUserInfo(String it) {
        baseUserInfoViewModel.loadDeviceList();
    }

    private void subscribeLikeModify(LikeModifyFunction speaker) {
        addDisposable(speaker.observable().subscribe(this::refreshMiniPlayer));
    }

    private void refreshMiniPlayer(String it) {
        baseMiniPlayerViewModel.requestAodInfo();
    }

    private void subscribeWebReady(WebReadyFunction speaker) {
        addDisposable(speaker.observable().subscribe(this::bindHybridInterface));
    }

    private void bindHybridInterface(WebViewBinding info) {
        info.hybridFunctions().ifPresent(it -> setupWebReady((HybridInterface) it));
    }

    private void subscribeClose(CloseFunction speaker) {
        addDisposable(speaker.observable().subscribe(this::closeWebViewGroup));
    }

    private void subscribeBack(BackFunction speaker) {
        addDisposable(speaker.observable().subscribe(this::hideWebViewGroup));
    }

    private void subscribeCloseKeyboard(CloseKeyboardFunction speaker) {
        addDisposable(speaker.observable().subscribe(this::hidePopupKeyboard));
    }

    private void subscribeCheckUserAccount(CheckUserAccountFunction speaker) {
        addDisposable(speaker.observable().subscribe(this::checkUserAccount));
    }

    private void subscribeResizePopup(ResizePopupFunction speaker) {
        addDisposable(speaker.observable().subscribe(BaseWebActivity::setPopupSize));
    }

    // Unparseable width or height is stored as -1, which makes scaleSize leave that dimension
    // unscaled.
    private static void setPopupSize(final ResizePopupFunction.Request t) {
        AppSettings.baseWebPopupWidth.set(IntParser.parseInt(t.width, -1));
        AppSettings.baseWebPopupHeight.set(IntParser.parseInt(t.height, -1));
    }

    private void subscribeConfirm(final ConfirmFunction speaker) {
        addDisposable(speaker.observable().subscribe(this::showConfirmDialog));
    }

    // One callback serves both buttons: cancel and the third dialog action send false, confirm
    // sends true, and the choice reaches the page's request.callback as "true" or "false".
    private void showConfirmDialog(Pair pair) {
        final ConfirmFunction.Request request = (ConfirmFunction.Request) pair.second;
        WebViewConsumer callback = aBoolean -> confirmAlert(pair, request, (Boolean) aBoolean);
        Runnable cancel = () -> BaseWebActivity.cancelConfirm(callback);
        DialogUtils.showSimpleDialog(baseInvokeUriObservable, this, request.periodTime, request.message, cancel, () -> BaseWebActivity.okConfirm(callback), cancel);
    }

    private void subscribeSearchList(SearchListFunction speaker) {
        addDisposable(speaker.observable().subscribe(this::handleSearchList));
    }

    // The saved keywords reach the page's callback as a JSON array string.
    private void handleSearchList(Pair pair) {
        baseCoreService.getSearchKeywords().subscribe(it -> notifyConfirm(pair, (String[]) it));
    }

    private static void notifyConfirm(Pair pair, String[] it) {
        WebViewBinding webViewInfo = (WebViewBinding) pair.first;
        webViewInfo.hybridFunctions().ifPresent(webManager -> executeSearchCallback(pair, it, (HybridInterface) webManager));
    }

    private static void executeSearchCallback(Pair pair, String[] it, HybridInterface webManager) {
        final SearchListFunction.Request request = (SearchListFunction.Request) pair.second;
        webManager.execute(request.callback, new Gson().toJson(it));
    }

    private void subscribeSearchDel(SearchDelFunction speaker) {
        addDisposable(speaker.observable().subscribe(this::searchDel));
    }

    // A yes allDelYn flag deletes every keyword and ignores searchText; otherwise only that
    // keyword is deleted.
    private void searchDel(SearchDelFunction.Request request) {
        (FlagParser.isYes(request.allDelYn) ? baseCoreService.deleteAllSearchKeywords() : baseCoreService.delSearchKeyword(request.searchText)).subscribe();
    }

    private void subscribeSearchAdd(SearchAddFunction speaker) {
        addDisposable(speaker.observable().subscribe(this::searchAdd));
    }

    private void searchAdd(SearchAddFunction.Request request) {
        String keyword = request.searchText;
        baseCoreService.addSearchKeyword(keyword).subscribe();
    }

    private static Boolean isPositiveId(final Long value) {
        return value > 0L;
    }

    private void subscribePlayList(PlayListFunction speaker) {
        speaker.observable().subscribe(this::onPlayList);
    }

    private void subscribePauseList(PauseListFunction speaker) {
        speaker.observable().subscribe(this::onPausedList);
    }

    private void subscribePodPlay(PodPlayListFunction speaker) {
        speaker.observable().subscribe(this::onPodPlay);
    }

    private void subscribePodDown(PodDownListFunction speaker) {
        addDisposable(speaker.observable().subscribe(this::handlePodDownload));
    }

    private void subscribePodDownStop(PodDownStopListFunction speaker) {
        addDisposable(speaker.observable().subscribe(this::handlePodDownStop));
    }

    // Applies the account data, then closes the sending page on the main thread and reloads every
    // enabled page.
    private void setUserAccountHandler(Pair pair) {
        WebViewBinding webViewInfo = (WebViewBinding) pair.first;
        final SetUserAccountFunction.Request speaker = (SetUserAccountFunction.Request) pair.second;
        setUserInfo(speaker.user_id, speaker.bandi_user_id, speaker.user_password, speaker.auto_login, speaker.snsDsCd, speaker.snsSiteCd, speaker.fourteenAndAbove);
        TaskScheduler.postMain(() -> onHiddenFinish(webViewInfo));
    }

    private void subscribeSetUserAccount(SetUserAccountFunction speaker) {
        addDisposable(speaker.observable().subscribe(this::setUserAccountHandler));
    }

    private void onHiddenFinish(WebViewBinding t0) {
        closeWebView(t0, false, false);
        refreshWebViewInfos();
    }

    // Starts the fetched replay list at the first item whose lectId matches, or at 0 when the id
    // is empty or absent; the program id is passed to onWebViewOpened as the program name.
    private void showMiniPlayerList(String argument, Pair pair, String programId, List value) {
        int idx = 0;
        boolean isTarget = false;
        if (!TextUtils.isEmpty(argument)) {
            for (MediaItem mediaItem : (List<MediaItem>) value) {
                if (TextUtils.equals(mediaItem.getLectId(), argument)) {
                    isTarget = true;
                    break;
                }
                idx++;
            }
        }
        if (!isTarget) idx = 0;
        baseMiniPlayerViewModel.setPlaylist(value, idx, false);
        try {
            WebViewBinding info = (WebViewBinding) pair.first;
            String playArgument = ((MediaItem) value.get(idx)).getSubTitle();
            onWebViewOpened(info, programId, playArgument);
        } catch (Exception e) {
        }
    }

    // Builds a podcast playlist of at most 20 episodes ending at the requested one, newest first.
    // Example: 50 episodes with a match at index 30 give from 31 and to 11, so indexes 11 to 30
    // reversed, and the requested episode starts at 0. Without a match the last 20 are used and
    // playback starts at 0.
    private void onPodPlay(final PodPlayListFunction.Request playListFunction) {
        final PodPlayListFunction.PodInfo podInfo = playListFunction.podInfo;
        final String playList = playListFunction.playList;
        boolean hasPlayList = !TextUtils.isEmpty(playList);
        ArrayList podList = playListFunction.podList;
        int count = podList.size();
        if (count == 0) return;
        int idx = count - 1;
        if (hasPlayList) {
            int index = 0;
            for (PodPlayListFunction.PodItemInfo item : (ArrayList<PodPlayListFunction.PodItemInfo>) podList) {
                if (TextUtils.equals(item.url, playList)) {
                    idx = index;
                    break;
                }
                index++;
            }
        }
        final int limit = 20;
        final int from = Math.min(idx + 1, podList.size());
        final int to = Math.max(0, from - limit);
        List mediaItemList = BoardPageStream.of(podList.subList(to, from))
                .map(item -> buildPodcastStreamInfo(podInfo, (PodPlayListFunction.PodItemInfo) item))
                .reversed().toList();

        int mediaItemIdx = 0;
        if (hasPlayList) {
            for (MediaItem mediaItem : (List<MediaItem>) mediaItemList) {
                if (TextUtils.equals(mediaItem.getUrl(), playList)) {
                    baseMiniPlayerViewModel.setPlaylist(mediaItemList, mediaItemIdx, false);
                    return;
                }
                mediaItemIdx++;
            }
        }
        mediaItemIdx = 0;
        baseMiniPlayerViewModel.setPlaylist(mediaItemList, mediaItemIdx, false);
    }

    // Subclass hook with the page that asked for playback and the titles of the starting item.
    protected void onWebViewOpened(WebViewBinding t0, final String program_name, String episode_name) {
    }

    // Small popup with its own buttons; dupFlag loads by POST. The pending-history flag makes
    // closing this popup reload the page beneath it.
    public void openPopupWebView(String refreshUrl, final String openUrl, final boolean dupFlag) {
        LayoutInflater inflate = getLayoutInflater();
        ViewGroup groupPopups = (ViewGroup) findViewById(R.id.popup_group);
        WebViewBindingBase t0 = (WebViewBindingBase) DataBindingUtil.inflate(inflate, R.layout.include_small_popup_webview, groupPopups, true);
        View v1 = t0.getRoot();

        WebView webView = t0.contentWebView;
        PageLoader pageLoader = createWebViewController(webView);
        t0.setViewModel(pageLoader);
        ViewGroup.LayoutParams param = webView.getLayoutParams();
        Pair scaledValue = scaleSize(param.width, param.height);
        param.width = (Integer) scaledValue.first;
        param.height = (Integer) scaledValue.second;
        webView.setLayoutParams(param);

        webView.setInitialScale(getInitialScale());

        final String nextPageName = "";
        WebViewBinding webViewInfo = addWebView(false, refreshUrl, nextPageName, openUrl, pageLoader, v1, webView, dupFlag);
        webViewInfo.setHistoryPending(true);

        // Button names do not match their actions: backButton closes the popup, shareButton goes
        // back, likeButton goes forward and menuButton reloads.
        t0.backButton.setOnClickListener(v -> onPopupCloseClicked(webViewInfo, v));
        t0.shareButton.setOnClickListener(v -> handleBackWebView(webView, v));
        t0.likeButton.setOnClickListener(v -> goForward(webView, v));
        t0.menuButton.setOnClickListener(v -> reloadWebViewClick(webView, v));
        setupPreDrawListener(webView);
    }

    // 태블릿
    private void setupPreDrawListener(final WebView webView) {
        if (DeviceUtils.isTablet()) {
            // Runs once on the first draw, removing itself before doing anything. If the web view
            // is taller than its parent its height becomes -1, match parent, so it fits; returning
            // true lets the frame draw.
            webView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // 트리 관측자를 제거한다.
                    webView.getViewTreeObserver().removeOnPreDrawListener(this);
                    // 뷰 그룹의 LayoutParam 을 수정한다.
                    ViewParent parent = webView.getParent();
                    if (parent instanceof ViewGroup) {
                        ViewGroup group = (ViewGroup) parent;
                        if (webView.getHeight() > group.getHeight()) {
                            ViewGroup.LayoutParams param = webView.getLayoutParams();
                            param.height = -1;
                            webView.setLayoutParams(param);
                        }
                    }
                    return true;
                }
            });
        }
    }

    private void onPopupCloseClicked(WebViewBinding webViewInfo, View v) {
        showWebViewInfo(webViewInfo, false);
    }

    // 팝업을 닫고 이전 팝업으로 돌아간다.
    private void showWebViewInfo(final WebViewBinding webViewInfo, final boolean isClose) {
        // The pending flag and previous popup are read before the binding is destroyed and
        // removed, as both depend on it still being present.
        final boolean allowReload = webViewInfo.isHistoryPending();

        // 이전의 팝업 정보를 얻어온다.
        Pair prevPopup = findPreviousPair(webViewInfo);
        // 현재의 팝업정보를 제거한다.
        destroyWebViewInfo(webViewInfo);
        String webViewName = webViewInfo.getPrimaryName();
        String prevPageName = webViewInfo.getSecondaryName();
        removeWebViewInfoByName(webViewName);

        // Only the root view of the removed stack entry is detached from popup_group; a name that
        // is not on the stack leaves the views as they are.
        Pair currentPopup = removePopupByName(webViewName);

        if (currentPopup != null) {
            View view = (View) currentPopup.second;
            if (view != null) {
                ViewGroup parent = (ViewGroup) findViewById(R.id.popup_group);
                parent.removeView(view);
            }
        }
        // Closing everything skips onHome and onViewChanged, so closePages does not run them for
        // every intermediate popup.
        if (!isClose) {
            if (popupStack.isEmpty()) {
                onHome();
            }
        }

        // 이전의 팝업을 리로드한다.
        WebViewBinding prevPopupInfo = findWebViewInfo(prevPageName);
        if (prevPopupInfo != null) {
            if (allowReload) {
                prevPopupInfo.webViewFunctions().ifPresent(it -> ((WebView) it).reload());
            }
        }
        // The next parent is the previous stack entry when one was found, otherwise the primary
        // page, which may be null.
        parentWebViewRef = prevPopup != null && prevPopup.first != null ? new WeakReference<>((WebViewBinding) prevPopup.first) : new WeakReference<>(primaryWebViewInfo);

        if (!isClose) {
            WebViewBinding t = parentWebViewRef.get();
            boolean isReadOnly = t == null ? true : t.isReadOnly();
            onViewChanged(isReadOnly);
        }
    }

    // Tears down every temporary view still tracked: each entry is made strong, shown a
    // placeholder page and, when both views still exist, removed from its group. Nulling the
    // counter stops openTemporaryWebView from tracking new views until initState runs again.
    private void clearSubscriptions() {
        webViewCounter = null;
        Map refs = webViewRefs;
        if (refs != null) {
            BoardPageStream.of(refs.entrySet()).map(entry -> toPair((Map.Entry) entry))
                    .peek(pair -> clearPopupWebView((Pair) pair)).filter(pair -> hasBothViews((Pair) pair))
                    .forEach(pair -> removeView((Pair) pair));
            webViewRefs.clear();
            webViewRefs = null;
        }
    }

    // Hides the primary slot and clears every PRIMARY binding; when the layout has no primary
    // group only the destroy step runs.
    public void closePrimaryWebView() {
        destroyWebViewInfo(primaryWebViewInfo);
        FrameLayout primaryGroup = (FrameLayout) findViewById(R.id.primary_web_group);
        if (primaryGroup == null) return;
        primaryGroup.setVisibility(View.GONE);
        primaryGroup.removeAllViews();
        primaryWebViewInfo = null;
        while (removeWebViewInfoByName("PRIMARY") != null) {
        }
    }

    public void closeSecondary() {
        destroyWebViewInfo(this.secondaryWebViewInfo);
        FrameLayout secondaryGroup = (FrameLayout) findViewById(R.id.secondary_web_group);
        if (secondaryGroup == null) return;
        secondaryGroup.setVisibility(View.GONE);
        secondaryGroup.removeAllViews();
        this.secondaryWebViewInfo = null;
        while (removeWebViewInfoByName("SECONDARY") != null) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppDatabase.setAppContext(getApplicationContext());

        lastBackPressTime = System.currentTimeMillis() - 2000;

        initState();

        closeWhenInvokeUri = false;
        CloseWhenInvokeUri annotation = (CloseWhenInvokeUri) AnnotationHelper.findAnnotation(this, CloseWhenInvokeUri.class);
        if (annotation != null && annotation.value()) {
            closeWhenInvokeUri = true;
        }
        finishOnOneBackPressed = true;
        FinishOneBackPressed annotation2 = (FinishOneBackPressed) AnnotationHelper.findAnnotation(this, FinishOneBackPressed.class);
        if (annotation2 != null && !annotation2.value()) {
            finishOnOneBackPressed = false;
        }
    }

    @Override
    protected void onDestroy() {
        clearSubscriptions();
        closeHiddenWebView();
        closePrimaryWebView();
        closeSecondary();
        closePages(true);
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        subscribeInvokeUri();
    }

    @Override
    protected void onStop() {
        cancelSubscription();
        super.onStop();
    }
}
