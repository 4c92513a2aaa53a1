/*
 * Builds the board screen inside a WebViewEx host. createView wires boardViewModel, a top
 * navigation model and the board_list RecyclerView with a BoardAdapter, and asks for more posts
 * when scrolling stops at the end of the list. BoardBinder is the single BoardListener given to
 * both the view model and the adapter. Its callbacks reach back through the widget subject or
 * stream of BoardBaseController to scroll the list or have the WebViewCallback listener open a
 * page. clearState undoes createView, closes the popup on the host activity and stops the
 * analytics screen that createView started.
 */
package kr.obdafen.bandi.board;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BoardBaseBinding;

import common.DefaultInvokeValue;
import util.DeviceUtils;
import common.NetworkUrl;

import base.EventBus;

import java.util.ArrayList;

import javax.inject.Inject;

import kr.obdafen.bandi.BoardBaseController;
import kr.obdafen.bandi.R;
import kr.obdafen.bandi.base.util.TaskScheduler;
import kr.obdafen.bandi.core.BandiRepository;
import kr.obdafen.bandi.widget.BaseDelegateEx;
import kr.obdafen.bandi.widget.WebViewCallback;
import kr.obdafen.bandi.widget.WebViewEx;

import navigation.ActionHandler;
import navigation.NavigationFactory;
import navigation.TopNavigationViewModel;

import overlay.Overlay;
import overlay.OverlayFactory;

import popup.PopupHelper;

// WebView-based delegate
public class BoardWidget extends BaseDelegateEx {

    @Inject
    BandiRepository coreService;
    @Inject
    BoardViewModel boardViewModel;
    @Inject
    NetworkUrl networkUrl;

    /**
     * Overwritten by every createView, so they hold the context and repository of the most
     * recently built widget.
     */
    public static BandiRepository sharedCoreService;
    public static Context sharedContext;

    private BoardBinder binder;

    /**
     * Becomes the initial value of boardViewModel.loading in createView.
     */
    private final boolean compactMode;
    /**
     * Supplied by the constructor, passed to boardViewModel.onViewCreated, and cleared in
     * clearState.
     */
    private Lifecycle lifecycleOwner;

    private ActionHandler eventHandler;

    // Listener bridge
    private static class BoardBinder extends BoardBaseController implements BoardListener {

        /**
         * The delegate passed here is what BoardBaseController exposes as the widget subject and
         * stream, which the static callbacks below use to reach this widget.
         */
        private BoardBinder(BoardWidget delegate, BoardViewModel boardViewModel) {
            super(delegate, boardViewModel);
        }

        // Refresh list
        @Override
        public void onRefresh() {
            // Schedules an unconditional scroll to position 0 on the widget's view.
            getWidgetSubject().forEach(BoardBinder::onScrollToTopEvent);
        }

        private static void onScrollToTopEvent(Object o) {
            BoardWidget delegate = (BoardWidget) o;
            triggerScrollToTop(delegate);
        }

        // Search
        @Override
        public void onSearch() {
            // Sends BANDI_TALK_NOTICE_EVENT with the view model's imageUrl to each WebViewCallback
            // listener; onBack sends the same key with thumbnailUrl instead.
            getWidgetStream().forEach(
                    DefaultInvokeValue.toConsumer((host, model) ->
                            subscribeTalkNoticeAlt((BoardWidget) host, (BoardViewModel) model)));
        }

        private static void subscribeTalkNoticeAlt(BoardWidget delegate, BoardViewModel viewModel) {
            delegate.getListenerObservable().forEach(
                    l -> sendTalkNoticeAlt(viewModel, (WebViewCallback) l));
        }

        private static void sendTalkNoticeAlt(BoardViewModel viewModel, WebViewCallback callback) {
            callback.openWebViewUrl("", "BANDI_TALK_NOTICE_EVENT", viewModel.imageUrl);
        }

