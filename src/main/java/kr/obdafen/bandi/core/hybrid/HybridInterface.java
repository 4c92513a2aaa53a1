/*
 * Bridge between a WebView page and native HybridFunctions. The page calls postMessage through the
 * JavaScript interface with a JSON request, which is parsed with adapters built from the
 * registered request classes. The factory registered under fnName creates the function, and
 * preCall, call and postCall run before the response is serialized back. Each failure shown is
 * answered with a JSON status response. Native code talks back through execute and invoke, which
 * queue scripts on a shared single-thread executor that evaluates them on the main thread. Static
 * weak-reference lists hold bindings and WebViews for app-wide broadcast.
 */
package kr.obdafen.bandi.core.hybrid;

import app.webview.WebViewBinding;

import component.AppComponent;
import webview.WebViewConsumer;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import stream.BoardPageStream;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import logging.Logger2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import kr.obdafen.bandi.base.util.TaskScheduler;

public class HybridInterface {

    /**
     * Only numbers invocations in the debug log; getAndIncrement wraps to negative values past
     * Integer.MAX_VALUE.
     */
    private static final AtomicInteger invokeId = new AtomicInteger(0);
    private static final ScheduledThreadPoolExecutor service = new ScheduledThreadPoolExecutor(1);
    /**
     * Static and weak: shared by every HybridInterface, and they never keep a binding or WebView
     * alive; dead entries are pruned by the add, remove and run methods.
     */
    private static final List<WeakReference<WebViewBinding>> webViewInfos = new ArrayList<>();
    private static final List<WeakReference<WebView>> webViews = new ArrayList<>();

    static {
        // Pool fixed at one thread, so tasks from internalInvoke run one at a time in submission
        // order.
        service.setKeepAliveTime(365L, TimeUnit.DAYS);
        service.setCorePoolSize(1);
        service.setMaximumPoolSize(1);
    }

    private boolean webReady = false;
    @NonNull
    private WeakReference<WebViewBinding> webViewInfoRef = new WeakReference<>(null);
    @NonNull
    private Map<String, HybridFunctionFactory<?>> functionFactories = new HashMap<>();
    @NonNull
    private Map<String, Class<? extends HybridRequest>> requestClasses = new HashMap<>();

    public static void addWebViewInfo(@NonNull WebViewBinding webViewInfo) {
        // Passing null prunes only collected entries before adding, so dead references do not pile
        // up.
        removeWebViewInfo(null);
        webViewInfos.add(new WeakReference<>(webViewInfo));
    }

    @NonNull
    private static String getErrorResponse(@NonNull Gson gson, @NonNull HybridStatus status) {
        getLogger().info(status.getStatusMessage());
        return gson.toJson(status.getResponse());
    }

    @NonNull
    private static Logger2.Logger getLogger() {
        return Logger2.forTag("HybridInterface");
    }

    // Scripts run one at a time; each waits briefly for its evaluation to finish.
    private static void internalInvoke(@NonNull AppComponent appComponent, @NonNull String command) {
        // The id is taken on the calling thread, so log order matches call order.
        final int currentId = invokeId.getAndIncrement();
        getLogger().debug("internalInvoke:%d:%s", currentId, command);
        // The executor thread only waits; evaluateJavascript itself is posted to the main thread,
        // where WebView calls must run.
        service.execute(() -> appComponent.getStream()
                .subscribe(item -> {
                    final WebView instance = (WebView) item;
                    // Released by the evaluation callback; the wait is capped at 100 ms, after
                    // which the next queued script proceeds even if this one has not reported
                    // back.
                    final CountDownLatch latch = new CountDownLatch(1);
                    TaskScheduler.postMain(() -> {
                        instance.evaluateJavascript(command, s -> {
                            latch.countDown();
                        });
                    });
                    try {
                        latch.await(100, TimeUnit.MILLISECONDS);
                    } catch (InterruptedException ignored) {
                    }
                }));
    }

    public static void removeWebViewInfo(@Nullable WebViewBinding webViewInfo) {
        // Matches are collected first because removing inside the for-each loop would throw
        // ConcurrentModificationException; a null argument removes only collected references.
        List<WeakReference<WebViewBinding>> removed = new ArrayList<>();
        for (WeakReference<WebViewBinding> ref : webViewInfos) {
            if (ref.get() == null || ref.get() == webViewInfo) {
                ref.clear();
                removed.add(ref);
            }
        }
        for (WeakReference<WebViewBinding> ref : removed) {
            webViewInfos.remove(ref);
        }
    }

