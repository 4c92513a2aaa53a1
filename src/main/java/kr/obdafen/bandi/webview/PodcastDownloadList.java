/*
 * Groups download entries under one mngSno value, serialized by Gson as list and mngSno. The
 * constructor starts an empty ArrayList that addItem appends to.
 */
package kr.obdafen.bandi.webview;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PodcastDownloadList {

    @SerializedName("list")
    public List<PodcastDownloadInfo> list;

    @SerializedName("mngSno")
    public String mngSno;

    public void addItem(PodcastDownloadInfo item) {
        list.add(item);
    }

    public PodcastDownloadList(String mngSno) {
        this.list = new ArrayList<>();
        this.mngSno = mngSno;
    }

}
