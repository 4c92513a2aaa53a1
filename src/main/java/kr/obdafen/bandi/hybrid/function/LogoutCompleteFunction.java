/*
 * Declares the hybrid function tagged "LogoutComplete". It has an empty request and an empty
 * response, and the constructor forwards the request to HybridFunctionViaWebViewInfo, which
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
        name = "LogoutComplete",
        requestClass = LogoutCompleteFunction.Request.class,
        responseClass = LogoutCompleteFunction.Response.class)
public class LogoutCompleteFunction extends HybridFunctionViaWebViewInfo<LogoutCompleteFunction.Request, LogoutCompleteFunction.Response> {
    public LogoutCompleteFunction(@NonNull Request request) {
        super(request);
    }

    // Adds no fields to HybridRequest.
    public static class Request extends HybridRequest {
    }

    public static class Response extends HybridResponse {
    }
}
