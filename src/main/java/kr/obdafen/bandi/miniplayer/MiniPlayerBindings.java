/*
 * Data binding adapter for the "items" attribute. It gives a RecyclerView a BookmarkAdapter if the
 * view has none, then submits a copy of the bookmark list to it.
 */
package kr.obdafen.bandi.miniplayer;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import model.Bookmark;

public abstract class MiniPlayerBindings {
	@BindingAdapter("items")
	public static void setItems(RecyclerView recyclerView, ObservableList<Bookmark> items) {
		if (recyclerView == null) {
			return;
		}
		RecyclerView.Adapter adapter = recyclerView.getAdapter();
		if (adapter == null) {
			adapter = new BookmarkAdapter(recyclerView.getContext().getApplicationContext());
			recyclerView.setAdapter(adapter);
		}
		// An adapter already set by other code is kept; if it is not a BookmarkAdapter, nothing is
		// submitted.
		if (adapter instanceof BookmarkAdapter) {
			// A new list is built on each call because ListAdapter skips a submit of the same list
			// instance. Null items submit an empty list, which clears the rows.
			List<Bookmark> data = new ArrayList<>();
			if (items != null) {
				data.addAll(items);
			}
			((BookmarkAdapter) adapter).submitList(data);
		}
	}
}
