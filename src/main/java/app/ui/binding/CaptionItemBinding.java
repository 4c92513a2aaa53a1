/*
 * Binds a caption view model to a layout with an action button and a RecyclerView.
 * setCaptionViewModel stores the model, sets a dirty bit and requests a rebind. executeBindings
 * then reads the model's captions list, registers it in observable slot 0 so later list changes
 * dirty the binding again, and passes it to CaptionBindingAdapters.bindCaptions. A click on the
 * action button reaches onClick, which calls onRefresh on whatever view model is current.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickHandler;
import kr.obdafen.bandi.caption.CaptionBindingAdapters;
import kr.obdafen.bandi.caption.CaptionViewModel;
import v.ImageButton;

public class CaptionItemBinding extends CaptionListBinding
		implements ClickHandler.Listener {
	@Nullable
	private static final IncludedLayouts sIncludes =
			null;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = null;
	}

	/**
	 * Dirty bits: 0x1 means the captions list reported a change, 0x2 means the view model was
	 * replaced, and 0x4 means a full invalidation, which also installs the click listener.
	 */
	private long mDirtyFlags = -1L;
	// methods
	public CaptionItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// There is no id map, so the three slots come from the layout's binding tags: 0 is the
		// root ConstraintLayout, 1 the action button and 2 the RecyclerView.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
				root, 3, sIncludes, sViewsWithIds));
	}
	private CaptionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// One local field slot, used by updateRegistration for the captions list.
		super(bindingComponent, root, 1
				, (ImageButton) bindings[1]
				, (ConstraintLayout) bindings[0]
				, (RecyclerView) bindings[2]
		);
		this.actionButton.setTag(null);
		this.rootLayout.setTag(null);
		this.recyclerView.setTag(null);
		setRootTag(root);
		// listeners
		mCallback1 = new ClickHandler(this, 1);
		invalidateAll();
	}
	private boolean onChangeCaptionData(ObservableArrayList CaptionData, int fieldId) {
		// fieldId 0 signals that the whole observable changed, so the list is re-read on the next
		// pass; any other id is ignored and reported as no change.
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	@Override
	protected boolean onFieldChange(int localFieldId,
									 Object object, int fieldId) {
		switch (localFieldId) {
		case 0 :
			return onChangeCaptionData((ObservableArrayList) object
					, fieldId);
		}
		return false;
	}
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		kr.obdafen.bandi.caption.CaptionViewModel captionViewModel = this.captionViewModel;
		ObservableArrayList captionViewModelCaptions = null;
        // Any of bits 0x1, 0x2 or 0x4 means the list must be re-read. For example, after
        // invalidateAll sets 0x4, 0x4 & 0x7 is nonzero.
        long captionViewModel2 = (dirtyFlags & 0x7L);

		// check (dirtyFlags & 7L)
		if ((captionViewModel2) != 0) {
			// With a null view model the list stays null, and registering null in slot 0 removes
			// the listener from the previous list.
			if (captionViewModel != null) {
				captionViewModelCaptions = captionViewModel.captions;
			}
			updateRegistration(0, captionViewModelCaptions);
		}
		// check (dirtyFlags & 4L)
		if ((dirtyFlags & 0x4L) != 0) {
		this.actionButton.setOnClickListener(mCallback1);
		}
		// check (dirtyFlags & 7L)
		if ((captionViewModel2) != 0) {
        // Runs with a null list too, when there is no view model.
        CaptionBindingAdapters.bindCaptions(this.recyclerView, captionViewModelCaptions);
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
				mDirtyFlags = 0x4L;
		}
		requestRebind();
	}
	// callbacks
	@Nullable
	private final View.OnClickListener mCallback1;
	// setters
	@Override
	public void setCaptionViewModel(@Nullable CaptionViewModel CaptionViewModel) {
		// The field is assigned before bit 0x2 is set, so the rebind that follows reads the new
		// model; notifyPropertyChanged(5) tells observers of this binding that property 5 changed.
		this.captionViewModel = CaptionViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(5);
		super.requestRebind();
	}
	@Override
	public final void onClick(int sourceId , android.view.View callbackArg) {
        kr.obdafen.bandi.caption.CaptionViewModel VM = this.captionViewModel;
        // Reads the field into a local once; clicks that arrive while no model is set are dropped.
        if (VM != null) {
            VM.onRefresh();
        }
    }
}
