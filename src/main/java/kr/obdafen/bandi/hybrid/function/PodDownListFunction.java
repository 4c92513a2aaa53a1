/*
 * Declares the "PodDownList" hybrid function on the request-only base class. Its Request reuses
 * PodInfo and PodItemInfo from PodPlayListFunction, so the pod header and the item list have the
 * same JSON shape as in PodPlayList. The Response is empty.
 */
package kr.obdafen.bandi.hybrid.function;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kr.obdafen.bandi.core.annotation.HybridFunctionTag;
import kr.obdafen.bandi.core.hybrid.HybridFunctionViaRequest;
import kr.obdafen.bandi.core.hybrid.HybridRequest;
import kr.obdafen.bandi.core.hybrid.HybridResponse;

@HybridFunctionTag(name = "PodDownList", requestClass = PodDownListFunction.Request.class, responseClass = PodDownListFunction.Response.class)
public class PodDownListFunction extends HybridFunctionViaRequest<PodDownListFunction.Request, PodDownListFunction.Response> {
    public PodDownListFunction(@NonNull Request request) {
        super(request);
    }

    /**
     * PodDownList - Pod(팟) 다운로드 시작
     * @see PodDownListFunction
     */
    public static class Request extends HybridRequest {
        /**
         * Starts as a fresh PodInfo whose strings are all "", so a missing "podInfo" key still
         * gives a non-null object.
         */
        @SerializedName("podInfo")
        public @NonNull PodPlayListFunction.PodInfo podInfo = new PodPlayListFunction.PodInfo();

        /**
         * Defaults to an empty list, so an absent "downList" key means zero items.
         */
        @SerializedName("downList")
        public @NonNull ArrayList<PodPlayListFunction.PodItemInfo> downList = new ArrayList<>();
    }

    public static class Response extends HybridResponse {
        //empty
    }
}
