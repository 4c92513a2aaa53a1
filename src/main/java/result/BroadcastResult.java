/*
 * Builds a result from a bookmark-list answer: when accept turns down the result code and data
 * flag, the output comes back with no items; otherwise every entry of resultSet becomes a
 * LectureResult, in the order of resultSet.
 */
package result;

import java.util.ArrayList;
import java.util.List;

import kr.obdafen.bandi.core.rest.data.bandiBookMarkList.RestBandiBookMarkList;
import kr.obdafen.bandi.core.rest.data.bandiBookMarkList.RestResultSet;

import model.ResultData;

/**
 * The bookmarks of a lecture (bandiBookMarkList), for the lecture they were asked for.
 */
public class BroadcastResult extends ResultData {
    public String courseId = "";
    public String stepId = "";
    public String lectId = "";
    public List<LectureResult> items = new ArrayList<>();

    public static BroadcastResult from(RestBandiBookMarkList input) {
        BroadcastResult output = new BroadcastResult();
        if (!output.accept(input.resultCd, input.dataExists)) {
            return output;
        }
        for (RestResultSet item : input.resultSet) {
            output.items.add(LectureResult.from(item));
        }
        return output;
    }
}
