/*
 * Submits a copy of a book list to a RecyclerView backed by a BookInfoAdapter, so later adds or
 * removals on the caller's list don't alter the submitted one.
 */
package kr.obdafen.bandi.bookinfo;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import books.BookItem;

public abstract class BookInfoBindings {
    /**
     * 도서 목록을 어댑터에 반영
     * @param view
     * @param newValues
     */
    public static void bindBookList(RecyclerView view, List<BookItem> newValues) {

        // A null view returns early; a null list submits an empty list, which clears the rows.
        if (view == null) {
            return;
        }

        RecyclerView.Adapter adapter = view.getAdapter();
        if (adapter instanceof BookInfoAdapter) {
            List<BookItem> bookList = new ArrayList<>();
            if (newValues != null) {
                bookList.addAll(newValues);
            }
            ((BookInfoAdapter)adapter).submitList(bookList);
        }
    }
}
