/*
 * Declares the "SearchDel" hybrid function on the request-only base class. Its Request pairs an
 * allDelYn string with a search string, and its Response is empty.
 */
package kr.obdafen.bandi.hybrid.function;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import kr.obdafen.bandi.core.annotation.HybridFunctionTag;
import kr.obdafen.bandi.core.hybrid.HybridFunctionViaRequest;
import kr.obdafen.bandi.core.hybrid.HybridRequest;
import kr.obdafen.bandi.core.hybrid.HybridResponse;

/**
 * SearchDel - 검색단어 삭제
 * @see SearchDelFunction
 */
@HybridFunctionTag(name = "SearchDel", requestClass = SearchDelFunction.Request.class, responseClass = SearchDelFunction.Response.class)
public class SearchDelFunction extends HybridFunctionViaRequest<SearchDelFunction.Request, SearchDelFunction.Response> {
    public SearchDelFunction(@NonNull Request request) {
        super(request);
    }

    public static class Request extends HybridRequest {
        /**
         * Kept as a raw string. This class does not convert it to a boolean.
         */
        @SerializedName("allDelYn")
        public @NonNull String allDelYn = "";

        /**
         * Uses the same JSON key as SearchAddFunction.Request and defaults to "".
         */
        @SerializedName("searchText")
        public @NonNull String searchText = "";
    }

    public static class Response extends HybridResponse {
        //empty
    }
}
