/*
 * Declares the "PauseList" hybrid function, whose Request and Response are both empty, so the call
 * itself is the whole message.
 */
package kr.obdafen.bandi.hybrid.function;

import androidx.annotation.NonNull;

import kr.obdafen.bandi.core.annotation.HybridFunctionTag;
import kr.obdafen.bandi.core.hybrid.HybridFunctionViaEmptyString;
import kr.obdafen.bandi.core.hybrid.HybridRequest;
import kr.obdafen.bandi.core.hybrid.HybridResponse;

@HybridFunctionTag(name = "PauseList", requestClass = PauseListFunction.Request.class, responseClass = PauseListFunction.Response.class)
public class PauseListFunction extends HybridFunctionViaEmptyString<PauseListFunction.Request, PauseListFunction.Response>{
    /**
     * Forwards the request to the empty-string base class, which no other function here uses as
     * its base.
     */
    public PauseListFunction(@NonNull Request request) {
        super(request);
    }

    /**
     * PauseList - 일시정지 처리하는 Function
     * 전달값 없음
     * @see PauseListFunction
     */
    public static class Request extends HybridRequest {
        //empty
    }

    /**
     * This class has no fields, so it adds nothing to what the base response class holds.
     */
    public static class Response extends HybridResponse {
        //empty
    }
}
