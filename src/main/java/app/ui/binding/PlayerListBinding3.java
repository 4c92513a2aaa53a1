/*
 * Abstract base for a binding that holds a PlayerListViewModel in playlist.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.obdafen.bandi.playerlist.PlayerListViewModel;

public abstract class PlayerListBinding3 extends ViewDataBinding {

  protected PlayerListViewModel playlist;

  protected PlayerListBinding3(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by subclasses to store the view model.
   */
  public abstract void setPlaylist(@Nullable PlayerListViewModel playlist);
}
