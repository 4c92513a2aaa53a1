/*
 * One popup entry from result_set. Every field is a string, so the codes for popup kind, size,
 * button and link type are passed through uninterpreted.
 */
package kr.obdafen.bandi.core.rest.data.bandiPopupInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestResultSet implements Serializable {
    private static final long serialVersionUID = 7729863784557009333L;


    @SerializedName("cntn")
    @Expose
    public String cntn;
    @SerializedName("dnButtonCd")
    @Expose
    public String dnButtonCd;
    @SerializedName("imgUrl")
    @Expose
    public String imgUrl;
    @SerializedName("linkDsCd")
    @Expose
    public String linkDsCd;
    @SerializedName("mngSno")
    @Expose
    public String mngSno;
    @SerializedName("popupKnd")
    @Expose
    public String popupKnd;
    @SerializedName("popupSizeCd")
    @Expose
    public String popupSizeCd;
    /**
     * The JSON key progrm_id is in snake case, so the Java name differs from the key, and binding
     * depends entirely on the annotation value.
     */
    @SerializedName("progrm_id")
    @Expose
    public String progrmId;
    @SerializedName("thmnlFileLogcNm")
    @Expose
    public String thmnlFileLogcNm;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("url")
    @Expose
    public String url;

}
