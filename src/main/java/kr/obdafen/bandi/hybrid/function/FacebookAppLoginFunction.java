/*
 * Declares the hybrid function tagged "FacebookAppLogin". It has an empty request and an empty
 * response, and the constructor only forwards the request to HybridFunctionViaWebViewInfo, whose
 * inherited code does all the work.
 */
package kr.obdafen.bandi.hybrid.function;

import androidx.annotation.NonNull;

import kr.obdafen.bandi.core.annotation.HybridFunctionTag;
import kr.obdafen.bandi.core.hybrid.HybridFunctionViaWebViewInfo;
import kr.obdafen.bandi.core.hybrid.HybridRequest;
import kr.obdafen.bandi.core.hybrid.HybridResponse;

@SuppressWarnings({"WeakerAccess", "unused"})
@HybridFunctionTag(
        name = "FacebookAppLogin",
        requestClass = FacebookAppLoginFunction.Request.class,
        responseClass = FacebookAppLoginFunction.Response.class)
public class FacebookAppLoginFunction extends HybridFunctionViaWebViewInfo<FacebookAppLoginFunction.Request, FacebookAppLoginFunction.Response> {
    public FacebookAppLoginFunction(@NonNull Request request) {
        super(request);
    }

    // No fields beyond those of HybridRequest.
    public static class Request extends HybridRequest {

    }

    public static class Response extends HybridResponse {
    }
}
