/*
 * Feeds PlayItem rows into a RecyclerView through ListAdapter, which diffs each submitted list
 * using ItemDiffCallback. One AppComponent wrapping the view model is built at construction and
 * handed to a fresh PlayerListItemState for each created row. That state is bound to the inflated
 * layout and kept by the holder, which onBindViewHolder fills through bindItem.
 */
package kr.obdafen.bandi.playerlist;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import app.ui.binding.PlayerListItemBaseBinding;

import kr.obdafen.bandi.R;

import model.PlayItem;

import component.AppComponent;

public class PlayerListAdapter extends ListAdapter<PlayItem, PlayerListViewHolder> {
    /**
     * Shared by every row state, so all rows reach the same view model.
     */
    private AppComponent stream;

    public PlayerListAdapter(PlayerListViewModel viewModel) {
        super(new ItemDiffCallback());
        stream = AppComponent.of(viewModel);
    }

    public void bindItem(PlayerListViewHolder holder, int position) {
        PlayItem item = getItem(position);
        holder.bind(item);
    }

    @Override
    public PlayerListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        PlayerListItemState item = new PlayerListItemState();
        item.stream = stream;
        PlayerListItemBaseBinding holder = DataBindingUtil.inflate(inflater, R.layout.item_player_playlist, parent, false);
        holder.setItem(item);
        return new PlayerListViewHolder(holder.getRoot(), item);
    }

    @Override
    public void onBindViewHolder(PlayerListViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * Both checks compare only titles with null-safe TextUtils.equals, so two null titles match,
     * and a row keeping its title is not redrawn even if its subtitle or thumbnail changed.
     */
    private static class ItemDiffCallback extends DiffUtil.ItemCallback<PlayItem> {

        @Override
        public boolean areItemsTheSame(PlayItem oldItem, PlayItem newItem) {
            return isSameItem(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(PlayItem oldItem, PlayItem newItem) {
            return isSameContent(oldItem, newItem);
        }

        public boolean isSameItem(PlayItem oldItem, PlayItem newItem) {
            return TextUtils.equals(oldItem.getTitle(), newItem.getTitle());
        }

        public boolean isSameContent(PlayItem oldItem, PlayItem newItem) {
            return TextUtils.equals(oldItem.getTitle(), newItem.getTitle());
        }
    }

}
