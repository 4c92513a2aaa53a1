/*
 * Per-row book state. BookInfoViewHolder fills the fields on bind, and loadDetail subscribes to
 * the component's page stream, casting each emitted value to BookInfoViewModel for deliverDetail.
 * deliverDetail forwards code, name and image URL only when imageUrl is non-empty, and shows a
 * toast otherwise.
 */
package kr.obdafen.bandi.bookinfo;

import android.text.TextUtils;

import component.AppComponent;
import app.binding.adapters.ObservableString;

import kr.obdafen.bandi.base.util.ToastUtils;

public class BookDetailHolder {
    /**
     * BookInfoAdapter replaces this with its own component right after creating the holder.
     */
    public AppComponent bookService = AppComponent.getDefault();

    public String bookCode = "";
    public String bookName = "";
    public ObservableString description = ObservableString.create();
    public ObservableString publisher = ObservableString.create();
    public ObservableString author = ObservableString.create();
    public String imageUrl = "";

    private void deliverDetail(BookInfoViewModel viewModel) {
        if (!TextUtils.isEmpty(imageUrl)) {
            viewModel.onBookDetail(bookCode, bookName, imageUrl);
        }
        else {
            ToastUtils.showAppToast("등록된 도서 상세정보가 없습니다.");
        }
    }


    /**
     * 도서 상세정보 보기
     */
    public void loadDetail() {
        this.bookService.getPageStream().subscribe(viewModel -> deliverDetail((BookInfoViewModel)viewModel));
    }
}
