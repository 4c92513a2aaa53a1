/*
 * Abstract data-binding base for a board screen with a search field, a refreshable list, an
 * empty-state text, an action button, a filter frame and two checkable tabs, all exposed as public
 * final views. It carries one board view-model variable whose setter a concrete subclass supplies.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kr.obdafen.bandi.board.BoardViewModel;

import v.ImageButton;
import v.CheckableFrameLayout;
import v.CheckableTextView;
import v.EditText;
import v.TextView;

public abstract class BoardFragmentBinding extends ViewDataBinding {

    // views
    public final EditText searchInput;
    public final RecyclerView listView;
    public final TextView emptyView;
    public final ImageButton actionButton;
    public final SwipeRefreshLayout refreshLayout;
    public final CheckableFrameLayout filterFrame;
    public final CheckableTextView tabAll;
    public final CheckableTextView tabOther;
    // variables
    protected BoardViewModel boardListViewModel;

    /**
     * The views arrive already resolved from the layout, and this constructor only keeps them, so
     * a null passed here stays null in the public field.
     */
    protected BoardFragmentBinding(Object bindingComponent, View root, int localFieldCount, EditText searchInput, RecyclerView listView, TextView emptyView, ImageButton actionButton, SwipeRefreshLayout refreshLayout, CheckableFrameLayout filterFrame, CheckableTextView tabAll, CheckableTextView tabOther) {
        super(bindingComponent, root, localFieldCount);
        this.searchInput = searchInput;
        this.listView = listView;
        this.emptyView = emptyView;
        this.actionButton = actionButton;
        this.refreshLayout = refreshLayout;
        this.filterFrame = filterFrame;
        this.tabAll = tabAll;
        this.tabOther = tabOther;
    }

    /**
     * Left abstract so a subclass decides how assigning the model schedules a rebind; this base
     * keeps the protected field but never reads it.
     */
    public abstract void setBoardListViewModel(BoardViewModel boardListViewModel);

}
