/*
 * Declares the "SearchAdd" hybrid function on the request-only base class. It takes one search
 * string and returns an empty Response.
 */
package kr.obdafen.bandi.hybrid.function;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import kr.obdafen.bandi.core.annotation.HybridFunctionTag;
import kr.obdafen.bandi.core.hybrid.HybridFunctionViaRequest;
import kr.obdafen.bandi.core.hybrid.HybridRequest;
import kr.obdafen.bandi.core.hybrid.HybridResponse;

/**
 * SearchAdd - 검색단어 추가
 * @see SearchAddFunction
 */
@HybridFunctionTag(name = "SearchAdd", requestClass = SearchAddFunction.Request.class, responseClass = SearchAddFunction.Response.class)
public class SearchAddFunction extends HybridFunctionViaRequest<SearchAddFunction.Request, SearchAddFunction.Response> {
    /**
     * Forwards the request to the base class and does nothing else.
     */
    public SearchAddFunction(@NonNull Request request) {
        super(request);
    }

    public static class Response extends HybridResponse {
        //empty
    }

    public static class Request extends HybridRequest {
        /**
         * Read from the JSON key "searchText". An absent key leaves "" rather than null.
         */
        @SerializedName("searchText")
        public @NonNull String searchText = "";
    }
}
