/*
 * Tests BoardViewModel in two settings. Under TestApp, setUp builds a board whose injection hands
 * it a fresh BandiRepository and a login PublishSubject, and switches the Rx main and io
 * schedulers to trampoline so calls such as reloadPosts and writePost finish before the assertions
 * run. The tests marked with BandiApplication instead start MainActivity through MainLaunch, open
 * the board from the main action handler and drive its rows and dialogs. The helpers chain in this
 * order: openBoard returns the panel, boardOf reads the panel's view model, rowAt lays out a row
 * and report clicks through the report dialogs of one row. One BandiServer serves the whole class.
 */
package kr.obdafen.bandi.board;

import android.app.Application;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import api.BandiApi;
import app.settings.AppSettings;
import app.ui.binding.BoardFragmentBinding;
import app.ui.binding.BoardItemBinding;
import app.ui.binding.BoardItemBinding2;
import app.ui.binding.ButtonPairBinding;
import app.ui.binding.ControlsBaseBinding;
import baseobject.BaseObject;
import common.NetworkUrl;
import httpclient.HttpClientAppLike;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import kr.obdafen.bandi.BandiApplication;
import kr.obdafen.bandi.MainLaunch;
import kr.obdafen.bandi.R;
import kr.obdafen.bandi.StandInApp;
import kr.obdafen.bandi.broadcast.BroadcastViewModel;
import kr.obdafen.bandi.broadcast.BroadcastViewModel_MembersInjector;
import kr.obdafen.bandi.core.BandiRepository;
import kr.obdafen.bandi.core.di.api.CoreServiceModule;
import kr.obdafen.bandi.core.hybrid.HybridInterface;
import kr.obdafen.bandi.main.KeyTakeawaysLayoutSw480dpBinding;
import kr.obdafen.bandi.main.MainActivity;
import model.BoardItem;
import model.BoardItemType;
import standin.BandiServer;
import user.UserInfoData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The board's jobs through BoardViewModel against the stand-in server: the list, more posts, the
 * 60 s refresh, writing and the answers for a board that takes no posts; and, under the app itself,
 * the board as the main screen opens it: a member's login, the report button and reports.
 */
// The board package is instrumented so that its System.currentTimeMillis() follows the idled looper clock.
@RunWith(RobolectricTestRunner.class)
@Config(application = BoardViewModelTest.TestApp.class, instrumentedPackages = "kr.obdafen.bandi.board")
public class BoardViewModelTest {

    /**
     * Replaces screen injection so a BoardViewModel, and any BroadcastViewModel it is handed, are
     * wired to this test's repository instead of the app's own graph.
     */
    public static class TestApp extends StandInApp {
        /**
         * setUp assigns a new repository for each test before it creates the board, so no login or
         * post list carries over from an earlier test through this field.
         */
        BandiRepository repository;
        /**
         * Given to the board as its login observable; being a PublishSubject, it passes on only
         * events emitted after the board subscribes.
         */
        final PublishSubject<Object> login = PublishSubject.create();

        @Override
        protected void injectScreen(BaseObject target) {
            if (target instanceof BoardViewModel) {
                BoardViewModel board = (BoardViewModel) target;
                BoardViewModel_MembersInjector.injectCoreService(board, repository);
                BoardViewModel_MembersInjector.injectNetworkUrl(board, new NetworkUrl());
                BoardViewModel_MembersInjector.injectLoginObservable(board, login);
                BoardViewModel_MembersInjector.injectBroadcastViewModel(board, new BroadcastViewModel(this));
            } else if (target instanceof BroadcastViewModel) {
                // Broadcast view models get the same repository as the board, so both see one
                // login state and one server.
                BroadcastViewModel_MembersInjector.injectCoreService((BroadcastViewModel) target, repository);
            }
        }
    }

    /**
     * Static and started once, so its request counts add up across tests; tests therefore compare
     * a count before and after an action, never an absolute number.
     */
    private static BandiServer server;
    private TestApp app;
    private BoardViewModel board;

    @BeforeClass
    public static void startServer() {
        // The address that start returns is stored under NetworkUrl's server property before any
        // test builds a NetworkUrl.
        System.setProperty(NetworkUrl.SERVER_PROPERTY, BandiServer.start());
        server = BandiServer.get();
    }

