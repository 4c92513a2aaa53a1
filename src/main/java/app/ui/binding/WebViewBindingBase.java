/*
 * Abstract data-binding base for a screen with a top bar view, four image buttons and a WebView.
 * Each is exposed as a final public field and assigned once in the constructor, after the binding
 * arguments are forwarded to ViewDataBinding. A nullable PageLoader model slot is kept for
 * subclasses, which fill it by implementing setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.webview.PageLoader;

public abstract class WebViewBindingBase extends ViewDataBinding {
	public final View topBarView;
	public final ImageButton backButton;
	public final ImageButton likeButton;
	public final ImageButton shareButton;
	public final ImageButton menuButton;

	@NonNull
	public final WebView contentWebView;
	@Nullable
	protected PageLoader viewModel;


	protected WebViewBindingBase(Object component, View root, int localFieldCount,
								 View topBarView, ImageButton backButton, ImageButton likeButton, ImageButton shareButton, ImageButton menuButton,
								 WebView webview) {
		super(component, root, localFieldCount);
		this.topBarView = topBarView;
		this.backButton = backButton;
		this.likeButton = likeButton;
		this.shareButton = shareButton;
		this.menuButton = menuButton;
		this.contentWebView = webview;
	}

	public abstract void setViewModel(@Nullable PageLoader viewModel);
}
