/*
 * Plays a file source through ExoPlayerAdapter: isStreamable() true makes the adapter disable
 * non-audio renderers, and isPlaying() false keeps seeking, position and speed changes enabled.
 */
package kr.obdafen.bandi.player;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSpec;

public abstract class SourcePlayer extends ExoPlayerAdapter {
	public SourcePlayer(Context context) {
		super(context);
	}

	@Override
	public boolean isStreamable() {
		return true;
	}

	@Override
	public MediaSource createMediaSource() {
		playbackInfo.playerType = getType();

		Uri uri = Uri.parse(getSource());
		DataSpec dataSpec = new DataSpec(uri);
		FileDataSource fileDataSource = new FileDataSource();
		try {
			fileDataSource.open(dataSpec);
		} catch (FileDataSource.FileDataSourceException e) {
			e.printStackTrace();
		}
		DataSource.Factory dataSourceFactory = () -> asDataSourceFactory(fileDataSource);

		ProgressiveMediaSource.Factory mediaSourceFactory = new ProgressiveMediaSource.Factory(dataSourceFactory);
		return mediaSourceFactory.createMediaSource(uri);
	}

	private static DataSource asDataSourceFactory(FileDataSource fileDataSource) {
		return fileDataSource;
	}

	@Override
	public boolean isPlaying() {
		return false;
	}
}
