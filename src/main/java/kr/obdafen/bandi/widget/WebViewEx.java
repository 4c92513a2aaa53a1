/*
 * Frame that hosts the single view produced by a ViewDelegate. attachDelegate clears existing
 * children and adds whatever bindView returns, and detachDelegate destroys the current delegate
 * and empties the frame.
 */
package kr.obdafen.bandi.widget;

import app.webview.WebViewExBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WebViewEx extends FrameLayout {
    private ViewDelegate delegateEx;

    public void attachDelegate(WebViewExBinding binding, ViewDelegate delegate, WebViewCallback listener) {
        removeAllViews();
        delegateEx = delegate;
        View child = delegate.bindView(binding, this, listener);
        // A null child from bindView leaves the frame empty.
        if (child != null) {
            addView(child);
        }
    }

    public void detachDelegate() {
        if (delegateEx != null) {
            delegateEx.destroy();
        }
        delegateEx = null;
        removeAllViews();
    }

    public WebViewEx(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Clickable, so touches on the frame are consumed rather than passed to views behind it.
        setClickable(true);
    }

    @Nullable
    public ViewDelegate getDelegateEx() {
        return delegateEx;
    }
}
