/*
 * List adapter for book rows. Each created view holder gets a new BookDetailHolder, which is wired
 * to the component derived from the BookInfoViewModel and set as the row binding's variable.
 * Binding a position copies that BookItem into the holder. Items are diffed by name alone, so two
 * books with the same name count as the same, unchanged item.
 */
package kr.obdafen.bandi.bookinfo;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.AbstractBookItemBinding;
import books.BookItem;
import component.AppComponent;

import kr.obdafen.bandi.R;
public class BookInfoAdapter extends ListAdapter {
    /**
     * Built once in the constructor and shared by every BookDetailHolder this adapter creates.
     */
    private AppComponent component;

    /**
     *
     * @param bookViewModel
     */
    public BookInfoAdapter(BookInfoViewModel bookViewModel) {
        super(new DiffCallback());
        // 도서 상세 setting.
        component = AppComponent.from(bookViewModel);
    }

    /**
     *
     * @param viewHolder
     * @param i
     */
    public void bindItem(BookInfoViewHolder viewHolder, int i) {
        BookItem bookItem = (BookItem) getItem(i);
        viewHolder.bindBook(bookItem);
    }

    /**
     * 도서 상세정보 설정
     * @param parent Parent ViewGroup
     * @param type view type
     * @return BookInfoViewHolder
     */
    @Override
    public BookInfoViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // One holder per view holder, reused across rebinds because bindBook overwrites its
        // fields.
        BookDetailHolder detailState = new BookDetailHolder();

        detailState.bookService = component;

        // attachToRoot is false because RecyclerView attaches the row view itself.
        AbstractBookItemBinding binding = (AbstractBookItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_book_info, parent, false);
        binding.setBookItemViewModel(detailState);

        return new BookInfoViewHolder(binding.getRoot(), detailState);
    }

    /**
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindItem((BookInfoViewHolder)holder, position);
    }

    private static class DiffCallback extends DiffUtil.ItemCallback {
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return isSameItem((BookItem) oldItem, (BookItem) newItem);
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return isSameContent((BookItem) oldItem, (BookItem) newItem);
        }

        /**
         * Both checks compare only name through TextUtils.equals, which treats two nulls as equal,
         * so a change in author or description alone triggers no rebind.
         */
        public boolean isSameItem(BookItem oldItem, BookItem newItem) {
            return TextUtils.equals(oldItem.name, newItem.name);
        }

        public boolean isSameContent(BookItem oldItem, BookItem newItem) {
            return TextUtils.equals(oldItem.name, newItem.name);
        }
    }
}
