/*
 * Binds a player-controls layout to three variables inherited from AbstractMainBinding: a
 * MainViewModel, a BroadcastViewModel and a MainState. Each setter, and each of six observed
 * fields, sets one bit in dirtyFlags and requests a rebind. executeBindings takes the bits,
 * re-reads and re-registers only the observables whose bits are set, and then updates the shadow,
 * the thumbnail, the checked state of two buttons, a progress frame and the favorite button's
 * visibility. Clicks on the live button come back through ClickHandler to onClick, which forwards
 * the button's checked state to the MainViewModel.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ImageViewBindings;
import app.binding.adapters.ObservableString;
import app.binding.adapters.ViewBindingAdapters;
import callback.ClickHandler;

import kr.obdafen.bandi.broadcast.BroadcastViewModel;
import kr.obdafen.bandi.main.MainState;
import kr.obdafen.bandi.main.MainViewModel;
import kr.obdafen.bandi.widget.CheckableTextView2;

import v.AnimatedView;
import v.CheckableTextView;

import kr.obdafen.bandi.R;
public class PlayerControlsBinding2 extends AbstractMainBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views without binding expressions are found by id: progressView at index 6, dimView at 7
        // and the close button at 8; indices 0 to 5 are the tagged views.
        sViewsWithIds.put(R.id.progressView, 6);
        sViewsWithIds.put(R.id.dimView, 7);
        sViewsWithIds.put(R.id.item_top_channel_closeButton, 8);
    }

    // views
    private final ConstraintLayout rootLayout;
    private final ImageView thumbnailView;
    private final CheckableTextView liveButton;
    private final FrameLayout progressFrame;
    private final CheckableTextView favoriteButton;
    // listeners
    private final View.OnClickListener clickListener;
    // dirty flag
    private long dirtyFlags = -1;

    public PlayerControlsBinding2(DataBindingComponent bindingComponent, View root) {
        // The count 9 sizes the bindings array for indices 0 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PlayerControlsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable slots are reserved, ids 0 to 5; super receives dimView (index 7),
        // shadowView (2), progressView (6) and closeButton (8) from the bindings array.
        super(bindingComponent, root, 6
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[2]
                , (AnimatedView) bindings[6]
                , (android.widget.ImageButton) bindings[8]
        );
        // shadowView is a tagged bound view, so its tag is cleared like those of the views held
        // here.
        this.shadowView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thumbnailView = (ImageView) bindings[1];
        this.thumbnailView.setTag(null);
        this.liveButton = (CheckableTextView) bindings[3];
        this.liveButton.setTag(null);
        this.progressFrame = (FrameLayout) bindings[4];
        this.progressFrame.setTag(null);
        this.favoriteButton = (CheckableTextView) bindings[5];
        this.favoriteButton.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x200 means full invalidation; every mask tested in executeBindings includes it,
            // so the next pass binds all views and attaches the click listener.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Slot ids follow the registrations in executeBindings, not the handler names: slot 0 is
     * mainState.autoPlayFlag (bit 0x1), 1 mainState.thumbnail (0x2), 2 broadcastState.currentCode
     * (0x4), 3 playbackViewModel.liveFlag (0x8), 4 mainState.code (0x10) and 5
     * broadcastState.isPlaying (0x20).
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAutoPlayFlag((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeBroadcastTitle((ObservableField) object, fieldId);
            case 2 :
                return onChangeItemState((ObservableString) object, fieldId);
            case 3 :
                return onChangeCaptionFlag((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeTitleState((ObservableField) object, fieldId);
            case 5 :
                return onChangeLiveFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Each of the six handlers marks its bit only for field id 0, the whole-value change; other
     * ids return false so no rebind is requested.
     */
    private boolean onChangeAutoPlayFlag(ObservableBoolean AutoPlayFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBroadcastTitle(ObservableField BroadcastTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemState(ObservableString ItemState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCaptionFlag(ObservableBoolean CaptionFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitleState(ObservableField TitleState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLiveFlag(ObservableBoolean LiveFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setBroadcastState(BroadcastViewModel BroadcastState) {
        this.broadcastState = BroadcastState;
        synchronized(this) {
            // Bits 0x40, 0x80 and 0x100 record a new playbackViewModel, broadcastState and
            // mainState; each appears in the mask of every binding that reads that variable.
            dirtyFlags |= 0x80L;
        }
        // Observers of this binding are told about property ids 1, 17 and 19 for the broadcast,
        // main-state and playback setters respectively.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setMainState(MainState MainState) {
        this.mainState = MainState;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setPlaybackViewModel(MainViewModel PlaybackViewModel) {
        this.playbackViewModel = PlaybackViewModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // sourceId is not read; only the live button is given this listener.
        final MainViewModel playbackViewModel = this.playbackViewModel;

        // With no playback model bound, the click is ignored and the button's checked state is
        // left to the view.
        if (playbackViewModel != null) {
            // The cast compiles only if the v.CheckableTextView class extends
            // CheckableTextView2; the clicked view is expected to be liveButton.
            CheckableTextView2 checkedView = (CheckableTextView) callbackArg_0;

            if (checkedView != null) {
                checkedView.isChecked();
                playbackViewModel.setPlaying(checkedView.isChecked());
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Variables are read once into locals, so every use in this pass sees the same objects
        // even if a setter runs meanwhile.
        MainViewModel playbackViewModel = this.playbackViewModel;
        BroadcastViewModel broadcastState = this.broadcastState;
        MainState mainState = this.mainState;

        boolean playbackViewModelLiveFlagNot;
        // 0x248 covers full invalidation, a new playbackViewModel and a liveFlag change. The
        // result is the negated live flag, so a null model gives !false = true.
        if ((dirtyFlags & 0x248L) != 0) {
            ObservableBoolean playbackViewModelLiveFlag;
            if (playbackViewModel != null) {
                // read playbackViewModel.liveFlag
                playbackViewModelLiveFlag = playbackViewModel.liveFlag;
            } else {
                playbackViewModelLiveFlag = null;
            }
            // Slot 3 now follows this observable, and passing null drops the previous
            // registration.
            updateRegistration(3, playbackViewModelLiveFlag);
            // read !playbackViewModel.liveFlag.get()
            playbackViewModelLiveFlagNot = !(playbackViewModelLiveFlag != null ? playbackViewModelLiveFlag.get() : false);
        } else {
            playbackViewModelLiveFlagNot = false;
        }

        // 0x3b4 covers full invalidation, a new mainState or broadcastState, and changes to
        // isPlaying, mainState.code or currentCode: every input of the progress visibility.
        // isPlaying is therefore re-read whenever any of them changes.
        long isPlayingDirtyFlags = dirtyFlags & 0x3b4L;
        boolean broadcastStateIsPlayingGet;
        if (isPlayingDirtyFlags != 0) {
            ObservableBoolean broadcastStateIsPlaying;
            if (broadcastState != null) {
                // read broadcastState.isPlaying
                broadcastStateIsPlaying = broadcastState.isPlaying;
            } else {
                broadcastStateIsPlaying = null;
            }
            updateRegistration(5, broadcastStateIsPlaying);
            if (broadcastStateIsPlaying != null) {
                // read broadcastState.isPlaying.get()
                broadcastStateIsPlayingGet = broadcastStateIsPlaying.get();
            } else {
                broadcastStateIsPlayingGet = false;
            }
            if (isPlayingDirtyFlags != 0) {
                // The derived bits 0x800 (playing) and 0x400 (not playing) are set only in this
                // local copy, never in the field, so they cannot leak into the next pass.
                if (broadcastStateIsPlayingGet) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        } else {
            broadcastStateIsPlayingGet = false;
        }

        boolean mainStateAutoPlayFlagNot;
        String mainStateThumbnailGet;
        // 0x303 is the union of the two checks below: autoPlayFlag is re-read for 0x301 (its own
        // change, a new mainState or invalidation) and thumbnail for 0x302.
        if ((dirtyFlags & 0x303L) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                ObservableBoolean mainStateAutoPlayFlag;
                if (mainState != null) {
                    // read mainState.autoPlayFlag
                    mainStateAutoPlayFlag = mainState.autoPlayFlag;
                } else {
                    mainStateAutoPlayFlag = null;
                }
                updateRegistration(0, mainStateAutoPlayFlag);
                // read !mainState.autoPlayFlag.get()
                mainStateAutoPlayFlagNot = !(mainStateAutoPlayFlag != null ? mainStateAutoPlayFlag.get() : false);
            } else {
                mainStateAutoPlayFlagNot = false;
            }
            if ((dirtyFlags & 0x302L) != 0) {
                ObservableField mainStateThumbnail;
                if (mainState != null) {
                    // read mainState.thumbnail
                    mainStateThumbnail = mainState.thumbnail;
                } else {
                    mainStateThumbnail = null;
                }
                updateRegistration(1, mainStateThumbnail);
                if (mainStateThumbnail != null) {
                    // read mainState.thumbnail.get()
                    mainStateThumbnailGet = (String) mainStateThumbnail.get();
                } else {
                    mainStateThumbnailGet = null;
                }
            } else {
                mainStateThumbnailGet = null;
            }
        } else {
            mainStateThumbnailGet = null;
            mainStateAutoPlayFlagNot = false;
        }

        // the codes are only compared while the broadcast is playing
        boolean codesEqual;
        // Because 0x800 is set only while isPlaying is true, when not playing the two code
        // observables are not re-registered in this pass and keep their last registrations.
        if ((dirtyFlags & 0x800L) != 0) {
            ObservableField broadcastStateCurrentCode;
            if (broadcastState != null) {
                // read broadcastState.currentCode
                broadcastStateCurrentCode = broadcastState.currentCode;
            } else {
                broadcastStateCurrentCode = null;
            }
            updateRegistration(2, broadcastStateCurrentCode);
            String broadcastStateCurrentCodeGet = broadcastStateCurrentCode != null ? (String) broadcastStateCurrentCode.get() : null;
            ObservableField mainStateCode;
            if (mainState != null) {
                // read mainState.code
                mainStateCode = mainState.code;
            } else {
                mainStateCode = null;
            }
            updateRegistration(4, mainStateCode);
            // TextUtils.equals treats two nulls as equal, so while playing a missing mainState
            // code and a missing currentCode count as a match.
            codesEqual = TextUtils.equals(mainStateCode != null ? (String) mainStateCode.get() : null, broadcastStateCurrentCodeGet);
        } else {
            codesEqual = false;
        }

        long progressDirtyFlags = 0x3b4L & dirtyFlags;
        // This reads as (dirty && playing) ? codesEqual : false. E.g. playing with both codes "A"
        // gives true; playing with "A" against "B", or not playing at all, gives false.
        boolean progressVisible = progressDirtyFlags != 0 && broadcastStateIsPlayingGet ? codesEqual : false;

        if ((dirtyFlags & 0x301L) != 0) {
            // The shadow gets the negated autoPlayFlag: a true flag passes false, and a missing
            // mainState or flag passes true.
            ViewBindingAdapters.setVisibilityInvisible(this.shadowView, mainStateAutoPlayFlagNot);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // Without a mainState the thumbnail value is null and is still passed to
            // loadCircleImage.
            ImageViewBindings.loadCircleImage(this.thumbnailView, mainStateThumbnailGet);
        }
        // 0x2a0 covers full invalidation, a new broadcastState and an isPlaying change. Both
        // buttons mirror isPlaying, and the live button's checked state is what onClick later
        // forwards.
        if ((0x2a0L & dirtyFlags) != 0) {
            this.liveButton.setChecked(broadcastStateIsPlayingGet);
            this.favoriteButton.setChecked(broadcastStateIsPlayingGet);
        }
        if ((0x200L & dirtyFlags) != 0) {
            // The listener is attached only on full invalidation because the listener object never
            // changes.
            this.liveButton.setOnClickListener(clickListener);
        }
        if (progressDirtyFlags != 0) {
            // Runs whenever any progress input changed, even when the result is the same as
            // before, and passes 2000 as the adapter's third argument.
            ViewBindingAdapters.setHideAfterDelay(this.progressFrame, progressVisible, 2000);
        }
        if ((dirtyFlags & 0x248L) != 0) {
            // The favorite button gets the negated live flag, so it is passed true when the
            // playback model or its flag is absent.
            ViewBindingAdapters.setVisibilityInvisible(this.favoriteButton, playbackViewModelLiveFlagNot);
        }
    }
}
