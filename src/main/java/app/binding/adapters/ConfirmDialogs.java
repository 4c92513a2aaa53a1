/*
 * Shows the app's yes/no and notice dialogs through DialogUtils and reports the user's choice as a
 * Boolean to a WebViewConsumer. Each confirm dialog has an OK button that sends Boolean.TRUE and a
 * Cancel button that sends Boolean.FALSE, through small private handlers. Each one is built
 * non-cancelable, so the answer comes from the buttons. showNameDialog is the one alert: it has a
 * single confirm button that only ever sends TRUE, and it picks its message from its video/audio
 * flags and two AppSettings switches.
 */
package app.binding.adapters;

import webview.WebViewConsumer;
import util.AppInfo;
import app.settings.AppSettings;

import android.content.Context;

import kr.obdafen.bandi.R;

public abstract class ConfirmDialogs {
    /**
     * Asks the user to confirm the settings prompt. The consumer gets TRUE for OK and FALSE for
     * Cancel.
     */
    public static void showSettingsDialog(Context context, final WebViewConsumer settingsConsumer) {
        DialogUtils.createBuilder(context)
                .setTitle(context.getString(R.string.msg_setting_confirm_title))
                .setMessage(context.getString(R.string.msg_setting_confirm_desc))
                .setPositiveText(context.getString(R.string.cmn_ok))
                .setOnPositive(() -> onSettingsAccept(settingsConsumer))
                .setNegativeText(context.getString(R.string.cmn_cancel))
                .setOnNegative(() -> onSettingsReject(settingsConsumer))
                .setCancelable(false)
                .showConfirm();
    }

    /**
     * OK handler of the settings dialog.
     */
    private static void onSettingsAccept(WebViewConsumer settingsConsumer) {
        settingsConsumer.accept(Boolean.TRUE);
    }

    private static void onSettingsReject(WebViewConsumer settingsConsumer) {
        settingsConsumer.accept(Boolean.FALSE);
    }

    /**
     * Shown after a playback error, using the popup_play_error strings. OK sends TRUE and Cancel
     * sends FALSE, so the caller decides whether to try again.
     */
    public static void showRetryDialog(Context context, final WebViewConsumer retryConsumer) {
        DialogUtils.createBuilder(context)
                .setTitle(context.getString(R.string.popup_play_error_msg_title))
                .setMessage(context.getString(R.string.popup_play_error_msg))
                .setPositiveText(context.getString(R.string.cmn_ok))
                .setOnPositive(() -> onRetryAccept(retryConsumer))
                .setNegativeText(context.getString(R.string.cmn_cancel))
                .setOnNegative(() -> onRetryReject(retryConsumer))
                .setCancelable(false)
                .showConfirm();
    }

    private static void onRetryAccept(WebViewConsumer retryConsumer) {
        retryConsumer.accept(Boolean.TRUE);
    }

    private static void onRetryReject(WebViewConsumer retryConsumer) {
        retryConsumer.accept(Boolean.FALSE);
    }

    /**
     * Builds the notification-name message from the app version name, then shows it as a
     * one-button alert with the version name highlighted.
     */
    public static void showNameDialog(Context context, boolean useVideo, boolean useAudio, final WebViewConsumer retryConsumer) {
        String versionName = AppInfo.getVersionName();
        String message;
        // useVideo is checked before useAudio, so when both are true only the video branch
        // applies.
        if (useVideo || useAudio) {
            if (useVideo) {
                // Video case: msg_notification_name_message_bandi when useMarketing is on,
                // otherwise the plain msg_notification_name_message.
                message =
                        AppSettings.useMarketing.getBoolean() ? String.format(context.getString(R.string.msg_notification_name_message_bandi, versionName)) :
                                String.format(context.getString(R.string.msg_notification_name_message, versionName));
            } else if (useAudio) {
                // Audio-only case, which depends on useNightNotify instead: the bgm text when it
                // is on, the marketing text when it is off.
                message =
                        AppSettings.useNightNotify.getBoolean() ? String.format(context.getString(R.string.msg_notification_name_message_bgm, versionName)) :
                                String.format(context.getString(R.string.msg_notification_name_message_marketing, versionName));
            } else
                message = "";
        } else {
            // Neither flag set. Both switches on gives the bandi text; only marketing on gives the
            // marketing text; any other mix gives the plain text. Example: useMarketing true and
            // useNightNotify false gives msg_notification_name_message_marketing.
            message =
                    (AppSettings.useMarketing.getBoolean() && AppSettings.useNightNotify.getBoolean()) ?
                            String.format(context.getString(R.string.msg_notification_name_message_bandi, versionName)) :
                            (AppSettings.useMarketing.getBoolean() && !AppSettings.useNightNotify.getBoolean()) ?
                                    String.format(context.getString(R.string.msg_notification_name_message_marketing, versionName)) :
                                    String.format(context.getString(R.string.msg_notification_name_message, versionName));

        }

        // Alert with one button. There is no negative handler, and setCancelable is not called
        // here, unlike the confirm dialogs.
        DialogUtils.createBuilder(context)
                .setTitle(context.getString(R.string.msg_notification_name_title))
                .setMessage(message)
                .setHighlight(versionName)
                .setButtonText(context.getString(R.string.cmn_btn_confirm))
                .setOnButton(() -> onNameAccept(retryConsumer))
                .showAlert();
    }

    /**
     * Only confirm handler of the name dialog, so its consumer can only ever receive TRUE from it.
     */
    private static void onNameAccept(WebViewConsumer retryConsumer) {
        retryConsumer.accept(Boolean.TRUE);
    }

    /**
     * Reuses the name-dialog title with the alert description as a two-button confirm: TRUE on OK,
     * FALSE on Cancel.
     */
    public static void showAlertDialog(Context context, final WebViewConsumer retryConsumer) {
        DialogUtils.createBuilder(context)
                .setTitle(context.getString(R.string.msg_notification_name_title))
                .setMessage(context.getString(R.string.msg_notification_alert_desc))
                .setPositiveText(context.getString(R.string.cmn_ok))
                .setOnPositive(() -> onAlertAccept(retryConsumer))
                .setNegativeText(context.getString(R.string.cmn_cancel))
                .setOnNegative(() -> onAlertReject(retryConsumer))
                .setCancelable(false)
                .showConfirm();
    }

    private static void onAlertAccept(WebViewConsumer retryConsumer) {
        retryConsumer.accept(Boolean.TRUE);
    }

    private static void onAlertReject(WebViewConsumer retryConsumer) {
        retryConsumer.accept(Boolean.FALSE);
    }

    /**
     * Notice confirm with its own title and description. OK sends TRUE and Cancel sends FALSE.
     */
    public static void showNoticeDialog(Context context, final WebViewConsumer retryConsumer) {
        DialogUtils.createBuilder(context)
                .setTitle(context.getString(R.string.msg_notification_notice_desc_title))
                .setMessage(context.getString(R.string.msg_notification_notice_desc))
                .setPositiveText(context.getString(R.string.cmn_ok))
                .setOnPositive(() -> onNoticeAccept(retryConsumer))
                .setNegativeText(context.getString(R.string.cmn_cancel))
                .setOnNegative(() -> onNoticeReject(retryConsumer))
                .setCancelable(false)
                .showConfirm();
    }

    private static void onNoticeAccept(WebViewConsumer retryConsumer) {
        retryConsumer.accept(Boolean.TRUE);
    }

    private static void onNoticeReject(WebViewConsumer retryConsumer) {
        retryConsumer.accept(Boolean.FALSE);
    }

}
