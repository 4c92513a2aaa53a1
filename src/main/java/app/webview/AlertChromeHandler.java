/*
 * Handles JavaScript alert and confirm calls from a WebView by showing a native dialog and
 * settling the page's JsResult. Each call stores the context, result and message, then shows the
 * dialog at once if the lifecycle is RESUMED. Otherwise it waits for onResume, which this handler
 * receives because it registers itself as a lifecycle observer. The confirm, cancel and dismiss
 * runnables settle the stored result and clear the shared state. release settles anything pending,
 * closes the dialog and unregisters the observer.
 */
package app.webview;

import common.IntParser;
import common.Optionals;

import app.binding.adapters.DialogUtils;

import android.app.Dialog;
import android.content.Context;
import android.webkit.JsResult;
import android.webkit.WebView;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;

import io.reactivex.Observable;

/**
 * 안드로이드 alert 화면 팝업 처리 핸들러
 */
public class AlertChromeHandler extends BaseChromeHandler implements DefaultLifecycleObserver {

	/**
	 * Passed as the scheduler to every dialog builder; a null argument is replaced by
	 * Observable.never().
	 */
	public final Observable dialogBuilder;

	/**
	 * The lifecycle is held weakly, but registering here is what later routes onResume into
	 * showDialog.
	 */
	public AlertChromeHandler(final Lifecycle lifecycleOwner, final Observable dialogBuilder) {
		this.lifecycleOwnerRef = new WeakReference<>(lifecycleOwner);
		lifecycleOwner.addObserver(this);
		if (dialogBuilder != null) {
			this.dialogBuilder = dialogBuilder;
		} else {
			this.dialogBuilder = Observable.never();
		}
	}

	private final Runnable confirmAction = () -> {
		confirmPendingResult();
	};

	private final Runnable cancelAction = () -> {
		cancelPendingResult();
	};

	/**
	 * Runs when the dialog closes. After a button press the result is already null, so cancelling
	 * is a no-op; a dialog closed any other way reports cancel to the page.
	 */
	private final Runnable dismissAction = () -> {
		resetDialog();
	};