    @Before
    public void setUp() {
        // The cases of the board as the main screen opens it run under the app itself.
        if (!(RuntimeEnvironment.getApplication() instanceof TestApp)) {
            return;
        }
        // Trampoline runs each scheduled task at once on the calling thread, so the network calls
        // complete inside the call that started them.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        app = (TestApp) RuntimeEnvironment.getApplication();
        AppSettings.init(app);
        app.repository = new BandiRepository(app);
        board = new BoardViewModel(app);
        // The lifecycle is already resumed, so observers the board registers on it become active
        // at once.
        board.onViewCreated(startedLifecycle());
    }

    @After
    public void tearDown() {
        MainLaunch.end();
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    private static Lifecycle startedLifecycle() {
        // The registry needs an owner and the owner must return that registry; the one-element
        // array lets the lambda refer to an owner assigned after the registry exists.
        LifecycleOwner[] owner = new LifecycleOwner[1];
        LifecycleRegistry registry = new LifecycleRegistry(() -> owner[0].getLifecycle());
        owner[0] = () -> registry;
        // One ON_RESUME event moves the registry from its initial state to RESUMED.
        registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        return registry;
    }

    /**
     * Stores the member's details, using the id as both user ids, then fetches the member's info
     * from the server; both calls block, so the login is done on return.
     */
    private void logIn(String userId) {
        app.repository.setUserInfo(new UserInfoData(userId, userId, "secret", true, "", "")).blockingAwait();
        app.repository.getMyInfo().blockingGet();
    }

    @Test
    public void listShowsTheBoardsPostsNewestFirst() {
        board.boardId = BandiServer.BOARD;

        board.reloadPosts();

        // At least two posts are needed for the loop below to compare anything.
        assertTrue(board.postList.size() >= 2);
        for (int i = 1; i < board.postList.size(); i++) {
            // Strictly falling ids mean the newest post comes first and no post appears twice.
            assertTrue(board.postList.get(i - 1).id > board.postList.get(i).id);
        }
        assertTrue(board.canWrite.get());
        assertFalse(board.isLoadingPosts.get());
    }

    @Test
    public void boardWithoutPostingTurnsWritingOff() {
        board.boardId = BandiServer.CLOSED_BOARD;

        board.reloadPosts();

        assertTrue(board.postList.isEmpty());
        assertFalse(board.canWrite.get());
        // The server's notice for a closed board is shown in searchText, the same field writePost
        // reads the post text from.
        assertEquals("현재 프로그램은 반디톡을 지원하지 않습니다.", board.searchText.get());
    }

    @Test
    public void writingPutsThePostOnTopAndClearsTheText() {
        logIn(BandiServer.USER);
        board.boardId = BandiServer.BOARD;
        board.reloadPosts();
        int before = board.postList.size();
        board.searchText.set("반가워요");

        board.writePost();

        assertEquals("반가워요", board.postList.get(0).content);
        assertEquals("", board.searchText.get());
        assertFalse(board.isSubmitting.get());
        // The poll two seconds later brings the server's copy in place of the one shown at once.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // The list grows by exactly one, so the poll replaced the copy shown at once instead of
        // adding the server's copy beside it.
        assertEquals(before + 1, board.postList.size());
        assertEquals("반가워요", board.postList.get(0).content);
    }

    @Test
    public void refreshAfterSixtySecondsBringsNewPostsToTheTop() {
        board.boardId = BandiServer.BOARD;
        board.reloadPosts();
        int before = board.postList.size();
        // Another listener writes meanwhile.
        BandiRepository other = new BandiRepository(app);
        other.setUserInfo(new UserInfoData(BandiServer.USER, BandiServer.USER, "secret", true, "", "")).blockingAwait();
        other.getMyInfo().blockingGet();
        other.getUserAppBoard(BandiServer.BOARD, "새 사연").blockingGet();

        // 61 s rather than 60 makes sure the refresh deadline has passed on the looper clock.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);

        assertEquals(before + 1, board.postList.size());
        assertEquals("새 사연", board.postList.get(0).content);
    }

    @Test
    public void reportByAGuestAsksForALoginInsteadOfReporting() {
        // The static login flag marks the user as a guest for every board.
        BoardViewModel.loginState = false;
        int[] loginAsked = {0};
        // The listener counts onItemClick calls; a guest's report is expected to produce exactly
        // one, the request to log in.
        BoardListener view = new BoardListener() {
            @Override public void onRefresh() { }
            @Override public void onSearch() { }
            @Override public void onItemClick() { loginAsked[0]++; }
            @Override public void onNewPostsInserted() { }
            @Override public void onBack() { }
        };
        // The adapter is only constructed, handing the board this listener; the instance itself is
        // not kept.
        new BoardAdapter(view, board);
        int reports = server.count("bandiAppBoardReport");

        new ReportPresenter(app).showReportConfirm("1001");

        assertEquals(1, loginAsked[0]);
        // An unchanged count shows that no report request reached the server.
        assertEquals(reports, server.count("bandiAppBoardReport"));
    }

    /**
     * Opens the board from the main screen's handler, after the member (if any) logged in through
     * the login page's SetUserAccount; returns the board's panel.
     */
    private static View openBoard(MainActivity main, String userId) throws InterruptedException {
        // The main screen's action handler is read from its private field by reflection.
        KeyTakeawaysLayoutSw480dpBinding handler = ReflectionHelpers.getField(main, "mainActionHandler");
        if (userId != null) {
            handler.openLogin();
            MainLaunch.run(main, 500, () -> false);
            WebView page = main.findViewById(R.id.include_navigation_webview_webView);
            ((HybridInterface) shadowOf(page).getJavascriptInterface("NewBandiInterface")).postMessage("{\"fnName\":"
                    + "\"SetUserAccount\",\"fnBody\":{\"user_id\":\"" + userId + "\",\"bandi_user_id\":\"" + userId + "\"}}");
            // The loop runs for a second so the login can finish before the board opens.
            MainLaunch.run(main, 1000, () -> false);
        }
        handler.openBandiTalk();
        MainLaunch.run(main, 1000, () -> false);
        return main.findViewById(R.id.secondary_web_group);
    }

    private static BoardViewModel boardOf(View panel) {
        // The panel's BoardFragmentBinding holds the board's view model in its boardListViewModel
        // field.
        return ReflectionHelpers.getField(MainLaunch.findBinding(panel, BoardFragmentBinding.class), "boardListViewModel");
    }

    /** The binding of the list's row at position, once it is scrolled to and laid out. */
    private static <T extends ViewDataBinding> T rowAt(MainActivity main, View panel, int position) throws InterruptedException {
        RecyclerView posts = panel.findViewById(R.id.board_list);
        posts.scrollToPosition(position);
        // Running the loop lets the list lay out the row it scrolled to, so a view holder exists
        // for that position.
        MainLaunch.run(main, 200, () -> false);
        return DataBindingUtil.getBinding(posts.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Reports the post at the list's position, the first reason chosen; returns the answer shown. */
    private static String report(MainActivity main, View panel, int position) throws InterruptedException {
        BoardItemBinding row = rowAt(main, panel, position);
        row.checkButton.performClick();
        MainLaunch.run(main, 200, () -> false);
        // The confirm dialog's binding is taken now, before the reason list opens and becomes the
        // latest dialog.
        ControlsBaseBinding confirm = MainLaunch.findBinding(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ControlsBaseBinding.class);
        confirm.timeView.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        confirm.secondButton.performClick();
        MainLaunch.run(main, 500, () -> false);
        // After submitting, the latest dialog is the answer, whose messageText this returns.
        return MainLaunch.findBinding(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ButtonPairBinding.class)
                .messageText.getText().toString();
    }

    @Test
    @Config(application = BandiApplication.class)
    public void aMemberWhoLoggedInBeforeOpeningTheBoardIsLoggedInThere() throws Exception {
        MainActivity main = MainLaunch.start();
        int checks = server.count("old/badMbmInfo");

        View panel = openBoard(main, BandiServer.USER);

        assertTrue(boardOf(panel).isLoggedIn.get());
        // The member-info path is called exactly once while the board opens for the logged-in
        // member.
        assertEquals(checks + 1, server.count("old/badMbmInfo"));
    }

    @Test
    @Config(application = BandiApplication.class)
    public void theListIsToldOfEveryRowThatTheOpenedBoardShows() throws Exception {
        MainActivity main = MainLaunch.startFromLauncher();
        KeyTakeawaysLayoutSw480dpBinding handler = ReflectionHelpers.getField(main, "mainActionHandler");
        handler.openBandiTalk();
        RecyclerView.Adapter<?> rows = ((RecyclerView) main.findViewById(R.id.board_list)).getAdapter();
        // The count starts from the rows present when the board opens and is then moved only by
        // insert and remove events.
        int[] told = {rows.getItemCount()};
        // onChanged is not overridden, so a full data-set change would leave the count behind and
        // fail the final check.
        rows.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                told[0] += count;
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                told[0] -= count;
            }
        });
        MainLaunch.run(main, 1000, () -> false);

        assertTrue(rows.getItemCount() > 0);
        // Equal counts mean each row now shown was announced by a range event.
        assertEquals(rows.getItemCount(), told[0]);
    }

