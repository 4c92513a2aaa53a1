/*
 * Binds a WebView to its client, chrome client and hybrid JavaScript interface, holding each one
 * weakly. The constructor installs all three on the view under the interface name
 * NewBandiInterface. The binding also holds names, flags and a disposable container. destroy
 * releases the clients, switches the view to inert static clients and a blank page, clears
 * references and disposes. The detached constructor holds no view, so every accessor returns an
 * empty result.
 */
package app.webview;

import client.ReleasableChromeClient;
import client.ReleasableWebViewClient;

import common.DisposableHelper;
import common.DisposableOwner;
import common.Optionals;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;

import kr.obdafen.bandi.base.util.TaskScheduler;
import kr.obdafen.bandi.core.hybrid.HybridInterface;

import stream.BoardPageStream;

import webview.WebHeader;

public class WebViewBinding implements DisposableOwner {

	/**
	 * Cancels every alert and confirm and answers prompts with their default value, posted to the
	 * main thread; returning true means no dialog is shown.
	 */
	public final static WebChromeClient blockingChromeClient = new WebChromeClient() {
		@Override
		public boolean onJsAlert(final WebView view, final String url, final String message, final JsResult result) {
			TaskScheduler.postMain(() -> result.cancel());
			return true;
		}

		@Override
		public boolean onJsConfirm(final WebView view, final String url, final String message, final JsResult result) {
			TaskScheduler.postMain(() -> result.cancel());
			return true;
		}

		@Override
		public boolean onJsPrompt(final WebView view, final String url, final String message, final String defaultValue, final JsPromptResult result) {
			TaskScheduler.postMain(() -> result.confirm(defaultValue));
			return true;
		}
	};

	/**
	 * Clears history after every load, so back navigation cannot return to the released page.
	 */
	public final static WebViewClient historyClearingClient = new WebViewClient() {
		@Override
		public void onPageFinished(final WebView view, final String url) {
			super.onPageFinished(view, url);
			view.clearHistory();
		}
	};

	/**
	 * 자원 비우기
	 */
	private static void getEmptyPage(final WebView view) {
		// The interface is removed and JavaScript is turned off before the replacement page loads,
		// so that page cannot reach the bridge.
		view.removeJavascriptInterface("NewBandiInterface");
		view.setWebViewClient(historyClearingClient);
		view.setWebChromeClient(blockingChromeClient);
		view.getSettings().setJavaScriptEnabled(false);
		view.loadData("<html><head></head><body>finish</body></html>", "text/html", "UTF-8");
	}

	/**
	 * 제거 플레그
	 */
	private final boolean detached;

	/**
	 * 읽기 전용
	 */
	private final boolean readOnly;

	/**
	 * 1차 id
	 */
	private final String primaryName;

	/**
	 * 2차 id
	 */
	private final String secondaryName;

	/**
	 * 웹뷰 바인딩
	 */
	private final WeakReference webViewRef;

	/**
	 * 웹뷰 클라이언트 바인딩
	 */
	private final WeakReference clientRef;

	/**
	 * 크롬 클라이언트 바인딩
	 */
	private final WeakReference chromeRef;

	/**
	 * 하이브리드 인터페이스 바인딩
	 */
	private final WeakReference hybridRef;

	/**
	 * 히스토리 대기 여부
	 */
	private boolean historyPending = false;

	/**
	 * 활성화 여부
	 */
	private boolean enabled = true;

	/**
	 * 리소스 제거를 위한 상태 컨테이너
	 */
	private final CompositeDisposable state = new CompositeDisposable();

	/**
	 * The container that addDisposable and detach act on through DisposableHelper.
	 */
	@Override
	public CompositeDisposable getDisposables() {
		return state;
	}

	/**
	 * 상태 컨테이너에 자원 등록
	 */
	public void addDisposable(final Disposable disposable) {
		DisposableHelper.add(this, disposable);
	}

	/**
	 * 상태 컨테이너의 자원 해제
	 */
	public void detach() {
		DisposableHelper.dispose(this);
	}

	/**
	 * 자원 및 콜백 제거
	 */
	public void destroy() {
		// Clients are released while their references are still held; each step is skipped if its
		// referent is already collected. After this, every accessor returns empty.
		clientFunctions().ifPresent(f -> ((ReleasableWebViewClient) f).release());
		chromeFunctions().ifPresent(f -> ((ReleasableChromeClient) f).release());
		webViewFunctions().ifPresent(f -> getEmptyPage((WebView) f));
		hybridFunctions().ifPresent(f -> ((HybridInterface) f).clearHybridFunctionFactories());
		webViewRef.clear();
		clientRef.clear();
		chromeRef.clear();
		hybridRef.clear();
		detach();
	}

	/**
	 * 해당 뷰와의 인터페이스 가져오기
	 */
	public HybridInterface getHybridInterface() {
		return (HybridInterface) hybridRef.get();
	}

	/**
	 * 제거 플레그
	 */
	public boolean isDetached() {
		return detached;
	}

