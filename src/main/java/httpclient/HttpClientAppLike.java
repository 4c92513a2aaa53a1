/*
 * Each client is built lazily on its first request and then reused. Every kind derives from base()
 * through newBuilder, and the log kinds derive from logApi, so they inherit its shorter timeouts.
 * All getters synchronize on the class, so two threads asking at once still get one instance.
 */
package httpclient;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.util.concurrent.TimeUnit;

import applike.AppLike;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * The app's OkHttp clients, one of each kind for the whole process: api (REST calls), logApi (log
 * calls), image and logImage (with a disk cache under the app's cache folder), stream and logStream
 * (media). They share one connection pool and dispatcher; detaching the app releases them.
 */
public class HttpClientAppLike implements AppLike {
    private static OkHttpClient base;
    private static OkHttpClient api;
    private static OkHttpClient logApi;
    private static OkHttpClient image;
    private static OkHttpClient logImage;
    private static OkHttpClient stream;
    private static OkHttpClient logStream;

    private static synchronized OkHttpClient base() {
        if (base == null) {
            base = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return base;
    }

    private static Cache imageCache(Context context, String name) {
        // Each cache folder is capped at 20 MiB. It sits under the application context's cache
        // folder, so the context passed in does not change the location. image and logImage use
        // separate folder names, so the two caches never share one directory.
        return new Cache(new File(context.getApplicationContext().getCacheDir(), name), 20L * 1024 * 1024);
    }

    public static synchronized OkHttpClient api() {
        if (api == null) {
            api = base().newBuilder().build();
        }
        return api;
    }

    public static synchronized OkHttpClient logApi() {
        if (logApi == null) {
            // Log calls get 10-second connect and read timeouts instead of base's 15 and 30
            // seconds, while the write timeout stays at 30 seconds.
            logApi = base().newBuilder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .build();
        }
        return logApi;
    }

    /**
     * The context matters only on the first call; later calls return the client made then,
     * whatever context they pass.
     */
    public static synchronized OkHttpClient image(Context context) {
        if (image == null) {
            image = base().newBuilder().cache(imageCache(context, "image")).build();
        }
        return image;
    }

    public static synchronized OkHttpClient logImage(Context context) {
        if (logImage == null) {
            logImage = logApi().newBuilder().cache(imageCache(context, "logImage")).build();
        }
        return logImage;
    }

    public static synchronized OkHttpClient stream() {
        if (stream == null) {
            stream = base().newBuilder().readTimeout(60, TimeUnit.SECONDS).build();
        }
        return stream;
    }

    public static synchronized OkHttpClient logStream() {
        if (logStream == null) {
            // logStream starts from logApi, so it keeps a 10-second connect timeout but reads for
            // up to 60 seconds, as stream does.
            logStream = logApi().newBuilder().readTimeout(60, TimeUnit.SECONDS).build();
        }
        return logStream;
    }

    @Override
    public void attach(Application application) {
        // Only base is built early; the other clients still wait until they are first asked for.
        base();
    }

    @Override
    public void detach(Application application) {
        synchronized (HttpClientAppLike.class) {
            if (base != null) {
                // Cancels queued and running calls and evicts pooled connections. Clients derived
                // through newBuilder share this dispatcher and pool, so this reaches them too. The
                // fields are not cleared, so later getters return the same clients.
                base.dispatcher().cancelAll();
                base.connectionPool().evictAll();
            }
        }
    }
}