        // Item click
        @Override
        public void onItemClick() {
            // Asks each WebViewCallback listener to show the login page at networkUrl's address;
            // BoardAdapter.dispatchRefresh also ends up here.
            getWidgetSubject().forEach(o -> subscribeToTopScroll((BoardWidget) o));
        }

        private static void subscribeToTopScroll(BoardWidget delegate) {
            delegate.getListenerObservable().forEach(
                    l -> sendNetworkUrl(delegate, (WebViewCallback) l));
        }

        private static void sendNetworkUrl(BoardWidget delegate, WebViewCallback callback) {
            callback.showLoginPage("", delegate.networkUrl.getUrl());
        }

        // New posts on top (scroll to top check)
        @Override
        public void onNewPostsInserted() {
            // Unlike onRefresh, this scrolls only when the first visible row is already position
            // 0, so a reader further down keeps their place.
            getWidgetSubject().forEach(BoardBinder::onScrollCheckEvent);
        }

        private static void onScrollCheckEvent(Object v) {
            BoardWidget delegate = (BoardWidget) v;
            triggerScrollCheck(delegate);
        }

        // Back
        @Override
        public void onBack() {
            getWidgetStream().forEach(
                    DefaultInvokeValue.toConsumer((host, model) ->
                            subscribeTalkNotice((BoardWidget) host, (BoardViewModel) model)));
        }

        private static void subscribeTalkNotice(BoardWidget delegate, BoardViewModel viewModel) {
            delegate.getListenerObservable().forEach(
                    l -> sendTalkNotice(viewModel, (WebViewCallback) l));
        }

        private static void sendTalkNotice(BoardViewModel viewModel, WebViewCallback callback) {
            callback.openWebViewUrl("", "BANDI_TALK_NOTICE_EVENT", viewModel.thumbnailUrl);
        }
    }

    private void scheduleScrollToTop() {
        getViewObservable().forEach(v -> postScrollToTop((View) v));
    }

    private void scheduleScrollCheck() {
        getViewObservable().forEach(v -> scrollIfAtFirst((View) v));
    }

    private static void scrollToTop(RecyclerView recycler) {
        recycler.scrollToPosition(0);
    }

    /**
     * The scroll is posted 100 ms later rather than run at once; a view without board_list is
     * ignored.
     */
    private static void postScrollToTop(View v) {
        RecyclerView recycler = v.findViewById(R.id.board_list);
        if (recycler != null) {
            TaskScheduler.postDelayed2(() -> scrollToTop(recycler), 100);
        }
    }

    private static void scrollToTopDelayed(RecyclerView recycler) {
        recycler.scrollToPosition(0);
    }

    private static void scrollIfAtFirst(View v) {
        RecyclerView recycler = v.findViewById(R.id.board_list);
        if (recycler != null) {
            // Requires a LinearLayoutManager; on an empty list findFirstVisibleItemPosition
            // returns NO_POSITION (-1), so nothing scrolls.
            if (recycler.getLayoutManager() instanceof LinearLayoutManager lm
                    && lm.findFirstVisibleItemPosition() == 0) {
                TaskScheduler.postDelayed2(() -> scrollToTopDelayed(recycler), 100);
            }
        }
    }

    /**
     * Package-private static hooks that let the static BoardBinder reach this widget's private
     * scroll methods.
     */
    static void triggerScrollToTop(BoardWidget delegate) {
        delegate.scheduleScrollToTop();
    }

    static void triggerScrollCheck(BoardWidget delegate) {
        delegate.scheduleScrollCheck();
    }

    // === Toolbar ===
    private TopNavigationViewModel listViewModel;
    /**
     * Built only on tablets; clearState dismisses and clears it.
     */
    private Overlay overlay;

    public BoardBaseBinding binding;

