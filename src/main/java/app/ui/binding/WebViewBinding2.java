/*
 * Abstract base for layouts that hold a WebView together with a PageLoader model, which subclasses
 * set through setWebViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.webview.PageLoader;

public abstract class WebViewBinding2 extends ViewDataBinding {

	@SuppressWarnings("unused")
    public final WebView webView;

    /**
     * May be null; subclasses pass it on to an included child binding when they rebind.
     */
    protected app.webview.PageLoader webViewModel;

	protected WebViewBinding2(Object bindingComponent, View root, int localFieldCount
            , WebView webView
    ) {
		super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }

    public abstract void setWebViewModel(@Nullable PageLoader webViewModel);
}
