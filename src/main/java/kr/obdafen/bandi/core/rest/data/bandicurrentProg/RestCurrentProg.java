/*
 * One element of the currentProg list in the current program result_set. It combines display text,
 * link and image strings, airing times and flags, and a nested bookInfo list of RestBookInfo.
 * Scalar values stay raw strings or are declared Object, so the runtime type of an Object field
 * depends on the JSON received.
 */
package kr.obdafen.bandi.core.rest.data.bandicurrentProg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RestCurrentProg implements Serializable {
    private static final long serialVersionUID = -8628301865287479606L;

    @SerializedName("air")
    @Expose
    public String air;
    @SerializedName("appImg")
    @Expose
    public String appImg;
    @SerializedName("appImg2")
    @Expose
    public String appImg2;
    @SerializedName("appUseBoardYn")
    @Expose
    public String appUseBoardYn;
    @SerializedName("broadYn")
    @Expose
    public String broadYn;
    /**
     * bookInfo starts as an empty list, so a missing key still allows iteration; an explicit JSON
     * null replaces it with null.
     */
    @SerializedName("bookInfo")
    @Expose
    public List<RestBookInfo> bookInfo = new ArrayList<>();
    @SerializedName("contents")
    @Expose
    public String contents;
    /**
     * curProgram here is an untyped Object, unlike the RestCurProgram field in RestResultSet, so a
     * nested object arrives as a Gson map rather than as a RestCurProgram.
     */
    @SerializedName("curProgram")
    @Expose
    public Object curProgram;
    @SerializedName("detlHtml")
    @Expose
    public String detlHtml;
    @SerializedName("facebookUrl")
    @Expose
    public Object facebookUrl;
    @SerializedName("homeyn")
    @Expose
    public Object homeyn;
    @SerializedName("img1")
    @Expose
    public String img1;
    @SerializedName("img2")
    @Expose
    public String img2;
    @SerializedName("kakaostoryUrl")
    @Expose
    public Object kakaostoryUrl;
    @SerializedName("link1")
    @Expose
    public String link1;
    @SerializedName("link2")
    @Expose
    public String link2;
    @SerializedName("mc")
    @Expose
    public String mc;
    @SerializedName("mobHmpUrl")
    @Expose
    public String mobHmpUrl;
    @SerializedName("mobReplayUrl")
    @Expose
    public Object mobReplayUrl;
    @SerializedName("onairEndTime")
    @Expose
    public Object onairEndTime;
    @SerializedName("onairSeq")
    @Expose
    public Object onairSeq;
    @SerializedName("onairStartTime")
    @Expose
    public Object onairStartTime;
    @SerializedName("onairYn")
    @Expose
    public Object onairYn;
    @SerializedName("pcReplayUrl")
    @Expose
    public Object pcReplayUrl;
    @SerializedName("progCd")
    @Expose
    public String progCd;
    /**
     * progCd and progcd are two distinct JSON keys, since key matching is case sensitive, so each
     * fills only its own field.
     */
    @SerializedName("progcd")
    @Expose
    public Object progcd;
    @SerializedName("programId")
    @Expose
    public String programId;
    @SerializedName("programName")
    @Expose
    public Object programName;
    @SerializedName("replayYn")
    @Expose
    public String replayYn;
    /**
     * rn is a primitive long: it reads 0 when missing and needs an integral value when present.
     */
    @SerializedName("rn")
    @Expose
    public long rn;
    @SerializedName("scroll")
    @Expose
    public String scroll;
    @SerializedName("scrollLink")
    @Expose
    public String scrollLink;
    @SerializedName("serverTime")
    @Expose
    public String serverTime;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("twitter")
    @Expose
    public String twitter;
    @SerializedName("url")
    @Expose
    public String url;
    @SerializedName("vfm")
    @Expose
    public String vfm;


}
