/*
 * Declares the hybrid function tagged "OpenWebLoginView", handled by HybridFunctionViaPair. Its
 * request carries a single openUrl string and its response adds nothing to HybridResponse.
 */
package kr.obdafen.bandi.hybrid.function;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import kr.obdafen.bandi.core.annotation.HybridFunctionTag;
import kr.obdafen.bandi.core.hybrid.HybridFunctionViaPair;
import kr.obdafen.bandi.core.hybrid.HybridRequest;
import kr.obdafen.bandi.core.hybrid.HybridResponse;

@SuppressWarnings({"WeakerAccess", "unused"})
@HybridFunctionTag(
        name = "OpenWebLoginView",
        requestClass = OpenWebLoginViewFunction.Request.class,
        responseClass = OpenWebLoginViewFunction.Response.class)
public class OpenWebLoginViewFunction extends HybridFunctionViaPair<OpenWebLoginViewFunction.Request, OpenWebLoginViewFunction.Response> {
    public OpenWebLoginViewFunction(@NonNull Request request) {
        super(request);
    }

    public static class Request extends HybridRequest {
        /**
         * Defaults to the empty string when the key is absent. The value is passed on as it is,
         * with no check in this class.
         */
        @NonNull
        @SerializedName("openUrl")
        public String openUrl = "";
    }

    public static class Response extends HybridResponse {
    }
}
