/*
 * Before each test, starts the whole app through MainLaunch.startFromLauncher. The tests then
 * drive MainActivity the way a user or its pages would: they call its mainActionHandler by
 * reflection, dispatch touch events at screen positions, or post JSON to a web view's
 * HybridInterface bridge. Results are read back from the view tree, the download manager and toast
 * shadows, dialogs, and the Room database through its disk executor. tearDown releases
 * DownloadManager2 and clears the AppDatabase singleton, because both outlive the test and would
 * otherwise carry receivers and rows into the next one.
 */
package kr.obdafen.bandi.main;

import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import app.settings.AppSettings;
import app.ui.binding.BroadcastBaseBinding;
import download.DownloadManager2;
import kr.obdafen.bandi.BandiApplication;
import kr.obdafen.bandi.MainLaunch;
import kr.obdafen.bandi.R;
import kr.obdafen.bandi.broadcast.BroadcastViewModel;
import kr.obdafen.bandi.core.data.etcList.EtcSelect;
import kr.obdafen.bandi.core.hybrid.HybridInterface;
import kr.obdafen.bandi.etcselect.EtcSelectDialog;
import kr.obdafen.bandi.persistence.db.AppDatabase;
import model.DownloadItem;
import standin.BandiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static kr.obdafen.bandi.MainLaunch.runUntilStarted;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen's panels as the started app opens them: the board and the book list from the
 * menu handlers, a category page that follows the channel's programme, the event button's page,
 * the channel-group picker, a podcast downloaded and played through the page bridge, and the start
 * popup's "don't show again".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BandiApplication.class)
public class MainScreensTest {
    /**
     * The episode url serves both as the download's source and as the key for finding its database
     * row.
     */
    private static final String EPISODE = "https://pod.example.test/ep/1.mp3";

