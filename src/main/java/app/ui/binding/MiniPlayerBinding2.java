/*
 * Keeps a mini player layout in step with a MiniPlayerViewModel and a PlayerViewModel. Model
 * setters and observable change callbacks mark bits in mDirtyFlags and request a rebind.
 * executeBindings then consumes the bits and updates only the affected views. The mini player's
 * loading flag and the player's isPlaying flag are the two watched observables, re-registered on
 * each relevant pass. Seven views get ClickHandler listeners whose ids onClick maps to
 * PlayerViewModel methods.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import app.binding.adapters.ViewBindingAdapters;
import callback.ClickHandler;
import kr.obdafen.bandi.R;
import kr.obdafen.bandi.miniplayer.MiniPlayerViewModel;
import player.PlayerViewModel;

public class MiniPlayerBinding2 extends MiniPlayerBinding implements ClickHandler.Listener {

    /**
     * Nothing is included from other layouts, so the includes argument to mapBindings is null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // R.id.player_view is found by id and stored at index 9, which the constructor casts to
        // PlayerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player_view, 9);
    }
    // views
    private final View backgroundView2;
    // listeners
    private final View.OnClickListener nextClickListener;
    /**
     * The ClickHandler id, not the field name, selects the action: this listener carries 2, calls
     * onTouch, and is set on controlLayout.
     */
    private final View.OnClickListener rewindClickListener;
    private final View.OnClickListener stopClickListener;
    private final View.OnClickListener playClickListener;
    private final View.OnClickListener closeClickListener;
    private final View.OnClickListener expandClickListener;
    private final View.OnClickListener backgroundClickListener;

    /**
     * Slot 0 callback for the loading flag. A whole-value change (fieldId 0) ORs in 0x1, which is
     * read through the 0x15 mask. Other field ids return false and trigger nothing.
     */
    private boolean onChangeMiniPlayerModelLoading(ObservableBoolean miniPlayerModelLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                // The lock is shared with executeBindings' read-and-clear of the flags, so
                // concurrent bit sets are not dropped.
                synchronized(this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1 callback for isPlaying: fieldId 0 ORs in 0x2, which is read through the 0x1a mask.
     */
    private boolean onChangePlayerModelIsPlaying(ObservableBoolean playerModelIsPlaying, int fieldId) {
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the loading observable and slot 1 is isPlaying, as registered in
        // executeBindings; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMiniPlayerModelLoading((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePlayerModelIsPlaying((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    @Override
    public void setMiniPlayerViewModel(MiniPlayerViewModel miniPlayerViewModel) {
        // ORs in 0x4 so the loading observable is re-read from this model on the next pass;
        // requestRebind defers the work to executeBindings.
        this.miniPlayerModel = miniPlayerViewModel;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setPlayerViewModel(PlayerViewModel playerViewModel) {
        // ORs in 0x8 so isPlaying is re-read, and its registration moved, on the next pass.
        this.playerModel = playerViewModel;
        synchronized(this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public final void onClick(int viewId, View view) {
        // Mapping: 1 onPlayClick, 2 onTouch, 3 onStopClick, 4 onBackgroundClick, 5 exitFullScreen,
        // 6 onExpandClick, 7 onCloseClick. Clicks are ignored while playerModel is null.
        switch (viewId) {
        case 1: {
            // localize variables for thread safety
            PlayerViewModel playerModel = this.playerModel;
            if (playerModel != null) {
                playerModel.onPlayClick();
            }
            break;
        }
        case 2: {
            PlayerViewModel playerModel = this.playerModel;
            if (playerModel != null) {
                playerModel.onTouch();
            }
            break;
        }
        case 3: {
            PlayerViewModel playerModel = this.playerModel;
            if (playerModel != null) {
                playerModel.onStopClick();
            }
            break;
        }
        case 4: {
            PlayerViewModel playerModel = this.playerModel;
            if (playerModel != null) {
                playerModel.onBackgroundClick();
            }
            break;
        }
        case 5: {
            PlayerViewModel playerModel = this.playerModel;
            if (playerModel != null) {
                playerModel.exitFullScreen();
            }
            break;
        }
        case 6: {
            PlayerViewModel playerModel = this.playerModel;
            if (playerModel != null) {
                playerModel.onExpandClick();
            }
            break;
        }
        case 7: {
            PlayerViewModel playerModel = this.playerModel;
            if (playerModel != null) {
                playerModel.onCloseClick();
            }
            break;
        }
        default:
            break;
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and reset under the lock, so anything flagged during the view updates
        // waits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        MiniPlayerViewModel miniPlayerModel = this.miniPlayerModel;
        // Single reads of the model fields keep this pass consistent if a setter runs
        // concurrently.
        PlayerViewModel playerModel = this.playerModel;
        // playerModel.isPlaying
        ObservableBoolean playerModelIsPlaying1 = null;
        // !playerModel.isPlaying
        boolean playerModelIsPlayingNot = false;
        // Mask 0x15 groups loading changed (0x1), a new mini player model (0x4) and a full rebind
        // (0x10).
        long loadingDirty = dirtyFlags & 0x15L;
        // miniPlayerModel.loading
        boolean miniPlayerModelLoading;
        // !miniPlayerModel.loading
        boolean miniPlayerModelLoadingNot;

        if (loadingDirty != 0) {
            ObservableBoolean miniPlayerModelLoading1;
            if (miniPlayerModel != null) {
                miniPlayerModelLoading1 = miniPlayerModel.loading;
            } else {
                miniPlayerModelLoading1 = null;
            }
            // Moves the slot 0 listener to the current loading observable, or clears it when there
            // is none; the value then defaults to false.
            updateRegistration(0, miniPlayerModelLoading1);
            if (miniPlayerModelLoading1 != null) {
                miniPlayerModelLoading = miniPlayerModelLoading1.get();
            } else {
                miniPlayerModelLoading = false;
            }
            miniPlayerModelLoadingNot = !miniPlayerModelLoading;
        } else {
            // These defaults are not used by any view, since the loading views update under the
            // same test.
            miniPlayerModelLoading = false;
            miniPlayerModelLoadingNot = false;
        }
        // Mask 0x1a groups isPlaying changed (0x2), a new player model (0x8) and a full rebind
        // (0x10).
        long playingDirty = dirtyFlags & 0x1aL;
        // playerModel.isPlaying
        boolean playerModelIsPlaying;
        if (playingDirty != 0) {
            if (playerModel != null) {
                playerModelIsPlaying1 = playerModel.isPlaying;
            }
            updateRegistration(1, playerModelIsPlaying1);
            if (playerModelIsPlaying1 != null) {
                // The raw value goes into playerModelIsPlayingNot first, is copied to
                // playerModelIsPlaying, then flipped with ^= true. For example, with isPlaying
                // false: playing is false and the negation true.
                playerModelIsPlayingNot = playerModelIsPlaying1.get();
            }
            playerModelIsPlaying = playerModelIsPlayingNot;
            playerModelIsPlayingNot ^= true;
        } else {
            playerModelIsPlaying = false;
        }
        // Only a full rebind attaches listeners: controlLayout id 2, backgroundView2 id 1,
        // closeButton id 7, pauseButton id 5, playButton id 6, forwardButton id 4, stopButton id
        // 3.
        if ((dirtyFlags & 0x10L) != 0) {
            this.controlLayout.setOnClickListener(rewindClickListener);
            this.backgroundView2.setOnClickListener(playClickListener);
            this.closeButton.setOnClickListener(closeClickListener);
            this.pauseButton.setOnClickListener(nextClickListener);
            this.playButton.setOnClickListener(expandClickListener);
            this.forwardButton.setOnClickListener(backgroundClickListener);
            this.stopButton.setOnClickListener(stopClickListener);
        }
        if (playingDirty != 0) {
            // pauseButton gets isPlaying, while dimView and playButton get its negation.
            ViewBindingAdapters.setVisibilityGone(this.dimView, playerModelIsPlayingNot);
            ViewBindingAdapters.setVisibilityGone(this.pauseButton, playerModelIsPlaying);
            ViewBindingAdapters.setVisibilityGone(this.playButton, playerModelIsPlayingNot);
        }
        if (loadingDirty != 0) {
            // stopButton gets loading and forwardButton gets its negation.
            ViewBindingAdapters.setVisibilityInvisible(this.forwardButton, miniPlayerModelLoadingNot);
            ViewBindingAdapters.setVisibilityInvisible(this.stopButton, miniPlayerModelLoading);
        }
    }
    /* dirty flags
        0x1L: miniPlayerModel.loading
        0x2L: playerModel.isPlaying
        0x4L: miniPlayerModel
        0x8L: playerModel
        0x10L: all bindings
    */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public MiniPlayerBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills ten slots: tagged views at 0 to 8 and the player view at 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MiniPlayerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are declared; each cast index decides which parent view field
        // receives that array entry.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[3]
            , (View) bindings[1]
            , (PlayerView) bindings[9]
            , (ImageButton) bindings[8]
            , (ConstraintLayout) bindings[0]
            , (ImageButton) bindings[6]
            , (ImageButton) bindings[7]
            , (ImageButton) bindings[5]
            , (ImageButton) bindings[4]
            );
        // Located views have their lookup tags cleared once stored.
        this.controlLayout.setTag(null);
        this.backgroundView2 = (View) bindings[2];
        this.backgroundView2.setTag(null);
        this.dimView.setTag(null);
        this.closeButton.setTag(null);
        this.rootLayout.setTag(null);
        this.pauseButton.setTag(null);
        this.playButton.setTag(null);
        this.forwardButton.setTag(null);
        this.stopButton.setTag(null);
        // Associates this binding with the root view.
        setRootTag(root);
        // listeners
        rewindClickListener = new ClickHandler(this, 2);
        // All listeners exist before invalidateAll, so the first pass can attach them.
        nextClickListener = new ClickHandler(this, 5);
        stopClickListener = new ClickHandler(this, 3);
        playClickListener = new ClickHandler(this, 1);
        closeClickListener = new ClickHandler(this, 7);
        expandClickListener = new ClickHandler(this, 6);
        backgroundClickListener = new ClickHandler(this, 4);
        // Requests the first pass with the full-rebind bit.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit remains, which includes the time before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls in both the loading and playing masks, so this single bit makes the
                // next pass redo everything.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
