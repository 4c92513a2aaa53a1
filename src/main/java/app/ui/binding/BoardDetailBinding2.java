/*
 * Binds a BoardViewModel to a board screen: a search input with two-way text, an action button
 * whose drawable and enabled state follow canWrite and isSubmitting, a swipe-to-refresh post list
 * with an included empty-list layout, a divider, a filter frame and two tab labels. Observable
 * changes and the view-model setter only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, reads just the fields whose bits are set,
 * moves observers with updateRegistration and writes the results to the views. Clicks reach
 * onClick through ClickHandler ids, swipe refreshes go through RefreshListener, and typed search
 * text returns through textWatcher. The constructor ends with invalidateAll, so the first pass
 * binds every view.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.adapters.ObservableString;
import app.binding.adapters.SwipeRefreshHelper;
import app.binding.adapters.ViewBindingAdapters;
import callback.ClickHandler;
import v.ImageButton;
import v.CheckableFrameLayout;
import v.CheckableTextView;
import v.EditText;
import v.TextView;

import kr.obdafen.bandi.R;
import kr.obdafen.bandi.board.BoardBindings;
import kr.obdafen.bandi.board.BoardViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class BoardDetailBinding2 extends BoardFragmentBinding implements ClickHandler.Listener {
    /**
     * Included-layout table for 12 bindings: the container at binding index 5 hosts
     * include_empty_list, whose binding is stored at index 11; with sViewsWithIds null, no view is
     * looked up by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(5, new String[]{"include_empty_list"},
                new int[]{11}, new int[]{R.layout.include_empty_list});
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final View.OnClickListener retryClickListener;
    /**
     * ClickHandler with source id 4, installed on filterFrame in the invalidate-all pass; onClick
     * routes it to onSearch.
     */
    @Nullable
    private final View.OnClickListener bottomClickListener;
    /**
     * ClickHandler with source id 1, installed on actionButton; onClick routes it to writePost.
     */
    @Nullable
    private final View.OnClickListener topClickListener;
    /**
     * Hidden when the view model's isLoggedIn is true; its clicks go to refreshClickListener.
     */
    @NonNull
    private final View divider;
    /**
     * Hosts the included empty-list layout; it is gone while there are posts or while posts are
     * loading.
     */
    @NonNull
    private final FrameLayout emptyContainer;
    /**
     * Child binding for include_empty_list; its pending bindings run at the end of each pass and
     * are counted by hasPendingBindings.
     */
    @Nullable
    private final EmptyListBinding includedEmptyList;
    /**
     * ClickHandler with source id 2, installed on divider; onClick routes it to onItemClick.
     * Source id 3 (retryClickListener, on emptyView) goes to onBack.
     */
    @Nullable
    private final View.OnClickListener refreshClickListener;
    // variables
    @Nullable
    private RefreshListener refreshListener;
    // dirty bits: 0x800 boardListViewModel, 0x1000 invalidate all
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Maps the 12 views and the include under root into an array, then hands it to the private
     * constructor.
     */
    public BoardDetailBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Called when an observable registered under slot localFieldId changes; the slot numbers match
     * the updateRegistration calls in executeBindings, and each handler turns the change into one
     * dirty bit.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSwitchFlag((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeLoadingFlag((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeListFlag((ObservableString) object, fieldId);
            case 3 :
                return onChangeListSizeFlag((androidx.databinding.ObservableArrayList) object, fieldId);
            case 4 :
                return onChangeErrorFlag((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeCheckedFlag((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeItemFlag((ObservableString) object, fieldId);
            case 7 :
                return onChangeHintFlag((ObservableString) object, fieldId);
            case 8 :
                return onChangeEmptyFlag((ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeTextFlag((ObservableString) object, fieldId);
            case 10 :
                return onChangeRefreshFlag((ObservableBoolean) object, fieldId);
        }
        // An unknown slot returns false, so no rebind is requested.
        return false;
    }
    /**
     * Slot 6 is searchText. Only fieldId 0 marks bit 0x40, which makes the next pass rewrite the
     * search input text; any other fieldId returns false and changes nothing.
     */
    private boolean onChangeItemFlag(ObservableString observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 is canWrite; bit 0x100 reruns the action drawable choice and, with isSubmitting, the
     * enabled state of the search input and action button.
     */
    private boolean onChangeEmptyFlag(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is refreshEnabled; bit 0x2 re-applies the enabled flag of the refresh layout.
     */
    private boolean onChangeLoadingFlag(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is isLoggedIn; bit 0x10 recomputes the divider's visibility.
     */
    private boolean onChangeErrorFlag(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 is isLoadingPosts; bit 0x400 updates the refresh indicator and, through the
     * post-list mask, the empty container's visibility.
     */
    private boolean onChangeRefreshFlag(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is attachmentName; bit 0x4 rewrites emptyView's text and recomputes its visibility.
     */
    private boolean onChangeListFlag(ObservableString observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 is isSubmitting; bit 0x20 recomputes whether the search input and action button are
     * enabled.
     */
    private boolean onChangeCheckedFlag(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is postList; bit 0x8 resubmits the list and recomputes the empty container's
     * visibility.
     */
    private boolean onChangeListSizeFlag(androidx.databinding.ObservableArrayList observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 0 is showLoading; bit 0x1 is in the attachment and imageName masks because both
     * visibility formulas use showLoading.
     */
    private boolean onChangeSwitchFlag(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 is imageDescription; bit 0x200 rewrites the tabAll label.
     */
    private boolean onChangeTextFlag(ObservableString observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 is imageName; bit 0x80 rewrites the tabOther label and recomputes the filter frame's
     * visibility.
     */
    private boolean onChangeHintFlag(ObservableString observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x800 is in every field mask, so replacing the view model re-reads each observable and
     * moves every registration to the new model's fields. A null model leaves all values at their
     * null or false defaults.
     */
    @Override
    public void setBoardListViewModel(@Nullable BoardViewModel boardListViewModel) {
        this.boardListViewModel = boardListViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    /**
     * sourceId is the id given to the ClickHandler that fired, so 1 is writePost, 2 onItemClick, 3
     * onBack and 4 onSearch. The view argument is not used.
     */
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                BoardViewModel boardListViewModel = this.boardListViewModel;
                boolean boardListViewModelJavaLangObjectNull = false;

                // A click that arrives before a view model is set is dropped rather than throwing.
                boardListViewModelJavaLangObjectNull = (boardListViewModel) != (null);
                if (boardListViewModelJavaLangObjectNull) {
                    boardListViewModel.writePost();
                }
                break;
            }
            case 2: {
                BoardViewModel boardListViewModel = this.boardListViewModel;
                boolean boardListViewModelJavaLangObjectNull = false;

                boardListViewModelJavaLangObjectNull = (boardListViewModel) != (null);
                if (boardListViewModelJavaLangObjectNull) {
                    boardListViewModel.onItemClick();
                }
                break;
            }
            case 3: {
                BoardViewModel boardListViewModel = this.boardListViewModel;
                boolean boardListViewModelJavaLangObjectNull = false;

                boardListViewModelJavaLangObjectNull = (boardListViewModel) != (null);
                if (boardListViewModelJavaLangObjectNull) {
                    boardListViewModel.onBack();
                }
                break;
            }
            case 4: {
                BoardViewModel boardListViewModel = this.boardListViewModel;
                boolean boardListViewModelJavaLangObjectNull = false;

                boardListViewModelJavaLangObjectNull = (boardListViewModel) != (null);
                if (boardListViewModelJavaLangObjectNull) {
                    boardListViewModel.onSearch();
                }
                break;
            }
        }
    }
    /**
     * Runs on the UI pass that follows requestRebind, and writes to views only where the matching
     * dirty bits are set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the same lock the change handlers use, so a change
        // that arrives during this pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works against one view model, even if the setter runs
        // meanwhile.
        BoardViewModel boardListViewModel = this.boardListViewModel;
        boolean imageNameEmpty;
        androidx.databinding.ObservableArrayList postList;
        String searchText;
        boolean refreshEnabled;
        RefreshListener refreshListenerValue;
        boolean attachmentNameEmpty;
        boolean notSubmitting;
        Drawable actionDrawable;
        boolean dividerGone;
        boolean hasPosts;
        String attachmentName;
        String imageName;
        ObservableBoolean canWrite;
        ObservableBoolean refreshing;
        boolean refreshingValue;
        boolean canWriteValue;
        String imageDescription;
        // True when any of bits 0x1 to 0x1000 are set; the blocks below then re-read only the
        // fields whose masks match.
        if ((0x1fffL & dirtyFlags) != 0) {
            if ((dirtyFlags & 0x1802L) != 0) {
                ObservableBoolean boardListViewModelRefreshEnabled;
                if (boardListViewModel != null) {
                    boardListViewModelRefreshEnabled = boardListViewModel.refreshEnabled;
                } else {
                    boardListViewModelRefreshEnabled = null;
                }
                // Points slot 1 at the current observable; passing null drops the old
                // registration, so a replaced or cleared model stops triggering rebinds.
                updateRegistration(1, boardListViewModelRefreshEnabled);
                if (boardListViewModelRefreshEnabled != null) {
                    refreshEnabled = boardListViewModelRefreshEnabled.get();
                } else {
                    refreshEnabled = false;
                }
            } else {
                refreshEnabled = false;
            }
            // Mask 0x1805 also includes showLoading (0x1), because emptyView's visibility depends
            // on both values and needs attachmentNameEmpty recomputed when either changes.
            long attachmentFlags = dirtyFlags & 0x1805L;
            if (attachmentFlags != 0) {
                ObservableField boardListViewModelAttachmentName;
                if (boardListViewModel != null) {
                    boardListViewModelAttachmentName = boardListViewModel.attachmentName;
                } else {
                    boardListViewModelAttachmentName = null;
                }
                updateRegistration(2, boardListViewModelAttachmentName);
                if (boardListViewModelAttachmentName != null) {
                    attachmentName = (String) boardListViewModelAttachmentName.get();
                } else {
                    attachmentName = null;
                }
                // A non-empty name sets bit 0x8000, one of the two bits that make the showLoading
                // read below run; an empty name sets 0x10000 instead.
                attachmentNameEmpty = TextUtils.isEmpty(attachmentName);
                if (attachmentFlags != 0) {
                    dirtyFlags |= attachmentNameEmpty ? 65536L : 32768L;
                }
            } else {
                attachmentName = null;
                attachmentNameEmpty = false;
            }
            // The mask also covers isLoadingPosts (0x400), so the empty container's visibility is
            // recomputed when loading starts or ends.
            long postListFlags = dirtyFlags & 0x1c08L;
            if (postListFlags != 0) {
                if (boardListViewModel != null) {
                    postList = boardListViewModel.postList;
                } else {
                    postList = null;
                }
                updateRegistration(3, postList);
                // True unless the list is present and empty; a null list also yields true. With no
                // posts, bit 0x2000 is set so the loading flag is read below.
                hasPosts = !(postList != null ? postList.isEmpty() : false);
                if (postListFlags != 0) {
                    if (hasPosts) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            } else {
                postList = null;
                hasPosts = false;
            }
            // isLoggedIn drives the divider; a missing model or field gives false, which leaves
            // the divider visible.
            if ((dirtyFlags & 0x1810L) != 0) {
                ObservableBoolean boardListViewModelDividerGone;
                if (boardListViewModel != null) {
                    boardListViewModelDividerGone = boardListViewModel.isLoggedIn;
                } else {
                    boardListViewModelDividerGone = null;
                }
                updateRegistration(4, boardListViewModelDividerGone);
                if (boardListViewModelDividerGone != null) {
                    dividerGone = boardListViewModelDividerGone.get();
                } else {
                    dividerGone = false;
                }
            } else {
                dividerGone = false;
            }
            // Not submitting sets bit 0x100000, which makes the canWrite read below run even when
            // canWrite itself did not change.
            long submittingFlags = dirtyFlags & 0x1920L;
            if (submittingFlags != 0) {
                ObservableBoolean boardListViewModelIsSubmitting;
                if (boardListViewModel != null) {
                    boardListViewModelIsSubmitting = boardListViewModel.isSubmitting;
                } else {
                    boardListViewModelIsSubmitting = null;
                }
                updateRegistration(5, boardListViewModelIsSubmitting);
                notSubmitting = !(boardListViewModelIsSubmitting != null ? boardListViewModelIsSubmitting.get() : false);
                if (submittingFlags != 0) {
                    if (notSubmitting) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
            } else {
                notSubmitting = false;
            }
            // One RefreshListener is created lazily and kept, and only its view model is replaced.
            // With a null model the value stays null, which clears the refresh listener on the
            // layout.
            if ((dirtyFlags & 0x1800L) != 0 && boardListViewModel != null) {
                RefreshListener listener = refreshListener;
                if (listener == null) {
                    listener = new RefreshListener();
                    refreshListener = listener;
                }
                refreshListenerValue = listener.setViewModelAndRefresh(boardListViewModel);
            } else {
                refreshListenerValue = null;
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                ObservableField boardListViewModelSearchText;
                if (boardListViewModel != null) {
                    boardListViewModelSearchText = boardListViewModel.searchText;
                } else {
                    boardListViewModelSearchText = null;
                }
                updateRegistration(6, boardListViewModelSearchText);
                if (boardListViewModelSearchText != null) {
                    searchText = (String) boardListViewModelSearchText.get();
                } else {
                    searchText = null;
                }
            } else {
                searchText = null;
            }
            // Mask 0x1881 includes showLoading because the filter frame's visibility uses both
            // imageName and showLoading.
            long imageNameFlags = dirtyFlags & 0x1881L;
            if (imageNameFlags != 0) {
                ObservableField boardListViewModelImageName;
                if (boardListViewModel != null) {
                    boardListViewModelImageName = boardListViewModel.imageName;
                } else {
                    boardListViewModelImageName = null;
                }
                updateRegistration(7, boardListViewModelImageName);
                if (boardListViewModelImageName != null) {
                    imageName = (String) boardListViewModelImageName.get();
                } else {
                    imageName = null;
                }
                // A non-empty imageName sets 0x20000, the other bit that lets the showLoading read
                // below run.
                imageNameEmpty = TextUtils.isEmpty(imageName);
                if (imageNameFlags != 0) {
                    dirtyFlags |= imageNameEmpty ? 262144L : 131072L;
                }
            } else {
                imageName = null;
                imageNameEmpty = false;
            }
            long canWriteFlags = dirtyFlags & 0x1900L;
            if (canWriteFlags != 0) {
                if (boardListViewModel != null) {
                    canWrite = boardListViewModel.canWrite;
                } else {
                    canWrite = null;
                }
                updateRegistration(8, canWrite);
                if (canWrite != null) {
                    canWriteValue = canWrite.get();
                } else {
                    canWriteValue = false;
                }
                if (canWriteFlags != 0) {
                    if (canWriteValue) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                // Example: canWrite true picks btn_board_write, and false or missing picks
                // btn_board_write_off; the drawable is loaded from the action button's context.
                if (canWriteValue) {
                    actionDrawable = AppCompatResources.getDrawable(actionButton.getContext(), R.drawable.btn_board_write);
                } else {
                    actionDrawable = AppCompatResources.getDrawable(actionButton.getContext(), R.drawable.btn_board_write_off);
                }
            } else {
                actionDrawable = null;
                canWrite = null;
                canWriteValue = false;
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                ObservableField boardListViewModelImageDescription;
                if (boardListViewModel != null) {
                    boardListViewModelImageDescription = boardListViewModel.imageDescription;
                } else {
                    boardListViewModelImageDescription = null;
                }
                updateRegistration(9, boardListViewModelImageDescription);
                if (boardListViewModelImageDescription != null) {
                    imageDescription = (String) boardListViewModelImageDescription.get();
                } else {
                    imageDescription = null;
                }
            } else {
                imageDescription = null;
            }
            // isLoadingPosts feeds both the refresh indicator and the empty container's
            // visibility.
            if ((dirtyFlags & 0x1c00L) != 0) {
                if (boardListViewModel != null) {
                    refreshing = boardListViewModel.isLoadingPosts;
                } else {
                    refreshing = null;
                }
                updateRegistration(10, refreshing);
                if (refreshing != null) {
                    refreshingValue = refreshing.get();
                } else {
                    refreshingValue = false;
                }
            } else {
                refreshingValue = false;
                refreshing = null;
            }
        } else {
            // Reached when no field bit is set; all values stay at their defaults and the guarded
            // view updates below are skipped.
            refreshListenerValue = null;
            actionDrawable = null;
            imageDescription = null;
            imageName = null;
            refreshing = null;
            refreshEnabled = false;
            dividerGone = false;
            notSubmitting = false;
            searchText = null;
            attachmentName = null;
            attachmentNameEmpty = false;
            postList = null;
            hasPosts = false;
            imageNameEmpty = false;
            refreshingValue = false;
            canWrite = null;
            canWriteValue = false;
        }
        boolean showLoadingValue;
        // showLoading is read only if attachmentName or imageName was non-empty, since an empty
        // value already makes its view gone. Example: both empty leaves showLoadingValue false and
        // skips slot 0.
        if ((dirtyFlags & 0x28000L) != 0) {
            ObservableBoolean boardListViewModelShowLoading;
            if (boardListViewModel != null) {
                boardListViewModelShowLoading = boardListViewModel.showLoading;
            } else {
                boardListViewModelShowLoading = null;
            }
            updateRegistration(0, boardListViewModelShowLoading);
            if (boardListViewModelShowLoading != null) {
                showLoadingValue = boardListViewModelShowLoading.get();
            } else {
                showLoadingValue = false;
            }
        } else {
            showLoadingValue = false;
        }
        // When only isSubmitting changed, the canWrite block above did not run and left
        // canWriteValue false, so canWrite is read here before the enabled state is worked out.
        if ((dirtyFlags & 0x100000L) != 0) {
            if (boardListViewModel != null) {
                canWrite = boardListViewModel.canWrite;
            }
            updateRegistration(8, canWrite);
            if (canWrite != null) {
                canWriteValue = canWrite.get();
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                dirtyFlags |= canWriteValue ? 4194304L : 2097152L;
            }
        }
        // When the list is empty but isLoadingPosts was not dirty, its value is still needed to
        // decide whether the empty container stays hidden.
        if ((dirtyFlags & 0x2000L) != 0) {
            if (boardListViewModel != null) {
                refreshing = boardListViewModel.isLoadingPosts;
            }
            updateRegistration(10, refreshing);
            if (refreshing != null) {
                refreshingValue = refreshing.get();
            }
        }
        long emptyContainerFlags = dirtyFlags & 0x1c08L;
        // Example: posts present gives gone; no posts while loading gives gone; no posts and not
        // loading shows the empty container.
        boolean emptyContainerGone = emptyContainerFlags != 0 ? hasPosts ? true : refreshingValue : false;
        long emptyViewFlags = dirtyFlags & 0x1805L;
        // Must be computed before showLoadingValue is reused below, because that variable then
        // holds the filter frame's value.
        boolean emptyViewGone = emptyViewFlags != 0 ? attachmentNameEmpty ? true : showLoadingValue : false;
        long filterFrameFlags = dirtyFlags & 0x1881L;
        // from here on showLoadingValue holds whether the filter frame is gone
        if (filterFrameFlags != 0) {
            // Gone when imageName is empty, otherwise whenever showLoading is true. Example:
            // imageName "a" with showLoading false keeps the frame visible.
            if (imageNameEmpty) {
                showLoadingValue = true;
            }
        } else {
            showLoadingValue = false;
        }
        long editEnabledFlags = dirtyFlags & 0x1920L;
        // from here on canWriteValue holds whether editing is enabled
        if (editEnabledFlags == 0 || !notSubmitting) {
            canWriteValue = false;
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            TextViewBindingAdapter.setText(this.searchInput, searchText);
        }
        if (editEnabledFlags != 0) {
            // The search input and action button always share one enabled value.
            ViewBindingAdapters.setEnabledFlag(this.searchInput, canWriteValue);
            ViewBindingAdapters.setEnabledFlag(this.actionButton, canWriteValue);
        }
        // Bit 0x1000 is set only by invalidateAll, so the text watcher, click listeners and the
        // fixed empty-list text are wired once rather than on every change.
        if ((0x1000L & dirtyFlags) != 0) {
            // Hooks the two-way listener so edits in the search input flow back to searchText.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, textWatcher);
            this.emptyView.setOnClickListener(retryClickListener);
            this.actionButton.setOnClickListener(topClickListener);
            this.divider.setOnClickListener(refreshClickListener);
            this.includedEmptyList.setEmptyText("\ub4f1\ub85d\ub41c \ub0b4\uc6a9\uc774 \uc5c6\uc2b5\ub2c8\ub2e4");
            this.filterFrame.setOnClickListener(bottomClickListener);
        }
        if ((0x1808L & dirtyFlags) != 0) {
            // Resubmits postList, which may be null, whenever the list or the view model changes.
            BoardBindings.submitBoardList(this.listView, postList);
        }
        if ((0x1804L & dirtyFlags) != 0) {
            // emptyView shows attachmentName as its text.
            TextViewBindingAdapter.setText(this.emptyView, attachmentName);
        }
        if (emptyViewFlags != 0) {
            ViewBindingAdapters.setVisibilityGone(this.emptyView, emptyViewGone);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.actionButton, actionDrawable);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            ViewBindingAdapters.setVisibilityGone(this.divider, dividerGone);
        }
        if (emptyContainerFlags != 0) {
            ViewBindingAdapters.setVisibilityGone(this.emptyContainer, emptyContainerGone);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            // Receives null when there is no view model, which removes any earlier refresh
            // listener.
            this.refreshLayout.setOnRefreshListener(refreshListenerValue);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            ViewBindingAdapters.setEnabledFlag(this.refreshLayout, refreshEnabled);
        }
        if ((0x1c00L & dirtyFlags) != 0) {
            // Applies the loading flag through SwipeRefreshHelper rather than calling the layout
            // directly.
            SwipeRefreshHelper.setRefreshingSafely(this.refreshLayout, refreshingValue);
        }
        if (filterFrameFlags != 0) {
            // showLoadingValue now holds the filter frame's gone flag computed above.
            ViewBindingAdapters.setVisibilityGone(this.filterFrame, showLoadingValue);
        }
        if ((0x1a00L & dirtyFlags) != 0) {
            // tabAll shows imageDescription and tabOther shows imageName.
            TextViewBindingAdapter.setText(this.tabAll, imageDescription);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            TextViewBindingAdapter.setText(this.tabOther, imageName);
        }
        // Runs the included empty-list binding inside this pass, so its text is applied together
        // with the parent's views.
        executeBindingsOn(includedEmptyList);
    }
    /**
     * Also reports pending work in the included binding, so a caller waiting on this binding sees
     * the child's changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        if(includedEmptyList.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 is part of every field mask, so the next pass re-reads all fields and repeats the
     * one-time wiring; the included binding is invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1000L;
        }
        includedEmptyList.invalidateAll();
        requestRebind();
    }

    /**
     * The bindings array comes from mapBindings; indices 1, 2, 4, 6 to 10 go to the base class,
     * and 0, 3, 5 and 11 go to this class's fields.
     */
    private BoardDetailBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root
            , @NonNull Object[] bindings) {
        // 11 is the number of observable slots, 0 to 10, used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 11
                , (EditText) bindings[2]
                , (RecyclerView) bindings[10]
                , (TextView) bindings[4]
                , (ImageButton) bindings[1]
                , (SwipeRefreshLayout) bindings[9]
                , (CheckableFrameLayout) bindings[6]
                , (CheckableTextView) bindings[8]
                , (CheckableTextView) bindings[7]
                );
        // Layout tags used to find views during mapping are cleared once the views are held in
        // fields.
        this.searchInput.setTag(null);
        this.listView.setTag(null);
        this.emptyView.setTag(null);
        this.actionButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (View) bindings[3];
        this.divider.setTag(null);
        this.emptyContainer = (FrameLayout) bindings[5];
        this.emptyContainer.setTag(null);
        this.includedEmptyList = (EmptyListBinding)bindings[11];
        // Registers the include as a child binding of this one.
        setContainedBinding(this.includedEmptyList);
        this.refreshLayout.setTag(null);
        this.filterFrame.setTag(null);
        this.tabAll.setTag(null);
        this.tabOther.setTag(null);
        setRootTag(root);
        // listeners
        refreshClickListener = new ClickHandler(this, 2);
        // Each ClickHandler carries the source id that onClick switches on.
        retryClickListener = new ClickHandler(this, 3);
        bottomClickListener = new ClickHandler(this, 4);
        topClickListener = new ClickHandler(this, 1);
        // Replaces the initial all-ones dirty state with the invalidate bit and schedules the
        // first full pass.
        invalidateAll();
    }

        /**
         * Bridges the swipe gesture to the view model; executeBindings reuses one instance and
         * swaps its model.
         */
        public static class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
            private BoardViewModel viewModel;
            public RefreshListener setViewModelAndRefresh(BoardViewModel viewModel) {
                this.viewModel = viewModel;
                // Returning null for a null model lets the caller clear the layout's listener with
                // the same value.
                return (viewModel == null) ? null : this;
            }
            @Override
            public void onRefresh() {
                // Installed only after a non-null model was stored, so viewModel is set when the
                // gesture fires.
                viewModel.reloadPosts();
            }
        }
    // two-way binding: writes the search input text back into the view model
    private InverseBindingListener textWatcher = new InverseBindingListener(){
        // Reads the current text and writes it into searchText; that change fires slot 6, setting
        // bit 0x40 for the next pass.
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(searchInput);
            BoardViewModel boardListViewModel = BoardDetailBinding2.this.boardListViewModel;
            // Text typed before a view model or its searchText field exists is not stored.
            if (boardListViewModel != null) {
                ObservableField boardListViewModelSearchTextJavaLangObject = boardListViewModel.searchText;
                if (boardListViewModelSearchTextJavaLangObject != null) {
                    boardListViewModelSearchTextJavaLangObject.set(callbackArg_0);
                }
            }
        }
    };
}
