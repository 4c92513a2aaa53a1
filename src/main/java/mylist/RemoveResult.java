package mylist;

import kr.obdafen.bandi.core.rest.data.bandiMyDel.RestBandiMyDel;

import model.ResultData;

import result.ResultCodes;

/**
 * The answer to removing a program from the favourites (bandiMyDel).
 */
public class RemoveResult extends ResultData {
    public String programCode = "";

    public static RemoveResult from(RestBandiMyDel input) {
        RemoveResult output = new RemoveResult();
        // Any non-error code counts as success; dataExists is not checked, and programCode stays
        // empty here.
        if (!ResultCodes.isError(input.resultCd)) {
            output.setSuccess();
        }
        return output;
    }
}
