/*
 * Abstract base that stores a PodcastDownloadViewModel in podcastDownload and holds no view
 * references. Subclasses implement setPodcast.
 */
package app.ui.binding;

import android.view.View;

import kr.obdafen.bandi.podcastdownload.PodcastDownloadViewModel;

public abstract class PodcastDownloadBinding3 extends androidx.databinding.ViewDataBinding {
  protected PodcastDownloadViewModel podcastDownload;
  protected PodcastDownloadBinding3(Object bindingComponent, View root, int localFieldCount
      ) {
    super(bindingComponent, root, localFieldCount);
  }
  public abstract void setPodcast(PodcastDownloadViewModel podcastDownload);

}
