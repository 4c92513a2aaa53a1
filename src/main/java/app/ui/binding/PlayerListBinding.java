/*
 * Abstract base for a player list screen. It stores the header, subtitle, divider, header and
 * content layouts, list view, empty text and footer text given by a subclass. It also holds the
 * PlayerListViewModel that the subclass binds through setPlayerListViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.obdafen.bandi.playerlist.PlayerListViewModel;
import v.TextView;

public abstract class PlayerListBinding extends ViewDataBinding {

	@SuppressWarnings("unused")
    public final TextView headerText;
	@SuppressWarnings("unused")
    public final TextView subtitleText;
	@SuppressWarnings("unused")
    public final View divider;
	@SuppressWarnings("unused")
    public final ConstraintLayout headerLayout;
	@SuppressWarnings("unused")
    public final ConstraintLayout contentLayout;
	@SuppressWarnings("unused")
    public final RecyclerView listView;
	@SuppressWarnings("unused")
    public final TextView emptyText;
	@SuppressWarnings("unused")
    public final TextView footerText;

	/**
	 * The parameter subTitle is stored in the field subtitleText; the view arguments are kept as
	 * passed, in the order the fields are declared.
	 */
	protected PlayerListBinding(Object bindingComponent, View root, int localFieldCount
            , TextView headerText, TextView subTitle, View divider
            , ConstraintLayout headerLayout, ConstraintLayout contentLayout
            , RecyclerView listView
            , TextView emptyText
            , TextView footerText
    ) {
		super(bindingComponent, root, localFieldCount);

        this.headerText = headerText;
        this.subtitleText = subTitle;
        this.divider = divider;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.listView = listView;
		this.emptyText = emptyText;
        this.footerText = footerText;
	}

	/**
	 * Written by setPlayerListViewModel in subclasses and read when they rebind; may be null.
	 */
	protected PlayerListViewModel playerListViewModel;
    /**
     * Implementations store the model and request a rebind; null is accepted.
     */
    public abstract void setPlayerListViewModel(@Nullable PlayerListViewModel viewModel);
}
