package model;

import java.util.Date;

/**
 * One stored row per download (table podCastContent). The id is the value DownloadManager.enqueue
 * returned, status holds DownloadManager status codes, and wifionly is kept as 1 or 0 rather than
 * a boolean.
 */
public class DownloadItem {

    /**
     * Leaves downloadDate null, and the DownloadTasks calls to getDownloadDate().getTime() would
     * throw on such an item.
     */
    public DownloadItem(){
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setWifionly(int wifionly) {
        this.wifionly = wifionly;
    }

    public Date getDownloadDate() {
        return downloadDate;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getUrl() {
        return downloadUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public String getMngSno() {
        return mngSno;
    }

    public String getChannelId() {
        return mngSno;
    }

    public String getPubDate() {
        return pubDate;
    }

    // No column holds a duration: 0 stands for unknown until the player has opened the file.
    public long getDuration() {
        return 0;
    }

    public int getReason() {
        return reason;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public int getWifionly() {
        return wifionly;
    }

    public void setDownloadDate(Date downloadDate) {
        this.downloadDate = downloadDate;
    }

    public void setDownloadSize(long downloadSize) {
        this.downloadSize = downloadSize;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public void setMngSno(String mngSno) {
        this.mngSno = mngSno;
    }

    public void setPubDate(String pubDate) {
        this.pubDate = pubDate;
    }

    public void setReason(int reason) {
        this.reason = reason;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * downloadDate is always stamped with the current time here. syncRecord replaces it with
     * DownloadManager's timestamp when the two differ.
     */
    public DownloadItem(long id, int status, long totalSize, long downloadSize, String mngSno, String title, String itemTitle, String imgUrl, String downloadUrl, String filePath, String pubDate, int reason, int wifionly) {
        this.id = id;
        this.status = status;
        this.totalSize = totalSize;
        this.downloadSize = downloadSize;
        this.mngSno = mngSno;
        this.title = title;
        this.itemTitle = itemTitle;
        this.imgUrl = imgUrl;
        this.downloadUrl = downloadUrl;
        this.filePath = filePath;
        this.pubDate = pubDate;
        this.downloadDate = new Date();
        this.reason = reason;
        this.wifionly = wifionly;
    }

    private long id;
    private int status;

    private long totalSize;
    private long downloadSize;

    private String mngSno;
    private String title;
    private String itemTitle;
    private String imgUrl;
    private String downloadUrl;
    private String filePath;
    private String pubDate;

    private Date downloadDate;

    private int reason;
    private int wifionly;
}
