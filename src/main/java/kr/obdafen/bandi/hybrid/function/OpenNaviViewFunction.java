/*
 * Declares the hybrid function tagged "OpenNaviView", run by the inherited HybridFunctionViaPair
 * logic. Its request holds only an openUrl string and its response is empty.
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
        name = "OpenNaviView",
        requestClass = OpenNaviViewFunction.Request.class,
        responseClass = OpenNaviViewFunction.Response.class)
public class OpenNaviViewFunction extends HybridFunctionViaPair<OpenNaviViewFunction.Request, OpenNaviViewFunction.Response> {
    public OpenNaviViewFunction(@NonNull Request request) {
        super(request);
    }

    public static class Request extends HybridRequest {
        /**
         * Defaults to the empty string. This class does not check that the value is a url.
         */
        @NonNull
        @SerializedName("openUrl")
        public String openUrl = "";
    }

    public static class Response extends HybridResponse {
    }
}
