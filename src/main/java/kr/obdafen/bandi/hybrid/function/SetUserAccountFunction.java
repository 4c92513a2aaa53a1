/*
 * Declares the "SetUserAccount" hybrid function on the pair-based base class. Its Request maps
 * seven JSON keys to string fields, and its Response is empty.
 */
package kr.obdafen.bandi.hybrid.function;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import kr.obdafen.bandi.core.annotation.HybridFunctionTag;
import kr.obdafen.bandi.core.hybrid.HybridFunctionViaPair;
import kr.obdafen.bandi.core.hybrid.HybridRequest;
import kr.obdafen.bandi.core.hybrid.HybridResponse;

@HybridFunctionTag(name = "SetUserAccount", requestClass = SetUserAccountFunction.Request.class, responseClass = SetUserAccountFunction.Response.class)
public class SetUserAccountFunction extends HybridFunctionViaPair<SetUserAccountFunction.Request, SetUserAccountFunction.Response> {
    public SetUserAccountFunction(@NonNull Request request) {
        super(request);
    }

    /**
     * SetUserAccount - 유저 정보 등록/초기화
     */
    public static class Request extends HybridRequest {
        /**
         * Each field name matches its JSON key exactly, snake_case included. If a field is
         * renamed, its SerializedName value must stay as it is for the JSON to keep matching.
         */
        @SerializedName("user_id")
        public @NonNull String user_id = "";

        @SerializedName("bandi_user_id")
        public @NonNull String bandi_user_id = "";

        @SerializedName("user_password")
        public @NonNull String user_password = "";

        @SerializedName("auto_login")
        public String auto_login = null;

        @SerializedName("snsDsCd")
        public @NonNull String snsDsCd = "";

        @SerializedName("snsSiteCd")
        public @NonNull String snsSiteCd = "";


        @SerializedName("fourteenAndAbove")
        public @NonNull String fourteenAndAbove = "";
    }

    public static class Response extends HybridResponse {
        //empty
    }
}
