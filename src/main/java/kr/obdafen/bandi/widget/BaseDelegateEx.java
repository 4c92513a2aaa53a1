package kr.obdafen.bandi.widget;

import app.webview.WebViewBinding;
import app.webview.WebViewExBinding;

import base.BaseObject;

import common.DisposableOwner;
import common.DisposableHelper;
import common.RefObservables;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import kr.obdafen.bandi.analytics.AnalyticsService;

/**
 * Delegate holding host, webview, listener and view only weakly, so it never keeps them alive.
 */
public abstract class BaseDelegateEx implements ViewDelegate, BaseObject, DisposableOwner {
    private WeakReference hostRef = new WeakReference(null);
    private Context appContext;
    private WeakReference webViewRef = new WeakReference(null);
    private WeakReference listenerRef = new WeakReference(null);
    private WeakReference viewRef = new WeakReference(null);
    private G2.a_2 disposables = new G2.a_2();

    @Inject
    protected AnalyticsService baseAnalyticsService;

    public BaseDelegateEx(Context context) {
        // Keeps the application context to avoid holding an Activity.
        appContext = context.getApplicationContext();
    }

    private void dispatchEvent(WebViewCallback listener) {
        getHostObservable().R(host -> listener.attachWebView((WebViewBinding) host));
    }

    protected abstract void clearState();

    @Override
    public G2.a_2 getDisposables() {
        return disposables;
    }

    @Override
    @NonNull
    public Context getContext() {
        return appContext;
    }

    @Override
    public void destroy() {
        clearState();
        viewRef.clear();
        listenerRef.clear();
        hostRef.clear();
        webViewRef.clear();
        // Disposes the subscriptions; the container is not replaced here, although bindView
        // replaces it.
        disposables.f();
    }

    @Override
    public View bindView(WebViewExBinding binding, WebViewEx webView, WebViewCallback listener) {
        // Drops subscriptions from an earlier bind before the new references are stored.
        disposables.f();
        disposables = new G2.a_2();

        webViewRef = new WeakReference(webView);
        hostRef = new WeakReference(binding);
        listenerRef = new WeakReference(listener);

        View view = createView(webView, listener);
        viewRef = new WeakReference(view);

        return view;
    }

    public void subscribeToListener() {
        getListenerObservable().R(listener -> dispatchEvent((WebViewCallback) listener));
    }

    public void addDisposable(G2.b_2 disposable) {
        DisposableHelper.add(this, disposable);
    }

    public b3.d_2 getListenerObservable() {
        return RefObservables.of((WebViewCallback) listenerRef.get());
    }

    public b3.d_2 getViewObservable() {
        return RefObservables.of((View) viewRef.get());
    }

    public b3.d_2 getHostObservable() {
        return RefObservables.of((WebViewExBinding) hostRef.get());
    }

    protected abstract View createView(WebViewEx webView, WebViewCallback listener);

    protected LayoutInflater getInflater() {
        // Throws if the webview has been collected or bindView has not been called.
        return LayoutInflater.from(((WebViewEx) webViewRef.get()).getContext());
    }
}
