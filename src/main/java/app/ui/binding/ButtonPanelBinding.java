/*
 * Binds the button panel layout, which has no variables or observables. The public constructor
 * collects the views from the root, and the private one casts them by slot and hands them to
 * ButtonPairBinding. Because nothing is bound, executeBindings only clears the dirty word and
 * onFieldChange never reports a change.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import v.Button;
import v.TextView;

import kr.obdafen.bandi.R;
public class ButtonPanelBinding extends ButtonPairBinding {
	@Nullable
	private static final IncludedLayouts sIncludes =
			null;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	/**
	 * Starts with all bits set so that hasPendingBindings is true until invalidateAll in the
	 * constructor narrows the word to 0x1.
	 */
	private long mDirtyFlags = -1L;
	// views
	@NonNull
	private final LinearLayout mboundView0;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.titleText, 1);
		sViewsWithIds.put(R.id.messageText, 2);
		sViewsWithIds.put(R.id.positiveButton, 3);
		sViewsWithIds.put(R.id.negativeButton, 4);
	}
	// methods
	public ButtonPanelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// 5 is the size of the slot array: the root plus the four views mapped by id.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
				root, 5, sIncludes, sViewsWithIds));
	}
	private ButtonPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (Button) bindings[3]
				, (Button) bindings[4]
				, (TextView) bindings[1]
				, (TextView) bindings[2]
		);
		this.mboundView0 = (LinearLayout) bindings[0];
		// Clears the tag that mapBindings read on the root layout, then setRootTag records this
		// binding on the root view.
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Sets bit 0x1 and schedules the first rebind; executeBindings will just clear it.
		invalidateAll();
	}
		@Override
	protected boolean onFieldChange(int localFieldId,
									 Object object, int fieldId) {
		return false;
	}
	@Override
	protected void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if(mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x1L;
		}
		requestRebind();
	}
}
