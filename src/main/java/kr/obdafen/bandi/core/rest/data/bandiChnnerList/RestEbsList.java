/*
 * One ebsList entry, mapped by Gson: a media code and name, separate AOD and VOD stream URL
 * strings for the pc, adrd and ios prefixes, and mngSno and shwSeq held as primitive longs.
 */
package kr.obdafen.bandi.core.rest.data.bandiChnnerList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestEbsList implements Serializable{
	
    private static final long serialVersionUID = 5033578380808863629L;

	@Expose
    @SerializedName("mediaCode")
    public String mediaCode;

    @Expose
    @SerializedName("mediaNm")
    public String mediaNm;

    @Expose
    @SerializedName("bdgDsCd")
    public String bdgDsCd;

    @Expose
    @SerializedName("chnlDsCd")
    public String chnlDsCd;

    @Expose
    @SerializedName("pcAodStrmUrl")
    public String pcAodStrmUrl;

    @Expose
    @SerializedName("pcVodStrmUrl")
    public String pcVodStrmUrl;

    @Expose
    @SerializedName("adrdAodStrmUrl")
    public String adrdAodStrmUrl;

    @Expose
    @SerializedName("adrdVodStrmUrl")
    public String adrdVodStrmUrl;

    @Expose
    @SerializedName("iosAodStrmUrl")
    public String iosAodStrmUrl;

    @Expose
    @SerializedName("iosVodStrmUrl")
    public String iosVodStrmUrl;

    /**
     * RestEtcGrpList maps keys of the same names to strings, but here they are longs. A missing
     * key gives 0, and a non-numeric value makes Gson throw while parsing.
     */
    @Expose
    @SerializedName("mngSno")
    public long mngSno;

    @Expose
    @SerializedName("shwSeq")
    public long shwSeq;

    @Expose
    @SerializedName("shwYn")
    public String shwYn;
}
