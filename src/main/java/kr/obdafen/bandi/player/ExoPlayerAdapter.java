/*
 * Wraps an ExoPlayer instance behind the BasePlayer contract, building it lazily in play() and
 * rebuilding it once it has been released. ExoPlayer callbacks are turned into PlaybackState
 * changes and PlayerError reports on the shared playbackInfo, each followed by an emit call. Each
 * time playback becomes ready an Equalizer is attached to the audio session and fed levels from
 * one of three presets chosen by an app setting. After pause() the player is kept for ten seconds;
 * a later play() or prepare() past that deadline may release and rebuild it. Subclasses supply the
 * media through createMediaSource().
 */
package kr.obdafen.bandi.player;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import com.google.android.exoplayer2.upstream.FileDataSource;

import android.content.Context;
import android.media.audiofx.Equalizer;

import app.settings.AppSettings;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import log.Logger;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import javax.inject.Inject;

import kr.obdafen.bandi.player.di.annotation.PlayerObservableQualifier;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.PlaybackParameters;

import playback.PlaybackState;
import playback.PlayerError;

import y4.PlayerObserverType;

public abstract class ExoPlayerAdapter extends BasePlayer {
	/**
	 * Three presets of {center frequency, level} pairs in the milliHertz and millibel units
	 * Equalizer uses; AppSettings.equalizerIndex selects one by index, so it must stay in 0 to 2,
	 * and each row must rise in frequency for the interpolation.
	 */
	private static final int[][][] bandLevelPresets = {
		{{60000, 0}, {125000, 0}, {250000, 0}, {500000, 0}, {1000000, 0}, {2000000, 0}, {4000000, 0}, {8000000, 0}, {16000000, 0}},
		{{60000, -900}, {125000, -900}, {250000, -800}, {500000, 100}, {1000000, 500}, {2000000, 500}, {4000000, 300}, {8000000, -700}, {16000000, -800}},
		{{60000, 400}, {125000, 400}, {250000, -500}, {500000, -400}, {1000000, 0}, {2000000, 100}, {4000000, 300}, {8000000, 400}, {16000000, 300}},
	};

	protected SimpleExoPlayer player;
	protected Equalizer equalizer;
	protected Disposable equalizerDisposable;
	/**
	 * Wall-clock time after which a paused player may be released; Long.MAX_VALUE means no
	 * deadline is set.
	 */
	private long idleDeadlineMillis;


	/**
	 * Releases the player only when isPlaying() is true, play is not requested (isPrepared()
	 * false) and the pause deadline has passed; the deadline is cleared afterwards in every case,
	 * so each deadline is checked at most once.
	 */
	private void releaseIdlePlayer() {
		if (isPlaying() && !isPrepared() && idleDeadlineMillis < System.currentTimeMillis()) {
			if (player != null) {
				player.stop(true);
				player.release();
				player = null;
			}
		}

		clearIdleDeadline();
	}

	/**
	 * Emits weak references to player views; initPlayer attaches the first one still alive when
	 * the source is not streamable.
	 */
	@Inject
	@PlayerObservableQualifier(PlayerObserverType.playerView)
	Observable playerViewObservable;

	/**
	 * Any equalizer from an earlier session is disabled and released, and its settings subscription disposed
	 * before a new one is made. If the constructor throws, the method returns with no equalizer
	 * subscription active.
	 */
	private void createEqualizer(int sessionId) {
		if (equalizer != null) {
			equalizer.setEnabled(false);
			equalizer.release();
			equalizer = null;
		}

		if (equalizerDisposable != null) {
			equalizerDisposable.dispose();
		}

		try {
			// Priority 0 on the given audio session; the constructor can throw when the effect is
			// unavailable, and the catch then leaves playback running without an equalizer.
			equalizer = new Equalizer(0, sessionId);
		} catch (RuntimeException ignore) {
			return;
		}

		// Each value the setting emits re-applies the matching preset to this equalizer.
		equalizerDisposable = AppSettings.equalizerIndex.asObservable().subscribe(this::applyEqualizerLevels);
		equalizer.setEnabled(true);
	}

	private void applyVolume() {
		if (player != null) {
			// Output is muted while looping is set and at full level otherwise;
			// playbackInfo.volume is not used here.
			player.setVolume(playbackInfo.looping ? 0f : 1f);
		}
	}

