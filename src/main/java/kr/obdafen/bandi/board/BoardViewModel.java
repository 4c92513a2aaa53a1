/*
 * Keeps one board's post list in step with the server. A full load replaces postList,
 * loadMorePosts appends posts older than lastPostId, and a self-reposting runnable checks for
 * posts newer than firstPostId once nextRefreshTime has passed. onViewCreated must run first: it
 * creates the CompositeDisposable that getDisposables returns and subscribes to program changes,
 * which set boardId and keyword, and to login changes. Page, full and recent-post responses whose
 * boardId differs from the current one add nothing. Posting, ban checks and banner info go through
 * the same repository, and view events are forwarded to the listener given to setView.
 */
package kr.obdafen.bandi.board;

import app.binding.adapters.DialogUtils;
import app.binding.adapters.ObservableString;

import baseobject.BaseObject;
import base.EventBus;
import app.bridge.BridgeAction;
import component.AppComponent;
import logging.Logger2;
import member.BadMemberResponse;
import notice.BoardInfo;
import notice.BoardInfoItem;
import model.BoardItem;
import model.BoardResponse;
import program.BookListResponse;
import write.PostWriteResponse;
import stream.BoardPageStream;
import app.ui.binding.BoardBaseBinding;
import util.AppInfo;
import common.DefaultInvokeValue;
import util.DeviceUtils;
import common.DisposableHelper;
import common.DisposableOwner;
import common.NetworkUrl;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import javax.inject.Inject;

import kr.obdafen.bandi.BaseViewModel;
import kr.obdafen.bandi.analytics.AnalyticsService;
import kr.obdafen.bandi.base.di.annotation.ObservableQualifier;
import kr.obdafen.bandi.base.util.TaskScheduler;
import kr.obdafen.bandi.base.util.ToastUtils;
import kr.obdafen.bandi.broadcast.BroadcastViewModel;
import kr.obdafen.bandi.core.BandiRepository;

