/*
 * Drives BroadcastViewModel against the BandiServer whose address is put in a system property
 * once, before any test runs, and checks the channel list, the current-program title, the book
 * list, re-asking for an ended program and the favourite toggle. setUp runs main-thread and io
 * work inline on the trampoline and sends computation work to a TestScheduler. Timed work
 * therefore runs only when a test calls triggerActions or advanceTimeBy. Each test gets a fresh
 * repository, user-info model and broadcast model on the shared application. The server's program
 * end is set back to 30 * 60 * 1000 ms before every test.
 */
package kr.obdafen.bandi.broadcast;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import com.google.gson.Gson;

import app.settings.AppSettings;
import common.NetworkUrl;
import device.DeviceList;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import kr.obdafen.bandi.MainScreenApp;
import kr.obdafen.bandi.base.util.ToastUtils;
import kr.obdafen.bandi.bookinfo.BookInfoViewModel;
import kr.obdafen.bandi.core.BandiRepository;
import kr.obdafen.bandi.core.data.channelList.ChannelList;
import kr.obdafen.bandi.userinfo.UserInfoViewModel;
import standin.BandiServer;
import user.UserInfoData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The channel list, the current program every 30 s and the favourite toggle through
 * BroadcastViewModel against the stand-in server; the book list follows the current program.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainScreenApp.class)
public class BroadcastViewModelTest {

    /**
     * Shared by all tests, so its request counters keep growing. Tests read a count before acting
     * and compare against it rather than against a fixed number.
     */
    private static BandiServer server;
    private MainScreenApp app;
    private BroadcastViewModel broadcast;
    /**
     * Replaces the computation scheduler in setUp, so the 30-second program poll advances only on
     * virtual time that a test moves by hand.
     */
    private final TestScheduler clock = new TestScheduler();

    @BeforeClass
    public static void startServer() {
        // Runs once before any setUp, so the address is already in place when the repositories are
        // built.
        System.setProperty(NetworkUrl.SERVER_PROPERTY, BandiServer.start());
        server = BandiServer.get();
    }

