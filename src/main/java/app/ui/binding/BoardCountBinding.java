/*
 * Binds a ReportPresenter's three observable text fields to three views: postNumber fills
 * countText, boardName fills titleText and viewCount fills subtitleText. Setters and field
 * callbacks only set bits in mDirtyFlags and schedule a rebind. executeBindings later takes the
 * bits, re-registers listeners on the current fields and writes only the views whose bits are set.
 * Bit 0x1 marks postNumber, 0x2 boardName, 0x4 viewCount, 0x8 a new presenter and 0x10 a full
 * refresh, so a field change touches one view while a new presenter or invalidateAll touches all
 * three.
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

public class BoardCountBinding extends BoardTitleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewIds = null;
    // views
    private final FrameLayout rootLayout;

    /**
     * The slot count 4 covers the root at 0 and the three text views at 1 to 3. There is no id
     * table and there are no includes, so mapBindings finds these views only by their layout tags.
     */
    public BoardCountBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewIds));
    }
    /**
     * The field count 3 reserves listener slots 0 to 2, which executeBindings fills with
     * postNumber, boardName and viewCount. The slots map to views unevenly: titleText is slot 3,
     * subtitleText slot 1 and countText slot 2.
     */
    private BoardCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.titleText.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 lies inside all three masks in executeBindings, so the next pass rereads and
            // re-registers every field.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is postNumber, 1 boardName and
        // 2 viewCount; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeBoardItemCount((ObservableField) object, fieldId);
            case 1 :
                return onChangeBoardItemTitle((ObservableField) object, fieldId);
            case 2 :
                return onChangeBoardItemViewCount((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBoardItemCount(ObservableField BoardItemCount, int fieldId) {
        // ObservableField reports set() with field id 0, and only that id marks the bit. Returning
        // true makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBoardItemTitle(ObservableField BoardItemTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBoardItemViewCount(ObservableField BoardItemViewCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setBoardItem(ReportPresenter BoardItem) {
        // Sets 0x8, which lies in all three masks, so listeners move to the new presenter's
        // fields. A null presenter empties all three views.
        this.boardItem = BoardItem;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared under the lock, so a change that arrives mid-pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String boardItemCount = null;
        ReportPresenter boardItem = this.boardItem;
        ObservableField boardItemTitle = null;
        ObservableField boardItemCount1 = null;
        String boardItemTitleJavaLangString = null;
        ObservableField boardItemViewCount = null;
        String boardItemViewCountJavaLangString = null;

        // Example: after boardName.set(...) only 0x2 is set. Masks 0x19 and 0x1c miss, so
        // postNumber and viewCount are not reread and only titleText changes.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (boardItem != null) {
                        // read boardItem.postNumber
                        boardItemCount1 = boardItem.postNumber;
                    }
                    // With no presenter this passes null, which drops the listener on the previous
                    // presenter's field.
                    updateRegistration(0, boardItemCount1);


                // The cast requires the field to hold a String. A null field or null value leaves
                // the text null.
                if (boardItemCount1 != null) {
                    // read boardItem.postNumber.get()
                    boardItemCount = (String) boardItemCount1.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (boardItem != null) {
                        // read boardItem.boardName
                        boardItemTitle = boardItem.boardName;
                    }
                    updateRegistration(1, boardItemTitle);


                if (boardItemTitle != null) {
                    // read boardItem.boardName.get()
                    boardItemTitleJavaLangString = (String) boardItemTitle.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (boardItem != null) {
                        // read boardItem.viewCount
                        boardItemViewCount = boardItem.viewCount;
                    }
                    updateRegistration(2, boardItemViewCount);


                if (boardItemViewCount != null) {
                    // read boardItem.viewCount.get()
                    boardItemViewCountJavaLangString = (String) boardItemViewCount.get();
                }
            }
        }
        // Views are written after all reads, with the same masks, so a view is set only when its
        // own field or the presenter changed.
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.titleText, boardItemTitleJavaLangString);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, boardItemViewCountJavaLangString);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.countText, boardItemCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