	/**
	 * Only release uses this; the dialog reference is dropped even when the dialog is not showing.
	 */
	private void dismissDialog() {
		if (dialog != null) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			dialog = null;
		}
	}

	/**
	 * Nulling the result makes a second call harmless, since a JsResult should be settled once.
	 */
	private void cancelPendingResult() {
		if (pendingResult != null) {
			pendingResult.cancel();
			pendingResult = null;
		}
		context = null;
	}

	private void confirmPendingResult() {
		if (pendingResult != null) {
			pendingResult.confirm();
			pendingResult = null;
		}
		context = null;
	}

	private void resetDialog() {
		dialog = null;
		cancelPendingResult();
	}

	/**
	 * Builds a dialog from the captured state, then clears the context, flags and message whether
	 * or not one was built, so a capture is shown at most once. The result stays stored until a
	 * button or dismissal settles it. If both flags were set, the confirm dialog is built second
	 * and is the one kept in the dialog field.
	 */
	private void showDialog() {
		if (context != null) {
			final String text = IntParser.parse(pendingMessage);
			if (alertPending) {
				dialog = DialogUtils.createBuilder(context)
								.setScheduler(dialogBuilder)
								.setTitle("알림").setMessage(text)
								.setConfirmText("확인").setOnConfirm(confirmAction)
								.setDismissAction(dismissAction).buildAlert();
			}
			if (confirmPending) {
				dialog = DialogUtils.createBuilder(context)
								.setScheduler(dialogBuilder)
								.setTitle("알림").setMessage(text)
								.setNegativeText("취소").setNegativeAction(cancelAction)
								.setConfirmText("확인").setOnConfirm(confirmAction)
								.setDismissAction(dismissAction).buildAlert();
			}
		}
		context = null;
		alertPending = false;
		confirmPending = false;
		pendingMessage = null;
	}

	/**
	 * 알럿창 표시 대기 여부
	 */
	private boolean alertPending = false;

	private boolean confirmPending = false;

	/**
	 * 라이프 사이클 바인딩 해제
	 */
	private void unregisterLifecycle(final Lifecycle lifecycleOwner) {
		lifecycleOwner.removeObserver(this);
	}

	/**
	 * 콜백 저장
	 */
	private void capturePrompt(final WebView webView, final JsResult result, final String message, final Lifecycle lifecycleOwner) {
		// Overwrites the stored result, message and context from any earlier call; the lifecycle
		// argument is not used.
		this.context = webView.getContext();
		this.pendingResult = result;
		this.pendingMessage = message;
		alertPending = true;
	}

	/**
	 * 콜백 저장
	 */
	private void capturePromptConfirm(final WebView webView, final JsResult result, final String message, final Lifecycle lifecycleOwner) {
		this.context = webView.getContext();
		this.pendingResult = result;
		this.pendingMessage = message;
		confirmPending = true;
	}

	/**
	 * 라이프 사이클 상태 파악
	 */
	private static boolean isAlertResumed(final Lifecycle lifecycleOwner) {
		// STARTED is not enough; only RESUMED or above returns true.
		return lifecycleOwner.getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
	}

	/**
	 * 컨펌창 표시
	 */
	private void onLifecyclePause(final Lifecycle lifecycleOwner) {
		// Despite its name, this just shows the dialog; onJsConfirm calls it while resumed.
		showDialog();
	}

	/**
	 * 라이프 사이클 상태 파악
	 */
	private static boolean isOwnerResumed(final Lifecycle lifecycleOwner) {
		return lifecycleOwner.getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
	}

	/**
	 * 알럿창 표시
	 */
	private void onLifecycleResume(final Lifecycle lifecycleOwner) {
		showDialog();
	}

	/**
	 * The pending result is cancelled before the dialog is dismissed, so the page is not left
	 * blocked.
	 */
	@Override
	public void release() {
		cancelPendingResult();
		dismissDialog();
		Optionals.ofReference(lifecycleOwnerRef).ifPresent(o -> unregisterLifecycle((Lifecycle) o));
		lifecycleOwnerRef.clear();
		super.release();
	}

	/**
	 * 재개 시 대기 중인 알림창 표시
	 */
	@Override
	public void onResume(final LifecycleOwner owner) {
		// Shows a dialog captured while the owner was not resumed; with nothing captured, context
		// is null and only the flags reset.
		showDialog();
	}

	/**
	 * 컨텍스트
	 */
	private Context context;

	/**
	 * 딜레이 컨펌 알림창에 대한 값을 전달하기 위해 저장
	 */
	private JsResult pendingResult;

	/**
	 * 알럿창
	 */
	private Dialog dialog;

	/**
	 * 라이프 사이클
	 */
	private WeakReference lifecycleOwnerRef;

	/**
	 * 알림메시지
	 */
	private String pendingMessage;

	/**
	 * Capture always happens first; the dialog appears now only when resumed, else on the next
	 * onResume. Returning true tells the WebView that this handler will settle the result.
	 */
	@Override
	public boolean onJsAlert(final WebView view, final String url, final String message, final JsResult result) {
		Optionals.ofReference(lifecycleOwnerRef).peek(o -> capturePrompt(view, result, message, (Lifecycle) o)).filter(o -> isOwnerResumed((Lifecycle) o))
						.ifPresent(o -> onLifecycleResume((Lifecycle) o));
		return true;
	}

	/**
	 * Same flow as onJsAlert, but it sets confirmPending so the dialog also gets a cancel button.
	 */
	@Override
	public boolean onJsConfirm(final WebView view, final String url, final String message, final JsResult result) {
		Optionals.ofReference(lifecycleOwnerRef).peek(o -> capturePromptConfirm(view, result, message, (Lifecycle) o)).filter(o -> isAlertResumed((Lifecycle) o))
						.ifPresent(o -> onLifecyclePause((Lifecycle) o));
		return true;
	}

}
