/*
 * The single result_set object of the user info response. Counts and balances are primitive longs,
 * so a missing key reads as 0 and cannot be told apart from a real zero. The name, id and support
 * fields are strings that stay null when absent.
 */
package kr.obdafen.bandi.core.rest.data.bandiMyInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestResultSet implements Serializable {
    private static final long serialVersionUID = -2584393716606351968L;

    @SerializedName("allPurchase")
    @Expose
    public long allPurchase;
    @SerializedName("cpnCnt")
    @Expose
    public long cpnCnt;
    @SerializedName("fbmkCnt")
    @Expose
    public long fbmkCnt;
    @SerializedName("freeLikeProgCnt")
    @Expose
    public long freeLikeProgCnt;
    @SerializedName("likeCnt")
    @Expose
    public long likeCnt;
    @SerializedName("myEbsMoney")
    @Expose
    public long myEbsMoney;
    @SerializedName("myPoint")
    @Expose
    public long myPoint;
    @SerializedName("myPurchaseCnt")
    @Expose
    public long myPurchaseCnt;
    @SerializedName("myTicketCnt")
    @Expose
    public long myTicketCnt;
    @SerializedName("paidLikeProgCnt")
    @Expose
    public long paidLikeProgCnt;
    /**
     * Bound as a long like the counts, so the server must send an integral number here, or a
     * numeric string that Gson can read as one.
     */
    @SerializedName("paidSubsType")
    @Expose
    public long paidSubsType;
    @SerializedName("snsId")
    @Expose
    public String snsId;
    @SerializedName("supportImgUrl")
    @Expose
    public String supportImgUrl;
    @SerializedName("supportUrl")
    @Expose
    public String supportUrl;
    /**
     * supportYn is kept as a raw string and is not interpreted here.
     */
    @SerializedName("supportYn")
    @Expose
    public String supportYn;
    @SerializedName("totalSubsProgCnt")
    @Expose
    public long totalSubsProgCnt;
    @SerializedName("userNm")
    @Expose
    public String userNm;
    @SerializedName("userId")
    @Expose
    public String userId;
}
