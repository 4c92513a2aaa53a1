/*
 * One member channel of a group, built from its REST form.
 */
package kr.obdafen.bandi.core.data.channelList;

import com.google.common.base.Strings;

import com.google.gson.annotations.SerializedName;

import kr.obdafen.bandi.core.rest.data.bandiChnnerList.RestEtcList;

public class EtcList extends EbsList {

    @SerializedName("mngSno")
    public String mngSno;
    @SerializedName("name")
    public String name;
    @SerializedName("image")
    public String image;
    @SerializedName("homepage")
    public String homepage;

    public static EtcList fromRestEtc(RestEtcList input) {
        EtcList output = new EtcList();
        output.mngSno = input.mngSno;
        // mediaCode takes the REST group code rather than a media code; entries are told apart by
        // mngSno, which selectBySno matches on.
        output.mediaCode = input.chnlGrpCd;
        output.name = input.mediaNm;
        output.audio = input.adrdStrmUrl;
        // A null homepage becomes an empty string, and surrounding whitespace is trimmed.
        output.homepage = Strings.nullToEmpty(input.ousdHmpUrl).trim();
        output.image = input.mobileImgPath;
        return output;
    }
}
