package d4;

import kr.obdafen.bandi.core.rest.data.bandiGetPush.RestBandiGetPush;

import model.ResultData;

import result.ResultCodes;

/**
 * The member's push consents as the server keeps them (bandiGetPush): service, night and marketing
 * notices with the dates of consent, the age flag, and the device that last registered for push.
 */
public class AgreeInfo extends ResultData {
    public boolean rcvAgree;
    public boolean nightRcvAgree;
    public boolean mktRcvAgree;
    public Boolean underFourteenYearsOld = false;
    public String rcvAgreeDate = "";
    public String mktRcvAgreeDate = "";
    public String lastLoginDevice = "";

    public static AgreeInfo from(RestBandiGetPush input) {
        AgreeInfo output = new AgreeInfo();
        // When accept refuses, every field keeps its default: all consents false and the strings
        // empty.
        if (!output.accept(input.resultCd, input.dataExists)) {
            return output;
        }
        output.rcvAgree = ResultCodes.isYes(input.rcvAgree);
        output.nightRcvAgree = ResultCodes.isYes(input.nightRcvAgree);
        output.mktRcvAgree = ResultCodes.isYes(input.mktRcvAgreeYn);
        // This is inverted, so any fourteenAndAbove that isYes rejects marks the member as under
        // fourteen.
        output.underFourteenYearsOld = !ResultCodes.isYes(input.fourteenAndAbove);
        output.rcvAgreeDate = input.rcvAgreeDtm;
        output.mktRcvAgreeDate = input.mktRcvAgreeDtm;
        // The server's uuid of the device that last registered.
        output.lastLoginDevice = input.uuid;
        return output;
    }
}
