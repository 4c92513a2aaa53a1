/*
 * Binds a MainViewModel, a BroadcastViewModel and a MainState to one broadcast item: a shadow
 * view, a circular thumbnail, two checkable toggles, a progress container and a visibility flag on
 * the right toggle. The three setters and six observable fields only set bits in mDirtyFlags.
 * executeBindings takes and clears those bits, reads just the fields whose bits are set, moves
 * observers with updateRegistration and writes to the views. Clicks on the left toggle reach
 * onClick through a ClickHandler and pass the toggle's checked state to the MainViewModel. The
 * constructor ends with invalidateAll, so the first pass binds every view.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ImageViewBindings;
import app.binding.adapters.ObservableString;
import app.binding.adapters.ViewBindingAdapters;
import callback.ClickHandler;
import v.AnimatedView;
import v.CheckableTextView;

import kr.obdafen.bandi.R;
import kr.obdafen.bandi.broadcast.BroadcastViewModel;
import kr.obdafen.bandi.main.MainState;
import kr.obdafen.bandi.main.MainViewModel;

public class BroadcastItemBinding2 extends AbstractMainBinding implements ClickHandler.Listener {
    /**
     * There are no included layouts. The three ids put into sViewsWithIds are found by id into
     * binding indices 6, 7 and 8, and all other views are found by tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_container, 6);
        sViewsWithIds.put(R.id.left_toggle, 7);
        sViewsWithIds.put(R.id.right_toggle, 8);
    }
    // views
    @NonNull
    private final ImageView thumbnailView;
    /**
     * ClickHandler with source id 1; it is installed on leftToggle only during the invalidate-all
     * pass.
     */
    @Nullable
    private final View.OnClickListener clickListener;
    // dirty bits: 0x40 playbackViewModel, 0x80 broadcastState, 0x100 mainState, 0x200 invalidate all
    private long mDirtyFlags = -1L;
    /**
     * Root view at binding index 0; it holds only the root tag.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Checked state follows the broadcast's isPlaying; clicks send its checked state to
     * setChannelSelected.
     */
    @NonNull
    private final CheckableTextView leftToggle;
    /**
     * Shown or hidden through setHideAfterDelay, according to the playing-and-same-channel flag.
     */
    @NonNull
    private final FrameLayout progressContainer;
    /**
     * Checked state also follows isPlaying; it is made invisible when shadowVisible is false.
     */
    @NonNull
    private final CheckableTextView rightToggle;

    /**
     * Maps the 9 views under root, then hands the array to the private constructor.
     */
    public BroadcastItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Routes a change in observable slot localFieldId to the handler that sets that slot's dirty
     * bit; the slots match the updateRegistration calls in executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelectedFlag((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDateFlag((ObservableField) object, fieldId);
            case 2 :
                return onChangeItemFlag((ObservableString) object, fieldId);
            case 3 :
                return onChangeEnabledFlag((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeTitleFlag((ObservableField) object, fieldId);
            case 5 :
                return onChangeStatusFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 5 is isPlaying; bit 0x20 updates both toggles' checked state and the progress flag.
     */
    private boolean onChangeStatusFlag(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is currentCode; bit 0x4 recomputes the progress flag, which compares it with the
     * channel code.
     */
    private boolean onChangeItemFlag(ObservableString observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is channelCode; bit 0x10 recomputes the progress flag.
     */
    private boolean onChangeTitleFlag(ObservableField observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is thumbnailUrl; bit 0x2 reloads the thumbnail image.
     */
    private boolean onChangeDateFlag(ObservableField observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 0 is updateReady; bit 0x1 recomputes the shadow view's visibility.
     */
    private boolean onChangeSelectedFlag(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is shadowVisible; bit 0x8 recomputes the right toggle's visibility.
     */
    private boolean onChangeEnabledFlag(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 reruns the isPlaying block and the toggle updates, and moves slots 5 and 2 to the
     * new object's fields.
     */
    @Override
    public void setBroadcastState(@Nullable BroadcastViewModel broadcastState) {
        this.broadcastState = broadcastState;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x100 reruns updateReady, thumbnailUrl and the progress flag, but not the toggles'
     * checked state.
     */
    @Override
    public void setMainState(@Nullable MainState mainState) {
        this.mainState = mainState;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * Bit 0x40 reruns only the shadowVisible block; onClick reads this field when the click
     * happens.
     */
    @Override
    public void setPlaybackViewModel(@Nullable MainViewModel playbackViewModel) {
        this.playbackViewModel = playbackViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    /**
     * sourceId is ignored because only one ClickHandler exists. The clicked view is cast to
     * CheckableTextView, and its state is read after the click has toggled it.
     */
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        MainViewModel playbackViewModel = this.playbackViewModel;
        boolean playbackViewModelJavaLangObjectNull = false;

        playbackViewModelJavaLangObjectNull = (playbackViewModel) != (null);
        // With no view model set, the click changes only the toggle itself.
        if (playbackViewModelJavaLangObjectNull) {
            CheckableTextView ccView = ((CheckableTextView)callbackArg_0);
            if(ccView != null) {
                boolean isChecked = ccView.isChecked();
                playbackViewModel.setChannelSelected(ccView.isChecked());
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
        // Takes and clears the bits under the same lock the handlers use, so a change that arrives
        // during the pass schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainViewModel playbackViewModel = this.playbackViewModel;
        BroadcastViewModel broadcastState = this.broadcastState;
        MainState mainState = this.mainState;

        boolean playbackViewModelShadowVisibleInverse;
        // Mask 0x248 is shadowVisible, the playback model and invalidate-all; the value is
        // inverted, so a missing field gives true.
        if ((dirtyFlags & 0x248L) != 0) {
            ObservableBoolean playbackViewModelShadowVisible;
            if(playbackViewModel != null) {
                playbackViewModelShadowVisible = playbackViewModel.shadowVisible;
            } else {
                playbackViewModelShadowVisible = null;
            }
            updateRegistration(3, playbackViewModelShadowVisible);
            playbackViewModelShadowVisibleInverse = !(playbackViewModelShadowVisible != null ? playbackViewModelShadowVisible.get() : false);
        } else {
            playbackViewModelShadowVisibleInverse = false;
        }

        // Mask 0x3b4 covers every input of the progress flag, so isPlaying is re-read whenever any
        // of them changes.
        long broadcastStateFlags = dirtyFlags & 0x3b4L;
        boolean broadcastStatePlayingStatusFlag;
        if (broadcastStateFlags != 0) {
            ObservableBoolean broadcastStateStatusFlag;
            if(broadcastState != null) {
                broadcastStateStatusFlag = broadcastState.isPlaying;
            } else {
                broadcastStateStatusFlag = null;
            }
            updateRegistration(5, broadcastStateStatusFlag);
            if (broadcastStateStatusFlag != null) {
                broadcastStatePlayingStatusFlag = broadcastStateStatusFlag.get();
            } else {
                broadcastStatePlayingStatusFlag = false;
            }
            // Playing sets bit 0x800, which is the only way the channel comparison below runs.
            if(broadcastStateFlags != 0) {
                if(broadcastStatePlayingStatusFlag) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
        } else {
            broadcastStatePlayingStatusFlag = false;
        }

        boolean mainStateUpdateReadyInverse;
        String mainStateUpdateUrl;
        // The outer mask 0x303 covers both MainState fields; each inner mask reads one of them.
        if ((dirtyFlags & 0x303L) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                ObservableBoolean mainStateUpdateReady;
                if(mainState != null) {
                    mainStateUpdateReady = mainState.updateReady;
                } else {
                    mainStateUpdateReady = null;
                }
                updateRegistration(0, mainStateUpdateReady);
                // Inverted so that the shadow view becomes invisible until an update is ready.
                mainStateUpdateReadyInverse = !(mainStateUpdateReady != null ? mainStateUpdateReady.get() : false);
            } else {
                mainStateUpdateReadyInverse = false;
            }
            if ((dirtyFlags & 0x302L) != 0) {
                ObservableField mainStateThumbnailUrl;
                if(mainState != null) {
                    mainStateThumbnailUrl = mainState.thumbnailUrl;
                } else {
                    mainStateThumbnailUrl = null;
                }
                updateRegistration(1, mainStateThumbnailUrl);
                if (mainStateThumbnailUrl != null) {
                    mainStateUpdateUrl = (String) mainStateThumbnailUrl.get();
                } else {
                    mainStateUpdateUrl = null;
                }
            } else {
                mainStateUpdateUrl = null;
            }
        } else {
            mainStateUpdateUrl = null;
            mainStateUpdateReadyInverse = false;
        }

        boolean broadcastStateStatusFlag1;
        // Read only while playing. Example: codes "A" and "A" give true, "A" and "B" give false,
        // and two nulls give true under TextUtils.equals. When not playing, slots 2 and 4 keep
        // their old registrations.
        if ((dirtyFlags & 0x800L) != 0) {
            ObservableField broadcastStateCurrentCode;
            if(broadcastState != null) {
                broadcastStateCurrentCode = broadcastState.currentCode;
            } else {
                broadcastStateCurrentCode = null;
            }
            updateRegistration(2, broadcastStateCurrentCode);
            String currentCode = broadcastStateCurrentCode != null ? (String) broadcastStateCurrentCode.get() : null;
            ObservableField mainStateChannelCode;
            if(mainState != null) {
                mainStateChannelCode = mainState.channelCode;
            } else {
                mainStateChannelCode = null;
            }
            updateRegistration(4, mainStateChannelCode);
            broadcastStateStatusFlag1 = TextUtils.equals(mainStateChannelCode != null ? (String) mainStateChannelCode.get() : null, currentCode);
        } else {
            broadcastStateStatusFlag1 = false;
        }

        // Uses the same mask as the isPlaying block, so the progress view is updated whenever the
        // flag may have changed.
        long progressFlags = 0x3b4L & dirtyFlags;
        // progress is shown only while playing and the broadcast matches the current channel
        boolean playbackViewModelVisibleInvisiblePlaybackViewModelShadwItemVisibleGonePlayingInvisible = progressFlags != 0 && broadcastStatePlayingStatusFlag ? broadcastStateStatusFlag1 : false;
        if ((dirtyFlags & 0x301L) != 0) {
            // The shadow view is invisible while updateReady is false or missing.
            ViewBindingAdapters.setVisibilityInvisible(this.shadowView, mainStateUpdateReadyInverse);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // A null URL is passed through to loadCircleImage unchanged.
            ImageViewBindings.loadCircleImage(this.thumbnailView, mainStateUpdateUrl);
        }
        // Mask 0x2a0 leaves out the MainState bit, so a new MainState alone does not reset the
        // toggles.
        if ((dirtyFlags & 0x2a0L) != 0) {
            this.leftToggle.setChecked(broadcastStatePlayingStatusFlag);
            this.rightToggle.setChecked(broadcastStatePlayingStatusFlag);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Wired once in the invalidate-all pass; only the left toggle reacts to clicks.
            this.leftToggle.setOnClickListener(clickListener);
        }
        if (progressFlags != 0) {
            // Passes the progress flag together with the constant 2000 to setHideAfterDelay.
            ViewBindingAdapters.setHideAfterDelay(this.progressContainer, playbackViewModelVisibleInvisiblePlaybackViewModelShadwItemVisibleGonePlayingInvisible, 2000);
        }
        if ((dirtyFlags & 0x248L) != 0) {
            // Invisible when shadowVisible is false or missing.
            ViewBindingAdapters.setVisibilityInvisible(this.rightToggle, playbackViewModelShadowVisibleInverse);
        }
    }
    /**
     * With no included bindings, pending work is only this binding's own dirty bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x200 is in every field mask, so the next pass re-reads all fields and wires the click
     * listener again; the channel comparison runs too if playing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Indices 2, 6, 7 and 8 of the bindings array go to the base class, and 0, 1, 3, 4 and 5 go to
     * this class's fields.
     */
    private BroadcastItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root
            , @NonNull Object[] bindings) {
        // 6 is the number of observable slots, 0 to 5, used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 6
                , (View) bindings[7]
                , (View) bindings[2]
                , (AnimatedView) bindings[6]
                , (ImageButton) bindings[8]
                );
        // Layout tags used to find views during mapping are cleared once the views are held in
        // fields.
        this.shadowView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thumbnailView = (ImageView) bindings[1];
        this.thumbnailView.setTag(null);
        this.leftToggle = (CheckableTextView) bindings[3];
        this.leftToggle.setTag(null);
        this.progressContainer = (FrameLayout) bindings[4];
        this.progressContainer.setTag(null);
        this.rightToggle = (CheckableTextView) bindings[5];
        this.rightToggle.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        // Replaces the initial all-ones dirty state with the invalidate bit and schedules the
        // first full pass.
        invalidateAll();
    }
}
