/*
 * Builds an HLS media source for the current source string, fetched through the injected stream
 * OkHttp client with a combined user agent, while subclasses supply getType and the rest of the
 * player behavior comes from ExoPlayerAdapter.
 */
package kr.obdafen.bandi.player;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.hls.DefaultHlsDataSourceFactory;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;

import javax.inject.Inject;

import kr.obdafen.bandi.base.di.annotation.OkHttpClientQualifier;
import kr.obdafen.bandi.base.di.annotation.TabletUserAgent;
import kr.obdafen.bandi.base.di.annotation.UserAgent;

public abstract class BaseDashPlayer extends ExoPlayerAdapter {

  public BaseDashPlayer(Context context) {
    super(context);
  }

  /**
   * Field injection fills these after construction, so createMediaSource depends on injection
   * having run first.
   */
  @Inject
  @OkHttpClientQualifier(OkHttpClientQualifier.ClientType.stream)
  okhttp3.OkHttpClient okHttpClient;
  @Inject
  @UserAgent
  String userAgent;
  @Inject
  @TabletUserAgent
  String tabletUserAgent;

  @Override
  public MediaSource createMediaSource() {

    playbackInfo.playerType = getType();
    Uri uri = Uri.parse(getSource());
    // The two agent strings are concatenated with no separator, then surrounding whitespace is
    // trimmed.
    OkHttpDataSource.Factory dataSourceFactory =
        new OkHttpDataSource.Factory(okHttpClient,
            (userAgent + tabletUserAgent).trim());
    DefaultHlsDataSourceFactory defaultDataSourceFactory = new DefaultHlsDataSourceFactory(dataSourceFactory);
    return new HlsMediaSource.Factory(defaultDataSourceFactory).createMediaSource(uri);
  }
}
