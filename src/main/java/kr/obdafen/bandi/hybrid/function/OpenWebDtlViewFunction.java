/*
 * Declares the hybrid function tagged "OpenWebDtlView", run by the inherited HybridFunctionViaPair
 * logic. Its request carries a single openUrl string and its response adds nothing.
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
        name = "OpenWebDtlView",
        requestClass = OpenWebDtlViewFunction.Request.class,
        responseClass = OpenWebDtlViewFunction.Response.class)
public class OpenWebDtlViewFunction extends HybridFunctionViaPair<OpenWebDtlViewFunction.Request, OpenWebDtlViewFunction.Response> {
    public OpenWebDtlViewFunction(@NonNull Request request) {
        super(request);
    }

    public static class Request extends HybridRequest {
        /**
         * Defaults to the empty string, so a missing key leaves a non-null value. This class does
         * not check its format.
         */
        @NonNull
        @SerializedName("openUrl")
        public String openUrl = "";
    }

    public static class Response extends HybridResponse {
    }
}
