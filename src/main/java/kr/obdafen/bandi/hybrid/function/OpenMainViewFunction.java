/*
 * Declares the hybrid function tagged "OpenMainView", run through HybridFunctionViaPair. Its
 * request carries a url string plus a nested parameter object holding closeYn, and its response is
 * empty.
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
        name = "OpenMainView",
        requestClass = OpenMainViewFunction.Request.class,
        responseClass = OpenMainViewFunction.Response.class)
public class OpenMainViewFunction extends HybridFunctionViaPair<OpenMainViewFunction.Request, OpenMainViewFunction.Response> {
    public OpenMainViewFunction(@NonNull Request request) {
        super(request);
    }

    public static class Request extends HybridRequest {
        @NonNull
        @SerializedName("openUrl")
        public String openUrl = "";
        /**
         * The nested object is matched by the key "paramter" exactly as written in SerializedName,
         * not by the field name. A fresh Parameter is the default when that key is absent.
         */
        @NonNull
        @SerializedName("paramter")
        public Parameter parameter = new Parameter();
    }

    public static class Parameter {
        /**
         * Kept as a raw string that defaults to empty; this class does not interpret it.
         */
        @NonNull
        @SerializedName("closeYn")
        public String closeYn = "";
    }

    public static class Response extends HybridResponse {
    }

}
