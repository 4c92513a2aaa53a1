/*
 * Flattens the stream-info response into one object for the player. An error code returns the
 * object untouched, and a missing data flag or result set marks it as no-data. Otherwise it is
 * marked as success and filled field by field. Only the first free-roll entry and the first
 * bookMarkList2 entry are read, while every bookMarkList1 entry becomes a LectureResult.
 */
package aod;

import java.util.ArrayList;
import java.util.List;

import kr.obdafen.bandi.core.rest.data.bandiAodStreamInfo.RestBandiAodStreamInfo;
import kr.obdafen.bandi.core.rest.data.bandiAodStreamInfo.RestFreeRollList;
import kr.obdafen.bandi.core.rest.data.bandiAodStreamInfo.RestResultSet0;
import kr.obdafen.bandi.core.rest.data.bandiBookMarkList.RestResultSet;

import model.ResultData;

import result.LectureResult;
import result.ResultCodes;

/**
 * How to play a lecture on demand (bandiAodStreamInfo): its stream, the pre-roll ad (with the ad's
 * id, logKey, for the view log), paid and tasting flags, the saved position, script and explanation
 * files, the caption file (scriptKey) and the lecture's bookmarks.
 */
public class PlayInfo extends ResultData {
    public String url = "";
    public String adUrl = "";
    public String adSubtitle = "";
    public String logKey = "";
    public boolean charged;
    public boolean tasting;
    public boolean bookmarked;
    /**
     * -1 means no saved position; from replaces it only when the first bookMarkList2 entry has a
     * playTime.
     */
    public int seekPosition = -1;
    public String scriptText = "";
    public String lectExpFile = "";
    public String lecturePurchaseCd = "";
    public String stepPurchasedYn = "";
    public String lectureTitle = "";
    public String limitSeconds = "";
    public String userDsCd = "";
    public String scriptKey = "";
    public List<LectureResult> items = new ArrayList<>();

    public static PlayInfo from(RestBandiAodStreamInfo input) {
        PlayInfo output = new PlayInfo();
        // On an error code, neither setSuccess nor setNoData is called, so the status stays as a
        // new ResultData has it.
        if (ResultCodes.isError(input.resultCd)) {
            return output;
        }
        if (!ResultCodes.isYes(input.dataExists) || input.resultSet == null) {
            output.setNoData();
            return output;
        }
        output.setSuccess();
        RestResultSet0 set = input.resultSet;
        output.url = set.aodStreamUrl;
        // Only the first ad is used; with an empty list, adUrl, adSubtitle and logKey stay empty
        // strings.
        if (!set.freeRollList.isEmpty()) {
            RestFreeRollList ad = set.freeRollList.get(0);
            output.adUrl = ad.aodUrl;
            output.adSubtitle = ad.freerollNm;
            output.logKey = ad.mngSno;
        }
        // Any charge code other than "01", null included, counts as charged.
        output.charged = !"01".equals(set.vodChrgClsCd);
        output.tasting = ResultCodes.isYes(set.tastingStreamUrlYn);
        output.bookmarked = ResultCodes.isYes(set.likeItYn);
        // The null check keeps the Integer playTime from being unboxed when absent; the value is
        // scaled by 1000, so 95 becomes 95000.
        if (!set.bookMarkList2.isEmpty() && set.bookMarkList2.get(0).playTime != null) {
            output.seekPosition = set.bookMarkList2.get(0).playTime * 1000;
        }
        output.scriptText = set.scriptText;
        output.lectExpFile = set.lectExpFile;
        output.lecturePurchaseCd = set.lecturePurchasedCd;
        output.stepPurchasedYn = set.stepPurchasedYn;
        // The server's pollingTime is stored as text, without conversion.
        output.limitSeconds = set.pollingTime;
        output.userDsCd = set.userDsCd;
        // scriptKey holds the caption file URL as the server sends it.
        output.scriptKey = set.captFileNmUrl;
        for (RestResultSet bookmark : set.bookMarkList1) {
            output.items.add(LectureResult.from(bookmark));
        }
        return output;
    }
}
