package member;

import kr.obdafen.bandi.core.rest.old.badMbmInfo.RestBadMbmInfo;
import kr.obdafen.bandi.core.rest.old.badMbmInfo.RestData;

import model.ResultData;

import result.ResultCodes;

/**
 * Whether the member is barred from the board (old/badMbmInfo), why, and from when until when.
 */
public class BadMemberResponse extends ResultData {
    public boolean badMember;
    public String resultCode = "";
    public String reason = "";
    public String startDate = "";
    public String endDate = "";

    public static BadMemberResponse from(RestBadMbmInfo input) {
        BadMemberResponse output = new BadMemberResponse();
        // The input must not be null; only its data may be.
        RestData data = input.data;
        // A guest's empty answer counts as a member in good standing.
        output.setSuccess();
        // Without data, badMember stays false and every text field stays "".
        if (data == null) {
            return output;
        }
        // Only a yes answer bars the member. The raw code is still kept in resultCode.
        output.badMember = ResultCodes.isYes(data.result);
        output.resultCode = data.result;
        output.reason = data.badMmbExp;
        output.startDate = data.limitedDate;
        output.endDate = data.until;
        return output;
    }
}
