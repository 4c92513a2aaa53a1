/*
 * Base binding for a layout whose only referenced view is a WebViewEx, exposed as a final field
 * that the concrete binding supplies through the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import kr.obdafen.bandi.widget.WebViewEx;

public abstract class AbstractWebViewBinding extends ViewDataBinding {
    @NonNull
    public final WebViewEx webView;

    protected AbstractWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            WebViewEx webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

}