	/**
	 * 읽기 전용
	 */
	public boolean isReadOnly() {
		return readOnly;
	}

	/**
	 * 해당 뷰와의 인터페이스에 접근
	 */
	public BoardPageStream hybridFunctions() {
		// Empty once the weak reference is cleared or collected.
		return Optionals.ofNullable(getHybridInterface());
	}

	/**
	 * 해당 뷰의 크롬 클라이언트에 접근
	 */
	public BoardPageStream chromeFunctions() {
		return Optionals.ofNullable(getChromeClient());
	}

	/**
	 * 해당 뷰의 클라이언트에 접근
	 */
	public BoardPageStream clientFunctions() {
		return Optionals.ofNullable(getWebViewClient());
	}

	/**
	 * 해당 뷰에 접근
	 */
	public BoardPageStream webViewFunctions() {
		return Optionals.ofNullable(getWebView());
	}

	/**
	 * 사용 가능한 객체
	 */
	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * 1차 이름
	 */
	public String getPrimaryName() {
		return primaryName;
	}

	/**
	 * 2차 이름
	 */
	public String getSecondaryName() {
		return secondaryName;
	}

	/**
	 * 히스토리 갱신 활성 여부
	 */
	public boolean isHistoryPending() {
		return historyPending;
	}

	/**
	 * The WebView holds the clients and interface strongly, and this binding only weakly.
	 * setWebViewInfo links the interface back to this binding.
	 */
	public WebViewBinding(final String primaryName, final String secondaryName, final WebView webView, final UrlOverrideClient webViewClient, final BaseChromeHandler webChromeClient, final HybridInterface hybridInterface, boolean readOnly) {
		detached = false;
		this.readOnly = readOnly;
		this.primaryName = primaryName;
		this.secondaryName = secondaryName;
		this.webViewRef = new WeakReference<>(webView);
		this.clientRef = new WeakReference<>(webViewClient);
		this.chromeRef = new WeakReference<>(webChromeClient);
		this.hybridRef = new WeakReference<>(hybridInterface);

		webView.setWebViewClient(webViewClient);
		webView.setWebChromeClient(webChromeClient);
		webView.addJavascriptInterface(hybridInterface, "NewBandiInterface");

		hybridInterface.setWebViewInfo(this);
	}

	/**
	 * Every reference holds null, so each accessor is empty and destroy only disposes the
	 * container.
	 */
	public WebViewBinding(final String primaryName, final String secondaryName, boolean readOnly) {
		detached = true;
		this.readOnly = readOnly;
		this.primaryName = primaryName;
		this.secondaryName = secondaryName;
		this.webViewRef = new WeakReference<>(null);
		this.clientRef = new WeakReference<>(null);
		this.chromeRef = new WeakReference<>(null);
		this.hybridRef = new WeakReference<>(null);
	}

	/**
	 * 크롬 클라이언트 가져오기
	 */
	public BaseChromeHandler getChromeClient() {
		return (BaseChromeHandler) chromeRef.get();
	}

	/**
	 * 웹뷰 가져오기
	 */
	public WebView getWebView() {
		return (WebView) webViewRef.get();
	}

	/**
	 * 해당 뷰와의 클라이언트 인터페이스 가져오기
	 */
	public UrlOverrideClient getWebViewClient() {
		return (UrlOverrideClient) clientRef.get();
	}

	/**
	 * 사용 가능한 객체
	 */
	public void setEnabled(boolean value) {
		this.enabled = value;
	}

	/**
	 * 히스토리 갱신 활성 여부
	 */
	public void setHistoryPending(boolean value) {
		// This flag is separate from the one in UrlOverrideClient; setting it here does not change
		// that one.
		this.historyPending = value;
	}

	/**
	 * 탭을 구분하는 이름 (SECONDARY, SESSION ...)
	 */
	public String getTabTag() {
		// Returns the same value as getPrimaryName.
		return primaryName;
	}

	/**
	 * 탭의 헤더 (헤더가 없는 탭은 빈 값)
	 */
	private WebHeader header;

	/**
	 * Empty while header is null.
	 */
	public BoardPageStream header() {
		return Optionals.ofNullable(header);
	}

	/**
	 * 해당 뷰에 접근
	 */
	public BoardPageStream webView() {
		return webViewFunctions();
	}

	/**
	 * 캐시를 쓰지 않고 매번 새로 읽을지 여부
	 */
	public void setClearCache(final boolean clear) {
		// true selects LOAD_NO_CACHE and false selects LOAD_DEFAULT; does nothing without a view.
		webViewFunctions().ifPresent(v -> ((WebView) v).getSettings().setCacheMode(clear ? WebSettings.LOAD_NO_CACHE : WebSettings.LOAD_DEFAULT));
	}

	/**
	 * 스크롤바 표시 여부
	 */
	public void setScrollable(final boolean scrollable) {
		webViewFunctions().ifPresent(v -> {
			((WebView) v).setVerticalScrollBarEnabled(scrollable);
			((WebView) v).setHorizontalScrollBarEnabled(scrollable);
		});
	}
}
