package result;

import kr.obdafen.bandi.core.rest.data.bandiBookMarkList.RestResultSet;

/**
 * One bookmark of a lecture (bandiBookMarkList): bookmarkNo is Integer.MIN_VALUE when the lecture
 * has none; bookmarkId (the server's mngSno) names it for deletion; sortOrder is its position in
 * seconds.
 */
public class LectureResult {
    public String courseId = "";
    public String stepId = "";
    public String lectId = "";
    public String bookmarkId = "";
    public int bookmarkNo = Integer.MIN_VALUE;
    public int sortOrder;

    public static LectureResult from(RestResultSet input) {
        LectureResult item = new LectureResult();
        item.courseId = input.programId;
        item.stepId = input.stepId;
        item.lectId = input.lectId;
        item.bookmarkId = input.mngSno;
        // A missing playTime counts as position 0.
        item.sortOrder = input.playTime != null ? input.playTime : 0;
        // A mngSno that is not a number, null included, gives bookmarkNo 0, while bookmarkId keeps
        // the text as it came.
        try {
            item.bookmarkNo = Integer.parseInt(input.mngSno);
        } catch (NumberFormatException e) {
            item.bookmarkNo = 0;
        }
        return item;
    }
}
