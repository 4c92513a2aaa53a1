package write;

import kr.obdafen.bandi.core.rest.data.bandiAppBoardSave.RestBandiAppBoardSave;

import model.ResultData;

import result.ResultCodes;

/**
 * The answer to a board post (bandiAppBoardSave). A barred member gets badMember with the ban's
 * kind, reason and end; noUserInfo asks for a login; a board that takes no posts is a failure.
 */
public class PostWriteResponse extends ResultData {
    public boolean badMember;
    public boolean noUserInfo;
    public String banType = "";
    public String banReason = "";
    public String banEndDate = "";

    public static PostWriteResponse from(RestBandiAppBoardSave input) {
        PostWriteResponse output = new PostWriteResponse();
        // Only the code is read here; any code but "00", NOT_SUPPORTED included, leaves the post a
        // failure.
        if (!ResultCodes.isError(input.resultCd)) {
            output.setSuccess();
        }
        return output;
    }
}
