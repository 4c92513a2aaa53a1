/*
 * Marks the result successful whenever the server sent any adAgreeChange value, and maps that
 * value through ResultCodes.isYes into agree.
 */
package d4;

import kr.obdafen.bandi.core.rest.data.bandiAdAgreeChange.RestAdAgreeChange;

import model.ResultData;

import result.ResultCodes;

/**
 * The marketing consent after the server switched it (bandiAdAgreeChange), and since when.
 */
public class AdAgreeInfo extends ResultData {
    public boolean agree;
    public String date = "";

    public static AdAgreeInfo from(RestAdAgreeChange input) {
        AdAgreeInfo output = new AdAgreeInfo();
        // A null adAgreeChange leaves the result unsuccessful, but agree and date are still set
        // from the answer.
        if (input.adAgreeChange != null) {
            output.setSuccess();
        }
        output.agree = ResultCodes.isYes(input.adAgreeChange);
        output.date = input.mktRcvAgreeDtm;
        return output;
    }
}
