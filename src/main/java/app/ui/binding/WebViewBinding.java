/*
 * Abstract base that exposes a WebView and keeps a PageLoader in a protected field. A subclass
 * stores the PageLoader in setWebViewModel and uses it in its bindings.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import app.webview.PageLoader;

public abstract class WebViewBinding extends ViewDataBinding {
    public final WebView webView;
    protected PageLoader webViewModel;

    protected WebViewBinding(final Object bindingComponent, final View root, final int localFieldCount,
                             final WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }

    public abstract void setWebViewModel(final PageLoader webViewModel);
}
