/*
 * Declares the hybrid function tagged "OpenWebPost". The tag binds that name to a Request that
 * carries one URL and to a Response with no fields of its own.
 */
package kr.obdafen.bandi.hybrid.function;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import kr.obdafen.bandi.core.annotation.HybridFunctionTag;
import kr.obdafen.bandi.core.hybrid.HybridFunctionViaPair;
import kr.obdafen.bandi.core.hybrid.HybridRequest;
import kr.obdafen.bandi.core.hybrid.HybridResponse;

@HybridFunctionTag(name = "OpenWebPost", requestClass = OpenWebPostFunction.Request.class, responseClass = OpenWebPostFunction.Response.class)
public class OpenWebPostFunction extends HybridFunctionViaPair<OpenWebPostFunction.Request, OpenWebPostFunction.Response> {
    /**
     * Hands the parsed request to the pair-based base class and does nothing else.
     */
    public OpenWebPostFunction(@NonNull Request request) {
        super(request);
    }

    /**
     * OpenWebPost - 웹 페이지를 오픈하는 Function
     * @see OpenWebPostFunction
     */
    public static class Request extends HybridRequest {
        /**
         * Gson fills this from the JSON key "openUrl", and the "" initializer stays when that key
         * is absent.
         */
        @SerializedName("openUrl")
        public @NonNull String openUrl = "";
    }

    public static class Response extends HybridResponse {
    }
}