    private Application app;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // startFromLauncher goes through the app's own launch path, so each test sees the screen
        // as a real start leaves it, including the walkthrough and the start popups.
        main = MainLaunch.startFromLauncher();
        app = main.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        // The download manager and the database are process-wide singletons holding this test's
        // receiver and rows.
        DownloadManager2.release();
        // Closing runs on the disk executor, like every other database call here. The field is
        // then cleared, so the next test's getInstance builds a new database.
        AppDatabase db = ReflectionHelpers.getStaticField(AppDatabase.class, "instance");
        if (db != null) onDisk(() -> { db.close(); return null; });
        ReflectionHelpers.setStaticField(AppDatabase.class, "instance", null);
        MainLaunch.end();
    }

    /**
     * Calls a no-argument method of the activity's private action handler by name, as the menu
     * would, then runs the looper for up to a second so the panel it opens is in place. A misspelt
     * action fails with NoSuchMethodException.
     */
    private void menu(String action) throws Exception {
        Object handler = ReflectionHelpers.getField(main, "mainActionHandler");
        handler.getClass().getMethod(action).invoke(handler);
        runUntilStarted(main, 1000);
    }

    /**
     * Depth-first search for the first view of the given type, optionally with the given text; a
     * null text matches any view of that type. When text is given, the type must be a TextView or
     * a subclass, or the cast fails.
     */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.contentEquals(((TextView) view).getText()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text view that shows the text on the screen. */
    private static TextView findShown(View view, String text) {
        // isShown is false when the view or any ancestor is not VISIBLE, so a hidden copy of the
        // same label is passed over.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findShown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the first view of the row that takes clicks. */
    private static boolean tap(View view) {
        // performClick returns true once a listener has run. A false result from every child means
        // nothing in the row takes clicks.
        if (view.hasOnClickListeners()) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tap(((ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }

    private static Rect place(View view) {
        // Uses screen coordinates rather than parent-relative ones, so rectangles from different
        // parents can be compared.
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** The places on the screen of the texts and images that the view shows. */
    private static void shown(View view, List<Rect> out) {
        // A hidden or zero-sized view ends the walk down that branch. Every ImageView counts, but
        // a TextView counts only when it has text.
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) return;
        if (view instanceof ImageView || view instanceof TextView && ((TextView) view).length() > 0) {
            out.add(place(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) shown(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /**
     * Runs the job on the database's disk executor and waits up to 10 seconds, which keeps
     * database calls off the test's main thread. A failure in the job comes back as an
     * ExecutionException, and a hang as a TimeoutException.
     */
    private static <T> T onDisk(Callable<T> job) throws Exception {
        FutureTask<T> task = new FutureTask<>(job);
        AppDatabase.getExecutors().getDiskIO().execute(task);
        return task.get(10, TimeUnit.SECONDS);
    }

    @Test
    @Config(qualifiers = "w411dp-h820dp-xhdpi")
    public void theMainScreenShowsEachTextAndImageInAPlaceOfItsOwnAndTheMiniPlayerAtTheBottom() {
        // The drawer's first child is the main content, lying under the sliding drawer.
        ViewGroup screen = (ViewGroup) ((ViewGroup) main.findViewById(R.id.drawer_main)).getChildAt(0);
        List<Rect> places = new ArrayList<>();
        shown(screen, places);

        // Requiring more than ten places keeps the overlap check below from passing on a screen
        // that never laid out.
        assertTrue(places.size() > 10);
        // Each pair is compared once, because j starts after i. Rect.intersects counts only
        // overlapping area, so rectangles that merely share an edge pass.
        for (int i = 0; i < places.size(); i++) {
            for (int j = i + 1; j < places.size(); j++) {
                assertFalse(places.get(i) + " overlaps " + places.get(j), Rect.intersects(places.get(i), places.get(j)));
            }
        }
        // Equal bottoms put the mini player flush with the lower edge of the screen.
        assertEquals(place(screen).bottom, place(main.findViewById(R.id.player_controls)).bottom);
    }

    /**
     * A finger's tap where the view is on the screen: the touch goes to what is on top there.
     * Returns the intent of the activity it started, or null.
     */
    private Intent touch(View view) throws InterruptedException {
        // The touch goes to the decor view at the view's centre, so whatever is drawn on top at
        // that point receives it, not necessarily the view passed in. Both events share the down
        // time now, and the up comes 50 ms later.
        Rect at = place(view);
        long now = SystemClock.uptimeMillis();
        View root = main.getWindow().getDecorView();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.exactCenterX(), at.exactCenterY(), 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at.exactCenterX(), at.exactCenterY(), 0));
        return runUntilStarted(main, 1000);
    }

    /** Runs the main looper's due tasks one by one, at most max of them, and tells whether it went idle. */
    private static boolean settles(int max) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // The bound turns an endless stream of posted tasks into a false result instead of a hung
        // test.
        for (int i = 0; i < max && !looper.isIdle(); i++) looper.runOneTask();
        return looper.isIdle();
    }

    private WebView sidePage() {
        // The web view inside the secondary web group, where the category pages load.
        return main.findViewById(R.id.secondary_web_group).findViewById(R.id.include_secondary_webview_webView);
    }

    @Test
    @Config(qualifiers = "w411dp-h820dp-xhdpi")
    public void onAPhoneACategoryPageLeavesTheTabsCategoriesAndMiniPlayerFreeAndAnotherCategoryReplacesIt() throws Exception {
        View screen = ((ViewGroup) main.findViewById(R.id.drawer_main)).getChildAt(0);
        // Opens the board from its tab by a real touch, so the test covers what is on top at that
        // spot.
        touch(find(screen, TextView.class, main.getString(R.string.content_main_bandi_talk)));
        View page = main.findViewById(R.id.secondary_web_group);
        assertNotNull(page.findViewById(R.id.board_list));

        TextView bookList = find(screen, TextView.class, main.getString(R.string.content_main_book_list));
        // The on-air tab, the book-list tab and the mini player must all stay uncovered by the
        // page.
        for (View free : new View[] {find(screen, TextView.class, "온에어"), bookList, main.findViewById(R.id.player_controls)}) {
            assertFalse(place(page) + " covers " + place(free), Rect.intersects(place(page), place(free)));
        }
        // Touching the book-list tab while the page is open replaces the page's content: the board
        // list goes and the book list's recycler view comes.
        touch(bookList);

        assertNull(page.findViewById(R.id.board_list));
        assertNotNull(page.findViewById(R.id.recyclerView));
    }

    @Test
    @Config(qualifiers = "w411dp-h820dp-xhdpi")
    public void onAPhoneAMusicListOpensOnceAndFollowsTheNextChannelsProgram() throws Exception {
        // Not menu(): it runs the looper before returning, and a page that reopens itself would
        // keep it running; settles counts the tasks instead.
        Object handler = ReflectionHelpers.getField(main, "mainActionHandler");
        handler.getClass().getMethod("openMusicList").invoke(handler);
        // The budget is 400 tasks; a looper still busy after them means the page is taken to be
        // reopening itself.
        assertTrue("the page keeps opening itself", settles(400));
        runUntilStarted(main, 500);
        // Channel B's programme id ends up in the loaded url.
        assertTrue(shadowOf(sidePage()).getLastLoadedUrl().contains("programId=PG-B"));

        View screen = ((ViewGroup) main.findViewById(R.id.drawer_main)).getChildAt(0);
        // Touching the other channel's tab must reload the list for that channel's programme,
        // PG-I.
        touch(find(screen, TextView.class, "외국어\n라디오"));
        assertTrue("the page keeps opening itself", settles(400));
        runUntilStarted(main, 500);

        assertTrue(shadowOf(sidePage()).getLastLoadedUrl().contains("programId=PG-I"));
    }

    @Test
    @Config(qualifiers = "w411dp-h820dp-xhdpi")
    public void theEventButtonOnChannelBOpensTheProgramsHomepage() throws Exception {
        BroadcastViewModel broadcast = ReflectionHelpers.getField(main, "broadcastViewModel");
        // The app starts on channel B.
        assertEquals("B", broadcast.currentCode.get());
        // the programme, which holds the homepage, comes from the server
        MainLaunch.run(main, 10000, () -> broadcast.hasHomepage.get());
        View screen = ((ViewGroup) main.findViewById(R.id.drawer_main)).getChildAt(0);

        // findShown picks the copy of the label that is on screen, so the touch lands where a user
        // would tap.
        Intent opened = touch(findShown(screen, main.getString(R.string.content_main_on_air_event)));

        assertNotNull("no page was opened", opened);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The homepage is the server's base url plus /event/ and the programme id.
        assertEquals(BandiServer.get().baseUrl() + "/event/PG-B", opened.getDataString());
    }

    @Test
    public void theMenuButtonSlidesTheDrawerIn() throws Exception {
        DrawerLayout drawer = main.findViewById(R.id.drawer_main);
        // The binding's previous button acts as the menu button on this screen.
        MainLaunch.findBinding(drawer, BroadcastBaseBinding.class).previousButton.performClick();
        runUntilStarted(main, 500);

        // GravityCompat.START is the side the drawer slides in from.
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void bandiTalkFromTheMenuListsTheBoardsPosts() throws Exception {
        menu("openBandiTalk");

        View panel = main.findViewById(R.id.secondary_web_group);
        assertNotNull(find(panel, TextView.class, "반디톡"));
        RecyclerView posts = panel.findViewById(R.id.board_list);
        // the server's two posts and the closing row
        assertEquals(3, posts.getAdapter().getItemCount());
        assertNotNull(find(posts, TextView.class, "첫 번째 사연입니다"));
    }

    @Test
    public void bookListFromTheMenuShowsTheProgramsBook() throws Exception {
        menu("openBookList");

        View panel = main.findViewById(R.id.secondary_web_group);
        assertNotNull(find(panel, TextView.class, "도서정보"));
        RecyclerView books = panel.findViewById(R.id.recyclerView);
        // The programme has one book.
        assertEquals(1, books.getAdapter().getItemCount());
    }

    @Test
    public void channelPickedInTheGroupPickerIsStoredAndShown() throws Exception {
        BroadcastViewModel broadcast = ReflectionHelpers.getField(main, "broadcastViewModel");
        // Switching first by code to the group G1, so that the picker below changes this group's
        // channel.
        broadcast.changeCurrentIndexByCode("G1");
        runUntilStarted(main, 200);
        assertEquals("어린이 채널", broadcast.currentTitle.get());

        // The picker is built and shown directly rather than through the screen's controls.
        EtcSelectDialog picker = new EtcSelectDialog(main);
        picker.show();
        runUntilStarted(main, 500);
        RecyclerView rows = picker.findViewById(R.id.recyclerView);
        assertEquals(2, rows.getAdapter().getItemCount());
        // The second row is scrolled into place first, because findViewHolderForAdapterPosition
        // returns null for a row that is not laid out.
        rows.scrollToPosition(1);
        runUntilStarted(main, 200);
        View second = rows.findViewHolderForAdapterPosition(1).itemView;
        assertNotNull(find(second, TextView.class, "음악 채널"));
        // tap clicks the first clickable view in the row, wherever the row's listener sits.
        tap(second);
        runUntilStarted(main, 500);

        // The choice is stored under the group's code, so G1 now maps to 12, and the shown title
        // follows it.
        assertEquals("12", ((EtcSelect) AppSettings.etcSelect.get()).getValue("G1"));
        assertEquals("음악 채널", broadcast.currentTitle.get());
    }

    @Test
    public void podcastDownloadedFromThePageFinishesAndPlaysFromItsFile() throws Exception {
        // Allows downloads off Wi-Fi, so the request is not refused with the Wi-Fi notice.
        AppSettings.usePodcastWifi.set(false);
        menu("openAodMain");
        WebView page = main.findViewById(R.id.primary_web_group).findViewById(R.id.include_primary_webview_webView);
        // The object the page's script reaches as NewBandiInterface; calling it directly does what
        // the page's postMessage call would.
        HybridInterface bridge = (HybridInterface) shadowOf(page).getJavascriptInterface("NewBandiInterface");
        String podInfo = "\"podInfo\":{\"mngSno\":\"M1\",\"title\":\"Morning English\",\"imgUrl\":\"\"}";
        String episode = "{\"itemTitle\":\"Episode 1\",\"url\":\"" + EPISODE + "\",\"pubDate\":\"2019-05-01\"}";

        // PodDownList, carrying the programme's info and one episode, stores a row and enqueues a
        // download.
        bridge.postMessage("{\"fnName\":\"PodDownList\",\"fnBody\":{" + podInfo + ",\"downList\":[" + episode + "]}}");
        runUntilStarted(main, 500);
        // The test uses the row's id as the DownloadManager request id, for both the request
        // lookup and the completion broadcast below.
        long id = onDisk(() -> AppDatabase.getInstance().getPodcastContentDao().findIdByUri(EPISODE));
        DownloadItem pending = onDisk(() -> AppDatabase.getInstance().getPodcastContentDao().getById(id));
        assertEquals(DownloadManager.STATUS_PENDING, pending.getStatus());
        ShadowDownloadManager.ShadowRequest request = Shadow.extract(shadowOf(app.getSystemService(DownloadManager.class)).getRequest(id));
        File file = new File(request.getDestination().getPath());
        // The shadow downloads nothing, so the file is created by hand at the requested
        // destination and the request is marked successful before the completion broadcast.
        assertTrue(file.createNewFile());
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The completion broadcast DownloadManager would send, carrying the same id.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        runUntilStarted(main, 500);

        assertEquals("다운로드가 완료되었습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals(DownloadManager.STATUS_SUCCESSFUL, (int) onDisk(() -> AppDatabase.getInstance().getPodcastContentDao().getById(id).getStatus()));

        // Drains the services started so far, so that the loop below sees only the ones started by
        // the play request.
        while (shadowOf(app).getNextStartedService() != null) { }
        bridge.postMessage("{\"fnName\":\"PodPlayList\",\"fnBody\":{" + podInfo + ",\"podList\":[" + episode + "]}}");
        runUntilStarted(main, 1000);
        Intent play = null;
        // Keeps the last started service whose data uri has the host podcast-file; a service with
        // a null uri is skipped.
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            if ("podcast-file".equals(started.getData() == null ? null : started.getData().getHost())) play = started;
        }
        assertNotNull("the downloaded file was not played", play);
        // The source query parameter must be the downloaded file's path, so playback reads the
        // local file.
        assertEquals(file.getPath(), play.getData().getQueryParameter("source"));
    }

    @Test
    public void startPopupDismissedForGoodIsStoredAsHidden() throws Exception {
        // The walkthrough comes first; the server's popups follow it.
        ShadowDialog.getLatestDialog().dismiss();
        // Gives the server's popups time to open once the walkthrough is gone.
        runUntilStarted(main, 500);
        Dialog popup = null;
        // Searches every dialog shown so far, since the popup need not be the latest one; the last
        // showing match wins.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.isShowing() && find(shown.getWindow().getDecorView(), TextView.class, "새 프로그램이 시작됩니다") != null) popup = shown;
        }
        assertNotNull(popup);

        // Clicks the don't-show-again label directly.
        find(popup.getWindow().getDecorView(), TextView.class, "다시 보지 않기").performClick();
        runUntilStarted(main, 500);

        assertFalse(popup.isShowing());
        // countHidden for popup PU1 at the current time must find exactly one row.
        assertEquals(1, (int) onDisk(() -> AppDatabase.getInstance().podCastObserver().countHidden("PU1", System.currentTimeMillis())));
    }
}
