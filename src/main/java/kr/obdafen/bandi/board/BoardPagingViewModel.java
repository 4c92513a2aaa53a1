/*
 * Drives a one-line title ticker for the current board. Every DELAY_TIME ms, tick shows the head
 * of pendingPages as "[label] title" and counts retryCount down. Once retryCount drops below zero
 * on the ON_AIR_MAIN screen, requestPage fetches 20 posts and refills the queue, and advanceQueue
 * realigns it on the shown post and restarts the countdown. observeBoard subscribes to program
 * changes, which reset state and trigger a fetch, and registers lifecycle callbacks that start and
 * stop the timer; onCleanup undoes both.
 */
package kr.obdafen.bandi.board;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import common.DisposableHelper;
import common.DisposableOwner;

import baseobject.BaseObject;
import base.EventBus;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import kr.obdafen.bandi.BaseViewModel;
import kr.obdafen.bandi.base.util.TaskScheduler;
import kr.obdafen.bandi.broadcast.BroadcastViewModel;
import kr.obdafen.bandi.core.BandiRepository;
import kr.obdafen.bandi.main.MainViewModel;
import kr.obdafen.bandi.main.ScreenMode;

import model.BoardItem;
import model.BoardResponse;

import program.BookListResponse;

// Polling-based pager
public class BoardPagingViewModel extends BaseViewModel implements BaseObject, DisposableOwner, DefaultLifecycleObserver {

    /**
     * Tick period in milliseconds.
     */
    private final static long DELAY_TIME = 3000L;
    /**
     * Ticks between fetches. advanceQueue sets retryCount to 21, so the first tick shows a title
     * at 20 and ticks at 19 down to 0 follow every 3 s; the tick that reaches -1, about 63 s
     * later, fetches again.
     */
    private final static int MAX_RETRY = 20;
    private final static String BOARD_TITLE = "[%s] %s";

    @Inject
    BandiRepository coreService;
    @Inject
    MainViewModel mainViewModel;

    public String boardId = "";

    /**
     * Queue of (post id, formatted title); its head is what tick shows next.
     */
    private ObservableArrayList<Pair<Long, String>> pendingPages = new ObservableArrayList<>();
    /**
     * -1 means no post has been shown yet, so advanceQueue finds no match and leaves the queue
     * order untouched.
     */
    private long currentId = -1;

    public app.binding.adapters.ObservableString titleText = app.binding.adapters.ObservableString.create();
    public ObservableBoolean loading = new ObservableBoolean();

