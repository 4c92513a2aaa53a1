/*
 * Holds loading and error flags that a WebView client sets, plus weak references to a WebView and
 * an action. reloadPage and runPending do nothing once their referent is collected or clearRefs
 * has run.
 */
package app.webview;

import android.webkit.WebView;

import androidx.databinding.ObservableBoolean;

import common.Optionals;

import java.lang.ref.WeakReference;

public class PageLoader {

	private final WeakReference webViewRef;

	public ObservableBoolean loadingVisible = new ObservableBoolean();

	public ObservableBoolean errorVisible = new ObservableBoolean();

	private final WeakReference actionRef;

	public PageLoader(final WebView webView, final Runnable action) {
		this.webViewRef = new WeakReference<>(webView);
		this.actionRef = new WeakReference<>(action);
	}

	public void runPending() {
		Optionals.ofNullable((Runnable) actionRef.get()).ifPresent(action -> ((Runnable) action).run());
	}

	/**
	 * Called from the client's release; both later calls become no-ops.
	 */
	public void clearRefs() {
		webViewRef.clear();
		actionRef.clear();
	}

	public void reloadPage() {
		Optionals.ofNullable((WebView) webViewRef.get()).ifPresent(view -> ((WebView) view).reload());
	}

}
