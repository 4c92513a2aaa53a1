/*
 * Stands in for a player of a given PlayerType: it plays no media and only moves playbackInfo
 * through states and emits them. play() runs a timed chain through TaskScheduler.postDelayed2,
 * with a delay of 50 at each step, from PREPARE to PLAY and then back to STOP. pause, stop and
 * prepare set STOP at once, and most setters do nothing.
 */
package kr.obdafen.bandi.player;

import android.content.Context;

import kr.obdafen.bandi.base.util.TaskScheduler;

import playback.PlaybackState;
import playback.PlayerType;

public class EmptyPlayer extends BasePlayer {

    private final PlayerType type;

    public EmptyPlayer(Context mContext, PlayerType type) {
        super(mContext);
        this.type = type;
    }

    private void onStopped() {
        playbackInfo.state = PlaybackState.STOP;
        emitSourceAndStateIfAllowed();
    }

    private void onPlaying() {
        playbackInfo.state = PlaybackState.PLAY;
        emitSourceAndStateNoCheck();
        TaskScheduler.postDelayed2(this::onStopped, 50);
    }

    private void onPreparing() {
        playbackInfo.state = PlaybackState.PREPARE;
        emitSourceAndStateRefresh();
        TaskScheduler.postDelayed2(this::onPlaying, 50);
    }

    @Override
    public void play() {
        Runnable runnableOnPrepare = this::onPreparing;
        // From CREATE, the type is stamped and emitted first and preparing starts one delay later,
        // so the chain CREATE, PREPARE, PLAY, STOP spans three delays of 50. From any other state
        // it starts at PREPARE right away and spans two.
        if (playbackInfo.state == PlaybackState.CREATE) {
            playbackInfo.playerType = type;
            emitSourceAndState();
            TaskScheduler.postDelayed2(runnableOnPrepare, 50);
        } else {
            runnableOnPrepare.run();
        }
    }

    @Override
    public void pause() {
        playbackInfo.state = PlaybackState.STOP;
        emitSourceAndStateIfAllowed();
    }

    @Override
    public void stop() {
        playbackInfo.state = PlaybackState.STOP;
        emitSourceAndStateIfAllowed();
    }

    @Override
    public void prepare() {
        // Like pause and stop, this sets STOP rather than PREPARE.
        playbackInfo.state = PlaybackState.STOP;
        emitSourceAndStateIfAllowed();
    }

    @Override
    public void reset() {
        // An active state is kept as it is, and nothing is emitted.
        if (playbackInfo.state.active) return;

        // Restoring CREATE makes the next play() take the delayed path, which stamps playerType
        // again.
        playbackInfo.state = PlaybackState.CREATE;
        playbackInfo.playerType = this.type;
        emitSourceAndState();
    }

    @Override
    public void seekTo(int time) {}

    @Override
    public void setLooping(boolean isLooping) {
        playbackInfo.looping = isLooping;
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
