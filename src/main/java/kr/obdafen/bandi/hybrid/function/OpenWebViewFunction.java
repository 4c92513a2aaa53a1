/*
 * Declares the "OpenWebView" hybrid function. Its Request holds one URL in the same shape as
 * OpenWebPostFunction.Request, and its Response has no fields.
 */
package kr.obdafen.bandi.hybrid.function;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import kr.obdafen.bandi.core.annotation.HybridFunctionTag;
import kr.obdafen.bandi.core.hybrid.HybridFunctionViaPair;
import kr.obdafen.bandi.core.hybrid.HybridRequest;
import kr.obdafen.bandi.core.hybrid.HybridResponse;

/**
 * OpenWebView - 내부에서 새 창 열기
 */
@HybridFunctionTag(name = "OpenWebView", requestClass = OpenWebViewFunction.Request.class, responseClass = OpenWebViewFunction.Response.class)
public class OpenWebViewFunction extends HybridFunctionViaPair<OpenWebViewFunction.Request, OpenWebViewFunction.Response>  {
    /**
     * Passes the request straight to the pair-based base class.
     */
    public OpenWebViewFunction(@NonNull Request request) {
        super(request);
    }

    public static class Request extends HybridRequest {
        /**
         * Read from the JSON key "openUrl" and left as "" when the key is missing.
         */
        @SerializedName("openUrl")
        public @NonNull String openUrl = "";
    }

    public static class Response extends HybridResponse {
    }
}
