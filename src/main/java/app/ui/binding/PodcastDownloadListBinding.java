/*
 * Binds a podcast download screen to a PodcastDownloadViewModel. Its downloads list feeds the
 * count text and the RecyclerView adapter, its selectedIds list drives the delete button and the
 * select-all check, and its editMode flag switches between the header and selection layouts.
 * Setters and observable callbacks OR bits into mDirtyFlags. executeBindings takes and clears
 * them, recomputes only the affected values, updates the views, then runs the two included
 * layouts' bindings. Five click targets route through ClickHandler ids to view-model methods in
 * onClick.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import v.CheckableTextView;
import v.TextView;

import app.binding.adapters.TextFormatter;
import app.binding.adapters.ViewBindingAdapters;
import callback.ClickHandler;
import kr.obdafen.bandi.R;
import kr.obdafen.bandi.podcastdownload.PodcastDownloadBindings;
import kr.obdafen.bandi.podcastdownload.PodcastDownloadViewModel;

public class PodcastDownloadListBinding extends PodcastDownloadBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root (slot 0) includes two layouts: include_top_navigation lands at index 10 and
        // include_empty_list at 11, and the constructor casts both to binding types.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[] {"include_top_navigation", "include_empty_list"}, new int[] {10, 11}, new int[] {R.layout.include_top_navigation,
            R.layout.include_empty_list});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainLayout, 12);
        sViewsWithIds.put(R.id.emptyText, 13);
        sViewsWithIds.put(R.id.footerText, 14);
    }
    /**
     * The ClickHandler id picks the action: this listener carries 3, which calls exitEditMode, and
     * is attached to refreshSelectionButton.
     */
    private final View.OnClickListener emptyListClickListener;
    private final View.OnClickListener previousClickListener;
    private final View.OnClickListener nextClickListener;
    private final View.OnClickListener retryClickListener;
    private final View.OnClickListener cancelClickListener;

    /**
     * Slot 3, the editMode flag: a whole-value change (fieldId 0) sets 0x8, which lies in the 0x68
     * mask for the header and selection layouts.
     */
    private boolean onChangePresenterIsSelectionMode(ObservableBoolean presenterIsSelectionMode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1, the downloads list: fieldId 0 sets 0x2, which reaches the count, the adapter and the
     * select-all comparison through masks 0x62 and 0x66.
     */
    private boolean onChangePresenterDownloadedPodcasts(androidx.databinding.ObservableArrayList presenterDownloadedPodcasts, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2, the selectedIds list: fieldId 0 sets 0x4, which rechecks the delete button (mask
     * 0x64) and the select-all state (mask 0x66).
     */
    private boolean onChangePresenterCheckedPodcasts(androidx.databinding.ObservableArrayList presenterCheckedPodcasts, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeEpisodeInfo(EmptyListBinding episodeInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeProgressInfo(PlayerBarBinding progressInfo, int fieldId) {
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
        // localFieldId is the slot number used with updateRegistration, one of the 5 slots
        // declared to the super constructor; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeEpisodeInfo((EmptyListBinding) object, fieldId);
            case 1 :
                return onChangePresenterDownloadedPodcasts((androidx.databinding.ObservableArrayList) object, fieldId);
            case 2 :
                return onChangePresenterCheckedPodcasts((androidx.databinding.ObservableArrayList) object, fieldId);
            case 3 :
                return onChangePresenterIsSelectionMode((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeProgressInfo((PlayerBarBinding) object, fieldId);
        }
        return false;
    }
    @Override
    public void setPodcastDownloadModel(PodcastDownloadViewModel listener) {
        // The argument is the view model. Bit 0x20 lies in every recompute mask of
        // executeBindings, so the next pass re-reads all three observables from it and moves their
        // registrations.
        this.podcastDownloadModel = listener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final void onClick(int viewId, View view) {
        // Ids: 1 refreshSelection, 2 enterEditMode, 3 exitEditMode, 4 onDeleteClick with the
        // clicked view, 5 playFirst. With no view model, or with any other id, nothing happens.
        switch (viewId) {
        case 1: {
            // localize variables for thread safety
            PodcastDownloadViewModel listener = this.podcastDownloadModel;
            if (listener != null) {
                listener.refreshSelection();
            }
            break;
        }
        case 2: {
            PodcastDownloadViewModel listener = this.podcastDownloadModel;
            if (listener != null) {
                listener.enterEditMode();
            }
            break;
        }
        case 3: {
            PodcastDownloadViewModel listener = this.podcastDownloadModel;
            if (listener != null) {
                listener.exitEditMode();
            }
            break;
        }
        case 4: {
            PodcastDownloadViewModel listener = this.podcastDownloadModel;
            if (listener != null) {
                listener.onDeleteClick(view);
            }
            break;
        }
        case 5: {
            PodcastDownloadViewModel listener = this.podcastDownloadModel;
            if (listener != null) {
                listener.playFirst();
            }
            break;
        }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are read and zeroed together under the lock. Bits 0x80 and 0x100, set later in this
        // method, go only into this local copy, never back into mDirtyFlags.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        PodcastDownloadViewModel listener = this.podcastDownloadModel;
        // presenter.checkedPodcasts.size() == presenter.downloadedPodcasts.size()
        boolean presenterAllPodcastsChecked = true;
        // presenter.downloadedPodcasts
        androidx.databinding.ObservableArrayList presenterDownloadedPodcasts;
        // presenter.downloadedPodcasts.size()
        int presenterDownloadedPodcastsSize;
        // presenter.checkedPodcasts
        androidx.databinding.ObservableArrayList presenterCheckedPodcasts;
        // !presenter.checkedPodcasts.empty
        boolean presenterCheckedPodcastsNotEmpty;
        // presenter.isSelectionMode
        boolean presenterIsSelectionMode;
        // !presenter.isSelectionMode
        boolean presenterIsSelectionModeNot;

        // 0x6e joins 0x2, 0x4, 0x8, 0x20 and 0x40. When none of them is set, every derived value
        // keeps its default and only the included bindings run.
        if ((dirtyFlags & 0x6eL) != 0) {
            // 0x62 means downloads changed, a new model, or a full rebind. The list's size becomes
            // the count, or 0 when there is no list.
            if ((dirtyFlags & 0x62L) != 0) {
                if (listener != null) {
                    presenterDownloadedPodcasts = listener.downloads;
                } else {
                    presenterDownloadedPodcasts = null;
                }
                updateRegistration(1, presenterDownloadedPodcasts);
                if (presenterDownloadedPodcasts != null) {
                    presenterDownloadedPodcastsSize = presenterDownloadedPodcasts.size();
                } else {
                    presenterDownloadedPodcastsSize = 0;
                }
            } else {
                presenterDownloadedPodcasts = null;
                presenterDownloadedPodcastsSize = 0;
            }
            // 0x66 adds 0x2 to the selectedIds bits, because the select-all state also compares
            // against the size of the downloads list.
            long checkedDirty = dirtyFlags & 0x66L;
            if (checkedDirty != 0) {
                if (listener != null) {
                    presenterCheckedPodcasts = listener.selectedIds;
                } else {
                    presenterCheckedPodcasts = null;
                }
                updateRegistration(2, presenterCheckedPodcasts);
                presenterCheckedPodcastsNotEmpty = !(presenterCheckedPodcasts != null ? presenterCheckedPodcasts.isEmpty() : false);
                if (checkedDirty != 0) {
                    // only compare the sizes when something is checked
                    if (presenterCheckedPodcastsNotEmpty) {
                        // 0x100 requests the size comparison below; 0x80 records an empty
                        // selection, for which select-all stays unchecked without any comparison.
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            } else {
                presenterCheckedPodcasts = null;
                presenterCheckedPodcastsNotEmpty = false;
            }
            // 0x68 means editMode changed, a new model, or a full rebind. A missing model or
            // observable reads as false, meaning not in edit mode.
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableBoolean presenterIsSelectionMode1;
                if (listener != null) {
                    presenterIsSelectionMode1 = listener.editMode;
                } else {
                    presenterIsSelectionMode1 = null;
                }
                updateRegistration(3, presenterIsSelectionMode1);
                if (presenterIsSelectionMode1 != null) {
                    presenterIsSelectionMode = presenterIsSelectionMode1.get();
                } else {
                    presenterIsSelectionMode = false;
                }
                presenterIsSelectionModeNot = !presenterIsSelectionMode;
            } else {
                presenterIsSelectionMode = false;
                presenterIsSelectionModeNot = false;
            }
        } else {
            presenterDownloadedPodcasts = null;
            presenterDownloadedPodcastsSize = 0;
            presenterCheckedPodcasts = null;
            presenterIsSelectionMode = false;
            presenterIsSelectionModeNot = false;
            presenterCheckedPodcastsNotEmpty = false;
        }
        // The downloads list is fetched again because this branch can run with the 0x62 block
        // skipped. For example, if only 0x4 is set with 3 selected out of 3 downloads, the first
        // block leaves the size at 0, this branch reloads it as 3, and 3 == 3 keeps the result
        // true; with 2 selected out of 5 it becomes false.
        if ((dirtyFlags & 0x100L) != 0) {
            if (listener != null) {
                presenterDownloadedPodcasts = listener.downloads;
            }
            updateRegistration(1, presenterDownloadedPodcasts);
            int presenterCheckedPodcastsSize = presenterCheckedPodcasts != null ? presenterCheckedPodcasts.size() : 0;
            if (presenterDownloadedPodcasts != null) {
                presenterDownloadedPodcastsSize = presenterDownloadedPodcasts.size();
            }
            if (presenterCheckedPodcastsSize != presenterDownloadedPodcastsSize) {
                presenterAllPodcastsChecked = false;
            }
        } else {
            // Without a comparison, select-all is not treated as all selected.
            presenterAllPodcastsChecked = false;
        }
        long selectAllDirty = dirtyFlags & 0x66L;
        // Checked only when the selection is non-empty and matches the download count. With 0
        // selected and 0 downloads, the empty branch (0x80) keeps it false even though the sizes
        // are equal.
        boolean selectAllChecked = selectAllDirty != 0 ? (presenterCheckedPodcastsNotEmpty ? presenterAllPodcastsChecked : false) : false;
        // Only on a full rebind: attach the five listeners (playFirstButton id 5, deleteButton 4,
        // editButton 2, refreshSelectionButton 3, selectAllView 1) and set the empty-list message
        // once.
        if ((dirtyFlags & 0x40L) != 0) {
            this.playFirstButton.setOnClickListener(nextClickListener);
            this.deleteButton.setOnClickListener(retryClickListener);
            this.editButton.setOnClickListener(cancelClickListener);
            this.refreshSelectionButton.setOnClickListener(emptyListClickListener);
            this.emptyList.setEmptyText("다운받은 팟캐스트가 없습니다");
            this.selectAllView.setOnClickListener(previousClickListener);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // 0x64 covers selectedIds changes, a new model and a full rebind; the delete button's
            // enabled flag follows whether anything is selected.
            ViewBindingAdapters.setEnabledFlag(this.deleteButton, presenterCheckedPodcastsNotEmpty);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // Both use the downloads list and size computed above; with no model, the count is 0
            // and the adapter receives null.
            TextFormatter.setFormattedIntText(this.countView, presenterDownloadedPodcastsSize, null, null);
            PodcastDownloadBindings.bindAdapter(this.recyclerView, presenterDownloadedPodcasts);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // The header gets !editMode and the selection layout gets editMode, so the two always
            // receive opposite flags when this block runs.
            ViewBindingAdapters.setVisibilityGone(this.headerLayout, presenterIsSelectionModeNot);
            ViewBindingAdapters.setVisibilityGone(this.selectionLayout, presenterIsSelectionMode);
        }
        if (selectAllDirty != 0) {
            this.selectAllView.setChecked(selectAllChecked);
        }
        // The included bindings run on every pass, whether or not this binding's own bits were
        // set.
        executeBindingsOn(topNavigation);
        executeBindingsOn(emptyList);
    }
    /* dirty flags
        0x1L: episodeInfo
        0x2L: presenter.downloadedPodcasts
        0x4L: presenter.checkedPodcasts
        0x8L: presenter.isSelectionMode
        0x10L: progressInfo
        0x20L: presenter
        0x40L: all bindings
        0x80L / 0x100L: presenter.checkedPodcasts empty / not empty
    */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public PodcastDownloadListBinding(DataBindingComponent bindingComponent, View root) {
        // 15 slots: tagged views, the two includes at 10 and 11, and the id-mapped views at 12 to
        // 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PodcastDownloadListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observable slots are declared; each cast index must match the slot the layout assigns
        // to that view.
        super(bindingComponent, root, 5
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (EmptyListBinding) bindings[11]
            , (ConstraintLayout) bindings[12]
            , (CheckableTextView) bindings[6]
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
        // Registers the included binding as contained in this one.
        setContainedBinding(emptyList);
        this.selectAllView.setTag(null);
        setContainedBinding(topNavigation);
        setRootTag(root);
        // listeners
        emptyListClickListener = new ClickHandler(this, 3);
        previousClickListener = new ClickHandler(this, 1);
        nextClickListener = new ClickHandler(this, 5);
        retryClickListener = new ClickHandler(this, 4);
        cancelClickListener = new ClickHandler(this, 2);
        // Starts with a full rebind (0x40) of this binding and of both includes.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, because executeBindings runs them.
        if (topNavigation.hasPendingBindings()) {
            return true;
        }
        if (emptyList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 lies in every mask, so the next pass recomputes all values. The included
                // bindings are invalidated as well before the rebind is requested.
                mDirtyFlags = 0x40L;
        }
        topNavigation.invalidateAll();
        emptyList.invalidateAll();
        requestRebind();
    }
}
