/*
 * Runs BandiRepository's network jobs against BandiServer and checks both the parsed results and
 * the repository's own rules. Those rules are retrying malformed answers, keeping the current
 * program until it ends, and checking barred status once per 30 seconds of posting. TestApp's
 * injector fills each repository with version data, the OkHttp clients from HttpClientAppLike and
 * the API objects that CoreServiceModule builds from a NetworkUrl. The server and its request
 * counters outlive each test. Tests therefore compare counts before and after, and build ids from
 * System.nanoTime() so earlier data on the server cannot satisfy a check.
 */
package kr.obdafen.bandi.core;

import android.app.Application;


import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Date;
import java.util.List;

import Q3.BannerResult;
import Q3.BannerType;
import aod.PlayInfo;
import app.settings.AppSettings;
import baseobject.BaseObject;
import common.NetworkUrl;
import d4.AdAgreeInfo;
import d4.AgreeInfo;
import d4.PushSetResult;
import dagger.android.AndroidInjector;
import device.DeviceList;
import f4.SessionInfo;
import httpclient.HttpClientAppLike;
import injection.HasBaseObjectInjector;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;
import kr.obdafen.bandi.core.data.channelList.ChannelList;
import kr.obdafen.bandi.core.di.api.CoreServiceModule;
import media.MediaItem;
import member.BadMemberResponse;
import model.BoardItem;
import model.BoardResponse;
import mylist.MyListItem;
import notice.BoardInfo;
import popup.PopupButtonType;
import popup.PopupListResult;
import profile.ProfileData;
import program.BookListResponse;
import reports.ReportResponse;
import result.AodResult;
import result.LectureResult;
import result.PlayUrlResult;
import script.ScriptResult;
import standin.BandiServer;
import update.BannerState;
import user.UserInfoData;
import write.PostWriteResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The repository's REST jobs against the stand-in server, built as the app builds them
 * (CoreServiceModule, HttpClientAppLike, NetworkUrl pointed at the stand-in), and its rules.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BandiRepositoryTest.TestApp.class)
public class BandiRepositoryTest {

    /** Injects repositories the way the app's BaseObject injector does, from CoreServiceModule. */
    public static class TestApp extends Application implements HasBaseObjectInjector {
        /**
         * One module instance serves every injection.
         */
        private final CoreServiceModule module = new CoreServiceModule();

        @Override
        public AndroidInjector<BaseObject> baseObjectInjector() {
            // The injector casts its target to BandiRepository, so injecting any other BaseObject
            // fails with a ClassCastException.
            return target -> {
                BandiRepository repository = (BandiRepository) target;
                NetworkUrl url = new NetworkUrl();
                CoreService_MembersInjector.injectVersionCode(repository, 100);
                CoreService_MembersInjector.injectVersionName(repository, "1.0.0");
                CoreService_MembersInjector.injectOkHttpClient(repository, HttpClientAppLike.api());
                CoreService_MembersInjector.injectLogOkHttpClient(repository, HttpClientAppLike.logApi());
                CoreService_MembersInjector.injectImageOkHttpClient(repository, HttpClientAppLike.image(this));
                CoreService_MembersInjector.injectLogImageOkHttpClient(repository, HttpClientAppLike.logImage(this));
                CoreService_MembersInjector.injectNewBandiApi(repository, module.provideNewBandiApi(url, HttpClientAppLike.api()));
                CoreService_MembersInjector.injectOldBandiApi(repository, module.provideOldBandiApi(url, HttpClientAppLike.api()));
                CoreService_MembersInjector.injectLogNewBandiApi(repository, module.provideLogNewBandiApi(url, HttpClientAppLike.logApi()));
                CoreService_MembersInjector.injectLogOldBandiApi(repository, module.provideLogOldBandiApi(url, HttpClientAppLike.logApi()));
                // The play-time log API sits on the logImage client rather than on the plain log
                // client.
                CoreService_MembersInjector.injectPlayTimeLogApi(repository,
                        module.providePlayTimeLogApi(url, HttpClientAppLike.logImage(this)));
            };
        }
    }

