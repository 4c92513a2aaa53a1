/*
 * Its call forwards the request it receives, the one preCall returned, to observers and hands back
 * the response unchanged.
 */
package kr.obdafen.bandi.core.hybrid;

import androidx.annotation.NonNull;

public class HybridFunctionViaRequest<REQ extends HybridRequest, RES extends HybridResponse>
        extends HybridFunctionViaObservable<REQ, RES, REQ> {

    public HybridFunctionViaRequest(@NonNull REQ request) {
        super(request);
    }

    @Override
    @NonNull
    public RES call(@NonNull REQ request, @NonNull RES response) {
        next(request);
        return response;
    }
}
