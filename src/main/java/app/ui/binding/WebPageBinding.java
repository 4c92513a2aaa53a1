/*
 * Abstract base that keeps a WebView and a PageLoader variable; subclasses implement setWebModel
 * and decide what a new loader triggers.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import app.webview.PageLoader;

abstract public class WebPageBinding extends ViewDataBinding {

    // views
    public final WebView webView;

    // variables
    protected PageLoader webModel;

    protected WebPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , WebView webView
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
        this.webView = webView;
    }
    public abstract void setWebModel(PageLoader webModel);
}
