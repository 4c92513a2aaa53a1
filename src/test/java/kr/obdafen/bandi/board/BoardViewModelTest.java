package kr.obdafen.bandi.board;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.settings.AppSettings;
import baseobject.BaseObject;
import common.NetworkUrl;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import kr.obdafen.bandi.StandInApp;
import kr.obdafen.bandi.broadcast.BroadcastViewModel;
import kr.obdafen.bandi.broadcast.BroadcastViewModel_MembersInjector;
import kr.obdafen.bandi.core.BandiRepository;
import standin.BandiServer;
import user.UserInfoData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The board's jobs through BoardViewModel against the stand-in server: the list, more posts, the
 * 60 s refresh, writing and the answers for a board that takes no posts.
 */
// The board package is instrumented so that its System.currentTimeMillis() follows the idled looper clock.
@RunWith(RobolectricTestRunner.class)
@Config(application = BoardViewModelTest.TestApp.class, instrumentedPackages = "kr.obdafen.bandi.board")
public class BoardViewModelTest {

    public static class TestApp extends StandInApp {
        BandiRepository repository;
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
                BroadcastViewModel_MembersInjector.injectCoreService((BroadcastViewModel) target, repository);
            }
        }
    }

    private static BandiServer server;
    private TestApp app;
    private BoardViewModel board;

    @BeforeClass
    public static void startServer() {
        System.setProperty(NetworkUrl.SERVER_PROPERTY, BandiServer.start());
        server = BandiServer.get();
    }

    @Before
    public void setUp() {
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        app = (TestApp) RuntimeEnvironment.getApplication();
        AppSettings.init(app);
        app.repository = new BandiRepository(app);
        board = new BoardViewModel(app);
        board.onViewCreated(startedLifecycle());
    }

    @After
    public void tearDown() {
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    private static Lifecycle startedLifecycle() {
        LifecycleOwner[] owner = new LifecycleOwner[1];
        LifecycleRegistry registry = new LifecycleRegistry(() -> owner[0].getLifecycle());
        owner[0] = () -> registry;
        registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        return registry;
    }

    private void logIn(String userId) {
        app.repository.setUserInfo(new UserInfoData(userId, userId, "secret", true, "", "")).blockingAwait();
        app.repository.getMyInfo().blockingGet();
    }

    @Test
    public void listShowsTheBoardsPostsNewestFirst() {
        board.boardId = BandiServer.BOARD;

        board.reloadPosts();

        assertTrue(board.postList.size() >= 2);
        for (int i = 1; i < board.postList.size(); i++) {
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
        assertEquals("현재 프로그램은 반디톡을 지원하지 않습니다.", board.searchText.get());
    }

    @Test
    public void writingPutsThePostOnTopAndClearsTheText() {
        logIn(BandiServer.USER);
        board.boardId = BandiServer.BOARD;
        board.reloadPosts();
        board.searchText.set("반가워요");

        board.writePost();

        assertEquals("반가워요", board.postList.get(0).content);
        assertEquals("", board.searchText.get());
        assertFalse(board.isSubmitting.get());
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

        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);

        assertEquals(before + 1, board.postList.size());
        assertEquals("새 사연", board.postList.get(0).content);
    }

    @Test
    public void reportByAGuestAsksForALoginInsteadOfReporting() {
        BoardViewModel.loginState = false;
        int[] loginAsked = {0};
        BoardListener view = new BoardListener() {
            @Override public void onRefresh() { }
            @Override public void onSearch() { }
            @Override public void onItemClick() { loginAsked[0]++; }
            @Override public void onNewPostsInserted() { }
            @Override public void onBack() { }
        };
        new BoardAdapter(view, board);
        int reports = server.count("bandiAppBoardReport");

        new ReportPresenter(app).showReportConfirm("1001");

        assertEquals(1, loginAsked[0]);
        assertEquals(reports, server.count("bandiAppBoardReport"));
    }
}