    private static BandiServer server;
    private BandiRepository repository;

    @BeforeClass
    public static void startServer() {
        // Set once before any repository exists, so every NetworkUrl built in the injector sees
        // the server's address.
        System.setProperty(NetworkUrl.SERVER_PROPERTY, BandiServer.start());
        server = BandiServer.get();
    }

    @Before
    public void setUp() {
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        Application app = RuntimeEnvironment.getApplication();
        AppSettings.init(app);
        repository = new BandiRepository(app);
        // Undoes the negative end that the program-cache test leaves behind.
        server.setProgramEnd(30 * 60 * 1000L);
    }

    @After
    public void tearDown() {
        RxAndroidPlugins.reset();
    }

    /**
     * setUserInfo stores the credentials, and getMyInfo then records the member in AppSettings.
     * Jobs that need a login depend on both steps.
     */
    private void logIn(String userId) {
        repository.setUserInfo(new UserInfoData(userId, userId, "secret", true, "", "")).blockingAwait();
        repository.getMyInfo().blockingGet();
    }

    private static boolean containsPost(BoardResponse response, String text) {
        for (BoardItem post : response.posts) {
            if (text.equals(post.content)) {
                return true;
            }
        }
        return false;
    }

    // --- REST jobs

    @Test
    public void channelListComesFromServerAndIsStored() {
        ChannelList list = (ChannelList) repository.getChannelList().blockingGet();

        assertTrue(list.success);
        assertEquals("B", list.ebsList.get(0).mediaCode);
        assertEquals(1, list.etcGrpList.size());
        // The fetched list is also written to AppSettings, which is what the broadcast model falls
        // back on.
        assertEquals("B", ((ChannelList) AppSettings.channelList.get()).ebsList.get(0).mediaCode);
    }

    @Test
    public void currentProgramCarriesBoardAndBooks() {
        BookListResponse program = (BookListResponse) repository.getProgram("B").blockingGet();

        assertTrue(program.available);
        assertEquals("B", program.mediaCode);
        assertEquals(BandiServer.BOARD, program.boardId);
        assertEquals("BK1", program.books.get(0).code);
    }

    @Test
    public void boardListAndOlderPage() {
        BoardResponse first = (BoardResponse) repository.getBoardList(BandiServer.BOARD).blockingGet();
        assertTrue(first.success);
        assertEquals(BandiServer.BOARD, first.boardId);
        // The test takes the first page as newest first: the last post is the oldest and the first
        // post is the newest.
        long oldest = first.posts.get(first.posts.size() - 1).id;
        long newest = first.posts.get(0).id;

        // Asks for posts older than the newest id. Every returned id must be smaller, and the
        // first page's oldest post must still be there.
        BoardResponse older = (BoardResponse) repository.getBoardListOld(newest, BandiServer.BOARD).blockingGet();
        for (BoardItem post : older.posts) {
            assertTrue(post.id < newest);
        }
        assertTrue(containsPostId(older, oldest));
    }

