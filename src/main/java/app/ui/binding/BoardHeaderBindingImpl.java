/*
 * Shows a ReportPresenter's writer, title and date ObservableFields in the three text views
 * declared by BoardItemBinding2, with no click handling. Setting the presenter, or a change in one
 * of the fields, sets a bit in mDirtyFlags under the lock and requests a rebind. executeBindings
 * then takes and clears the bits and rereads only the affected fields. The slot order here is
 * writer 0, title 1, date 2, so bit 0x1 is writer and 0x2 is title.
 */
package app.ui.binding;

import android.view.View;


import v.TextView;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class BoardHeaderBindingImpl extends BoardItemBinding2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout rootLayout;

    public BoardHeaderBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BoardHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Following BoardItemBinding2's parameter order, view slot 3 becomes dateText, slot 1
        // writerText and slot 2 titleTextView; 3 local fields back the three observable slots.
        super(bindingComponent, root, 3
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.dateText.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.writerText.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // Sets only bit 0x10, which every mask in executeBindings includes, so the first pass
        // fills all three views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setViewModel(@androidx.annotation.Nullable kr.obdafen.bandi.board.ReportPresenter ViewModel) {
        this.viewModel = ViewModel;
            synchronized(this) {
                // Bit 0x8 makes the next pass reread and re-register writer, title and date from
                // the new presenter, or clear them if it is null.
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(19);
            super.requestRebind();
        }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers are the updateRegistration slots in executeBindings: 0 writer, 1 title, 2
        // date; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWriter((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelDate((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelWriter(androidx.databinding.ObservableField ViewModelWriter, int fieldId) {
        // fieldId 0 is the whole-value change of an ObservableField; only it sets the writer bit
        // and returns true so a rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDate(androidx.databinding.ObservableField ViewModelDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock lets a change during the pass set a new
            // bit and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField viewModelTitle = null;
        java.lang.String viewModelDateGet = null;
        java.lang.String viewModelWriterGet = null;
        java.lang.String viewModelTitleGet = null;
        kr.obdafen.bandi.board.ReportPresenter viewModel = this.viewModel;
        androidx.databinding.ObservableField viewModelWriter = null;
        androidx.databinding.ObservableField viewModelDate = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is writer 0x1, presenter 0x8 and full refresh 0x10; a lone title change gives
            // 0x2, which fails here and in 0x1c, so only titleTextView is updated.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.writer
                        viewModelWriter = viewModel.writer;
                    }
                    // A null presenter or writer field unregisters slot 0 and leaves the string
                    // null, which clears writerText.
                    updateRegistration(0, viewModelWriter);


                if (viewModelWriter != null) {
                    // read ViewModel.writer.get()
                    viewModelWriterGet = (java.lang.String) viewModelWriter.get();
                }
            }
            // 0x1a covers title 0x2, presenter and full refresh.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateRegistration(1, viewModelTitle);


                if (viewModelTitle != null) {
                    // read ViewModel.title.get()
                    viewModelTitleGet = (java.lang.String) viewModelTitle.get();
                }
            }
            // 0x1c covers date 0x4, presenter and full refresh.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.date
                        viewModelDate = viewModel.date;
                    }
                    updateRegistration(2, viewModelDate);


                if (viewModelDate != null) {
                    // read ViewModel.date.get()
                    viewModelDateGet = (java.lang.String) viewModelDate.get();
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.titleTextView, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.dateText, viewModelDateGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.writerText, viewModelWriterGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.writer
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.date
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
