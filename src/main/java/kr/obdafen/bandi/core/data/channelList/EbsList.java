/*
 * Holds one playable channel entry and builds it from the REST form, turning channel and badge
 * codes into flags and copying the stream URLs; EtcGrpList and EtcList reuse these fields.
 */
package kr.obdafen.bandi.core.data.channelList;

import com.google.gson.annotations.SerializedName;

import kr.obdafen.bandi.core.rest.data.bandiChnnerList.RestEbsList;

public class EbsList {

    /**
     * Starts as true and only fromRestEbs sets it to false, so objects built by the subclasses'
     * converters keep true.
     */
    @SerializedName("etc")
    public boolean etc = true;
    @SerializedName("mediaCode")
    public String mediaCode;
    @SerializedName("mediaExp")
    public String mediaExp;
    @SerializedName("mediaName")
    public String mediaName;
    @SerializedName("isNew")
    public boolean isNew;
    @SerializedName("isEvent")
    public boolean isEvent;
    @SerializedName("hasAudio")
    public boolean hasAudio;
    @SerializedName("hasVideo")
    public boolean hasVideo;
    @SerializedName("fm")
    public String fm;
    @SerializedName("audio")
    public String audio;
    @SerializedName("video")
    public String video;

    public static EbsList fromRestEbs(RestEbsList input) {
        EbsList output = new EbsList();
        output.etc = false;
        output.mediaCode = input.mediaCode;
        output.mediaName = input.mediaNm;
        output.mediaExp = "";
        // A null code throws NullPointerException; an unlisted code matches no case and leaves
        // hasAudio and hasVideo at their default false.
        switch (input.chnlDsCd) {
            case "CDC001":
                output.hasAudio = true;
                output.hasVideo = false;
                break;
            case "CDC002":
                output.hasAudio = false;
                output.hasVideo = true;
                break;
            case "CDC003":
                output.hasAudio = true;
                output.hasVideo = true;
                break;
        }

        // 002 sets only isNew, 003 sets only isEvent, and any other value clears both; a null code
        // throws NullPointerException.
        switch (input.bdgDsCd) {
            case "002":
                output.isNew = true;
                output.isEvent = false;
                break;
            case "003":
                output.isNew = false;
                output.isEvent = true;
                break;
            default:
                output.isNew = false;
                output.isEvent = false;
                break;
        }
        // fm and mediaExp are always empty here; only the audio and video stream URLs come from
        // the input.
        output.fm = "";
        output.audio = input.adrdAodStrmUrl;
        output.video = input.adrdVodStrmUrl;

        return output;
    }
}
