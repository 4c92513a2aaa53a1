package popup;

import java.util.ArrayList;
import java.util.List;

import kr.obdafen.bandi.core.rest.data.bandiPopupInfo.RestBandiPopupInfo;
import kr.obdafen.bandi.core.rest.data.bandiPopupInfo.RestResultSet;

import model.ResultData;

import result.ResultCodes;

/**
 * The popups to show at start (bandiPopupInfo).
 */
public class PopupListResult extends ResultData {
    public List<PopupInfo> popups = new ArrayList<>();

    public static PopupListResult from(RestBandiPopupInfo input) {
        PopupListResult output = new PopupListResult();
        if (ResultCodes.isError(input.resultCd)) {
            return output;
        }
        if (!ResultCodes.isYes(input.dataExists)) {
            output.setNoData();
            return output;
        }
        output.setSuccess();
        for (RestResultSet popup : input.resultSet) {
            output.popups.add(PopupInfo.from(popup));
        }
        return output;
    }
}
