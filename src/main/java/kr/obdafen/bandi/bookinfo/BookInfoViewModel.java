/*
 * Holds the book list for the popup and routes detail requests. loadBooks replaces all
 * subscriptions with one to the broadcast view model's program subject, and each response
 * overwrites bookList. onBookDetail subscribes to the current component's page stream and passes
 * the book's code, name and image URL to each emitted listener. setBookListener swaps that
 * component; release resets it to the default and calls unbind, which hands this owner to
 * DisposableHelper.dispose.
 */
package kr.obdafen.bandi.bookinfo;

import android.content.Context;

import androidx.databinding.ObservableArrayList;

import javax.inject.Inject;

import baseobject.BaseObject;
import base.EventBus;
import books.BookItem;
import program.BookListResponse;
import component.AppComponent;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import stream.BoardPageStream;
import common.DisposableHelper;
import common.DisposableOwner;

import kr.obdafen.bandi.broadcast.BroadcastViewModel;

public class BookInfoViewModel implements BaseObject, DisposableOwner, BookDetailCallback {
    @Inject BroadcastViewModel broadcastViewModel;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The default component until setBookListener replaces it; release restores the default.
     */
    private AppComponent bookService = AppComponent.getDefault();

    public ObservableArrayList<BookItem> bookList = new ObservableArrayList<>();

    private final Context context;

    /**
     * 도서 목록을 갱신
     */
    private void updateBookList(BookListResponse response) {
        // Clearing before adding makes each response replace the list rather than append to it.
        bookList.clear();
        bookList.addAll(response.books);
    }

    private static void deliverBook(String bookCode, String bookName, String imageUrl, BookDetailCallback listener) {
        listener.onBookDetail(bookCode, bookName, imageUrl);
    }

    @Override
    public CompositeDisposable getDisposables() {
        return disposables;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void onBookDetail(String bookCode, String bookName, String imageUrl) {
        // The stream calls the listener at once and keeps no subscription.
        BoardPageStream observable = getBookObservable();
        observable.subscribe(listener -> deliverBook(bookCode, bookName, imageUrl, (BookDetailCallback) listener));
    }

    public void addDisposable(Disposable d) {
        DisposableHelper.add(this, d);
    }

    public void unbind() {
        DisposableHelper.dispose(this);
    }

    public void release() {
        bookService = AppComponent.getDefault();
        unbind();
    }

    public BoardPageStream getBookObservable() {
        return this.bookService.getPageStream();
    }

    /**
     * loadBooks
     */
    public void loadBooks() {
        // A disposed CompositeDisposable disposes anything added afterwards, so a fresh one is
        // created; repeated loadBooks calls therefore leave exactly one active subscription.
        disposables.dispose();
        disposables = new CompositeDisposable();

        // broadcastViewModel 의 도서 목록 이벤트를 구독
        Disposable disposable = broadcastViewModel.getProgramSubject().subscribe(response -> updateBookList((BookListResponse) response));
        addDisposable(disposable);
    }

    public void setBookListener(BookDetailCallback bookListener) {
        bookService = AppComponent.from(bookListener);
    }

    public BookInfoViewModel(Context context) {
        this.context = context;
        // Registers with EventBus at construction; broadcastViewModel is still unset here until
        // injection runs.
        EventBus.register(this);
    }
}
