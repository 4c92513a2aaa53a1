/*
 * A channel group that owns EtcList entries and records which entry is selected. Selecting copies
 * that entry's audio URL into the group's own audio field, so the group can be played like a
 * single channel.
 */
package kr.obdafen.bandi.core.data.channelList;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import stream.BoardPageStream;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kr.obdafen.bandi.core.rest.data.bandiChnnerList.RestEtcGrpList;
import kr.obdafen.bandi.core.rest.data.bandiChnnerList.RestEtcList;

public class EtcGrpList extends EbsList {
    @SerializedName("etcList")
    @NonNull
    public List<EtcList> etcList = new ArrayList<>();

    public static EtcGrpList fromRestGroup(RestEtcGrpList input) {
        EtcGrpList output = new EtcGrpList();
        output.mediaName = input.chnlGrpNm;
        output.mediaCode = input.chnlGrpCd;
        output.mediaExp = input.chnlGrpExp;
        // Same badge mapping as EbsList: 002 means new, 003 means event, and anything else clears
        // both flags.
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
        output.etcList = BoardPageStream.of(input.etcList).map((subItem) -> {
            return EtcList.fromRestEtc((RestEtcList) subItem);
        }).toList();
        return output;
    }

    /**
     * Transient, so Gson skips it; it stays null until a select method runs.
     */
    public transient EtcList selectedEtc = null;

    public void selectByIndex(int pos) {
        // With an empty etcList there is nothing to select.
        if (etcList.isEmpty()) {
            return;
        }
        // Clamps into range: with three entries, pos 7 becomes 2 and pos -1 becomes 0.
        pos = Math.max(0, Math.min(pos, etcList.size() - 1));
        select(etcList.get(pos));
    }

    /**
     * Compares with TextUtils.equals, so a null sno matches an entry whose mngSno is null; with no
     * match it falls back to the first entry.
     */
    public void selectBySno(String sno) {
        for (EtcList etc : etcList) {
            if (TextUtils.equals(sno, etc.mngSno)) {
                select(etc);
                return;
            }
        }

        selectByIndex(0);
    }

    /**
     * The entry must not be null, since its audio field is read directly.
     */
    public void select(EtcList etc) {
        selectedEtc = etc;
        audio = etc.audio;
    }
}
