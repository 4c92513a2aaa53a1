/*
 * Reduces the answer to success or failure: success is set unless ResultCodes.isError flags the
 * result code, and no other field is copied.
 */
package d4;

import kr.obdafen.bandi.core.rest.data.bandiSetPush.RestBandiSetPush;

import model.ResultData;

import result.ResultCodes;

/**
 * The answer to saving the push consents (bandiSetPush).
 */
public class PushSetResult extends ResultData {

    public static PushSetResult from(RestBandiSetPush input) {
        PushSetResult output = new PushSetResult();
        if (!ResultCodes.isError(input.resultCd)) {
            output.setSuccess();
        }
        return output;
    }
}
