/*
 * Declares the hybrid function tagged "LikeModify". Its request and response add no fields, and
 * the constructor hands the request to HybridFunctionViaEmptyString, whose inherited code does the
 * work.
 */
package kr.obdafen.bandi.hybrid.function;

import androidx.annotation.NonNull;

import kr.obdafen.bandi.core.annotation.HybridFunctionTag;
import kr.obdafen.bandi.core.hybrid.HybridFunctionViaEmptyString;
import kr.obdafen.bandi.core.hybrid.HybridRequest;
import kr.obdafen.bandi.core.hybrid.HybridResponse;

@SuppressWarnings({"WeakerAccess", "unused"})
@HybridFunctionTag(
        name = "LikeModify",
        requestClass = LikeModifyFunction.Request.class,
        responseClass = LikeModifyFunction.Response.class)
public class LikeModifyFunction extends HybridFunctionViaEmptyString<LikeModifyFunction.Request, LikeModifyFunction.Response> {
    public LikeModifyFunction(@NonNull Request request) {
        super(request);
    }

    // Adds no fields to HybridRequest.
    public static class Request extends HybridRequest {
    }

    public static class Response extends HybridResponse {
    }
}
