/*
 * Points the app at BandiServer through a system property, launches BandiIntro with a link, and
 * follows it to the MainActivity it starts. The tests reach the web layer the way a page's script
 * would. post builds the fnName and fnBody JSON, hands it to the view's NewBandiInterface object
 * and returns the reply's statusCode. awaitCall polls the app's last evaluated script for the call
 * back into a named window function. Pages are found by walking the view tree for web views that
 * carry the bridge, and the app's dialogs are searched by their texts.
 */
package kr.obdafen.bandi.main;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.settings.AppSettings;
import common.NetworkUrl;
import download.DownloadManager2;
import kr.obdafen.bandi.BandiApplication;
import kr.obdafen.bandi.MainLaunch;
import kr.obdafen.bandi.BandiIntro;
import kr.obdafen.bandi.R;
import kr.obdafen.bandi.core.hybrid.HybridInterface;
import kr.obdafen.bandi.miniplayer.ContentType;
import kr.obdafen.bandi.miniplayer.MiniPlayerViewModel;
import kr.obdafen.bandi.player.PlayerTimeInfo;
import kr.obdafen.bandi.player.ServiceRig;
import playback.PlaybackState;
import standin.BandiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static kr.obdafen.bandi.MainLaunch.runUntilStarted;
import static org.robolectric.Shadows.shadowOf;

