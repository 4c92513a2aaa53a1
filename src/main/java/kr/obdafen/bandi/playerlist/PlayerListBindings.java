/*
 * Submits an observable PlayItem list to a RecyclerView's PlayerListAdapter; a null view or any
 * other adapter is ignored.
 */
package kr.obdafen.bandi.playerlist;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import model.PlayItem;

public abstract class PlayerListBindings {

    public static void setItems(RecyclerView listView, ObservableArrayList<PlayItem> items) {
        if (listView == null) { return; }
        RecyclerView.Adapter adapter = listView.getAdapter();
        if (adapter instanceof PlayerListAdapter) {
            // Copied because ListAdapter ignores a resubmitted list that is the same instance, so
            // every call is diffed; null items clear the rows.
            List<PlayItem> itemList = new ArrayList();
            if (items != null) { itemList.addAll(items); }
            PlayerListAdapter board = (PlayerListAdapter) adapter;
            board.submitList(itemList);
        }
    }

}
