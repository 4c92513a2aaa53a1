package update;

import Q3.BannerType;

import kr.obdafen.bandi.core.rest.data.bandiAppVersion.RestBandiAppVersion;
import kr.obdafen.bandi.core.rest.data.bandiAppVersion.RestResultSet;

import model.ResultData;

import result.ResultCodes;

/**
 * The app-version answer (bandiAppVersion): whether a newer version is offered or required, its
 * note and download page (url, and link for the settings page's button), and version, which is true
 * outside the country, where FM is not offered.
 */
public class BannerState extends ResultData {
    public BannerType type = BannerType.none;
    public String message = "";
    public String url = "";
    public String link = "";
    public boolean version;

    public static BannerState from(int versionCode, RestBandiAppVersion input) {
        BannerState output = new BannerState();
        if (ResultCodes.isError(input.resultCd)) {
            return output;
        }
        // Set before the data check, so version holds even when the answer has no data.
        output.version = !ResultCodes.isYes(input.domesticYn);
        // A missing result set counts as no data, whatever dataExists says.
        if (!ResultCodes.isYes(input.dataExists) || input.resultSet == null) {
            output.setNoData();
            return output;
        }
        output.setSuccess();
        RestResultSet set = input.resultSet;
        // Only a strictly higher server version offers an update: appVer 120 against an installed
        // 120 leaves type none, while message and url are still filled.
        if (set.appVer > versionCode) {
            output.type = ResultCodes.isYes(set.mtYn) ? BannerType.mandatory : BannerType.optional;
        }
        output.message = set.appVerCntn;
        output.url = set.downUrl;
        output.link = set.downUrl;
        return output;
    }
}
