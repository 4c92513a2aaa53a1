/*
 * One entry of etcGrpList, mapped by Gson from keys equal to the field names. It carries the same
 * fourteen string keys as RestEtcList: the chnlGrp fields, stream URLs for pc, adrd and ios, image
 * paths, mngSno, shwSeq and shwYn. It differs only in that etcList is typed as a list of
 * RestEtcList rather than an untyped Object.
 */
package kr.obdafen.bandi.core.rest.data.bandiChnnerList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RestEtcGrpList implements Serializable{
	
    private static final long serialVersionUID = -3465328662437446403L;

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
     * mngSno and shwSeq are strings here, though RestEbsList maps keys of the same names to long.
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
     * Begins empty, so a group sent without etcList yields an empty list; an explicit JSON null
     * replaces it with null.
     */
    @Expose
    @SerializedName("etcList")
    public List<RestEtcList> etcList = new ArrayList<RestEtcList>();
}
