/*
 * Declares the "WebReady" hybrid function, the only one here built on the web-view-info base
 * class. Its Request and Response are both empty, so the call carries no data of its own.
 */
package kr.obdafen.bandi.hybrid.function;

import androidx.annotation.NonNull;

import kr.obdafen.bandi.core.annotation.HybridFunctionTag;
import kr.obdafen.bandi.core.hybrid.HybridFunctionViaWebViewInfo;
import kr.obdafen.bandi.core.hybrid.HybridRequest;
import kr.obdafen.bandi.core.hybrid.HybridResponse;

@HybridFunctionTag(name = "WebReady", requestClass = WebReadyFunction.Request.class, responseClass = WebReadyFunction.Response.class)
public class WebReadyFunction extends HybridFunctionViaWebViewInfo<WebReadyFunction.Request, WebReadyFunction.Response>{
    /**
     * Passes the empty request to the base class unchanged.
     */
    public WebReadyFunction(@NonNull Request request) {
        super(request);
    }

    public static class Request extends HybridRequest {
        //empty
    }

    public static class Response extends HybridResponse {
        //empty
    }
}
