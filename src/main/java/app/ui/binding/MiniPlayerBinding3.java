/*
 * Abstract base for a mini-player binding, holding its frame and text views and the
 * MiniPlayerItemModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.obdafen.bandi.miniplayer.MiniPlayerItemModel;
import v.TextView;

public abstract class MiniPlayerBinding3 extends ViewDataBinding {

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView text;

  /**
   * Model set through setMiniPlayer; it may be null.
   */
  protected MiniPlayerItemModel miniPlayer;

  protected MiniPlayerBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.text = text;
  }

  /**
   * Implementations store the model and schedule a rebind.
   */
  public abstract void setMiniPlayer(@Nullable MiniPlayerItemModel miniPlayer);
}
