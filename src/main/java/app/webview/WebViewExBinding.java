/*
 * Binds a WebViewEx with its delegate and callback. It calls the detached base constructor, so the
 * base view, client and chrome accessors are always empty. The three objects are held weakly, and
 * the constructor attaches the delegate. destroy detaches the delegate and clears these references
 * before the base destroy disposes the container.
 */
package app.webview;

import common.Optionals;

import java.lang.ref.WeakReference;

import kr.obdafen.bandi.widget.ViewDelegate;
import kr.obdafen.bandi.widget.WebViewCallback;
import kr.obdafen.bandi.widget.WebViewEx;

import stream.BoardPageStream;

/**
 * 기본 웹뷰 인터페이스 + Ex 인터페이스에 대한 바인딩
 */
public class WebViewExBinding extends WebViewBinding {

	private final WeakReference webViewExRef;

	/**
	 * 확장 웹뷰 클라이언트 바인딩
	 */
	private final WeakReference clientRefEx;

	/**
	 * 확장 크롬 클라이언트 바인딩
	 */
	private final WeakReference chromeRefEx;

	/**
	 * The delegate is detached before the references are cleared, while the view is still
	 * reachable.
	 */
	@Override
	public void destroy() {
		final WebViewEx webViewEx = (WebViewEx) webViewExRef.get();
		if (webViewEx != null) {
			webViewEx.detachDelegate();
			webViewExRef.clear();
		}
		clientRefEx.clear();
		chromeRefEx.clear();
		super.destroy();
	}

	/**
	 * 해당 webViewEx 에 접근
	 */
	public BoardPageStream webViewExFunctions() {
		return Optionals.ofNullable((WebViewEx) webViewExRef.get());
	}

	public WebViewExBinding(final String primaryName, final String secondaryName, final WebViewEx webView, final ViewDelegate client, final WebViewCallback chrome, final boolean readOnly) {
		super(primaryName, secondaryName, readOnly);
		this.webViewExRef = new WeakReference<>(webView);
		this.clientRefEx = new WeakReference<>(client);
		this.chromeRefEx = new WeakReference<>(chrome);

		webView.attachDelegate(this, client, chrome);
	}

}
