/*
 * Holds one podcast download entry as three strings that Gson maps to the JSON keys url, status
 * and progress; the constructor requires all three.
 */
package kr.obdafen.bandi.webview;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class PodcastDownloadInfo {

    @SerializedName("url")
    public String url;

    @SerializedName("status")
    public String status;

    @SerializedName("progress")
    public String progress;

    public PodcastDownloadInfo(@NonNull String url, @NonNull String status, @NonNull String progress) {
        this.url = url;
        this.status = status;
        this.progress = progress;
    }

}
