/*
 * Gson mapping for a push settings response: data_exists and resultCd status strings, a uuid,
 * consent flags and their timestamps, all kept as strings with no parsing.
 */
package kr.obdafen.bandi.core.rest.data.bandiGetPush;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestBandiGetPush implements Serializable {
    private static final long serialVersionUID = -4942336894515896050L;

    @SerializedName("data_exists")
    @Expose
    public String dataExists;
    @SerializedName("fourteenAndAbove")
    @Expose
    public String fourteenAndAbove;
    @SerializedName("mktRcvAgreeYn")
    @Expose
    public String mktRcvAgreeYn;
    @SerializedName("nightRcvAgree")
    @Expose
    public String nightRcvAgree;
    @SerializedName("rcvAgree")
    @Expose
    public String rcvAgree;
    @SerializedName("resultCd")
    @Expose
    public String resultCd;
    @SerializedName("uuid")
    @Expose
    public String uuid;
    /**
     * rcvAgreeDtm and mktRcvAgreeDtm are separate keys from rcvAgree and mktRcvAgreeYn, so a flag
     * and its time can each be present or null on its own.
     */
    @SerializedName("rcvAgreeDtm")
    @Expose
    public String rcvAgreeDtm;
    @SerializedName("mktRcvAgreeDtm")
    @Expose
    public String mktRcvAgreeDtm;
}
