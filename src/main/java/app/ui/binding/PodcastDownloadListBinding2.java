/*
 * Switches between an empty-message panel and a download list depending on whether the model's
 * downloads list is empty. setPodcast stores the model and sets bit 0x2. The downloads
 * ObservableArrayList is registered in slot 0, so any edit to it sets 0x1. executeBindings
 * recomputes both visibilities, pushes a fixed message into the included empty-list binding on a
 * full invalidate, passes the model to the included download-list binding, and flushes both
 * children.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import app.binding.adapters.ViewBindingAdapters;
import kr.obdafen.bandi.podcastdownload.PodcastDownloadViewModel;

import kr.obdafen.bandi.R;
public class PodcastDownloadListBinding2 extends PodcastDownloadBinding3 {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
  private static final SparseIntArray SPARSE_INDEXES;
  private final FrameLayout contentFrame;
  private final FrameLayout downloadFrame;
  private final FrameLayout emptyFrame;
  private final EmptyListBinding emptyListBinding;
  private final PodcastDownloadBinding downloadListBinding;
  private long dirtyFlags = -1L;

  static {
    // There are five binding slots, with views 0 to 2 being the frames. The include_empty_list
    // binding, nested in bindings[1], lands at index 3, and the popcast_downloadlist binding,
    // nested in bindings[2], lands at index 4.
    INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
    INCLUDES.setIncludes(1, new String[] {"include_empty_list"}, new int[] {3}, new int[] {R.layout.include_empty_list});
    INCLUDES.setIncludes(2, new String[] {"popcast_downloadlist"}, new int[] {4}, new int[] {R.layout.popcast_downloadlist});
    SPARSE_INDEXES = null;
  }

  public PodcastDownloadListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, SPARSE_INDEXES));
  }

  /**
   * Any change to the list's contents that is reported through slot 0 marks the visibility pair
   * dirty via bit 0x1.
   */
  private boolean onChangeEmptyList(androidx.databinding.ObservableArrayList emptyList,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object,
      int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeEmptyList((androidx.databinding.ObservableArrayList) object, fieldId);
    }
    return false;
  }

  @Override
  public void setPodcast(PodcastDownloadViewModel podcast) {
    this.podcastDownload = podcast;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    androidx.databinding.ObservableArrayList emptyListGet = null;
    boolean emptyListEmpty = false;
    boolean viewGroupVisibilityViewEmptyListEmptyExecuteBindingsBooleanTrueViewVISIBLEViewGONE = false;
    boolean podcastEmptyListEmptyViewBucketViewEmptyListEmptyExecuteBindingsBooleanFalseViewVISIBLEViewGONE
 = false;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    PodcastDownloadViewModel podcast = this.podcastDownload;

    // Mask 0x7 covers a list change, a new model and a full invalidate.
    if ((dirtyFlags & 0x7L) != 0) {

        if (podcast != null) {
          emptyListGet = podcast.downloads;
        }
        // Registering again on each pass moves the observer when the model's downloads list is
        // replaced. Passing null drops the observation.
        updateRegistration(0, emptyListGet);


        // A null model or a null list leaves emptyListEmpty false, so the frames get the same
        // values as for a non-empty list.
        if (emptyListGet != null) {
          emptyListEmpty = emptyListGet.isEmpty();
        }
        podcastEmptyListEmptyViewBucketViewEmptyListEmptyExecuteBindingsBooleanFalseViewVISIBLEViewGONE = emptyListEmpty ? true : false;
        // The flag is negated in place, so from here on it means non-empty. As a result,
        // emptyFrame and downloadFrame always receive opposite booleans.
        emptyListEmpty = !emptyListEmpty;
        viewGroupVisibilityViewEmptyListEmptyExecuteBindingsBooleanTrueViewVISIBLEViewGONE = emptyListEmpty ? true : false;
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // For a list of three downloads, emptyFrame gets true and downloadFrame gets false. An empty
      // list swaps the two values.
      ViewBindingAdapters.setVisibilityGone(this.emptyFrame, viewGroupVisibilityViewEmptyListEmptyExecuteBindingsBooleanTrueViewVISIBLEViewGONE);
      ViewBindingAdapters.setVisibilityGone(this.downloadFrame, podcastEmptyListEmptyViewBucketViewEmptyListEmptyExecuteBindingsBooleanFalseViewVISIBLEViewGONE);
    }
    // Only bit 0x4, which only invalidateAll sets, sends the message. It is therefore pushed once
    // per full invalidate, not on model or list changes.
    if ((dirtyFlags & 0x4L) != 0) {
      this.emptyListBinding.setEmptyText("다운받은 팟캐스트가 없습니다");
    }
    // Mask 0x6 leaves out the list-change bit, so editing the list alone does not re-send the
    // model.
    if ((dirtyFlags & 0x6L) != 0) {
      this.downloadListBinding.setPodcastDownloadModel(podcast);
    }
    // Both children are flushed on every pass, regardless of the dirty bits.
    androidx.databinding.ViewDataBinding.executeBindingsOn(emptyListBinding);
    androidx.databinding.ViewDataBinding.executeBindingsOn(downloadListBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either included binding counts as pending here.
    if (emptyListBinding.hasPendingBindings()) {
        return true;
    }
    if (downloadListBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
    }
    // Both children are reset along with this binding, so a full invalidate refreshes the whole
    // tree.
    emptyListBinding.invalidateAll();
    downloadListBinding.invalidateAll();
    requestRebind();
  }

  private PodcastDownloadListBinding2(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // One observable slot is reserved, for the downloads list registered at slot 0.
    super(bindingComponent, root, 1);
    this.contentFrame = (FrameLayout) bindings[0];
    this.contentFrame.setTag(null);
    this.emptyFrame = (FrameLayout) bindings[1];
    this.emptyFrame.setTag(null);
    this.emptyListBinding = (EmptyListBinding) bindings[3];
    setContainedBinding(this.emptyListBinding);
    this.downloadFrame = (FrameLayout) bindings[2];
    this.downloadFrame.setTag(null);
    this.downloadListBinding = (PodcastDownloadBinding) bindings[4];
    setContainedBinding(this.downloadListBinding);
    setRootTag(root);
    invalidateAll();
  }
}
