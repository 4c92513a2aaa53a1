/*
 * Binds a MiniPlayerItemModel to a compact player row. The model's integer state is shown in text
 * through TextFormatter.setDurationText, and clicks on frame and the root layout reach onClick
 * through ClickHandler ids. dirtyFlags uses three bits: 0x1 when the registered state observable
 * changes, 0x2 when setMiniPlayer stores a model, and 0x4 from invalidateAll. executeBindings
 * copies and clears those bits under the lock, re-reads state for any of them, and attaches the
 * click listeners only on the 0x4 pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.TextFormatter;
import callback.ClickHandler;
import kr.obdafen.bandi.miniplayer.MiniPlayerItemModel;
import v.TextView;

public class MiniPlayerCompactBinding extends MiniPlayerBinding3 implements ClickHandler.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final SparseIntArray viewsWithIds;
  @NonNull
  private final ConstraintLayout rootLayout;
  @Nullable
  private final View.OnClickListener onFrameClick;
  @Nullable
  private final View.OnClickListener onRootClick;
  /**
   * Starts at -1, but the constructor's invalidateAll replaces it with 0x4.
   */
  private long dirtyFlags = -1;

  static {
    includedLayouts = null;
    viewsWithIds = null;
  }

  /**
   * Local field 0 is miniPlayer.state. A whole-value change (fieldId 0) sets 0x1 and returns true,
   * which requests a rebind.
   */
  private boolean onChangeProperty0(androidx.databinding.ObservableInt property, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  public MiniPlayerCompactBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 is the root layout, 1 is text, 2 is frame; there are no includes and no id
    // lookups.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
  }
  private MiniPlayerCompactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local observable field, the state.
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[2]
        , (TextView) bindings[1]
        );
    this.frame.setTag(null);
    this.text.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // listeners
    this.onFrameClick = new ClickHandler(this, 2);
    this.onRootClick = new ClickHandler(this, 1);
    // invalidate all
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeProperty0((androidx.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }

  @Override
  public void setMiniPlayer(@Nullable MiniPlayerItemModel MiniPlayer) {
    this.miniPlayer = MiniPlayer;
    synchronized(this) {
      dirtyFlags |= 0x2;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  public final void onClick(int sourceId, View callbackArg) {
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // miniPlayer
        MiniPlayerItemModel miniPlayer = this.miniPlayer;
        // miniPlayer != null
        boolean miniPlayerJavaLangObjectNull = false;

        miniPlayerJavaLangObjectNull = (miniPlayer) != (null);
        if (miniPlayerJavaLangObjectNull) {

          miniPlayer.requestPlayWithProgress();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // miniPlayer
        MiniPlayerItemModel miniPlayer = this.miniPlayer;
        // miniPlayer != null
        boolean miniPlayerJavaLangObjectNull = false;

        miniPlayerJavaLangObjectNull = (miniPlayer) != (null);
        if (miniPlayerJavaLangObjectNull) {

          miniPlayer.requestPlay();
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    androidx.databinding.ObservableInt miniPlayerState = null;
    int miniPlayerStateGet = 0;
    MiniPlayerItemModel miniPlayer = this.miniPlayer;

    // 0x7 means any bit re-reads state. updateRegistration(0, ...) follows the current state
    // object, or unregisters when it is null.
    if ((dirtyFlags & 0x7) != 0) {

                if (miniPlayer != null) {
                    // read miniPlayer.state
                    miniPlayerState = miniPlayer.state;
                }
                updateRegistration(0, miniPlayerState);

                if (miniPlayerState != null) {
                    // read miniPlayer.state.get()
                    miniPlayerStateGet = miniPlayerState.get();
                }
    }

    // Listeners are attached only on the invalidateAll pass.
    if ((dirtyFlags & 0x4) != 0) {
        this.frame.setOnClickListener(this.onFrameClick);
        this.rootLayout.setOnClickListener(this.onRootClick);
    }
    if ((dirtyFlags & 0x7) != 0) {
        TextFormatter.setDurationText(this.text, miniPlayerStateGet);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // There is no included binding, so only the local bits count.
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    // Sets only 0x4, which both masks in executeBindings contain, so the pass reads state and
    // attaches listeners.
    synchronized(this) {
        dirtyFlags = 0x4;
    }
    requestRebind();
  }
}
