/*
 * Declares the hybrid function tagged "CheckUserAccount", run by the inherited
 * HybridFunctionViaRequest logic. Its request adds a password string and a nullable auto-login
 * flag, and its response adds nothing.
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
        name = "CheckUserAccount",
        requestClass = CheckUserAccountFunction.Request.class,
        responseClass = CheckUserAccountFunction.Response.class)
public class CheckUserAccountFunction extends HybridFunctionViaRequest<CheckUserAccountFunction.Request, CheckUserAccountFunction.Response> {
    public CheckUserAccountFunction(@NonNull Request request) {
        super(request);
    }

    // Values are read by the SerializedName keys. auto_login stays null when its key is absent,
    // which gives it a third state besides true and false.
    public static class Request extends HybridRequest {
        /**
         * Defaults to the empty string, so a missing key still leaves a non-null password.
         */
        @NonNull
        @SerializedName("user_password")
        public String user_password = "";
        /**
         * 자동로그인 yn
         */
        @SerializedName("auto_login")
        public Boolean auto_login = null;
    }

    public static class Response extends HybridResponse {
    }
}