    private int retryCount = 0;
    /**
     * getDisposables exposes this composite to DisposableHelper, which addDisposable and
     * clearDisposables go through.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    private final Context appContext;
    private Lifecycle lifecycleOwner;

    public void tick() {
        // With no board, tick returns without rescheduling, so the timer stays stopped until a
        // later call.
        if (TextUtils.isEmpty(boardId)) {
            return;
        }
        // Cancels any pending tick first, because advanceQueue also calls tick directly and would
        // otherwise leave two timers running.
        TaskScheduler.cancelMain(tickTask);
        retryCount--;
        if (retryCount < 0) {
            // Request new page
            if (mainViewModel.screenMode.get() == ScreenMode.ON_AIR_MAIN) {
                // The return skips the reschedule below, and the timer restarts only when
                // advanceQueue runs after the request. Off ON_AIR_MAIN, retryCount keeps falling
                // and the fetch happens on the first tick back on that screen.
                requestPage();
                return;
            }
        } else {
            // Retrieve fresh title
            if (pendingPages.size() > 0) {
                currentId = pendingPages.get(0).first;
                titleText.set(pendingPages.get(0).second);
                // ObservableBoolean notifies only when its value changes, so dropping to false and
                // setting true 50 ms later lets bound views see a change on every tick.
                loading.set(false);
                TaskScheduler.postDelayed2(() -> showLoading(), 50);
                // The last entry is kept, so the ticker keeps showing it until the next fetch.
                if (pendingPages.size() > 1) {
                    pendingPages.remove(0);
                }
            }
        }
        TaskScheduler.postDelayed2(tickTask, DELAY_TIME);
    }

    private void showLoading() {
        loading.set(true);
    }

    private void requestPage() {
        // Clearing the queue and cancelling the timer pause the ticker while the request is in
        // flight.
        pendingPages.clear();
        TaskScheduler.cancelMain(tickTask);
        Runnable nextTask = () -> advanceQueue();

        // An error moves the rotation on through onRequestError and is then mapped to a failed
        // response, whose empty boardId makes applyResponse drop it.
        io.reactivex.disposables.Disposable d = ((io.reactivex.Single<BoardResponse>) coreService.getBoardListPage(boardId, 20))
                .doOnError(throwable -> onRequestError(nextTask, throwable))
                .onErrorReturn(BoardPagingViewModel::toErrorResponse)
                .subscribe(boardResponse -> applyResponse(nextTask, boardResponse),
                        throwable -> onRequestError(nextTask, throwable));

        addDisposable(d);

    }

    private static void onRequestError(Runnable nextTask, Throwable throwable) {
        nextTask.run();
    }

    private void applyResponse(Runnable nextTask, BoardResponse boardResponse) {
        // Drops a response whose boardId no longer matches, for example when the board changed
        // while the request ran; nextTask is not run on this path.
        if (!isCurrentBoard(boardResponse)) {
            return;
        }
        pendingPages.clear();

        // Reversed, so the last post in the response is shown first.
        List<Pair<Long, String>> items = stream.BoardPageStream.of(boardResponse.posts)
                .reversed().map(BoardPagingViewModel::toBoardPair).toList();

        pendingPages.addAll(items);

        nextTask.run();
    }

    private static Pair<Long, String> toBoardPair(BoardItem item) {
        // Locale.KOREA fixes the formatting; label "A" and title "B" give "[A] B".
        String label = String.format(Locale.KOREA, BOARD_TITLE, item.label, item.title);
        return Pair.create(item.id, label);
    }

    private static BoardResponse toErrorResponse(Throwable throwable) {
        BoardResponse r2 = new BoardResponse();
        r2.reset();
        return r2;
    }

    private void advanceQueue() {
        long lastId = currentId;
        // If the shown post is still in the new list, entries before it are dropped so it becomes
        // the head; otherwise the response order stays. Example: queue ids 5,6,7 with currentId 6
        // leave 6,7.
        for (Pair<Long, String> item : pendingPages) {
            if (item.first == lastId) {
                while (pendingPages.size() > 0 && pendingPages.get(0).first != lastId) {
                    pendingPages.remove(0);
                }
                break;
            }
        }

        // tick then decrements this to 20 and shows the head at once, so the current title is
        // shown again and the countdown restarts.
        retryCount = MAX_RETRY + 1;
        tick();
    }

    private boolean isCurrentBoard(BoardResponse boardResponse) {
        return TextUtils.equals(boardResponse.boardId, boardId);
    }

    private final Runnable tickTask = this::tick;

    // Restart the polling timer
    @Override
    public void onStart(LifecycleOwner owner) {
        // Cancelling first means repeated onStart calls never queue two ticks.
        TaskScheduler.cancelMain(tickTask);
        TaskScheduler.postDelayed2(tickTask, DELAY_TIME);
    }

    // Stop the polling timer
    @Override
    public void onStop(LifecycleOwner owner) {
        // Only the timer stops; subscriptions and the queue remain until onCleanup.
        TaskScheduler.cancelMain(tickTask);
    }

    public void addDisposable(io.reactivex.disposables.Disposable d) {
        DisposableHelper.add(this, d);
    }

    public void clearDisposables() {
        DisposableHelper.clear(this);
    }

    @Override
    public Context getContext() {
        return appContext;
    }

    @Override
    public io.reactivex.disposables.CompositeDisposable getDisposables() {
        return disposables;
    }

    public BoardPagingViewModel(Context context) {
        this.appContext = context;
        EventBus.inject(this);
    }

    @Override
    public void onCleanup() {
        super.onCleanup();
        pendingPages.clear();
        // Disposing before cancelling the tick keeps an in-flight request from calling
        // advanceQueue, which would restart the timer.
        clearDisposables();
        TaskScheduler.cancelMain(tickTask);
        // Removes the observer registered in observeBoard; clearing the field also makes
        // onBoardChanged skip its request.
        if (lifecycleOwner != null) {
            lifecycleOwner.removeObserver(this);
            lifecycleOwner = null;
        }
    }

    public void observeBoard(Lifecycle lifecycleOwner) {
        // Must run before any board arrives, because the lifecycle callbacks and the program
        // subscription both start here.
        this.lifecycleOwner = lifecycleOwner;

        lifecycleOwner.addObserver(this);
        // From here on getDisposables returns this new composite.
        disposables = new io.reactivex.disposables.CompositeDisposable();

        io.reactivex.disposables.Disposable disposable = broadcastViewModel.getProgramSubject().subscribe(
                response -> onBoardChanged(lifecycleOwner, (BookListResponse) response));
        addDisposable(disposable);
    }

    private void onBoardChanged(Lifecycle lifecycleOwner, BookListResponse response) {
        boardId = response.boardId;
        currentId = -1; // To refresh
        pendingPages.clear();
        // With retryCount at 0, if the request below is skipped, the first tick after onStart
        // decrements it to -1 and fetches.
        retryCount = 0;
        titleText.set("");

        // Fetches at once only while the lifecycle is at least STARTED and onCleanup has not run;
        // otherwise the tick posted by onStart does it.
        if (this.lifecycleOwner != null
                && lifecycleOwner.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            requestPage();
        }
    }

    @Inject
    BroadcastViewModel broadcastViewModel;
}
