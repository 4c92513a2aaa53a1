/*
 * Declares the contract for each player in this package: source handling, preparation and
 * transport control, seeking and range bounds in milliseconds, speed, volume and looping, plus a
 * PlaybackState listener and a PlaybackInfo snapshot of the current state.
 */
package kr.obdafen.bandi.player;

import playback.PlaybackInfo;
import playback.PlaybackState;
import playback.PlayerType;

public interface PlaybackController {

  void setListener(PlaybackState listener);

  PlayerType getType();

  boolean isPrepared();

  PlaybackInfo getPlaybackState();

  String getTitle();

  boolean isStreamable();

  void prepare();

  void setPlayWhenReady(boolean playWhenReady);

  void stop();

  void reset();

  void play();

  void pause();

  void release();

  String getSource();

  void setSource(String source);

  void clearSource();

  boolean isPlaying();

  int getDuration();

  int getCurrentPosition();

  void seekTo(int millis);

  void setPlaybackSpeed(float speed);

  void setVolume(int volume);

  void setRepeatMode(int time);

  void setLooping(boolean isLooping);

  void setUrl(String streamUrl);

  void setRangeEnabled(boolean enabled);

  void setRangeStart(int millis);

  void setRangeEnd(int millis);
}
