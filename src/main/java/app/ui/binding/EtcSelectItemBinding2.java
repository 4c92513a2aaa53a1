/*
 * Binds a list-selection screen to an EtcListViewModel. The model's etcLists list is observed in
 * slot 0 and handed to EtcListBindings.bindItems for listView, and a click on backButton calls the
 * model's triggerRefresh. A list change sets bit 0x1, a model swap sets 0x2 and invalidateAll sets
 * 0x4. executeBindings clears the bits under the lock; when any of the three is set, it
 * re-registers the list and rebinds it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickHandler;
import kr.obdafen.bandi.etcselect.EtcListBindings;
import kr.obdafen.bandi.etcselect.EtcListViewModel;
import v.ImageButton;
import v.TextView;

import kr.obdafen.bandi.R;
public class EtcSelectItemBinding2 extends EtcSelectBindingBase implements ClickHandler.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // views
    @NonNull
    private final FrameLayout mRoot;
    // listeners
    private final View.OnClickListener mCallback1;

    public EtcSelectItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 and 2 are found by binding tag, and 3 to 5 are found through
        // the id map below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EtcSelectItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the item list. The divider and topLayout slots get null. The
        // secondPanel view in slot 3 becomes bottomLayout, slot 4 contentLayout and slot 5
        // titleView.
        super(bindingComponent, root, 1
            , (ImageButton) bindings[1]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[4]
            , null
            , null
            , (ConstraintLayout) bindings[3]
            );
        // The binding tags are cleared on the tag-found views and the root.
        this.backButton.setTag(null);
        this.listView.setTag(null);
        this.mRoot = (FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // A full rebind attaches the back-button listener and binds the list on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in the 0x7 mask, so it rebinds the list and also attaches the
                // back-button listener.
                mDirtyFlags = 0x4L;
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

    /**
     * Only fieldId 0 sets the list bit 0x1; other ids return false.
     */
    private boolean onChangeViewModelItems(ObservableList ViewModelItems, int fieldId) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((ObservableList) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable EtcListViewModel ViewModel) {
        // 0x2 falls in the 0x7 mask, so the next pass reads etcLists from the new model and moves
        // the list listener to it. Property id 19 is then notified.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // sourceId is ignored because the back button's is the only handler. With no model the
        // click does nothing.
        EtcListViewModel viewModel = this.mViewModel;
        boolean viewModelTriggerRefreshJavaLangObjectNull = false;
        viewModelTriggerRefreshJavaLangObjectNull = (viewModel) != (null);
        if (viewModelTriggerRefreshJavaLangObjectNull) {
            viewModel.triggerRefresh();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EtcListViewModel viewModel = this.mViewModel;
        // Stays null when there is no model, so the registration is dropped and bindItems receives
        // null.
        ObservableList viewModel_items = null;
        // Example: with only 0x1 set after a list change, the list is re-registered and rebound,
        // but the listener is left alone because 0x4 is clear.
        long itemsDirtyFlags = dirtyFlags & 0x7L;

        if (itemsDirtyFlags != 0) {
                if (viewModel != null) {
                    viewModel_items = viewModel.etcLists;
                }
                updateRegistration(0, viewModel_items);
        }
        // The listener never changes, so it is set only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.backButton.setOnClickListener(mCallback1);
        }
        if (itemsDirtyFlags != 0) {
            EtcListBindings.bindItems(this.listView, viewModel_items);
        }
    }
    // dirty flags: 0x1 viewModel.items, 0x2 viewModel, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id instead of binding tag, mapped to slots 3, 4 and 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.secondPanel, 3);
        sViewsWithIds.put(R.id.contentLayout, 4);
        sViewsWithIds.put(R.id.select_channel_titleView, 5);
    }
}
