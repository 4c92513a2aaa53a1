package app.webview;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import common.Optionals;

import java.lang.ref.WeakReference;

import kr.obdafen.bandi.base.util.TaskScheduler;

/**
 * 로딩 진행 상태와 오류를 처리
 */
public class LoadStateClient extends UrlOverrideClient {

	/**
	 * Weak, so the client does not keep the loader alive.
	 */
	private WeakReference pageLoaderRef;

	/**
	 * Removes a queued hide so it cannot run after release.
	 */
	@Override
	public void release() {
		TaskScheduler.cancelMain(progressCallback);
		Optionals.ofNullable((PageLoader) pageLoaderRef.get()).ifPresent(loader -> ((PageLoader) loader).clearRefs());
		pageLoaderRef.clear();
		super.release();
	}

	public LoadStateClient(final PageLoader loader) {
		this.pageLoaderRef = new WeakReference<>(loader);
	}

	private static void hideLoadingState(final PageLoader loader) {
		loader.loadingVisible.set(false);
	}

	private static void showErrorState(final PageLoader loader) {
		loader.loadingVisible.set(false);
		loader.errorVisible.set(true);
	}

	private static void showLoadingState(final PageLoader loader) {
		loader.errorVisible.set(false);
		loader.loadingVisible.set(true);
	}

	private void hideProgress() {
		Optionals.ofNullable((PageLoader) pageLoaderRef.get()).ifPresent(loader -> hideLoadingState((PageLoader) loader));
	}

	/**
	 * A single instance, so cancelMain can remove a hide that was posted earlier.
	 */
	private final Runnable progressCallback = () -> hideProgress();

	/**
	 * 로딩 표시를 150ms 뒤에 해제하도록 예약한다
	 */
	private void scheduleProgress() {
		// No hide is scheduled between onPageStarted and onPageFinished or an error.
		if (loading) {
			return;
		}
		// Cancel then post debounces: the hide runs 150 ms after the last of these callbacks. For
		// example, callbacks at 0 and 100 ms hide at 250 ms.
		TaskScheduler.cancelMain(progressCallback);
		TaskScheduler.postDelayed2(progressCallback, 150L);
	}

	/**
	 * 로딩 중인지 표시하는 값
	 */
	private boolean loading;

	/**
	 * 로딩 표시 해제 예약
	 */
	@Override
	public void doUpdateVisitedHistory(final WebView view, final String url, final boolean isReload) {
		scheduleProgress();
		super.doUpdateVisitedHistory(view, url, isReload);
	}

	/**
	 * 로딩 표시 해제 예약
	 */
	@Override
	public void onLoadResource(final WebView view, final String url) {
		scheduleProgress();
		super.onLoadResource(view, url);
	}

	/**
	 * 로딩 표시 해제 예약
	 */
	@Override
	public void onPageCommitVisible(final WebView view, final String url) {
		scheduleProgress();
		super.onPageCommitVisible(view, url);
	}

	/**
	 * 로딩 종료 후 로딩 표시 해제 예약
	 */
	@Override
	public void onPageFinished(final WebView view, final String url) {
		// Must be cleared before scheduleProgress, which returns early while loading is true.
		loading = false;
		scheduleProgress();
		super.onPageFinished(view, url);
	}

	/**
	 * 페이지를 시작함, 로딩 표시를 켜는 타이밍
	 */
	@Override
	public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
		showLoading();
		super.onPageStarted(view, url, favicon);
	}

	/**
	 * 에러를 받은 타이밍, 잘못된 접근 안내를 보여주는 타이밍
	 */
	@Override
	public void onReceivedError(final WebView view, int errorCode, final String description, final String failingUrl) {
		// This overload has no main-frame check, so any failing non-image URL shows the error.
		if (isImageUrl(failingUrl) == false) { // 이미지 오류는 무시
			showError();
		}
		super.onReceivedError(view, errorCode, description, failingUrl);
	}

	/**
	 * 에러를 받은 타이밍, 잘못된 접근 안내를 보여주는 타이밍
	 */
	@Override
	public void onReceivedHttpError(final WebView view, final WebResourceRequest request, final WebResourceResponse errorResponse) {
		// Sub-frame errors return before super is called.
		if (request.isForMainFrame() == false) {
			return;
		}
		final Uri rURL = request.getUrl();
		// A null URL counts as non-image and shows the error.
		if (rURL == null || isImageUrl(rURL.toString()) == false) { // 이미지 오류는 무시
			showError();
		}
		super.onReceivedHttpError(view, request, errorResponse);
	}

	/**
	 * 에러를 받은 타이밍, 잘못된 접근 안내를 보여주는 타이밍
	 */
	@Override
	public void onReceivedError(final WebView view, final WebResourceRequest request, final WebResourceError error) {
		if (request.isForMainFrame() == false) {
			return;
		}
		final Uri rURL = request.getUrl();
		if (rURL == null || isImageUrl(rURL.toString()) == false) { // 이미지 오류는 무시
			showError();
		}
		super.onReceivedError(view, request, error);
	}

	/**
	 * 로딩의 에러를 출력하는 동작
	 */
	private void showError() {
		// Clearing loading lets later callbacks schedule a hide again.
		loading = false;
		Optionals.ofNullable((PageLoader) pageLoaderRef.get()).ifPresent(loader -> showErrorState((PageLoader) loader));
	}

	/**
	 * 로딩 에러 상태를 숨기고 로딩 상태를 보여주는 동작
	 */
	private void showLoading() {
		// The error flag is cleared before the loading flag is raised.
		loading = true;
		Optionals.ofNullable((PageLoader) pageLoaderRef.get()).ifPresent(loader -> showLoadingState((PageLoader) loader));
	}

	/**
	 * 이미지 url 인지 여부
	 */
	public boolean isImageUrl(final String textUrl) {
		// Case-insensitive suffix match on the whole URL. A query string defeats it, so
		// "a.png?v=1" is not an image. Null or empty input returns false.
		if (TextUtils.isEmpty(textUrl) == false) {
			final String loc = textUrl.toLowerCase();
			return loc.endsWith(".png") || loc.endsWith(".gif") || loc.endsWith(".jpg") || loc.endsWith(".jpeg") || loc.endsWith(".ico") || loc.endsWith(".icon");
		}
		return false;
	}

}
