/*
 * Contract for a pluggable child of WebViewEx: bindView builds and returns the view from the
 * binding, host and listener, and destroy releases it on detach.
 */
package kr.obdafen.bandi.widget;

import app.webview.WebViewExBinding;

import android.view.View;

public interface ViewDelegate {
    View bindView(WebViewExBinding webViewExBinding, WebViewEx webViewEx, WebViewCallback webViewCallback);

    void destroy();
}
