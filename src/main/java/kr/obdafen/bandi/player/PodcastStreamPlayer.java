/*
 * Streams podcast episodes like BaseHlsPlayer, but also watches the download repository entry for
 * the current source. Once that entry carries status 8 and its path is an existing file, play and
 * prepare skip streaming and report HAS_FILE instead. setSource swaps the LiveData observer,
 * updateDownloadedSource keeps sourceUrl in step, and release removes the observer.
 */
package kr.obdafen.bandi.player;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.io.File;

import kr.obdafen.bandi.persistence.db.AppDatabase;

import model.DownloadItem;

import playback.PlayerError;
import playback.PlayerType;

public class PodcastStreamPlayer extends BaseHlsPlayer {
    public PodcastStreamPlayer(Context context) {
        super(context);
    }

    /**
     * Both are kept so the observer can be removed later, because an observeForever registration
     * is not tied to any lifecycle.
     */
    private Observer observer;
    private LiveData liveData;
    private String sourceUrl = "";

    private boolean tryPlayDownloadedFile() {
        if (!TextUtils.equals("", sourceUrl)) {
            File file = new File(sourceUrl);
            if (file.isFile()) {
                reportError(PlayerError.HAS_FILE);
                emitState();
                return true;
            }
        }
        return false;
    }

    /**
     * Clearing sourceUrl first stops a previous source's file path from triggering HAS_FILE for
     * the new one.
     */
    private void detachObserver() {
        sourceUrl = "";
        if (null != this.liveData && null != this.observer) {
            this.liveData.removeObserver(this.observer);
        }
        this.liveData = null;
        this.observer = null;
    }

    @Override
    public void release() {
        detachObserver();
        super.release();
    }

    @Override
    public void play() {
        if (tryPlayDownloadedFile()) {
            return;
        }
        super.play();
    }

    @Override
    public void setSource(String source) {
        super.setSource(source);
        detachObserver();
        // Without a repository no observer is attached, so the player only streams.
        if (null == AppDatabase.getRepository()) {
            return;
        }
        liveData = AppDatabase.getRepository().getDownload(source);
        this.observer = item -> updateDownloadedSource((DownloadItem) item);
        this.liveData.observeForever(this.observer);
    }

    private void updateDownloadedSource(DownloadItem item) {
        sourceUrl = "";
        // the local file path is only taken over in status 8
        if (null == item || item.getStatus() != 8) {
            return;
        }
        sourceUrl = item.getFilePath();
    }

    @Override
    public void prepare() {
        if (tryPlayDownloadedFile()) {
            return;
        }
        super.prepare();
    }

    @Override
    public PlayerType getType() {
        return PlayerType.PODCAST_STREAM;
    }
}
