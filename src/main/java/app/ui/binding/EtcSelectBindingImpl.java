/*
 * Binds an EtcListViewModel's etcLists ObservableArrayList to a RecyclerView through
 * EtcListBindings.bindItems. Setting the view model, or any change to the list, sets a dirty bit
 * under the lock and requests a rebind. executeBindings then re-registers the list in slot 0 and
 * passes it to bindItems. Every bit lies in mask 0x7, so any change reruns the whole pass.
 */
package app.ui.binding;

import android.view.View;

import kr.obdafen.bandi.R;
public class EtcSelectBindingImpl extends EtcSelectBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 4 are found by layout id; slots 0 and 1, the root and listView, are found
        // through their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topLayout, 2);
        sViewsWithIds.put(R.id.select_channel_titleView, 3);
        sViewsWithIds.put(R.id.divider, 4);
    }

    public EtcSelectBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EtcSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two base-class views are passed as null; slot 1 goes in as the RecyclerView and slot 0,
        // the root, as the last ConstraintLayout.
        super(bindingComponent, root, 1
            , null
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (v.TextView) bindings[3]
            , null
            , (View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.listView.setTag(null);
        this.bottomLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full refresh and lies inside mask 0x7.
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

    @Override
    public void setViewModel(@androidx.annotation.Nullable kr.obdafen.bandi.etcselect.EtcListViewModel ViewModel) {
        this.mViewModel = ViewModel;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(19);
            super.requestRebind();
        }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelected((androidx.databinding.ObservableArrayList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelected(androidx.databinding.ObservableArrayList ViewModelSelected, int fieldId) {
        // fieldId 0 is what list listeners report for ObservableArrayList changes; only it sets
        // bit 0x1 and requests a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        androidx.databinding.ObservableArrayList viewModelSelected = null;
        kr.obdafen.bandi.etcselect.EtcListViewModel viewModel = this.mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


                // The list comes from the etcLists field; with no view model it stays null, and
                // updateRegistration then drops the slot-0 listener.
                if (viewModel != null) {
                    // read ViewModel.selected
                    viewModelSelected = viewModel.etcLists;
                }
                updateRegistration(0, viewModelSelected);
        }
        // Same mask as above, so bindItems runs on every pass, and gets a null list when the view
        // model is null.
        if ((dirtyFlags & 0x7L) != 0) {

            kr.obdafen.bandi.etcselect.EtcListBindings.bindItems(this.listView, viewModelSelected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selected
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
