/*
 * Holds a single WebViewEx reference for a layout with no bound variables or setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import kr.obdafen.bandi.widget.WebViewEx;

public abstract class WebViewExBaseBinding extends ViewDataBinding {
    public final WebViewEx webView;

    protected WebViewExBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , WebViewEx webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }
}