    public static void runWithWebView(@NonNull WebViewConsumer webViewConsumer) {
        removeWebView(null);
        // Prunes dead references first, then gives each still-live WebView to the consumer; one
        // collected in between is skipped by the null check.
        BoardPageStream.fromList(webViews)
                .subscribe(item -> {
                    WebView webView = ((WeakReference<WebView>) item).get();
                    if (webView != null) {
                        webViewConsumer.accept(webView);
                    }
                });
    }

    public static void runWithWebViewInfo(@NonNull WebViewConsumer webViewInfoConsumer) {
        // Same pattern as runWithWebView, over the registered bindings.
        removeWebViewInfo(null);
        BoardPageStream.fromList(webViewInfos)
                .subscribe(item -> {
                    WebViewBinding webViewInfo = ((WeakReference<WebViewBinding>) item).get();
                    if (webViewInfo != null) {
                        webViewInfoConsumer.accept(webViewInfo);
                    }
                });
    }

    public void setWebViewInfo(@Nullable WebViewBinding webViewInfo) {
        // Sets the target for invoke and the binding handed to functions in postMessage; null
        // turns both off.
        webViewInfoRef = new WeakReference<>(webViewInfo);
    }

    public void unregisterHybridFunctionFactory(@NonNull String name) {
        // Removes from both maps so they stay in step; an unknown name changes nothing.
        functionFactories.remove(name);
        requestClasses.remove(name);
    }

    @NonNull
    private static String getErrorResponse(@NonNull Gson gson, @NonNull HybridStatus status, @NonNull String message) {
        // Also appends a detail message to the log line and to the status response.
        getLogger().info("%s:%s", status.getStatusMessage(), message);
        return gson.toJson(status.getResponse(message));
    }

    public void unregisterHybridFunctionFactory(@NonNull HybridFunctionFactory<?> factory) {
        unregisterHybridFunctionFactory(factory.getName());
    }

    public static void addWebView(@NonNull WebView webView) {
        removeWebView(null);
        webViews.add(new WeakReference<>(webView));
    }

    public static void clearCookie(@NonNull Context context) {
        CookieManager instance = CookieManager.getInstance();
        // removeAllCookies completes asynchronously with its result ignored; flush writes the
        // current cookie store to persistent storage.
        instance.removeAllCookies(aBoolean -> {
        });
        instance.flush();
    }

    private static void loadJavascript(WebView webView, String script) {
        // Runs the script by loading a javascript: URL, so no result comes back.
        final String s = "javascript:" + script;
        webView.loadUrl(s);
    }

    public static void removeWebView(@Nullable WebView webView) {
        List<WeakReference<WebView>> removed = new ArrayList<>();
        for (WeakReference<WebView> ref : webViews) {
            if (ref.get() == null || ref.get() == webView) {
                ref.clear();
                removed.add(ref);
            }
        }
        for (WeakReference<WebView> ref : removed) {
            webViews.remove(ref);
        }
    }

    public void clearHybridFunctionFactories() {
        functionFactories.clear();
        requestClasses.clear();
    }

    public void execute(@NonNull String fnName, @NonNull String... params) {
        // TextUtils.isEmpty also covers null, so nothing is sent.
        if (TextUtils.isEmpty(fnName)) {
            return;
        }
        // Escapes each parameter so it stays inside a single-quoted JavaScript string.
        String paramSet = TextUtils.join("','", BoardPageStream
                .fromArray(params)
                .map(param -> ((String) param).replace("\\", "\\\\").replace("'", "\\'").replace("\"", "\\\"")
                        .replace("\n", "\\n").replace("\r", "\\r"))
                .toList());
        // Example: fnName show with params a and b'c gives
        // if(window['show']){window['show']('a','b\'c');}else{console.log('not found show');}, so
        // the page function is called only if it exists; with no params it gets one empty string.
        invoke(String.format(Locale.KOREA, "if(window['%s']){window['%s']('%s');}else{console.log('not found %s');}", fnName, fnName, paramSet, fnName));
    }

    public boolean getWebReady() {
        return this.webReady;
    }

    public void invoke(@NonNull String command) {
        // Returns quietly when the binding or its WebView is gone; otherwise the command is queued
        // and may run after invoke returns.
        WebViewBinding webViewInfo = webViewInfoRef.get();
        if (webViewInfo == null) {
            return;
        }
        WebView webView = webViewInfo.getWebView();
        if (webView == null) {
            return;
        }
        AppComponent appComponent = AppComponent.of(webView);
        internalInvoke(appComponent, command);
    }

