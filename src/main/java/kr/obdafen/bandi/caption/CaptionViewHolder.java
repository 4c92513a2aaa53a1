/*
 * Holds one caption row. bind copies a CaptionItem's fields into the row's CaptionViewState and
 * then, through the state's store, asks each CaptionViewModel there to track the row's
 * currentIndex against the item's player.
 */
package kr.obdafen.bandi.caption;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import model.CaptionItem;

public class CaptionViewHolder extends RecyclerView.ViewHolder {
    private CaptionViewState state;

    public void bind(CaptionItem item) {
        state.text = item.text;
        state.player.set(item.text);
        state.start.set(item.start);
        state.end.set(item.end);
        state.start.set(item.start);

        state
            .store
            .stream()
            .forEach(viewModel -> seekToCaption(item, (CaptionViewModel) viewModel));
    }

    /**
     * Each call replaces any callback already registered for this state's currentIndex, so a
     * recycled, rebound holder keeps one callback.
     */
    private void seekToCaption(CaptionItem item, CaptionViewModel model) {
        model.observeCaption(item.player, state.currentIndex);
    }

    public CaptionViewHolder(View itemView, CaptionViewState state) {
        super(itemView);

        this.state = state;
    }
}