	private void applyPlaybackParams() {
		if (player != null) {
			PlaybackParameters p = player.getPlaybackParameters();
			// Only the speed comes from playbackInfo; the current pitch is kept.
			p = new PlaybackParameters(playbackInfo.playbackSpeed, p.pitch);
			player.setPlaybackParameters(p);
		}
	}

	/**
	 * Maps the chosen preset onto this device's bands: each band takes the preset level
	 * interpolated linearly in log frequency between the two surrounding preset points, then
	 * clamped to the band level range. For preset 2, a band centered near 176777 mHz lies halfway
	 * in log terms between 125000 mHz at 400 and 250000 mHz at -500, giving -50 mB.
	 */
	private void applyEqualizerLevels(Number equalizerIndex) {
		int numBands = equalizer.getNumberOfBands();
		short[] range = equalizer.getBandLevelRange();

		double[] eqFrequencies = new double[numBands];

		for (short i = 0; i < numBands; ++i) {
			// Logarithms make the interpolation weight by frequency ratio rather than by
			// difference.
			eqFrequencies[i] = Math.log(equalizer.getCenterFreq(i));
		}

		int[][] preset = bandLevelPresets[equalizerIndex.intValue()];

		double[] presetFrequencies = new double[preset.length];
		int[] presetLevels = new int[preset.length];
		for (int i = 0; i < preset.length; ++i) {
			int[] bandLevel = preset[i];

			presetFrequencies[i] = Math.log(bandLevel[0]);
			presetLevels[i] = bandLevel[1];
		}

		// interpolate the preset levels on a logarithmic frequency scale
		for (int i = 0; i < numBands; ++i) {
			double presetFrequency = presetFrequencies[0];
			int presetLevel = presetLevels[0];

			double frequency = eqFrequencies[i];

			// Bands at or below the lowest preset frequency keep the first preset level.
			if (frequency > presetFrequency) {
				int previousLevel = presetLevel;
				int j = 1;
				for (; j < presetFrequencies.length; ++j) {
					int nextPresetLevel = presetLevels[j];
					double nextPresetFrequency = presetFrequencies[j];

					double d0 = frequency - presetFrequency;
					double d1 = nextPresetFrequency - frequency;
					if (0 <= d0 && d1 > 0) {
						// Each level is weighted by the distance to the opposite point: d0 of 0
						// yields the lower level, d1 near 0 the upper one.
						presetLevel = (int) ((d1 * presetLevel + d0 * nextPresetLevel) / (nextPresetFrequency - presetFrequency));

						break;
					}

					presetFrequency = nextPresetFrequency;
					previousLevel = presetLevel;
					presetLevel = nextPresetLevel;
				}

				// past the last preset frequency the level before the last one is used
				if (j >= presetFrequencies.length) {
					presetLevel = previousLevel;
				}
			}

			try {
				// Clamping keeps the level within range[0]..range[1]; a failure on one band is
				// swallowed so the remaining bands are still set.
				equalizer.setBandLevel((short) i, (short) Math.max(range[0], Math.min(range[1], presetLevel)));
			} catch (Throwable ignore) {
				// noop
			}
		}
	}

	private static boolean isReferenceAlive(WeakReference ref) {
		return ref.get() != null;
	}

	private void attachPlayerView(PlayerView playerView) {
		playerView.setPlayer(player);
		player.addVideoListener(new PlayerVideoListener(this));
	}

