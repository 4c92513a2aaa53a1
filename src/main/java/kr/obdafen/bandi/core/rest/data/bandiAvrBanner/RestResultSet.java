/*
 * One result_set row for the banner response, filled by Gson from JSON keys equal to the field
 * names. Every value is kept as a raw string except hitFig, so any parsing or comparison of these
 * values happens in the caller.
 */
package kr.obdafen.bandi.core.rest.data.bandiAvrBanner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestResultSet implements Serializable{
	
	/**
	 * Fixed serialization ID; changing it makes previously serialized instances fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -8957204013777767763L;

	@Expose
    @SerializedName("mngSno")
    public String mngSno;

    @Expose
    @SerializedName("bnnrNm")
    public String bnnrNm;

    @Expose
    @SerializedName("shwStartDtm")
    public String shwStartDtm;

    @Expose
    @SerializedName("shwBgnTislt")
    public String shwBgnTislt;

    @Expose
    @SerializedName("shwEndDtm")
    public String shwEndDtm;

    @Expose
    @SerializedName("shwEndTislt")
    public String shwEndTislt;

    @Expose
    @SerializedName("linkDsCd")
    public String linkDsCd;

    @Expose
    @SerializedName("pcImgPath")
    public String pcImgPath;

    @Expose
    @SerializedName("mobileImgPath")
    public String mobileImgPath;

    @Expose
    @SerializedName("shwYn")
    public String shwYn;

    /**
     * Held as text, so numeric ordering needs parsing first: a string comparison puts "10" before
     * "9".
     */
    @Expose
    @SerializedName("shwSeq")
    public String shwSeq;

    @Expose
    @SerializedName("pcUrl")
    public String pcUrl;

    @Expose
    @SerializedName("mobUrl")
    public String mobUrl;

    @Expose
    @SerializedName("progrmId")
    public String progrmId;

    /**
     * Primitive long, so a missing key, or a JSON null, leaves 0 rather than null.
     */
    @Expose
    @SerializedName("hitFig")
    public long hitFig;
}
