/*
 * Refreshes one row's PlayerListItemState from a PlayItem on bind and registers its playing flag
 * with the view model.
 */
package kr.obdafen.bandi.playerlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import model.PlayItem;

public class PlayerListViewHolder extends RecyclerView.ViewHolder {
    private PlayerListItemState itemState;

    public PlayerListViewHolder(View itemView, PlayerListItemState item) {
        super(itemView);
        this.itemState = item;
    }

    private String getTitle() {
        return (String) itemState.title.get();
    }

    private void observePlaying(PlayerListViewModel vm) {
        // The title is read lazily, so rebinds use the new one; registering this flag again
        // replaces its old callback.
        vm.observeItem(itemState.playing, () -> getTitle());
    }

    public void bind(PlayItem item) {
        itemState.title.set(item.getTitle());
        itemState.subtitle.set(item.getSubtitle());
        itemState.thumbnailUrl.set(item.getThumbnailUrl());
        itemState.stream.stream().forEach(vm -> observePlaying((PlayerListViewModel) vm));
    }

}
