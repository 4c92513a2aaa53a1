/*
 * Its call ignores the request and pushes each WebViewBinding emitted by getWebViewInfo to
 * observers; the binding comes from setWebViewInfo, which postMessage calls beforehand.
 */
package kr.obdafen.bandi.core.hybrid;

import app.webview.WebViewBinding;

import androidx.annotation.NonNull;

public class HybridFunctionViaWebViewInfo<REQ extends HybridRequest, RES extends HybridResponse>
        extends HybridFunctionViaObservable<REQ, RES, WebViewBinding> {

    public HybridFunctionViaWebViewInfo(@NonNull REQ request) {
        super(request);
    }

    @Override
    @NonNull
    public RES call(@NonNull REQ request, @NonNull RES response) {
        getWebViewInfo().subscribe(item -> next((WebViewBinding) item));
        return response;
    }
}
