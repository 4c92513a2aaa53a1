/*
 * Abstract delegate whose constructor hands null to the base delegate's constructor.
 */
package kr.obdafen.bandi.podcastdownload;

import kr.obdafen.bandi.widget.BaseDelegateEx;

public abstract class PodcastDownloadDelegate extends BaseDelegateEx {
  protected PodcastDownloadDelegate() {
    super(null);
  }
}
