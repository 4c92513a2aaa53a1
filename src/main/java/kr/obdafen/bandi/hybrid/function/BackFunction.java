/*
 * Declares the hybrid function registered under the tag name "Back". Its request and response add
 * no fields, and the constructor only forwards the request, so everything it does is inherited
 * from HybridFunctionViaWebViewInfo.
 */
package kr.obdafen.bandi.hybrid.function;

import androidx.annotation.NonNull;

import kr.obdafen.bandi.core.annotation.HybridFunctionTag;
import kr.obdafen.bandi.core.hybrid.HybridFunctionViaWebViewInfo;
import kr.obdafen.bandi.core.hybrid.HybridRequest;
import kr.obdafen.bandi.core.hybrid.HybridResponse;

@SuppressWarnings({"WeakerAccess", "unused"})
@HybridFunctionTag(
        name = "Back",
        requestClass = BackFunction.Request.class,
        responseClass = BackFunction.Response.class)
public class BackFunction extends HybridFunctionViaWebViewInfo<BackFunction.Request, BackFunction.Response> {
    public BackFunction(@NonNull Request request) {
        super(request);
    }

    // Adds nothing to HybridRequest; an empty body is all the tag needs.
    public static class Request extends HybridRequest {
    }

    public static class Response extends HybridResponse {
    }
}
