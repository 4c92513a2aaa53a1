/*
 * Declares the hybrid function tagged "HiddenComplete". Neither its request nor its response adds
 * fields, and the constructor passes the request straight to HybridFunctionViaWebViewInfo, which
 * supplies all behaviour.
 */
package kr.obdafen.bandi.hybrid.function;

import androidx.annotation.NonNull;

import kr.obdafen.bandi.core.annotation.HybridFunctionTag;
import kr.obdafen.bandi.core.hybrid.HybridFunctionViaWebViewInfo;
import kr.obdafen.bandi.core.hybrid.HybridRequest;
import kr.obdafen.bandi.core.hybrid.HybridResponse;

@SuppressWarnings({"WeakerAccess", "unused"})
@HybridFunctionTag(
        name = "HiddenComplete",
        requestClass = HiddenCompleteFunction.Request.class,
        responseClass = HiddenCompleteFunction.Response.class)
public class HiddenCompleteFunction extends HybridFunctionViaWebViewInfo<HiddenCompleteFunction.Request, HiddenCompleteFunction.Response> {
    public HiddenCompleteFunction(@NonNull Request request) {
        super(request);
    }

    // Adds no fields to HybridRequest.
    public static class Request extends HybridRequest {
    }

    public static class Response extends HybridResponse {
    }
}
