/*
 * Declares the "PlayList" hybrid function. Its Request names one lectId and carries a list of
 * ProgramStepLectId entries that Gson builds from JSON objects, and its Response is empty. Each
 * entry has its own lectId, separate from the request-level one.
 */
package kr.obdafen.bandi.hybrid.function;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kr.obdafen.bandi.core.annotation.HybridFunctionTag;
import kr.obdafen.bandi.core.hybrid.HybridFunctionViaPair;
import kr.obdafen.bandi.core.hybrid.HybridRequest;
import kr.obdafen.bandi.core.hybrid.HybridResponse;

/**
 * PlayList - 재생 시작하는 Function
 * @see PlayListFunction
 */
@HybridFunctionTag(name = "PlayList", requestClass = PlayListFunction.Request.class, responseClass = PlayListFunction.Response.class)
public class PlayListFunction extends HybridFunctionViaPair<PlayListFunction.Request, PlayListFunction.Response> {
    /**
     * Forwards the parsed request to the pair-based base class.
     */
    public PlayListFunction(@NonNull PlayListFunction.Request request) {
        super(request);
    }

    public static class Request extends HybridRequest {
        /**
         * lectId: 강좌 아이디
         */
        @SerializedName("lectId")
        public @NonNull String lectId = "";

        /**
         * Maps the JSON array "programList". It starts as an empty list, so an absent key gives
         * zero entries rather than null.
         */
        @SerializedName("programList")
        public @NonNull ArrayList<ProgramStepLectId> programList = new ArrayList<>();
    }

    public static class Response extends HybridResponse {
        //empty
    }

    /**
     * One element of programList. Gson fills each field from the matching JSON key and keeps the
     * initializer when that key is missing.
     */
    public static class ProgramStepLectId {
        @SerializedName("programId")
        public @NonNull String programId = "";

        @SerializedName("stepId")
        public @NonNull String stepId = "";

        @SerializedName("lectId")
        public @NonNull String lectId = "";

        @SerializedName("title")
        public @NonNull String title = "";

        @SerializedName("subTitle")
        public @NonNull String subTitle = "";

        @SerializedName("brdcDt")
        public @NonNull String brdcDt = "";

        @SerializedName("clsfnSystId")
        public String clsfnSystId = "";

        /**
         * A primitive int that stays 20 when the key is absent.
         */
        @SerializedName("pageVodFig")
        public int pageVodFig = 20;

        @SerializedName("imageUrl")
        public String imageUrl = "";
    }
}
