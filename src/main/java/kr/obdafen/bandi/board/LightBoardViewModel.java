/*
 * Shows posts from the current broadcast's board one at a time as a rotating title, refreshing the
 * list from the repository every so often. observeChannel subscribes to program changes, and each
 * change resets state and loads the first page through loadMessages. onMessagesLoaded fills
 * pendingItems, and trimPendingItems then restarts the tick loop. tick runs every 3 s on the main
 * scheduler: it shows the queue head, and when tickCounter runs out it reloads. onStart and onStop
 * start and stop that loop, and onCleanup detaches everything.
 */
package kr.obdafen.bandi.board;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import baseobject.BaseObject;
import base.EventBus;
import common.DisposableOwner;
import common.DisposableHelper;
import kr.obdafen.bandi.base.util.TaskScheduler;
import kr.obdafen.bandi.broadcast.BroadcastViewModel;
import kr.obdafen.bandi.core.BandiRepository;
import model.BoardResponse;
import program.BookListResponse;
import kr.obdafen.bandi.main.ScreenMode;
import kr.obdafen.bandi.main.MainViewModel;
import kr.obdafen.bandi.BaseViewModel;
import app.binding.adapters.ObservableString;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class LightBoardViewModel extends BaseViewModel implements BaseObject, DisposableOwner, DefaultLifecycleObserver {

    @NonNull
    private final Context appContext;
    @Inject
    BroadcastViewModel broadcastViewModel;
    @Inject
    MainViewModel mainViewModel;
    @Inject
    BandiRepository coreService;
    @Nullable
    private Lifecycle owner;

    @NonNull
    public String channelId;

    /**
     * Queue of (post id, display text) pairs; the head is the next item to show, and tick keeps
     * the last remaining item so the title never runs empty.
     */
    private ObservableArrayList<Pair<Long, String>> pendingItems;
    /**
     * Id of the item most recently put in titleText, or -1 when none; trimPendingItems uses it to
     * resume after a reload.
     */
    private long lastItemId;

    public ObservableString titleText;
    public ObservableBoolean progressState;

    /**
     * Ticks left before the next reload: 21 after each load, and 0 after a channel change so the
     * very next tick reloads.
     */
    private int tickCounter;
    /**
     * Held as one Runnable instance so that cancelMain removes exactly the callback postDelayed
     * queued.
     */
    private final Runnable tickTask = this::tick;
    @NonNull
    private CompositeDisposable disposables;

    public LightBoardViewModel(@NonNull Context context) {
        this.channelId = "";
        this.pendingItems = new ObservableArrayList<>();
        this.lastItemId = -1;
        this.titleText = ObservableString.create();
        progressState = new ObservableBoolean();
        this.tickCounter = 0;
        this.disposables = new CompositeDisposable();

        this.appContext = context;
        EventBus.inject(this);
    }

    private void onChannelChanged(Lifecycle owner, BookListResponse it) throws Exception {
        channelId = it.boardId;
        lastItemId = -1;
        pendingItems.clear();
        tickCounter = 0;
        titleText.set("");
        // this.owner becomes null after onCleanup. When the owner is not yet STARTED, the delayed
        // tick posted by onStart handles the load instead, because the counter goes from 0 to -1.
        if (this.owner != null && owner.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            loadMessages();
        }
    }

    private boolean isSameChannel(@NonNull BoardResponse message) {
        return TextUtils.equals(message.boardId, channelId);
    }

    private void loadMessages() {
        pendingItems.clear();
        TaskScheduler.cancelMain(tickTask);
        Runnable pendingProc = () -> trimPendingItems();
        addDisposable(coreService.getBoardListPage(channelId, 20)
                .onErrorReturn(e1 -> {
                    BoardResponse empty = new BoardResponse();
                    empty.reset();
                    return empty;
                })
                .subscribe(qmr -> onMessagesLoaded(pendingProc, (BoardResponse) qmr), e1 -> pendingProc.run()));
    }

    private void showLoading() {
        progressState.set(true);
    }

    private void trimPendingItems() {
        long lastItemId = this.lastItemId;
        boolean found = false;
        for (Pair<Long, String> it : pendingItems) {
            if (it.first == lastItemId) {
                found = true;
                break;
            }
        }
        // 마지막으로 보여준 항목부터 이어서 보여준다
        if (found) {
            // For example, with ids [5, 6, 7, 8] and lastItemId 7 this leaves [7, 8]. If 7 is
            // absent, the whole list is kept from its start.
            while (pendingItems.size() > 0 && pendingItems.get(0).first != lastItemId) {
                pendingItems.remove(0);
            }
        }
        // Worked count: tick first lowers 21 to 20 and shows an item, and ticks at 20 down to 0
        // give 21 displays. The 22nd tick reaches -1 and reloads about 63 s after this load.
        tickCounter = 21;
        tick();
    }

    private void onMessagesLoaded(Runnable pendingProc, BoardResponse qmr) throws Exception {
        // A reply for a channel that is no longer current is ignored, but the tick loop is still
        // restarted.
        if (!isSameChannel(qmr)) {
            pendingProc.run();
            return;
        }
        pendingItems.clear();
        List<Pair<Long, String>> result;
        // The posts are queued in the reverse of their response order, each formatted as "[label]
        // title" with the Korean locale.
        result = stream.BoardPageStream.of(qmr.posts).reversed().map(c_ -> Pair.create(c_.id,
                String.format(Locale.KOREA, "[%s] %s", c_.label, c_.title))).toList();
        pendingItems.addAll(result);
        pendingProc.run();
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        // Cancelling first means repeated starts leave only one queued tick, and the first tick
        // comes 3 s after start.
        TaskScheduler.cancelMain(tickTask);
        TaskScheduler.postDelayed(tickTask, 3000);
    }

    @Override
    @NonNull
    public CompositeDisposable getDisposables() {
        return disposables;
    }

    public void addDisposable(Disposable disposable) {
        DisposableHelper.add(this, disposable);
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        TaskScheduler.cancelMain(tickTask);
    }

    public void clearDisposables() {
        DisposableHelper.clear(this);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @NonNull
    @Override
    public Context getContext() {
        return appContext;
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    @Override
    public void onCleanup() {
        super.onCleanup();
        // Clearing the queue first makes any tick still in flight find nothing to show.
        pendingItems.clear();
        clearDisposables();

        TaskScheduler.cancelMain(tickTask);

        // Detaching here stops further onStart/onStop calls from reviving the tick loop after
        // cleanup.
        if (owner != null) {
            owner.removeObserver(this);
            owner = null;
        }
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    public void tick() {
        if (TextUtils.isEmpty(channelId)) {
            return;
        }
        // tick is also called directly from trimPendingItems, so a queued tick is removed to keep
        // a single loop.
        TaskScheduler.cancelMain(tickTask);
        // 채팅 목록 업데이트
        if (--tickCounter < 0) {
            // 방송 화면일 때만
            if (mainViewModel.screenMode.get() == ScreenMode.ON_AIR_MAIN) {
                // Returns without rescheduling; the loop resumes when the response reaches
                // trimPendingItems. Off the broadcast screen the code falls through instead, and
                // the counter stays negative so every later tick checks the screen mode again.
                loadMessages();
                return;
            }
        } else if (pendingItems.size() > 0) {
            lastItemId = pendingItems.get(0).first;
            titleText.set(pendingItems.get(0).second);
            // The flag drops to false and returns to true 50 ms later, so each new title gives
            // bound views a false-then-true change.
            progressState.set(false);
            TaskScheduler.postDelayed(() -> showLoading(), 50);
            if (pendingItems.size() > 1) {
                pendingItems.remove(0);
            }
        }
        TaskScheduler.postDelayed(tickTask, 3000);
    }

    public void observeChannel(@NonNull Lifecycle owner) {
        this.owner = owner;
        owner.addObserver(this);
        // A fresh container replaces whatever was there before, so the new subscription is not
        // added to one already cleared.
        disposables = new CompositeDisposable();
        addDisposable(broadcastViewModel.getProgramSubject()
                .subscribe(it -> onChannelChanged(owner, (BookListResponse) it)));
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }
}
