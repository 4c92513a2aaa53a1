/*
 * Shows three strings from a ReportPresenter (board name, view count and post number) in three
 * text views, tracking each string as an observable field in its own local slot. setBoardItem,
 * field changes and invalidateAll set bits in mDirtyFlags. executeBindings then reads only the
 * slots whose bits are set and writes only the matching text views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import v.TextView;
import kr.obdafen.bandi.board.ReportPresenter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class BoardDetailBinding extends BoardTitleBinding {

    /**
     * Bits 1, 2 and 4 flag changes in local slots 0, 1 and 2, bit 8 a new board item, and bit 16 a
     * full rebind. Each text view is guarded by its slot bit plus 8 and 16.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final FrameLayout rootLayout;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @Override
    public void setBoardItem(@Nullable ReportPresenter boardItem) {
        this.boardItem = boardItem;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(19);
        super.requestRebind();
    }

    public BoardDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Four views are located: index 0 is the root frame layout, and indices 1 to 3 are the
        // text views passed to the parent constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BoardDetailBinding(
        DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3,
            (TextView) bindings[3],
            (TextView) bindings[1],
            (TextView) bindings[2]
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
        synchronized (this) {
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        // Each slot maps to one bit whatever field it holds: slot 0 (postNumber) sets 1, slot 1
        // (boardName) sets 2, and slot 2 (viewCount) sets 4.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeCount((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 counts as a change; other ids leave the flags alone and return false.
     */
    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(ObservableField<String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCount(ObservableField<String> Count, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means that updates arriving during binding set new bits and
            // schedule another pass.
            mDirtyFlags = 0;
        }
        ReportPresenter boardItem = this.boardItem;
        ObservableField    <String> title = null;
        String               subtitleGet = null;
        ObservableField    <String> subtitle = null;
        String                 countGet = null;
        ObservableField    <String> count = null;
        String        titleGet = null;
        // 31 is the union of all five bits, so any pending bit enters this block.
        if ( ( dirtyFlags & 31L ) != 0 ) {
            // 25 = 16 + 8 + 1, so the post number is reread on a full rebind, on a new item or on
            // its own change.
            if ( ( dirtyFlags & 25L ) != 0 ) {
                if ( boardItem != null ) {
                    count = boardItem.postNumber;
                }
                // Registering even when count is null drops any listener left on a previous item's
                // field.
                updateRegistration             ( 0               , count );
                if ( count != null ) {
                    countGet = count.get           ( );
                }
            }
            // Worked case: only boardName changes, so dirty is 2. Then 2 & 25 = 0 and 2 & 28 = 0
            // skip the other slots, while 2 & 26 = 2 rereads boardName, and only titleText is
            // rewritten.
            if ( ( dirtyFlags & 26L ) != 0 ) {
                if ( boardItem != null ) {
                    title = boardItem.boardName;
                }
                updateRegistration             ( 1                , title );
                if ( title != null ) {
                    subtitleGet = title.get        ( );
                }
            }
            if ( ( dirtyFlags & 28L ) != 0 ) {
                if ( boardItem != null ) {
                    subtitle = boardItem.viewCount;
                }
                updateRegistration             ( 2                 , subtitle );
                if ( subtitle != null ) {
                    titleGet = subtitle.get        ( );
                }
            }
        }
        // Null strings, from a null item or a null field, are passed straight to setText.
        if ( ( dirtyFlags & 26L ) != 0 ) {
            TextViewBindingAdapter.setText               (this.titleText,   subtitleGet);

        }
        if ( ( dirtyFlags & 28L ) != 0 ) {
            TextViewBindingAdapter.setText               (this.subtitleText, titleGet);
        }
        if ( ( dirtyFlags & 25L ) != 0 ) {
            TextViewBindingAdapter.setText               (this.countText,   countGet);
        }
    }


}
