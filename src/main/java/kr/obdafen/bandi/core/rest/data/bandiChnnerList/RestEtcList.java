/*
 * One member of a group's etcList, sharing all fourteen string keys with RestEtcGrpList, so Gson
 * fills both from identically shaped JSON objects.
 */
package kr.obdafen.bandi.core.rest.data.bandiChnnerList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestEtcList implements Serializable{
	
    private static final long serialVersionUID = 8851621841777404035L;

	@Expose
    @SerializedName("chnlGrpCd")
    public String chnlGrpCd;

    @Expose
    @SerializedName("chnlGrpNm")
    public String chnlGrpNm;

    @Expose
    @SerializedName("chnlGrpExp")
    public String chnlGrpExp;

    @Expose
    @SerializedName("bdgDsCd")
    public String bdgDsCd;

    @Expose
    @SerializedName("mediaNm")
    public String mediaNm;

    @Expose
    @SerializedName("ousdHmpUrl")
    public String ousdHmpUrl;

    @Expose
    @SerializedName("pcStrmUrl")
    public String pcStrmUrl;

    @Expose
    @SerializedName("adrdStrmUrl")
    public String adrdStrmUrl;

    @Expose
    @SerializedName("iosStrmUrl")
    public String iosStrmUrl;

    @Expose
    @SerializedName("pcImgPath")
    public String pcImgPath;

    @Expose
    @SerializedName("mobileImgPath")
    public String mobileImgPath;

    /**
     * Kept as a string, so it must be parsed before being compared with the long mngSno of
     * RestEbsList.
     */
    @Expose
    @SerializedName("mngSno")
    public String mngSno;

    @Expose
    @SerializedName("shwSeq")
    public String shwSeq;

    @Expose
    @SerializedName("shwYn")
    public String shwYn;

    /**
     * Typed as Object, so a nested array arrives as an ArrayList of Gson LinkedTreeMap objects
     * rather than RestEtcList instances, with numbers inside turned into Double. Reading it needs
     * casts and type checks.
     */
    @Expose
    @SerializedName("etcList")
    public Object etcList;
}
