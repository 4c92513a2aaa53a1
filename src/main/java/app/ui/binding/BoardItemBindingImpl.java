/*
 * Binds a list item's three text views to three observable string fields of a ReportPresenter, and
 * uses a mask of dirty bits so that only the views whose data changed are redrawn. Field changes
 * come in through onFieldChange, which sets one bit per field. setViewModel sets the view-model
 * bit, and invalidateAll sets the all bit. Each of these leads to a rebind, and executeBindings
 * then takes the mask under the lock, clears it, reads the fields and pushes their text to the
 * views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import kr.obdafen.bandi.board.ReportPresenter;
import v.TextView;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class BoardItemBindingImpl extends BoardItemBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // dirty bits: 0x1 postNumber, 0x2 boardName, 0x4 viewCount, 0x8 viewModel, 0x10 invalidate all
    private long mDirtyFlags = -1L;

    // views
    private final FrameLayout mBoundView0;

    /**
     * Maps the four views under root, with no included layouts and no extra id table, into an
     * array for the private constructor.
     */
    public BoardItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BoardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields tracked, matching local ids 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3, (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        dateText.setTag(null);
        mBoundView0 = (android.widget.FrameLayout) bindings[0];
        mBoundView0.setTag(null);
        writerText.setTag(null);
        titleTextView.setTag(null);

        // The field's start value of -1 is replaced with 0x10 by the invalidateAll below, so the
        // first executeBindings fills every view.
        setRootTag(root);
        // invalidate all instances
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids are the ones passed to updateRegistration in executeBindings; any other id
        // returns false and marks nothing.
        switch (localFieldId) {
        case 0 :
            return onFieldZeroChanged((ObservableField<String>) object, fieldId);
        case 1 :
            return onFieldOneChanged((ObservableField<String>) object, fieldId);
        case 2 :
            return onFieldTwoChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onFieldZeroChanged(ObservableField<String> localField,
            int fieldId) {
        // Only a fieldId of 0 sets this field's bit and reports a change; any other id returns
        // false. The two handlers below follow the same rule for 0x2 and 0x4.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldOneChanged(ObservableField<String> localField,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldTwoChanged(ObservableField<String> localField,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ReportPresenter ViewModelObject) {
        this.viewModel = ViewModelObject;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // The presenter is stored before the bit is set and the rebind requested, so the next pass
        // reads the new presenter.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during the rest of this
        // method sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String postNumberText = null;
        String boardNameText = null;
        String viewCountText = null;
        ReportPresenter viewModel = this.viewModel;

        // Each mask below is one field bit plus 0x8 and 0x10, for example 0x1a is 0x10|0x8|0x2.
        // With flags 0x2 only writerText is reread and set, while 0x8 or 0x10 refreshes all three.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {
                ObservableField<String> postNumber = null;

                if (viewModel != null) {
                    postNumber = viewModel.postNumber;
                }
                // Registering again here moves the listener to the current presenter's field; with
                // a null presenter the field is null and the view's text becomes null.
                updateRegistration(0x0, postNumber);
                if (postNumber != null) {
                    // postNumber holds the post's date, which dateText shows.
                    postNumberText = (String) postNumber.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<String> boardName = null;
                if (viewModel != null) {
                    boardName = viewModel.boardName;
                }
                updateRegistration(0x1, boardName);
                if (boardName != null) {
                    // boardName holds the writer, shown in writerText; viewCount holds the text,
                    // shown in titleTextView.
                    boardNameText = (String) boardName.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<String> viewCount = null;
                if (viewModel != null) {
                    viewCount = viewModel.viewCount;
                }
                updateRegistration(0x2, viewCount);
                if (viewCount != null) {
                    viewCountText = (String) viewCount.get();
                }
            }
        }
        // View updates use the same masks as the reads, so a view is only touched when its text
        // was just recomputed.
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.writerText, boardNameText);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.titleTextView, viewCountText);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, postNumberText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the 0x10 left by invalidateAll, means a rebind is still
            // due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    //--- dirtyFlags 를 특수값으로 초기화하고 reBind 함
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, since 0x10 is in every mask and so covers all the other
            // bits.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

}
