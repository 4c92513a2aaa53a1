/*
 * Shows a single string, emptyText, in the messageView of an EmptyListBinding layout. setEmptyText
 * stores the text and sets bit 0x1, and invalidateAll sets bit 0x2; executeBindings writes the
 * text whenever either bit is present. No observable slots exist, so only these two calls lead to
 * a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.adapters.TextViewBindingAdapter;


import kr.obdafen.bandi.R;
public class SubtitleItemBinding extends EmptyListBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
  private static final SparseIntArray SPARSE_INDEXES;
  private long dirtyFlags = -1L;

  static {
    INCLUDES = null;
    // The views with ids icon and container carry no binding tag, so they are placed by id at
    // bindings[2] and bindings[3]. The count of 4 passed to mapBindings covers those two plus the
    // root at 0 and the message view at 1.
    SPARSE_INDEXES = new SparseIntArray();
    SPARSE_INDEXES.put(R.id.icon, 2);
    SPARSE_INDEXES.put(R.id.container, 3);
  }

  public SubtitleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, SPARSE_INDEXES));
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setEmptyText(String emptyText) {
    this.emptyText = emptyText;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    // Listeners observing this binding are told that the property behind emptyText changed.
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String emptyText = this.emptyText;

    // Mask 0x3 makes either a new text or a full invalidate rewrite the view. A null text is
    // passed through unchanged.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.messageView, emptyText);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing drops any earlier bits, but 0x2 alone already forces the
        // text to be written again.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  private SubtitleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments are passed as ImageView, ConstraintLayout, LinearLayoutCompat and TextView, taken
    // from slots 2, 0, 3 and 1 respectively.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    // Only the two tag-located views have their tags cleared, because icon and container were
    // found by id.
    this.root.setTag(null);
    this.messageView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
