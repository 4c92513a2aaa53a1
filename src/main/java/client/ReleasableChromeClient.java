package client;

import android.webkit.WebChromeClient;

/**
 * A WebChromeClient whose owner lets go of it when its web view is destroyed.
 */
public abstract class ReleasableChromeClient extends WebChromeClient {

	/**
	 * Drops what this client holds; subclasses release their own state and call super.
	 */
	public void release() {
	}
}
