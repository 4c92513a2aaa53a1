/*
 * Turns a delete-bookmark answer into a result that is marked success only when resultCd is
 * exactly "00"; any other code, null included, leaves it unmarked.
 */
package result;

import kr.obdafen.bandi.core.rest.data.bandiBookMarkDel.RestBandiBookMarkDel;

import model.ResultData;

/**
 * The answer to deleting a bookmark of a lecture (bandiBookMarkDel).
 */
public class PlayUrlResult extends ResultData {
    public String courseId = "";
    public String stepId = "";
    public String lectId = "";

    public static PlayUrlResult from(RestBandiBookMarkDel input) {
        PlayUrlResult output = new PlayUrlResult();
        if (!ResultCodes.isError(input.resultCd)) {
            output.setSuccess();
        }
        return output;
    }
}
