package kr.obdafen.bandi.player;

import android.content.Context;

import model.PlayerType;

/**
 * A live source with no position, duration, speed or volume control. Pausing stops it completely.
 */
public abstract class RadioPlayer extends BasePlayer {
	public RadioPlayer(Context context) {
		super(context);
	}

	@Override
	public PlayerType getType() {
		return PlayerType.HYBRID_RADIO;
	}

	@Override
	public boolean isPlaying() {
		return true;
	}

	@Override
	public void setVolume(int volume) {
	}

	@Override
	public void reset() {
		if (!playbackInfo.state.skipsReset) {
			// The player type is stamped before emitting, so listeners get the radio type.
			playbackInfo.playerType = getType();

			emitSourceAndState();
		}
	}

	@Override
	public void setPlayWhenReady(boolean play) {
	}

	@Override
	public void setPlaybackSpeed(float playbackSpeed) {
	}

	@Override
	public void setRepeatMode(int repeatMode) {
	}

	@Override
	public int getCurrentPosition() {
		return -1;
	}

	@Override
	public int getDuration() {
		return -1;
	}

	@Override
	public void seekTo(int ms) {
	}

	@Override
	public void pause() {
		stop();
	}
}
