package model;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kr.obdafen.bandi.core.rest.data.bandiBoardList.RestResultSet;

import result.ResultCodes;

/**
 * One post of a program's board. Notices get ids from 2^62 up, so they sort apart from posts.
 */
public class BoardItem {
    /**
     * 2^62 is 4611686018427387904, so a notice with seq 5 gets id 4611686018427387909. Posts stay
     * apart from notices as long as seq stays below 2^62.
     */
    private static final long NOTICE_ID_BASE = 1L << 62;

    /** The row shown after a non-empty list. */
    public static final BoardItem placeholder = new BoardItem();

    static {
        // One shared instance, so a change to its fields shows everywhere it is used.
        placeholder.type = BoardItemType.PLACEHOLDER;
    }

    public long id;
    public BoardItemType type = BoardItemType.OTHER;
    public String title = "";
    public String label = "";
    public String content = "";
    public String nickname = "";
    public String userId = "";
    public String level = "";
    public String date = "";
    /** N while the post may be reported: its row shows the report button. */
    public String status = "N";

    public static BoardItem from(RestResultSet input) {
        BoardItem item = new BoardItem();
        boolean notice = input.gubun == 1;
        item.id = notice ? NOTICE_ID_BASE + input.seq : input.seq;
        // When both flags are yes, the admin check wins and the post counts as DJ, not MY.
        if (ResultCodes.isYes(input.adminYn)) {
            item.type = BoardItemType.DJ;
        } else if (ResultCodes.isYes(input.isUserYn)) {
            item.type = BoardItemType.MY;
        }
        item.label = notice ? "공지" : "";
        item.title = input.contents;
        item.content = input.contents;
        // The nickname is the SNS name when the SNS flag is yes, otherwise the masked writer name.
        item.nickname = ResultCodes.isYes(input.snsUseYn) ? input.snsUserNm : input.maskingWriter;
        item.userId = input.maskingUserId;
        item.level = input.broadType;
        // Date and time are joined with one space, so empty parts still leave the space.
        item.date = input.regdate + " " + input.regtime;
        item.status = input.notfPsbYn;
        return item;
    }

    /** The listener's own post, shown at once with the text as sent. */
    public static BoardItem parse(String text) {
        BoardItem item = new BoardItem();
        // The id stays 0 because the server has not numbered the post yet.
        item.type = BoardItemType.MY;
        item.title = text;
        item.content = text;
        // The time comes from the device clock when the item is built.
        item.date = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.KOREA).format(new Date());
        return item;
    }
}
