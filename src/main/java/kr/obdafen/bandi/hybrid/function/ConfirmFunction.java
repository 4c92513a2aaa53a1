/*
 * Declares the hybrid function tagged "Confirm", run through the inherited HybridFunctionViaPair
 * logic. Its request holds three string fields and its response is empty.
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
        name = "Confirm",
        requestClass = ConfirmFunction.Request.class,
        responseClass = ConfirmFunction.Response.class)
public class ConfirmFunction extends HybridFunctionViaPair<ConfirmFunction.Request, ConfirmFunction.Response> {
    public ConfirmFunction(@NonNull Request request) {
        super(request);
    }

    public static class Request extends HybridRequest {
        /**
         * All three values stay strings here, periodTime included. Nothing in this class parses
         * them, and each defaults to the empty string when its key is absent.
         */
        @NonNull
        @SerializedName("periodTime")
        public String periodTime = "";
        @NonNull
        @SerializedName("message")
        public String message = "";
        @NonNull
        @SerializedName("callback")
        public String callback = "";
    }

    public static class Response extends HybridResponse {
    }
}
