/*
 * Declares the "PodDownStopList" hybrid function. Its Request has the same two fields and JSON
 * keys as PodDownListFunction.Request, both typed with PodPlayListFunction's nested classes, so it
 * takes the same payload shape as PodDownList. The Response is empty.
 */
package kr.obdafen.bandi.hybrid.function;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kr.obdafen.bandi.core.annotation.HybridFunctionTag;
import kr.obdafen.bandi.core.hybrid.HybridFunctionViaRequest;
import kr.obdafen.bandi.core.hybrid.HybridRequest;
import kr.obdafen.bandi.core.hybrid.HybridResponse;

@HybridFunctionTag(name = "PodDownStopList", requestClass = PodDownStopListFunction.Request.class, responseClass = PodDownStopListFunction.Response.class)
public class PodDownStopListFunction extends HybridFunctionViaRequest<PodDownStopListFunction.Request, PodDownStopListFunction.Response>{
    public PodDownStopListFunction(@NonNull Request request) {
        super(request);
    }

    /**
     * PodDownStopList - Pod(팟) 다운로드 중지
     * @see PodDownStopListFunction
     */
    public static class Request extends HybridRequest {
        /**
         * Defaults to an empty PodInfo, so an absent key yields an object rather than null.
         */
        @SerializedName("podInfo")
        public @NonNull PodPlayListFunction.PodInfo podInfo = new PodPlayListFunction.PodInfo();

        /**
         * Defaults to an empty list, so an absent "downList" key yields zero items rather than
         * null.
         */
        @SerializedName("downList")
        public @NonNull ArrayList<PodPlayListFunction.PodItemInfo> downList = new ArrayList<>();
    }

    public static class Response extends HybridResponse {
        //empty
    }
}
