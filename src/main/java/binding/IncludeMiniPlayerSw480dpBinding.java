/*
 * Binds a mini-player layout to a MiniPlayerViewModel and a CaptionViewModel, which is the
 * included caption layout's model. Each observable that the view model exposes gets a local slot
 * from 0 to 27 and a matching bit in mDirtyFlags. Its onChange handler sets that bit, and
 * executeBindings later reads only the fields whose bits are set and pushes the values to the
 * views. Some fields are read only after a bit above 31 has been set for a branch. Clicks and seek
 * touches take the opposite path: ClickHandler and SeekListenerImpl call onClick or
 * onProgressChanged with an integer id, and these forward to the current view model if one is set.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CaptionListBinding;
import app.ui.binding.ControlsBaseBinding2;

import app.binding.adapters.LevelBindings;
import app.binding.adapters.ObservableString;
import app.binding.adapters.TextFormatter;
import app.binding.adapters.ViewBindingAdapters;
import callback.ClickHandler;
import callback.SeekListenerImpl;
import kr.obdafen.bandi.caption.CaptionViewModel;
import kr.obdafen.bandi.miniplayer.MiniPlayerBindings;
import kr.obdafen.bandi.miniplayer.MiniPlayerViewModel;
import kr.obdafen.bandi.widget.CheckableView;
import v.CheckableTextView;
import v.IgnoreTouchConstraintLayout;
import v.TextView;

import kr.obdafen.bandi.R;
/**
 * Binding for the sw480dp mini-player layout. It owns the dirty bit set that all handlers write
 * and executeBindings drains. It also acts as the single callback target for the 17 ClickHandler
 * instances and the one SeekListenerImpl it creates.
 */
public class IncludeMiniPlayerSw480dpBinding extends ControlsBaseBinding2 implements ClickHandler.Listener, SeekListenerImpl.OnSeekHandler {

    /**
     * Include table, filled in the static block. It tells mapBindings that the view at index 1
     * hosts the player_caption layout, whose binding is stored at index 36.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids to binding indices for views that have no binding expression but must
     * still be found by mapBindings and handed to the superclass (indices 37, 38 and 39).
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Container at index 11. It takes the touch-seek listener, sized by the current duration, and
     * its visibility follows showPlayer.
     */
    private final ConstraintLayout mContainer;
    private final View mSubview;
    /**
     * Binding of the included caption layout. It gets the caption model whenever that model or the
     * whole binding is invalidated, and it runs its own executeBindings at the end of each pass
     * here.
     */
    private final CaptionListBinding mPlayerCaption;
    /**
     * One listener per clickable view. Each listener carries the integer id that onClick switches
     * on, so the number in the field name matches the case in onClick that handles it.
     */
    private final View.OnClickListener mClickListener9;
    /**
     * Seek callback with id 5. It reports positions to onProgressChanged, and because no
     * ClickHandler uses id 5, onClick treats 5 as the default case.
     */
    private final ViewBindingAdapters.ProgressListener mCallback5;
    private final View.OnClickListener mClickListener10;
    private final View.OnClickListener mClickListener6;
    private final View.OnClickListener mClickListener3;
    private final View.OnClickListener mClickListener15;
    private final View.OnClickListener mClickListener7;
    private final View.OnClickListener mClickListener4;
    private final View.OnClickListener mClickListener8;
    private final View.OnClickListener mClickListener16;
    private final View.OnClickListener mClickListener1;
    private final View.OnClickListener mClickListener13;
    private final View.OnClickListener mClickListener17;
    private final View.OnClickListener mClickListener14;
    private final View.OnClickListener mClickListener2;
    private final View.OnClickListener mClickListener18;
    private final View.OnClickListener mClickListener11;
    private final View.OnClickListener mClickListener12;
    /**
     * Pending-change bits. Bits 0 to 27 mean the observable in the local slot of the same number
     * changed. Bit 28 means a new caption model, bit 29 a new mini-player model, and bit 30 a full
     * invalidation. Bits 31 to 48 are set only inside executeBindings to record which side of a
     * boolean branch is needed. Every access except reads inside executeBindings after the
     * snapshot happens under synchronized(this).
     */
    private long mDirtyFlags;

