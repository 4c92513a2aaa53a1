/*
 * Its call pairs each binding emitted by the getWebViewInfo stream with the request and pushes the
 * pair to observers; the response comes back unchanged.
 */
package kr.obdafen.bandi.core.hybrid;

import app.webview.WebViewBinding;

import android.util.Pair;

import androidx.annotation.NonNull;

public class HybridFunctionViaPair<REQ extends HybridRequest, RES extends HybridResponse>
        extends HybridFunctionViaObservable<REQ, RES, Pair<WebViewBinding, REQ>> {

    public HybridFunctionViaPair(@NonNull REQ request) {
        super(request);
    }

    @Override
    @NonNull
    public RES call(@NonNull REQ request, @NonNull RES response) {
        getWebViewInfo()
                .subscribe(item -> next(Pair.create((WebViewBinding) item, request)));
        return response;
    }
}
