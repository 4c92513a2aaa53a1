/*
 * Base for radio players, which report HYBRID_RADIO, always answer true to isPlaying() and offer
 * no position, duration, seeking, speed, repeat or volume control. Prepared status follows the
 * state's active flag, and pause() simply stops.
 */
package kr.obdafen.bandi.player;

import android.content.Context;

import playback.PlayerType;

public abstract class RadioPlayer extends BasePlayer {
	private static int lastSessionId;

	public RadioPlayer(Context context) {
		super(context);
	}

	/**
	 * Numbers the play sessions of all radio players.
	 */
	protected static int nextSessionId() {
		// Pre-increment, so the first id is 1.
		return ++lastSessionId;
	}

	@Override
	public boolean isPrepared() {
		return playbackInfo.state.active;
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
		if (!playbackInfo.state.active) {
			// The player type is recorded before an inactive player emits.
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
