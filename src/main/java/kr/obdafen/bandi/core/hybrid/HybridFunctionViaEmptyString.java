/*
 * When called, pushes an empty string to its observers and returns the response untouched; the
 * request content is not forwarded.
 */
package kr.obdafen.bandi.core.hybrid;

import androidx.annotation.NonNull;

public class HybridFunctionViaEmptyString<REQ extends HybridRequest, RES extends HybridResponse> extends HybridFunctionViaObservable<REQ, RES, String> {

    public HybridFunctionViaEmptyString(@NonNull REQ request) {
        super(request);
    }

    @Override
    @NonNull
    public RES call(@NonNull REQ request, @NonNull RES response) {
        String emptyString = "";
        next(emptyString);
        return response;
    }
}