    private static boolean containsPostId(BoardResponse response, long id) {
        for (BoardItem post : response.posts) {
            if (post.id == id) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void savedPostIsListedAfterwards() {
        logIn(BandiServer.USER);
        // A unique text, so a post left by an earlier run cannot make the check pass.
        String text = "사연 " + System.nanoTime();

        PostWriteResponse saved = (PostWriteResponse) repository.getUserAppBoard(BandiServer.BOARD, text).blockingGet();

        assertTrue(saved.success);
        assertFalse(saved.badMember);
        assertTrue(containsPost((BoardResponse) repository.getBoardList(BandiServer.BOARD).blockingGet(), text));
    }

    @Test
    public void postWithoutLoginAsksForLogin() {
        PostWriteResponse saved = (PostWriteResponse) repository.getUserAppBoard(BandiServer.BOARD, "hello").blockingGet();

        // Without a stored user, the write answers noUserInfo instead of posting.
        assertTrue(saved.noUserInfo);
    }

    @Test
    public void boardThatTakesNoPostsSaysSo() {
        logIn(BandiServer.USER);

        BoardResponse list = (BoardResponse) repository.getBoardList(BandiServer.CLOSED_BOARD).blockingGet();
        PostWriteResponse saved = (PostWriteResponse) repository.getUserAppBoard(BandiServer.CLOSED_BOARD, "hello").blockingGet();

        // The closed board answers its list with result code "-1", and the write fails without a
        // ban.
        assertEquals("-1", list.resultCode);
        assertFalse(saved.success);
        assertFalse(saved.badMember);
    }

    @Test
    public void barredMemberGetsTheBanAndNothingIsPosted() {
        logIn(BandiServer.BAD_USER);
        String text = "광고 " + System.nanoTime();

        PostWriteResponse saved = (PostWriteResponse) repository.getUserAppBoard(BandiServer.BOARD, text).blockingGet();

        assertTrue(saved.badMember);
        assertEquals("게시판 운영 원칙 위반", saved.banReason);
        // The banned write leaves no post on the board, and the barred-status job reports the same
        // user as barred.
        assertFalse(containsPost((BoardResponse) repository.getBoardList(BandiServer.BOARD).blockingGet(), text));
        BadMemberResponse status = (BadMemberResponse) repository.getBadMbmInfo().blockingGet();
        assertTrue(status.badMember);
    }

    @Test
    public void reportIsAcceptedOnceThenAlreadyReported() {
        logIn(BandiServer.USER);
        // A fresh post id, so the first report is new: "00" means accepted and "03" means already
        // reported.
        String postId = "report-" + System.nanoTime();
        repository.getBoardList(BandiServer.BOARD).blockingGet();

        ReportResponse first = (ReportResponse) repository.reportAppBoard(postId, "1").blockingGet();
        ReportResponse second = (ReportResponse) repository.reportAppBoard(postId, "1").blockingGet();

        assertEquals("00", first.code);
        assertEquals("03", second.code);
    }

    @Test
    public void eventNotices() {
        BoardInfo info = (BoardInfo) repository.getEventNotices().blockingGet();

        assertEquals("청취자 이벤트", info.items.get(0).title);
    }

    @Test
    public void myInfoIsStoredAsMember() {
        // Only the id is given; the name and points come from the server, and the member id is
        // stored in AppSettings.
        repository.setUserInfo(new UserInfoData(BandiServer.USER, "", "", true, "", "")).blockingAwait();

        ProfileData info = (ProfileData) repository.getMyInfo().blockingGet();

        assertEquals(BandiServer.USER + " 님", info.userName);
        assertEquals(1200, info.points);
        assertEquals(BandiServer.USER, AppSettings.memberId.get());
    }

    @Test
    public void addedFavouriteIsInMyListUntilRemoved() {
        logIn(BandiServer.USER);
        String program = "PG-" + System.nanoTime();

        repository.addMyItem(program, "https://example.invalid/banner").blockingGet();
        assertTrue(inMyList(program));

        repository.removeMyItem(program).blockingGet();
        assertFalse(inMyList(program));
    }

    private boolean inMyList(String program) {
        DeviceList list = (DeviceList) repository.getMyList().blockingGet();
        for (MyListItem item : list.devices) {
            if (program.equals(item.programCode)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void pushSettingsThatWereSetComeBack() {
        // A fresh user id, so no push settings from an earlier run exist.
        logIn("push-" + System.nanoTime());

        PushSetResult set = (PushSetResult) repository.setPushSettings("token", true, false, true, false).blockingGet();
        AgreeInfo read = (AgreeInfo) repository.loadPushSettings().blockingGet();

        assertTrue(set.success);
        assertTrue(read.rcvAgree);
        assertFalse(read.nightRcvAgree);
        assertTrue(read.mktRcvAgree);
        // The read-back device is the uuid that AppSettings holds for this install.
        assertEquals(AppSettings.uuidSetting.get(), read.lastLoginDevice);
    }

    @Test
    public void adAgreeChangeSwitchesTheConsent() {
        logIn("ad-" + System.nanoTime());

        // Each call flips the consent for the user: a fresh user reads true after the first call
        // and false after the second.
        AdAgreeInfo first = (AdAgreeInfo) repository.getAdAgreeChange().blockingGet();
        AdAgreeInfo second = (AdAgreeInfo) repository.getAdAgreeChange().blockingGet();

        assertTrue(first.agree);
        assertFalse(second.agree);
    }

    @Test
    public void bannersOfEachKind() {
        // The kind code picks the banner set: "LPT" gives the main banners and "ALL" gives the
        // menu banners.
        BannerResult main = (BannerResult) repository.getBanners("LPT").blockingGet();
        BannerResult menu = (BannerResult) repository.getBanners("ALL").blockingGet();

        assertEquals("B1", main.items.get(0).visibilityFlags);
        assertEquals("M1", menu.items.get(0).visibilityFlags);
        assertEquals(BannerType.optional, menu.items.get(0).type);
    }

    @Test
    public void popupList() {
        PopupListResult result = (PopupListResult) repository.getPopupList().blockingGet();

        assertTrue(result.success);
        assertEquals(PopupButtonType.doubleButton, result.popups.get(0).buttonType);
    }

    @Test
    public void newerAppVersionIsOffered() {
        BannerState state = (BannerState) repository.getAppVersion().blockingGet();

        assertEquals(BannerType.optional, state.type);
        assertTrue(state.url.endsWith("/download"));
    }

    @Test
    public void replayListBecomesMediaItems() {
        List<?> items = (List<?>) repository.getReplayList("aod-stream", "PG-B", "S1", "20240101", "", "", 10).blockingGet();

        assertEquals(3, items.size());
        assertEquals("L1", ((MediaItem) items.get(0)).getLectId());
    }

    @Test
    public void aodPlayInfoAndItsCaptions() {
        logIn(BandiServer.USER);

        PlayInfo info = (PlayInfo) repository.getAodPlayInfo("C1", "S1", "L1").blockingGet();
        // The caption request uses the scriptKey that came back in the play info.
        ScriptResult script = (ScriptResult) repository.getScript("C1", "S1", "L1", info.scriptKey).blockingGet();

        assertTrue(info.url.endsWith("/aod/L1.wav"));
        assertEquals("AD1", info.logKey);
        assertEquals("C1", script.courseId);
        assertEquals(3, script.lines.size());
        // The expected text holds a literal backslash followed by n, not a line break.
        assertEquals("안녕하세요\\n반갑습니다", script.lines.get(0).text);
        assertEquals(2500, script.lines.get(1).start);
        // The first line ends where the second begins, at 2500.
        assertEquals(2500, script.lines.get(0).end);
    }

    @Test
    public void favouriteLectureAddedFoundAndRemoved() {
        logIn(BandiServer.USER);
        String lecture = "L-" + System.nanoTime();

        AodResult added = (AodResult) repository.addBookmark("C1", "S1", lecture, true).blockingGet();
        LectureResult found = (LectureResult) repository.getBookmark("C1", "S1", lecture).blockingGet();
        PlayUrlResult removed = (PlayUrlResult) repository.removeBookmark("C1", "S1", lecture).blockingGet();
        LectureResult gone = (LectureResult) repository.getBookmark("C1", "S1", lecture).blockingGet();

        assertTrue(added.success);
        // Integer.MIN_VALUE marks "no bookmark", so any other number means the lecture was found.
        assertNotEquals(Integer.MIN_VALUE, found.bookmarkNo);
        assertTrue(removed.success);
        assertEquals(Integer.MIN_VALUE, gone.bookmarkNo);
    }

    @Test
    public void savedListeningPositionIsWhereTheLectureResumes() {
        logIn(BandiServer.USER);
        String lecture = "L-" + System.nanoTime();

        repository.addBookmarkBoard("C1", "S1", lecture, 120).blockingGet();

        // The position is saved as 120 and read back as 120000, a factor of 1000.
        assertEquals(120000, ((PlayInfo) repository.getAodPlayInfo("C1", "S1", lecture).blockingGet()).seekPosition);
    }

    @Test
    public void logCallsAreAccepted() {
        logIn(BandiServer.USER);
        // Both log endpoints are counted beforehand, because other tests also log to the shared
        // server.
        int playTimes = server.count("bandiPlayTimeLog");
        int sessions = server.count("log/accessLog");

        SessionInfo session = (SessionInfo) repository.logAppLaunch().blockingGet();
        // The old-session call passes back the logSno returned by the launch call.
        repository.logOldSession(session.logSno).blockingAwait();
        repository.sendPlayTime(BandiServer.USER, "C1", "S1", "L1", "1", 60, 30, "MP3", "", "", "01").blockingAwait();
        repository.sendOnAirView("B", new Date()).blockingAwait();

        assertFalse(session.logSno.isEmpty());
        // Across the four calls, exactly one request reaches the access log and exactly one
        // reaches the play-time log.
        assertEquals(sessions + 1, server.count("log/accessLog"));
        assertEquals(playTimes + 1, server.count("bandiPlayTimeLog"));
    }

    // --- rules

    @Test
    public void malformedAnswerIsRetriedUpToThreeTimes() {
        int before = server.count("bandiEventNotice");
        // Two malformed answers and then a good one, so the job succeeds on its third request:
        // before + 3.
        server.answerMalformed("bandiEventNotice", 2);

        BoardInfo info = (BoardInfo) repository.getEventNotices().blockingGet();

        assertTrue(info.success);
        assertEquals(before + 3, server.count("bandiEventNotice"));
    }

    @Test
    public void thirdMalformedAnswerIsAnError() {
        // Three malformed answers use up the retries. blockingGet wraps the checked
        // MalformedJsonException in a RuntimeException, so the check looks at the cause.
        server.answerMalformed("bandiPopupInfo", 3);

        try {
            repository.getPopupList().blockingGet();
            fail("three malformed answers should fail");
        } catch (RuntimeException e) {
            assertTrue(String.valueOf(e.getCause()), e.getCause() instanceof com.google.gson.stream.MalformedJsonException);
        }
    }

    @Test
    public void barredStatusIsCheckedOnceForPostsWithinThirtySeconds() {
        logIn(BandiServer.USER);
        // Two posts in quick succession should cause a single barred-status request.
        int before = server.count("old/badMbmInfo");

        repository.getUserAppBoard(BandiServer.BOARD, "하나").blockingGet();
        repository.getUserAppBoard(BandiServer.BOARD, "둘").blockingGet();

        assertEquals(before + 1, server.count("old/badMbmInfo"));
    }

    @Test
    public void currentProgramIsFetchedAgainOnlyAfterItEnds() {
        int before = server.count("bandicurrentProg");
        // The program for "I" is on air, so the second call is served without a request (before +
        // 1).
        repository.getProgram("I").blockingGet();
        repository.getProgram("I").blockingGet();
        assertEquals(before + 1, server.count("bandicurrentProg"));

        // Now each fetched program is already over, so neither call for "K" can reuse it: two more
        // requests, before + 3.
        server.setProgramEnd(-1000);
        repository.getProgram("K").blockingGet();
        repository.getProgram("K").blockingGet();
        assertEquals(before + 3, server.count("bandicurrentProg"));
    }
}
