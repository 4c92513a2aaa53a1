/*
 * Declares the hybrid function tagged "OpenView". Unlike the Pair-based open functions, it uses
 * HybridFunctionViaRequest. Its request holds one openUrl string and its response is empty.
 */
package kr.obdafen.bandi.hybrid.function;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import kr.obdafen.bandi.core.annotation.HybridFunctionTag;
import kr.obdafen.bandi.core.hybrid.HybridFunctionViaRequest;
import kr.obdafen.bandi.core.hybrid.HybridRequest;
import kr.obdafen.bandi.core.hybrid.HybridResponse;

@SuppressWarnings({"WeakerAccess", "unused"})
@HybridFunctionTag(
        name = "OpenView",
        requestClass = OpenViewFunction.Request.class,
        responseClass = OpenViewFunction.Response.class)
public class OpenViewFunction extends HybridFunctionViaRequest<OpenViewFunction.Request, OpenViewFunction.Response> {
    public OpenViewFunction(@NonNull Request request) {
        super(request);
    }

    public static class Request extends HybridRequest {
        /**
         * Defaults to the empty string when the key is absent. No url validation happens in this
         * class.
         */
        @NonNull
        @SerializedName("openUrl")
        public String openUrl = "";
    }

    public static class Response extends HybridResponse {
    }
}
