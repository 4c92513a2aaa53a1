/*
 * Formats numbers and durations for text views with Korean locale symbols, and adds or removes a
 * check icon. Counts use "#,###" grouping, e.g. 1234567 becomes "1,234,567". Missing or negative
 * numbers show "-". The shared NumberFormat is a static field that every method uses.
 */
package app.binding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

import v.CheckableTextView;

import kr.obdafen.bandi.R;

public abstract class TextFormatter {
    private static final Locale locale = Locale.KOREA;
    private static final DecimalFormatSymbols decimalSymbols = new DecimalFormatSymbols(locale);
    /**
     * Grouped whole numbers with no decimals. The DecimalFormat is held in a static field shared
     * by every call.
     */
    private static final NumberFormat numberFormat = new DecimalFormat("#,###", decimalSymbols);

    public static void setCountText(CheckableTextView view, Long number) {
        String text;

        // A null or negative count shows "-" and checked; zero shows empty text and unchecked; any
        // positive value shows the grouped number and checked.
        if (number == null || number < 0) {
            view.setChecked(true);
            text = "-";
        } else if (number == 0) {
            view.setChecked(false);
            text = "";
        } else {
            view.setChecked(true);
            text = numberFormat.format(number);
        }

        view.setText(text);
    }

    public static void setDurationText(TextView view, Integer millisecond) {
        String text;
        if (millisecond != null) {
            // Example: 3725000 ms gives 3725 s and 62 min, so hour 1, minute 2, second 5, shown as
            // "01:02:05". Hours are not wrapped at 24, and %02d only pads, so 100 hours shows
            // three digits.
            int totalSecond = millisecond / 1000;
            int totalMinutes = totalSecond / 60;

            int hour = (totalMinutes / 60);
            int minute = (totalMinutes % 60);
            int second = (totalSecond % 60);
            text = String.format(locale, "%02d:%02d:%02d", hour, minute, second);

        } else {
            // Null duration shows a dashed placeholder.
            text = "--:--:--";
        }

        view.setText(text);
    }

    public static void setTextOrDash(TextView view, CharSequence text) {
        view.setText(
                TextUtils.isEmpty(text) ? "-" : text);
    }

    public static void setCheckedDrawable(TextView view, Boolean checked) {
        // Null counts as unchecked. When checked, the check icon goes at the start with font_space
        // padding; otherwise padding and every compound drawable are cleared.
        if (checked != null && checked) {
            view.setCompoundDrawablePadding(view.getResources().getDimensionPixelSize(R.dimen.font_space));
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.img_check_thin, 0, 0, 0);
        } else {
            view.setCompoundDrawablePadding(0);
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    public static void setFormattedText(TextView view, Long number, String prefix, String postFix) {
        String text;

        // Null or negative shows "-". Otherwise an empty prefix or suffix is skipped, e.g. 1500
        // with "+" and "pt" gives "+1,500pt".
        if (number == null || number < 0) {
            text = "-";
        } else {
            StringBuilder textBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(prefix)) {
                textBuilder.append(prefix);
            }

            textBuilder.append(numberFormat.format(number));

            if (!TextUtils.isEmpty(postFix)) {
                textBuilder.append(postFix);
            }

            text = textBuilder.toString();
        }

        view.setText(text);
    }

    public static void setFormattedIntText(TextView view, Integer number, String prefix, String postFix) {
        // Widens the Integer to Long, keeping null as null, so the same rules apply.
        setFormattedText(view, number == null ? null : Long.valueOf(number), prefix, postFix);
    }
}
