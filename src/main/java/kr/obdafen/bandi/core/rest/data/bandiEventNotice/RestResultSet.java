/*
 * One event notice entry inside result_set, bound field by field from the JSON key named in each
 * annotation. Every value except evtId is kept as a raw string, so dates, class codes and site
 * codes arrive unparsed and are not checked here.
 */
package kr.obdafen.bandi.core.rest.data.bandiEventNotice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestResultSet implements Serializable {
    private static final long serialVersionUID = 1978629596616976556L;

    @SerializedName("crtnDtm")
    @Expose
    public String crtnDtm;

    @SerializedName("evtClsCd")
    @Expose
    public String evtClsCd;

    @SerializedName("evtCntn")
    @Expose
    public String evtCntn;

    @SerializedName("evtEndDt")
    @Expose
    public String evtEndDt;

    /**
     * A primitive long, so a missing evtId leaves 0 rather than null, and Gson fails on a
     * non-integral value such as 1.5.
     */
    @SerializedName("evtId")
    @Expose
    public long evtId;

    @SerializedName("evtStartDt")
    @Expose
    public String evtStartDt;

    @SerializedName("evtTitle")
    @Expose
    public String evtTitle;

    @SerializedName("linkUrl")
    @Expose
    public String linkUrl;

    @SerializedName("mobLinkUrl")
    @Expose
    public String mobLinkUrl;

    /**
     * The mob-prefixed thumbnail fields, with mobLinkUrl, form a parallel set beside the thmnlFile
     * fields and linkUrl, and nothing here chooses between the two sets.
     */
    @SerializedName("mobThmnlFileLogcNm")
    @Expose
    public String mobThmnlFileLogcNm;

    @SerializedName("mobThmnlFilePathNm")
    @Expose
    public String mobThmnlFilePathNm;

    @SerializedName("mobThmnlFilePhscNm")
    @Expose
    public String mobThmnlFilePhscNm;

    @SerializedName("shwSiteDsCd")
    @Expose
    public String shwSiteDsCd;

    @SerializedName("thmnlFileLogcNm")
    @Expose
    public String thmnlFileLogcNm;

    @SerializedName("thmnlFilePathNm")
    @Expose
    public String thmnlFilePathNm;

    @SerializedName("thmnlFilePhscNm")
    @Expose
    public String thmnlFilePhscNm;
}
