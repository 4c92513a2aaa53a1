/*
 * Builds the banner list from one response. The inherited accept decides, from the result code and
 * data flag, whether rows are read. clear resets that state and empties the list so the object can
 * be reused.
 */
package Q3;

import java.util.ArrayList;
import java.util.List;

import kr.obdafen.bandi.core.rest.data.bandiAvrBanner.RestBandiAvrBanner;
import kr.obdafen.bandi.core.rest.data.bandiAvrBanner.RestResultSet;

import model.ResultData;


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
        // When accept refuses, the result comes back with an empty item list.
        if (!output.accept(input.resultCd, input.dataExists)) {
            return output;
        }
        for (RestResultSet banner : input.resultSet) {
            output.items.add(BannerItem.from(banner));
        }
        return output;
    }
}
