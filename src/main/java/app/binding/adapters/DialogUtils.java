/*
 * Builds and shows the app's dialogs. DialogBuilder and its short-named subclass Builder gather
 * texts and Runnables, then hand them to static factories that inflate a data-binding layout into
 * a themed Dialog, fill text views with setTextOrHide and wire buttons with setClickAction. Each
 * factory ends in showDialog, which sets cancel and dismiss handling and may subscribe to an
 * Observable whose Uri items close the dialog. Two AppSettings values are shared with callers:
 * noShowUntilOneMonth holds the rating prompt's snooze time, and placeholderSetting carries the
 * reason chosen in the report dialog.
 */
package app.binding.adapters;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import java.util.function.Consumer;

import common.DefaultInvokeValue;
import util.DeviceUtils;

import app.settings.AppSettings;

import app.ui.binding.ButtonPairBinding;
import app.ui.binding.ControlsBaseBinding;
import app.ui.binding.ControlsBinding;
import app.ui.binding.ContentFooterBinding;
import app.ui.binding.DialogButtonsBinding;
import app.ui.binding.PlayerToolbarBinding;
import app.ui.binding.ToolbarBindingBase;
import app.ui.binding.WebControlsBinding;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.squareup.picasso.Picasso;

import java.io.OutputStream;
import java.util.Calendar;
import java.util.Objects;

import kr.obdafen.bandi.R;
import kr.obdafen.bandi.base.util.ToastUtils;
import kr.obdafen.bandi.main.OnboardingDialog;

public abstract class DialogUtils {

    /**
     * Stores the moment 30 days after the given time in milliseconds (30 × 24 × 3,600,000 =
     * 2,592,000,000); the long literal keeps the product from overflowing int. A null timestamp
     * fails on unboxing.
     */
    private static void snoozeUntil(Long timestamp) {
        final long thirtyDays = 30L * 24 * 3600000;
        AppSettings.noShowUntilOneMonth.set(timestamp + thirtyDays);
    }

    /**
     * Hands the captured time to the consumer as a boxed Long, which snoozeUntil casts back.
     */
    private static void runCallback(Consumer consumer, long now) {
        consumer.accept(now);
    }

    /**
     * Mutable builder whose fields start at usable defaults, so only the parts a dialog needs must
     * be set; the build methods read the fields at call time.
     */
    public static class DialogBuilder {
        private String title = "알림";
        private String message = "";
        private String detail = "";
        private String subDetail = "";

        /**
         * Declared before the actions that copy it, since field initializers run in order; every
         * action field starts as this no-op.
         */
        private Runnable noOpAction = DefaultInvokeValue.NO_OP;
        private String negativeText = "";
        private Runnable negativeAction = noOpAction;

        private String confirmText = "확인";
        private Runnable confirmAction = noOpAction;

        private boolean cancelable = false;
        private Runnable cancelAction = noOpAction;
        /**
         * Takes cancelAction's value at construction and does not follow it later. Because
         * cancelAction defaults to a non-null no-op, showDialog honors the cancelable flag for
         * builder dialogs.
         */
        private Runnable dismissAction = cancelAction;
        /**
         * A stream that never emits, so showDialog still subscribes but nothing closes the dialog
         * early; the subscription ends when the dialog is dismissed.
         */
        private Observable scheduler = Observable.never();

        private final Context context;

        public DialogBuilder(Context context) {
            this.context = context;
        }

        public DialogBuilder setConfirmText(String text) {
            confirmText = text;
            return this;
        }

        public DialogBuilder setOnConfirm(Runnable action) {
            confirmAction = action;
            return this;
        }

        public DialogBuilder setCancelable(boolean flag) {
            cancelable = flag;
            return this;
        }

        public DialogBuilder setSubMessage(String text) {
            detail = text;
            return this;
        }

        public DialogBuilder setDismissAction(Runnable action) {
            dismissAction = action;
            return this;
        }

        public DialogBuilder setScheduler(Observable o) {
            scheduler = o;
            return this;
        }

        public DialogBuilder setTitle(String text) {
            title = text;
            return this;
        }

        public DialogBuilder setNegativeText(String text) {
            negativeText = text;
            return this;
        }

        public DialogBuilder setNegativeAction(Runnable action) {
            negativeAction = action;
            return this;
        }

        public DialogBuilder setMessage(String text) {
            message = text;
            return this;
        }

