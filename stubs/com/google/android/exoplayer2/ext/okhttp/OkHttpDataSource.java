/*
 * Stand-in for ExoPlayer's extension-okhttp (not served by the registry): a small HttpDataSource
 * that hands each request on to OkHttp, with the Factory the stream players build. Own code,
 * written from the app's callers; only what they need (GET with range, user agent, error codes).
 */
package com.google.android.exoplayer2.ext.okhttp;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpDataSource extends BaseDataSource implements HttpDataSource {

    /** Makes OkHttpDataSources over one OkHttp client with a fixed user agent. */
    public static final class Factory extends HttpDataSource.BaseFactory {
        private final Call.Factory callFactory;
        private final String userAgent;

        public Factory(Call.Factory callFactory, String userAgent) {
            this.callFactory = callFactory;
            this.userAgent = userAgent;
        }

        @Override
        protected HttpDataSource createDataSourceInternal(RequestProperties defaultRequestProperties) {
            return new OkHttpDataSource(callFactory, userAgent, defaultRequestProperties);
        }
    }

    private final Call.Factory callFactory;
    private final String userAgent;
    private final RequestProperties defaultRequestProperties;
    private final RequestProperties requestProperties = new RequestProperties();

    @Nullable private DataSpec dataSpec;
    @Nullable private Response response;
    @Nullable private InputStream stream;
    private long bytesToSkip;
    private long bytesRemaining;
    private boolean opened;

    public OkHttpDataSource(Call.Factory callFactory, String userAgent, RequestProperties defaultRequestProperties) {
        super(/* isNetwork= */ true);
        this.callFactory = callFactory;
        this.userAgent = userAgent;
        this.defaultRequestProperties = defaultRequestProperties;
    }

    @Override
    public long open(DataSpec dataSpec) throws HttpDataSourceException {
        this.dataSpec = dataSpec;
        transferInitializing(dataSpec);

        // Always sends a GET with no body. This stub ignores dataSpec.httpMethod and
        // dataSpec.httpBody, whereas ExoPlayer's OkHttpDataSource sends the method and body the
        // DataSpec names.
        Request.Builder builder = new Request.Builder().url(dataSpec.uri.toString());
        for (Map.Entry<String, String> e : defaultRequestProperties.getSnapshot().entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        for (Map.Entry<String, String> e : requestProperties.getSnapshot().entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        for (Map.Entry<String, String> e : dataSpec.httpRequestHeaders.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        if (dataSpec.position != 0 || dataSpec.length != C.LENGTH_UNSET) {
            String range = "bytes=" + dataSpec.position + "-";
            if (dataSpec.length != C.LENGTH_UNSET) {
                range += dataSpec.position + dataSpec.length - 1;
            }
            builder.header("Range", range);
        }
        // ExoPlayer's OkHttpDataSource adds Accept-Encoding: identity when the DataSpec lacks
        // FLAG_ALLOW_GZIP. This stub never reads that flag, so OkHttp's own encoding handling
        // applies.
        if (userAgent != null) {
            builder.header("User-Agent", userAgent);
        }

        Response resp;
        try {
            resp = callFactory.newCall(builder.build()).execute();
        } catch (IOException e) {
            throw new HttpDataSourceException("Unable to connect", e, dataSpec, HttpDataSourceException.TYPE_OPEN);
        }
        response = resp;
        ResponseBody body = resp.body();
        int code = resp.code();
        if (!resp.isSuccessful()) {
            Map<String, List<String>> headers = resp.headers().toMultimap();
            closeQuietly();
            throw new InvalidResponseCodeException(code, resp.message(), headers, dataSpec);
        }
        stream = body.byteStream();

        // A server that ignores the range answers 200 from byte 0: skip up to the position asked.
        bytesToSkip = code == 200 && dataSpec.position != 0 ? dataSpec.position : 0;
        if (dataSpec.length != C.LENGTH_UNSET) {
            bytesRemaining = dataSpec.length;
        } else {
            long contentLength = body.contentLength();
            bytesRemaining = contentLength != -1 ? contentLength - bytesToSkip : C.LENGTH_UNSET;
        }

        opened = true;
        transferStarted(dataSpec);
        try {
            skip();
        } catch (IOException e) {
            closeQuietly();
            throw new HttpDataSourceException(e, dataSpec, HttpDataSourceException.TYPE_OPEN);
        }
        return bytesRemaining;
    }

    private void skip() throws IOException {
        byte[] buffer = new byte[4096];
        while (bytesToSkip > 0) {
            int read = stream.read(buffer, 0, (int) Math.min(bytesToSkip, buffer.length));
            if (read == -1) {
                throw new IOException("Unexpected end of input while skipping");
            }
            bytesToSkip -= read;
            bytesTransferred(read);
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws HttpDataSourceException {
        if (readLength == 0) {
            return 0;
        }
        if (bytesRemaining == 0) {
            return C.RESULT_END_OF_INPUT;
        }
        int toRead = bytesRemaining == C.LENGTH_UNSET ? readLength : (int) Math.min(readLength, bytesRemaining);
        int read;
        try {
            read = stream.read(buffer, offset, toRead);
        } catch (IOException e) {
            throw new HttpDataSourceException(e, dataSpec, HttpDataSourceException.TYPE_READ);
        }
        if (read == -1) {
            return C.RESULT_END_OF_INPUT;
        }
        if (bytesRemaining != C.LENGTH_UNSET) {
            bytesRemaining -= read;
        }
        bytesTransferred(read);
        return read;
    }

    @Nullable
    @Override
    public Uri getUri() {
        return response == null ? null : Uri.parse(response.request().url().toString());
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return response == null ? java.util.Collections.emptyMap() : response.headers().toMultimap();
    }

    @Override
    public int getResponseCode() {
        return response == null ? -1 : response.code();
    }

    @Override
    public void setRequestProperty(String name, String value) {
        requestProperties.set(name, value);
    }

    @Override
    public void clearRequestProperty(String name) {
        requestProperties.remove(name);
    }

    @Override
    public void clearAllRequestProperties() {
        requestProperties.clear();
    }

    @Override
    public void close() {
        if (opened) {
            opened = false;
            transferEnded();
            closeQuietly();
        }
    }

    private void closeQuietly() {
        if (response != null) {
            response.close();
            response = null;
        }
        stream = null;
    }
}
