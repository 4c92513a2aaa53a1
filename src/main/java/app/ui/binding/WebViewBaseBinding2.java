/*
 * Holds a WebView reference and a PageLoader variable for a web view layout; the abstract setItem
 * lets the subclass decide how a new loader leads to a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import app.webview.PageLoader;

public abstract class WebViewBaseBinding2 extends ViewDataBinding {
    public final WebView webView;
    protected PageLoader mItem;

    protected WebViewBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

    public abstract void setItem(PageLoader Item);
}
