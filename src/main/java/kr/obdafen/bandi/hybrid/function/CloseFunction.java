/*
 * Declares the hybrid function tagged "Close". Its request and response carry no fields, and the
 * constructor passes the request to HybridFunctionViaWebViewInfo, which supplies all behaviour.
 */
package kr.obdafen.bandi.hybrid.function;

import androidx.annotation.NonNull;

import kr.obdafen.bandi.core.annotation.HybridFunctionTag;
import kr.obdafen.bandi.core.hybrid.HybridFunctionViaWebViewInfo;
import kr.obdafen.bandi.core.hybrid.HybridRequest;
import kr.obdafen.bandi.core.hybrid.HybridResponse;

@SuppressWarnings({"WeakerAccess", "unused"})
@HybridFunctionTag(
        name = "Close",
        requestClass = CloseFunction.Request.class,
        responseClass = CloseFunction.Response.class)
public class CloseFunction extends HybridFunctionViaWebViewInfo<CloseFunction.Request, CloseFunction.Response> {
    public CloseFunction(@NonNull Request request) {
        super(request);
    }

    // Adds no fields to HybridRequest.
    public static class Request extends HybridRequest {

    }

    public static class Response extends HybridResponse {
    }
}
