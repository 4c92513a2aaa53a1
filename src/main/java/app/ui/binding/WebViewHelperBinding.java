/*
 * Exposes a title view and a subtitle view together with a PageLoader variable. Both web view
 * layouts pass their loader to it through setItem and then run its pending bindings.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.webview.PageLoader;

import v.TextView;

public abstract class WebViewHelperBinding extends ViewDataBinding {
    public final TextView subtitleView;
    public final TextView titleView;
    protected PageLoader mItem;

    protected WebViewHelperBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView subtitleView
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    public abstract void setItem(PageLoader Item);
}