	/**
	 * Tears down any existing equalizer, settings subscription and player, then builds a fresh
	 * SimpleExoPlayer and wires its listeners.
	 */
	private void initPlayer() {
		if (equalizer != null) {
			equalizer.setEnabled(false);
			equalizer.release();
			equalizer = null;
		}

		if (equalizerDisposable != null) {
			equalizerDisposable.dispose();
			equalizerDisposable = null;
		}

		if (player != null) {
			player.stop(true);
			player.release();
		}

		Context context = getContext();
		DefaultRenderersFactory rendererFactory = new DefaultRenderersFactory(context);
		DefaultTrackSelector trackSelector = new DefaultTrackSelector(context);
		player = new SimpleExoPlayer.Builder(context, rendererFactory).setTrackSelector(trackSelector).setLoadControl(new DefaultLoadControl()).build();
		// CREATE lets the listener ignore the playWhenReady=false callback caused by the prepare
		// below instead of reporting STOP.
		playbackInfo.state = PlaybackState.CREATE;

		// Streamable sources play audio only: each renderer whose type is not 1, ExoPlayer's audio
		// track type, is disabled.
		if (isStreamable()) {
			int rendererCount = player.getRendererCount();
			for (int i = 0; i < rendererCount; ++i) {
				if (player.getRendererType(i) != 1) {
					trackSelector.setParameters(trackSelector.buildUponParameters().setRendererDisabled(i, true));
				}
			}
		} else {
			// Attaches the first player view whose weak reference is still alive; the subscription
			// is handed to subscribe().
			subscribe(playerViewObservable
				.filter(it -> isReferenceAlive((WeakReference) it))
				.map(it -> ((Reference) it).get())
				.firstElement()
				.subscribe(it -> attachPlayerView((PlayerView) it)));
		}

		player.addListener(new Player.EventListener() {
			@Override
			public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
			}

			@Override
			public void onLoadingChanged(boolean isLoading) {
				Logger.tag("exoexo").debug("onLoadingChanged : %s", isLoading);

				if (isLoading) {
					// When loading starts during PLAY, source and state are emitted again.
					if (playbackInfo.state == PlaybackState.PLAY) {
						emitSourceAndStateNoCheck();
					}
				}
			}

			@Override
			public void onRepeatModeChanged(int repeatMode) {
			}

			@Override
			public void onPlayerError(ExoPlaybackException error) {
				// UNKNOWN is reported first for every error; source errors then report a more
				// specific one, so listeners may see two reports.
				PlayerError playerError = PlayerError.UNKNOWN;
				reportError(playerError);

				Logger.tag("exoexo").error(error, "onPlayerError");

				// Types 1 and 2, ExoPlayer's renderer and unexpected errors, end here with a state
				// emit; type 0, the source error, falls through to inspect the cause; any other
				// type returns without emitting state.
				switch (error.type) {
					default:
						return;
					case 0:
						break;
					case 1:
						playerError = PlayerError.RENDERER;
						reportError(playerError);
						emitState();
						return;
					case 2:
						playerError = PlayerError.UNEXPECTED;
						reportError(playerError);
						emitState();
						return;
				}

				Throwable cause = error.getCause();

				// InvalidResponseCodeException and InvalidContentTypeException extend
				// HttpDataSourceException, so they must be tested before it.
				if (cause instanceof HttpDataSource.InvalidResponseCodeException) {
					Logger.tag("exoexo").error(cause, "InvalidResponseCodeException");

					int responseCode = ((HttpDataSource.InvalidResponseCodeException) cause).responseCode;
					Logger.tag("exoexo").info("responseCode:%d", responseCode);

					// 403 reports AUTH, 404 NO_RESOURCE, any other code UNKNOWN again.
					if (responseCode == 403) {
						playerError = PlayerError.AUTH;
						reportError(playerError);

					} else if (responseCode == 404) {
						playerError = PlayerError.NO_RESOURCE;
						reportError(playerError);
					} else {
						playerError = PlayerError.UNKNOWN;
						reportError(playerError);
					}

				} else if (cause instanceof HttpDataSource.InvalidContentTypeException) {
					Logger.tag("exoexo").error(cause, "InvalidContentTypeException");

					String contentType = ((HttpDataSource.InvalidContentTypeException) cause).contentType;
					Logger.tag("exoexo").info("contentType:%s", contentType);

					playerError = PlayerError.NO_RESOURCE;
					reportError(playerError);

				} else if (cause instanceof HttpDataSource.HttpDataSourceException) {
					Logger.tag("exoexo").error(cause, "HttpDataSourceException");

					int type = ((HttpDataSource.HttpDataSourceException) cause).type;
					DataSpec dataSpec = ((HttpDataSource.HttpDataSourceException) cause).dataSpec;
					Logger.tag("exoexo").info("type:%d, dataSpec:%s", type, dataSpec.toString());

					playerError = PlayerError.DISCONNECT;
					reportError(playerError);

				} else if (cause instanceof BehindLiveWindowException) {
					Logger.tag("exoexo").info("BehindLiveWindowException");

					playerError = PlayerError.RETRY;
					reportError(playerError);

				} else if (cause instanceof FileDataSource.FileDataSourceException) {
					Logger.tag("exoexo").info("FileDataSourceException");

					playerError = PlayerError.NO_FILE;
					reportError(playerError);

				} else {
					Logger.tag("exoexo").info("etc");
				}

				emitState();
			}

			@Override
			public void onSeekProcessed() {
				Logger.tag("exoexo").debug("onSeekProcessed");
			}

			@Override
			public void onPositionDiscontinuity(int reason) {
			}

			@Override
			public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
			}

			@Override
			public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
				Logger.tag("exoexo").debug("onPlayerStateChanged : " + playWhenReady + ", " + playbackState);

				// With playWhenReady on, buffering and ready move the state forward; with it off
				// any state except CREATE becomes STOP.
				if (playWhenReady) {
					if (playbackState == Player.STATE_BUFFERING) {
						// Active states, such as a resumed PLAY, do not fall back to PREPARE, which
						// avoids a redundant emission.
						if (!playbackInfo.state.active) {
							playbackInfo.state = PlaybackState.PREPARE;
							emitSourceAndStateRefresh();
						}

					} else if (playbackState == Player.STATE_READY) {
						// A new equalizer is built on each ready transition, replacing the
						// previous one for the current audio session.
						createEqualizer(player.getAudioSessionId());

						// Inactive states pass through PREPARE before PLAY, so listeners see both.
						if (!playbackInfo.state.active) {
							playbackInfo.state = PlaybackState.PREPARE;
							emitSourceAndStateRefresh();
						}

						playbackInfo.state = PlaybackState.PLAY;
						emitSourceAndStateNoCheck();

						{
							// The tick interval is duration/360 ms, at least 30, and is changed
							// only when below 1000: 180000 ms gives 500, 7200 ms gives 30, and
							// 600000 ms gives 1666, which leaves the interval as it was.
							int duration = getDuration();

							if (duration > 0) {
								int interval = duration / 360;
							
								if (interval < 1000) {
									setSeekInterval(Math.max(30, interval));
								}
							}

							onProgressTick();
						}

					} else if (playbackState == Player.STATE_ENDED) {
						playbackInfo.state = PlaybackState.END;
						// Progress ticks stop at the end of the media.
						emitStateUnlessBlocked();

						cancelProgressTask();
					}

				} else {
					if (playbackInfo.state != PlaybackState.CREATE) {
						playbackInfo.state = PlaybackState.STOP;

						cancelProgressTask();
						emitSourceAndStateIfAllowed();
					}
				}
			}

