/*
 * Declares the four views and the ReportPresenter model used by the board item binding. The
 * subclass passes the views it found and its observed-field count up through the constructor, and
 * keeps mViewModel current in setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.obdafen.bandi.board.ReportPresenter;
import v.ImageButton;
import v.TextView;

public abstract class BoardItemBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageButton checkButton;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final TextView countView;

    /**
     * Written by setViewModel and read in each binding pass and on each click; null means no model
     * is bound.
     */
    protected ReportPresenter mViewModel;

    protected BoardItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton checkButton
        , TextView titleView
        , TextView dateView
        , TextView countView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkButton = checkButton;
        this.titleView = titleView;
        this.dateView = dateView;
        this.countView = countView;
    }

    /**
     * The shown implementation stores the model, marks it dirty and requests a rebind so the views
     * pick it up.
     */
    public abstract void setViewModel(@Nullable ReportPresenter viewModel);

}
