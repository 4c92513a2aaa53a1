/*
 * Shows caption lines in a RecyclerView and diffs each submitted CaptionItem list by text, start
 * and end. Every created holder gets its own CaptionViewState. That state is bound into the
 * item_player_caption layout and carries the adapter's store, which wraps the CaptionViewModel
 * given to the constructor. Binding a row hands the item to the holder, which reaches the view
 * model through that store.
 */
package kr.obdafen.bandi.caption;

import component.AppComponent;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import app.ui.binding.CaptionItemBinding2;

import model.CaptionItem;

import kr.obdafen.bandi.R;
/**
 * 자막 리스트 adapter
 */

public class CaptionAdapter extends ListAdapter<CaptionItem, CaptionViewHolder> {
    /**
     * Built once in the constructor from the view model and copied into each new CaptionViewState,
     * so every holder reaches the same view model.
     */
    private AppComponent store;

    public void bindItem(CaptionViewHolder holder, int position) {
        CaptionItem item = getItem(position);
        holder.bind(item);
    }

    @Override
    public CaptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        final CaptionViewState captionViewState = new CaptionViewState();
        captionViewState.store = store;

        // attachToRoot is false because RecyclerView attaches the row view itself.
        CaptionItemBinding2 binding = DataBindingUtil
            .inflate(inflater, R.layout.item_player_caption, parent, false);

        binding.setCaption(captionViewState);

        return new CaptionViewHolder(binding.getRoot(), captionViewState);
    }

    @Override
    public void onBindViewHolder(CaptionViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public CaptionAdapter(CaptionViewModel model) {
        super(new CaptionDiffCallback());
        store = AppComponent.of(model);
    }

    /**
     * Identity and contents compare the same three fields, so an item whose end moves from 5000 to
     * 6000 counts as a removal plus an insertion, not an in-place change; TextUtils.equals treats
     * two null texts as equal.
     */
    private static class CaptionDiffCallback extends DiffUtil.ItemCallback<CaptionItem> {

        @Override
        public boolean areItemsTheSame(CaptionItem oldItem, CaptionItem newItem) {
            return isSameCaption(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(CaptionItem oldItem, CaptionItem newItem) {
            return hasSameContent(oldItem, newItem);
        }

        public boolean isSameCaption(CaptionItem oldItem, CaptionItem newItem) {
            return TextUtils.equals(oldItem.text, newItem.text) &&
                    oldItem.start == newItem.start &&
                    oldItem.end == newItem.end;
        }

        public boolean hasSameContent(CaptionItem oldItem, CaptionItem newItem) {
            return TextUtils.equals(oldItem.text, newItem.text) &&
                    oldItem.start == newItem.start &&
                    oldItem.end == newItem.end;
        }
    }
}