			@Override
			public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
			}

			@Override
			public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
			}
		});

		applyVolume();
		applyPlaybackParams();

		// Prepares paused; play() turns playWhenReady on after initPlayer returns.
		player.setPlayWhenReady(false);
		player.prepare(createMediaSource());
	}

	public ExoPlayerAdapter(Context context) {
		super(context);

		// Starts with no idle deadline.
		clearIdleDeadline();
	}

	@Override
	public void setLooping(boolean looping) {
		playbackInfo.looping = looping;

		applyVolume();
	}

	@Override
	public void setVolume(int volume) {
		playbackInfo.volume = volume;
	}

	@Override
	public void setPlaybackSpeed(float playbackSpeed) {
		// Speed changes are ignored while isPlaying() is true; otherwise the speed is stored and
		// applied now, or by initPlayer when no player exists yet.
		if (isPlaying()) {
			return;

		} else {
			playbackInfo.playbackSpeed = playbackSpeed;
		}

		applyPlaybackParams();
	}

	@Override
	public void setRepeatMode(int repeatMode) {
		playbackInfo.repeatMode = repeatMode;
	}

	@Override
	public void play() {
		// CREATE is emitted before audio focus is requested, so a refused request leaves the state
		// at CREATE with nothing started.
		playbackInfo.state = PlaybackState.CREATE;

		emitSourceAndState();

		if (!requestAudioFocus()) {
			return;
		}

		releaseIdlePlayer();

		if (player == null) {
			initPlayer();
		} else {
			// An existing player restarts from the stored position; otherwise a new player is
			// built.
			player.seekTo(playbackInfo.position);
			// resetPosition false keeps the seek above, while resetState true drops the old media
			// and tracks.
			player.prepare(createMediaSource(), false, true);
		}

		player.setPlayWhenReady(true);
	}

	@Override
	public void setListener(PlaybackState state) {
		// Without a player the event is dropped.
		if (player == null) {
			return;
		}

		emitBleEvent(state);
	}

	@Override
	public void prepare() {
		releaseIdlePlayer();

		// A missing or idle player needs a full play(); a prepared one only resumes, and only once
		// audio focus is granted.
		if (player == null || player.getPlaybackState() == Player.STATE_IDLE) {
			play();

		} else {
			if (!requestAudioFocus()) {
				return;
			}

			// Resuming cancels the pending idle release.
			clearIdleDeadline();

			player.setPlayWhenReady(true);
		}
	}

	@Override
	public void reset() {
		// Only inactive states return to CREATE; an active session is left as it is.
		if (!playbackInfo.state.active) {
			clearIdleDeadline();

			playbackInfo.state = PlaybackState.CREATE;
			emitSourceAndState();
		}
	}

	@Override
	public void setPlayWhenReady(boolean play) {
		// Only stored; the ExoPlayer's own flag is not changed here.
		playbackInfo.playWhenReady = play;
	}

	@Override
	public boolean isPrepared() {
		// True only with a player, a state other than ERROR and playWhenReady on, so a paused
		// player counts as not prepared.
		if (player == null) {
			return false;
		}

		if (playbackInfo.state == PlaybackState.ERROR) {
			return false;
		}

		return player.getPlayWhenReady();
	}

	@Override
	public int getCurrentPosition() {
		// Returns -1 while isPlaying() is true; otherwise copies the player's position into
		// playbackInfo, or returns the stored one when there is no player.
		if (isPlaying()) {
			return -1;
		}

		if (player != null) {
			playbackInfo.position = (int) player.getCurrentPosition();
		}

		return playbackInfo.position;
	}

	@Override
	public int getDuration() {
		if (isPlaying()) {
			return -1;
		}

		// The first non-negative player duration is cached; ExoPlayer reports an unknown duration
		// as a negative value, so the cache stays negative until the media length is known.
		if (playbackInfo.duration < 0) {
			if (player != null) {
				long duration = player.getDuration();
				if (duration >= 0) {
					playbackInfo.duration = (int) duration;
				}
			}
		}

		return playbackInfo.duration;
	}

	@Override
	public void pause() {
		if (player != null) {
			player.setPlayWhenReady(false);

			// Opens the ten-second window after which releaseIdlePlayer may free the player.
			markIdleDeadline();
		}

		playbackInfo.state = PlaybackState.STOP;
		emitSourceAndStateIfAllowed();
	}

	@Override
	public void seekTo(int position) {
		// Ignored while isPlaying() is true; a prepared player seeks directly, otherwise the
		// position is stored and play() starts from it.
		if (isPlaying()) {
			return;

		} else if (isPrepared()) {
			player.seekTo(position);

		} else {
			playbackInfo.position = position;
			play();
		}
	}

	@Override
	public void release() {
		// Frees the player, equalizer and settings subscription before the base class release.
		if (player != null) {
			player.stop(true);
			player.release();
		}

		player = null;

		if (equalizer != null) {
			equalizer.setEnabled(false);
			equalizer.release();
		}

		equalizer = null;

		if (equalizerDisposable != null) {
			equalizerDisposable.dispose();
		}

		equalizerDisposable = null;

		super.release();
	}

	@Override
	public void stop() {
		// Unlike pause(), the player is freed at once, so the next play() builds a new one.
		clearIdleDeadline();
		cancelProgressTask();

		if (player != null) {
			player.stop(true);
			player.release();

			player = null;
		}

		playbackInfo.state = PlaybackState.STOP;
		emitSourceAndStateIfAllowed();
	}

	private void clearIdleDeadline() {
		idleDeadlineMillis = Long.MAX_VALUE;
	}

	private void markIdleDeadline() {
		// 10000 ms from now.
		idleDeadlineMillis = System.currentTimeMillis() + 10000;
	}

	public abstract MediaSource createMediaSource();
}
