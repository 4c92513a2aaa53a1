/*
 * Turns one banner row from the server into display fields. The show window's start and end become
 * epoch milliseconds and the hour bounds become ints, with open-ended defaults whenever a value is
 * missing or unreadable. The show flag picks optional or none; from never sets mandatory.
 */
package Q3;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import kr.obdafen.bandi.core.rest.data.bandiAvrBanner.RestResultSet;

import result.ResultCodes;

/**
 * One banner (bandiAvrBanner): shown between startTime and endTime (ms), within the hours startHour
 * to endHour. The banner callback reports visibilityFlags as the banner's id and title as its link.
 */
public class BannerItem {
    public String title = "";
    public String imageUrl = "";
    public String thumbnailUrl = "";
    public String visibilityFlags = "";
    public long startTime;
    public long endTime;
    public int startHour;
    public int endHour;
    public BannerType type = BannerType.none;

    public static BannerItem from(RestResultSet input) {
        BannerItem item = new BannerItem();
        item.title = input.mobUrl;
        item.imageUrl = input.mobileImgPath;
        item.thumbnailUrl = input.pcImgPath;
        item.visibilityFlags = input.mngSno;
        item.startTime = millis(input.shwStartDtm, 0L);
        // A missing or unparsable end gives Long.MAX_VALUE, so the banner never expires by date,
        // while a bad start gives 0, the epoch.
        item.endTime = millis(input.shwEndDtm, Long.MAX_VALUE);
        item.startHour = hour(input.shwBgnTislt, 0);
        item.endHour = hour(input.shwEndTislt, 24);
        item.type = ResultCodes.isYes(input.shwYn) ? BannerType.optional : BannerType.none;
        return item;
    }

    /**
     * Parses a yyyyMMddHHmmss string in the JVM's default time zone, using a new formatter on each
     * call so no formatter state is shared. A null or unparsable string yields the fallback.
     */
    private static long millis(String dateTime, long fallback) {
        if (dateTime == null) {
            return fallback;
        }
        try {
            return new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA).parse(dateTime).getTime();
        } catch (ParseException e) {
            return fallback;
        }
    }

    /**
     * Integer.parseInt throws NumberFormatException on null as well, so null and non-numeric hours
     * both fall back (0 for start, 24 for end). Numbers outside 0..24 pass unchecked.
     */
    private static int hour(String hour, int fallback) {
        try {
            return Integer.parseInt(hour);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
