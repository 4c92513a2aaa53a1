/*
 * Binds a mini player layout to a MiniPlayerViewModel and a PlayerViewModel. Setters and
 * observable callbacks OR bits into mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits and refreshes only the views whose inputs changed. Two observables are
 * watched, the mini player's loading flag and the player's isPlaying flag, and each is
 * re-registered during a pass so its changes reach onFieldChange. Clicks on seven views go through
 * ClickHandler instances that call onClick with a fixed id, which forwards to the current
 * PlayerViewModel.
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

public class MiniPlayerAltBinding extends MiniPlayerBinding implements ClickHandler.Listener {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The player view is located by its id rather than by a binding tag, and lands in slot 9
        // of the bindings array, which the constructor casts to PlayerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player_view, 9);
    }
    // views
    private final View backgroundView3;
    // listeners
    private final View.OnClickListener closeClickListener;
    /**
     * Each listener is a ClickHandler carrying a fixed id, and the id picks the action in onClick:
     * this one carries 5, which calls exitFullScreen, and is attached to pauseButton.
     */
    private final View.OnClickListener nextClickListener;
    private final View.OnClickListener stopClickListener;
    private final View.OnClickListener rewindClickListener;
    private final View.OnClickListener expandClickListener;
    private final View.OnClickListener backgroundClickListener;
    private final View.OnClickListener playClickListener;

    /**
     * Handles observable slot 0, the loading flag. Only fieldId 0, the whole-value notice an
     * ObservableBoolean sends, sets bit 0x1, which falls in the 0x15 mask for the loading views.
     * Any other fieldId leaves the flags alone and returns false, so no rebind is requested.
     */
    private boolean onChangeMiniPlayerModelLoading(ObservableBoolean miniPlayerModelLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                // Flag writes take the binding's lock, the same lock executeBindings holds while
                // it reads and clears them, so a bit set from another thread is not lost between
                // the read and the clear.
                synchronized(this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles slot 1, the isPlaying flag: fieldId 0 sets bit 0x2, which lies inside the 0x1a mask
     * used for the play, pause and dim views.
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
        // localFieldId is the slot number given to updateRegistration: 0 for loading and 1 for
        // isPlaying, matching the 2 slots declared to the super constructor. Unknown slots return
        // false.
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
        // Bit 0x4 makes the next pass re-read the loading observable from the new model.
        // notifyPropertyChanged informs this binding's own property listeners, and requestRebind
        // only schedules executeBindings.
        this.miniPlayerModel = miniPlayerViewModel;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setPlayerViewModel(PlayerViewModel playerViewModel) {
        // Bit 0x8 makes the next pass read isPlaying from the new model and move the slot 1
        // registration onto it.
        this.playerModel = playerViewModel;
        synchronized(this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public final void onClick(int viewId, View view) {
        // Ids are fixed in the constructor: 1 onPlayClick, 2 onTouch, 3 onStopClick, 4
        // onBackgroundClick, 5 exitFullScreen, 6 onExpandClick, 7 onCloseClick. When no
        // PlayerViewModel is set, a click does nothing.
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
        // Pending bits are copied and zeroed in one locked step, so a change arriving while views
        // update sets fresh bits and leads to another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        MiniPlayerViewModel miniPlayerModel = this.miniPlayerModel;
        // The models are read once, so a setter running mid-pass cannot swap a model between its
        // null check and its use.
        PlayerViewModel playerModel = this.playerModel;
        // playerModel.isPlaying
        ObservableBoolean playerModelIsPlaying1 = null;
        // !playerModel.isPlaying
        boolean playerModelIsPlayingNot = false;
        // 0x15 is 0x1 (loading changed), 0x4 (new MiniPlayerViewModel) and 0x10 (full rebind)
        // combined; any of them means the loading value and its views are redone.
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
            // Points slot 0's listener at the current observable. With a null model, null is
            // passed, the slot stops listening, and the value falls back to false.
            updateRegistration(0, miniPlayerModelLoading1);
            if (miniPlayerModelLoading1 != null) {
                miniPlayerModelLoading = miniPlayerModelLoading1.get();
            } else {
                miniPlayerModelLoading = false;
            }
            miniPlayerModelLoadingNot = !miniPlayerModelLoading;
        } else {
            // These placeholders never reach a view, because the loading views below are updated
            // under the same loadingDirty test.
            miniPlayerModelLoading = false;
            miniPlayerModelLoadingNot = false;
        }
        // 0x1a is 0x2 (isPlaying changed), 0x8 (new PlayerViewModel) and 0x10 (full rebind)
        // combined.
        long playingDirty = dirtyFlags & 0x1aL;
        // playerModel.isPlaying
        boolean playerModelIsPlaying;
        if (playingDirty != 0) {
            if (playerModel != null) {
                playerModelIsPlaying1 = playerModel.isPlaying;
            }
            updateRegistration(1, playerModelIsPlaying1);
            if (playerModelIsPlaying1 != null) {
                // playerModelIsPlayingNot briefly holds the raw value; it is copied into
                // playerModelIsPlaying and then flipped. With isPlaying true, playing ends true
                // and the negation false. With no model or observable, playing ends false and the
                // negation true.
                playerModelIsPlayingNot = playerModelIsPlaying1.get();
            }
            playerModelIsPlaying = playerModelIsPlayingNot;
            playerModelIsPlayingNot ^= true;
        } else {
            playerModelIsPlaying = false;
        }
        // Listeners are attached only on a full rebind, which the constructor's invalidateAll
        // ensures once: controlLayout gets id 2, backgroundView3 id 1, closeButton id 7,
        // pauseButton id 5, playButton id 6, forwardButton id 4, stopButton id 3.
        if ((dirtyFlags & 0x10L) != 0) {
            this.controlLayout.setOnClickListener(rewindClickListener);
            this.backgroundView3.setOnClickListener(playClickListener);
            this.closeButton.setOnClickListener(closeClickListener);
            this.pauseButton.setOnClickListener(nextClickListener);
            this.playButton.setOnClickListener(expandClickListener);
            this.forwardButton.setOnClickListener(backgroundClickListener);
            this.stopButton.setOnClickListener(stopClickListener);
        }
        if (playingDirty != 0) {
            // dimView and playButton receive !isPlaying and pauseButton receives isPlaying, so the
            // play and pause buttons always get opposite flags.
            ViewBindingAdapters.setVisibilityGone(this.dimView, playerModelIsPlayingNot);
            ViewBindingAdapters.setVisibilityGone(this.pauseButton, playerModelIsPlaying);
            ViewBindingAdapters.setVisibilityGone(this.playButton, playerModelIsPlayingNot);
        }
        if (loadingDirty != 0) {
            // forwardButton receives !loading and stopButton receives loading. Without a
            // MiniPlayerViewModel, loading reads false, so forwardButton gets true.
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

    public MiniPlayerAltBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: tagged layout views fill indices 0 to 8, and the id-mapped player view fills
        // 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MiniPlayerAltBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots used with updateRegistration. The indices cast
        // here decide which array entry becomes which parent view, so they must match the layout's
        // slot numbers.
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
        // The tags used to locate views are cleared once the views are held in fields.
        this.controlLayout.setTag(null);
        this.backgroundView3 = (View) bindings[2];
        this.backgroundView3.setTag(null);
        this.dimView.setTag(null);
        this.closeButton.setTag(null);
        this.rootLayout.setTag(null);
        this.pauseButton.setTag(null);
        this.playButton.setTag(null);
        this.forwardButton.setTag(null);
        this.stopButton.setTag(null);
        // Tags the root view with this binding so the binding can be found from the view.
        setRootTag(root);
        // listeners
        closeClickListener = new ClickHandler(this, 7);
        // Listeners are assigned before invalidateAll, so the first executeBindings pass finds
        // every one ready to attach.
        nextClickListener = new ClickHandler(this, 5);
        stopClickListener = new ClickHandler(this, 3);
        rewindClickListener = new ClickHandler(this, 2);
        expandClickListener = new ClickHandler(this, 6);
        backgroundClickListener = new ClickHandler(this, 4);
        playClickListener = new ClickHandler(this, 1);
        // Sets only bit 0x10 and schedules the first pass; hasPendingBindings reports true until
        // that pass runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 instead of OR-ing is enough, because 0x10 lies in both the
                // loading mask (0x15) and the playing mask (0x1a), so every value and every
                // listener is redone.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
