package j4;

import android.os.AsyncTask;

import httpclient.HttpClientAppLike;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Reads a URL's body as text on a background thread; an unsuccessful answer gives "".
 */
public class FetchStringTask extends AsyncTask<Void, Void, String> {
    private final String url;

    public FetchStringTask(String url) {
        this.url = url;
    }

    @Override
    protected String doInBackground(Void... voids) {
        // Try-with-resources closes the response on every path, including the exception path.
        try (Response response = HttpClientAppLike.api().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.isSuccessful() ? response.body().string() : "";
        } catch (Exception e) {
            // Network, URL and read errors also give "", so callers cannot tell a failure from an
            // empty body.
            return "";
        }
    }
}
