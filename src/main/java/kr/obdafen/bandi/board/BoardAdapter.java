/*
 * Turns BoardItem rows into RecyclerView views. getItemViewType reports each item's type code, and
 * onCreateViewHolder maps that code to one of four layouts and builds a holder around a fresh
 * ReportPresenter. onBindViewHolder then hands the item at that position to the holder. DiffUtil
 * decides row changes from id, type and content. The listener passed to the constructor is kept in
 * a static AppComponent, so every instance shares it, and the adapter built last replaces it;
 * dispatchRefresh reaches that listener without an adapter reference.
 */
package kr.obdafen.bandi.board;

import component.AppComponent;

import stream.BoardPageStream;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BoardItemBinding2;
import app.ui.binding.BoardItemBinding3;
import app.ui.binding.BoardItemBindingBase;
import app.ui.binding.BoardTitleBinding;

import kr.obdafen.bandi.R;

import model.BoardItem;
import model.BoardItemType;

public class BoardAdapter extends ListAdapter {

    // Optional holding the listener, shared by all adapter instances
    private static AppComponent component = AppComponent.empty();
    private static BoardPageStream getBoardStream() {
        return component.getStream();
    }

    /**
     * Static, so callers need no adapter instance; it calls onItemClick on whatever listener the
     * shared component yields.
     */
    public static void dispatchRefresh() {
        getBoardStream().forEach(l -> ((BoardListener) l).onItemClick());
    }

    /**
     * The listener goes into the static component before the view model is stored, so building a
     * new adapter redirects dispatchRefresh for existing ones too.
     */
    public BoardAdapter(BoardListener listener, BoardViewModel viewModel) {
        super(new BoardDiffCallback());
        setComponent(listener);
        this.viewModel = viewModel;
    }

    public void bindViewHolder(BoardItemViewHolder holder, int position) {
        holder.bind((BoardItem) getItem(position));
    }

    // DiffUtil callback
    private static class BoardDiffCallback extends DiffUtil.ItemCallback {

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return isSameItem((BoardItem) oldItem, (BoardItem) newItem);
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return isSameContent((BoardItem) oldItem, (BoardItem) newItem);
        }

        public boolean isSameItem(BoardItem oldItem, BoardItem newItem) {
            // Compares id and type with == and content with equals, so oldItem.content must be
            // non-null; the same three fields decide both item identity and content sameness.
            return oldItem.id == newItem.id
                && oldItem.type == newItem.type
                && oldItem.content.equals(newItem.content);
        }

        public boolean isSameContent(BoardItem oldItem, BoardItem newItem) {
            return oldItem.id == newItem.id
                && oldItem.type == newItem.type
                && oldItem.content.equals(newItem.content);
        }
    }

    @Override
    public BoardItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewDataBinding binding;
        // Each holder gets its own presenter built from the parent's context; the same object is
        // set on the binding and passed to the holder, so both share its state.
        ReportPresenter viewModel2 = new ReportPresenter(parent.getContext());

        // Negative codes are tested first, so any type whose code is negative uses
        // item_board_last, whatever its constant.
        if (viewType < 0) {
            BoardItemBinding3 b = DataBindingUtil.inflate(inflater, R.layout.item_board_last, parent, false);
            b.setBoardItem(viewModel2);
            binding = b;
        } else if (viewType == BoardItemType.MY.getCode()) {
            BoardTitleBinding b = DataBindingUtil.inflate(inflater, R.layout.item_board_dj, parent, false);
            b.setBoardItem(viewModel2);
            binding = b;
        } else if (viewType == BoardItemType.DJ.getCode()) {
            BoardItemBinding2 b = DataBindingUtil.inflate(inflater, R.layout.item_board_default, parent, false);
            b.setViewModel(viewModel2);
            binding = b;
        } else {
            // Every remaining non-negative code lands here; only this branch hands the binding to
            // the presenter through setReportView before binding it.
            BoardItemBindingBase b = DataBindingUtil.inflate(inflater, R.layout.item_board_my, parent, false);
            viewModel2.setReportView(b);
            b.setViewModel(viewModel2);
            binding = b;
        }

        View v = binding.getRoot();
        // The holder receives the adapter-wide view model from the constructor alongside its own
        // presenter.
        return new BoardItemViewHolder(v, viewModel2, viewModel);
    }

    public void setComponent(BoardListener listener) {
        component = AppComponent.of(listener);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the raw type code; onCreateViewHolder decodes this same number, so the two must
        // stay in step.
        return ((BoardItem) getItem(position)).type.getCode();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BoardItemViewHolder) holder, position);
    }

    /**
     * Field initializers run after super() and before the constructor body, so the constructor's
     * assignment replaces this null.
     */
    private BoardViewModel viewModel = null;
}
