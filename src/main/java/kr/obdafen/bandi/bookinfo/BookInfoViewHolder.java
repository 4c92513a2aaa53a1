/*
 * Row holder that keeps one BookDetailHolder for its lifetime and copies a BookItem's fields into
 * it on every bind.
 */
package kr.obdafen.bandi.bookinfo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import books.BookItem;

public class BookInfoViewHolder extends RecyclerView.ViewHolder {
    private BookDetailHolder detailState;

    /**
     *
     * @param itemView
     */
    public BookInfoViewHolder(View itemView, BookDetailHolder detailState) {
        super(itemView);
        this.detailState = detailState;
    }

    /**
     * bindBook
     * @param bookItem
     */
    public void bindBook(BookItem bookItem) {
        // 객체를 재생성하지 않도록 setting
        detailState.bookCode = bookItem.code;
        detailState.bookName = bookItem.name;
        // The ObservableString fields are set so that bindings observing them refresh; bookCode,
        // bookName and imageUrl are plain fields that deliverDetail reads later.
        detailState.description.set(bookItem.description);
        detailState.author.set(bookItem.author);
        detailState.publisher.set(bookItem.publisher);
        detailState.imageUrl = bookItem.imageUrl;
    }
}
