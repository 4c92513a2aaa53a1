/*
 * Hands out WebView download listeners that send supported files, here only types whose MIME
 * string contains "pdf", to the system DownloadManager. A download can start from the WebView's
 * onDownloadStart callback or from a button wired up by bind. Both paths go through startDownload.
 * startDownload builds a request carrying the page's cookies and an app user agent, saves to the
 * public Downloads folder, posts a local broadcast with the enqueue id, and shows a toast.
 */
package app.binding.adapters;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.Toast;

import util.DeviceUtils;
import logging.Logger2;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import kr.obdafen.bandi.R;

public class DownloadHelper {
    /**
     * Created lazily on first use. It carries no state, and each call still returns a new
     * listener.
     */
    private static DownloadHelper instance;

    private WebDownloadListener createListener(Context context) {
        return new WebDownloadListener(context);
    }

    /**
     * Needs an inner instance because WebDownloadListener is a non-static inner class. Each call
     * builds a listener tied to the given context.
     */
    public static WebDownloadListener getDownloadListener(Context context) {
        if (instance == null) {
            instance = new DownloadHelper();
        }
        return instance.createListener(context);
    }

    public class WebDownloadListener implements DownloadListener {
        private Context context;
        /**
         * Matched by substring against the MIME type, not against a file extension, so
         * "application/pdf" passes.
         */
        private String[] supportedExtensions = new String[] {
                "pdf"
        };
        private String logTag = DownloadHelper.class.getSimpleName();

        public WebDownloadListener(Context context) {
            this.context = context;
        }

        /**
         * WebView에 DownloadListener setting
         */
        public void setupWebView(WebView webView) {
            if (webView == null) {
                return;
            }

            Logger2.forTag(logTag).info("setDownloadListener");
            webView.setDownloadListener(this);
        }

        /**
         * Shows the view as a download button only when the URL's extension maps to a supported
         * MIME type; otherwise it hides it with GONE. The MIME type and user agent are worked out
         * once here and captured by the click listener.
         */
        public void bind(String url, View v) {
            if (!TextUtils.isEmpty(url)) {
                String mimeType = getMimeType(url);
                String userAgent = getUserAgent();
                // getMimeType can give null when the extension is unknown to MimeTypeMap, so the
                // null check runs before the substring test.
                if (mimeType != null && isSupportedType(mimeType)) {
                    v.setVisibility(View.VISIBLE);
                    v.setOnClickListener(___ -> {
                        startDownloadFromClick(url, userAgent, mimeType, ___);
                    });

                    return;
                }
            }

            v.setVisibility(View.GONE);
        }

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                    String mimeType, long contentLength) {
            Logger2.forTag(logTag).info("url : %s", TextUtils.isEmpty(url) ? "null" : url);
            Logger2.forTag(logTag).info("minmType : %s", !TextUtils.isEmpty(mimeType) ? mimeType : "null");
            // Ignores the WebView callback unless there is a URL and a supported MIME type; other
            // downloads are not handled here.
            if (TextUtils.isEmpty(url) || TextUtils.isEmpty(mimeType) || !isSupportedType(mimeType)) {
                return;
            }

            startDownload(url, userAgent, contentDisposition, mimeType);
        }

        /**
         * Download Button Click
         */
        private void startDownloadFromClick(String url, String userAgent, String mimeType, View v) {
            // A button click has no Content-Disposition header. The empty string makes
            // guessFileName rely on the URL and MIME type.
            String contentDisposition = "";
            startDownload(url, userAgent, contentDisposition, mimeType);
        }

        private void startDownload(String url, String userAgent, String contentDisposition,
                                   String mimeType) {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

            try {
                // An empty string decodes to an empty string. If decoding fails, the value becomes
                // null and the trimming below is skipped.
                contentDisposition = URLDecoder.decode(contentDisposition, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                Logger2.forTag(logTag).error(e, "decode error");
                contentDisposition = null;
            }

            // Keeps only the text before the last ';'. If there is no ';', the value is kept
            // whole.
            if (!TextUtils.isEmpty(contentDisposition)) {
                int idx = contentDisposition.lastIndexOf(";");
                if (idx >= 0) {
                    contentDisposition = contentDisposition.substring(0, idx);
                }
            }

            request.setMimeType(mimeType);
            //------------------------COOKIE!!------------------------
            String cookies = CookieManager.getInstance().getCookie(url);
            // Copies the WebView's cookies for this URL onto the request, so the download is sent
            // with the same cookies as the page.
            request.addRequestHeader("cookie", cookies);
            //------------------------COOKIE!!------------------------
            request.addRequestHeader("User-Agent", userAgent);
            request.setDescription("Downloading file...");
            // The same guessed name is used as the notification title and as the saved file name.
            request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimeType));

            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // Saved under the public Downloads directory and announced on completion by a system
            // notification.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                    URLUtil.guessFileName(url, contentDisposition, mimeType));
            DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            if (dm != null) {
                // The broadcast is sent right after enqueue, not when the download finishes. It
                // carries the DownloadManager id under the extra "ACTION_DOWNLOAD_COMPLETE".
                Intent ist_completedReceiver = new Intent("android.intent.action.DOWNLOAD_COMPLETE");
                long fileDownloadId = dm.enqueue(request);
                ist_completedReceiver.putExtra("ACTION_DOWNLOAD_COMPLETE", fileDownloadId);
                androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).sendBroadcast(ist_completedReceiver);

                Toast.makeText(context, context.getString(R.string.cmn_download_started), Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * True as soon as any entry in supportedExtensions appears anywhere in the MIME string.
         */
        private boolean isSupportedType(String mimeType) {
            for(int i=0; i<supportedExtensions.length; i++) {
                if (mimeType.contains(supportedExtensions[i])) {
                    return true;
                }
            }

            return false;
        }

        /**
         * Turns the path into a file Uri to read its extension, then looks up the MIME type. Gives
         * "" for empty input or on an exception, and whatever MimeTypeMap returns (possibly null)
         * otherwise.
         */
        private String getMimeType(String title) {
            if (TextUtils.isEmpty(title)) return "";

            String mimeType = "";

            try {
                Uri uri = Uri.fromFile(new File(title));
                String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            } catch (Exception e) {
                Logger2.forTag(logTag).error(e);
            }

            return mimeType;
        }

        /**
         * Builds a string with a leading space, a pad or phone marker, a slash and the app version
         * name, e.g. " app-type/bandi_app new-bandi-android/" followed by the version name on a
         * phone.
         */
        private String getUserAgent() {
            StringBuilder sb = new StringBuilder(" ");
            if (DeviceUtils.isPad()) {
                sb.append("new-bandi-android-pad");
            } else {
                sb.append("app-type/bandi_app new-bandi-android");
            }
            sb.append("/");

            String appVersion;
            try {
                appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                // Fixed fallback used when the package info cannot be read.
                appVersion = "5.7.10";
            }
            sb.append(appVersion);

            return sb.toString();
        }
    }
}