        public DialogBuilder setSubDetail(String text) {
            subDetail = text;
            return this;
        }

        /**
         * Writes the same field as setConfirmText, setPositiveText and setButtonText, so whichever
         * of them runs last sets the confirm label.
         */
        public DialogBuilder setConfirmLabel(String text) {
            confirmText = text;
            return this;
        }

        public DialogBuilder setOnConfirmAction(Runnable action) {
            confirmAction = action;
            return this;
        }

        /** The names ConfirmDialogs calls: positive and single-button forms of the confirm button. */
        public DialogBuilder setPositiveText(String text) { return setConfirmText(text); }
        public DialogBuilder setOnPositive(Runnable action) { return setOnConfirm(action); }
        public DialogBuilder setOnNegative(Runnable action) { return setNegativeAction(action); }
        public DialogBuilder setButtonText(String text) { return setConfirmText(text); }
        public DialogBuilder setOnButton(Runnable action) { return setOnConfirm(action); }
        /** The text colored red inside the message, shown by showAlert. */
        public DialogBuilder setHighlight(String text) { return setSubMessage(text); }
        /**
         * Forwards to buildAlert: the plain layout with a title, a message and two buttons.
         */
        public Dialog showConfirm() { return buildAlert(); }
        /**
         * Forwards to buildConfirm, the layout that colors the text given to setHighlight red
         * inside the message.
         */
        public Dialog showAlert() { return buildConfirm(); }

        /**
         * Builds and shows the two-button default dialog, keeping only the Dialog from the
         * returned pair.
         */
        public Dialog buildAlert() {
            return (Dialog) createAlertDialog(
                    scheduler, context,
                    title, message,
                    negativeText, negativeAction,
                    confirmText, confirmAction,
                    cancelable, cancelAction, dismissAction
            ).first;
        }

        /**
         * Builds and shows the report dialog, whose confirm button acts only after a reason is
         * picked (see createReportDialog).
         */
        public Dialog buildReport() {
            return (Dialog) createReportDialog(
                    scheduler, context,
                    title, message, subDetail,
                    noOpAction, negativeText, negativeAction,
                    confirmText, confirmAction,
                    cancelable, cancelAction, dismissAction
            ).first;
        }

        public Dialog buildConfirm() {
            return (Dialog) createSpannedDialog(
                    scheduler, context,
                    title, message, detail,
                    negativeText, negativeAction,
                    confirmText, confirmAction,
                    cancelable, cancelAction, dismissAction
            ).first;
        }

        /**
         * Same dialog as buildAlert, but returns the whole pair so the caller can also change the
         * message TextView after showing.
         */
        public Pair buildWithResult() {
            return createAlertDialog(
                    scheduler, context,
                    title, message,
                    negativeText, negativeAction,
                    confirmText, confirmAction,
                    cancelable, cancelAction, dismissAction
            );
        }
    }

