/*
 * Builds the book-info popup view inside a WebViewEx. createView inflates the layout, attaches a
 * BookInfoAdapter, starts loadBooks, gives the view model a listener read from bookService's page
 * stream, sets up the top navigation and starts the analytics screen. clearState undoes this: it
 * drops the binding, releases the view model and stops the same analytics screen. The injected
 * fields must be set before createView, which reads them directly.
 */
package kr.obdafen.bandi.bookinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import base.EventBus;
import app.ui.binding.BookInfoBindingBase;
import component.AppComponent;
import navigation.ActionHandler;
import navigation.NavigationFactory;
import navigation.TopNavigationViewModel;

import kr.obdafen.bandi.R;
import kr.obdafen.bandi.main.MainViewModel;
import kr.obdafen.bandi.widget.BaseDelegateEx;
import kr.obdafen.bandi.widget.WebViewCallback;
import kr.obdafen.bandi.widget.WebViewEx;

/**
 * 도서정보 창 처리.
 */
public class BookInfoDelegateEx extends BaseDelegateEx {
    private BookInfoBindingBase binding;
    private BookInfoAdapter bookAdapter;

    /**
     * These package-visible fields are assigned by BookInfoDelegateEx_MembersInjector.
     */
    @Inject BookInfoViewModel bookInfoViewModel;
    @Inject MainViewModel mainViewModel;

    /**
     * topNavigationViewModel
     */
    @Inject TopNavigationViewModel topNavigationViewModel;
    /**
     * topNavigationListener
     */
    ActionHandler topNavigationListener;

    /**
     * Holds the default component from the constructor until setDetailListener replaces it;
     * createView reads it, so setDetailListener has to run first to take effect.
     */
    AppComponent bookService;

    public void setDetailListener(BookDetailCallback listener) {
        bookService = AppComponent.from(listener);
    }



    @Override
    protected View createView(WebViewEx webView, WebViewCallback baseListener) {
        LayoutInflater inflater = LayoutInflater.from(webView.getContext());
        binding = (BookInfoBindingBase) DataBindingUtil.inflate(inflater, R.layout.delegate_ex_book_info, webView, false);

        RecyclerView recyclerView = (RecyclerView) binding.getRoot().findViewById(R.id.recyclerView);
        // The adapter derives its component from the view model at construction.
        bookAdapter = new BookInfoAdapter(bookInfoViewModel);
        recyclerView.setAdapter(bookAdapter);

        // Subscribes the view model to the broadcast book-list events before the layout binds it.
        bookInfoViewModel.loadBooks();

        // The stream's current value is cast to BookDetailCallback, so it must be one.
        bookInfoViewModel.setBookListener((BookDetailCallback) bookService.getPageStream().get());
        binding.setBookInfo(bookInfoViewModel);

        // 공통 서브 스크린 처리
        // PageTitle 셋팅 변경
        topNavigationViewModel.title.set("도서정보");
        // The popup shows back and home but hides search.
        topNavigationViewModel.showBack.set(true);
        topNavigationViewModel.showSearch.set(false);
        topNavigationViewModel.showHome.set(true);

        // 공통 서브 메뉴 리스너
        topNavigationListener = NavigationFactory.create(this::subscribeToListener);
        // The handler wraps this delegate's subscribeToListener.
        topNavigationViewModel.setActionHandler(topNavigationListener);
        binding.setViewModel(topNavigationViewModel);

        // analytics
        baseAnalyticsService.startScreen("/bandiApp/common/bookInfoPopup");

        return binding.getRoot();
    }

    @Override
    protected void clearState() {
        binding = null;
        // release resets the view model's component to the default and disposes its subscriptions.
        bookInfoViewModel.release();

        baseAnalyticsService.stopScreen("/bandiApp/common/bookInfoPopup");
    }

    public BookInfoDelegateEx(Context context) {
        super(context);
        // Registers with EventBus and takes the default component before any setter or createView
        // can run.
        EventBus.register(this);
        bookService = AppComponent.getDefault();
    }
}
