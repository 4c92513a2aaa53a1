/*
 * Abstract base that keeps four web panel views set once from constructor arguments: two
 * ImageButtons, a v.Button and a WebView. Subclasses choose which mapped slot fills each one.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import v.Button;

abstract public class WebControlsBinding extends ViewDataBinding {

    // views
    public final ImageButton backButton;
    public final Button actionButton;
    public final ImageButton shareButton;
    public final WebView webView;

    /**
     * No variables are declared, so subclasses have no data to bind.
     */
    protected WebControlsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton backButton
        , Button actionButton
        , ImageButton shareButton
        , WebView webView
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
        this.backButton = backButton;
        this.actionButton = actionButton;
        this.shareButton = shareButton;
        this.webView = webView;
    }
}