    public static DialogBuilder createBuilder(Context context) {
        return new DialogBuilder(context);
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    /** The short-named form of DialogBuilder that the activities call. */
    public static class Builder extends DialogBuilder {
        public Builder(Context context) { super(context); }
        /**
         * Each short name calls the matching DialogBuilder setter and returns this as a Builder,
         * so a chain keeps access to show().
         */
        public Builder bindInvokeUri(Observable o) { setScheduler(o); return this; }
        public Builder title(String text) { setTitle(text); return this; }
        public Builder message(String text) { setMessage(text); return this; }
        public Builder negativeText(String text) { setNegativeText(text); return this; }
        public Builder onNegative(Runnable action) { setNegativeAction(action); return this; }
        public Builder positiveText(String text) { setConfirmText(text); return this; }
        public Builder onPositive(Runnable action) { setOnConfirm(action); return this; }
        public Builder confirmText(String text) { setConfirmText(text); return this; }
        public Builder onConfirm(Runnable action) { setOnConfirm(action); return this; }
        public Builder onDismiss(Runnable action) { setDismissAction(action); return this; }
        public Dialog show() { return buildAlert(); }
        public Pair showWithMessage() { return buildWithResult(); }
    }

    /**
     * Hides the button when text is null or empty and otherwise labels it; a click dismisses the
     * dialog and then runs action.
     */
    private static void setupButton(Dialog dialog, Button button, String text, Runnable action) {
        setTextOrHide(button, text);
        setClickAction(dialog, button, action);
    }

    /**
     * Shows the default layout and returns a Pair of the shown Dialog and the message TextView.
     * cancelAction decides whether back or outside taps can close it: when it is null the dialog
     * is not cancelable, whatever cancelable says.
     */
    public static Pair createAlertDialog(
            Observable scheduler,
            Context context,
            String title, String message,
            String negativeText, Runnable negativeAction,
            String positiveText, Runnable positiveAction,
            boolean cancelable, Runnable cancelAction, Runnable dismissAction) {

        Dialog dialog = new Dialog(context, R.style.DialogTheme);
        ButtonPairBinding b = DataBindingUtil.inflate(dialog.getLayoutInflater(), R.layout.dialog_default, null, false);

        setTextOrHide(b.titleText, title);
        setTextOrHide(b.messageText, message);

        // Repeats the texts set above; an empty value is written to a view that is already GONE,
        // so nothing shows.
        b.titleText.setText(title);
        b.messageText.setText(message);

        setupButton(dialog, b.negativeButton, negativeText, negativeAction);
        setupButton(dialog, b.positiveButton, positiveText, positiveAction);

        dialog.setContentView(b.getRoot());
        return Pair.create(
                showDialog(scheduler, dialog, cancelable, cancelAction, dismissAction),
                b.messageText
        );
    }

    /**
     * Report dialog: a reason must be picked through showReasonDialog before the second button
     * does anything. The chosen reason number is written to AppSettings.placeholderSetting just
     * before positiveAction runs, so that action reads it from there. The returned pair holds the
     * Dialog and the reason TextView.
     */
    public static Pair createReportDialog(
            Observable scheduler,
            Context context,
            String title, String message, String detail,
            Runnable subtitleAction, String negativeText, Runnable negativeAction,
            String positiveText, Runnable positiveAction,
            boolean cancelable, Runnable cancelAction, Runnable dismissAction) {

        Dialog dialog = new Dialog(context, R.style.DialogTheme);
        ControlsBaseBinding b = DataBindingUtil.inflate(dialog.getLayoutInflater(), R.layout.dialog_default_siren, null, false);

        setTextOrHide(b.titleView, title);
        setTextOrHide(b.subtitleView, message);
        setTextOrHide(b.timeView, detail);

        b.titleView.setText(title);
        b.subtitleView.setText(message);
        b.timeView.setText(detail);

        // Large screens get fixed dip sizes: 19 for the title, 14 for the subtitle and 17 for the
        // reason line.
        if (DeviceUtils.isLargeScreen()) {
            b.titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
            b.subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            b.timeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        }
        // An empty tag means no reason has been chosen yet; showReasonDialog replaces it with a
        // 1-based Integer.
        b.timeView.setTag("");
        // Clears any reason kept from an earlier report, so a report closed without confirming
        // leaves no stale value.
        AppSettings.placeholderSetting.set("");
        b.timeView.setText("신고 사유를 선택하세요.");
        // Tapping the reason line opens the list; each pick overwrites both text and tag, so the
        // last pick counts.
        b.timeView.setOnClickListener(v -> showReasonDialog(b , context));

        b.firstButton.setText(negativeText);
        // Closes without checking the reason, clearing all three listeners first so no further tap
        // can fire while the dialog goes away.
        b.firstButton.setOnClickListener(v -> {
            b.timeView.setOnClickListener(null);
            b.firstButton.setOnClickListener(null);
            b.secondButton.setOnClickListener(null);
            dialog.dismiss();
            if (negativeAction != null) negativeAction.run();
        });

        b.secondButton.setText(positiveText);
        b.secondButton.setOnClickListener(v -> {
            // The tag's string is empty until a pick and, for example, "3" after one. A tap with
            // no reason is therefore ignored and the dialog stays open.
            if(b.timeView.getTag().toString().length() > 0){
                b.timeView.setOnClickListener(null);
                b.firstButton.setOnClickListener(null);
                b.secondButton.setOnClickListener(null);
                dialog.dismiss();
                if (positiveAction != null) {
                    // Stored only when positiveAction is set; with a null action the dialog closes
                    // and no reason is kept.
                    AppSettings.placeholderSetting.set(b.timeView.getTag().toString());
                    positiveAction.run();
                }
            }
        });

        dialog.setContentView(b.getRoot());
        return Pair.create(
                showDialog(scheduler, dialog, cancelable, cancelAction, dismissAction),
                b.timeView
        );
    }

    /**
     * Draws the current content of the content_item_list view into an ARGB_8888 bitmap of its
     * present size, saves it and then closes the dialog. The view must already be laid out,
     * because a zero width or height makes createBitmap throw.
     */
    private static void captureDialogScreenshot(Dialog dialog, Context context) {
        View rootView = dialog.findViewById(R.id.content_item_list);

        Bitmap bmp = Bitmap.createBitmap(
                rootView.getWidth(),
                rootView.getHeight(),
                Bitmap.Config.ARGB_8888
        );

        Canvas canvas = new Canvas(bmp);
        rootView.draw(canvas);

        saveScreenshot(bmp, context);
        dialog.dismiss();
    }

    /**
     * Inserts a PNG entry with a fixed display name under Pictures through MediaStore and writes
     * the bitmap into it. The toast appears right after compress, before the stream is flushed.
     * Any failure is printed and swallowed, so the caller gets no result either way.
     */
    private static void saveScreenshot(Bitmap bitmap, Context context) {
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "bandi_screenshot.png");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);

