/*
 * Declares the "SearchList" hybrid function on the pair-based base class. Its Request carries only
 * a callback string, and its Response has no fields.
 */
package kr.obdafen.bandi.hybrid.function;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import kr.obdafen.bandi.core.annotation.HybridFunctionTag;
import kr.obdafen.bandi.core.hybrid.HybridFunctionViaPair;
import kr.obdafen.bandi.core.hybrid.HybridRequest;
import kr.obdafen.bandi.core.hybrid.HybridResponse;

/**
 * SearchList - 검색어 히스토리 목록을 조회
 *
 * @see SearchListFunction
 */
@HybridFunctionTag(name = "SearchList", requestClass = SearchListFunction.Request.class, responseClass = SearchListFunction.Response.class)
public class SearchListFunction extends HybridFunctionViaPair<SearchListFunction.Request, SearchListFunction.Response> {
    /**
     * Hands the request to the base class. The one-line body has no other effect.
     */
    public SearchListFunction(@NonNull Request request) { super(request); }

    /**
     * SearchList - 검색어 히스토리 목록을 조회
     *
     * @see SearchListFunction
     */
    public static class Request extends HybridRequest {
        /**
         * The request's only field. It is filled from the JSON key "callback" and defaults to ""
         * when that key is absent.
         */
        @SerializedName("callback")
        public @NonNull String callback = "";
    }

    public static class Response extends HybridResponse {
        //empty
    }
}
