/*
 * The curProgram object inside the current program result_set. Strings carry titles, times, images
 * and codes unparsed. Fields declared Object accept any JSON type, so a caller reading one must
 * check whether it got a String, a Double, a map, a list or null. Nothing here turns start, end or
 * onairDate into time values.
 */
package kr.obdafen.bandi.core.rest.data.bandicurrentProg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestCurProgram implements Serializable {
    private static final long serialVersionUID = 6417572222349532900L;

    @SerializedName("ageGroup")
    @Expose
    public String ageGroup;
    @SerializedName("amPm")
    @Expose
    public String amPm;
    @SerializedName("bandiOnairImg")
    @Expose
    public String bandiOnairImg;
    @SerializedName("broadcastType")
    @Expose
    public String broadcastType;
    /**
     * captionYn and the other Object-typed Yn flags are not bound as strings, so comparing one to
     * a string needs an instanceof check or toString first.
     */
    @SerializedName("captionYn")
    @Expose
    public Object captionYn;
    @SerializedName("channelCode")
    @Expose
    public String channelCode;
    /**
     * start and end stay raw strings; any ordering or duration must be computed by whoever reads
     * them.
     */
    @SerializedName("end")
    @Expose
    public String end;
    @SerializedName("hdYn")
    @Expose
    public Object hdYn;
    @SerializedName("hilightPlayDplyYn")
    @Expose
    public Object hilightPlayDplyYn;
    @SerializedName("hilightSummary")
    @Expose
    public Object hilightSummary;
    @SerializedName("hilightThumbnail")
    @Expose
    public Object hilightThumbnail;
    @SerializedName("hilightUrl")
    @Expose
    public Object hilightUrl;
    @SerializedName("hmpNewWndwYn")
    @Expose
    public String hmpNewWndwYn;
    @SerializedName("homepageId")
    @Expose
    public String homepageId;
    @SerializedName("homepageUrl")
    @Expose
    public String homepageUrl;
    @SerializedName("hydrDisplayYn")
    @Expose
    public Object hydrDisplayYn;
    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("internetCaptionYn")
    @Expose
    public Object internetCaptionYn;
    @SerializedName("internetPictYn")
    @Expose
    public Object internetPictYn;
    @SerializedName("liveYn")
    @Expose
    public String liveYn;
    @SerializedName("mobHomepageUrl")
    @Expose
    public Object mobHomepageUrl;
    /**
     * onairDateObject is declared String, so a JSON object under this key fails to parse instead
     * of being kept.
     */
    @SerializedName("onairDate")
    @Expose
    public String onairDate;
    @SerializedName("onairDateObject")
    @Expose
    public String onairDateObject;
    @SerializedName("opnCaptDsplyYn")
    @Expose
    public Object opnCaptDsplyYn;
    @SerializedName("pictCmtryDsplyYn")
    @Expose
    public Object pictCmtryDsplyYn;
    @SerializedName("prodChrgClsCd")
    @Expose
    public String prodChrgClsCd;
    /**
     * programSupportTypes is a single string, not a list; if it holds several values, they are not
     * split here.
     */
    @SerializedName("programSupportTypes")
    @Expose
    public String programSupportTypes;
    @SerializedName("programThumbnail")
    @Expose
    public String programThumbnail;
    @SerializedName("programThumbnailMedium")
    @Expose
    public String programThumbnailMedium;
    @SerializedName("specDsplyYn")
    @Expose
    public Object specDsplyYn;
    @SerializedName("start")
    @Expose
    public String start;
    @SerializedName("stepId")
    @Expose
    public Object stepId;
    @SerializedName("subTitle")
    @Expose
    public String subTitle;
    @SerializedName("summary")
    @Expose
    public String summary;
    @SerializedName("supportOnair")
    @Expose
    public String supportOnair;
    /**
     * thumbnail7 is a String while thumbnail9 is an Object, so the two image fields must be read
     * differently.
     */
    @SerializedName("thumbnail7")
    @Expose
    public String thumbnail7;
    @SerializedName("thumbnail9")
    @Expose
    public Object thumbnail9;
    @SerializedName("title")
    @Expose
    public String title;

}
