/*
 * Builds what a channel airs now, either from a bandicurrentProg answer or, for an extra-group
 * channel, from its EtcList entry. from fills the program from curProgram and takes the board,
 * banner and books from the first currentProg entry. It also parses the air start and end into
 * dates and formats them as an HH:mm range. A time that cannot be parsed becomes the epoch instead
 * of failing the whole result.
 */
package program;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import books.BookItem;

import kr.obdafen.bandi.core.data.channelList.EtcList;
import kr.obdafen.bandi.core.rest.data.bandicurrentProg.RestBandicurrentProg;
import kr.obdafen.bandi.core.rest.data.bandicurrentProg.RestBookInfo;
import kr.obdafen.bandi.core.rest.data.bandicurrentProg.RestCurProgram;
import kr.obdafen.bandi.core.rest.data.bandicurrentProg.RestCurrentProg;

import model.ResultData;

import result.ResultCodes;

/**
 * What a channel airs now (bandicurrentProg): the program, its air time ("yyyyMMddHHmmss"), its
 * board and the books it presents. A channel of an extra group has no server program and is built
 * from its list entry.
 */
public class BookListResponse extends ResultData {
    public String mediaCode = "";
    public String mediaId = "";
    public String programId = "";
    public String programCode = "";
    public String courseId = "";
    public String boardId = "";
    public String keyword = "";
    public String title = "";
    public String subtitle = "";
    public String summary = "";
    public String image = "";
    public String homepage = "";
    public String banner = "";
    public String type = "";
    public boolean live;
    public boolean available;
    public String startTime = "";
    public String endTime = "";
    public Date startDate = new Date(0);
    public Date endDate = new Date(0);
    /** The air start, which identifies this airing in the on-air logs. */
    public Date onAirSno = new Date(0);
    public String scheduleText = "";
    public List<BookItem> books = new ArrayList<>();

    /**
     * An empty result is neither a success nor noData, with available false and every text empty.
     */
    public static BookListResponse empty() {
        return new BookListResponse();
    }

    /**
     * The entry's mediaCode also stands for mediaId and programCode. The result is marked a live
     * success, but available stays false and the times stay empty, because only from sets
     * available.
     */
    public static BookListResponse fromEtc(EtcList etc) {
        BookListResponse output = new BookListResponse();
        output.setSuccess();
        output.mediaCode = etc.mediaCode;
        output.mediaId = etc.mediaCode;
        output.programCode = etc.mediaCode;
        output.title = etc.name;
        output.image = etc.image;
        output.homepage = etc.homepage;
        output.live = true;
        return output;
    }

    public static BookListResponse from(RestBandicurrentProg input) {
        BookListResponse output = new BookListResponse();
        if (ResultCodes.isError(input.resultCd)) {
            return output;
        }
        // Without curProgram there is nothing to show, so a missing result set or program counts
        // as no data, just as a dataExists that is not yes does.
        if (!ResultCodes.isYes(input.dataExists) || input.resultSet == null || input.resultSet.curProgram == null) {
            output.setNoData();
            return output;
        }
        output.setSuccess();
        output.available = true;
        RestCurProgram cur = input.resultSet.curProgram;
        output.mediaId = cur.channelCode;
        output.programCode = cur.id;
        output.title = cur.title;
        output.keyword = cur.title;
        output.subtitle = cur.subTitle;
        output.summary = cur.summary;
        output.image = cur.programThumbnail;
        output.homepage = cur.homepageUrl;
        output.type = cur.broadcastType;
        output.live = ResultCodes.isYes(cur.liveYn);
        output.startTime = cur.start;
        output.endTime = cur.end;
        output.startDate = parse(cur.start);
        output.endDate = parse(cur.end);
        // onAirSno is the same Date object as startDate, so changing one through its setters
        // changes the other.
        output.onAirSno = output.startDate;
        // A program from 09:30 to 11:00 gives "09:30 ~ 11:00". A time that could not be parsed
        // shows the epoch in the device's zone, for example "09:00" under Korean time.
        output.scheduleText = time(output.startDate) + " ~ " + time(output.endDate);
        // Only the first currentProg entry is used. Its programId fills both programId and
        // courseId, and its progCd becomes boardId.
        if (!input.resultSet.currentProg.isEmpty()) {
            RestCurrentProg prog = input.resultSet.currentProg.get(0);
            output.programId = prog.programId;
            output.courseId = prog.programId;
            output.boardId = prog.progCd;
            output.banner = prog.appImg;
            for (RestBookInfo book : prog.bookInfo) {
                output.books.add(BookItem.from(book));
            }
        }
        return output;
    }

    /**
     * A null or unparsable string gives the epoch. A new formatter is made on each call because
     * SimpleDateFormat is not safe to share across threads.
     */
    private static Date parse(String dateTime) {
        if (dateTime == null) {
            return new Date(0);
        }
        try {
            return new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA).parse(dateTime);
        } catch (ParseException e) {
            return new Date(0);
        }
    }

    /**
     * Formats in the device's default time zone, with hours from 00 to 23.
     */
    private static String time(Date date) {
        return new SimpleDateFormat("HH:mm", Locale.KOREA).format(date);
    }
}
