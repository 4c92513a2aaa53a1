/*
 * Declares the hybrid function tagged "googleAppLogin", with an empty request and response. The
 * constructor forwards the request to HybridFunctionViaWebViewInfo, which holds the behaviour.
 */
package kr.obdafen.bandi.hybrid.function;

import androidx.annotation.NonNull;

import kr.obdafen.bandi.core.annotation.HybridFunctionTag;
import kr.obdafen.bandi.core.hybrid.HybridFunctionViaWebViewInfo;
import kr.obdafen.bandi.core.hybrid.HybridRequest;
import kr.obdafen.bandi.core.hybrid.HybridResponse;

/**
 * The tag name starts in lowercase, unlike the names of the other functions in this package.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
@HybridFunctionTag(
        name = "googleAppLogin",
        requestClass = GoogleAppLoginFunction.Request.class,
        responseClass = GoogleAppLoginFunction.Response.class)
public class GoogleAppLoginFunction extends HybridFunctionViaWebViewInfo<GoogleAppLoginFunction.Request, GoogleAppLoginFunction.Response> {
    public GoogleAppLoginFunction(@NonNull Request request) {
        super(request);
    }

    public static class Request extends HybridRequest {

    }

    public static class Response extends HybridResponse {
    }
}
