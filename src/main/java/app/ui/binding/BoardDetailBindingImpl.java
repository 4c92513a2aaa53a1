/*
 * Binds a board item layout to a ReportPresenter: its title, writer and date ObservableFields fill
 * three text views, and a button click asks the presenter to confirm a report on its reportTarget
 * value. Setters and field-change callbacks only set bits in mDirtyFlags under the object lock and
 * request a rebind. executeBindings later takes and clears those bits and updates just the views
 * whose bits are set. Bit 0x10 means a full refresh, which the constructor requests so the first
 * pass fills every view and attaches the click listener.
 */
package app.ui.binding;

import android.view.View;


import v.ImageButton;
import v.TextView;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class BoardDetailBindingImpl extends BoardItemBindingBase implements callback.ClickHandler.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public BoardDetailBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BoardDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 sizes the observable slots that updateRegistration uses for title,
        // writer and date; view slots 3, 4, 1 and 2 go to the base class in that order.
        super(bindingComponent, root, 3
            , (ImageButton) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.checkButton.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateView.setTag(null);
        this.countView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new callback.ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops pending bits, which loses nothing because 0x10
                // is in every mask executeBindings tests, so all branches run.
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
        this.mViewModel = ViewModel;
            synchronized(this) {
                // Bit 0x8 is in the title, writer and date masks, so the next pass reads and
                // re-registers all three fields from the new presenter.
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(19);
            super.requestRebind();
        }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 2 match the updateRegistration slots used in executeBindings for title,
        // writer and date.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelWriter((androidx.databinding.ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelDate((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField ViewModelTitle, int fieldId) {
        // Only fieldId 0, the whole-value change an ObservableField reports, marks title dirty;
        // returning true lets the base class request a rebind, while any other id returns false
        // and changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWriter(androidx.databinding.ObservableField ViewModelWriter, int fieldId) {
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
            // Copying and clearing under the lock means a change arriving while views are updated
            // sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField viewModelTitle = null;
        java.lang.String viewModelDateGet = null;
        java.lang.String viewModelWriterGet = null;
        java.lang.String viewModelTitleGet = null;
        kr.obdafen.bandi.board.ReportPresenter viewModel = mViewModel;
        androidx.databinding.ObservableField viewModelWriter = null;
        androidx.databinding.ObservableField viewModelDate = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is title 0x1, presenter 0x8 and full refresh 0x10; for example a lone title
            // change gives flags 0x1, which passes here but fails 0x1a and 0x1c, so only titleView
            // is reset.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    // When the presenter or its title is null the slot is unregistered and
                    // titleView is given a null text.
                    updateRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read ViewModel.title.get()
                    viewModelTitleGet = (java.lang.String) viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.writer
                        viewModelWriter = viewModel.writer;
                    }
                    updateRegistration(1, viewModelWriter);


                if (viewModelWriter != null) {
                    // read ViewModel.writer.get()
                    viewModelWriterGet = (java.lang.String) viewModelWriter.get();
                }
            }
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
        // A presenter change needs no new listener, because onClick reads mViewModel at click
        // time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.checkButton.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // dateView is filled from date, and countView below is filled from writer.
            TextViewBindingAdapter.setText(this.dateView, viewModelDateGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.countView, viewModelWriterGet);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        kr.obdafen.bandi.board.ReportPresenter viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.reportTarget
        androidx.databinding.ObservableField viewModelReportTarget = null;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no presenter the click does nothing; sourceId is not checked.
        if (viewModelJavaLangObjectNull) {




            viewModelReportTarget = viewModel.reportTarget;

            // A null reportTarget field also ends the click, but a null string inside it is still
            // passed to showReportConfirm.
            if (viewModelReportTarget != null) {
                // read viewModel.reportTarget.get()
                java.lang.String viewModelReportTargetGet = (java.lang.String) viewModelReportTarget.get();


                viewModel.showReportConfirm(viewModelReportTargetGet);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.writer
        flag 2 (0x4L): viewModel.date
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
