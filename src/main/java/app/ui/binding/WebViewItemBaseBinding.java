/*
 * Base for layouts that show a web view driven by a PageLoader. It keeps the required WebView and
 * the loader item, and leaves setItem to subclasses, which store the item and mark it for binding.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.webview.PageLoader;

public abstract class WebViewItemBaseBinding extends ViewDataBinding {
    @Nullable
    protected PageLoader item;
    @NonNull
    public final WebView webView;

    public abstract void setItem(@Nullable PageLoader viewModel);

    protected WebViewItemBaseBinding(Object bindingComponent, View root, int localFieldCount, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }
}
