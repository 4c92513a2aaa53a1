package client;

import android.webkit.WebViewClient;

/**
 * A WebViewClient whose owner lets go of it when its web view is destroyed.
 */
public abstract class ReleasableWebViewClient extends WebViewClient {

	/**
	 * Drops what this client holds; subclasses release their own state and call super.
	 */
	public void release() {
	}
}
