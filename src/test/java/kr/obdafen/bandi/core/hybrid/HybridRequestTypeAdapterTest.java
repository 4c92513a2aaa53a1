/*
 * Checks request parsing: HybridRequestTypeAdapter picks the request class from a name-to-class
 * map by fnName and reads fnBody into it. HybridParameterTypeAdapter handles every String field
 * along the way. Each malformed shape of the message is rejected with its own exception type.
 */
package kr.obdafen.bandi.core.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import kr.obdafen.bandi.hybrid.function.SearchAddFunction;

/** The bridge's request parsing: the Gson set-up that HybridInterface.postMessage builds. */
@RunWith(RobolectricTestRunner.class)
public class HybridRequestTypeAdapterTest {
    private final Gson gson;

    public HybridRequestTypeAdapterTest() {
        // Only SearchAdd is registered, so any other fnName counts as unknown.
        Map<String, Class<? extends HybridRequest>> classes = new HashMap<>();
        classes.put("SearchAdd", SearchAddFunction.Request.class);
        // The String adapter applies to every string field of the request, which is how searchText
        // gets decoded.
        gson = new GsonBuilder()
                .serializeNulls()
                .registerTypeAdapter(String.class, new HybridParameterTypeAdapter())
                .registerTypeAdapter(HybridRequest.class, new HybridRequestTypeAdapter(classes))
                .create();
    }

    @Test
    public void postMessageJsonBecomesTheRegisteredRequestWithDecodedParameters() {
        HybridRequest request = gson.fromJson(
                "{\"fnName\":\"SearchAdd\",\"fnBody\":{\"searchText\":\"rock &amp; <b>roll</b>\"}}",
                HybridRequest.class);
        assertEquals(SearchAddFunction.Request.class, request.getClass());
        assertEquals("SearchAdd", request.fnName);
        // "rock &amp; <b>roll</b>" becomes "rock & roll": the entity is decoded and the tags are
        // removed.
        assertEquals("rock & roll", ((SearchAddFunction.Request) request).searchText);
    }

    @Test
    public void missingOrUnknownPartsGiveTheirOwnExceptions() {
        // A missing fnName and an empty one fail alike. An unknown name, a missing fnBody and an
        // explicit null fnBody each get a different exception, so null is told apart from absent.
        assertThrows(HybridFnNameNotFoundException.class,
                () -> gson.fromJson("{\"fnBody\":{}}", HybridRequest.class));
        assertThrows(HybridFnNameNotFoundException.class,
                () -> gson.fromJson("{\"fnName\":\"\",\"fnBody\":{}}", HybridRequest.class));
        assertThrows(HybridInterfaceNotFoundException.class,
                () -> gson.fromJson("{\"fnName\":\"Nope\",\"fnBody\":{}}", HybridRequest.class));
        assertThrows(HybridFnBodyNotFoundException.class,
                () -> gson.fromJson("{\"fnName\":\"SearchAdd\"}", HybridRequest.class));
        assertThrows(HybridFnBodyParseException.class,
                () -> gson.fromJson("{\"fnName\":\"SearchAdd\",\"fnBody\":null}", HybridRequest.class));
    }
}
