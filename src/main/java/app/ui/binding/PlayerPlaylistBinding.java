/*
 * Binds a PlayerListViewModel into a layout that wraps an included player_playlist layout.
 * setPlaylist stores the model and sets bit 0x1. executeBindings forwards the model to the
 * included PlayerListBinding whenever that bit or the full-invalidate bit 0x2 is set, then always
 * flushes the child so both update in the same pass. Pending state and full invalidation are
 * passed on to the child as well.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import kr.obdafen.bandi.playerlist.PlayerListViewModel;

import kr.obdafen.bandi.R;
public class PlayerPlaylistBinding extends PlayerListBinding3 {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
  private static final SparseIntArray SPARSE_INDEXES;
  private final FrameLayout contentFrame;
  private final FrameLayout emptyFrame;
  private long dirtyFlags = -1L;
  private final PlayerListBinding playlistBinding;

  static {
    // mapBindings fills three slots. setIncludes records that the player_playlist include sits
    // inside the view at bindings[1] and that its binding goes into bindings[2].
    INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
    INCLUDES.setIncludes(1, new String[] {"player_playlist"}, new int[] {2}, new int[] {R.layout.player_playlist});
    SPARSE_INDEXES = null;
  }

  public PlayerPlaylistBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, SPARSE_INDEXES));
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor reserves no observable slots, so no field change ever reaches this method.
    return false;
  }

  @Override
  public void setPlaylist(PlayerListViewModel playlist) {
    this.playlist = playlist;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    PlayerListViewModel playlist = this.playlist;

    // Mask 0x3 covers both the setter bit and the invalidate bit, so a full invalidate re-sends
    // the current model even when it is null.
    if ((dirtyFlags & 0x3L) != 0) {
      playlistBinding.setPlayerListViewModel(playlist);
    }
    // This call sits outside the dirty check, so the child's own pending changes are flushed on
    // every pass.
    androidx.databinding.ViewDataBinding.executeBindingsOn(playlistBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Work still pending in the child counts as pending for this binding.
    if (playlistBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
      // The child is invalidated too, so its views are recomputed along with the parent's.
      playlistBinding.invalidateAll();
    requestRebind();
  }

  private PlayerPlaylistBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
      this.contentFrame = (FrameLayout) bindings[0];
    this.contentFrame.setTag(null);
      this.emptyFrame = (FrameLayout) bindings[1];
    this.emptyFrame.setTag(null);
      // This cast relies on the include index set in the static block.
      this.playlistBinding = (PlayerListBinding) bindings[2];
    // Registering the child lets the parent's rebind and lifecycle handling reach it.
    setContainedBinding(this.playlistBinding);
    setRootTag(root);
    invalidateAll();
  }
}
