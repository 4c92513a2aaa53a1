/*
 * Keeps the row's MiniPlayerItemModel and, on bind, copies a Bookmark's thumbnail, title,
 * subtitle, duration and state into it.
 */
package kr.obdafen.bandi.miniplayer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import model.Bookmark;

public class MiniPlayerViewHolder extends RecyclerView.ViewHolder {
	private MiniPlayerItemModel binding;


	public MiniPlayerViewHolder(View itemView, MiniPlayerItemModel binding) {
		super(itemView);
		this.binding = binding;
	}

	public void bind(Bookmark data) {
		binding.thumbnail = data.thumbnail;
		binding.title = data.title;
		binding.subtitle = data.subtitle;
		binding.duration = data.duration;
		// Only state is observable, so setting it notifies the binding when the value changes; the
		// string fields are plain assignments.
		binding.state.set(data.state);
	}
}