    @Test
    @Config(application = BandiApplication.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the legacy canvas fails on rows scrolled above the list
    public void scrollingToTheListsEndLoadsTheNextPosts() throws Exception {
        MainActivity main = MainLaunch.startFromLauncher();
        BandiApi api = new CoreServiceModule().provideLogNewBandiApi(new NetworkUrl(), HttpClientAppLike.logApi());
        // Twenty posts more than the board already had; with the server's own posts that is at
        // least 22.
        for (int i = 0; i < 20; i++) {
            api.saveBoard(BandiServer.BOARD, "02", "other", "other", "사연 " + i, "Y").blockingGet();
        }
        View panel = openBoard(main, null);
        BoardViewModel shown = boardOf(panel);
        // Exactly 20 are shown although at least 22 exist, so the first page holds 20 posts.
        assertEquals(20, shown.postList.size());

        RecyclerView posts = panel.findViewById(R.id.board_list);
        posts.smoothScrollToPosition(posts.getAdapter().getItemCount() - 1);
        // The loop may stop early once more than 20 posts are loaded.
        MainLaunch.run(main, 3000, () -> shown.postList.size() > 20);

        assertTrue(shown.postList.size() > 20);
    }

    @Test
    @Config(application = BandiApplication.class)
    public void aReportablePostShowsItsReportButton() throws Exception {
        // Opened without a login, so the button is visible to a guest.
        View panel = openBoard(MainLaunch.startFromLauncher(), null);

        // The first row bound with BoardItemBinding in the list is checked.
        BoardItemBinding row = MainLaunch.findBinding(panel.findViewById(R.id.board_list), BoardItemBinding.class);
        assertEquals(View.VISIBLE, row.checkButton.getVisibility());
    }

    @Test
    @Config(application = BandiApplication.class)
    public void theDjsPostShowsItsTextWriterAndDateInTheViewsOfTheirNames() throws Exception {
        MainActivity main = MainLaunch.startFromLauncher();
        View panel = openBoard(main, null);
        List<BoardItem> shown = boardOf(panel).postList;
        int dj = 0;
        while (shown.get(dj).type != BoardItemType.DJ) dj++;

        // A DJ's post is bound with BoardItemBinding2, not the row binding other posts use.
        BoardItemBinding2 row = rowAt(main, panel, dj);
        assertEquals("오늘도 함께해요", row.titleTextView.getText().toString());
        assertEquals("d***", row.writerText.getText().toString());
        // The date is shown as year.month.day hour:minute, with a four-digit year and two digits
        // for each other part.
        assertTrue(row.dateText.getText().toString().matches("\\d{4}\\.\\d\\d\\.\\d\\d \\d\\d:\\d\\d"));
    }

    @Test
    @Config(application = BandiApplication.class)
    public void aMembersReportsOfTwoPostsAreTakenAndARepeatIsRefused() throws Exception {
        MainActivity main = MainLaunch.startFromLauncher();
        // another listener's post besides the server's first one
        new CoreServiceModule().provideLogNewBandiApi(new NetworkUrl(), HttpClientAppLike.logApi())
                .saveBoard(BandiServer.BOARD, "02", "other", "other", "두 번째 사연", "Y").blockingGet();
        // The nanosecond suffix gives a reporter who has made no reports on the long-running
        // server.
        View panel = openBoard(main, "reporter-" + System.nanoTime());

        assertEquals("신고되었습니다.", report(main, panel, 0));
        // Reloading fetches the list from the server again before the repeated report of the same
        // post.
        boardOf(panel).reloadPosts();
        MainLaunch.run(main, 500, () -> false);
        assertEquals("이미 신고한 글입니다.", report(main, panel, 0));
        // The post at position 1 is a different post, so its first report is taken.
        assertEquals("신고되었습니다.", report(main, panel, 1));
    }
}
