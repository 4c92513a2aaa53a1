/*
 * Copies the new post list, appends BoardItem.placeholder when the copy is non-empty, and submits
 * it to the RecyclerView's BoardAdapter.
 */
package kr.obdafen.bandi.board;

import model.BoardItem;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BoardBindings {
    public static void submitBoardList(RecyclerView view, List newValues) {
        RecyclerView.Adapter adapter = view.getAdapter();
        // Any other adapter, or none, leaves the view untouched.
        if (adapter instanceof BoardAdapter) {
            // Copying first keeps the appended placeholder out of the caller's list.
            List<BoardItem> postList = new ArrayList<>(newValues);
            // 목록이 비어있지 않으면 끝에 placeholder 항목을 붙임
            if (postList.size() > 0) {
                postList.add(BoardItem.placeholder);
            }
            ((BoardAdapter)adapter).submitList(postList);
        }
    }
}
