package kr.obdafen.bandi.widget;

import app.webview.WebViewBinding;

import android.util.Pair;
import android.view.ViewGroup;

public interface WebViewCallback {
    void openUrl(String url);

    void openExternalUrl(String url);

    Pair getViewSize(int widthMeasureSpec, int heightMeasureSpec);

    void onBindingReady(WebViewBinding binding);

    void showDialog(boolean cancelable, String title, String content, ViewDelegate delegate);

    void onError(String message);

    boolean attachWebView(WebViewBinding binding);

    void onMessage(String message);

    WebViewBinding createWebView(ViewGroup parent, String action, String type);

    void onEvent(String category, String action);

    void onEventLog(String action, String category, String label);
}
