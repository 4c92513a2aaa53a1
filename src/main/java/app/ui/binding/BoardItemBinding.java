/*
 * Binds one board item layout to a ReportPresenter. Four observable fields drive the views: the
 * title, date and postNumber strings fill three text views, and the loading Boolean sets the
 * visibility of an image button. A click on that button asks the presenter to confirm a report
 * about the author. onFieldChange sets a bit in mDirtyFlags for an observed change, and
 * setViewModel and invalidateAll set bits too; each then requests a rebind. executeBindings takes
 * and clears the bits, re-reads and re-registers only the dirty fields, and writes only the
 * matching views. Every flag access is inside synchronized(this), so bits set from other threads
 * are not lost between passes.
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

import callback.ClickHandler;
import kr.obdafen.bandi.board.ReportPresenter;
import v.ImageButton;
import v.TextView;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class BoardItemBinding extends BoardItemBindingBase implements ClickHandler.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // views
    @NonNull
    private final FrameLayout mRoot;
    // listeners
    private final View.OnClickListener mCallback1;

    public BoardItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array with the root and the views it finds; with no id
        // map, only views carrying binding tags are found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BoardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed fields: title, loading, postNumber and date, in slots 0 to 3.
        super(bindingComponent, root, 4
            , (ImageButton) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // The binding tags are only needed by mapBindings, so they are cleared once each view is
        // held in a field.
        this.checkButton.setTag(null);
        this.titleView.setTag(null);
        // Slot 0 is the layout root; slots 3, 4, 1 and 2 went to checkButton, titleView, dateView
        // and countView above.
        this.mRoot = (FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        this.dateView.setTag(null);
        this.countView.setTag(null);
        // Ties the root view to this binding so the library can find it from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // Starts with a full rebind, so the first pass attaches the click listener and reads every
        // field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 lies inside every field mask in executeBindings
                // (0x3f, 0x31, 0x32, 0x34, 0x38), so this one bit refreshes all views and
                // reattaches the listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means the views are stale, including a bit from a change that arrived
            // after the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only fieldId 0 marks the title dirty with bit 0x1; any other id returns false and leaves the
     * flags alone.
     */
    private boolean onChangeViewModelTitle(ObservableField ViewModelTitle, int fieldId) {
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
    /**
     * Same rule as for the title, setting bit 0x2 for loading.
     */
    private boolean onChangeViewModelLoading(ObservableField ViewModelLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule, setting bit 0x8 for the date field in slot 3.
     */
    private boolean onChangeViewModelDate(ObservableField ViewModelDate, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles slot 2, which executeBindings registers with postNumber, so it sets the postNumber
     * bit 0x4.
     */
    private boolean onChangeViewModelCheck(ObservableField ViewModelCheck, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings: 0 title, 1 loading,
        // 2 postNumber, 3 date; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelCheck((ObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelDate((ObservableField) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ReportPresenter ViewModel) {
        // The model is stored before its bit is set, so a pass that sees 0x10 reads the new model.
        // 0x10 is in every field mask, so all four fields are re-read and re-registered against
        // it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies property id 19, then schedules the binding pass.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The model and its author field are read at click time, so the confirm call gets the
        // current author text. With no model or no author field the click does nothing. sourceId
        // is ignored because there is only one handler.
        ReportPresenter viewModel = this.mViewModel;
        if (viewModel != null) {
            ObservableField viewModelAuthor = viewModel.author;
            if (viewModelAuthor != null) {
                viewModel.showReportConfirm((String) viewModelAuthor.get());
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the bits in one locked step means a change made while views are being
        // written sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReportPresenter viewModel = this.mViewModel;
        int viewModelLoadingGetInt0;
        String viewModelPostNumberGet;
        String viewModelDateGet;
        String viewModelTitleGet;

        // 0x3f covers the six known bits. When none of them is set, every value stays null or 0
        // and the view writes below are skipped as well.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField viewModel_title;
                if (viewModel != null) {
                    viewModel_title = viewModel.title;
                } else {
                    viewModel_title = null;
                }
                // Re-registering slot 0 with the current field moves the change listener to the
                // new model's field, or drops it when the field is null.
                updateRegistration(0, viewModel_title);
                if (viewModel_title != null) {
                    viewModelTitleGet = (String) viewModel_title.get();
                } else {
                    viewModelTitleGet = null;
                }
            } else {
                viewModelTitleGet = null;
            }
            long loadingDirtyFlags = dirtyFlags & 0x32L;
            if (loadingDirtyFlags != 0) {
                ObservableField viewModel_loading;
                if (viewModel != null) {
                    viewModel_loading = viewModel.loading;
                } else {
                    viewModel_loading = null;
                }
                updateRegistration(1, viewModel_loading);
                // A null model, field or value counts as false.
                boolean viewModelLoadingGet = safeUnbox(viewModel_loading != null ? (Boolean) viewModel_loading.get() : null);
                if (loadingDirtyFlags != 0) {
                    dirtyFlags |= viewModelLoadingGet ? 0x80L : 0x40L;
                }
                // Not loading maps to 8 (View.GONE) and loading maps to 0 (View.VISIBLE). For
                // example, loading true gives 0, so the button shows while loading.
                if (!viewModelLoadingGet) {
                    viewModelLoadingGetInt0 = 8;
                } else {
                    viewModelLoadingGetInt0 = 0;
                }
            } else {
                viewModelLoadingGetInt0 = 0;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField viewModel_postNumber;
                if (viewModel != null) {
                    viewModel_postNumber = viewModel.postNumber;
                } else {
                    viewModel_postNumber = null;
                }
                updateRegistration(2, viewModel_postNumber);
                if (viewModel_postNumber != null) {
                    viewModelPostNumberGet = (String) viewModel_postNumber.get();
                } else {
                    viewModelPostNumberGet = null;
                }
            } else {
                viewModelPostNumberGet = null;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableField viewModel_date;
                if (viewModel != null) {
                    viewModel_date = viewModel.date;
                } else {
                    viewModel_date = null;
                }
                updateRegistration(3, viewModel_date);
                if (viewModel_date != null) {
                    viewModelDateGet = (String) viewModel_date.get();
                } else {
                    viewModelDateGet = null;
                }
            } else {
                viewModelDateGet = null;
            }
        } else {
            viewModelDateGet = null;
            viewModelPostNumberGet = null;
            viewModelLoadingGetInt0 = 0;
            viewModelTitleGet = null;
        }
        // Visibility is written only when loading, the model or a full rebind is dirty, so the 0
        // default set in the other branches is never applied.
        if ((dirtyFlags & 0x32L) != 0) {
            this.checkButton.setVisibility(viewModelLoadingGetInt0);
        }
        // The listener never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x20L) != 0) {
            this.checkButton.setOnClickListener(mCallback1);
        }
        // Example: dirtyFlags 0x10 after a model swap passes 0x31, 0x32, 0x34 and 0x38, so all
        // four views are rewritten.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // dateView is filled from the date field, and countView below from postNumber.
            TextViewBindingAdapter.setText(this.dateView, viewModelDateGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.countView, viewModelPostNumberGet);
        }
    }
    // dirty flags: 0x1 viewModel.title, 0x2 viewModel.loading, 0x4 viewModel.postNumber,
    // 0x8 viewModel.date, 0x10 viewModel, 0x20 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Stays null, so no view is looked up by id.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
}
