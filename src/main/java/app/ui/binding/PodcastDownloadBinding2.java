/*
 * Binds a downloaded-podcast screen to a PodcastDownloadViewModel. The downloads list feeds the
 * recycler adapter and the count text, selectedIds drives the delete button and the select-all
 * check, and editMode switches the header and selection layouts. Two included layouts, a top
 * navigation and an empty-list view, are child bindings; they are invalidated, checked for pending
 * work and executed together with this one. Five click handlers route taps to model methods by id.
 * Observed changes and setPodcastDownloadModel set bits in mDirtyFlags under the lock, and
 * executeBindings turns a snapshot of those bits into the view writes they require.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.TextFormatter;
import app.binding.adapters.ViewBindingAdapters;
import callback.ClickHandler;
import kr.obdafen.bandi.podcastdownload.PodcastDownloadBindings;
import kr.obdafen.bandi.podcastdownload.PodcastDownloadViewModel;
import v.CheckableTextView;
import v.TextView;

import kr.obdafen.bandi.R;
public class PodcastDownloadBinding2 extends PodcastDownloadBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen binding slots; the root in slot 0 includes the two layouts whose bindings land
        // in slots 10 and 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0,
            new String[] {"include_top_navigation", "include_empty_list"},
            new int[] {10, 11},
            new int[] {R.layout.include_top_navigation,
                R.layout.include_empty_list});
        // These views are found by id rather than by binding tag, in slots 12 to 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainLayout, 12);
        sViewsWithIds.put(R.id.emptyText, 13);
        sViewsWithIds.put(R.id.footerText, 14);
    }
    // listeners
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback4;

    public PodcastDownloadBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PodcastDownloadBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observed slots: 0 the empty-list binding, 1 downloads, 2 selectedIds, 3 editMode, 4
        // the top-navigation binding.
        super(bindingComponent, root, 5
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[8]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[7]
            , (EmptyListBinding) bindings[11]
            , (ConstraintLayout) bindings[12]
            , (CheckableTextView) bindings[2]
            , (PlayerBarBinding) bindings[10]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            );
        this.playFirstButton.setTag(null);
        this.deleteButton.setTag(null);
        this.countView.setTag(null);
        this.recyclerView.setTag(null);
        this.editButton.setTag(null);
        this.headerLayout.setTag(null);
        this.selectionLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.refreshSelectionButton.setTag(null);
        // Included bindings are registered as children of this one instead of having a tag
        // cleared.
        setContainedBinding(this.emptyList);
        this.selectAllView.setTag(null);
        setContainedBinding(this.topNavigation);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickHandler(this, 4);
        mCallback2 = new ClickHandler(this, 2);
        mCallback1 = new ClickHandler(this, 1);
        mCallback5 = new ClickHandler(this, 5);
        mCallback4 = new ClickHandler(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 falls in every mask below, so a full pass reads all three model fields and
                // sets the listeners and the empty text. The two child bindings keep their own
                // flags, so they are invalidated separately.
                mDirtyFlags = 0x40L;
        }
        topNavigation.invalidateAll();
        emptyList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child also counts, since this binding's pass is what executes
        // them.
        if (topNavigation.hasPendingBindings()) {
            return true;
        }
        if (emptyList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * fieldId 0 from the empty-list binding sets 0x1. Like 0x10 from the top navigation, this bit
     * is in none of executeBindings' masks, so it only causes a pass to run, and that pass ends by
     * executing both children.
     */
    private boolean onChangeDownloadState(EmptyListBinding DownloadState, int fieldId) {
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
     * fieldId 0 on the downloads list sets 0x2; other ids return false.
     */
    private boolean onChangeViewModelDownloads(ObservableList ViewModelDownloads, int fieldId) {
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
     * fieldId 0 on the selectedIds list sets 0x4; other ids return false.
     */
    private boolean onChangeViewModelSelected(ObservableList ViewModelSelected, int fieldId) {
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
    /**
     * fieldId 0 on the ObservableBoolean read from editMode sets 0x8.
     */
    private boolean onChangeViewModelEmptyState(ObservableBoolean ViewModelEmptyState, int fieldId) {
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
    private boolean onChangeViewModelTitle(PlayerBarBinding ViewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 1 to 3 match the updateRegistration calls in executeBindings; slots 0 and 4 carry
        // the included bindings.
        switch (localFieldId) {
            case 0 :
                return onChangeDownloadState((EmptyListBinding) object, fieldId);
            case 1 :
                return onChangeViewModelDownloads((ObservableList) object, fieldId);
            case 2 :
                return onChangeViewModelSelected((ObservableList) object, fieldId);
            case 3 :
                return onChangeViewModelEmptyState((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelTitle((PlayerBarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setPodcastDownloadModel(@Nullable PodcastDownloadViewModel PodcastDownloadModel) {
        // 0x20 is in every mask, so all three model fields are re-read and re-registered against
        // the new model. Property id 10 is then notified.
        this.podcastDownloadModel = PodcastDownloadModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Each case reads the model at click time and does nothing when it is null; only the
        // delete case passes the tapped view on.
        switch(sourceId) {
            case 2: {
                PodcastDownloadViewModel podcastDownloadModel = this.podcastDownloadModel;
                boolean podcastDownloadModelOnClickSelectedJavaLangObjectNull = false;
                podcastDownloadModelOnClickSelectedJavaLangObjectNull = (podcastDownloadModel) != (null);
                if (podcastDownloadModelOnClickSelectedJavaLangObjectNull) {
                    podcastDownloadModel.onDeleteClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                PodcastDownloadViewModel podcastDownloadModel1 = this.podcastDownloadModel;
                boolean podcastDownloadModelOnClickSelectAllJavaLangObjectNull = false;
                podcastDownloadModelOnClickSelectAllJavaLangObjectNull = (podcastDownloadModel1) != (null);
                if (podcastDownloadModelOnClickSelectAllJavaLangObjectNull) {
                    podcastDownloadModel1.refreshSelection();
                }
                break;
            }
            case 5: {
                PodcastDownloadViewModel podcastDownloadModel2 = this.podcastDownloadModel;
                boolean podcastDownloadModelEnterEditModeJavaLangObjectNull = false;
                podcastDownloadModelEnterEditModeJavaLangObjectNull = (podcastDownloadModel2) != (null);
                if (podcastDownloadModelEnterEditModeJavaLangObjectNull) {
                    podcastDownloadModel2.enterEditMode();
                }
                break;
            }
            case 1: {
                PodcastDownloadViewModel podcastDownloadModel3 = this.podcastDownloadModel;
                boolean podcastDownloadModelOnClickEditJavaLangObjectNull = false;
                podcastDownloadModelOnClickEditJavaLangObjectNull = (podcastDownloadModel3) != (null);
                if (podcastDownloadModelOnClickEditJavaLangObjectNull) {
                    podcastDownloadModel3.exitEditMode();
                }
                break;
            }
            case 3: {
                PodcastDownloadViewModel podcastDownloadModel4 = this.podcastDownloadModel;
                boolean podcastDownloadModelPlayFirstJavaLangObjectNull = false;
                podcastDownloadModelPlayFirstJavaLangObjectNull = (podcastDownloadModel4) != (null);
                if (podcastDownloadModelPlayFirstJavaLangObjectNull) {
                    podcastDownloadModel4.playFirst();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear in one locked step, so changes made during this pass set new bits for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PodcastDownloadViewModel podcastDownloadModel = this.podcastDownloadModel;
        boolean allSelected = true;
        boolean selectAllFallback = false;
        ObservableList podcastDownloadModelDownloads;
        int podcastDownloadModelDownloadsSize;
        ObservableList podcastDownloadModelSelected;
        boolean selectedNotEmpty;
        boolean podcastDownloadModelEmptyStateGet;
        boolean notEmptyState;

        // 0x6e is the union of the field masks 0x62, 0x66 and 0x68. When none of them is set,
        // every value falls to false, 0 or null.
        if ((dirtyFlags & 0x6eL) != 0L) {
            if ((dirtyFlags & 0x62L) != 0L) {
                if (podcastDownloadModel != null) {
                    podcastDownloadModelDownloads = podcastDownloadModel.downloads;
                } else {
                    podcastDownloadModelDownloads = null;
                }
                updateRegistration(1, podcastDownloadModelDownloads);
                // A null list gives size 0, which is what the count formatter then receives.
                if (podcastDownloadModelDownloads != null) {
                    podcastDownloadModelDownloadsSize = podcastDownloadModelDownloads.size();
                } else {
                    podcastDownloadModelDownloadsSize = 0;
                }
            } else {
                podcastDownloadModelDownloads = null;
                podcastDownloadModelDownloadsSize = 0;
            }
            long selectedDirtyFlags = dirtyFlags & 0x66L;
            if (selectedDirtyFlags != 0L) {
                if (podcastDownloadModel != null) {
                    podcastDownloadModelSelected = podcastDownloadModel.selectedIds;
                } else {
                    podcastDownloadModelSelected = null;
                }
                updateRegistration(2, podcastDownloadModelSelected);
                selectedNotEmpty = !(podcastDownloadModelSelected != null ? podcastDownloadModelSelected.isEmpty() : false);
                // The 0x80 and 0x100 bits are added only to the local snapshot, never to
                // mDirtyFlags. 0x100 gates the all-selected check below.
                if (selectedDirtyFlags != 0L) {
                    if (selectedNotEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            } else {
                podcastDownloadModelSelected = null;
                selectedNotEmpty = false;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                ObservableBoolean podcastDownloadModelEmptyState;
                if (podcastDownloadModel != null) {
                    podcastDownloadModelEmptyState = podcastDownloadModel.editMode;
                } else {
                    podcastDownloadModelEmptyState = null;
                }
                updateRegistration(3, podcastDownloadModelEmptyState);
                if (podcastDownloadModelEmptyState != null) {
                    podcastDownloadModelEmptyStateGet = podcastDownloadModelEmptyState.get();
                } else {
                    podcastDownloadModelEmptyStateGet = false;
                }
                // notEmptyState is the inverse of editMode; for example, editMode true gives true
                // for the selection layout and false for the header.
                notEmptyState = !podcastDownloadModelEmptyStateGet;
            } else {
                podcastDownloadModelEmptyStateGet = false;
                notEmptyState = false;
            }
        } else {
            podcastDownloadModelDownloads = null;
            podcastDownloadModelDownloadsSize = 0;
            podcastDownloadModelSelected = null;
            podcastDownloadModelEmptyStateGet = false;
            notEmptyState = false;
            selectedNotEmpty = false;
        }
        // with a non-empty selection, everything is selected when both lists have the same size
        if ((dirtyFlags & 0x100L) != 0L) {
            if (podcastDownloadModel != null) {
                podcastDownloadModelDownloads = podcastDownloadModel.downloads;
            }
            // Downloads is re-read here because the branch above may have been skipped. Example:
            // with only 0x4 set after a selection change, the 0x62 branch does not run and the
            // size would still be 0.
            updateRegistration(1, podcastDownloadModelDownloads);
            int podcastDownloadModelSelectedSize = podcastDownloadModelSelected != null ? podcastDownloadModelSelected.size() : 0;
            if (podcastDownloadModelDownloads != null) {
                podcastDownloadModelDownloadsSize = podcastDownloadModelDownloads.size();
            }
            // Example: 3 selected of 3 downloads leaves allSelected true, while 2 of 3 sets it
            // false.
            if (podcastDownloadModelSelectedSize != podcastDownloadModelDownloadsSize) {
                allSelected = false;
            }
        } else {
            allSelected = false;
        }
        long checkedDirtyFlags = dirtyFlags & 0x66L;
        // The check takes allSelected when the selection is non-empty and otherwise
        // selectAllFallback, which stays false. With no selection bit dirty, the value is not
        // written.
        boolean selectAllChecked = checkedDirtyFlags != 0L ? selectedNotEmpty ? allSelected : selectAllFallback : false;
        // Listeners and the empty text never change, so they are set only on a full rebind.
        if ((dirtyFlags & 0x40L) != 0L) {
            this.playFirstButton.setOnClickListener(mCallback4);
            this.deleteButton.setOnClickListener(mCallback2);
            this.editButton.setOnClickListener(mCallback5);
            this.refreshSelectionButton.setOnClickListener(mCallback1);
            // Fixed empty-list text, set once per full rebind.
            this.emptyList.setEmptyText("다운받은 팟캐스트가 없습니다");
            this.selectAllView.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            // Delete is enabled only while the selection is non-empty.
            ViewBindingAdapters.setEnabledFlag(this.deleteButton, selectedNotEmpty);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            TextFormatter.setFormattedIntText(this.countView, podcastDownloadModelDownloadsSize, null, null);
            // The cast requires downloads to be an ObservableArrayList or null; any other
            // ObservableList type throws ClassCastException here.
            PodcastDownloadBindings.bindAdapter(this.recyclerView, (androidx.databinding.ObservableArrayList) podcastDownloadModelDownloads);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            // The header and selection layouts get opposite flags, so they switch in opposite
            // directions when edit mode toggles.
            ViewBindingAdapters.setVisibilityGone(this.headerLayout, notEmptyState);
            ViewBindingAdapters.setVisibilityGone(this.selectionLayout, podcastDownloadModelEmptyStateGet);
        }
        if (checkedDirtyFlags != 0L) {
            this.selectAllView.setChecked(selectAllChecked);
        }
        // The child bindings are given a pass at the end of every pass of this binding, whatever
        // bits were set.
        executeBindingsOn(topNavigation);
        executeBindingsOn(emptyList);
    }
    // dirty flags: 0x1 emptyList, 0x2 downloads, 0x4 selected, 0x8 emptyState, 0x10 topNavigation,
    // 0x20 podcastDownloadModel, 0x40 full rebind, 0x80/0x100 selection empty/not empty
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
