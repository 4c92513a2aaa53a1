/*
 * Lists the operations a hosting screen offers to delegates, from opening URLs, tabs and hidden
 * web views to showing login pages. In the code here, only BaseDelegateEx calls it, and only
 * closeWebViewInfo with its bound host binding.
 */
package kr.obdafen.bandi.widget;

import app.webview.WebViewBinding;

import android.util.Pair;
import android.view.ViewGroup;

public interface WebViewCallback {
    void openUrl(String url);

    void openExternalApp(String url);

    Pair scaleSize(int widthMeasureSpec, int heightMeasureSpec);

    void removeTab(WebViewBinding binding);

    void openDelegate(boolean cancelable, String title, String content, ViewDelegate delegate);

    void openCustomTab(String message);

    boolean closeWebViewInfo(WebViewBinding binding);

    void openHiddenWebView(String message);

    WebViewBinding createWebViewInGroup(ViewGroup parent, String action, String type);

    void showLoginPage(String category, String action);

    void openWebViewUrl(String action, String category, String label);
}
