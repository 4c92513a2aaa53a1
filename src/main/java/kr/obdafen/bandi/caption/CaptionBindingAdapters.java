/*
 * Pushes an observable caption list into a RecyclerView whose adapter is a CaptionAdapter, and
 * does nothing otherwise.
 */
package kr.obdafen.bandi.caption;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import model.CaptionItem;

public abstract class CaptionBindingAdapters {

    /**
     * 자막 리스트 Binding
     */
    public static void bindCaptions(RecyclerView recyclerView, ObservableArrayList<CaptionItem> captions) {
        if (recyclerView == null) {
            return;
        }

        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof CaptionAdapter) {

            // A fresh copy is submitted each time because ListAdapter skips a list identical to
            // the one it already holds; null captions submit an empty list, clearing the rows.
            List<CaptionItem> newItems = new ArrayList<>();

            if (captions != null) {
                newItems.addAll(captions);
            }

            ((CaptionAdapter) adapter).submitList(newItems);

        }
    }
}