    // === Lifecycle ===
    // createView: Build binding and views
    @Override
    protected View createView(WebViewEx webView, WebViewCallback callback) {
        Context context = webView.getContext();
        // Uses the lifecycle given to the constructor, so createView must run before clearState
        // nulls it.
        boardViewModel.onViewCreated(lifecycleOwner);

        LayoutInflater inflater = getInflater();
        sharedContext = webView.getContext();
        sharedCoreService = coreService;

        // Clears any search text left from a previous view.
        boardViewModel.searchText.set("");

        // The binder must exist before the view model and the adapter receive it.
        binder = new BoardBinder(this, boardViewModel);
        boardViewModel.setView(binder);

        listViewModel = new TopNavigationViewModel();
        // Actions from the top navigation bar are routed to subscribeToListener.
        eventHandler = NavigationFactory.create(this::subscribeToListener);
        listViewModel.setActionHandler(eventHandler);
        listViewModel.title.set("반디톡");
        listViewModel.backVisible.set(true);

        binding = DataBindingUtil.inflate(inflater, R.layout.delegate_ex_board, webView, false);
        binding.setBoard(boardViewModel);
        binding.setTopNavigation(listViewModel);

        // board_list must exist in delegate_ex_board, otherwise setLayoutManager throws.
        RecyclerView recyclerView = binding.getRoot().findViewById(R.id.board_list);
        LinearLayoutManager layouter = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layouter);
        boardViewModel.setNavigator(binding);

        // Constructing the adapter also makes binder the listener behind
        // BoardAdapter.dispatchRefresh.
        ListAdapter adapter = new BoardAdapter(binder, boardViewModel);
        // The adapter receives a copy of postList; later changes reach it through the binding's
        // submitBoardList, so the list is told of every row it gains or loses.
        adapter.submitList(new ArrayList<>(boardViewModel.postList));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Positions are zero-based, so the check passes when the last visible position
                // equals postList.size(): with 20 posts that is position 20, one row past the last
                // post. The check runs only when the scroll state changes, not on every scrolled
                // pixel.
                int lastIndex = layouter.findLastVisibleItemPosition();
                // clearState nulls boardViewModel, so a late scroll event must not reach it, and
                // isLoadingPosts blocks a second load while one is running.
                if (boardViewModel != null && boardViewModel.postList.size() == lastIndex
                        && !boardViewModel.isLoadingPosts.get()) {
                    boardViewModel.loadMorePosts();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // compactMode decides the initial loading flag.
        boardViewModel.loading.set(compactMode);
        boardViewModel.showLoading.set(false);

        listViewModel.searchVisible.set(true);
        listViewModel.homeVisible.set(false);

        // On tablets the overlay reports its loading state through setLoadingState; elsewhere
        // showLoading stays false.
        if (DeviceUtils.isTablet()) {
            overlay = OverlayFactory.create((Activity) context, this::setLoadingState);
        } else {
            boardViewModel.showLoading.set(false);
        }

        // Paired with stopScreen in clearState under the same path.
        baseAnalyticsService.startScreen("/bandiApp/board/bandiList");
        return binding.getRoot();
    }

    private void setLoadingState(boolean state) {
        boardViewModel.showLoading.set(state);
    }

    // clearState: Cleanup ViewModels, overlay
    @Override
    protected void clearState() {
        // The null checks let clearState run more than once without failing.
        if (boardViewModel != null) {
            boardViewModel.onCleanup();
            boardViewModel = null;
        }
        eventHandler = null;

        if (listViewModel != null) {
            listViewModel.onCleanup();
            listViewModel = null;
        }

        if (overlay != null) {
            overlay.dismiss();
            overlay = null;
        }

        // Close Board
        getViewObservable().forEach(v -> openBoardActivity((View) v));

        lifecycleOwner = null;

        baseAnalyticsService.stopScreen("/bandiApp/board/bandiList");
    }

    private static void openBoardActivity(View v) {
        // Closes the popup through PopupHelper; the view's context must be an Activity, or the
        // cast throws.
        PopupHelper.close((Activity) v.getContext());
    }

    // === Constructor ===
    public BoardWidget(Context context, boolean compactMode, Lifecycle lifeCycle) {
        // The lifecycle is only stored here; createView uses it.
        super(context);
        EventBus.inject(this);
        this.compactMode = compactMode;
        lifecycleOwner = lifeCycle;
    }
}
