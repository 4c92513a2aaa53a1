/*
 * Replaces the WebView's JavaScript alert and confirm boxes with the app's own dialogs, shown only
 * while the owning lifecycle is RESUMED. onJsAlert and onJsConfirm record a request (context,
 * JsResult, message, kind) and show it at once when resumed; otherwise onResume shows it later.
 * The dialog buttons and dismissal answer the stored JsResult through confirmPending or
 * cancelPending. release answers any open request with cancel, closes the dialog and detaches from
 * the lifecycle.
 */
package kr.obdafen.bandi.webview;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.webkit.JsResult;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import e.a.k_2;

import java.lang.ref.WeakReference;

import common.Optionals;
import kr.obdafen.bandi.base.util.TextUtil;
import kr.obdafen.bandi.ui.AlertDialogs;

public class HybridWebChromeClientWithCustomDialog extends BaseWebChromeClient implements DefaultLifecycleObserver {

    @NonNull
    private final Runnable onPositive;
    @NonNull
    private final Runnable onNegative;
    /**
     * The three callbacks are created once and given to every dialog builder.
     */
    @NonNull private final Runnable onDismiss;
    @Nullable
    private Context dialogContext;
    /**
     * These select which dialog showPendingDialog builds, and both are reset after every call to
     * it.
     */
    private boolean hasAlert;
    private boolean hasConfirm;
    /**
     * Weak so this client does not keep the lifecycle alive; release clears it.
     */
    @NonNull
    private WeakReference<Lifecycle> lifecycleRef;
    /**
     * The WebView's handle for the open request; it is nulled once answered, so it is confirmed or
     * cancelled at most once.
     */
    @Nullable
    private JsResult pendingResult;
    @Nullable
    private String pendingMessage;

    @Nullable
    private Dialog dialog;
    /**
     * Given to every dialog builder; an internally created one is used when the caller passes
     * null.
     */
    @NonNull
    public final k_2<Uri> uriSubject;

    public HybridWebChromeClientWithCustomDialog(@NonNull Lifecycle owner, @Nullable k_2<Uri> uriSubject) {
        this.onPositive = () -> {confirmPending();};
        this.onNegative = () -> {cancelPending();};
        this.onDismiss = () -> { onDismissed(); };
        hasAlert = false;
        hasConfirm = false;

        lifecycleRef = new WeakReference<>(owner);
        owner.addObserver(this);
        if (uriSubject != null) {
            this.uriSubject = uriSubject;
        } else {
            this.uriSubject = k_2.Q();
        }
    }

    private void dismissDialog() {
        if (dialog != null) {
            // dismiss is called only on a showing dialog, but the reference is dropped in both
            // cases.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    private void cancelPending() {
        if (pendingResult != null) {
            pendingResult.cancel();
            pendingResult = null;
        }
        // Clearing the context also stops an unshown request from appearing on a later onResume,
        // which matters when release cancels it.
        dialogContext = null;
    }

    private void confirmPending() {
        if (pendingResult != null) {
            pendingResult.confirm();
            pendingResult = null;
        }
        dialogContext = null;
    }

    private void onDismissed() {
        dialog = null;
        // Dismissing without a button answers cancel; if the request was already confirmed,
        // pendingResult is null and nothing more happens.
        cancelPending();
    }

    private void showPendingDialog() {
        // A null context means nothing is pending, as after cancel, confirm or an earlier show.
        if (dialogContext != null) {
            final String message = TextUtil.nullToEmpty(pendingMessage);
            if (hasAlert) {
                final AlertDialogs.AlertDialogBuilder builder = AlertDialogs.builder(dialogContext);
                builder.setUriSubject(uriSubject);
                builder.setTitle("알림");
                builder.setMessage(message);
                builder.setButtonText("확인");
                builder.setButtonAction(onPositive);
                builder.setOnDismiss(onDismiss);
                dialog = builder.show();
            }
            if (hasConfirm) {
                final AlertDialogs.AlertDialogBuilder builder = AlertDialogs.builder(dialogContext);
                builder.setUriSubject(uriSubject);
                builder.setTitle("알림");
                builder.setMessage(message);
                builder.setNegativeText("취소");
                builder.setNegativeAction(onNegative);
                builder.setPositiveText("확인");
                builder.setPositiveAction(onPositive);
                builder.setOnDismiss(onDismiss);
                dialog = builder.show();
            }
        }
        // The request fields are reset whether or not a dialog was built, but pendingResult stays
        // for the button handlers.
        dialogContext = null;
        hasAlert = false;
        hasConfirm = false;
        pendingMessage = null;
    }

    private void removeLifecycleObserver(Lifecycle owner) {
        owner.removeObserver(this);
    }

    private void prepareAlert(final WebView view, final JsResult result, final String message,
                              Lifecycle owner) {
        // The dialog uses the WebView's own context rather than an application context.
        dialogContext = view.getContext();
        pendingResult = result;
        pendingMessage = message;
        hasAlert = true;
    }

    private void dispatchAlert(Lifecycle owner) {
        showPendingDialog();
    }

    private void prepareConfirm(final WebView view, final JsResult result, final String message,
                                Lifecycle owner) {
        dialogContext = view.getContext();
        pendingResult = result;
        pendingMessage = message;
        hasConfirm = true;
    }

    private void dispatchConfirm(Lifecycle owner) {
        showPendingDialog();
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    @Override
    public void release() {
        // Cancelling comes first so the WebView gets an answer before the dialog closes and the
        // lifecycle link is dropped.
        cancelPending();
        dismissDialog();
        Optionals.ofReference(lifecycleRef)
                  .I(this::removeLifecycleObserver);
        lifecycleRef.clear();
        super.release();
    }

    // 화면이 다시 보이면 보류된 대화상자를 띄운다
    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        // With nothing pending, this only resets the flags.
        showPendingDialog();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public boolean onJsAlert(final WebView view, final String url, final String message,
                             final JsResult result) {
        // The request is recorded before the RESUMED check, so a call made while the page is in
        // the background is shown by onResume when the owner resumes.
        Optionals.ofReference(lifecycleRef)
                  .j(owner -> prepareAlert(view, result, message, owner))
                  .l(owner -> owner.getCurrentState().isAtLeast(Lifecycle.State.RESUMED))
                  .I(owner -> dispatchAlert(owner));
        // Returning true tells the WebView this client handles the alert, so the page waits until
        // the stored JsResult is answered.
        return true;
    }

    @Override
    public boolean onJsConfirm(final WebView view, final String url, final String message,
                               final JsResult result) {
        Optionals.ofReference(lifecycleRef)
                  .j(owner -> prepareConfirm(view, result, message, owner))
                  .l(owner -> owner.getCurrentState().isAtLeast(Lifecycle.State.RESUMED))
                  .I(owner -> dispatchConfirm(owner));
        // Positive confirms the request, while negative or plain dismissal cancels it, which the
        // page sees as confirm returning false.
        return true;
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

}
