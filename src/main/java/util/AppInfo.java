package util;

import android.content.pm.PackageManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's version and the server's date-times ("yyyyMMddHHmmss", separators allowed).
 */
public abstract class AppInfo {

    public static String getVersionName() {
        try {
            // appContext is set only by DeviceUtils.setup; called before that, this throws
            // NullPointerException.
            return DeviceUtils.appContext.getPackageManager()
                    .getPackageInfo(DeviceUtils.appContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * A server date-time as the user reads it, for example "2019년 03월 01일"; text that is not a
     * date-time comes back unchanged.
     */
    public static String formatDate(String dateTime) {
        Date date = parse(dateTime);
        if (date == null) {
            return dateTime;
        }
        return new SimpleDateFormat("yyyy년 MM월 dd일", Locale.KOREA).format(date);
    }

    /**
     * Whether now lies between the two server date-times; false when either is not a date-time.
     */
    public static boolean isNowBetween(String start, String end) {
        return isNowBetween(parse(start), parse(end));
    }

    public static boolean isNowBetween(Date start, Date end) {
        if (start == null || end == null) {
            return false;
        }
        Date now = new Date();
        // start is inclusive and end exclusive; when end is not after start the answer is always
        // false.
        return !now.before(start) && now.before(end);
    }

    private static Date parse(String dateTime) {
        if (dateTime == null) {
            return null;
        }
        // Separators are dropped first: "2019-03-01 09:30" becomes "201903010930".
        StringBuilder digits = new StringBuilder(dateTime.replaceAll("[^0-9]", ""));
        // Fewer than 8 digits hold no full date, and more than 14 do not fit the pattern.
        if (digits.length() < 8 || digits.length() > 14) {
            return null;
        }
        // Missing time digits become zeros: "20190301" reads as 2019-03-01 00:00:00.
        while (digits.length() < 14) {
            digits.append('0');
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA);
        // Strict parsing rejects fields out of range, such as month 13, instead of rolling them
        // into the next year.
        format.setLenient(false);
        try {
            return format.parse(digits.toString());
        } catch (ParseException e) {
            return null;
        }
    }
}
