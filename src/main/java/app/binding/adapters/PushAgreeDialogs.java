package app.binding.adapters;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.function.Consumer;

/**
 * The push-consent chain after login: service, marketing and night notices, the saved result and
 * a retry offer when the server refused the settings. Each dialog hands the answer (true = agree)
 * to its callback.
 */
public final class PushAgreeDialogs {

    private PushAgreeDialogs() {
    }

    /**
     * Not cancelable, so the answer can only come from one of the two buttons.
     */
    private static void ask(Context context, String title, String message, String yes, String no, Consumer<Boolean> answer) {
        DialogUtils.createBuilder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeText(no).setNegativeAction(() -> answer.accept(Boolean.FALSE))
                .setConfirmText(yes).setOnConfirm(() -> answer.accept(Boolean.TRUE))
                .setCancelable(false)
                .buildAlert();
    }

    /**
     * Passes true to the callback on agree and false on refuse.
     */
    public static void showServiceAgree(Context context, Consumer<Boolean> answer) {
        ask(context, "서비스 알림 수신 동의", "EBS에서 제공되는 온에어, 이벤트, 공지 관련 서비스 알림을 받으시겠습니까?", "동의", "거부", answer);
    }

    public static void showMarketingAgree(Context context, Consumer<Boolean> answer) {
        ask(context, "마케팅 알림 수신 동의", "EBS 반디의 이벤트, 혜택 등 마케팅 정보 알림을 받으시겠습니까?", "동의", "거부", answer);
    }

    public static void showNightAgree(Context context, Consumer<Boolean> answer) {
        ask(context, "야간 알림 수신 동의", "야간(21시~08시)에도 알림을 받으시겠습니까?", "동의", "거부", answer);
    }

    /**
     * true means the user wants to go through the settings again.
     */
    public static void showRetry(Context context, Consumer<Boolean> answer) {
        ask(context, "알림", "알림 수신 설정을 저장하지 못했습니다. 다시 설정하시겠습니까?", "다시 설정", "취소", answer);
    }

    /**
     * Shows that the settings were saved (with today's date); confirming hands true on, closing it
     * otherwise (when cancelable) hands false.
     */
    public static void showResult(Context context, boolean cancelable, boolean showNegative, Consumer<Boolean> answer) {
        // Uses the device clock and default time zone, so the date shown is local.
        String today = new SimpleDateFormat("yyyy년 MM월 dd일", Locale.KOREA).format(new Date());
        // Unlike ask, this dialog can be dismissible. A dismissal outside the buttons runs neither
        // callback.
        DialogUtils.createBuilder(context)
                .setTitle("알림 수신 설정")
                .setMessage("알림 수신 설정이 저장되었습니다.\n일시 : " + today)
                .setNegativeText(showNegative ? "닫기" : "").setNegativeAction(() -> answer.accept(Boolean.FALSE))
                .setConfirmText("확인").setOnConfirm(() -> answer.accept(Boolean.TRUE))
                .setCancelable(cancelable)
                .buildAlert();
    }
}
