/*
 * Declares the hybrid function tagged "HiddenLoginComplete", run through HybridFunctionViaPair.
 * Its request carries a single completeYn string and its response is empty.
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
        name = "HiddenLoginComplete",
        requestClass = HiddenLoginCompleteFunction.Request.class,
        responseClass = HiddenLoginCompleteFunction.Response.class)
public class HiddenLoginCompleteFunction extends HybridFunctionViaPair<HiddenLoginCompleteFunction.Request, HiddenLoginCompleteFunction.Response> {
    public HiddenLoginCompleteFunction(@NonNull Request request) {
        super(request);
    }

    public static class Request extends HybridRequest {
        /**
         * Kept as a raw string that defaults to empty. Nothing in this class checks its value.
         */
        @NonNull
        @SerializedName("completeYn")
        public String completeYn = "";
    }

    public static class Response extends HybridResponse {
    }
}
