package Q3;

import java.util.ArrayList;
import java.util.List;

import kr.obdafen.bandi.core.rest.data.bandiAvrBanner.RestBandiAvrBanner;
import kr.obdafen.bandi.core.rest.data.bandiAvrBanner.RestResultSet;

import model.ResultData;

import result.ResultCodes;

/**
 * The banners of one kind (bandiAvrBanner): the main banner (LPT) or the menu's (ALL).
 */
public class BannerResult extends ResultData {
    public List<BannerItem> items = new ArrayList<>();

    public void clear() {
        reset();
        items.clear();
    }

    public static BannerResult from(RestBandiAvrBanner input) {
        BannerResult output = new BannerResult();
        if (ResultCodes.isError(input.resultCd)) {
            return output;
        }
        if (!ResultCodes.isYes(input.dataExists)) {
            output.setNoData();
            return output;
        }
        output.setSuccess();
        for (RestResultSet banner : input.resultSet) {
            output.items.add(BannerItem.from(banner));
        }
        return output;
    }
}
