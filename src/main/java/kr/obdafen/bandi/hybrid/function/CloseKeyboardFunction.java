/*
 * Declares the hybrid function tagged "CloseKeyboard". Its request and response add no fields, and
 * the constructor hands the request to HybridFunctionViaEmptyString, which supplies all behaviour.
 */
package kr.obdafen.bandi.hybrid.function;

import androidx.annotation.NonNull;

import kr.obdafen.bandi.core.annotation.HybridFunctionTag;
import kr.obdafen.bandi.core.hybrid.HybridFunctionViaEmptyString;
import kr.obdafen.bandi.core.hybrid.HybridRequest;
import kr.obdafen.bandi.core.hybrid.HybridResponse;

/**
 * The tag links the name to the two nested types, which carry only what HybridRequest and
 * HybridResponse define.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
@HybridFunctionTag(
        name = "CloseKeyboard",
        requestClass = CloseKeyboardFunction.Request.class,
        responseClass = CloseKeyboardFunction.Response.class)
public class CloseKeyboardFunction extends HybridFunctionViaEmptyString<CloseKeyboardFunction.Request, CloseKeyboardFunction.Response> {
    public CloseKeyboardFunction(@NonNull Request request) {
        super(request);
    }

    public static class Request extends HybridRequest {
    }

    public static class Response extends HybridResponse {
    }
}