    /**
     * Public entry point. mapBindings walks the inflated tree and fills a 40-slot array with views
     * and included bindings, which the private constructor then casts into fields.
     */
    public IncludeMiniPlayerSw480dpBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 40, sIncludes, sViewsWithIds));
    }

    /**
     * Casts each array slot into the typed view fields of the superclass and this class. The 28
     * passed to super is the number of observable slots, matching cases 0 to 27 in onFieldChange.
     */
    private IncludeMiniPlayerSw480dpBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 28, (FrameLayout) bindings[1], (View) bindings[27], (View) bindings[28], (View) bindings[39],
                (IgnoreTouchConstraintLayout) bindings[37], (RecyclerView) bindings[35], (ImageButton) bindings[34],
                (ConstraintLayout) bindings[0], (ImageButton) bindings[33], (ConstraintLayout) bindings[15], (View) bindings[17], (View) bindings[16],
                (CheckableTextView) bindings[4], (CheckableTextView) bindings[3], (v.ImageButton) bindings[25], (v.ImageButton) bindings[23],
                (CheckableTextView) bindings[31], (CheckableTextView) bindings[32], null, (CheckableTextView) bindings[5],
                (CheckableTextView) bindings[21], (CheckableTextView) bindings[30], (CheckableTextView) bindings[29],
                (v.ImageButton) bindings[24], (v.ImageButton) bindings[22], (ConstraintLayout) bindings[9], (View) bindings[10], (View) bindings[12],
                (View) bindings[38], (View) bindings[13], (View) bindings[14], (CheckableTextView) bindings[20], (CheckableTextView) bindings[26],
                (TextView) bindings[7], (TextView) bindings[18], (TextView) bindings[19], (TextView) bindings[6], (CheckableTextView) bindings[2]);
        // Starts with every bit set so nothing reads as clean before invalidateAll runs at the end
        // of the constructor, which then replaces the value with bit 30 alone.
        this.mDirtyFlags = -1;
        // Clearing the tags removes the markers the layout used to let mapBindings find bound
        // views, so they no longer take part in lookups.
        this.captionContainer.setTag(null);
        this.dividerStart.setTag(null);
        this.dividerMiddle.setTag(null);
        // The included binding must be registered as contained so that lifecycle and
        // pending-binding handling reach it along with this binding.
        this.mPlayerCaption = (CaptionListBinding) bindings[36];
        this.setContainedBinding(this.mPlayerCaption);
        this.mContainer = (ConstraintLayout) bindings[11];
        this.mContainer.setTag(null);
        this.mSubview = (View) bindings[8];
        this.mSubview.setTag(null);
        this.itemsView.setTag(null);
        this.hideButton.setTag(null);
        this.rootLayout.setTag(null);
        this.queueButton.setTag(null);
        this.controlsLayout.setTag(null);
        this.lowerSpacer.setTag(null);
        this.upperSpacer.setTag(null);
        this.likeButton.setTag(null);
        this.detailsButton.setTag(null);
        this.bottomPlayButton.setTag(null);
        this.forwardButton.setTag(null);
        this.expandButton.setTag(null);
        this.speedButton.setTag(null);
        this.repeatButton.setTag(null);
        this.repeatToggle.setTag(null);
        this.playlistButton.setTag(null);
        this.lyricsButton.setTag(null);
        this.prevButton.setTag(null);
        this.replayButton.setTag(null);
        this.progressLayout.setTag(null);
        this.progressBar.setTag(null);
        this.secondaryBar.setTag(null);
        this.positionMarker.setTag(null);
        this.bufferMarker.setTag(null);
        this.playlistToggle.setTag(null);
        this.shuffleButton.setTag(null);
        this.errorText.setTag(null);
        this.elapsedText.setTag(null);
        this.totalText.setTag(null);
        this.titleText.setTag(null);
        this.statusButton.setTag(null);
        // Stores this binding on the root view so the root can later be mapped back to it.
        this.setRootTag(root);
        // Listeners are created once and never replaced. Each reads this.miniPlayer at click time,
        // so swapping the view model needs no new listeners.
        this.mClickListener9 = new ClickHandler(this, 9);
        this.mCallback5 = new SeekListenerImpl(this, 5);
        this.mClickListener10 = new ClickHandler(this, 10);
        this.mClickListener6 = new ClickHandler(this, 6);
        this.mClickListener3 = new ClickHandler(this, 3);
        this.mClickListener15 = new ClickHandler(this, 15);
        this.mClickListener7 = new ClickHandler(this, 7);
        this.mClickListener4 = new ClickHandler(this, 4);
        this.mClickListener8 = new ClickHandler(this, 8);
        this.mClickListener16 = new ClickHandler(this, 16);
        this.mClickListener1 = new ClickHandler(this, 1);
        this.mClickListener13 = new ClickHandler(this, 13);
        this.mClickListener17 = new ClickHandler(this, 17);
        this.mClickListener14 = new ClickHandler(this, 14);
        this.mClickListener2 = new ClickHandler(this, 2);
        this.mClickListener18 = new ClickHandler(this, 18);
        this.mClickListener11 = new ClickHandler(this, 11);
        this.mClickListener12 = new ClickHandler(this, 12);
        // Schedules the first pass. Bit 30 is included in nearly every mask in executeBindings, so
        // the first pass writes every view and installs all click listeners.
        this.invalidateAll();
    }

    /**
     * Every onChange handler follows this pattern. A fieldId other than 0 is a change to some
     * other property of the observable and is ignored by returning false. Otherwise the slot's bit
     * is set under the lock and true is returned so the base class schedules a rebind. Slot 10
     * uses bit 10 (1024).
     */
    private boolean onChangeMiniPlayerItemList(ObservableList field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024;
            return true;
        }
    }

    /**
     * Slot 24 (bit 24). The script list is read only when forwardEnabled is true, so a change here
     * when forwardEnabled is false sets the bit but leaves expandButton disabled.
     */
    private boolean onChangeMiniPlayerScriptLines(ObservableList field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16777216;
            return true;
        }
    }

    /**
     * Slot 4 (bit 4). Besides the elapsed text, the current position feeds the secondary bar bias
     * together with the duration.
     */
    private boolean onChangeMiniPlayerCurrentPosition(ObservableInt field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
            return true;
        }
    }

    /**
     * Slot 16 (bit 16). Duration is the denominator for both bars and both repeat markers, so its
     * bit is part of each of their masks and forces those values to be read again.
     */
    private boolean onChangeMiniPlayerDuration(ObservableInt field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 65536;
            return true;
        }
    }

    /**
     * Slot 1 (bit 1). showPlayer drives the visibility of more views than any other field. It also
     * gates whether panel, repeat-mode and item-list data are read at all.
     */
    private boolean onChangeMiniPlayerShowPlayer(ObservableBoolean receiver, int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
            return true;
        }
    }

    private boolean onChangeMiniPlayerHasNextItem(ObservableBoolean receiver, int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 33554432;
            return true;
        }
    }

    /**
     * Slot 23 (bit 23). hasPrevItem is read only once canNavigate has been seen as true, which
     * sets bit 42 during executeBindings.
     */
    private boolean onChangeMiniPlayerHasPrevItem(ObservableBoolean receiver, int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8388608;
            return true;
        }
    }

    private boolean onChangeMiniPlayerIsPlaying(ObservableBoolean receiver, int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 524288;
            return true;
        }
    }

    /**
     * Slot 13 (bit 13) sets the checked state of detailsButton.
     */
    private boolean onChangeMiniPlayerMuted(ObservableBoolean receiver, int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8192L;
            return true;
        }
    }

    private boolean onChangeMiniPlayerRetryCount(ObservableInt field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32768;
            return true;
        }
    }

    private boolean onChangeMiniPlayerLoading(ObservableBoolean receiver, int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 134217728;
            return true;
        }
    }

    private boolean onChangeMiniPlayerMediaType(ObservableInt field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2048;
            return true;
        }
    }

    /**
     * Slot 8 (bit 8). The repeat start position is positioned relative to the duration, so the
     * duration bit also triggers a reread of this field.
     */
    private boolean onChangeMiniPlayerRepeatStartPos(ObservableInt field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
            return true;
        }
    }

    private boolean onChangeMiniPlayerRepeatEndPos(ObservableInt field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
            return true;
        }
    }

    /**
     * Slot 20 (bit 20). executeBindings reads this slot from miniPlayer.repeatMode. The value sets
     * the level of two views and chooses which repeat markers show.
     */
    private boolean onChangeMiniPlayerPlayState(ObservableInt field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1048576;
            return true;
        }
    }

    private boolean onChangeMiniPlayerExpanded(ObservableBoolean receiver, int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 67108864;
            return true;
        }
    }

    private boolean onChangeMiniPlayerSpeedIndex(ObservableInt field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2097152;
            return true;
        }
    }

    /**
     * Slot 17 (bit 17), shown in errorText through setTextOrDash.
     */
    private boolean onChangeMiniPlayerSubtitle(ObservableString field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 131072;
            return true;
        }
    }

    /**
     * Slot 14 (bit 14). executeBindings registers miniPlayer.rewindEnabled in this slot, and only
     * while showPlayer is true (bit 45).
     */
    private boolean onChangeMiniPlayerPanelVisible(ObservableBoolean receiver, int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16384L;
            return true;
        }
    }

    /**
     * Slot 0 (bit 0). Gates the read of scriptLines and the enabled state of expandButton.
     */
    private boolean onChangeMiniPlayerForwardEnabled(ObservableBoolean receiver, int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
            return true;
        }
    }

    /**
     * Slot 9 (bit 9). When the field is false or absent, hideButton, queueButton and itemsView are
     * all forced gone.
     */
    private boolean onChangeMiniPlayerControlsEnabled(ObservableBoolean receiver, int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
            return true;
        }
    }

    private boolean onChangeMiniPlayerKeyTakeawaysEnabled(ObservableBoolean receiver, int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4096;
            return true;
        }
    }

    private boolean onChangeMiniPlayerReplayEnabled(ObservableBoolean receiver, int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
            return true;
        }
    }

    /**
     * Slot 3 (bit 3). canNavigate gates both hasNextItem and hasPrevItem, so the prev and next
     * buttons can only be enabled while it is true.
     */
    private boolean onChangeMiniPlayerCanNavigate(ObservableBoolean receiver, int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
            return true;
        }
    }

    private boolean onChangeMiniPlayerSeekEnabled(ObservableBoolean receiver, int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
            return true;
        }
    }

    private boolean onChangeMiniPlayerPurchaseRequired(ObservableBoolean receiver, int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 262144;
            return true;
        }
    }

    private boolean onChangeMiniPlayerSkipEnabled(ObservableBoolean receiver, int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4194304;
            return true;
        }
    }

    /**
     * Slot 6 (bit 6), shown in titleText through setTextOrDash.
     */
    private boolean onChangeMiniPlayerTitle(ObservableString field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
            return true;
        }
    }

    /**
     * Called by the base class when a registered observable fires. localFieldId is the slot given
     * to updateRegistration, so the cast in each case matches the type registered in that slot.
     * Unknown slots return false and cause no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0: {
                return onChangeMiniPlayerForwardEnabled(((ObservableBoolean)object), fieldId);
            }
            case 1: {
                return onChangeMiniPlayerShowPlayer(((ObservableBoolean)object), fieldId);
            }
            case 2: {
                return onChangeMiniPlayerSeekEnabled(((ObservableBoolean)object), fieldId);
            }
            case 3: {
                return onChangeMiniPlayerCanNavigate(((ObservableBoolean)object), fieldId);
            }
            case 4: {
                return onChangeMiniPlayerCurrentPosition(((ObservableInt)object), fieldId);
            }
            case 5: {
                return onChangeMiniPlayerReplayEnabled(((ObservableBoolean)object), fieldId);
            }
            case 6: {
                return onChangeMiniPlayerTitle(((ObservableString)object), fieldId);
            }
            case 7: {
                return onChangeMiniPlayerRepeatEndPos(((ObservableInt)object), fieldId);
            }
            case 8: {
                return onChangeMiniPlayerRepeatStartPos(((ObservableInt)object), fieldId);
            }
            case 9: {
                return onChangeMiniPlayerControlsEnabled(((ObservableBoolean)object), fieldId);
            }
            case 10: {
                return onChangeMiniPlayerItemList(((ObservableList)object), fieldId);
            }
            case 11: {
                return onChangeMiniPlayerMediaType(((ObservableInt)object), fieldId);
            }
            case 12: {
                return onChangeMiniPlayerKeyTakeawaysEnabled(((ObservableBoolean)object), fieldId);
            }
            case 13: {
                return onChangeMiniPlayerMuted(((ObservableBoolean)object), fieldId);
            }
            case 14: {
                return onChangeMiniPlayerPanelVisible(((ObservableBoolean)object), fieldId);
            }
            case 15: {
                return onChangeMiniPlayerRetryCount(((ObservableInt)object), fieldId);
            }
            case 16: {
                return onChangeMiniPlayerDuration(((ObservableInt)object), fieldId);
            }
            case 17: {
                return onChangeMiniPlayerSubtitle(((ObservableString)object), fieldId);
            }
            case 18: {
                return onChangeMiniPlayerPurchaseRequired(((ObservableBoolean)object), fieldId);
            }
            case 19: {
                return onChangeMiniPlayerIsPlaying(((ObservableBoolean)object), fieldId);
            }
            case 20: {
                return onChangeMiniPlayerPlayState(((ObservableInt)object), fieldId);
            }
            case 21: {
                return onChangeMiniPlayerSpeedIndex(((ObservableInt)object), fieldId);
            }
            case 22: {
                return onChangeMiniPlayerSkipEnabled(((ObservableBoolean)object), fieldId);
            }
            case 23: {
                return onChangeMiniPlayerHasPrevItem(((ObservableBoolean)object), fieldId);
            }
            case 24: {
                return onChangeMiniPlayerScriptLines(((ObservableList)object), fieldId);
            }
            case 25: {
                return onChangeMiniPlayerHasNextItem(((ObservableBoolean)object), fieldId);
            }
            case 26: {
                return onChangeMiniPlayerExpanded(((ObservableBoolean)object), fieldId);
            }
            case 27: {
                return onChangeMiniPlayerLoading(((ObservableBoolean)object), fieldId);
            }
        }
        return false;
    }

    /**
     * Stores the model and sets bit 28. In executeBindings only the caption forwarding (mask
     * 0x50000000, bits 28 and 30) checks this bit, so none of the mini-player views are rebound by
     * this call.
     */
    @Override
    public void setCaptionViewModel(CaptionViewModel model) {
        this.captionState = model;
        synchronized (this) {
            this.mDirtyFlags |= 268435456;
        }
        // Notifies observers of property id 5 of this binding, then schedules a pass.
        // requestRebind coalesces repeated calls into a single executeBindings.
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Stores the model and sets bit 29. Almost every mask in executeBindings contains bit 29 (all
     * the 0x6... masks), so a new model rereads every field and moves every registration to the
     * new observables.
     */
    @Override
    public void setMiniPlayerViewModel(MiniPlayerViewModel model) {
        this.miniPlayer = model;
        synchronized (this) {
            this.mDirtyFlags |= 536870912;
        }
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Dispatches a click by listener id. Every case first reads the current view model and does
     * nothing if it is null. Ids 1, 2, 3 and 7 cast the clicked view to CheckableTextView and pass
     * its checked state, so they expect to be wired only to such views. For example, id 1 is
     * detailsButton: a click with the button checked calls setMuted(true).
     */
    @Override
    public final void onClick(int sourceId, View callbackArg) {
        MiniPlayerViewModel repeatViewModel;
        MiniPlayerViewModel playViewModel;
        CheckableView playCheckable;
        switch (sourceId) {
            case 1:
                {
                    MiniPlayerViewModel viewModel = this.miniPlayer;
                    if (viewModel != null) {
                        CheckableView checkable = (CheckableTextView) callbackArg;
                        if (checkable != null) {
                            checkable.isChecked();
                            viewModel.setMuted(checkable.isChecked());
                            return;
                        }
                    }
                    return;
                }
            case 2:
                {
                    MiniPlayerViewModel viewModel = this.miniPlayer;
                    if (viewModel != null) {
                        CheckableView checkable = (CheckableTextView) callbackArg;
                        if (checkable != null) {
                            checkable.isChecked();
                            viewModel.requestLikeToggle(checkable.isChecked());
                            return;
                        }
                    }
                    return;
                }
            case 3:
                // Ids 3 and 7 break out of the switch instead of returning, so both reach the
                // shared togglePlay call after it. Every other path returns inside the switch.
                playViewModel = this.miniPlayer;
                if (playViewModel != null) {
                    playCheckable = (CheckableTextView) callbackArg;
                    if (playCheckable != null) {
                        break;
                    }
                }
                return;
            case 4:
                {
                    MiniPlayerViewModel viewModel = this.miniPlayer;
                    if (viewModel != null) {
                        viewModel.showInfo();
                    }
                    return;
                }
            // Ids 6 and 14 both call cycleRepeatMode. They are attached to playlistToggle and
            // playlistButton, the two views whose level shows repeatMode.
            case 6:
                repeatViewModel = this.miniPlayer;
                if (repeatViewModel != null) {
                    repeatViewModel.cycleRepeatMode();
                    return;
                }
                return;
            case 7:
                playViewModel = this.miniPlayer;
                if (playViewModel != null) {
                    playCheckable = (CheckableTextView) callbackArg;
                    if (playCheckable != null) {
                        break;
                    }
                }
                return;
            case 8:
                {
                    MiniPlayerViewModel viewModel = this.miniPlayer;
                    if (viewModel != null) {
                        viewModel.seekBackward();
                    }
                    return;
                }
            case 9:
                {
                    MiniPlayerViewModel viewModel = this.miniPlayer;
                    if (viewModel != null) {
                        viewModel.seekForward();
                    }
                    return;
                }
            case 10:
                {
                    MiniPlayerViewModel viewModel = this.miniPlayer;
                    if (viewModel != null) {
                        viewModel.playPrevious();
                    }
                    return;
                }
            case 11:
                {
                    MiniPlayerViewModel viewModel = this.miniPlayer;
                    if (viewModel != null) {
                        viewModel.playNext();
                    }
                    return;
                }
            case 12:
                {
                    MiniPlayerViewModel viewModel = this.miniPlayer;
                    if (viewModel != null) {
                        viewModel.cycleSpeed();
                    }
                    return;
                }
            case 13:
                {
                    MiniPlayerViewModel viewModel = this.miniPlayer;
                    if (viewModel != null) {
                        viewModel.openQueue();
                    }
                    return;
                }
            case 14:
                repeatViewModel = this.miniPlayer;
                if (repeatViewModel != null) {
                    repeatViewModel.cycleRepeatMode();
                    return;
                }
                return;
            case 15:
                {
                    MiniPlayerViewModel viewModel = this.miniPlayer;
                    if (viewModel != null) {
                        viewModel.toggleExpanded();
                    }
                    return;
                }
            case 16:
                {
                    MiniPlayerViewModel viewModel = this.miniPlayer;
                    if (viewModel != null) {
                        viewModel.openPlaylist();
                    }
                    return;
                }
            case 17:
                {
                    MiniPlayerViewModel viewModel = this.miniPlayer;
                    if (viewModel != null) {
                        viewModel.showPlayerBar();
                    }
                    return;
                }
            case 18:
                {
                    MiniPlayerViewModel viewModel = this.miniPlayer;
                    if (viewModel != null) {
                        viewModel.hidePlayer();
                    }
                    return;
                }
            // Covers id 5, which belongs to the seek callback and arrives through
            // onProgressChanged, and any other id that no listener here carries.
            default:
                return;
        }
        // Shared by both play toggles (ids 3 and 7)
        playCheckable.isChecked();
        playViewModel.togglePlay(playCheckable.isChecked());
    }

    /**
     * The only SeekListenerImpl here has id 5, so sourceId is not checked. The position passes
     * unchanged to seekTo, and nothing happens while no mini-player model is set.
     */
    @Override
    public final void onProgressChanged(int sourceId, int position) {
        MiniPlayerViewModel viewModel = this.miniPlayer;
        if(viewModel != null) {
            viewModel.seekTo(position);
        }
    }

    /**
     * Runs on the binding pass. It snapshots and clears the dirty bits under the lock, then reads
     * only the fields whose masks match. Any change that arrives during the pass sets fresh bits
     * and triggers another pass instead of being lost. Views are written only after all values are
     * computed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CaptionViewModel caption = this.captionState;
        MiniPlayerViewModel miniPlayer = this.miniPlayer;
        int repeatEndPosValue;
        boolean notControlsEnabled;
        int repeatStartPosValue;
        int mediaTypeValue;
        boolean keyTakeawaysEnabledValue;
        int retryCountValue;
        int durationValue;
        boolean purchaseRequiredValue;
        int speedIndexValue;
        boolean skipEnabledValue;
        boolean loadingValue;
        boolean showPlayerValue;
        boolean notExpanded;
        boolean expandedValue;
        boolean forwardEnabledValue;
        boolean isPlayingValue;
        boolean mutedValue;
        boolean replayEnabledValue;
        boolean canNavigateValue;
        String titleValue;
        ObservableBoolean showPlayerField;
        String subtitleValue;
        boolean notShowPlayer;
        int currentPositionValue;
        ObservableList itemListField;
        boolean seekEnabledValue;
        ObservableInt playStateField;
        int playStateValue;
        // 0x6fffffff covers bits 0 to 27 plus 29 and 30, everything except the caption-only bit
        // 28. If only the caption model changed, all the mini-player values keep the defaults set
        // in the else branch and no view writes below apply.
        if ((0x6fffffffL & dirtyFlags) != 0L) {
            // 0x61000001 means bit 29 or 30 (new model or full invalidation), bit 24 (scriptLines)
            // or bit 0 (forwardEnabled). A script list change needs forwardEnabled again because
            // the enabled state of expandButton is their conjunction.
            long forwardFlags = dirtyFlags & 0x61000001L;
            if (forwardFlags != 0L) {
                ObservableBoolean forwardEnabledField;
                if (miniPlayer != null) {
                    forwardEnabledField = miniPlayer.forwardEnabled;
                } else {
                    forwardEnabledField = null;
                }
                // updateRegistration with a null field drops any listener on the old observable in
                // slot 0. Passing the current field, even an unchanged one, keeps exactly one
                // observable registered per slot.
                updateRegistration(0, forwardEnabledField);
                if (forwardEnabledField != null) {
                    forwardEnabledValue = forwardEnabledField.get();
                } else {
                    forwardEnabledValue = false;
                }
                // Records which branch is live. Bit 36 (true) later causes scriptLines to be read.
                // Bit 35 (false) has no reader here, so the list is not touched when forward is
                // disabled.
                if (forwardFlags != 0L) {
                    if (forwardEnabledValue) {
                        dirtyFlags |= 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
            } else {
                forwardEnabledValue = false;
            }
            // 0x60104002 covers bits 1, 14 and 20, so showPlayer is read again whenever the panel
            // flag or repeat mode changes. Both the controls panel and the repeat markers are
            // combined with it.
            if ((dirtyFlags & 0x60104002L) != 0L) {
                if (miniPlayer != null) {
                    showPlayerField = miniPlayer.showPlayer;
                } else {
                    showPlayerField = null;
                }
                updateRegistration(1, showPlayerField);
                if (showPlayerField != null) {
                    showPlayerValue = showPlayerField.get();
                } else {
                    showPlayerValue = false;
                }
                notShowPlayer = !showPlayerValue;
                // Bits 1 and 20, the repeat-marker inputs. When the player is shown, bits 37 and
                // 47 are set so repeatMode is read further down. When hidden, bits 38 and 48 are
                // set, and no block reads those.
                if ((dirtyFlags & 0x60100002L) != 0L) {
                    if (notShowPlayer) {
                        dirtyFlags |= 0x1004000000000L;
                    } else {
                        dirtyFlags |= 0x802000000000L;
                    }
                }
                // Bits 1 and 14, the controls-panel inputs. Bit 45 (shown) later causes
                // rewindEnabled to be read, while bit 46 (hidden) needs no read because the panel
                // is gone anyway.
                if ((dirtyFlags & 0x60004002L) != 0L) {
                    if (notShowPlayer) {
                        dirtyFlags |= 0x400000000000L;
                    } else {
                        dirtyFlags |= 0x200000000000L;
                    }
                }
            } else {
                showPlayerField = null;
                showPlayerValue = false;
                notShowPlayer = false;
            }
            if ((dirtyFlags & 0x60000004L) != 0L) {
                ObservableBoolean seekEnabledField;
                if (miniPlayer != null) {
                    seekEnabledField = miniPlayer.seekEnabled;
                } else {
                    seekEnabledField = null;
                }
                updateRegistration(2, seekEnabledField);
                if (seekEnabledField != null) {
                    seekEnabledValue = seekEnabledField.get();
                } else {
                    seekEnabledValue = false;
                }
            } else {
                seekEnabledValue = false;
            }
            // 0x62800008 covers bits 3, 23 and 25. canNavigate is read whenever it, hasPrevItem or
            // hasNextItem changes, because each button's enabled state is canNavigate AND its own
            // flag.
            if ((dirtyFlags & 0x62800008L) != 0L) {
                ObservableBoolean canNavigateField;
                if (miniPlayer != null) {
                    canNavigateField = miniPlayer.canNavigate;
                } else {
                    canNavigateField = null;
                }
                updateRegistration(3, canNavigateField);
                if (canNavigateField != null) {
                    canNavigateValue = canNavigateField.get();
                } else {
                    canNavigateValue = false;
                }
                // Bits 3 and 25 choose the next-button branch. Bit 34 (true) causes hasNextItem to
                // be read, and bit 33 (false) leaves it unread.
                if ((dirtyFlags & 0x62000008L) != 0L) {
                    if (canNavigateValue) {
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
                // Bits 3 and 23 choose the prev-button branch. Bit 42 (true) causes hasPrevItem to
                // be read.
                if ((dirtyFlags & 0x60800008L) != 0L) {
                    if (canNavigateValue) {
                        dirtyFlags |= 0x40000000000L;
                    } else {
                        dirtyFlags |= 0x20000000000L;
                    }
                }
            } else {
                canNavigateValue = false;
            }
            // Mask 0x60010010 covers bits 4 and 16, so a duration change also rereads the position
            // needed for the secondary bar bias.
            if ((dirtyFlags & 0x60010010L) != 0L) {
                ObservableInt currentPositionField;
                if (miniPlayer != null) {
                    currentPositionField = miniPlayer.currentPosition;
                } else {
                    currentPositionField = null;
                }
                updateRegistration(4, currentPositionField);
                if (currentPositionField != null) {
                    currentPositionValue = currentPositionField.get();
                } else {
                    currentPositionValue = 0;
                }
            } else {
                currentPositionValue = 0;
            }
            if ((dirtyFlags & 0x60000020L) != 0L) {
                ObservableBoolean replayEnabledField;
                if (miniPlayer != null) {
                    replayEnabledField = miniPlayer.replayEnabled;
                } else {
                    replayEnabledField = null;
                }
                updateRegistration(5, replayEnabledField);
                if (replayEnabledField != null) {
                    replayEnabledValue = replayEnabledField.get();
                } else {
                    replayEnabledValue = false;
                }
            } else {
                replayEnabledValue = false;
            }
            if ((0x60000040L & dirtyFlags) != 0L) {
                ObservableField titleField;
                if (miniPlayer != null) {
                    titleField = miniPlayer.title;
                } else {
                    titleField = null;
                }
                updateRegistration(6, titleField);
                if (titleField != null) {
                    titleValue = (String) titleField.get();
                } else {
                    titleValue = null;
                }
            } else {
                titleValue = null;
            }
            if ((0x60010080L & dirtyFlags) != 0L) {
                ObservableInt repeatEndPosField;
                if (miniPlayer != null) {
                    repeatEndPosField = miniPlayer.repeatEndPos;
                } else {
                    repeatEndPosField = null;
                }
                updateRegistration(7, repeatEndPosField);
                if (repeatEndPosField != null) {
                    repeatEndPosValue = repeatEndPosField.get();
                } else {
                    repeatEndPosValue = 0;
                }
            } else {
                repeatEndPosValue = 0;
            }
            if ((0x60010100L & dirtyFlags) != 0L) {
                ObservableInt repeatStartPosField;
                if (miniPlayer != null) {
                    repeatStartPosField = miniPlayer.repeatStartPos;
                } else {
                    repeatStartPosField = null;
                }
                updateRegistration(8, repeatStartPosField);
                if (repeatStartPosField != null) {
                    repeatStartPosValue = repeatStartPosField.get();
                } else {
                    repeatStartPosValue = 0;
                }
            } else {
                repeatStartPosValue = 0;
            }
            // 0x60000602 covers bits 1, 9 and 10, the inputs to hideButton and itemsView
            // visibility. A null field counts as disabled, so notControlsEnabled is true and those
            // views go gone.
            if ((dirtyFlags & 0x60000602L) != 0L) {
                ObservableBoolean controlsEnabledField;
                if (miniPlayer != null) {
                    controlsEnabledField = miniPlayer.controlsEnabled;
                } else {
                    controlsEnabledField = null;
                }
                updateRegistration(9, controlsEnabledField);
                notControlsEnabled = !(controlsEnabledField != null ? controlsEnabledField.get() : false);
                if ((dirtyFlags & 0x60000202L) != 0L) {
                    // Within bits 1 and 9 (the queueButton inputs), bit 32 marks controls disabled
                    // and bit 31 marks enabled. Bit 31 is one of the two bits that cause
                    // showPlayer to be read again further down.
                    dirtyFlags |= notControlsEnabled ? 4294967296L : 2147483648L;
                }
                if ((dirtyFlags & 0x60000602L) != 0L) {
                    // Same decision for the wider mask that includes the item list, bit 40 for
                    // disabled and bit 39 for enabled. Bit 39 is the case where notShowPlayer must
                    // be recomputed for hideButton.
                    dirtyFlags |= notControlsEnabled ? 1099511627776L : 549755813888L;
                }
            } else {
                notControlsEnabled = false;
            }
            // Only registers the item list here. Whether it is empty is read later and only when
            // hideButton is visible (bit 43), because otherwise itemsView is forced gone.
            if ((dirtyFlags & 0x60000400L) != 0L) {
                if (miniPlayer != null) {
                    itemListField = miniPlayer.itemList;
                } else {
                    itemListField = null;
                }
                updateRegistration(10, itemListField);
            } else {
                itemListField = null;
            }
            if ((dirtyFlags & 0x60000800L) != 0L) {
                ObservableInt mediaTypeField;
                if (miniPlayer != null) {
                    mediaTypeField = miniPlayer.mediaType;
                } else {
                    mediaTypeField = null;
                }
                updateRegistration(11, mediaTypeField);
                if (mediaTypeField != null) {
                    mediaTypeValue = mediaTypeField.get();
                } else {
                    mediaTypeValue = 0;
                }
            } else {
                mediaTypeValue = 0;
            }
            if ((dirtyFlags & 0x60001000L) != 0L) {
                ObservableBoolean keyTakeawaysEnabledField;
                if (miniPlayer != null) {
                    keyTakeawaysEnabledField = miniPlayer.keyTakeawaysEnabled;
                } else {
                    keyTakeawaysEnabledField = null;
                }
                updateRegistration(12, keyTakeawaysEnabledField);
                if (keyTakeawaysEnabledField != null) {
                    keyTakeawaysEnabledValue = keyTakeawaysEnabledField.get();
                } else {
                    keyTakeawaysEnabledValue = false;
                }
            } else {
                keyTakeawaysEnabledValue = false;
            }
            if ((dirtyFlags & 0x60002000L) != 0L) {
                ObservableBoolean mutedField;
                if (miniPlayer != null) {
                    mutedField = miniPlayer.muted;
                } else {
                    mutedField = null;
                }
                updateRegistration(13, mutedField);
                if (mutedField != null) {
                    mutedValue = mutedField.get();
                } else {
                    mutedValue = false;
                }
            } else {
                mutedValue = false;
            }
            // 0x60018000 covers bits 15 and 16. Retry count is used only as the numerator of the
            // progress bar bias, so a duration change rereads it too.
            if ((dirtyFlags & 0x60018000L) != 0L) {
                ObservableInt retryCountField;
                if (miniPlayer != null) {
                    retryCountField = miniPlayer.retryCount;
                } else {
                    retryCountField = null;
                }
                updateRegistration(15, retryCountField);
                if (retryCountField != null) {
                    retryCountValue = retryCountField.get();
                } else {
                    retryCountValue = 0;
                }
            } else {
                retryCountValue = 0;
            }
            // 0x60018190 covers bits 4, 7, 8, 15 and 16. Duration is the shared denominator, so a
            // change to the position, either repeat position or the retry count rereads it. For
            // example, a position change alone sets bit 4 and still reads the duration.
            if ((dirtyFlags & 0x60018190L) != 0L) {
                ObservableInt durationField;
                if (miniPlayer != null) {
                    durationField = miniPlayer.duration;
                } else {
                    durationField = null;
                }
                updateRegistration(16, durationField);
                if (durationField != null) {
                    durationValue = durationField.get();
                } else {
                    durationValue = 0;
                }
            } else {
                durationValue = 0;
            }
            if ((dirtyFlags & 0x60020000L) != 0L) {
                ObservableField subtitleField;
                if (miniPlayer != null) {
                    subtitleField = miniPlayer.subtitle;
                } else {
                    subtitleField = null;
                }
                updateRegistration(17, subtitleField);
                if (subtitleField != null) {
                    subtitleValue = (String) subtitleField.get();
                } else {
                    subtitleValue = null;
                }
            } else {
                subtitleValue = null;
            }
            if ((dirtyFlags & 0x60040000L) != 0L) {
                ObservableBoolean purchaseRequiredField;
                if (miniPlayer != null) {
                    purchaseRequiredField = miniPlayer.purchaseRequired;
                } else {
                    purchaseRequiredField = null;
                }
                updateRegistration(18, purchaseRequiredField);
                if (purchaseRequiredField != null) {
                    purchaseRequiredValue = purchaseRequiredField.get();
                } else {
                    purchaseRequiredValue = false;
                }
            } else {
                purchaseRequiredValue = false;
            }
            if ((dirtyFlags & 0x60080000L) != 0L) {
                ObservableBoolean isPlayingField;
                if (miniPlayer != null) {
                    isPlayingField = miniPlayer.isPlaying;
                } else {
                    isPlayingField = null;
                }
                updateRegistration(19, isPlayingField);
                if (isPlayingField != null) {
                    isPlayingValue = isPlayingField.get();
                } else {
                    isPlayingValue = false;
                }
            } else {
                isPlayingValue = false;
            }
            // The local names say playState, but slot 20 is registered with miniPlayer.repeatMode,
            // and that value drives both level bindings and the marker choice below.
            if ((dirtyFlags & 0x60100000L) != 0L) {
                if (miniPlayer != null) {
                    playStateField = miniPlayer.repeatMode;
                } else {
                    playStateField = null;
                }
                updateRegistration(20, playStateField);
                if (playStateField != null) {
                    playStateValue = playStateField.get();
                } else {
                    playStateValue = 0;
                }
            } else {
                playStateField = null;
                playStateValue = 0;
            }
            if ((dirtyFlags & 0x60200000L) != 0L) {
                ObservableInt speedIndexField;
                if (miniPlayer != null) {
                    speedIndexField = miniPlayer.speedIndex;
                } else {
                    speedIndexField = null;
                }
                updateRegistration(21, speedIndexField);
                if (speedIndexField != null) {
                    speedIndexValue = speedIndexField.get();
                } else {
                    speedIndexValue = 0;
                }
            } else {
                speedIndexValue = 0;
            }
            if ((dirtyFlags & 0x60400000L) != 0L) {
                ObservableBoolean skipEnabledField;
                if (miniPlayer != null) {
                    skipEnabledField = miniPlayer.skipEnabled;
                } else {
                    skipEnabledField = null;
                }
                updateRegistration(22, skipEnabledField);
                if (skipEnabledField != null) {
                    skipEnabledValue = skipEnabledField.get();
                } else {
                    skipEnabledValue = false;
                }
            } else {
                skipEnabledValue = false;
            }
            // 0x64000000 covers bit 26, or a new or invalidated model. The inverse is kept because
            // captionContainer is made gone when the player is not expanded.
            if ((dirtyFlags & 0x64000000L) != 0L) {
                ObservableBoolean expandedField;
                if (miniPlayer != null) {
                    expandedField = miniPlayer.expanded;
                } else {
                    expandedField = null;
                }
                updateRegistration(26, expandedField);
                if (expandedField != null) {
                    expandedValue = expandedField.get();
                } else {
                    expandedValue = false;
                }
                notExpanded = !expandedValue;
            } else {
                expandedValue = false;
                notExpanded = false;
            }
            if ((dirtyFlags & 0x68000000L) != 0L) {
                ObservableBoolean loadingField;
                if (miniPlayer != null) {
                    loadingField = miniPlayer.loading;
                } else {
                    loadingField = null;
                }
                updateRegistration(27, loadingField);
                if (loadingField != null) {
                    loadingValue = loadingField.get();
                } else {
                    loadingValue = false;
                }
            } else {
                loadingValue = false;
            }
        } else {
            subtitleValue = null;
            titleValue = null;
            showPlayerField = null;
            itemListField = null;
            playStateField = null;
            loadingValue = false;
            expandedValue = false;
            isPlayingValue = false;
            mutedValue = false;
            notExpanded = false;
            forwardEnabledValue = false;
            canNavigateValue = false;
            currentPositionValue = 0;
            seekEnabledValue = false;
            repeatEndPosValue = 0;
            showPlayerValue = false;
            notControlsEnabled = false;
            repeatStartPosValue = 0;
            mediaTypeValue = 0;
            keyTakeawaysEnabledValue = false;
            replayEnabledValue = false;
            retryCountValue = 0;
            durationValue = 0;
            purchaseRequiredValue = false;
            playStateValue = 0;
            speedIndexValue = 0;
            skipEnabledValue = false;
            notShowPlayer = false;
        }
        // 0x8080000000 covers bits 31 and 39 (controls enabled). The block at the top read
        // showPlayer only for bits 1, 14 or 20, so a change to controlsEnabled or the item list
        // alone would otherwise leave showPlayerValue at false. For example, controlsEnabled going
        // true sets bit 9, then bits 31 and 39, and this block reads showPlayer.
        if ((dirtyFlags & 0x8080000000L) != 0L) {
            if (miniPlayer != null) {
                showPlayerField = miniPlayer.showPlayer;
            }
            updateRegistration(1, showPlayerField);
            if (showPlayerField != null) {
                showPlayerValue = showPlayerField.get();
            }
            // Only bit 39 needs the inverse, because hideButtonGone uses notShowPlayer while
            // showButtonGone uses showPlayerValue directly.
            if ((dirtyFlags & 0x8000000000L) != 0L) {
                notShowPlayer = !showPlayerValue;
                if ((dirtyFlags & 0x60100002L) != 0L) {
                    if (notShowPlayer) {
                        dirtyFlags |= 0x1004000000000L;
                    } else {
                        dirtyFlags |= 0x802000000000L;
                    }
                }
                if ((dirtyFlags & 0x60004002L) != 0L) {
                    if (notShowPlayer) {
                        dirtyFlags |= 0x400000000000L;
                    } else {
                        dirtyFlags |= 0x200000000000L;
                    }
                }
            }
        }
        boolean hasPrevItemValue;
        // Bit 42 is set only when canNavigate is true, so hasPrevItem stays unregistered while
        // navigation is off.
        if ((dirtyFlags & 0x40000000000L) != 0L) {
            ObservableBoolean hasPrevItemField;
            if (miniPlayer != null) {
                hasPrevItemField = miniPlayer.hasPrevItem;
            } else {
                hasPrevItemField = null;
            }
            updateRegistration(23, hasPrevItemField);
            if (hasPrevItemField != null) {
                hasPrevItemValue = hasPrevItemField.get();
            } else {
                hasPrevItemValue = false;
            }
        } else {
            hasPrevItemValue = false;
        }
        boolean scriptLinesNotEmpty;
        // Bit 36 exists only when forwardEnabled was read as true. Otherwise the script list is
        // neither registered nor inspected.
        if ((dirtyFlags & 0x1000000000L) != 0L) {
            ObservableList scriptLinesField;
            if (miniPlayer != null) {
                scriptLinesField = miniPlayer.scriptLines;
            } else {
                scriptLinesField = null;
            }
            updateRegistration(24, scriptLinesField);
            // A null list counts as not empty here, so with no scriptLines field but
            // forwardEnabled true, expandButton is enabled.
            scriptLinesNotEmpty = !(scriptLinesField != null ? scriptLinesField.isEmpty() : false);
        } else {
            scriptLinesNotEmpty = false;
        }
        boolean hasNextItemValue;
        // Bit 34 is set only when canNavigate is true, so hasNextItem is left unregistered
        // otherwise.
        if ((dirtyFlags & 0x400000000L) != 0L) {
            ObservableBoolean hasNextItemField;
            if (miniPlayer != null) {
                hasNextItemField = miniPlayer.hasNextItem;
            } else {
                hasNextItemField = null;
            }
            updateRegistration(25, hasNextItemField);
            if (hasNextItemField != null) {
                hasNextItemValue = hasNextItemField.get();
            } else {
                hasNextItemValue = false;
            }
        } else {
            hasNextItemValue = false;
        }
        // queueButton is gone when controls are disabled, or else when the player is shown. For
        // example, controls enabled with the player shown gives gone, and with the player hidden
        // gives visible.
        boolean showButtonGone = (dirtyFlags & 0x60000202L) != 0L ? notControlsEnabled ? true : showPlayerValue : false;
        // Makes the value canNavigate AND hasNextItem. If the next-button mask did not fire, the
        // value is unused anyway, and forcing false keeps it defined.
        if ((dirtyFlags & 0x62000008L) == 0L || !canNavigateValue) {
            hasNextItemValue = false;
        }
        // Makes the value forwardEnabled AND a non-empty script list, so expandButton is enabled
        // only when both hold.
        if ((dirtyFlags & 0x61000001L) == 0L || !forwardEnabledValue) {
            scriptLinesNotEmpty = false;
        }
        // hideButton is the reverse of queueButton with respect to showPlayer: gone when controls
        // are disabled or the player is hidden. Bit 43 (visible) later allows the item list
        // emptiness check, and bit 44 (gone) skips it.
        long controlsFlags = dirtyFlags & 0x60000602L;
        boolean hideButtonGone;
        if (controlsFlags != 0L) {
            if (notControlsEnabled) {
                hideButtonGone = true;
            } else {
                hideButtonGone = notShowPlayer;
            }
            if (controlsFlags != 0L) {
                dirtyFlags |= hideButtonGone ? 17592186044416L : 8796093022208L;
            }
        } else {
            hideButtonGone = false;
        }
        long previousFlags = dirtyFlags & 0x60800008L;
        // previousFlags can never be negative because the mask has no sign bit, so this is nonzero
        // exactly when bit 3, 23, 29 or 30 is set. In that case prevButton is written below.
        int previousDirty = previousFlags < 0L ? -1 : previousFlags == 0L ? 0 : 1;
        if (previousDirty == 0 || !canNavigateValue) {
            hasPrevItemValue = false;
        }
        boolean itemListEmpty;
        // Bit 43 means hideButton is visible. If a bit-43 pass finds no list field, for example
        // with no model, the value stays false and itemsView is left visible unless hideButtonGone
        // forces it gone.
        if ((dirtyFlags & 0x80000000000L) != 0L) {
            if (miniPlayer != null) {
                itemListField = miniPlayer.itemList;
            }
            updateRegistration(10, itemListField);
            if (itemListField != null) {
                itemListEmpty = itemListField.isEmpty();
            } else {
                itemListEmpty = false;
            }
        } else {
            itemListEmpty = false;
        }
        boolean notPanelVisible;
        // Bit 45 means showPlayer is true. The field read here comes from miniPlayer.rewindEnabled
        // and is registered in slot 14, and a null field is treated as false, which hides the
        // controls layout.
        if ((dirtyFlags & 0x200000000000L) != 0L) {
            ObservableBoolean panelVisibleField;
            if (miniPlayer != null) {
                panelVisibleField = miniPlayer.rewindEnabled;
            } else {
                panelVisibleField = null;
            }
            updateRegistration(14, panelVisibleField);
            notPanelVisible = !(panelVisibleField != null ? panelVisibleField.get() : false);
        } else {
            notPanelVisible = false;
        }
        boolean repeatStartMarkerGone;
        boolean repeatEndMarkerGone;
        // Bits 37 and 47 are set only while the player is shown, so repeatMode is read again here
        // for the markers even if the top block skipped it.
        if ((dirtyFlags & 0x802000000000L) != 0L) {
            if (miniPlayer != null) {
                playStateField = miniPlayer.repeatMode;
            }
            updateRegistration(20, playStateField);
            if (playStateField != null) {
                playStateValue = playStateField.get();
            }
            // End marker rule while shown: gone unless repeatMode is 2. Start marker rule: gone
            // only when repeatMode is 0. Traces: mode 0 hides both, mode 1 shows only the start
            // marker, and mode 2 shows both.
            if ((dirtyFlags & 0x800000000000L) != 0L && playStateValue != 2) {
                repeatEndMarkerGone = true;
            } else {
                repeatEndMarkerGone = false;
            }
            if ((dirtyFlags & 0x2000000000L) != 0L) {
                repeatStartMarkerGone = playStateValue == 0;
            } else {
                repeatStartMarkerGone = false;
            }
        } else {
            repeatEndMarkerGone = false;
            repeatStartMarkerGone = false;
        }
        long markerFlags = dirtyFlags & 0x60100002L;
        // A hidden player overrides the repeat-mode rule and hides both markers. With no marker
        // bit set, both default to false, and the write below is skipped.
        if (markerFlags != 0L) {
            if (notShowPlayer) {
                repeatStartMarkerGone = true;
            }
            if (notShowPlayer) {
                repeatEndMarkerGone = true;
            }
        } else {
            repeatEndMarkerGone = false;
            repeatStartMarkerGone = false;
        }
        long listFlags = dirtyFlags & 0x60000602L;
        // Whenever hideButton is gone, itemsView is gone too, whatever the list holds. Otherwise
        // itemsView follows the list's emptiness.
        if (listFlags != 0L) {
            if (hideButtonGone) {
                itemListEmpty = true;
            }
        } else {
            itemListEmpty = false;
        }
        long infoFlags = dirtyFlags & 0x60004002L;
        // The controls layout is gone when the player is hidden, or, while shown, when
        // rewindEnabled is false or absent.
        boolean infoLayoutGone = infoFlags != 0L ? notShowPlayer ? true : notPanelVisible : false;
        // captionContainer is shown only while expanded. expandButton's checked state follows the
        // same flag, so the button reflects the panel's state.
        if ((dirtyFlags & 0x64000000L) != 0L) {
            ViewBindingAdapters.setVisibilityGone(this.captionContainer, notExpanded);
            this.expandButton.setChecked(expandedValue);
        }
        // Bit 1 or a model change. Most views are gone while the player is hidden, but
        // detailsButton and repeatButton use showPlayerValue and are gone while it is shown. This
        // swaps the two sets of views.
        if ((0x60000002L & dirtyFlags) != 0L) {
            ViewBindingAdapters.setVisibilityGone(this.dividerStart, notShowPlayer);
            ViewBindingAdapters.setVisibilityGone(this.dividerMiddle, notShowPlayer);
            ViewBindingAdapters.setVisibilityGone(this.mContainer, notShowPlayer);
            ViewBindingAdapters.setVisibilityGone(this.lowerSpacer, notShowPlayer);
            ViewBindingAdapters.setVisibilityGone(this.upperSpacer, notShowPlayer);
            ViewBindingAdapters.setVisibilityGone(this.likeButton, notShowPlayer);
            ViewBindingAdapters.setVisibilityGone(this.detailsButton, showPlayerValue);
            ViewBindingAdapters.setVisibilityGone(this.bottomPlayButton, notShowPlayer);
            ViewBindingAdapters.setVisibilityGone(this.forwardButton, notShowPlayer);
            ViewBindingAdapters.setVisibilityGone(this.speedButton, notShowPlayer);
            ViewBindingAdapters.setVisibilityGone(this.repeatButton, showPlayerValue);
            ViewBindingAdapters.setVisibilityGone(this.repeatToggle, notShowPlayer);
            ViewBindingAdapters.setVisibilityGone(this.playlistButton, notShowPlayer);
            ViewBindingAdapters.setVisibilityGone(this.lyricsButton, notShowPlayer);
            ViewBindingAdapters.setVisibilityGone(this.prevButton, notShowPlayer);
            ViewBindingAdapters.setVisibilityGone(this.replayButton, notShowPlayer);
            ViewBindingAdapters.setVisibilityGone(this.progressLayout, notShowPlayer);
            ViewBindingAdapters.setVisibilityGone(this.progressBar, notShowPlayer);
            ViewBindingAdapters.setVisibilityGone(this.secondaryBar, notShowPlayer);
            ViewBindingAdapters.setVisibilityGone(this.shuffleButton, notShowPlayer);
            ViewBindingAdapters.setVisibilityGone(this.elapsedText, notShowPlayer);
            ViewBindingAdapters.setVisibilityGone(this.totalText, notShowPlayer);
        }
        // 0x50000000 covers bits 28 and 30. The included binding gets the model on a caption
        // change or a full invalidation, and nothing else here touches the caption model.
        if ((0x50000000L & dirtyFlags) != 0L) {
            this.mPlayerCaption.setCaptionViewModel(caption);
        }
        // The seek listener is rebuilt with the current duration, so touch positions on mContainer
        // map onto the media length. The total-time text uses the same value.
        if ((0x60010000L & dirtyFlags) != 0L) {
            ViewBindingAdapters.setSeekTouchListener(this.mContainer, this.mCallback5, durationValue);
            TextFormatter.setDurationText(this.totalText, durationValue);
        }
        // Listeners depend on no observable value, so only a full invalidation (bit 30) attaches
        // them. A view model swap alone does not reattach them.
        if ((0x40000000L & dirtyFlags) != 0L) {
            this.mSubview.setOnClickListener(this.mClickListener4);
            this.hideButton.setOnClickListener(this.mClickListener18);
            this.queueButton.setOnClickListener(this.mClickListener17);
            this.likeButton.setOnClickListener(this.mClickListener2);
            this.detailsButton.setOnClickListener(this.mClickListener1);
            this.bottomPlayButton.setOnClickListener(this.mClickListener11);
            this.forwardButton.setOnClickListener(this.mClickListener9);
            this.expandButton.setOnClickListener(this.mClickListener15);
            this.speedButton.setOnClickListener(this.mClickListener16);
            this.repeatButton.setOnClickListener(this.mClickListener3);
            this.repeatToggle.setOnClickListener(this.mClickListener7);
            this.playlistButton.setOnClickListener(this.mClickListener14);
            this.lyricsButton.setOnClickListener(this.mClickListener13);
            this.prevButton.setOnClickListener(this.mClickListener10);
            this.replayButton.setOnClickListener(this.mClickListener8);
            this.playlistToggle.setOnClickListener(this.mClickListener6);
            this.shuffleButton.setOnClickListener(this.mClickListener12);
        }
        // Uses the same mask as hideButton, so itemsView visibility is updated whenever
        // controlsEnabled, showPlayer or the list changes.
        if (listFlags != 0L) {
            ViewBindingAdapters.setVisibilityGone(this.itemsView, itemListEmpty);
        }
        // Hands the observable list itself, possibly null, to MiniPlayerBindings.setItems, so item
        // contents are handled there, not by the visibility bits above.
        if ((0x60000400L & dirtyFlags) != 0L) {
            MiniPlayerBindings.setItems(this.itemsView, itemListField);
        }
        // Bits 1 and 9 are the inputs to both buttons, and their rules mirror each other on
        // showPlayer: at most one of the two is visible whenever controls are enabled.
        if ((dirtyFlags & 0x60000202L) != 0L) {
            ViewBindingAdapters.setVisibilityGone(this.hideButton, hideButtonGone);
            ViewBindingAdapters.setVisibilityGone(this.queueButton, showButtonGone);
        }
        if (infoFlags != 0L) {
            ViewBindingAdapters.setVisibilityGone(this.controlsLayout, infoLayoutGone);
        }
        // likeButton's checked state follows isPlaying, and its enabled state follows
        // replayEnabled in the next block. The two are driven by independent bits.
        if ((0x60080000L & dirtyFlags) != 0L) {
            this.likeButton.setChecked(isPlayingValue);
        }
        if ((0x60000020L & dirtyFlags) != 0L) {
            ViewBindingAdapters.setEnabledFlag(this.likeButton, replayEnabledValue);
        }
        if ((0x60002000L & dirtyFlags) != 0L) {
            this.detailsButton.setChecked(mutedValue);
        }
        if ((dirtyFlags & 0x62000008L) != 0L) {
            ViewBindingAdapters.setEnabledFlag(this.bottomPlayButton, hasNextItemValue);
        }
        if ((dirtyFlags & 0x61000001L) != 0L) {
            ViewBindingAdapters.setEnabledFlag(this.expandButton, scriptLinesNotEmpty);
        }
        if ((0x60001000L & dirtyFlags) != 0L) {
            ViewBindingAdapters.setEnabledFlag(this.speedButton, keyTakeawaysEnabledValue);
        }
        // Both repeat views share the loading flag for their checked state, so they always show
        // the same check.
        if ((0x68000000L & dirtyFlags) != 0L) {
            this.repeatButton.setChecked(loadingValue);
            this.repeatToggle.setChecked(loadingValue);
        }
        if ((0x60100000L & dirtyFlags) != 0L) {
            // Level bindings pass the integer through to LevelBindings.bindLevel. Both views get
            // repeatMode as their level and seekEnabled as their enabled state.
            LevelBindings.bindLevel(this.playlistButton, playStateValue);
            LevelBindings.bindLevel(this.playlistToggle, playStateValue);
        }
        if ((dirtyFlags & 0x60000004L) != 0L) {
            ViewBindingAdapters.setEnabledFlag(this.playlistButton, seekEnabledValue);
            ViewBindingAdapters.setEnabledFlag(this.playlistToggle, seekEnabledValue);
        }
        if ((0x60040000L & dirtyFlags) != 0L) {
            ViewBindingAdapters.setEnabledFlag(this.lyricsButton, purchaseRequiredValue);
        }
        // prevButton's enabled state is canNavigate AND hasPrevItem, as computed above.
        if (previousDirty != 0) {
            ViewBindingAdapters.setEnabledFlag(this.prevButton, hasPrevItemValue);
        }
        // The progress bar's bias uses the retry count over the duration, and the secondary bar
        // uses the current position over the duration. Both are rewritten when the duration
        // changes.
        if ((0x60018000L & dirtyFlags) != 0L) {
            ViewBindingAdapters.setVerticalBias(this.progressBar, retryCountValue, durationValue);
        }
        if ((0x60010010L & dirtyFlags) != 0L) {
            ViewBindingAdapters.setVerticalBias(this.secondaryBar, currentPositionValue, durationValue);
        }
        // Marker visibility, then each marker's horizontal bias from its repeat position and the
        // duration. Bias is rewritten even while a marker is gone, so it is already in place when
        // the marker reappears.
        if (markerFlags != 0L) {
            ViewBindingAdapters.setVisibilityGone(this.positionMarker, repeatStartMarkerGone);
            ViewBindingAdapters.setVisibilityGone(this.bufferMarker, repeatEndMarkerGone);
        }
        if ((0x60010100L & dirtyFlags) != 0L) {
            ViewBindingAdapters.setHorizontalBias(this.positionMarker, repeatStartPosValue, durationValue);
        }
        if ((0x60010080L & dirtyFlags) != 0L) {
            ViewBindingAdapters.setHorizontalBias(this.bufferMarker, repeatEndPosValue, durationValue);
        }
        if ((0x60200000L & dirtyFlags) != 0L) {
            LevelBindings.bindLevel(this.shuffleButton, speedIndexValue);
        }
        if ((0x60400000L & dirtyFlags) != 0L) {
            ViewBindingAdapters.setEnabledFlag(this.shuffleButton, skipEnabledValue);
        }
        if ((0x60020000L & dirtyFlags) != 0L) {
            TextFormatter.setTextOrDash(this.errorText, subtitleValue);
        }
        if ((0x60000010L & dirtyFlags) != 0L) {
            TextFormatter.setDurationText(this.elapsedText, currentPositionValue);
        }
        if ((0x60000040L & dirtyFlags) != 0L) {
            TextFormatter.setTextOrDash(this.titleText, titleValue);
        }
        if ((dirtyFlags & 0x60000800L) != 0L) {
            LevelBindings.bindLevel(this.statusButton, mediaTypeValue);
        }
        // Runs any pending bindings of the included caption layout at the end of every pass,
        // including passes where bit 28 was not set.
        ViewDataBinding.executeBindingsOn(this.mPlayerCaption);
    }

    /**
     * Pending if either this binding or the included caption binding has unprocessed changes. Only
     * the flag read is locked, and the child check runs outside the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if(this.mPlayerCaption.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 30 alone is enough, because every mask that writes a view includes it. That
            // includes the listener block, which checks only bit 30.
            this.mDirtyFlags = 0x40000000L;
        }

        // Invalidates the included layout too, so the following pass redraws the caption views as
        // well.
        this.mPlayerCaption.invalidateAll();
        this.requestRebind();
    }

    // Included caption layout and ids of views that have no binding expressions
    static {
        // 40 matches the slot count passed to mapBindings. Only index 1 hosts an include.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(40);
        sIncludes = includes;
        includes.setIncludes(1, new String[]{"player_caption"}, new int[]{36}, new int[]{R.layout.player_caption});
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        // These views are not set by any binding expression. Mapping their ids gives the
        // superclass constructor the views at indices 37 to 39.
        viewsWithIds.put(R.id.touchLayout, 37);
        sViewsWithIds.put(R.id.dividerC, 38);
        sViewsWithIds.put(R.id.shadowView, 39);
    }
}
