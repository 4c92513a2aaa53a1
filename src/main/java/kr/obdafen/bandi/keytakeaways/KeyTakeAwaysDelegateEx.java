/*
 * Shows a lecture's study script in a web view and reports script downloads to the server.
 * createView sets up the top navigation bar and binds a download button to the mini player's
 * lecture file. It also registers a local receiver for download-complete broadcasts, and each one
 * triggers sendScriptDownload, which sends a log request through the injected repository.
 * clearState undoes the navigation state and the receiver registration, and onCloseClick destroys
 * the web view before calling it. The injected fields must be set before createView runs, since it
 * reads them directly.
 */
package kr.obdafen.bandi.keytakeaways;

import navigation.ActionHandler;
import navigation.NavigationFactory;
import navigation.TopNavigationViewModel;

import app.binding.adapters.DownloadHelper;
import app.binding.adapters.ObservableString;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.settings.AppSettings;

import logging.Logger2;

import base.EventBus;

import javax.inject.Inject;

import app.ui.binding.KeyTakeawaysBaseBinding;

import kr.obdafen.bandi.R;
import kr.obdafen.bandi.core.BandiRepository;
import kr.obdafen.bandi.miniplayer.MiniPlayerViewModel;
import kr.obdafen.bandi.widget.WebViewCallback;
import kr.obdafen.bandi.widget.WebViewEx;
import kr.obdafen.bandi.widget.BaseDelegateEx;

import v.Button;

/**
 * 학습 스크립트를 다운로드하고 보여주는 동작을 처리하는 클래스
 */
public class KeyTakeAwaysDelegateEx extends BaseDelegateEx {

    /**
     * 학습지 탭에서 Binding 객체
     */
    private KeyTakeawaysBaseBinding binding = null;

    /**
     * 네트워크 연동을 위한 CoreService 객체
     */
    @Inject
    BandiRepository coreService;
    /**
     * 미니 플레이어 데이터를 공급하는 ViewModel 객체
     */
    @Inject
    MiniPlayerViewModel miniPlayerViewModel;
    /**
     * 탑 네비게이션바를 위한 ViewModel 객체
     */
    @Inject
    TopNavigationViewModel topNavigationViewModel;
    /**
     * 탑 네비게이션에서 발생하는 이벤트를 처리하기 위한 ActionHandler 객체
     */
    ActionHandler disposable;
    /**
     * 학습지 js tablet view를 위한 url
     */
    public ObservableString tabletUrl = new ObservableString("");

    /**
     * default 생성자
     *
     * @param context 현재 context
     */
    public KeyTakeAwaysDelegateEx(Context context) {
        // The instance joins the event bus at construction, before any injected field is written
        // and before createView runs.
        super(context);
        EventBus.register(this);
    }

    /**
     * @brief 스크립트 다운로드 성공 로그전송 결과를 처리하는 Listener
     */
    private static void logScriptDownloadSuccess() {
        Logger2
            .tag("sendScriptDownloadLog")
            .log("Script download success");
    }

    /**
     * @brief 스크립트 다운로드 실패 로그전송 결과를 처리하는 Listener
     */
    private static void logScriptDownloadFailure(final Throwable throwable) {
        Logger2
            .tag("sendScriptDownloadLog")
            .log("Script download fail");
    }

    private void sendScriptDownload() {
        // Each of the three ids falls back to "" when null or empty, since TextUtils.isEmpty
        // treats null as empty; the user id is passed as read. The subscription goes to
        // addDisposable, and both outcomes only write a log line, with no retry on failure.
        addDisposable(coreService.logBoardAction(
            AppSettings.userId.get(),
            !TextUtils.isEmpty(miniPlayerViewModel.courseId) ? miniPlayerViewModel.courseId : "", // course 정보
            !TextUtils.isEmpty((String) miniPlayerViewModel.stepId.get()) ? (String) miniPlayerViewModel.stepId.get() : "", // course_step 정보
            !TextUtils.isEmpty((String) miniPlayerViewModel.lectId.get()) ? (String) miniPlayerViewModel.lectId.get() : ""  // lecture_step 정보
        ).subscribe(() -> {
                logScriptDownloadSuccess();
            }, throwable -> {
                logScriptDownloadFailure(throwable);
            }));
    }

    @Override
    protected View createView(WebViewEx webView, WebViewCallback callback) {
        Logger2.tag("KeyTakeaways")
            .log("onStartEx..");

        /* top navi setting */
        topNavigationViewModel.title.set(getContext().getString(R.string.navi_key_takeaways_title));
        // The bar shows back and close buttons and hides the menu button for this screen.
        topNavigationViewModel.backButtonVisible.set(true);
        topNavigationViewModel.menuButtonVisible.set(false);
        topNavigationViewModel.closeButtonVisible.set(true);

        // Top-bar actions are routed to subscribeToListener through the handler NavigationFactory
        // builds, and that handler is kept in disposable.
        disposable = NavigationFactory.create(this::subscribeToListener);
        topNavigationViewModel.setActionHandler(disposable);

        /* data binding */
        binding = DataBindingUtil.inflate(getInflater(), R.layout.key_takeaways_layout, webView, true);
        Button keyTakeawayBtn = (Button) binding.getRoot().findViewById(R.id.lecture_binding_download);
        // The button is bound to the lecture file name read at this moment, so a later change to
        // lectExpFile does not rebind it.
        DownloadHelper.getDownloadListener(binding.getRoot().getContext()).bind((String) miniPlayerViewModel.lectExpFile.get(), keyTakeawayBtn);
        binding.setState(topNavigationViewModel);
        binding.setKeyTakeaways(this);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // Every createView call registers the same receiver and clearState unregisters it, so the
        // two calls must stay paired.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(downloadReceiver, intentFilter);

        // Null is returned because the content is already attached to webView by the inflate call
        // above.
        return null;
    }

    @Override
    protected void clearState() {
        topNavigationViewModel.reset();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(downloadReceiver);
        Logger2.tag("KeyTakeaways")
            .log("onStopEx..");
    }

    public void onCloseClick() {
        // After destroy the binding's web view must not be used again, so clearState, which does
        // not touch the web view, runs last.
        binding.webView.clearCache(true);
        binding.webView.clearHistory();
        binding.webView.removeAllViews();
        binding.webView.destroy();
        clearState();
        miniPlayerViewModel.playerMode.set(2);
    }

    private final BroadcastReceiver downloadReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The action is checked again so that a widened filter cannot trigger logging. One log
            // request is sent per completed download, whatever the download was.
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                Logger2.tag("DownloadState").log("==checkDownloadState==");

                sendScriptDownload();

            }
        }
    };


    /**
     * 학습지 탭 js tablet view 를 위한 url 반환
     */
    public String getWebContent() {
        Logger2.tag("KeyTakeaways").log("showKeyTakeawaysTabletView");
        if (!TextUtils.isEmpty((String) miniPlayerViewModel.lectExpFile.get())) {
            tabletUrl.set("file:///android_asset/index.html?file=" + miniPlayerViewModel.lectExpFile.get());
        }
        return (String) tabletUrl.get();
    }
}