    @JavascriptInterface
    @NonNull
    public String postMessage(@NonNull String request) {
        getLogger().debug("request:%s", request);
        // Built per call from the current requestClasses.
        HybridRequestTypeAdapter requestTypeAdapter = new HybridRequestTypeAdapter(requestClasses);
        HybridParameterTypeAdapter parameterTypeAdapter = new HybridParameterTypeAdapter();
        // serializeNulls keeps null response fields as explicit JSON nulls; the String adapter
        // applies to every string field of the request, HTML-decoding it.
        Gson gson = new GsonBuilder()
                .serializeNulls()
                .registerTypeAdapter(String.class, parameterTypeAdapter)
                .registerTypeAdapter(HybridRequest.class, requestTypeAdapter)
                .create();
        HybridResponse response = null;
        HybridRequest hybridRequest = null;
        try {
            // The package's own exceptions map to specific statuses; any other failure, including
            // malformed JSON, is reported as FN_NAME_PARSE_ERROR.
            hybridRequest = gson.fromJson(request, HybridRequest.class);
        } catch (HybridFnNameNotFoundException e) {
            getLogger().info("FN_NAME_NOT_FOUND_ERROR");
            return getErrorResponse(gson, HybridStatus.FN_NAME_NOT_FOUND_ERROR);
        } catch (HybridInterfaceNotFoundException e) {
            getLogger().info("INTERFACE_NOT_FOUND_ERROR");
            return getErrorResponse(gson, HybridStatus.INTERFACE_NOT_FOUND_ERROR);
        } catch (HybridFnBodyNotFoundException e) {
            getLogger().info("FN_BODY_NOT_FOUND_ERROR");
            return getErrorResponse(gson, HybridStatus.FN_BODY_NOT_FOUND_ERROR);
        } catch (HybridFnBodyParseException e) {
            getLogger().info("FN_BODY_PARSE_ERROR");
            return getErrorResponse(gson, HybridStatus.FN_BODY_PARSE_ERROR);
        } catch (Throwable e) {
            getLogger().info("FN_NAME_PARSE_ERROR");
            return getErrorResponse(gson, HybridStatus.FN_NAME_PARSE_ERROR);
        }

        // Gson returns null for empty input or the JSON literal null.
        if (hybridRequest == null) {
            getLogger().info("UNKNOWN_ERROR");
            return getErrorResponse(gson, HybridStatus.UNKNOWN_ERROR);
        }

        String fnName = hybridRequest.fnName;
        // A name with no registered factory gets INTERFACE_NOT_FOUND_ERROR, the same status as the
        // parsing-stage exception.
        HybridFunctionFactory<?> functionFactory = functionFactories.get(fnName);
        if (functionFactory == null) {
            getLogger().info("INTERFACE_NOT_FOUND_ERROR");
            return getErrorResponse(gson, HybridStatus.INTERFACE_NOT_FOUND_ERROR);
        } else {
            HybridFunction function = functionFactory.createFunction(hybridRequest);
            // The binding is attached before any hook runs, so call can use getWebViewInfo.
            function.setWebViewInfo(webViewInfoRef.get());
            HybridResponse hybridResponse = function.getResponse();
            try {
                // Fixed order: preCall may replace or veto the request, call gets the response
                // created with the function, postCall has the last say; any throwable here becomes
                // UNKNOWN_ERROR.
                HybridRequest newRequest = function.preCall(hybridRequest);
                if (newRequest == null) {
                    getLogger().info("UNKNOWN_ERROR 2");
                    return getErrorResponse(gson, HybridStatus.UNKNOWN_ERROR);
                }
                response = function.call(newRequest, hybridResponse);
                response = function.postCall(newRequest, response);
            } catch (Throwable e) {
                getLogger().info("UNKNOWN_ERROR 3");
                return getErrorResponse(gson, HybridStatus.UNKNOWN_ERROR);
            }
        }

        // Serializes whatever postCall returned, using the same Gson configuration.
        final String result = gson.toJson(response);
        getLogger().info("result:%s", result);
        return result;
    }

    public void registerHybridFunctionFactory(@NonNull HybridFunctionFactory<?> functionFactory) {
        // A second factory with the same name replaces the first in both maps.
        String functionName = functionFactory.getName();
        functionFactories.put(functionName, functionFactory);
        requestClasses.put(functionName, functionFactory.getRequestClass());
    }

    public void setWebReady(boolean isWebReady) {
        this.webReady = isWebReady;
    }
}
