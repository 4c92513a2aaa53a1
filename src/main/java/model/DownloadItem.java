package model;

import java.util.Date;

/**
 * One stored row per download. The id is the value DownloadManager.enqueue returned, status holds
 * DownloadManager status codes, and wifiOnly is kept as 1 or 0 rather than a boolean.
 */
public class DownloadItem {

    /**
     * Leaves lastModified null, and the DownloadTasks calls to getLastModified().getTime() would
     * throw on such an item.
     */
    public DownloadItem(){
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setWifiOnly(int wifiOnly) {
        this.wifiOnly = wifiOnly;
    }

    public Date getLastModified() {
        return lastModified;
    }

    public long getBytesSoFar() {
        return bytesSoFar;
    }

    public String getUri() {
        return uri;
    }

    public String getLocalPath() {
        return localPath;
    }

    public long getId() {
        return id;
    }

    public String getEpisodeTitle() {
        return episodeTitle;
    }

    public String getPodcastTitle() {
        return podcastTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getTag() {
        return tag;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getStatus() {
        return status;
    }

    public String getAuthor() {
        return author;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public int getWifiOnly() {
        return wifiOnly;
    }

    public void setLastModified(Date lastModified) {
        this.lastModified = lastModified;
    }

    public void setBytesSoFar(long bytesSoFar) {
        this.bytesSoFar = bytesSoFar;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setEpisodeTitle(String episodeTitle) {
        this.episodeTitle = episodeTitle;
    }

    public void setPodcastTitle(String podcastTitle) {
        this.podcastTitle = podcastTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    /**
     * lastModified is always stamped with the current time here. syncRecord replaces it with
     * DownloadManager's timestamp when the two differ.
     */
    public DownloadItem(long id, int status, long totalSize, long bytesSoFar, String title, String author, String podcastTitle, String episodeTitle, String uri, String localPath, String tag, int errorCode, int wifiOnly) {
        this.id = id;
        this.status = status;
        this.totalSize = totalSize;
        this.bytesSoFar = bytesSoFar;
        this.title = title;
        this.author = author;
        this.podcastTitle = podcastTitle;
        this.episodeTitle = episodeTitle;
        this.uri = uri;
        this.localPath = localPath;
        this.tag = tag;
        this.lastModified = new Date();
        this.errorCode = errorCode;
        this.wifiOnly = wifiOnly;
    }

    private long id;
    private int status;

    private long totalSize;
    private long bytesSoFar;

    private String title;
    private String author;
    private String podcastTitle;
    private String episodeTitle;
    private String uri;
    private String localPath;
    private String tag;

    private Date lastModified;

    private int errorCode;
    private int wifiOnly;
}
