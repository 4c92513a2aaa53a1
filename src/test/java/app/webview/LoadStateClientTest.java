/*
 * Checks LoadStateClient by calling its WebViewClient callbacks directly on a Robolectric WebView.
 * The tests cover saving the srm cookie after a page finishes, setting the saved cookie only for
 * links on the app's server, and switching PageLoader's loading and error flags.
 */
package app.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.webkit.CookieManager;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.settings.AppSettings;
import common.NetworkUrl;

/**
 * The client every page gets: loading and error overlays, and the srm session cookie kept and
 * handed only to the app's own server.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadStateClientTest {

    @Test
    public void finishedPageKeepsItsSrmCookie() {
        AppSettings.init(RuntimeEnvironment.getApplication());
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        LoadStateClient client = new LoadStateClient(new PageLoader(webView, () -> { }));
        String url = "https://radio.example.org/main";
        // Two cookies are set on the same page, so the test shows that only the srm one is kept.
        CookieManager.getInstance().setCookie(url, "JSESSIONID=x1");
        CookieManager.getInstance().setCookie(url, "srm=token42");

        client.onPageFinished(webView, url);

        // The stored value keeps its trailing semicolon and space, and the next test feeds this
        // same form back in as the saved setting.
        assertEquals("srm=token42; ", AppSettings.cookie.get());
    }

    @Test
    public void followedLinksGetTheSessionCookieOnlyOnTheAppsServer() {
        AppSettings.init(RuntimeEnvironment.getApplication());
        AppSettings.cookie.set("srm=token42; ");
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        LoadStateClient client = new LoadStateClient(new PageLoader(webView, () -> { }));
        String outside = "https://tracker.example.net/a";
        String appPage = NetworkUrl.server() + "/bandi/aod";

        client.shouldOverrideUrlLoading(webView, outside);
        client.shouldOverrideUrlLoading(webView, appPage);

        // getCookie returns null when no cookie matches the URL, so null shows that nothing was
        // set for the outside host. The app page reads the cookie back without the trailing
        // separator.
        assertNull(CookieManager.getInstance().getCookie(outside));
        assertEquals("srm=token42", CookieManager.getInstance().getCookie(appPage));
    }

    @Test
    public void mainFrameErrorShowsTheErrorOverlayButAFailedImageDoesNot() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        PageLoader loader = new PageLoader(webView, () -> { });
        LoadStateClient client = new LoadStateClient(loader);

        client.onPageStarted(webView, "https://radio.example.org/", null);
        assertTrue(loader.loadingVisible.get());
        // A failure whose URL is an image leaves the error overlay hidden. The same code for the
        // URL passed to onPageStarted shows the error overlay and hides the loading overlay.
        client.onReceivedError(webView, -2, "failed", "https://radio.example.org/logo.png");
        assertFalse(loader.errorVisible.get());
        client.onReceivedError(webView, -2, "failed", "https://radio.example.org/");
        assertTrue(loader.errorVisible.get());
        assertFalse(loader.loadingVisible.get());
    }
}
