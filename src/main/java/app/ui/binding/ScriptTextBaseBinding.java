/*
 * Holds the view references and two variables, a ScriptTextDelegate and a TopNavigationViewModel,
 * that both script text layouts share. A subclass passes null for the views its layout lacks, so
 * some of these fields are null depending on which subclass built the binding. The abstract
 * setters let each subclass decide which variable changes lead to a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import navigation.TopNavigationViewModel;

import kr.obdafen.bandi.scriptText.ScriptTextDelegate;

import v.TextView;

public abstract class ScriptTextBaseBinding extends ViewDataBinding {
    public final FrameLayout contentFrame;
    public final ConstraintLayout firstPanel;
    public final TextView hintText;
    public final ImageButton closeButton;
    public final View divider;
    public final View footerDivider;
    public final ConstraintLayout secondPanel;
    public final TextView titleView;
    protected ScriptTextDelegate mScriptText;
    protected TopNavigationViewModel mItem;

    /**
     * The argument order differs from the field order, so subclasses must pass views positionally
     * in exactly this order, using null for any view their layout lacks.
     */
    protected ScriptTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout contentFrame
        , TextView titleView
        , ImageButton closeButton
        , View divider
        , ConstraintLayout firstPanel
        , ConstraintLayout secondPanel
        , View footerDivider
        , TextView hintText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;
        this.titleView = titleView;
        this.closeButton = closeButton;
        this.divider = divider;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.footerDivider = footerDivider;
        this.hintText = hintText;
    }

    public abstract void setScriptText(ScriptTextDelegate ScriptText);

    public abstract void setDownloadItem(TopNavigationViewModel Item);
}
