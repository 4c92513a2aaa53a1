/*
 * Declares the view references and the two bound variables, a BroadcastViewModel and a
 * MainViewModel, for a broadcast row layout, and leaves dirty-flag handling to a subclass through
 * the two abstract setters. The constructor hands the binding component, root and observed-field
 * count to ViewDataBinding and keeps each view as a final field, so a subclass must resolve every
 * view before calling it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import kr.obdafen.bandi.broadcast.BroadcastViewModel;
import kr.obdafen.bandi.main.MainViewModel;

import v.CheckableTextView;

public abstract class BroadcastBaseBinding extends ViewDataBinding {
    public final CheckableTextView firstToggle;
    public final Guideline guideline;
    public final ImageButton nextButton;
    public final ImageButton previousButton;
    public final ConstraintLayout root;
    public final CheckableTextView secondToggle;
    public final CheckableTextView thirdToggle;
    /**
     * Written only by the subclass's setBroadcastItem and read back when the views are rebound.
     */
    protected BroadcastViewModel mBroadcastItem;
    protected MainViewModel mViewModel;

    /**
     * The view arguments come in a different order from the field declarations, so a subclass must
     * pass them positionally in exactly this order.
     */
    protected BroadcastBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout root
        , CheckableTextView firstToggle
        , Guideline guideline
        , CheckableTextView secondToggle
        , CheckableTextView thirdToggle
        , ImageButton previousButton
        , ImageButton nextButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstToggle = firstToggle;
        this.guideline = guideline;
        this.nextButton = nextButton;
        this.previousButton = previousButton;
        this.root = root;
        this.secondToggle = secondToggle;
        this.thirdToggle = thirdToggle;
    }

    public abstract void setBroadcastItem(BroadcastViewModel BroadcastItem);

    public abstract void setViewModel(MainViewModel ViewModel);
}
