/*
 * Maps a popup-info answer into the popups to show, one PopupInfo per result row in the server's
 * order.
 */
package popup;

import java.util.ArrayList;
import java.util.List;

import kr.obdafen.bandi.core.rest.data.bandiPopupInfo.RestBandiPopupInfo;
import kr.obdafen.bandi.core.rest.data.bandiPopupInfo.RestResultSet;

import model.ResultData;


/**
 * The popups to show at start (bandiPopupInfo).
 */
public class PopupListResult extends ResultData {
    public List<PopupInfo> popups = new ArrayList<>();

    public static PopupListResult from(RestBandiPopupInfo input) {
        PopupListResult output = new PopupListResult();
        // On an error or data-less answer, popups stays empty, and success and noData tell the two
        // cases apart.
        if (!output.accept(input.resultCd, input.dataExists)) {
            return output;
        }
        for (RestResultSet popup : input.resultSet) {
            output.popups.add(PopupInfo.from(popup));
        }
        return output;
    }
}
