package notice;

import kr.obdafen.bandi.core.rest.data.bandiEventNotice.RestResultSet;

/**
 * One event notice shown above the board: with an image (imageType names the image file) or as a
 * plain link.
 */
public class BoardInfoItem {
    public long id;
    public String title = "";
    public String description = "";
    public String imageType = "";
    public String link = "";

    /**
     * Every field is overwritten with the answer's value as given, so a missing value arrives as
     * null, not as the empty default.
     */
    public static BoardInfoItem from(RestResultSet input) {
        BoardInfoItem item = new BoardInfoItem();
        item.id = input.evtId;
        item.title = input.evtTitle;
        item.description = input.evtCntn;
        item.imageType = input.mobThmnlFileLogcNm;
        item.link = input.mobLinkUrl;
        return item;
    }
}
