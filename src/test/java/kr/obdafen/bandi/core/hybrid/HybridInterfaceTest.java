/*
 * Calls HybridInterface the way page script does: postMessage receives a JSON string with fnName
 * and fnBody and returns a JSON answer holding statusCode and statusMessage. Only fnName values
 * with a registered factory are known. SearchAdd's request reaches the subscriber given to
 * defaultFactory once the main looper is idled. execute builds a guarded call to a page function.
 * After a WebViewBinding ties the bridge to a WebView, that call is evaluated in the WebView.
 */
package kr.obdafen.bandi.core.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.webview.BaseChromeHandler;
import app.webview.LoadStateClient;
import app.webview.PageLoader;
import app.webview.WebViewBinding;

import kr.obdafen.bandi.hybrid.function.SearchAddFunction;

/**
 * The JS bridge as a page uses it: NewBandiInterface.postMessage('{"fnName":..,"fnBody":{..}}')
 * answered with {statusCode,statusMessage}, and native calls back into the page.
 */
@RunWith(RobolectricTestRunner.class)
public class HybridInterfaceTest {

    /**
     * Parses the bridge's answer string into a JSON object so single fields can be read.
     */
    private static JsonObject answer(String json) {
        return JsonParser.parseString(json).getAsJsonObject();
    }

    @Test
    public void searchAddReachesItsSubscriberAndIsAnsweredOk() {
        HybridInterface bridge = new HybridInterface();
        List<String> added = new ArrayList<>();
        // registered the way BaseWebActivity.registerHybridFunctions does
        bridge.registerHybridFunctionFactory(HybridFunctionFactory.defaultFactory(SearchAddFunction.class,
                speaker -> speaker.observable().subscribe(request -> added.add(request.searchText))));

        JsonObject result = answer(bridge.postMessage("{\"fnName\":\"SearchAdd\",\"fnBody\":{\"searchText\":\"jazz\"}}"));
        // Idled before the check, so whatever the bridge posted to the main thread for the
        // subscriber has run.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("OK", result.get("statusCode").getAsString());
        assertEquals(List.of("jazz"), added);
    }

    @Test
    public void unknownFunctionIsAnsweredWithInterfaceNotFound() {
        HybridInterface bridge = new HybridInterface();
        bridge.registerHybridFunctionFactory(HybridFunctionFactory.defaultFactory(SearchAddFunction.class, speaker -> { }));

        JsonObject result = answer(bridge.postMessage("{\"fnName\":\"NoSuchFunction\",\"fnBody\":{}}"));

        // For an unknown name, both the code and the message carry the same constant.
        assertEquals("INTERFACE_NOT_FOUND_ERROR", result.get("statusCode").getAsString());
        assertEquals("INTERFACE_NOT_FOUND_ERROR", result.get("statusMessage").getAsString());
    }

    @Test
    public void executeCallsThePageFunctionWithEscapedArguments() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        HybridInterface bridge = new HybridInterface();
        PageLoader loader = new PageLoader(webView, () -> { });
        // The binding attaches the bridge to this WebView. execute needs it before any script can
        // be evaluated.
        new WebViewBinding("PRIMARY", "NO_PARENT", webView, new LoadStateClient(loader), new BaseChromeHandler() { }, bridge, false);
        // Nothing has been evaluated yet, so a script found later can only come from execute.
        assertNull(shadowOf(webView).getLastEvaluatedJavascript());

        bridge.execute("App_setAppLogin", "user1", "it's");

        // the script is queued on the bridge's worker and evaluated on the main thread
        String script = null;
        // The worker runs in real time, so the loop polls up to 500 times with 10 ms sleeps, about
        // 5 s, idling the main looper each time.
        for (int i = 0; script == null && i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            script = shadowOf(webView).getLastEvaluatedJavascript();
            if (script == null) {
                try {
                    // Restores the interrupt flag rather than swallowing it.
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        // The call is wrapped in an existence check, so a page without the function logs instead
        // of throwing. The quote in "it's" is escaped with a backslash inside the single-quoted
        // argument.
        assertEquals("if(window['App_setAppLogin']){window['App_setAppLogin']('user1','it\\'s');}"
                + "else{console.log('not found App_setAppLogin');}", script);
    }
}
