/*
 * Binds a CaptionViewState to a single CheckableTextView. The view's text follows the model's
 * player string, and its checked state comes from comparing currentIndex with start and end. Four
 * observables sit in slots 0 to 3 (player, end, currentIndex, start), and each change sets its own
 * dirty bit; setCaption sets 0x10 and invalidateAll sets 0x20. executeBindings takes a snapshot of
 * the bits under the lock and clears them, then recomputes the text under mask 0x31 and the
 * checked state under mask 0x3e.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import v.CheckableTextView;

import app.binding.adapters.ObservableString;
import kr.obdafen.bandi.caption.CaptionViewState;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CaptionCheckBinding extends CaptionItemBinding2 {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
  private static final SparseIntArray SPARSE_INDEXES;
  /**
   * -1 marks every bit dirty, but the constructor's invalidateAll replaces it with 0x20 before any
   * pass runs.
   */
  private long dirtyFlags = -1L;

  static {
    INCLUDES = null;
    SPARSE_INDEXES = null;
  }

  public CaptionCheckBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDES, SPARSE_INDEXES));
  }

  /**
   * Slot 0 holds caption.player. fieldId 0 is the whole-value change that an observable field
   * reports, and it sets bit 0x1.
   */
  private boolean onChangeModel(ObservableString model, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeEnd(androidx.databinding.ObservableInt end, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeTotalCount(androidx.databinding.ObservableInt totalCount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeCheckedCount(androidx.databinding.ObservableInt checkedCount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeModel((ObservableString) object, fieldId);
      case 1 :
        return onChangeEnd((androidx.databinding.ObservableInt) object, fieldId);
      case 2 :
        return onChangeTotalCount((androidx.databinding.ObservableInt) object, fieldId);
      case 3 :
        return onChangeCheckedCount((androidx.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }

  @Override
  public void setCaption(CaptionViewState caption) {
    this.caption = caption;
    // The lock guards dirtyFlags against executeBindings, which reads and clears it under the same
    // monitor.
    synchronized(this) {
        dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    int checkedCountJavaLangInteger = 0;
    int endJavaLangInteger = 0;
    boolean startCountCheckedCount = false;
    String toString = null;
    // Because the snapshot and the reset happen together under the lock, a change that arrives
    // during the pass sets fresh bits and schedules another pass rather than being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    kr.obdafen.bandi.caption.CaptionViewState caption = this.caption;
    androidx.databinding.ObservableInt checkedCount = null;
    androidx.databinding.ObservableInt end = null;
    androidx.databinding.ObservableInt totalCount = null;
    androidx.databinding.ObservableField model = null;
    int endValue = 0;
    boolean endJavaLangInteger1 = false;

    if ((dirtyFlags & 0x31L) != 0) {

        if (caption != null) {
          model = caption.player;
        }
        updateRegistration(0, model);


        if (model != null) {
          toString = (String) model.get();
        }
    }
    // Take start 2 and currentIndex 5: 2 < 5 holds, so bit 0x80 is added and end is read below.
    // With start 5 and currentIndex 5 the test fails, so bit 0x40 is added instead, and end is
    // neither read nor re-registered.
    if ((dirtyFlags & 0x3eL) != 0) {

        if (caption != null) {
          checkedCount = caption.currentIndex;
          totalCount = caption.start;
        }
        updateRegistration(2, checkedCount);
        updateRegistration(3, totalCount);


        if (checkedCount != null) {
          checkedCountJavaLangInteger = checkedCount.get();
        }


        if (totalCount != null) {
          endJavaLangInteger = totalCount.get();
        }


        startCountCheckedCount = (endJavaLangInteger) < (checkedCountJavaLangInteger);
      if((dirtyFlags & 0x3eL) != 0) {
        if(startCountCheckedCount) {
            dirtyFlags |= 0x80L;
        }
        else {
            dirtyFlags |= 0x40L;
        }
      }
    }
    // Continuing the first case with end 8, 5 < 8 is true, so the box ends up checked. With end 5
    // the comparison would be false and the box unchecked.
    if ((dirtyFlags & 0x80L) != 0) {

        if (caption != null) {
          end = caption.end;
        }
        updateRegistration(1, end);


        if (end != null) {
          endValue = end.get();
        }


        endJavaLangInteger1 = checkedCountJavaLangInteger < endValue;
    }
    if ((dirtyFlags & 0x3eL) != 0) {

        // checked only while start < current index < end
        startCountCheckedCount = startCountCheckedCount ? endJavaLangInteger1 : false;
    }
    if ((dirtyFlags & 0x3eL) != 0) {
      this.checkBox.setChecked(startCountCheckedCount);
    }
    // A null caption or a null player leaves toString null, and that null is passed straight to
    // setText.
    if ((dirtyFlags & 0x31L) != 0) {
      TextViewBindingAdapter.setText(this.checkBox, toString);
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
        dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  private CaptionCheckBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 is the number of observable slots, ids 0 through 3.
    super(bindingComponent, root, 4
        , (CheckableTextView) bindings[0]
        );
    // This clears the layout tag that mapBindings used to find the view.
    this.checkBox.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