import kr.obdafen.bandi.R;
public class BoardViewModel extends BaseViewModel implements BaseObject,
        BoardListener, DisposableOwner, androidx.lifecycle.DefaultLifecycleObserver {

    /**
     * 최초 포스트 ID가 0보다 크다는 것은 최소 한개 이상의 포스트가 있다는 의미
     */
    private static final int POST_TYPE_UNKNOWN = -1;
    /**
     * Marks a finished check that found no posts; like POST_TYPE_UNKNOWN it is not above 0, so the
     * next poll runs a full load instead of asking for newer posts.
     */
    private static final int POST_TYPE_EMPTY = -2;
    /**
     * 리프레쉬 간격 설정
     */
    private static final int REFRESH_INTERVAL = 60000;
    /**
     * Static, so the ban state written by checkBadMember is shared by every instance and readable
     * without one.
     */
    public static ObservableBoolean isBadMember = new ObservableBoolean(false);
    public static ObservableString badMemberReason = new ObservableString("");
    public static ObservableString badMemberStartDate = new ObservableString("");
    public static ObservableString badMemberEndDate = new ObservableString("");
    /**
     * Static copy of the last login value, set together with isLoggedIn in onLoginChanged.
     */
    public static boolean loginState = false;
    public String searchKeyword = "";
    /**
     * Sent with every post request and compared with each response's boardId, so replies for a
     * previous board are not added.
     */
    public String boardId = "";
    public ObservableString attachmentName = ObservableString.create();
    public ObservableString imageName = ObservableString.create();
    public ObservableString imageDescription = ObservableString.create();
    public ObservableString pageTitle = ObservableString.create();
    public ObservableBoolean loading = new ObservableBoolean(false);
    /**
     * Newest posts sit at the front: recent posts are inserted at index 0 and older pages are
     * appended at the end.
     */
    public ObservableArrayList<BoardItem> postList = new ObservableArrayList<>();
    public ObservableString searchText = new ObservableString("");
    public ObservableBoolean isLoggedIn = new ObservableBoolean(false);
    /**
     * True during a non-refresh full load or a page load; while it is set, loadNewerPosts waits
     * instead of fetching.
     */
    public ObservableBoolean isLoadingPosts = new ObservableBoolean(false);
    public ObservableBoolean canWrite = new ObservableBoolean(true);
    /**
     * False while a refresh-mode full load or a newer-posts request is in flight.
     */
    public ObservableBoolean refreshEnabled = new ObservableBoolean(true);
    public ObservableBoolean showLoading = new ObservableBoolean(false);
    public ObservableBoolean isSubmitting = new ObservableBoolean(false);
    @Inject
    AnalyticsService analyticsService;
    @Inject
    BandiRepository coreService;
    @Inject
    BroadcastViewModel broadcastViewModel;
    @Inject
    @ObservableQualifier(BridgeAction.login)
    io.reactivex.Observable loginObservable;
    @Inject
    NetworkUrl networkUrl;
    public String imageUrl;
    public String thumbnailUrl;
    private final Context context;
    private BoardBaseBinding navigator;
    private Lifecycle lifecycle;
    /**
     * Cursors holding the head and tail post ids; POST_TYPE_UNKNOWN until a load sets them.
     */
    private long firstPostId;
    private long lastPostId;
    /**
     * 다음 자동 리프레쉬 시각
     */
    private long nextRefreshTime;
    private io.reactivex.disposables.CompositeDisposable compositeDisposable;
    private AppComponent viewProxy = AppComponent.empty();
    /**
     * Each run calls scheduleAutoRefresh, which either fetches or reposts this runnable 100 ms
     * later; every post of it is preceded by cancelMain, so copies don't pile up.
     */
    private final Runnable refreshRunnable = () -> {
        scheduleAutoRefresh();
    };

    public BoardViewModel(Context context) {
        this.context = context;
        EventBus.register(this);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        TaskScheduler.cancelMain(refreshRunnable);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        // Cancelling first keeps a stop/start pair from leaving two copies; the first poll runs 1
        // s after start.
        TaskScheduler.cancelMain(refreshRunnable);
        TaskScheduler.postDelayed(refreshRunnable, 1000);
    }

    @Override
    public void onCleanup() {
        // The lifecycle observer is removed before subscriptions are disposed and the poll is
        // cancelled, so no later onStart can restart the runnable.
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
            lifecycle = null;
        }
        unsubscribeAll();
        TaskScheduler.cancelMain(refreshRunnable);
        super.onCleanup();
    }

    /**
     * Worked example: after a load sets nextRefreshTime to now + 60000, each run finds it still
     * ahead and reposts in 100 ms, about 600 times, until loadNewerPosts runs; its response
     * handlers then call this again to start the next wait.
     */
    private void scheduleAutoRefresh() {
        TaskScheduler.cancelMain(refreshRunnable);
        long now = System.currentTimeMillis();
        if (nextRefreshTime < now) {
            loadNewerPosts();
        } else {
            TaskScheduler.postDelayed(refreshRunnable, 100);
        }
    }

    private boolean isCurrentBoard(BoardResponse response) {
        // TextUtils.equals treats two nulls as equal, so a null boardId matches a response that
        // has none.
        return TextUtils.equals(response.boardId, this.boardId);
    }

    /**
     * This and the next four events are passed on to the listener held by viewProxy from setView.
     */
    @Override
    public void onSearch() {
        getViewSubject().subscribe(v -> {
            v.onSearch();
        });
    }

    @Override
    public void onBack() {
        getViewSubject().subscribe(v -> {
            v.onBack();
        });
    }

    @Override
    public void onItemClick() {
        getViewSubject().subscribe(v -> {
            v.onItemClick();
        });
    }

    @Override
    public void onNewPostsInserted() {
        getViewSubject().subscribe(v -> {
            v.onNewPostsInserted();
        });
    }

    @Override
    public void onRefresh() {
        getViewSubject().subscribe(v -> {
            v.onRefresh();
        });
    }

    private BoardPageStream<BoardListener> getViewSubject() {
        return viewProxy.getStream();
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public io.reactivex.disposables.CompositeDisposable getDisposables() {
        return compositeDisposable;
    }

    /**
     * Adds the subscription to this owner so unsubscribeAll disposes it with the rest.
     */
    public void subscribe(io.reactivex.disposables.Disposable disposable) {
        DisposableHelper.add(this, disposable);
    }

    public void unsubscribeAll() {
        DisposableHelper.dispose(this);
    }

    private void updateBoardParams(String newKeyword, String newBoardId) {
        loadBoardInfo();
        // Banner info is requested even when nothing changed; an unchanged keyword and board id
        // end the call here.
        if (TextUtils.equals(newKeyword, searchKeyword) && TextUtils.equals(newBoardId, boardId)) {
            return;
        }
        searchKeyword = newKeyword;
        boardId = newBoardId;
        // Before STARTED the parameters are stored and the cursors reset; resume then triggers a
        // full load through the refresh check.
        if (lifecycle != null && lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            loadPosts(false);
        } else {
            firstPostId = POST_TYPE_UNKNOWN;
            lastPostId = POST_TYPE_UNKNOWN;
            nextRefreshTime = 0;
        }
    }

    public void reloadPosts() {
        loadPosts(false);
    }

    public void loadMorePosts() {
        // A negative tail means no known last post, so a newer-posts check, or a full load, runs
        // instead.
        if (lastPostId < 0) {
            loadNewerPosts();
            return;
        }
        isLoadingPosts.set(true);
        // Asks for posts older than lastPostId on this board; an error only clears the flag and
        // keeps the list.
        subscribe(((io.reactivex.Single<BoardResponse>) coreService.getBoardListOld(lastPostId, boardId))
                .subscribe(
                        this::onPostsLoaded,
                        this::onLoadPostsError));
    }

    private void onPostsLoaded(BoardResponse response) {
        if (isCurrentBoard(response)) {
            BoardPageStream.of(response.posts)
                    .subscribe(this::addPost);
            // The new tail becomes the next page cursor; an empty list resets it to -1.
            lastPostId = !postList.isEmpty()
                    ? postList.get(postList.size() - 1).id
                    : -1;
        }
        // Cleared even for another board's response, so the flag doesn't stay set.
        isLoadingPosts.set(false);
    }

    private void addPost(BoardItem item) {
        postList.add(item);
    }

    private void onLoadPostsError(Throwable e) {
        isLoadingPosts.set(false);
    }

    private void loadNewerPosts() {
        // Put off by 100 ms while a page or full load is running, so their results are not mixed.
        if (isLoadingPosts.get()) {
            TaskScheduler.cancelMain(refreshRunnable);
            TaskScheduler.postDelayed(refreshRunnable, 100);
            return;
        }
        // Above 0 means a real head post exists; POST_TYPE_UNKNOWN and POST_TYPE_EMPTY fall to a
        // full refresh-mode load.
        if (firstPostId > 0) {
            refreshEnabled.set(false);
            subscribe(((io.reactivex.Single<BoardResponse>) coreService.getBoardListAll(firstPostId, boardId))
                    .subscribe(
                            this::handleRecentPosts,
                            this::onRecentPostsError));
        } else {
            loadPosts(true);
        }
    }

    private void handleRecentPosts(BoardResponse response) {
        insertRecentPosts(response.posts, isCurrentBoard(response));
    }

    /**
     * After a failed check, the next poll waits a full interval rather than retrying at once.
     */
    private void onRecentPostsError(Throwable e) {
        refreshEnabled.set(true);
        nextRefreshTime = System.currentTimeMillis() + REFRESH_INTERVAL;
        scheduleAutoRefresh();
    }

    private void onBoardEvent(BookListResponse event) {
        updateBoardParams(event.keyword, event.boardId);
    }

    /**
     * Error fallback that ignores the Throwable, so the subscriber gets a reset BoardInfo instead
     * of an error.
     */
    private static BoardInfo emptyBoardInfo(Throwable e) {
        BoardInfo info = new BoardInfo();
        info.reset();
        return info;
    }

    private void onLoginChanged(Boolean loggedIn) {
        isLoggedIn.set(loggedIn);
        loginState = loggedIn;
        // Only a login, not a logout, triggers a fresh ban check.
        if (loggedIn) {
            checkBadMemberStatus();
        }
    }

    private void loadBoardInfo() {
        // Once an image banner title is set, later calls skip the request; a response without an
        // image item leaves it empty, so each call asks again.
        if (!TextUtils.isEmpty((String) imageName.get())) {
            return;
        }
        subscribe(((io.reactivex.Single<BoardInfo>) coreService.getEventNotices())
                .onErrorReturn(BoardViewModel::emptyBoardInfo)
                .subscribe(this::applyBoardInfo));
    }

    private void insertRecentPosts(List<BoardItem> list, boolean isCurrent) {
        Logger2.tag("BoardViewModel").log("insertRecentPost:%d", list.size());
        // Response for another board: insert nothing and wait a full interval.
        if (!isCurrent) {
            refreshEnabled.set(true);
            nextRefreshTime = System.currentTimeMillis() + REFRESH_INTERVAL;
            scheduleAutoRefresh();
        } else {
            // Notice posts and the listener's own posts shown at once after writing (id 0) are
            // removed first, since the fetched list brings them back from the server.
            BoardPageStream.of(BoardPageStream.of(postList)
                    .filter(item -> isNoticePost(item) || item.id == 0)
                    .toList())
                    .subscribe(postList::remove);
            // Reversed, then each item inserted at index 0, so the block keeps the response's
            // order at the top: [12, 11] inserts 11, then 12, giving 12, 11 ahead of the older
            // posts.
            BoardPageStream.of(list)
                    .reverse()
                    .subscribe(this::insertPostFirst);
            refreshEnabled.set(true);
            // The new head becomes the cursor for the next check; an empty list records
            // POST_TYPE_EMPTY.
            firstPostId = postList.size() == 0 ? POST_TYPE_EMPTY : postList.get(0).id;
            nextRefreshTime = System.currentTimeMillis() + REFRESH_INTERVAL;
            scheduleAutoRefresh();
            onNewPostsInserted();
        }
    }

    private static boolean isNoticePost(BoardItem item) {
        // Ids from 1L << 62 upward count as notice posts.
        return item.id >= (1L << 62);
    }

    /**
     * The login value is ignored; every later login change reloads the banner and the full list.
     */
    private void onBroadcastChanged(Boolean loggedIn) {
        loadBoardInfo();
        loadPosts(false);
    }

    private void insertPostFirst(BoardItem item) {
        postList.add(0, item);
    }

    /**
     * Callback of a refresh-mode load: re-enables refresh and starts the next one-interval wait.
     */
    private void onRefreshFinished(Object result) {
        refreshEnabled.set(true);
        nextRefreshTime = System.currentTimeMillis() + REFRESH_INTERVAL;
        scheduleAutoRefresh();
    }

    /**
     * Callback of a non-refresh load: clears the load flag and starts the next one-interval wait.
     */
    private void onLoadMoreFinished(Object result) {
        isLoadingPosts.set(false);
        nextRefreshTime = System.currentTimeMillis() + REFRESH_INTERVAL;
        scheduleAutoRefresh();
    }

    /**
     * Error fallback for a full load, returning a reset response in place of the error.
     */
    private static BoardResponse emptyPostList(Throwable e) {
        BoardResponse response = new BoardResponse();
        response.reset();
        return response;
    }

    /**
     * With refreshMode false, the unsupported-board notice is updated too: resultCode "-1" shows
     * it in searchText and turns writing off, and any other code clears that exact text and allows
     * writing.
     */
    private void handlePostList(boolean refreshMode, io.reactivex.functions.Consumer callback, BoardResponse response) throws Exception {
        if (!refreshMode) {
            if (TextUtils.equals(response.resultCode, "-1")) {
                searchText.set("현재 프로그램은 반디톡을 지원하지 않습니다.");
                canWrite.set(false);
            } else {
                if (TextUtils.equals((String) searchText.get(), "현재 프로그램은 반디톡을 지원하지 않습니다.")) {
                    searchText.set("");
                }
                canWrite.set(true);
            }
        }
        firstPostId = POST_TYPE_UNKNOWN;
        lastPostId = POST_TYPE_UNKNOWN;
        // The callback runs before the board check, so the load flag and the poll restart even
        // when the response is for another board.
        callback.accept("");
        if (!isCurrentBoard(response)) {
            return;
        }
        // postList was cleared by loadPosts, so this fills it from empty, and both cursors then
        // span the loaded page.
        postList.addAll(response.posts);
        if (!postList.isEmpty()) {
            lastPostId = postList.get(postList.size() - 1).id;
            firstPostId = postList.get(0).id;
            onRefresh();
        }
    }

    private void loadPosts(boolean refreshMode) {
        io.reactivex.functions.Consumer callback;
        if (refreshMode) {
            refreshEnabled.set(false);
            callback = this::onRefreshFinished;
        } else {
            isLoadingPosts.set(true);
            callback = this::onLoadMoreFinished;
        }
        // The list is cleared before the request, so it stays empty until the response or the
        // error fallback arrives.
        postList.clear();
        // Holds the poller back until the callback sets a real time.
        nextRefreshTime = Long.MAX_VALUE;
        firstPostId = POST_TYPE_UNKNOWN;
        lastPostId = POST_TYPE_UNKNOWN;
        // onErrorReturn turns a request error into a reset response, so handlePostList also runs
        // on failure.
        subscribe(((io.reactivex.Single<BoardResponse>) coreService.getBoardList(boardId))
                .onErrorReturn(BoardViewModel::emptyPostList)
                .subscribe(v -> handlePostList(refreshMode, callback, v), callback));
    }

    private static void checkBadMember(BadMemberResponse response) {
        // On failure, the static ban fields keep their previous values.
        if (response.success) {
            Logger2.tag("checkIsBadMember").log("bad member value : %s", response.badMember);
            isBadMember.set(response.badMember);
            badMemberReason.set(response.reason);
            badMemberStartDate.set(response.startDate);
            badMemberEndDate.set(response.endDate);
        } else {
            Logger2.tag("checkIsBadMember").log("checkIsBadMember is failed..");
        }
    }

    private void applyBoardInfo(BoardInfo info) {
        // Items without an imageType fill the attachment title and thumbnailUrl, and the others
        // fill the image fields and imageUrl; a later item of the same kind overwrites an earlier
        // one, and each link is built with the device id.
        for (int i = 0; i < info.items.size(); i++) {
            BoardInfoItem item = info.items.get(i);
            if (TextUtils.isEmpty(item.imageType)) {
                attachmentName.set(item.title);
                thumbnailUrl = networkUrl.buildUrl(item.link, DeviceUtils.getDeviceId());
            } else {
                imageName.set(item.title);
                imageDescription.set(item.description);
                imageUrl = networkUrl.buildUrl(item.link, DeviceUtils.getDeviceId());
            }
        }
    }

    public void onViewCreated(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        lifecycle.addObserver(this);
        compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        subscribe(((io.reactivex.Observable<BookListResponse>) broadcastViewModel.getProgramSubject())
                .subscribe(this::onBoardEvent));
        // doOnNext applies every login value, but skip(1) drops the first one before
        // onBroadcastChanged, so only later changes reload the board.
        subscribe(loginObservable.doOnNext(v -> onLoginChanged((Boolean) v))
                .skip(1L)
                .subscribe(v -> onBroadcastChanged((Boolean) v)));
    }

    public void writePost() {
        final String msg = (String) searchText.get();
        // searchText doubles as the post input; blank or whitespace-only text sends nothing.
        if (TextUtils.isEmpty(msg.trim())) {
            return;
        }
        isSubmitting.set(true);
        // Moves the next poll a full interval away while the write is pending.
        nextRefreshTime = System.currentTimeMillis() + REFRESH_INTERVAL;
        subscribe(((io.reactivex.Single<PostWriteResponse>) coreService.getUserAppBoard(boardId, msg))
                .subscribe(v -> handleWriteResult(msg, v), this::onWriteError));
    }

    private void handleWriteResult(String msg, PostWriteResponse response) {
        DialogUtils.DialogBuilder dialog;
        // Checks run in order: ban, missing user info, success; any other result is shown as the
        // unsupported-board notice.
        if (response.badMember) {
            String message;
            if (response.banReason == null || TextUtils.isEmpty(response.banReason)) {
                message = BoardWidget.sharedContext.getString(R.string.board_bad_member);
            } else {
                // Format arguments in order: ban type, reason, formatted end date.
                message = String.format(BoardWidget.sharedContext.getString(R.string.board_bad_member_detail), response.banType,
                        response.banReason, AppInfo.formatDate(response.banEndDate));
            }
            dialog = DialogUtils.createBuilder(BoardWidget.sharedContext)
                    .setTitle(BoardWidget.sharedContext.getString(R.string.board_dialog_title))
                    .setMessage(message)
                    .setConfirmText(BoardWidget.sharedContext.getString(R.string.board_dialog_ok));
            dialog.buildAlert();
        } else if (response.noUserInfo) {
            ToastUtils.showAppToast("사용자 정보를 받아오지 못하였습니다.");
        } else if (response.success) {
            // The post is built from the sent text and shown at the top before the server's list
            // brings it back.
            BoardItem item = BoardItem.parse(msg);
            postList.add(0, item);
            searchText.set("");
            getViewSubject().subscribe(BoardListener::onRefresh);
        } else {
            Context appContext = BoardWidget.sharedContext;
            // Without a shared context no dialog can be built, so a toast is shown instead.
            if (appContext == null) {
                ToastUtils.showAppToast("현재 프로그램은 반디톡을 \n지원하지 않습니다.");
            } else {
                DialogUtils.DialogBuilder builder = DialogUtils.createBuilder(appContext);
                builder.setTitle("알림")
                        .setMessage("현재 프로그램은 반디톡을 \n지원하지 않습니다.")
                        .setConfirmText("확인")
                        .setOnConfirm(DefaultInvokeValue.NO_OP)
                        .setNegativeAction(DefaultInvokeValue.NO_OP)
                        .buildAlert();
            }
        }
        // Worked example: the poller, checking every 100 ms, fetches about 2 s after any write
        // result, so the server's copy arrives soon.
        nextRefreshTime = System.currentTimeMillis() + 2000;
        isSubmitting.set(false);
    }

    /**
     * Leaves nextRefreshTime where writePost set it, one interval away.
     */
    private void onWriteError(Throwable e) {
        Context appContext = BoardWidget.sharedContext;
        if (appContext == null) {
            ToastUtils.showAppToast("게시물 등록에 실패하였습니다.");
        } else {
            DialogUtils.DialogBuilder builder = DialogUtils.createBuilder(appContext);
            builder.setTitle("알림")
                    .setMessage("게시물 등록에 실패하였습니다.")
                    .setConfirmText("확인")
                    .setOnConfirm(DefaultInvokeValue.NO_OP)
                    .setNegativeAction(DefaultInvokeValue.NO_OP)
                    .buildAlert();
        }
        isSubmitting.set(false);
    }

    public void checkBadMemberStatus() {
        // Failures are only logged, and the ban fields stay as they were.
        subscribe(((io.reactivex.Single<BadMemberResponse>) coreService.getBadMbmInfo())
                .subscribe(v -> {
                    checkBadMember(v);
                }, e -> Logger2.tag("checkIsBadMember").log("checkIsBadMember is failed..")));
    }

    public void setView(BoardListener listener) {
        // Wraps the listener that the forwarded view events reach.
        this.viewProxy = AppComponent.of(listener);
    }

    public void setNavigator(BoardBaseBinding navigator) {
        this.navigator = navigator;
    }

}