            ContentResolver resolver = context.getContentResolver();
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            if (uri != null) {
                OutputStream out = resolver.openOutputStream(uri);
                if (out != null) {
                    // PNG is lossless, so compress ignores the quality value 100.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    ToastUtils.showToast(context, context.getString(R.string.contents_report_toast));
                    out.flush();
                    out.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists fixed report reasons in a single-choice dialog. A pick shows the reason text on the
     * report dialog's reason line, stores its 1-based number as the tag (the third item gives 3),
     * and closes the list.
     */
    public static void showReasonDialog(ControlsBaseBinding b ,Context context) {
        String[] reasonList = new String[]{
                "타인에 대한 욕설 또는 비방"
                , "불법 정보 유출"
                , "인신공격 및 명예 훼손"
                , "같은 내용의 반복(도배)"
                , "음란성 내용 및 음란물 링크"
                , "폭력 또는 사행성 조장"
                , "상업적 광고, 사이트/홈피 홍보"
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.dialogstyle);
        // The checked index 10 passed below lies beyond the seven reasons, so the list opens with
        // no row selected.
        ArrayAdapter < String > arrayAdapter = new ArrayAdapter < String > (context, R.layout.dialog_actor_item, reasonList);

        // the tag holds the chosen reason as a 1-based number
        builder.setSingleChoiceItems(arrayAdapter, 10, (dialog , which) -> {
            // Negative indexes are skipped so that reasonList is never read out of range.
            if(which < 0){return;}
            b.timeView.setText(reasonList[which]);
            b.timeView.setTag(which + 1);
            dialog.dismiss();
        });

        builder.show();
    }

    /**
     * Image popup with a close button and two text buttons that back presses cannot cancel. The
     * image is hidden for an empty URL and is clickable only when imageClickAction is set. Every
     * button dismisses before running its action, dismissAction runs on every close, and scheduler
     * items can close the popup too.
     */
    public static Dialog showFullPopup(
            Context context,
            String imageUrl, Runnable imageClickAction,
            String leftButtonText, Runnable leftButtonAction,
            String rightButtonText, Runnable rightButtonAction,
            Runnable closeAction,
           Runnable dismissAction, Observable scheduler) {

        Dialog dialog = new Dialog(context, R.style.DialogTheme);
        PlayerToolbarBinding b = DataBindingUtil.inflate(dialog.getLayoutInflater(), R.layout.dialog_medium_text, null, false);

        setupImageButton(dialog, b.iconView, imageUrl, imageClickAction);
        setClickAction(dialog, b.closeButton, closeAction);
        setupButton(dialog, b.firstButton, leftButtonText, leftButtonAction);
        setupButton(dialog, b.secondButton, rightButtonText, rightButtonAction);

        dialog.setContentView(b.getRoot());
        return showDialog(scheduler, dialog, false, null, dismissAction);
    }

    /**
     * Same wiring as showFullPopup on another layout; here cancelAction belongs to the close
     * button, not to a back-press cancel.
     */
    public static Dialog showImagePopup(
            Context context,
            String iconUrl, Runnable iconClickAction,
            String firstButtonText, Runnable firstButtonAction,
            String secondButtonText, Runnable secondButtonAction,
            Runnable cancelAction,
            Runnable dismissAction, Observable scheduler) {

        Dialog dialog = new Dialog(context, R.style.DialogTheme);
        ToolbarBindingBase b = DataBindingUtil.inflate(dialog.getLayoutInflater(), R.layout.dialog_medium_image, null, false);

        setupImageButton(dialog, b.iconView, iconUrl, iconClickAction);
        setClickAction(dialog, b.closeButton, cancelAction);
        setupButton(dialog, b.firstButton, firstButtonText, firstButtonAction);
        setupButton(dialog, b.secondButton, secondButtonText, secondButtonAction);

        dialog.setContentView(b.getRoot());
        return showDialog(scheduler, dialog, false, null, dismissAction);
    }

    /**
     * Notice popup: the title and date lines share messageClickAction, and the action button
     * dismisses and runs submitAction. cancelAction is installed as the dismiss listener, so it
     * runs after any of these closes, not only on a cancel.
     */
    public static Dialog showTextPopup(
            Context context,
            String messageText, String placeholder,
            Runnable messageClickAction,
            String redHintText, Runnable redColorAction,
            String hintText, Runnable hintAction,
            Runnable submitAction,
            Runnable cancelAction, Observable scheduler) {

        Dialog dialog = new Dialog(context, R.style.DialogTheme);
        ContentFooterBinding b = DataBindingUtil.inflate(dialog.getLayoutInflater(), R.layout.dialog_notice, null, false);

        setupTextButton(dialog, b.titleView, messageText, messageClickAction);
        setupTextButton(dialog, b.dateView, placeholder, messageClickAction);
        setClickAction(dialog, b.actionButton, submitAction);
        setupButton(dialog, b.firstButton, redHintText, redColorAction);
        setupButton(dialog, b.secondButton, hintText, hintAction);

        dialog.setContentView(b.getRoot());
        return showDialog(scheduler, dialog, false, null, cancelAction);
    }

    /**
     * A null listener leaves the image without a click handler, instead of installing a click that
     * only dismisses.
     */
    private static void setupImageButton(Dialog dialog, ImageView imageView, String url, Runnable listener) {
        loadImage(imageView, url);
        if(listener != null) {
            setClickAction(dialog, imageView, listener);
        }
    }

    /**
     * Without an action the view only shows its text; with one, a tap dismisses the dialog before
     * running the action.
     */
    private static void setupTextButton(Dialog dialog, TextView view, String text, Runnable action) {
        setTextOrHide(view, text);
        if(action != null) {
            setClickAction(dialog, view, action);
        }
    }


    /**
     * Permission dialog with one action button; back presses cannot cancel it and it has no
     * dismiss callback.
     */
    public static void showConfirm(
            final Context context,
            final String actionButtonText,
            final Runnable actionButtonListener
    ) {
        Dialog b = new Dialog(context, R.style.DialogTheme);
        ControlsBinding binding = DataBindingUtil.inflate(b.getLayoutInflater(), R.layout.dialog_permission, null, false);

        // The title and price lines appear only on API 33 (TIRAMISU) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            binding.titleText.setVisibility(View.VISIBLE);
            binding.priceText.setVisibility(View.VISIBLE);
        } else {
            binding.titleText.setVisibility(View.GONE);
            binding.priceText.setVisibility(View.GONE);
        }

        setupButton(b, binding.subscribeButton, actionButtonText, actionButtonListener);

        b.setContentView(binding.getRoot());
        showDialog(null, b, false, null, null);

    }


    /**
     * Two-button dialog whose texts are set directly, so empty strings still leave both lines
     * visible. Confirm and cancel each dismiss before their action, and dismissAction follows any
     * close.
     */
    public static void showSimpleDialog(Observable scheduler, Context context, String logoutMessage, String centerText, Runnable logoutAction, Runnable cancelAction, Runnable dismissAction) {
        Dialog b = new Dialog(context, R.style.DialogTheme);
        DialogButtonsBinding binding = DataBindingUtil.inflate(b.getLayoutInflater(), R.layout.dialog_subscribe_thanks_certificate, null, false);

        binding.messageText.setText(logoutMessage);
        binding.leftText.setText(centerText);

        setClickAction(b , binding.confirmButton , logoutAction);
        setClickAction(b , binding.cancelButton , cancelAction);

        b.setContentView(binding.getRoot());
        showDialog(scheduler, b, false, null, dismissAction);
    }

    /**
     * Same as createAlertDialog, but colors the first occurrence of spanText inside message red.
     * spanText must be non-null for the indexOf call.
     */
    public static Pair createSpannedDialog(
            Observable scheduler,
            Context context,
            String title, String message, String spanText,
            String negativeText, Runnable negativeAction,
            String positiveText, Runnable positiveAction,
            boolean cancelable, Runnable cancelAction, Runnable dismissAction) {

        Dialog dialog = new Dialog(context, R.style.DialogTheme);
        ButtonPairBinding b = DataBindingUtil.inflate(dialog.getLayoutInflater(), R.layout.dialog_default, null, false);

        setTextOrHide(b.titleText, title);
        setTextOrHide(b.messageText, message);

        b.titleText.setText(title);

        SpannableString spannable = new SpannableString(message);
        // Example: message "Delete 3 files?" with spanText "3 files" gives start 7, so characters
        // 7 to 13 turn red. An empty spanText gives 0 and a zero-length span, which leaves the
        // text uncolored.
        int startIndex = message.indexOf(spanText);
        if (startIndex >= 0) {
            spannable.setSpan(
                    new ForegroundColorSpan(Color.RED),
                    startIndex,
                    startIndex + spanText.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            );
        }
        b.messageText.setText(spannable);

        setupButton(dialog, b.negativeButton, negativeText, negativeAction);
        setupButton(dialog, b.positiveButton, positiveText, positiveAction);

        dialog.setContentView(b.getRoot());
        return Pair.create(
                showDialog(scheduler, dialog, cancelable, cancelAction, dismissAction),
                b.messageText
        );
    }

    /**
     * Shows a web page as a rating or update prompt. Unless instant, it stays hidden while the
     * current time is before the stored snooze time. In the non-instant form the action button
     * snoozes the prompt for 30 days, counted from when the prompt was shown rather than from the
     * tap. In the instant form the back button is hidden and the action button only closes.
     */
    public static void showRatingPrompt(
            final Context context,
            final boolean instant,
            final String url
    ) {
        if (!instant) {
            // stay hidden until the stored snooze time has passed
            long now = System.currentTimeMillis();
            if (now < (Long) AppSettings.noShowUntilOneMonth.get()) {
                return;
            }
        }

        // Wraps snoozeUntil so that the click can hand it the time captured on the next line.
        final Consumer later = given -> snoozeUntil((Long) given);
        final long now = Calendar.getInstance().getTimeInMillis();

        // requireNonNull throws on a null URL before any dialog is built.
        showWebDialog(
                context,
                Objects.requireNonNull(url),
                context.getString(instant ? R.string.dialog_update_now : R.string.dialog_update_later),
                instant ? DefaultInvokeValue.NO_OP : () -> runCallback(later, now),
                DefaultInvokeValue.NO_OP,
                null,
                null,
                instant
        );
    }

    /**
     * Full-screen dialog around a WebView. The page loads with JavaScript on, and the back button
     * closes the dialog and runs closeButtonListener unless it is hidden. The action button closes
     * and runs its listener, and the share button saves a screenshot of the content before
     * closing.
     */
    public static void showWebDialog(
            Context context,
            String url,
            String actionButtonText,
            Runnable actionButtonListener,
            Runnable closeButtonListener,
            Runnable dismissListener,
            Observable scheduler,
            boolean isBackHidden
    ) {
        Dialog b = new Dialog(context, R.style.DialogTheme);
        WebControlsBinding binding = DataBindingUtil.inflate(b.getLayoutInflater(), R.layout.dialog_full, null, false);

        loadWebPage(binding.webView, url);
        setViewVisible(binding.backButton, isBackHidden);
        setClickAction(b, binding.backButton, closeButtonListener);
        setupButton(b, binding.actionButton, actionButtonText, actionButtonListener);
        setupCloseButton(b, binding.shareButton);

        b.setContentView(binding.getRoot());
        showDialog(scheduler, b, false, null, dismissListener);
    }

    /**
     * Null or empty text hides the view and keeps its old text; a null view is ignored.
     */
    private static void setTextOrHide(TextView view, String text) {
        if (view != null) {
            view.setVisibility(!TextUtils.isEmpty(text) ? View.VISIBLE : View.GONE);
            if (!TextUtils.isEmpty(text)) {
                view.setText(text);
            }
        }
    }

    private static void setupCloseButton(Dialog dialog, ImageButton b) {
        setDismissOnClick(dialog, b);
    }

    /**
     * Clears its own listener first so that a second tap cannot start another capture; the capture
     * then dismisses the dialog.
     */
    private static void setDismissOnClick(Dialog dialog, View b) {
        if (dialog != null && b != null) {
            b.setOnClickListener(v -> {
                b.setOnClickListener(null);
                captureDialogScreenshot(dialog, v.getContext());
            });
        }
    }
    /**
     * Shared click wiring: the listener removes itself so a double tap runs action only once, the
     * dialog is dismissed, and then action runs if it is non-null. A null dialog or button
     * installs nothing.
     */
    private static void setClickAction(Dialog dialog, View button, Runnable action) {
        if (dialog != null && button != null) {
            button.setOnClickListener(v -> {
                button.setOnClickListener(null);
                dialog.dismiss();
                if (action != null) action.run();
            });
        }
    }

    /**
     * The flag means hide: true gives GONE and false gives VISIBLE.
     */
    private static void setViewVisible(View view, boolean hide) {
        if (view != null) {
            view.setVisibility(hide ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Shows the onboarding dialog, which back presses cannot cancel, and runs dismissListener when
     * it closes.
     */
    public static void showWalkThrough(Context context, Runnable dismissListener) {
        OnboardingDialog e = new OnboardingDialog(context);
        showDialog(null, e, false, null, dismissListener);
    }

    /**
     * Final step of each factory here: configures cancel and dismiss handling, then shows and
     * returns the dialog. Exceptions during setup are ignored, so the dialog is shown regardless.
     */
    private static Dialog showDialog(
            Observable scheduler,
            Dialog dialog,
            boolean cancelable,
            Runnable onCancel,
            Runnable onDismiss
    ) {
        try {
            // Without a cancel handler, back presses and outside taps cannot close the dialog,
            // even when cancelable is true.
            if (onCancel == null) {
                dialog.setCancelable(false);
            } else {
                dialog.setCancelable(cancelable);
                dialog.setOnCancelListener(d -> onCancel.run());
            }

            // Each item is passed to dismissOnResult as a Uri. The subscription is disposed on
            // dismiss, so later items cannot reach a closed dialog, and onDismiss runs after that.
            if (scheduler != null) {
                Disposable disposable = scheduler.subscribe(
                        result -> dismissOnResult(onCancel, dialog, (Uri) result),
                        DefaultInvokeValue.errorConsumer()
                );

                dialog.setOnDismissListener(d -> {
                    disposable.dispose();
                    if (onDismiss != null) {
                        onDismiss.run();
                    }
                });
            } else if (onDismiss != null) {
                dialog.setOnDismissListener(d -> onDismiss.run());
            }
        } catch (Exception ignored) {
        }

        dialog.show();
        return dialog;
    }


    /**
     * An empty URL hides the view; otherwise Picasso loads it, showing the placeholder while
     * loading and on error.
     */
    private static void loadImage(ImageView imageView, String imageUrl) {
        if (imageView == null) {
            return;
        }

        if (TextUtils.isEmpty(imageUrl)) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            Picasso.get()
                    .load(imageUrl)
                    .placeholder(R.drawable.image_placeholder)
                    .error(R.drawable.image_placeholder)
                    .into(imageView);
        }
    }

    /**
     * A null WebView or an empty URL loads nothing and leaves the page blank; otherwise JavaScript
     * is enabled before the URL loads.
     */
    private static void loadWebPage(WebView webView, String url) {
        if (webView == null || TextUtils.isEmpty(url)) {
            return;
        }

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);

        settings.getLoadWithOverviewMode();
        settings.getUseWideViewPort();

        webView.loadUrl(url);
    }

    /**
     * Closes the dialog for every item except DefaultInvokeValue.NONE, which is compared by
     * identity. With a cancel handler it calls cancel(), which also fires the cancel listener set
     * in showDialog; otherwise it calls plain dismiss.
     */
    private static void dismissOnResult(Runnable cancel, Dialog dialog, Uri uri) {
        if (uri == DefaultInvokeValue.NONE) {
            return;
        }

        if (cancel != null) {
            dialog.cancel();
        } else {
            dialog.dismiss();
        }
    }

}
