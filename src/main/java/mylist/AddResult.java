package mylist;

import kr.obdafen.bandi.core.rest.data.bandiMyAdd.RestBandiMyAdd;

import model.ResultData;

import result.ResultCodes;

/**
 * The answer to adding a program to the favourites (bandiMyAdd).
 */
public class AddResult extends ResultData {
    public String programCode = "";

    public static AddResult from(RestBandiMyAdd input) {
        AddResult output = new AddResult();
        // Any non-error code counts as success; dataExists is not checked, and programCode stays
        // empty here.
        if (!ResultCodes.isError(input.resultCd)) {
            output.setSuccess();
        }
        return output;
    }
}
