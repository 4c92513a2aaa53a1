/*
 * Forwards video callbacks from ExoPlayer to the adapter that registered it: the first rendered
 * frame sets a flag in the adapter's playbackInfo, and size changes store width and height there,
 * each followed by the matching emit call.
 */
package kr.obdafen.bandi.player;

import playback.PlaybackInfo;

import com.google.android.exoplayer2.video.VideoListener;

class PlayerVideoListener implements VideoListener {
	final ExoPlayerAdapter adapter;


	PlayerVideoListener(ExoPlayerAdapter host) {
		adapter = host;
	}

	@Override
	public void onRenderedFirstFrame() {
		adapter.playbackInfo.firstFrameRendered = true;
		adapter.emitFirstRender();
	}

	@Override
	public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
		PlaybackInfo playbackInfo = adapter.playbackInfo;
		playbackInfo.videoWidth = width;
		playbackInfo.videoHeight = height;

		adapter.emitResize(width, height);
	}
}
