/*
 * Gson deserializer that postMessage registers for String, so every string field in a request is
 * read as HTML and reduced to plain text before reaching a function.
 */
package kr.obdafen.bandi.core.hybrid;

import android.os.Build;
import android.text.Html;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class HybridParameterTypeAdapter implements JsonDeserializer<String> {
    @Override
    public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // getAsString also accepts JSON numbers and booleans and returns their text form.
        String source = json.getAsString();
        if (source == null) {
            return null;
        }
        // Pre-N devices lack the flags overload; both decode entities and drop tags, so "a&amp;b"
        // yields "a&b".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY).toString();
        } else {
            return Html.fromHtml(source).toString();
        }
    }
}
