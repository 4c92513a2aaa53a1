/*
 * Binds a ConstraintLayout that wraps one included include_board layout, and passes the board
 * model down to the included BoardFragmentBinding. setBoard records the model and marks bit 2,
 * while invalidateAll marks bit 4. executeBindings reads and clears those bits under the lock,
 * hands the model to the child when either bit is set, and then runs the child's own pending
 * bindings in the same pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import navigation.TopNavigationViewModel;
import kr.obdafen.bandi.board.BoardViewModel;

import kr.obdafen.bandi.R;
public class DelegateExBoardSw480dpBinding extends BoardBaseBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	private final ConstraintLayout boardLayout;
	// included layout variables
	private final BoardFragmentBinding includedBoard;
	private long mDirtyFlags = -1L;

	static {
		// Two binding slots: 0 is the root ConstraintLayout and 1 is the include_board layout
		// placed inside it.
		sIncludes = new ViewDataBinding.IncludedLayouts(2);
		sIncludes.setIncludes(0, new String[]{"include_board"}, new int[]{1}, new int[]{R.layout.include_board});
		sViewsWithIds = null;
	}

	public DelegateExBoardSw480dpBinding(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
	}

	private DelegateExBoardSw480dpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// No observable fields are registered (count 0), which is why onFieldChange always returns
		// false.
		super(bindingComponent, root, 0, null);

		// setContainedBinding makes the included binding forward its rebind requests to this one,
		// so both are refreshed in one executeBindings pass.
		this.includedBoard = (BoardFragmentBinding) bindings[1];
		this.setContainedBinding(this.includedBoard);

		this.boardLayout = (ConstraintLayout) bindings[0];
		this.boardLayout.setTag(null);

		this.setRootTag(root);
		this.invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int i, Object obj, int i2) {
		return false;
	}

	@Override
	public void setBoard(BoardViewModel boardViewModel) {
		this.boardModel = boardViewModel;
		synchronized (this) {
			this.mDirtyFlags |= 2L;
		}
		this.notifyPropertyChanged(4);
		super.requestRebind();
	}

	@Override
	public void setTopNavigation(TopNavigationViewModel topNavigationViewModel) {
		this.topNavigationModel = topNavigationViewModel;
	}

	@Override
	protected void executeBindings() {
		long mDirtyFlags;
		BoardViewModel boardViewModel;

		synchronized (this) {
			mDirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}

		boardViewModel = this.boardModel;
		// 6 is 2 (setBoard) combined with 4 (invalidateAll). For example, after construction the
		// flags are 4, so the first pass still pushes the board model, which may be null.
		if ((6L & mDirtyFlags) != 0L) {
			this.includedBoard.setBoardListViewModel(boardViewModel);
		}

		ViewDataBinding.executeBindingsOn(this.includedBoard);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0L) {
				return true;
			}
		}
		if (this.includedBoard.hasPendingBindings()) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 4L;
		}
		// The included binding is invalidated as well, so a full refresh reaches its views and not
		// just the model hand-off.
		this.includedBoard.invalidateAll();
		super.requestRebind();
	}
}
