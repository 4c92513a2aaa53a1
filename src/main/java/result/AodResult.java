package result;

import kr.obdafen.bandi.core.rest.data.bandiBookMarkAdd.RestBandiBookMarkAdd;

import model.ResultData;

/**
 * The answer to adding or moving a bookmark of a lecture (bandiBookMarkAdd).
 */
public class AodResult extends ResultData {
    public String courseId = "";
    public String stepId = "";
    public String lectId = "";

    /**
     * Only the result code is read here; any code other than "00" leaves this result unsuccessful.
     */
    public static AodResult from(RestBandiBookMarkAdd input) {
        AodResult output = new AodResult();
        if (!ResultCodes.isError(input.resultCd)) {
            output.setSuccess();
        }
        return output;
    }
}
