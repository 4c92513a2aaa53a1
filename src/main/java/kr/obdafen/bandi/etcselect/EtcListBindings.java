/*
 * Binds an items attribute on a RecyclerView to its EtcListAdapter by submitting a fresh list.
 */
package kr.obdafen.bandi.etcselect;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kr.obdafen.bandi.core.data.channelList.EtcList;

public abstract class EtcListBindings {

	@BindingAdapter("items")
	public static void bindItems(RecyclerView view, List<EtcList> oldItems) {
		// Nothing happens for a null view or for an adapter of another type; a null list is
		// submitted as an empty one.
		if (view == null) {
			return;
		}
		RecyclerView.Adapter viewAdapter = view.getAdapter();
		if (viewAdapter instanceof EtcListAdapter) {
			// submit a copy so the adapter diffs against a stable snapshot
			List<EtcList> newList = new ArrayList<>();
			if (oldItems != null) {
				newList.addAll(oldItems);
			}
			((EtcListAdapter) viewAdapter).submitList(newList);
		}
	}

}
