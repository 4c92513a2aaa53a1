/*
 * Declares the "ResizePopup" hybrid function on the request-only base class. Its Request carries a
 * width and a height, and its Response is empty.
 */
package kr.obdafen.bandi.hybrid.function;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import kr.obdafen.bandi.core.annotation.HybridFunctionTag;
import kr.obdafen.bandi.core.hybrid.HybridFunctionViaRequest;
import kr.obdafen.bandi.core.hybrid.HybridRequest;
import kr.obdafen.bandi.core.hybrid.HybridResponse;

/**
 * ResizePopup - 팝업 리사이즈
 * @see ResizePopupFunction
 */
@HybridFunctionTag(name = "ResizePopup", requestClass = ResizePopupFunction.Request.class, responseClass = ResizePopupFunction.Response.class)
public class ResizePopupFunction extends HybridFunctionViaRequest<ResizePopupFunction.Request, ResizePopupFunction.Response>{
    public ResizePopupFunction(@NonNull Request request) {
        super(request);
    }

    public static class Request extends HybridRequest {
        /**
         * Both sizes arrive as strings, not numbers. Whatever reads them must convert them and
         * decide how to treat "" when a key is missing.
         */
        @SerializedName("width")
        public @NonNull String width = "";

        @SerializedName("height")
        public @NonNull String height = "";
    }

    public static class Response extends HybridResponse {
        //empty
    }
}
