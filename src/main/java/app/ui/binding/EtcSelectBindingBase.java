/*
 * Declares the views of a list-selection screen as public final fields: a back button, a list, a
 * title, a divider and three constraint layouts, plus the EtcListViewModel model. The subclass
 * fills the views through the constructor and keeps mViewModel current in setViewModel. Its
 * binding pass then feeds the model's list into listView.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.obdafen.bandi.etcselect.EtcListViewModel;
import v.ImageButton;
import v.TextView;

public abstract class EtcSelectBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout topLayout;
    @NonNull
    public final ConstraintLayout bottomLayout;

    /**
     * Null until setViewModel runs; the binding pass and the back-button click both check it
     * before use.
     */
    protected EtcListViewModel mViewModel;

    protected EtcSelectBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton backButton
        , RecyclerView listView
        , TextView titleView
        , ConstraintLayout contentLayout
        , View divider
        , ConstraintLayout topLayout
        , ConstraintLayout bottomLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.listView = listView;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
    }

    public abstract void setViewModel(@Nullable EtcListViewModel viewModel);

}
