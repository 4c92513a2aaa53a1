package kr.obdafen.bandi.player;

import android.content.Context;

import kr.obdafen.bandi.base.util.TaskScheduler;

import playback.PlaybackState;
import playback.PlayerType;

/**
 * Plays nothing; it only steps the playback state forward on timers so that listeners see a normal
 * playback cycle.
 */
public class EmptyPlayer extends BasePlayer {

    private final PlayerType type;

    public EmptyPlayer(Context mContext, PlayerType type) {
        super(mContext);
        this.type = type;
    }

    private void onStopped() {
        playbackInfo.playbackState = PlaybackState.STOP;
        emitSourceAndStateIfAllowed();
    }

    private void onPlaying() {
        playbackInfo.playbackState = PlaybackState.PLAY;
        emitSourceAndStateNoCheck();
        // After 50 ms it drops back to STOP, so a play request ends up stopped.
        TaskScheduler.postDelayed2(this::onStopped, 50);
    }

    private void onPreparing() {
        playbackInfo.playbackState = PlaybackState.PREPARE;
        emitSourceAndStateRefresh();
        // Each step is queued 50 ms after the one before it, for example CREATE, then PREPARE at
        // 50 ms, PLAY at 100 ms and STOP at 150 ms.
        TaskScheduler.postDelayed2(this::onPlaying, 50);
    }

    @Override
    public void play() {
        Runnable runnableOnPrepare = this::onPreparing;
        // The first play after a reset first emits the stream type together with CREATE; any later
        // play goes straight to PREPARE.
        if (playbackInfo.playbackState == PlaybackState.CREATE) {
            playbackInfo.streamType = type;
            emitSourceAndState();
            TaskScheduler.postDelayed2(runnableOnPrepare, 50);
        } else {
            runnableOnPrepare.run();
        }
    }

    @Override
    public void pause() {
        playbackInfo.playbackState = PlaybackState.STOP;
        emitSourceAndStateIfAllowed();
    }

    @Override
    public void stop() {
        playbackInfo.playbackState = PlaybackState.STOP;
        emitSourceAndStateIfAllowed();
    }

    @Override
    public void prepare() {
        playbackInfo.playbackState = PlaybackState.STOP;
        emitSourceAndStateIfAllowed();
    }

    @Override
    public void reset() {
        // A state marked skippable is kept as it is, and nothing is emitted.
        if (playbackInfo.playbackState.isSkippable) return;

        playbackInfo.playbackState = PlaybackState.CREATE;
        playbackInfo.streamType = this.type;
        emitSourceAndState();
    }

    @Override
    public void seekTo(int time) {}

    @Override
    public void setLooping(boolean isLooping) {
        playbackInfo.loop = isLooping;
    }

    @Override
    public void setPlaybackSpeed(float speed) {}

    @Override
    public void setPlayWhenReady(boolean isForcePlay) {}

    @Override
    public void setVolume(int pan) {}

    @Override
    public void setListener(PlaybackState playbackState) {

    }

    @Override
    public void setRepeatMode(int repeatMode) {}

    /**
     * Always reports that it is not prepared and not playing, and -1 for duration and position.
     */
    @Override
    public boolean isPrepared() {
        return false;
    }

    @Override
    public PlayerType getType() {
        return this.type;
    }

    @Override
    public boolean isPlaying() {
        return false;
    }

    @Override
    public int getDuration() {
        return -1;
    }

    @Override
    public int getCurrentPosition() {
        return -1;
    }
}
