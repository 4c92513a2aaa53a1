/*
 * Creates an AudioFocusRequest.Builder for the given focus gain, with no other settings.
 */
package kr.obdafen.bandi.player;

import android.media.AudioFocusRequest;

public abstract class AudioFocusRequests {
	public static AudioFocusRequest.Builder createFocusRequestBuilder(int focusGain) {
		return new AudioFocusRequest.Builder(focusGain);
	}
}
