/*
 * Binds a layout whose root includes a board sub-layout and whose container FrameLayout includes a
 * top-navigation sub-layout, handing the board and top-navigation models down to those included
 * bindings. The setters and the observable board.loading field record work as bits in mDirtyFlags
 * and request a rebind. executeBindings then takes and clears the bits under the object lock,
 * recomputes only the affected outputs and runs the included bindings. The bits are 0x1 for
 * loading changed, 0x2 for top navigation set, 0x4 for board set and 0x8 for full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ViewBindingAdapters;
import kr.obdafen.bandi.R;
import kr.obdafen.bandi.board.BoardViewModel;
import navigation.TopNavigationViewModel;

public class BoardFragmentBinding2 extends BoardBaseBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are four binding slots: 0 is the root layout, 1 the container, and 2 and 3 the
        // included bindings; the first argument of each setIncludes is the slot of the parent view
        // that holds the include.
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(0, new String[]{"include_board"}, new int[]{3}, new int[]{R.layout.include_board});
        includes.setIncludes(1, new String[]{"include_top_navigation"}, new int[]{2}, new int[]{R.layout.include_top_navigation});
        sViewsWithIds = null;
    }
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x8, so nothing
     * counts as clean before the first bind.
     */
    private long mDirtyFlags = -1L;
    private final BoardFragmentBinding boardInclude;
    private final PlayerBarBinding topNavigationInclude;
    // views
    private final ConstraintLayout rootLayout;

    public BoardFragmentBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }
    private BoardFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, which executeBindings registers on board.loading.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[1]
            );
        this.container.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.boardInclude = (BoardFragmentBinding) bindings[3];
        setContainedBinding(this.boardInclude);
        this.topNavigationInclude = (PlayerBarBinding) bindings[2];
        setContainedBinding(this.topNavigationInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x8 alone already selects every output in
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        // The included bindings keep their own dirty flags, so they are invalidated separately.
        topNavigationInclude.invalidateAll();
        boardInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding is pending if it or either include still has changes that have not been
            // executed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topNavigationInclude.hasPendingBindings()) {
            return true;
        }
        if (boardInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    protected boolean onFieldChange(int index, Object localFieldObj, int localFieldId) {
        switch (index) {
            // Slot 0 is the board.loading registration; only field id 0 sets its bit and returns
            // true, and any other id is ignored.
            case 0 :
                return onChangeBoardLoading((ObservableBoolean) localFieldObj, localFieldId);
        }
        return false;
    }
    private boolean onChangeBoardLoading(ObservableBoolean androidDatabindingObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setBoard(BoardViewModel Board) {
        this.boardModel = Board;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setTopNavigation(TopNavigationViewModel TopNavigation) {
        this.topNavigationModel = TopNavigation;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while bindings run
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        TopNavigationViewModel topNavigation = topNavigationModel;
        BoardViewModel board = boardModel;
        // 0xa means top navigation set (0x2) or full invalidation (0x8); 0xd also takes in loading
        // changed (0x1) and board set (0x4).
        long topNavigationFlags = dirtyFlags & 0xaL;
        boolean boardIsLoadingGet = false;
        long boardLoadingFlags = dirtyFlags & 0xdL;

        if (boardLoadingFlags != 0) {
                ObservableBoolean boardIsLoading;
                if (board != null) {
                    boardIsLoading = board.loading;
                } else {
                    boardIsLoading = null;
                }
                // Re-registering on each board change moves the listener to the new board's
                // loading field; with a null board the slot holds no field and the flag stays
                // false.
                updateRegistration(0, boardIsLoading);

                if (boardIsLoading != null) {
                    boardIsLoadingGet = boardIsLoading.get();
                }
        }
        if (boardLoadingFlags != 0) {
            ViewBindingAdapters.setVisibilityGone(this.container, boardIsLoadingGet);
        }
        // 0xc means board set or full invalidation. Example: after setBoard alone the bits are
        // 0x4, so loading and the board include update, while 0x4 & 0xa is 0 and the
        // top-navigation include is left alone.
        if ((dirtyFlags & 0xcL) != 0) {
            this.boardInclude.setBoardListViewModel(board);
        }
        if (topNavigationFlags != 0) {
            this.topNavigationInclude.setSettingViewModel(topNavigation);
        }
        // The includes run after their models are assigned above, so they bind the new values in
        // the same pass.
        executeBindingsOn(this.topNavigationInclude);
        executeBindingsOn(this.boardInclude);
    }

}
