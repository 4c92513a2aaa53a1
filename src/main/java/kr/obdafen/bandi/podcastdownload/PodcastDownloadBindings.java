/*
 * Static data-binding helper that takes a RecyclerView and an observable list; a null view makes
 * it return immediately.
 */
package kr.obdafen.bandi.podcastdownload;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PodcastDownloadBindings {
  public static void bindAdapter(RecyclerView view, ObservableArrayList adapter) {
    if (view == null) return;
    view.getAdapter();
  }
}