/**
 * The web layer as the app reaches it: a link handed to the launcher opens its page in the main
 * screen, and that page talks to the app through NewBandiInterface.postMessage, the app answering
 * back through window['fn'](..).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BandiApplication.class)
public class WebBridgeTest {
    /**
     * The aod-detail link every test launches with; its programme id P100 reappears in the
     * expected page url.
     */
    private static final String AOD_LINK = "ebsbandi://aoddetail?programId=P100";

    private Application app;

    @Before
    public void setUp() {
        // Set before anything starts, so the app's NetworkUrl points at the running BandiServer.
        System.setProperty(NetworkUrl.SERVER_PROPERTY, BandiServer.start());
        app = RuntimeEnvironment.getApplication();
        // Registered under the authority Picasso's provider uses: the package name plus
        // .com.squareup.picasso.
        Robolectric.setupContentProvider(PicassoProvider.class, app.getPackageName() + ".com.squareup.picasso");
        // Grants MainLaunch.PERMISSIONS up front, so no permission request interrupts the launch.
        shadowOf(app).grantPermissions(MainLaunch.PERMISSIONS);
    }

    @After
    public void tearDown() {
        // the download manager is a process-wide singleton holding this test's receiver
        DownloadManager2.release();
        MainLaunch.end();
    }

    /** The launcher opened with a link, through the intro to the main screen it starts. */
    private MainActivity startWith(String link) throws InterruptedException {
        // An ACTION_VIEW intent limited to the app's own package, the way a link would open the
        // app.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.getPackageName());
        // Allows the intro up to 30 seconds to start its next activity; that intent is then
        // launched as MainActivity.
        Intent next = runUntilStarted(MainLaunch.launch(BandiIntro.class, view), 30000);
        assertNotNull("the intro opened no screen", next);
        MainActivity main = MainLaunch.launch(MainActivity.class, next);
        runUntilStarted(main, 1000);
        return main;
    }

    /** The web views that carry the bridge, bottom to top. */
    private static List<WebView> pages(Activity activity) {
        List<WebView> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<WebView> out) {
        // Only web views holding the NewBandiInterface object count. Pre-order depth-first keeps
        // child order, which is why the last page found is taken as the top one.
        if (view instanceof WebView && shadowOf((WebView) view).getJavascriptInterface("NewBandiInterface") != null) {
            out.add((WebView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /**
     * Throws IndexOutOfBoundsException when no bridge page is open.
     */
    private static WebView top(Activity activity) {
        List<WebView> pages = pages(activity);
        return pages.get(pages.size() - 1);
    }

    /** What the page's script does: postMessage, then the app runs. Returns the statusCode. */
    private String post(Activity activity, WebView page, String fnName, String fnBody) throws InterruptedException {
        HybridInterface bridge = (HybridInterface) shadowOf(page).getJavascriptInterface("NewBandiInterface");
        // postMessage replies at once with a JSON string. The looper run that follows lets the
        // work it posted take effect before the test checks the screen.
        String answer = bridge.postMessage("{\"fnName\":\"" + fnName + "\",\"fnBody\":" + fnBody + "}");
        runUntilStarted(activity, 300);
        // A reply without a statusCode would throw a NullPointerException here.
        return JsonParser.parseString(answer).getAsJsonObject().get("statusCode").getAsString();
    }

    /** The first script the app runs in the page that calls the given page function. */
    private String awaitCall(Activity activity, WebView page, String fn) throws InterruptedException {
        // Polls up to 300 rounds; each round sleeps 5 ms and advances the main looper by 10 ms,
        // giving both other threads and delayed main-thread work time to finish. Each round checks
        // only the latest evaluated script.
        for (int i = 0; i < 300; i++) {
            String script = shadowOf(page).getLastEvaluatedJavascript();
            // The app's callback scripts begin with a guard on window['fn'], as the expected
            // string in the confirm test shows.
            if (script != null && script.startsWith("if(window['" + fn + "'])")) return script;
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        return null;
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View inLatestDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null when there is no dialog or when the latest one is closed.
        return dialog == null || !dialog.isShowing() ? null : findText(dialog.getWindow().getDecorView(), text);
    }

    @Test
    public void aLinkAtLaunchOpensItsPageInTheMainScreen() throws Exception {
        MainActivity main = startWith(AOD_LINK);

        List<WebView> pages = pages(main);
        assertEquals(1, pages.size());
        // The single page loads the aod url built for P100 with the flag true.
        assertEquals(new NetworkUrl().aodUrl("P100", true), shadowOf(pages.get(0)).getLastLoadedUrl());
    }

    @Test
    public void aLinkWhileRunningIsHandedToTheMainScreen() throws Exception {
        MainActivity main = startWith(AOD_LINK);
        // The view pager starts on its first item.
        assertEquals(0, main.viewPager.getCurrentItem());

        // bandi://launch?channel=iradio stands for ebsbandi://onair?mediaCode=I; the second intro
        // hands it on and closes, the main screen closes its pages and turns to that channel
        BandiIntro second = MainLaunch.launch(BandiIntro.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("bandi://launch?channel=iradio")));
        // The second intro gets 3 seconds to pass the link on, and the main screen then gets its
        // turn.
        runUntilStarted(second, 3000);
        runUntilStarted(main, 1000);

        assertTrue(second.isFinishing());
        // After the hand-off the pager shows item 1, and every bridge page is closed.
        assertEquals(1, main.viewPager.getCurrentItem());
        assertTrue(pages(main).isEmpty());
    }

    @Test
    public void thePageOpensAndClosesPagesThroughTheBridge() throws Exception {
        MainActivity main = startWith(AOD_LINK);
        WebView page = pages(main).get(0);

        // OpenWebView on the first page adds one page, and OpenNaviView on the new top page adds
        // another, three pages in all; only the loaded url is checked.
        assertEquals("OK", post(main, page, "OpenWebView", "{\"openUrl\":\"http://127.0.0.1:9/detail\"}"));
        assertEquals("OK", post(main, top(main), "OpenNaviView", "{\"openUrl\":\"http://127.0.0.1:9/navi\"}"));
        assertEquals(3, pages(main).size());
        assertEquals("http://127.0.0.1:9/navi", shadowOf(top(main)).getLastLoadedUrl());

        // Close removes the top page and Back the next one, leaving the page the link opened on
        // top.
        assertEquals("OK", post(main, top(main), "Close", "{}"));
        assertEquals(2, pages(main).size());
        assertEquals("OK", post(main, top(main), "Back", "{}"));
        assertEquals(1, pages(main).size());
        assertEquals(page, top(main));
    }

    @Test
    public void aLectureWithoutAnAdFromThePagesPlayListTakesItsTimeLimit() throws Exception {
        // Writing -1 first keeps a 60 left by an earlier test from making the final assertion
        // pass.
        PlayerTimeInfo.getInstance().setLimitSeconds(-1); // the process-wide limit, as at start
        new ServiceRig(true); // on Wi-Fi, where a lecture may be fetched
        MainActivity main = startWith(AOD_LINK);

        assertEquals("OK", post(main, pages(main).get(0), "PlayList",
                "{\"programList\":[{\"programId\":\"C2\",\"stepId\":\"S1\",\"lectId\":\"L2\",\"title\":\"다시 듣기 2\"}]}"));
        // The condition is never true, so the full 5 seconds run.
        MainLaunch.run(main, 5000, () -> false); // the lecture loads, and its toast runs its time

        // the stand-in's lectures come with a limit of 60 s
        assertEquals(60, PlayerTimeInfo.getInstance().limitSeconds);
    }

    @Test
    public void aLectureAfterItsAdTakesTheModeAndTimeLimitOfOneWithoutAnAd() throws Exception {
        PlayerTimeInfo.getInstance().setLimitSeconds(-1); // the process-wide limit, as at start
        ServiceRig rig = new ServiceRig(true);
        MainActivity main = startWith(AOD_LINK);
        MiniPlayerViewModel miniPlayer = ReflectionHelpers.getField(main, "miniPlayerViewModel");

        // the stand-in gives L1 an ad
        assertEquals("OK", post(main, pages(main).get(0), "PlayList",
                "{\"programList\":[{\"programId\":\"C1\",\"stepId\":\"S1\",\"lectId\":\"L1\",\"title\":\"다시 듣기 1\"}]}"));
        // Releases the rig in finally, so a failed wait or assertion does not leave it running
        // into the next test.
        try {
            // Waits for L1 itself to be playing, which comes after its ad.
            rig.runUntil(info -> info.url.endsWith("/aod/L1.wav") && info.state == PlaybackState.PLAY);

            // a guest's lecture plays as a tasting, as applyAodPlay decides
            assertEquals(ContentType.TASTING_AOD.getCode(), miniPlayer.mediaType.get());
            assertTrue(miniPlayer.canNavigate.get());
            // The lecture that follows its ad takes the same 60 s limit as the ad-free lecture in
            // the test above.
            assertEquals(60, PlayerTimeInfo.getInstance().limitSeconds);
        } finally {
            rig.release();
        }
    }

    @Test
    public void confirmAsksNativelyAndAnswersThePage() throws Exception {
        MainActivity main = startWith(AOD_LINK);
        WebView page = pages(main).get(0);

        // Confirm returns OK at once; the answer comes later through the named callback.
        assertEquals("OK", post(main, page, "Confirm", "{\"message\":\"구독할까요?\",\"callback\":\"onAnswer\"}"));
        assertNotNull(inLatestDialog("구독할까요?"));
        assertNotNull(inLatestDialog(main.getString(R.string.cmn_cancel)));
        // Clicking the OK button is what produces the callback.
        inLatestDialog(main.getString(R.string.cmn_ok)).performClick();

        // The answer reaches the page as the string 'true', behind a guard so that a missing
        // function only logs.
        assertEquals("if(window['onAnswer']){window['onAnswer']('true');}else{console.log('not found onAnswer');}",
                awaitCall(main, page, "onAnswer"));
    }

    @Test
    public void searchAddThenSearchListHandsTheKeywordsToThePage() throws Exception {
        MainActivity main = startWith(AOD_LINK);
        WebView page = pages(main).get(0);

        // SearchAdd stores the keyword, and the looper run lets that finish before SearchList
        // reads it.
        assertEquals("OK", post(main, page, "SearchAdd", "{\"searchText\":\"재즈\"}"));
        runUntilStarted(main, 500);
        assertEquals("OK", post(main, page, "SearchList", "{\"callback\":\"showKeywords\"}"));

        String script = awaitCall(main, page, "showKeywords");
        assertNotNull(script);
        // The keyword arrives inside an escaped JSON string, hence the backslash-quoted form.
        assertTrue(script, script.contains("\\\"재즈\\\""));
    }

    @Test
    public void podDownListEnqueuesTheEpisodeAndWebReadyReportsIt() throws Exception {
        AppSettings.usePodcastWifi.set(false);
        MainActivity main = startWith(AOD_LINK);
        WebView page = pages(main).get(0);
        ShadowDownloadManager downloads = Shadow.extract(app.getSystemService(Context.DOWNLOAD_SERVICE));

        assertEquals("OK", post(main, page, "PodDownList", "{\"podInfo\":{\"mngSno\":\"10\",\"title\":\"Pod\",\"imgUrl\":\"\"},"
                + "\"downList\":[{\"itemTitle\":\"Ep 1\",\"url\":\"http://127.0.0.1:9/ep1.mp3\",\"pubDate\":\"2019-01-01\"}]}"));
        // Polls in 50 ms steps, up to 100 of them, until the shadow holds a request, since the
        // enqueue can finish after post returns.
        for (int i = 0; i < 100 && downloads.getRequestCount() == 0; i++) runUntilStarted(main, 50);
        assertEquals(1, downloads.getRequestCount());

        runUntilStarted(main, 500);
        // WebReady makes the app report stored downloads through App_checkPodDown, and the script
        // must carry the episode url and mngSno.
        assertEquals("OK", post(main, page, "WebReady", "{}"));
        String script = awaitCall(main, page, "App_checkPodDown");
        assertNotNull(script);
        assertTrue(script, script.contains("ep1.mp3") && script.contains("mngSno"));
    }

    @Test
    public void podDownListOffWifiIsRefusedWithTheWifiOnlyNotice() throws Exception {
        // Neither a rig nor a usePodcastWifi change is made here, so the download must be refused:
        // no request reaches the download manager, and the dialog offers the way to settings.
        MainActivity main = startWith(AOD_LINK);
        ShadowDownloadManager downloads = Shadow.extract(app.getSystemService(Context.DOWNLOAD_SERVICE));

        assertEquals("OK", post(main, pages(main).get(0), "PodDownList", "{\"podInfo\":{\"mngSno\":\"10\"},"
                + "\"downList\":[{\"url\":\"http://127.0.0.1:9/ep1.mp3\"}]}"));
        runUntilStarted(main, 500);

        assertEquals(0, downloads.getRequestCount());
        assertNotNull(inLatestDialog("설정으로 이동"));
    }

    @Test
    public void setUserAccountLogsInAndRunsThePushConsentChain() throws Exception {
        MainActivity main = startWith(AOD_LINK);
        WebView page = pages(main).get(0);
        // The login page opens as a second page, so the test can see it close after the login.
        post(main, page, "OpenWebView", "{\"openUrl\":\"http://127.0.0.1:9/login\"}");

        assertEquals("OK", post(main, top(main), "SetUserAccount", "{\"user_id\":\"u1\",\"bandi_user_id\":\"b1\","
                + "\"auto_login\":\"true\",\"fourteenAndAbove\":\"Y\"}"));
        runUntilStarted(main, 1000);
        // the login page closes; the first login asks for service, marketing and night consent
        assertEquals(1, pages(main).size());
        // Answers the consent dialogs in order: agree, agree, refuse, then confirm. Each click is
        // followed by a looper run so the next dialog is up; the three settings below record the
        // answers.
        for (String answer : new String[]{"동의", "동의", "거부", "확인"}) {
            View button = inLatestDialog(answer);
            assertNotNull(answer, button);
            button.performClick();
            runUntilStarted(main, 1000);
        }
        assertTrue(AppSettings.useBroadcast.get());
        assertTrue(AppSettings.useMarketing.get());
        assertEquals(false, AppSettings.useNightNotify.get());

        // HiddenComplete on the remaining page makes the app hand the login to it through
        // App_setAppLogin, with u1 as the first argument.
        assertEquals("OK", post(main, page, "HiddenComplete", "{}"));
        String script = awaitCall(main, page, "App_setAppLogin");
        assertNotNull(script);
        assertTrue(script, script.startsWith("if(window['App_setAppLogin']){window['App_setAppLogin']('u1',"));
    }

    @Test
    public void aPagesJsConfirmBecomesAnAppDialog() throws Exception {
        MainActivity main = startWith(AOD_LINK);
        WebView page = pages(main).get(0);
        // Stays null until the dialog is answered; the null check below shows that the answer
        // waits for the click.
        AtomicReference<Boolean> answer = new AtomicReference<>();
        // The JsResult's listener records whether the app confirms or cancels.
        JsResult result = new JsResult(r -> answer.set(r.getResult()));

        // onJsConfirm returns true, which tells the WebView that the client handles the confirm
        // itself.
        assertTrue(shadowOf(page).getWebChromeClient().onJsConfirm(page, "http://127.0.0.1:9/", "삭제할까요?", result));
        runUntilStarted(main, 200);
        assertNotNull(inLatestDialog("삭제할까요?"));
        assertNull(answer.get());
        inLatestDialog("확인").performClick();
        runUntilStarted(main, 200);

        // Clicking the confirm button confirms the JsResult with true.
        assertEquals(Boolean.TRUE, answer.get());
    }
}
