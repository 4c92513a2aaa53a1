package kr.obdafen.bandi.player;

import android.content.Context;
import android.net.Uri;

import javax.inject.Inject;

import kr.obdafen.bandi.base.di.annotation.OkHttpClientQualifier;
import kr.obdafen.bandi.base.di.annotation.TabletUserAgent;
import kr.obdafen.bandi.base.di.annotation.UserAgent;

/**
 * ExoPlayer adapter that builds DASH media sources over the stream OkHttp client.
 */
public abstract class BaseDashPlayer extends ExoPlayerAdapter {

  public BaseDashPlayer(Context context) {
    super(context);
  }

  @Inject
  @OkHttpClientQualifier(OkHttpClientQualifier.ClientType.stream)
  I4.B_2 okHttpClient;
  @Inject
  @UserAgent
  String userAgent;
  @Inject
  @TabletUserAgent
  String tabletUserAgent;

  @Override
  public L0.j_2 createMediaSource() {

    // Records the type before building so state reports match this player.
    playerState.playerType = getType();
    Uri uri = Uri.parse(getSource());
    // The two agent strings are joined and trimmed, so an empty tablet agent leaves just the base
    // agent without trailing space.
    A0.b_2 dataSourceFactory =
        new A0.b_2(okHttpClient,
            (userAgent + tabletUserAgent).trim(), null);
    N0.b_2 defaultDataSourceFactory = new N0.b_2(dataSourceFactory);
    return new N0.j_2.b_2(defaultDataSourceFactory).a(uri);
  }
}
