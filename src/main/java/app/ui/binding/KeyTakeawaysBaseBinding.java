/*
 * Declares the views shared by two key-takeaways layouts and the two variables they bind: a
 * KeyTakeAwaysDelegateEx and a TopNavigationViewModel. Each subclass passes the views its layout
 * contains through the constructor and passes null for the ones it lacks, which is why most fields
 * are nullable. Only closeButton and webView are marked non-null. The setters are abstract, so
 * each subclass decides which dirty bit a change sets and whether it triggers a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import navigation.TopNavigationViewModel;
import kr.obdafen.bandi.keytakeaways.KeyTakeAwaysDelegateEx;
import v.Button;
import v.TextView;

public abstract class KeyTakeawaysBaseBinding extends ViewDataBinding {
    @Nullable
    public final LinearLayout actionsLayout;
    @NonNull
    public final Button closeButton;
    @Nullable
    public final ConstraintLayout contentLayout;
    @Nullable
    public final View divider;
    @Nullable
    public final ConstraintLayout footerLayout;
    /**
     * Set through setKeyTakeaways; subclasses read it during binding passes and click handling.
     */
    @Nullable
    protected KeyTakeAwaysDelegateEx mKeyTakeaways;
    @Nullable
    protected TopNavigationViewModel mState;
    /**
     * Binding of an included top-navigation layout; it is null in layouts that do not include one.
     */
    @Nullable
    public final PlayerBarBinding topNavigation;
    @Nullable
    public final TextView titleView;
    @Nullable
    public final ImageButton titleButton;
    @NonNull
    public final WebView webView;

    public abstract void setKeyTakeaways(@Nullable KeyTakeAwaysDelegateEx keyTakeawaysActivity);

    public abstract void setState(@Nullable TopNavigationViewModel topNavigationViewModel);

    /**
     * Argument order is fixed. Subclasses place each mapped view in the matching position and use
     * null for the views their layout does not have.
     */
    protected KeyTakeawaysBaseBinding(Object bindingComponent, View root, int localFieldCount, Button closeButton, TextView titleView, ImageButton titleButton, View divider, ConstraintLayout contentLayout, ConstraintLayout footerLayout, PlayerBarBinding topNavigation, WebView webView, LinearLayout actionsLayout) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.titleView = titleView;
        this.titleButton = titleButton;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.topNavigation = topNavigation;
        this.webView = webView;
        this.actionsLayout = actionsLayout;
    }
}
