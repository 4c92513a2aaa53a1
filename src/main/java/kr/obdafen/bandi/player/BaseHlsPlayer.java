/*
 * Subclasses only supply their player type. createMediaSource stamps that type into playbackInfo,
 * parses the source string and hands it to a progressive source factory. The player always reports
 * itself as streamable, and isPlaying here always returns false.
 */
package kr.obdafen.bandi.player;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import javax.inject.Inject;

import kr.obdafen.bandi.base.di.annotation.OkHttpClientQualifier;
import kr.obdafen.bandi.base.di.annotation.TabletUserAgent;
import kr.obdafen.bandi.base.di.annotation.UserAgent;

/**
 * ExoPlayer adapter that builds progressive HTTP media sources over the stream OkHttp client.
 */
public abstract class BaseHlsPlayer extends ExoPlayerAdapter {

  public BaseHlsPlayer(Context context) {
    super(context);
  }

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

    // Recording the type here keeps playbackInfo in step with whichever subclass built the source.
    playbackInfo.playerType = getType();
    Uri uri = Uri.parse(getSource());
    OkHttpDataSource.Factory dataSourceFactory =
        new OkHttpDataSource.Factory(okHttpClient,
            (userAgent + tabletUserAgent).trim());
    return new ProgressiveMediaSource.Factory(dataSourceFactory)
        .createMediaSource(uri);
  }

  @Override
  public boolean isStreamable() {
    return true;
  }

  /**
   * Always false here, whatever the underlying player is doing.
   */
  @Override
  public boolean isPlaying() {
    return false;
  }
}
