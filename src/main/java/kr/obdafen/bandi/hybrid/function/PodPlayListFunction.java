/*
 * Declares the "PodPlayList" hybrid function together with PodInfo and PodItemInfo. PodDownList
 * and PodDownStopList also use these two nested classes, so a change to either one changes all
 * three JSON formats. The Request combines one PodInfo, a playList string and a list of
 * PodItemInfo items, and the Response is empty.
 */
package kr.obdafen.bandi.hybrid.function;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kr.obdafen.bandi.core.annotation.HybridFunctionTag;
import kr.obdafen.bandi.core.hybrid.HybridFunctionViaRequest;
import kr.obdafen.bandi.core.hybrid.HybridRequest;
import kr.obdafen.bandi.core.hybrid.HybridResponse;

/**
 * PodPlayList - Pod(팟) 재생 시작
 * @see PodPlayListFunction
 */
@HybridFunctionTag(name = "PodPlayList", requestClass = PodPlayListFunction.Request.class, responseClass = PodPlayListFunction.Response.class)
public class PodPlayListFunction extends HybridFunctionViaRequest<PodPlayListFunction.Request, PodPlayListFunction.Response> {
    public PodPlayListFunction(@NonNull Request request) {
        super(request);
    }

    public static class Request extends HybridRequest {
        @SerializedName("podInfo")
        public @NonNull PodInfo podInfo = new PodInfo();

        /**
         * A single string, kept apart from the podList array below.
         */
        @SerializedName("playList")
        public @NonNull String playList = "";

        @SerializedName("podList")
        public @NonNull ArrayList<PodItemInfo> podList = new ArrayList<>();
    }

    public static class Response extends HybridResponse {
        //empty
    }

    /**
     * The pod-level header. Each string defaults to "" when its key is missing.
     */
    public static class PodInfo {
        @SerializedName("mngSno")
        public @NonNull String mngSno = "";

        @SerializedName("title")
        public @NonNull String title = "";

        @SerializedName("imgUrl")
        public @NonNull String imgUrl = "";
    }

    /**
     * One item as sent in podList or downList. pubDate stays a string, and no date parsing happens
     * here.
     */
    public static class PodItemInfo {
        @SerializedName("itemTitle")
        public @NonNull String itemTitle = "";

        @SerializedName("url")
        public @NonNull String url = "";

        @SerializedName("pubDate")
        public @NonNull String pubDate = "";
    }
}
