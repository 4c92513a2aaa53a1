/*
 * Maps one program entry of a JSON response onto public fields that Gson fills by reflection. Each
 * field is bound to its JSON key through @SerializedName, so a Java field can be renamed without
 * breaking parsing as long as the annotation keeps the key. @Expose matters only when Gson is
 * built with excludeFieldsWithoutExposeAnnotation, in which case a new field without it would be
 * skipped. The class has no behavior and is Serializable so instances can go through Java
 * serialization.
 */
package kr.obdafen.bandi.core.rest.data.broadcast;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * EBS 채널 프로그램 정보 응답
 */
public class RestProgram implements Serializable {
    /**
     * Kept constant so serialized instances still read back after fields change; a new value makes
     * older serialized data fail with InvalidClassException.
     */
    private static final long serialVersionUID = 4533624505491882045L;

    /**
     * Typed Object, so Gson stores whatever JSON value arrives: a string as String, a number as
     * Double, an object as a map, null as null; check the runtime type before casting.
     */
    @SerializedName("ageGroup")
    @Expose
    public Object ageGroup;
    @SerializedName("amPm")
    @Expose
    public String amPm;
    @SerializedName("broadcastType")
    @Expose
    public String broadcastType;
    @SerializedName("captionYn")
    @Expose
    public Object captionYn;
    @SerializedName("channelCode")
    @Expose
    public String channelCode;
    @SerializedName("end")
    @Expose
    public String end;
    /**
     * A primitive, so a missing key or a JSON null leaves false, and absence cannot be told apart
     * from an explicit false.
     */
    @SerializedName("hd")
    @Expose
    public boolean hd;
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
    public Object hmpNewWndwYn;
    @SerializedName("homepageId")
    @Expose
    public Object homepageId;
    @SerializedName("homepageUrl")
    @Expose
    public Object homepageUrl;
    @SerializedName("hydrDisplayYn")
    @Expose
    public Object hydrDisplayYn;
    @SerializedName("id")
    @Expose
    public Object id;
    @SerializedName("internetCaptionYn")
    @Expose
    public Object internetCaptionYn;
    @SerializedName("internetPictYn")
    @Expose
    public Object internetPictYn;
    @SerializedName("liveYn")
    @Expose
    public Object liveYn;
    @SerializedName("mobHomepageUrl")
    @Expose
    public Object mobHomepageUrl;
    @SerializedName("mobReplay")
    @Expose
    public Object mobReplay;
    @SerializedName("onair")
    @Expose
    public boolean onair;
    @SerializedName("onairDate")
    @Expose
    public String onairDate;
    /**
     * Read as a long; absent or null leaves 0, and a fractional number or one beyond the long
     * range makes parsing throw.
     */
    @SerializedName("onairDateObject")
    @Expose
    public long onairDateObject;
    @SerializedName("onairYn")
    @Expose
    public Object onairYn;
    @SerializedName("opnCaptDsplyYn")
    @Expose
    public Object opnCaptDsplyYn;
    @SerializedName("pcReplay")
    @Expose
    public Object pcReplay;
    @SerializedName("pictCmtryDsplyYn")
    @Expose
    public Object pictCmtryDsplyYn;
    /**
     * Starts as an empty list so an absent key yields an empty list rather than null; an explicit
     * JSON null still replaces it with null.
     */
    @SerializedName("programSupportTypes")
    @Expose
    public List<String> programSupportTypes = new ArrayList<String>();
    @SerializedName("programThumbnail")
    @Expose
    public Object programThumbnail;
    @SerializedName("programThumbnailMedium")
    @Expose
    public Object programThumbnailMedium;
    @SerializedName("specDsplyYn")
    @Expose
    public Object specDsplyYn;
    @SerializedName("start")
    @Expose
    public String start;
    @SerializedName("subTitle")
    @Expose
    public Object subTitle;
    @SerializedName("summary")
    @Expose
    public Object summary;
    @SerializedName("supportOnair")
    @Expose
    public boolean supportOnair;
    @SerializedName("thumbnail12")
    @Expose
    public Object thumbnail12;
    @SerializedName("thumbnail7")
    @Expose
    public Object thumbnail7;
    @SerializedName("thumbnail9")
    @Expose
    public Object thumbnail9;
    @SerializedName("title")
    @Expose
    public String title;
}
