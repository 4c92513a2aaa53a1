/*
 * Flat Gson model for the "data" object inside RestBadMbmInfo: each JSON key maps onto a
 * same-named public String field, with no conversion or validation.
 */
package kr.obdafen.bandi.core.rest.old.badMbmInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestData implements Serializable {
    private static final long serialVersionUID = 1432086402780227170L;
    /**
     * A key missing from the JSON leaves its field null, and values such as until and limitedDate
     * stay raw strings, so no date parsing happens here.
     */
    @SerializedName("userId")
    @Expose
    public String userId;

    @SerializedName("result")
    @Expose
    public String result;
    @SerializedName("until")
    @Expose
    public String until;
    @SerializedName("snsUserId")
    @Expose
    public String snsUserId;
    @SerializedName("badMmbExp")
    @Expose
    public String badMmbExp;
    @SerializedName("limitedDate")
    @Expose
    public String limitedDate;
    @SerializedName("snsDsCd")
    @Expose
    public String snsDsCd;

}
