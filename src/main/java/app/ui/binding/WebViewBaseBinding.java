/*
 * Base for layouts whose main view is a WebViewEx; the subclass finds it in its layout and passes
 * it in.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import kr.obdafen.bandi.widget.WebViewEx;

public abstract class WebViewBaseBinding extends ViewDataBinding {
    @NonNull
    public final WebViewEx webView;

    protected WebViewBaseBinding(Object bindingComponent, View root, int localFieldCount, WebViewEx webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }
}
