/*
 * Base for delegates that build a child view for a WebViewEx and keep per-binding subscriptions.
 * bindView drops the previous binding's subscriptions, holds the host binding, web view, listener
 * and created view only through weak references, and lets the subclass build the view in
 * createView. destroy runs the subclass's clearState, then clears those references and disposes
 * the subscriptions. The Optionals accessors wrap whichever referent is still reachable.
 */
package kr.obdafen.bandi.widget;

import app.webview.WebViewBinding;
import app.webview.WebViewExBinding;

import baseobject.BaseObject;

import common.DisposableOwner;
import common.DisposableHelper;
import common.Optionals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import kr.obdafen.bandi.analytics.AnalyticsService;

public abstract class BaseDelegateEx implements ViewDelegate, BaseObject, DisposableOwner {
    /**
     * Weak, so the delegate never keeps the binding, web view, listener or view alive; each
     * reference is empty until bindView.
     */
    private WeakReference hostRef = new WeakReference(null);
    private Context appContext;
    private WeakReference webViewRef = new WeakReference(null);
    private WeakReference listenerRef = new WeakReference(null);
    private WeakReference viewRef = new WeakReference(null);
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    @Inject
    protected AnalyticsService baseAnalyticsService;

    public BaseDelegateEx(Context context) {
        // Keeps the application context, not the caller's, so a short-lived context is not
        // retained.
        appContext = context.getApplicationContext();
    }

    private void dispatchEvent(WebViewCallback listener) {
        getHostObservable().forEach(host -> listener.closeWebViewInfo((WebViewBinding) host));
    }

    protected abstract void clearState();

    @Override
    public io.reactivex.disposables.CompositeDisposable getDisposables() {
        return disposables;
    }

    @Override
    @NonNull
    public Context getContext() {
        return appContext;
    }

    @Override
    public void destroy() {
        // clearState runs first, while the references are still set.
        clearState();
        viewRef.clear();
        listenerRef.clear();
        hostRef.clear();
        webViewRef.clear();
        // The composite stays disposed until the next bindView replaces it, and RxJava disposes
        // anything added to a disposed CompositeDisposable at once.
        disposables.dispose();
    }

    @Override
    public View bindView(WebViewExBinding binding, WebViewEx webView, WebViewCallback listener) {
        // Dispose-then-replace: a rebind cancels the previous binding's subscriptions and starts a
        // fresh composite, which also makes the delegate usable again after destroy.
        disposables.dispose();
        disposables = new io.reactivex.disposables.CompositeDisposable();

        webViewRef = new WeakReference(webView);
        hostRef = new WeakReference(binding);
        listenerRef = new WeakReference(listener);

        // The web view reference is set before createView, so a subclass may call getInflater from
        // inside it.
        View view = createView(webView, listener);
        viewRef = new WeakReference(view);

        return view;
    }

    /**
     * Asks the listener, if still reachable, to close the bound host binding through
     * closeWebViewInfo.
     */
    public void subscribeToListener() {
        getListenerObservable().forEach(listener -> dispatchEvent((WebViewCallback) listener));
    }

    public void addDisposable(io.reactivex.disposables.Disposable disposable) {
        DisposableHelper.add(this, disposable);
    }

    public stream.BoardPageStream getListenerObservable() {
        return Optionals.ofNullable((WebViewCallback) listenerRef.get());
    }

    public stream.BoardPageStream getViewObservable() {
        return Optionals.ofNullable((View) viewRef.get());
    }

    public stream.BoardPageStream getHostObservable() {
        return Optionals.ofNullable((WebViewExBinding) hostRef.get());
    }

    protected abstract View createView(WebViewEx webView, WebViewCallback listener);

    /**
     * Valid only between bindView and destroy while the web view is reachable; otherwise the
     * reference is null.
     */
    protected LayoutInflater getInflater() {
        return LayoutInflater.from(((WebViewEx) webViewRef.get()).getContext());
    }
}