    @Before
    public void setUp() {
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Computation work goes to the virtual clock rather than the trampoline, so the periodic
        // refresh does not fire by itself during init.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        app = (MainScreenApp) RuntimeEnvironment.getApplication();
        AppSettings.init(app);
        ToastUtils.init(app);
        // Tests change the program end (the ended-program test sets it negative), so every test
        // starts again from a program that is on air.
        server.setProgramEnd(30 * 60 * 1000L);
        app.repository = new BandiRepository(app);
        app.userInfo = new UserInfoViewModel(app);
        broadcast = new BroadcastViewModel(app);
        app.broadcast = broadcast;
        broadcast.init();
        // Runs whatever init posted to the main looper, so the channel list is settled before a
        // test body starts.
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        // Lets the toast queue (static in ToastUtils) finish, so the next test's toasts show.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        // Removes the scheduler handlers so they do not leak into other test classes run in the
        // same process.
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    @Test
    public void channelListAndTheCurrentProgramComeFromTheServer() {
        BookInfoViewModel books = new BookInfoViewModel(app);
        books.loadBooks();

        broadcast.changeCurrentIndexByCode("B");
        // Runs the computation work queued at the current virtual time without moving the clock,
        // which fetches the program for the new code once.
        clock.triggerActions();

        // At least two because the server's list may carry more than the first channel.
        assertTrue(broadcast.channelCount.get() >= 2);
        assertEquals("B", broadcast.currentCode.get());
        assertEquals("아침 라디오 B", broadcast.currentTitle.get());
        assertEquals(1, books.bookList.size());
        assertEquals("라디오와 함께 읽는 책", books.bookList.get(0).name);
    }

    /** A stored list, as the app falls back on when the server's answer is unreadable. */
    @Test
    public void aGroupWithoutChannelsIsListedAndChosenWithoutAProgram() {
        // AppSettings keeps its value beyond this test, so the real stored list is saved here and
        // put back in the finally block.
        ChannelList stored = (ChannelList) AppSettings.channelList.get();
        // One EBS channel (B) plus one etc group (G2) with an empty etcList; both count as
        // entries, which gives the expected count of 2.
        AppSettings.channelList.set(new Gson().fromJson("{\"ebsList\":[{\"etc\":false,\"mediaCode\":\"B\"}],"
                + "\"etcGrpList\":[{\"mediaCode\":\"G2\",\"etcList\":[]}]}", ChannelList.class));
        try {
            // Makes the server answer the channel-list request malformed for the given count (1),
            // so the fresh model has to work from the list stored above.
            server.answerMalformed("bandiChnnerList", 1);
            BroadcastViewModel fresh = new BroadcastViewModel(app);
            fresh.init();
            ShadowLooper.idleMainLooper();
            assertEquals(2, fresh.channelCount.get());

            fresh.changeCurrentIndexByCode("G2");
            clock.triggerActions();
            // The group has no channels, so choosing it yields an empty title rather than a
            // program.
            assertEquals("", fresh.currentTitle.get());
        } finally {
            AppSettings.channelList.set(stored);
        }
    }

    /** A guest's points are not known yet; an event program stays playable and shareable. */
    @Test
    public void aGuestCanPlayAndShareAnEventProgram() {
        // No login and no points here; the type "E" alone is what both checks below rely on.
        broadcast.currentType.set("E");

        assertTrue(broadcast.canPlay());
        assertTrue(broadcast.canShare());
    }

    @Test
    public void programOnAirIsKeptAndNotAskedForAgain() {
        broadcast.changeCurrentIndexByCode("B");
        clock.triggerActions();
        // The count after the first fetch; the on-air program must not cause another one.
        int asked = server.count("bandicurrentProg");

        // One poll period passes, but the program ends 30 minutes on, so the cached program is
        // kept.
        clock.advanceTimeBy(30, TimeUnit.SECONDS);

        assertEquals(asked, server.count("bandicurrentProg"));
    }

    @Test
    public void endedProgramIsAskedForAgainEveryThirtySeconds() {
        // A negative end puts the program one minute in the past, so every poll finds it over.
        server.setProgramEnd(-60 * 1000L);
        broadcast.changeCurrentIndexByCode("B");
        clock.triggerActions();
        int asked = server.count("bandicurrentProg");

        clock.advanceTimeBy(30, TimeUnit.SECONDS);

        // Exactly one new request for one 30-second step.
        assertEquals(asked + 1, server.count("bandicurrentProg"));
    }

    @Test
    public void favouriteToggleAddsTheProgramToMyList() {
        // Stores the user and then loads the member info, so the repository holds a logged-in
        // member before the toggle.
        app.repository.setUserInfo(new UserInfoData(BandiServer.USER, BandiServer.USER, "secret", true, "", ""))
                .blockingAwait();
        app.repository.getMyInfo().blockingGet();
        // Set by hand, because the view model's login state is read from this flag rather than
        // from the repository.
        app.userInfo.isLoggedInObservable.set(true);
        broadcast.changeCurrentIndexByCode("B");
        clock.triggerActions();

        broadcast.toggleFavorite();
        ShadowLooper.idleMainLooper();

        DeviceList mine = (DeviceList) app.repository.getMyList().blockingGet();
        // The server's program code for channel B is what the toggle adds.
        assertEquals("PG-B", mine.devices.get(0).programCode);
        assertEquals("Added to my list.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favouriteToggleAsksAGuestToLogIn() {
        broadcast.changeCurrentIndexByCode("B");
        clock.triggerActions();
        int added = server.count("bandiMyAdd");

        broadcast.toggleFavorite();
        ShadowLooper.idleMainLooper();

        // An unchanged count shows the guest's toggle sent no add request to the server.
        assertEquals(added, server.count("bandiMyAdd"));
        assertEquals("Please log in first.", ShadowToast.getTextOfLatestToast());
    }
}
