/*
 * Binds a mini player layout of 41 views to a MiniPlayerViewModel and a CaptionViewModel. It
 * pushes observable state into each view's gone flag, enabled flag, checked state, drawable level,
 * bias and text, and turns clicks and seek touches back into view model calls. Change callbacks
 * from 29 observed slots, the two setters and invalidateAll only set bits in mDirtyFlags under a
 * lock. executeBindings later takes and clears those bits in one step, then re-reads, re-registers
 * and applies just the values whose masks they hit. During that pass it sets extra bits above 31
 * to record which way a derived value went, so a second observable is read and watched only when a
 * first one makes it matter.
 */
package app.ui.binding;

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

import app.binding.adapters.LevelBindings;
import app.binding.adapters.ObservableString;
import app.binding.adapters.TextFormatter;
import app.binding.adapters.ViewBindingAdapters;
import callback.ClickHandler;
import callback.SeekListenerImpl;
import kr.obdafen.bandi.caption.CaptionViewModel;
import kr.obdafen.bandi.miniplayer.MiniPlayerBindings;
import kr.obdafen.bandi.miniplayer.MiniPlayerViewModel;
import kr.obdafen.bandi.widget.CheckableTextView2;
import v.CheckableTextView;
import v.IgnoreTouchConstraintLayout;
import v.TextView;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kr.obdafen.bandi.R;
/**
 * The view fields used here, such as likeButton and captionContainer, and the captionState and
 * miniPlayer variables are not declared in this class, so they come from ControlsBaseBinding2. The
 * two interfaces are how ClickHandler and SeekListenerImpl call back into onClick and
 * onProgressChanged.
 */
public class MiniPlayerBinding4 extends ControlsBaseBinding2 implements ClickHandler.Listener,
        SeekListenerImpl.OnSeekHandler {

    /**
     * Describes the one included layout so that mapBindings can create its binding while it walks
     * the view tree.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 41 is the length of the bindings array. Index 1 is the FrameLayout that hosts the
        // include, and the include's binding is stored at index 38, which the constructor casts to
        // CaptionListBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(41);
        sIncludes.setIncludes(
            1,
            new String[] { "player_caption" },
            new int[] { 38 },
            new int[] { R.layout.player_caption});
        // Views that have an id but no binding expression still need array slots, here 39 and 40,
        // so the constructor can hand them to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.touchLayout, 39);
        sViewsWithIds.put(R.id.dividerC, 40);
    }

    /**
     * Binding of the included player_caption layout. It is registered as a contained binding, so
     * its pending state, invalidation and execution follow this binding's.
     */
    private final CaptionListBinding mIncludedCaption;
    /**
     * Taken from bindings[11]. It shares the notVisible gone flag with most controls and carries
     * the seek touch listener, which is rebuilt with the duration.
     */
    private final ConstraintLayout mRootLayout;
    /**
     * Taken from bindings[8]. It has no state bindings; it only receives the click listener with
     * source id 4, which onClick turns into showInfo.
     */
    private final View mBottomDivider;
    /**
     * Attached to replayButton with source id 8, which onClick routes to seekBackward.
     */
    private final android.view.View.OnClickListener mStopClickListener;
    /**
     * Attached to bottomPlayButton with source id 11, which onClick routes to playNext.
     */
    private final android.view.View.OnClickListener mRepeatClickListener;
    /**
     * Attached to forwardButton with source id 9, which onClick routes to seekForward.
     */
    private final android.view.View.OnClickListener mShuffleClickListener;
    /**
     * Attached to shuffleButton with source id 12, which onClick routes to cycleSpeed.
     */
    private final android.view.View.OnClickListener mPrevClickListener;
    /**
     * Attached to playlistToggle with source id 6, which onClick routes to cycleRepeatMode, the
     * same action as id 15.
     */
    private final android.view.View.OnClickListener mNextClickListener;
    /**
     * Attached to queueButton with source id 18, which onClick routes to showPlayerBar.
     */
    private final android.view.View.OnClickListener mSubtitleClickListener;
    /**
     * Built with source id 5 and given, together with the duration, to setSeekTouchListener on
     * mRootLayout. Its values arrive in onProgressChanged and go to seekTo.
     */
    private final ViewBindingAdapters.ProgressListener mSeekBarListener;
    /**
     * Attached to hideButton with source id 19, which onClick routes to hidePlayer.
     */
    private final android.view.View.OnClickListener mFullscreenClickListener;
    /**
     * Attached to repeatToggle with source id 7. onClick sends that view's checked state to
     * togglePlay.
     */
    private final android.view.View.OnClickListener mQualityClickListener;
    /**
     * Attached to playlistButton with source id 15, which onClick routes to cycleRepeatMode.
     */
    private final android.view.View.OnClickListener mVolumeClickListener;
    /**
     * Attached to repeatButton with source id 3. Like id 7, it ends in togglePlay with the view's
     * checked state.
     */
    private final android.view.View.OnClickListener mCaptionClickListener;
    /**
     * Attached to speedButton with source id 17, which onClick routes to openPlaylist.
     */
    private final android.view.View.OnClickListener mSpeedClickListener;
    /**
     * Attached to mBottomDivider with source id 4, which onClick routes to showInfo.
     */
    private final android.view.View.OnClickListener mPlayClickListener;
    /**
     * Attached to expandButton with source id 16, which onClick routes to toggleExpanded.
     */
    private final android.view.View.OnClickListener mLockClickListener;
    /**
     * Attached to prevButton with source id 10, which onClick routes to playPrevious.
     */
    private final android.view.View.OnClickListener mMuteClickListener;
    /**
     * Attached to lyricsButton with source id 13, which onClick routes to openQueue.
     */
    private final android.view.View.OnClickListener mCastClickListener;
    /**
     * Attached to detailsButton with source id 1. onClick passes that view's checked state to
     * setMuted.
     */
    private final android.view.View.OnClickListener mSubtitleCheckListener;
    /**
     * Attached to likeButton with source id 2. onClick passes that view's checked state to
     * requestLikeToggle.
     */
    private final android.view.View.OnClickListener mMuteCheckListener;
    /**
     * Attached to infoButton with source id 14, which onClick routes to openDetail.
     */
    private final android.view.View.OnClickListener mTimeClickListener;
    // Bits 0..28 track the observed fields, 29 and 30 the two variables, 31 a full rebind.
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 41-slot array with the layout's views, plus the include
     * binding at slot 38, before the private constructor casts each slot.
     */
    public MiniPlayerBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 11, adPlaying. Only property id 0, the whole-value change that an observable primitive
     * reports, marks bit 11 (2048). Any other id returns false, so no rebind is scheduled. Bit 11
     * belongs to the 0xc8000800 mask, so expanded is re-read and the captionContainer flag is
     * recomputed.
     */
    private boolean onChangeAdPlaying(ObservableBoolean obj, int id) {
        switch (id) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 2048L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 10, itemList, sets bit 10 (1024). Besides feeding setItems, the bit is in the
     * controlsEnabled mask 0xc0000602, so the itemsView gone flag is rebuilt from both inputs.
     */
    private boolean onChangeViewModelItems(ObservableList obj, int id) {
        switch (id) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1024L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 25, scriptLines, sets bit 25. The bit is in the forwardEnabled mask 0xc2000001, so
     * forwardEnabled is re-read first and the list is consulted again only if forwardEnabled is
     * true.
     */
    private boolean onChangeViewModelList(ObservableList obj, int id) {
        switch (id) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 33554432L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 4, currentPosition, sets bit 4 (16). That drives elapsedText and the secondaryBar bias,
     * which pairs the position with the duration.
     */
    private boolean onChangeViewModelTitle(ObservableInt obj, int id) {
        switch (id) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 16L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 17, duration, sets bit 17 (131072). It appears in many masks because totalText, the
     * seek listener and the biases of progressBar, secondaryBar and both markers all take the
     * duration as an argument.
     */
    private boolean onChangeViewModelSubtitle(ObservableInt obj, int id) {
        switch (id) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 131072L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 1, showPlayer, sets bit 2. Every mask containing bit 1 reacts, including the block that
     * sets the gone flag on most of the controls at once.
     */
    private boolean onChangeViewModelVisible(ObservableBoolean obj, int id) {
        switch (id) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 2L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 26, hasNextItem, sets bit 26. The bit is in the canNavigate mask 0xc4000008, so
     * canNavigate is re-read and hasNextItem is consulted only while canNavigate is true.
     */
    private boolean onChangeViewModelEnabled(ObservableBoolean obj, int id) {
        switch (id) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 67108864L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 24, hasPrevItem, sets bit 24. It pairs with canNavigate through the 0xc1000008 mask to
     * decide whether prevButton is enabled.
     */
    private boolean onChangeViewModelSelected(ObservableBoolean obj, int id) {
        switch (id) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 16777216L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 20, isPlaying, sets bit 20. That value becomes likeButton's checked state.
     */
    private boolean onChangeViewModelChecked(ObservableBoolean obj, int id) {
        switch (id) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1048576L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 14, muted, sets bit 14. That value becomes detailsButton's checked state.
     */
    private boolean onChangeViewModelLoading(ObservableBoolean obj, int id) {
        switch (id) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 16384L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 16, retryCount, sets bit 16. The bit is also in the duration mask, because the
     * progressBar bias uses both values.
     */
    private boolean onChangeViewModelProgress(ObservableInt obj, int id) {
        switch (id) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 65536L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 28, the view model's loading field, sets bit 28. It is the only bit added to 0xc0000000
     * in the 0xd0000000 mask that sets the checked state of repeatButton and repeatToggle.
     */
    private boolean onChangeViewModelMuted(ObservableBoolean obj, int id) {
        switch (id) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 268435456L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 12, mediaType, sets bit 12. That value becomes the level of statusButton.
     */
    private boolean onChangeViewModelDuration(ObservableInt obj, int id) {
        switch (id) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 4096L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 8, repeatStartPos, sets bit 8. It sets the horizontal bias of positionMarker together
     * with the duration.
     */
    private boolean onChangeViewModelPosition(ObservableInt obj, int id) {
        switch (id) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 256L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 7, repeatEndPos, sets bit 7. It sets the horizontal bias of bufferMarker together with
     * the duration.
     */
    private boolean onChangeViewModelBuffer(ObservableInt obj, int id) {
        switch (id) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 128L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 21, repeatMode, sets bit 21. It sets the level on both playlist views and, while the
     * player is shown, which markers are flagged.
     */
    private boolean onChangeViewModelSpeed(ObservableInt obj, int id) {
        switch (id) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 2097152L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 27, expanded, sets bit 27. That drives expandButton's checked state and the
     * captionContainer flag.
     */
    private boolean onChangeViewModelFullscreen(ObservableBoolean obj, int id) {
        switch (id) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 134217728L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 22, speedIndex, sets bit 22. That value becomes the level of shuffleButton.
     */
    private boolean onChangeViewModelQuality(ObservableInt obj, int id) {
        switch (id) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 4194304L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 18, the view model's subtitle field, sets bit 18. Its text goes to errorText.
     */
    private boolean onChangeViewModelError(ObservableString obj, int id) {
        switch (id) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 262144L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 15, rewindEnabled, sets bit 15. It affects only the controlsLayout flag, and only while
     * showPlayer is true.
     */
    private boolean onChangeViewModelCaptionOn(ObservableBoolean obj, int id) {
        switch (id) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 32768L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 0, forwardEnabled, sets bit 0. It is the first half of the expandButton enabled rule.
     */
    private boolean onChangeViewModelPlaying(ObservableBoolean obj, int id) {
        switch (id) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 9, controlsEnabled, sets bit 9. It feeds the flags of hideButton, queueButton and
     * itemsView.
     */
    private boolean onChangeViewModelReady(ObservableBoolean obj, int id) {
        switch (id) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 512L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 13, keyTakeawaysEnabled, sets bit 13. That value becomes speedButton's enabled flag.
     */
    private boolean onChangeViewModelRepeat(ObservableBoolean obj, int id) {
        switch (id) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 8192L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 5, replayEnabled, sets bit 5. That value becomes likeButton's enabled flag.
     */
    private boolean onChangeViewModelShuffle(ObservableBoolean obj, int id) {
        switch (id) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 32L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 3, canNavigate, sets bit 3. It enables infoButton directly and gates the enabled flags
     * of bottomPlayButton and prevButton.
     */
    private boolean onChangeViewModelMute(ObservableBoolean obj, int id) {
        switch (id) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 8L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 2, seekEnabled, sets bit 2's neighbour, bit value 4. That value becomes the enabled
     * flag of playlistButton and playlistToggle.
     */
    private boolean onChangeViewModelPause(ObservableBoolean obj, int id) {
        switch (id) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 4L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 19, purchaseRequired, sets bit 19. That value becomes lyricsButton's enabled flag.
     */
    private boolean onChangeViewModelSeek(ObservableBoolean obj, int id) {
        switch (id) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 524288L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 23, skipEnabled, sets bit 23. That value becomes shuffleButton's enabled flag.
     */
    private boolean onChangeViewModelStop(ObservableBoolean obj, int id) {
        switch (id) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 8388608L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 6, the view model's title field, sets bit 6 (64). Its text goes to titleText.
     */
    private boolean onChangeViewModelTime(ObservableString obj, int id) {
        switch (id) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 64L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPlaying((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelVisible((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelPause((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelMute((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewModelTitle((ObservableInt) object, fieldId);
            case 5:
                return onChangeViewModelShuffle((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeViewModelTime((ObservableString) object, fieldId);
            case 7:
                return onChangeViewModelBuffer((ObservableInt) object, fieldId);
            case 8:
                return onChangeViewModelPosition((ObservableInt) object, fieldId);
            case 9:
                return onChangeViewModelReady((ObservableBoolean) object, fieldId);
            case 10:
                return onChangeViewModelItems((ObservableList) object, fieldId);
            case 11:
                return onChangeAdPlaying((ObservableBoolean) object, fieldId);
            case 12:
                return onChangeViewModelDuration((ObservableInt) object, fieldId);
            case 13:
                return onChangeViewModelRepeat((ObservableBoolean) object, fieldId);
            case 14:
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            case 15:
                return onChangeViewModelCaptionOn((ObservableBoolean) object, fieldId);
            case 16:
                return onChangeViewModelProgress((ObservableInt) object, fieldId);
            case 17:
                return onChangeViewModelSubtitle((ObservableInt) object, fieldId);
            case 18:
                return onChangeViewModelError((ObservableString) object, fieldId);
            case 19:
                return onChangeViewModelSeek((ObservableBoolean) object, fieldId);
            case 20:
                return onChangeViewModelChecked((ObservableBoolean) object, fieldId);
            case 21:
                return onChangeViewModelSpeed((ObservableInt) object, fieldId);
            case 22:
                return onChangeViewModelQuality((ObservableInt) object, fieldId);
            case 23:
                return onChangeViewModelStop((ObservableBoolean) object, fieldId);
            case 24:
                return onChangeViewModelSelected((ObservableBoolean) object, fieldId);
            case 25:
                return onChangeViewModelList((ObservableList) object, fieldId);
            case 26:
                return onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
            case 27:
                return onChangeViewModelFullscreen((ObservableBoolean) object, fieldId);
            case 28:
                return onChangeViewModelMuted((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public void setCaptionViewModel(CaptionViewModel captionState) {
        this.captionState = captionState;
        synchronized(this) {
            mDirtyFlags |= 536870912L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setMiniPlayerViewModel(MiniPlayerViewModel miniPlayer) {
        this.miniPlayer = miniPlayer;
        synchronized(this) {
            mDirtyFlags |= 1073741824L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        MiniPlayerViewModel clickTarget;
        MiniPlayerViewModel toggleTarget;
        CheckableTextView2 toggleView;
        switch (sourceId) {
            // detailsButton: its checked state goes to setMuted. A null view or model returns
            // without a call.
            case 1: {
                MiniPlayerViewModel miniPlayer = this.miniPlayer;
                if (miniPlayer != null) {
                    CheckableTextView2 checkableView = (CheckableTextView) callbackArg_0;
                    if (checkableView != null) {
                        checkableView.isChecked();
                        miniPlayer.setMuted(checkableView.isChecked());
                        return;
                    }
                }
                return;
            }
            // likeButton: its checked state goes to requestLikeToggle.
            case 2: {
                MiniPlayerViewModel miniPlayer = this.miniPlayer;
                if (miniPlayer != null) {
                    CheckableTextView2 checkableView = (CheckableTextView) callbackArg_0;
                    if (checkableView != null) {
                        checkableView.isChecked();
                        miniPlayer.requestLikeToggle(checkableView.isChecked());
                        return;
                    }
                }
                return;
            }
            // repeatButton: with a non-null model and view it breaks out of the switch to the
            // shared togglePlay call; any null returns early.
            case 3:
                toggleTarget = this.miniPlayer;
                if (toggleTarget != null) {
                    toggleView = (CheckableTextView) callbackArg_0;
                    if (toggleView != null) {
                        break;
                    }
                }
                return;
            // mBottomDivider opens info.
            case 4: {
                MiniPlayerViewModel miniPlayer = this.miniPlayer;
                if (miniPlayer != null) {
                    miniPlayer.showInfo();
                }
                return;
            }
            // playlistToggle; the same action as playlistButton (id 15).
            case 6:
                clickTarget = this.miniPlayer;
                if (clickTarget != null) {
                    clickTarget.cycleRepeatMode();
                    return;
                }
                return;
            // repeatToggle follows the same path as id 3, with its own view as the source of the
            // checked state.
            case 7:
                toggleTarget = this.miniPlayer;
                if (toggleTarget != null) {
                    toggleView = (CheckableTextView) callbackArg_0;
                    if (toggleView != null) {
                        break;
                    }
                }
                return;
            // replayButton steps playback back.
            case 8: {
                MiniPlayerViewModel miniPlayer = this.miniPlayer;
                if (miniPlayer != null) {
                    miniPlayer.seekBackward();
                }
                return;
            }
            // forwardButton steps playback forward.
            case 9: {
                MiniPlayerViewModel miniPlayer = this.miniPlayer;
                if (miniPlayer != null) {
                    miniPlayer.seekForward();
                }
                return;
            }
            // prevButton moves to the previous item.
            case 10: {
                MiniPlayerViewModel miniPlayer = this.miniPlayer;
                if (miniPlayer != null) {
                    miniPlayer.playPrevious();
                }
                return;
            }
            // bottomPlayButton moves to the next item.
            case 11: {
                MiniPlayerViewModel miniPlayer = this.miniPlayer;
                if (miniPlayer != null) {
                    miniPlayer.playNext();
                }
                return;
            }
            // shuffleButton cycles the playback speed.
            case 12: {
                MiniPlayerViewModel miniPlayer = this.miniPlayer;
                if (miniPlayer != null) {
                    miniPlayer.cycleSpeed();
                }
                return;
            }
            // lyricsButton opens the queue.
            case 13: {
                MiniPlayerViewModel miniPlayer = this.miniPlayer;
                if (miniPlayer != null) {
                    miniPlayer.openQueue();
                }
                return;
            }
            // infoButton opens the detail view.
            case 14: {
                MiniPlayerViewModel miniPlayer = this.miniPlayer;
                if (miniPlayer != null) {
                    miniPlayer.openDetail();
                }
                return;
            }
            // playlistButton; the same action as id 6.
            case 15:
                clickTarget = this.miniPlayer;
                if (clickTarget != null) {
                    clickTarget.cycleRepeatMode();
                    return;
                }
                return;
            // expandButton flips the expanded state.
            case 16: {
                MiniPlayerViewModel miniPlayer = this.miniPlayer;
                if (miniPlayer != null) {
                    miniPlayer.toggleExpanded();
                }
                return;
            }
            // speedButton opens the playlist.
            case 17: {
                MiniPlayerViewModel miniPlayer = this.miniPlayer;
                if (miniPlayer != null) {
                    miniPlayer.openPlaylist();
                }
                return;
            }
            // queueButton shows the player bar.
            case 18: {
                MiniPlayerViewModel miniPlayer = this.miniPlayer;
                if (miniPlayer != null) {
                    miniPlayer.showPlayerBar();
                }
                return;
            }
            // hideButton hides the player.
            case 19: {
                MiniPlayerViewModel miniPlayer = this.miniPlayer;
                if (miniPlayer != null) {
                    miniPlayer.hidePlayer();
                }
                return;
            }
            // Ids 5 and 0, or any other id, do nothing here.
            default:
                return;
        }
        // Cases 3 and 7 share the toggle handling.
        toggleView.isChecked();
        // Only cases 3 and 7 reach this point, and only with toggleTarget and toggleView both
        // non-null. Every other path in the switch returns first.
        toggleTarget.togglePlay(toggleView.isChecked());
    }

    @Override
    public final void onProgressChanged(int sourceId, int callbackArg_0) {
        MiniPlayerViewModel miniPlayer = this.miniPlayer;
        if (miniPlayer != null) {
            miniPlayer.seekTo(callbackArg_0);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags in one locked step. A change that lands after this sets its
        // bit again and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CaptionViewModel captionState = this.captionState;
        MiniPlayerViewModel miniPlayer = this.miniPlayer;
        int bufferValue;
        boolean notReady;
        int positionValue;
        int durationValue;
        boolean repeatValue;
        int progressValue;
        int subtitleValue;
        boolean seekValue;
        int qualityValue;
        boolean stopValue;
        boolean playingValue;
        boolean checkedValue;
        boolean shuffleValue;
        boolean notFullscreen;
        boolean loadingValue;
        boolean fullscreenValue;
        boolean muteValue;
        boolean visibleValue;
        ObservableBoolean visible;
        String timeText;
        boolean notVisible;
        String errorValue;
        int titleValue;
        ObservableList items;
        boolean pauseValue;
        ObservableInt speed;
        int speedValue;
        boolean mutedValue;
        // 0xdfffffff is every stored bit except 29. A pass caused only by setCaptionViewModel
        // skips this block and takes the defaults in the else branch.
        if ((0xdfffffffL & dirtyFlags) != 0L) {
            // Mask of bits 0 (forwardEnabled), 25 (scriptLines), 30 and 31. A change to either
            // input of the expandButton rule re-reads forwardEnabled.
            long playingDirty = dirtyFlags & 0xc2000001L;
            if (playingDirty != 0L) {
                ObservableBoolean playing;
                if (miniPlayer != null) {
                    playing = miniPlayer.forwardEnabled;
                } else {
                    playing = null;
                }
                updateRegistration(0, playing);
                if (playing != null) {
                    playingValue = playing.get();
                } else {
                    playingValue = false;
                }
                if (playingDirty != 0L) {
                    // Bit 37 (forwardEnabled true) makes the pass read and watch scriptLines
                    // further down. Bit 36 is not tested again, so while forwardEnabled is false,
                    // scriptLines is neither read nor registered in this pass.
                    if (playingValue) {
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
            } else {
                playingValue = false;
            }
            // Bits 15 and 21 are in this mask because rewindEnabled and repeatMode are consulted
            // only when the player is shown. Their changes must therefore re-read showPlayer too.
            if ((dirtyFlags & 0xc0208002L) != 0L) {
                if (miniPlayer != null) {
                    visible = miniPlayer.showPlayer;
                } else {
                    visible = null;
                }
                updateRegistration(1, visible);
                if (visible != null) {
                    visibleValue = visible.get();
                } else {
                    visibleValue = false;
                }
                notVisible = !visibleValue;
                // For the repeatMode input: not shown sets bits 51 and 39, shown sets bits 50 and
                // 38. Only 50 and 38 are tested later, so repeatMode affects the markers only
                // while the player is shown.
                if ((dirtyFlags & 0xc0200002L) != 0L) {
                    if (notVisible) {
                        dirtyFlags |= 0x8008000000000L;
                    } else {
                        dirtyFlags |= 0x4004000000000L;
                    }
                }
                // For the rewindEnabled input: bit 48 (shown) makes the pass read rewindEnabled.
                // When the player is not shown, the controls flag is already true without it.
                if ((dirtyFlags & 0xc0008002L) != 0L) {
                    if (notVisible) {
                        dirtyFlags |= 0x2000000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000000L;
                    }
                }
            } else {
                visible = null;
                visibleValue = false;
                notVisible = false;
            }
            // The local named pause holds seekEnabled, which becomes the enabled flag of both
            // playlist views.
            if ((dirtyFlags & 0xc0000004L) != 0L) {
                ObservableBoolean pause;
                if (miniPlayer != null) {
                    pause = miniPlayer.seekEnabled;
                } else {
                    pause = null;
                }
                updateRegistration(2, pause);
                if (pause != null) {
                    pauseValue = pause.get();
                } else {
                    pauseValue = false;
                }
            } else {
                pauseValue = false;
            }
            // canNavigate gates two second-level reads. Bits 26 and 24 join the mask because
            // hasNextItem and hasPrevItem only count while canNavigate is true.
            if ((dirtyFlags & 0xc5000008L) != 0L) {
                ObservableBoolean mute;
                if (miniPlayer != null) {
                    mute = miniPlayer.canNavigate;
                } else {
                    mute = null;
                }
                updateRegistration(3, mute);
                if (mute != null) {
                    muteValue = mute.get();
                } else {
                    muteValue = false;
                }
                // True sets bit 35, so hasNextItem is read below. False sets bit 34, which is not
                // tested, and the bottomPlayButton flag stays false.
                if ((dirtyFlags & 0xc4000008L) != 0L) {
                    if (muteValue) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
                // The same split for prevButton: bit 43 leads to reading hasPrevItem, while bit 42
                // leaves the flag false.
                if ((dirtyFlags & 0xc1000008L) != 0L) {
                    if (muteValue) {
                        dirtyFlags |= 0x80000000000L;
                    } else {
                        dirtyFlags |= 0x40000000000L;
                    }
                }
            } else {
                muteValue = false;
            }
            // Bit 17 is in this mask because the secondaryBar bias needs the current position
            // whenever the duration changes.
            if ((dirtyFlags & 0xc0020010L) != 0L) {
                ObservableInt title;
                if (miniPlayer != null) {
                    title = miniPlayer.currentPosition;
                } else {
                    title = null;
                }
                updateRegistration(4, title);
                if (title != null) {
                    titleValue = title.get();
                } else {
                    titleValue = 0;
                }
            } else {
                titleValue = 0;
            }
            // The local named shuffle holds replayEnabled, which becomes likeButton's enabled
            // flag.
            if ((dirtyFlags & 0xc0000020L) != 0L) {
                ObservableBoolean shuffle;
                if (miniPlayer != null) {
                    shuffle = miniPlayer.replayEnabled;
                } else {
                    shuffle = null;
                }
                updateRegistration(5, shuffle);
                if (shuffle != null) {
                    shuffleValue = shuffle.get();
                } else {
                    shuffleValue = false;
                }
            } else {
                shuffleValue = false;
            }
            // title is a raw ObservableField whose value is cast to String, so any other value
            // type would throw ClassCastException here.
            if ((0xc0000040L & dirtyFlags) != 0L) {
                ObservableField time;
                if (miniPlayer != null) {
                    time = miniPlayer.title;
                } else {
                    time = null;
                }
                updateRegistration(6, time);
                if (time != null) {
                    timeText = (String) time.get();
                } else {
                    timeText = null;
                }
            } else {
                timeText = null;
            }
            // Re-read on a duration change too, because bufferMarker's bias uses both values.
            if ((0xc0020080L & dirtyFlags) != 0L) {
                ObservableInt buffer;
                if (miniPlayer != null) {
                    buffer = miniPlayer.repeatEndPos;
                } else {
                    buffer = null;
                }
                updateRegistration(7, buffer);
                if (buffer != null) {
                    bufferValue = buffer.get();
                } else {
                    bufferValue = 0;
                }
            } else {
                bufferValue = 0;
            }
            // Re-read on a duration change too, because positionMarker's bias uses both values.
            if ((0xc0020100L & dirtyFlags) != 0L) {
                ObservableInt position;
                if (miniPlayer != null) {
                    position = miniPlayer.repeatStartPos;
                } else {
                    position = null;
                }
                updateRegistration(8, position);
                if (position != null) {
                    positionValue = position.get();
                } else {
                    positionValue = 0;
                }
            } else {
                positionValue = 0;
            }
            // Bit 10 (itemList) is in the mask because the itemsView flag combines controlsEnabled
            // with the list's emptiness.
            if ((dirtyFlags & 0xc0000602L) != 0L) {
                ObservableBoolean ready;
                if (miniPlayer != null) {
                    ready = miniPlayer.controlsEnabled;
                } else {
                    ready = null;
                }
                updateRegistration(9, ready);
                // A null controlsEnabled counts as false, so notReady is true while no view model
                // is set.
                notReady = !(ready != null ? ready.get() : false);
                if ((dirtyFlags & 0xc0000202L) != 0L) {
                    // Bit 32 (ready) makes the pass read showPlayer again below, so showQueue gets
                    // a current visibleValue even when the showPlayer block above did not run. Bit
                    // 33 is not tested, because showQueue is then true anyway.
                    dirtyFlags |= notReady ? 8589934592L : 4294967296L;
                }
                if ((dirtyFlags & 0xc0000602L) != 0L) {
                    // Bit 40 (ready) does the same for notVisible, which showHide needs. Bit 41 is
                    // not tested, because showHide is then true.
                    dirtyFlags |= notReady ? 2199023255552L : 1099511627776L;
                }
            } else {
                notReady = false;
            }
            // itemList is registered here and handed as-is to MiniPlayerBindings.setItems. Its
            // emptiness is checked later only when bit 44 says it matters.
            if ((dirtyFlags & 0xc0000400L) != 0L) {
                if (miniPlayer != null) {
                    items = miniPlayer.itemList;
                } else {
                    items = null;
                }
                updateRegistration(10, items);
            } else {
                items = null;
            }
            if ((dirtyFlags & 0xc0001000L) != 0L) {
                ObservableInt duration;
                if (miniPlayer != null) {
                    // The local named duration holds mediaType, which becomes statusButton's
                    // level.
                    duration = miniPlayer.mediaType;
                } else {
                    duration = null;
                }
                updateRegistration(12, duration);
                if (duration != null) {
                    durationValue = duration.get();
                } else {
                    durationValue = 0;
                }
            } else {
                durationValue = 0;
            }
            if ((dirtyFlags & 0xc0002000L) != 0L) {
                ObservableBoolean repeat;
                if (miniPlayer != null) {
                    // The local named repeat holds keyTakeawaysEnabled, which becomes
                    // speedButton's enabled flag.
                    repeat = miniPlayer.keyTakeawaysEnabled;
                } else {
                    repeat = null;
                }
                updateRegistration(13, repeat);
                if (repeat != null) {
                    repeatValue = repeat.get();
                } else {
                    repeatValue = false;
                }
            } else {
                repeatValue = false;
            }
            if ((dirtyFlags & 0xc0004000L) != 0L) {
                ObservableBoolean loading;
                if (miniPlayer != null) {
                    // The local named loading holds muted, which becomes detailsButton's checked
                    // state.
                    loading = miniPlayer.muted;
                } else {
                    loading = null;
                }
                updateRegistration(14, loading);
                if (loading != null) {
                    loadingValue = loading.get();
                } else {
                    loadingValue = false;
                }
            } else {
                loadingValue = false;
            }
            if ((dirtyFlags & 0xc0030000L) != 0L) {
                ObservableInt progress;
                if (miniPlayer != null) {
                    // The local named progress holds retryCount, which becomes progressBar's
                    // vertical bias against the duration.
                    progress = miniPlayer.retryCount;
                } else {
                    progress = null;
                }
                updateRegistration(16, progress);
                if (progress != null) {
                    progressValue = progress.get();
                } else {
                    progressValue = 0;
                }
            } else {
                progressValue = 0;
            }
            // The duration is re-read when it changes itself and when currentPosition, retryCount,
            // repeatStartPos or repeatEndPos change (bits 4, 16, 8, 7), because every bias call
            // takes it alongside one of those values.
            if ((dirtyFlags & 0xc0030190L) != 0L) {
                ObservableInt subtitle;
                if (miniPlayer != null) {
                    subtitle = miniPlayer.duration;
                } else {
                    subtitle = null;
                }
                updateRegistration(17, subtitle);
                if (subtitle != null) {
                    subtitleValue = subtitle.get();
                } else {
                    subtitleValue = 0;
                }
            } else {
                subtitleValue = 0;
            }
            if ((dirtyFlags & 0xc0040000L) != 0L) {
                ObservableField error;
                if (miniPlayer != null) {
                    error = miniPlayer.subtitle;
                } else {
                    error = null;
                }
                updateRegistration(18, error);
                if (error != null) {
                    // The same String cast as for the title field. This text goes to errorText.
                    errorValue = (String) error.get();
                } else {
                    errorValue = null;
                }
            } else {
                errorValue = null;
            }
            if ((dirtyFlags & 0xc0080000L) != 0L) {
                ObservableBoolean seek;
                if (miniPlayer != null) {
                    // The local named seek holds purchaseRequired, which becomes lyricsButton's
                    // enabled flag.
                    seek = miniPlayer.purchaseRequired;
                } else {
                    seek = null;
                }
                updateRegistration(19, seek);
                if (seek != null) {
                    seekValue = seek.get();
                } else {
                    seekValue = false;
                }
            } else {
                seekValue = false;
            }
            if ((dirtyFlags & 0xc0100000L) != 0L) {
                ObservableBoolean checked;
                if (miniPlayer != null) {
                    // The local named checked holds isPlaying, which becomes likeButton's checked
                    // state.
                    checked = miniPlayer.isPlaying;
                } else {
                    checked = null;
                }
                updateRegistration(20, checked);
                if (checked != null) {
                    checkedValue = checked.get();
                } else {
                    checkedValue = false;
                }
            } else {
                checkedValue = false;
            }
            // repeatMode is kept in the outer speed local so that the marker block below can reuse
            // it without a null model leaving it unassigned.
            if ((dirtyFlags & 0xc0200000L) != 0L) {
                if (miniPlayer != null) {
                    speed = miniPlayer.repeatMode;
                } else {
                    speed = null;
                }
                updateRegistration(21, speed);
                if (speed != null) {
                    speedValue = speed.get();
                } else {
                    speedValue = 0;
                }
            } else {
                speed = null;
                speedValue = 0;
            }
            if ((dirtyFlags & 0xc0400000L) != 0L) {
                ObservableInt quality;
                if (miniPlayer != null) {
                    // The local named quality holds speedIndex, which becomes shuffleButton's
                    // level.
                    quality = miniPlayer.speedIndex;
                } else {
                    quality = null;
                }
                updateRegistration(22, quality);
                if (quality != null) {
                    qualityValue = quality.get();
                } else {
                    qualityValue = 0;
                }
            } else {
                qualityValue = 0;
            }
            if ((dirtyFlags & 0xc0800000L) != 0L) {
                ObservableBoolean stop;
                if (miniPlayer != null) {
                    // The local named stop holds skipEnabled, which becomes shuffleButton's
                    // enabled flag.
                    stop = miniPlayer.skipEnabled;
                } else {
                    stop = null;
                }
                updateRegistration(23, stop);
                if (stop != null) {
                    stopValue = stop.get();
                } else {
                    stopValue = false;
                }
            } else {
                stopValue = false;
            }
            // expanded is re-read when adPlaying (bit 11) changes, because the captionContainer
            // flag combines both.
            long fullscreenDirty = dirtyFlags & 0xc8000800L;
            if (fullscreenDirty != 0L) {
                ObservableBoolean fullscreen;
                if (miniPlayer != null) {
                    fullscreen = miniPlayer.expanded;
                } else {
                    fullscreen = null;
                }
                updateRegistration(27, fullscreen);
                if (fullscreen != null) {
                    fullscreenValue = fullscreen.get();
                } else {
                    fullscreenValue = false;
                }
                notFullscreen = !fullscreenValue;
                if (fullscreenDirty != 0L) {
                    // Bit 46 (expanded) makes the pass read adPlaying. Bit 47 is not tested,
                    // because the captionContainer flag is then true anyway.
                    dirtyFlags |= notFullscreen ? 140737488355328L : 70368744177664L;
                }
            } else {
                fullscreenValue = false;
                notFullscreen = false;
            }
            // Bit 28 plus bits 30 and 31. This value becomes the checked state of repeatButton and
            // repeatToggle.
            if ((dirtyFlags & 0xd0000000L) != 0L) {
                ObservableBoolean muted;
                if (miniPlayer != null) {
                    muted = miniPlayer.loading;
                } else {
                    muted = null;
                }
                updateRegistration(28, muted);
                if (muted != null) {
                    mutedValue = muted.get();
                } else {
                    mutedValue = false;
                }
            } else {
                mutedValue = false;
            }
        } else {
            // Only bit 29 was set. Every value takes its default, and no setter mask below except
            // the caption's includes bit 29, so none of these defaults reach a view.
            errorValue = null;
            timeText = null;
            visible = null;
            items = null;
            speed = null;
            mutedValue = false;
            checkedValue = false;
            loadingValue = false;
            fullscreenValue = false;
            notFullscreen = false;
            muteValue = false;
            titleValue = 0;
            pauseValue = false;
            visibleValue = false;
            bufferValue = 0;
            shuffleValue = false;
            notReady = false;
            positionValue = 0;
            durationValue = 0;
            repeatValue = false;
            progressValue = 0;
            subtitleValue = 0;
            seekValue = false;
            notVisible = false;
            speedValue = 0;
            qualityValue = 0;
            stopValue = false;
            playingValue = false;
        }
        // Second read of showPlayer for the ready branches, bits 32 and 40. It uses slot 1, the
        // same registration slot as the first read.
        if ((dirtyFlags & 0x10100000000L) != 0L) {
            if (miniPlayer != null) {
                visible = miniPlayer.showPlayer;
            }
            updateRegistration(1, visible);
            if (visible != null) {
                visibleValue = visible.get();
            }
            // Bit 40 recomputes notVisible for showHide. The nested checks set the marker and
            // controls branch bits the same way the first read does.
            if ((dirtyFlags & 0x10000000000L) != 0L) {
                notVisible = !visibleValue;
                if ((dirtyFlags & 0xc0200002L) != 0L) {
                    if (notVisible) {
                        dirtyFlags |= 0x8008000000000L;
                    } else {
                        dirtyFlags |= 0x4004000000000L;
                    }
                }
                if ((dirtyFlags & 0xc0008002L) != 0L) {
                    if (notVisible) {
                        dirtyFlags |= 0x2000000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000000L;
                    }
                }
            }
        }
        boolean adPlayingValue;
        // adPlaying is read only when expanded is true (bit 46). When expanded is false, the
        // captionContainer flag is forced true further down.
        if ((dirtyFlags & 0x400000000000L) != 0L) {
            ObservableBoolean adPlaying;
            if (miniPlayer != null) {
                adPlaying = miniPlayer.adPlaying;
            } else {
                adPlaying = null;
            }
            updateRegistration(11, adPlaying);
            if (adPlaying != null) {
                adPlayingValue = adPlaying.get();
            } else {
                adPlayingValue = false;
            }
        } else {
            adPlayingValue = false;
        }
        boolean selectedValue;
        // hasPrevItem is read only while canNavigate is true (bit 43).
        if ((dirtyFlags & 0x80000000000L) != 0L) {
            ObservableBoolean selected;
            if (miniPlayer != null) {
                selected = miniPlayer.hasPrevItem;
            } else {
                selected = null;
            }
            updateRegistration(24, selected);
            if (selected != null) {
                selectedValue = selected.get();
            } else {
                selectedValue = false;
            }
        } else {
            selectedValue = false;
        }
        boolean listNotEmpty;
        // scriptLines is read only while forwardEnabled is true (bit 37). For a null list the
        // ternary yields false, so listNotEmpty comes out true.
        if ((dirtyFlags & 0x2000000000L) != 0L) {
            ObservableList list;
            if (miniPlayer != null) {
                list = miniPlayer.scriptLines;
            } else {
                list = null;
            }
            updateRegistration(25, list);
            listNotEmpty = !(list != null ? list.isEmpty() : false);
        } else {
            listNotEmpty = false;
        }
        boolean enabledValue;
        // hasNextItem is read only while canNavigate is true (bit 35).
        if ((dirtyFlags & 0x800000000L) != 0L) {
            ObservableBoolean enabled;
            if (miniPlayer != null) {
                enabled = miniPlayer.hasNextItem;
            } else {
                enabled = null;
            }
            updateRegistration(26, enabled);
            if (enabled != null) {
                enabledValue = enabled.get();
            } else {
                enabledValue = false;
            }
        } else {
            enabledValue = false;
        }
        // The queueButton flag is true when controlsEnabled is false, and otherwise equals
        // showPlayer. Example: controlsEnabled true and showPlayer false give false.
        boolean showQueue = (dirtyFlags & 0xc0000202L) != 0L ? notReady ? true : visibleValue : false;
        // Completes the rule that bottomPlayButton is enabled only when canNavigate and
        // hasNextItem are both true. With canNavigate false, the flag stays false.
        if ((dirtyFlags & 0xc4000008L) == 0L || !muteValue) {
            enabledValue = false;
        }
        // Completes the rule that expandButton is enabled only when forwardEnabled is true and
        // scriptLines is not empty.
        if ((dirtyFlags & 0xc2000001L) == 0L || !playingValue) {
            listNotEmpty = false;
        }
        long hideDirty = dirtyFlags & 0xc0000602L;
        boolean showHide;
        if (hideDirty != 0L) {
            // showHide is true when controlsEnabled is false or showPlayer is false. Example: both
            // true give false, which sets bit 44.
            if (notReady) {
                showHide = true;
            } else {
                showHide = notVisible;
            }
            if (hideDirty != 0L) {
                // Bit 44 (showHide false) makes the pass check itemList for emptiness. Bit 45 is
                // not tested, because the itemsView flag is then true.
                dirtyFlags |= showHide ? 35184372088832L : 17592186044416L;
            }
        } else {
            showHide = false;
        }
        long selectedDirty = dirtyFlags & 0xc1000008L;
        // Completes the rule that prevButton is enabled only when canNavigate and hasPrevItem are
        // both true.
        if (selectedDirty == 0L || !muteValue) {
            selectedValue = false;
        }
        long adPlayingDirty = dirtyFlags & 0xc8000800L;
        // The captionContainer flag is true when expanded is false, and otherwise equals
        // adPlaying. Example: expanded true and adPlaying false give false.
        if (adPlayingDirty != 0L) {
            if (notFullscreen) {
                adPlayingValue = true;
            }
        } else {
            adPlayingValue = false;
        }
        boolean empty;
        // itemList is re-read here for emptiness. A null list counts as not empty.
        if ((dirtyFlags & 0x100000000000L) != 0L) {
            if (miniPlayer != null) {
                items = miniPlayer.itemList;
            }
            updateRegistration(10, items);
            if (items != null) {
                empty = items.isEmpty();
            } else {
                empty = false;
            }
        } else {
            empty = false;
        }
        boolean captionOff;
        // rewindEnabled is read only while showPlayer is true (bit 48). A null value counts as
        // false, which makes captionOff true.
        if ((dirtyFlags & 0x1000000000000L) != 0L) {
            ObservableBoolean captionOn;
            if (miniPlayer != null) {
                captionOn = miniPlayer.rewindEnabled;
            } else {
                captionOn = null;
            }
            updateRegistration(15, captionOn);
            captionOff = !(captionOn != null ? captionOn.get() : false);
        } else {
            captionOff = false;
        }
        boolean showPosition;
        boolean showBuffer;
        // Worked values while the player is shown: repeatMode 0 sets both marker flags, 1 sets
        // only showBuffer, and 2 sets neither.
        if ((dirtyFlags & 0x4004000000000L) != 0L) {
            if (miniPlayer != null) {
                speed = miniPlayer.repeatMode;
            }
            updateRegistration(21, speed);
            if (speed != null) {
                speedValue = speed.get();
            }
            if ((dirtyFlags & 0x4000000000000L) != 0L && speedValue != 2) {
                showBuffer = true;
            } else {
                showBuffer = false;
            }
            if ((dirtyFlags & 0x4000000000L) != 0L) {
                showPosition = speedValue == 0;
            } else {
                showPosition = false;
            }
        } else {
            showBuffer = false;
            showPosition = false;
        }
        long markerDirty = dirtyFlags & 0xc0200002L;
        // When the player is not shown, both marker flags are forced true whatever the repeatMode
        // is.
        if (markerDirty != 0L) {
            if (notVisible) {
                showPosition = true;
            }
            if (notVisible) {
                showBuffer = true;
            }
        } else {
            showBuffer = false;
            showPosition = false;
        }
        long listDirty = dirtyFlags & 0xc0000602L;
        // The itemsView flag is true when showHide is true, and otherwise equals the list's
        // emptiness.
        if (listDirty != 0L) {
            if (showHide) {
                empty = true;
            }
        } else {
            empty = false;
        }
        long controlsDirty = dirtyFlags & 0xc0008002L;
        // The controlsLayout flag is true when the player is not shown or rewindEnabled is false.
        boolean showControls = controlsDirty != 0L ? notVisible ? true : captionOff : false;
        if (adPlayingDirty != 0L) {
            ViewBindingAdapters.setVisibilityGone(captionContainer, adPlayingValue);
        }
        // Most controls take notVisible, but detailsButton and repeatButton take visibleValue, so
        // those two switch opposite to the rest when showPlayer changes.
        if ((dirtyFlags & 0xc0000002L) != 0L) {
            ViewBindingAdapters.setVisibilityGone(dividerStart, notVisible);
            ViewBindingAdapters.setVisibilityGone(dividerMiddle, notVisible);
            ViewBindingAdapters.setVisibilityGone(dividerEnd, notVisible);
            ViewBindingAdapters.setVisibilityGone(mRootLayout, notVisible);
            ViewBindingAdapters.setVisibilityGone(lowerSpacer, notVisible);
            ViewBindingAdapters.setVisibilityGone(upperSpacer, notVisible);
            ViewBindingAdapters.setVisibilityGone(likeButton, notVisible);
            ViewBindingAdapters.setVisibilityGone(detailsButton, visibleValue);
            ViewBindingAdapters.setVisibilityGone(bottomPlayButton, notVisible);
            ViewBindingAdapters.setVisibilityGone(forwardButton, notVisible);
            ViewBindingAdapters.setVisibilityGone(speedButton, notVisible);
            ViewBindingAdapters.setVisibilityGone(infoButton, notVisible);
            ViewBindingAdapters.setVisibilityGone(repeatButton, visibleValue);
            ViewBindingAdapters.setVisibilityGone(repeatToggle, notVisible);
            ViewBindingAdapters.setVisibilityGone(playlistButton, notVisible);
            ViewBindingAdapters.setVisibilityGone(lyricsButton, notVisible);
            ViewBindingAdapters.setVisibilityGone(prevButton, notVisible);
            ViewBindingAdapters.setVisibilityGone(replayButton, notVisible);
            ViewBindingAdapters.setVisibilityGone(progressLayout, notVisible);
            ViewBindingAdapters.setVisibilityGone(progressBar, notVisible);
            ViewBindingAdapters.setVisibilityGone(secondaryBar, notVisible);
            ViewBindingAdapters.setVisibilityGone(shuffleButton, notVisible);
            ViewBindingAdapters.setVisibilityGone(elapsedText, notVisible);
            ViewBindingAdapters.setVisibilityGone(totalText, notVisible);
        }
        // The include gets the caption model on bit 29 or on a full rebind, but not when only the
        // player model changes.
        if ((0xa0000000L & dirtyFlags) != 0L) {
            mIncludedCaption.setCaptionViewModel(captionState);
        }
        // The seek touch listener is handed to the view again with each new duration.
        if ((0xc0020000L & dirtyFlags) != 0L) {
            ViewBindingAdapters.setSeekTouchListener(mRootLayout, mSeekBarListener, subtitleValue);
            TextFormatter.setDurationText(totalText, subtitleValue);
        }
        // Listeners are attached only on a full rebind (bit 31, set by invalidateAll from the
        // constructor). The listener objects are final, so later passes skip this step.
        if ((0x80000000L & dirtyFlags) != 0L) {
            mBottomDivider.setOnClickListener(mPlayClickListener);
            hideButton.setOnClickListener(mFullscreenClickListener);
            queueButton.setOnClickListener(mSubtitleClickListener);
            likeButton.setOnClickListener(mMuteCheckListener);
            detailsButton.setOnClickListener(mSubtitleCheckListener);
            bottomPlayButton.setOnClickListener(mRepeatClickListener);
            forwardButton.setOnClickListener(mShuffleClickListener);
            expandButton.setOnClickListener(mLockClickListener);
            speedButton.setOnClickListener(mSpeedClickListener);
            infoButton.setOnClickListener(mTimeClickListener);
            repeatButton.setOnClickListener(mCaptionClickListener);
            repeatToggle.setOnClickListener(mQualityClickListener);
            playlistButton.setOnClickListener(mVolumeClickListener);
            lyricsButton.setOnClickListener(mCastClickListener);
            prevButton.setOnClickListener(mMuteClickListener);
            replayButton.setOnClickListener(mStopClickListener);
            playlistToggle.setOnClickListener(mNextClickListener);
            shuffleButton.setOnClickListener(mPrevClickListener);
        }
        if (listDirty != 0L) {
            ViewBindingAdapters.setVisibilityGone(itemsView, empty);
        }
        // With no view model, items is null and setItems receives null.
        if ((0xc0000400L & dirtyFlags) != 0L) {
            MiniPlayerBindings.setItems(itemsView, items);
        }
        // Both flags depend on controlsEnabled and showPlayer, so they share the 0xc0000202 gate.
        if ((dirtyFlags & 0xc0000202L) != 0L) {
            ViewBindingAdapters.setVisibilityGone(hideButton, showHide);
            ViewBindingAdapters.setVisibilityGone(queueButton, showQueue);
        }
        if (controlsDirty != 0L) {
            ViewBindingAdapters.setVisibilityGone(controlsLayout, showControls);
        }
        if ((0xc0100000L & dirtyFlags) != 0L) {
            likeButton.setChecked(checkedValue);
        }
        if ((0xc0000020L & dirtyFlags) != 0L) {
            ViewBindingAdapters.setEnabledFlag(likeButton, shuffleValue);
        }
        if ((0xc0004000L & dirtyFlags) != 0L) {
            detailsButton.setChecked(loadingValue);
        }
        // Uses the combined canNavigate and hasNextItem flag, not canNavigate alone.
        if ((dirtyFlags & 0xc4000008L) != 0L) {
            ViewBindingAdapters.setEnabledFlag(bottomPlayButton, enabledValue);
        }
        if ((0xc8000000L & dirtyFlags) != 0L) {
            expandButton.setChecked(fullscreenValue);
        }
        // Uses the combined forwardEnabled and non-empty scriptLines flag.
        if ((dirtyFlags & 0xc2000001L) != 0L) {
            ViewBindingAdapters.setEnabledFlag(expandButton, listNotEmpty);
        }
        if ((0xc0002000L & dirtyFlags) != 0L) {
            ViewBindingAdapters.setEnabledFlag(speedButton, repeatValue);
        }
        if ((0xc0000008L & dirtyFlags) != 0L) {
            ViewBindingAdapters.setEnabledFlag(infoButton, muteValue);
        }
        // Both views show the same value.
        if ((0xd0000000L & dirtyFlags) != 0L) {
            repeatButton.setChecked(mutedValue);
            repeatToggle.setChecked(mutedValue);
        }
        // The same repeatMode level is set on both playlist views.
        if ((0xc0200000L & dirtyFlags) != 0L) {
            LevelBindings.bindLevel(playlistButton, speedValue);
            LevelBindings.bindLevel(playlistToggle, speedValue);
        }
        if ((dirtyFlags & 0xc0000004L) != 0L) {
            ViewBindingAdapters.setEnabledFlag(playlistButton, pauseValue);
            ViewBindingAdapters.setEnabledFlag(playlistToggle, pauseValue);
        }
        if ((0xc0080000L & dirtyFlags) != 0L) {
            ViewBindingAdapters.setEnabledFlag(lyricsButton, seekValue);
        }
        if (selectedDirty != 0L) {
            ViewBindingAdapters.setEnabledFlag(prevButton, selectedValue);
        }
        // Vertical bias of progressBar from retryCount, given together with the duration.
        if ((0xc0030000L & dirtyFlags) != 0L) {
            ViewBindingAdapters.setVerticalBias(progressBar, progressValue, subtitleValue);
        }
        // Vertical bias of secondaryBar from currentPosition, given together with the duration.
        if ((0xc0020010L & dirtyFlags) != 0L) {
            ViewBindingAdapters.setVerticalBias(secondaryBar, titleValue, subtitleValue);
        }
        // Marker gone flags from the notVisible and repeatMode rules computed above.
        if (markerDirty != 0L) {
            ViewBindingAdapters.setVisibilityGone(positionMarker, showPosition);
            ViewBindingAdapters.setVisibilityGone(bufferMarker, showBuffer);
        }
        if ((0xc0020100L & dirtyFlags) != 0L) {
            ViewBindingAdapters.setHorizontalBias(positionMarker, positionValue, subtitleValue);
        }
        if ((0xc0020080L & dirtyFlags) != 0L) {
            ViewBindingAdapters.setHorizontalBias(bufferMarker, bufferValue, subtitleValue);
        }
        if ((0xc0400000L & dirtyFlags) != 0L) {
            LevelBindings.bindLevel(shuffleButton, qualityValue);
        }
        if ((0xc0800000L & dirtyFlags) != 0L) {
            ViewBindingAdapters.setEnabledFlag(shuffleButton, stopValue);
        }
        if ((0xc0040000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(errorText, errorValue);
        }
        if ((0xc0000010L & dirtyFlags) != 0L) {
            TextFormatter.setDurationText(elapsedText, titleValue);
        }
        if ((0xc0000040L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(titleText, timeText);
        }
        if ((dirtyFlags & 0xc0001000L) != 0L) {
            LevelBindings.bindLevel(statusButton, durationValue);
        }
        // Runs the include's pending bindings at the end of the same pass. The include keeps its
        // own dirty state.
        executeBindingsOn(mIncludedCaption);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mIncludedCaption.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x80000000L;
        }
        mIncludedCaption.invalidateAll();
        requestRebind();
    }

    private MiniPlayerBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 29 is the number of observable slots (0 to 28) the base class tracks. Each view is cast
        // from the fixed slot that mapBindings filled. Slots 39 and 40 come from sViewsWithIds,
        // slots 11 and 8 stay private to this class, and slot 38 holds the include binding.
        super(bindingComponent, root, 29
            , (FrameLayout) bindings[1]
            , (View) bindings[27]
            , (View) bindings[28]
            , (View) bindings[29]
            , (IgnoreTouchConstraintLayout) bindings[39]
            , (RecyclerView) bindings[37]
            , (ImageButton) bindings[36]
            , (ConstraintLayout) bindings[0]
            , (ImageButton) bindings[35]
            , (ConstraintLayout) bindings[15]
            , (View) bindings[17]
            , (View) bindings[16]
            , (CheckableTextView) bindings[4]
            , (CheckableTextView) bindings[3]
            , (v.ImageButton) bindings[25]
            , (v.ImageButton) bindings[23]
            , (CheckableTextView) bindings[33]
            , (CheckableTextView) bindings[34]
            , (CheckableTextView) bindings[31]
            , (CheckableTextView) bindings[5]
            , (CheckableTextView) bindings[21]
            , (CheckableTextView) bindings[32]
            , (CheckableTextView) bindings[30]
            , (v.ImageButton) bindings[24]
            , (v.ImageButton) bindings[22]
            , (ConstraintLayout) bindings[9]
            , (View) bindings[10]
            , (View) bindings[12]
            , (View) bindings[40]
            , (View) bindings[13]
            , (View) bindings[14]
            , (CheckableTextView) bindings[20]
            , (CheckableTextView) bindings[26]
            , (TextView) bindings[7]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[6]
            , (CheckableTextView) bindings[2]
            );
        // mapBindings found these views through their tags. The tags are cleared once the array is
        // built.
        this.captionContainer.setTag(null);
        this.dividerStart.setTag(null);
        this.dividerMiddle.setTag(null);
        this.dividerEnd.setTag(null);
        this.mIncludedCaption = (CaptionListBinding) bindings[38];
        // Makes the include part of this binding's lifecycle, so invalidation and pending checks
        // reach it.
        setContainedBinding(this.mIncludedCaption);
        this.mRootLayout = (ConstraintLayout) bindings[11];
        this.mRootLayout.setTag(null);
        this.mBottomDivider = (View) bindings[8];
        this.mBottomDivider.setTag(null);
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
        this.infoButton.setTag(null);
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
        // Links the root view to this binding.
        setRootTag(root);
        // All listeners are built before invalidateAll, so the first pass attaches non-null
        // listeners.
        this.mStopClickListener = new ClickHandler(this, 8);
        this.mRepeatClickListener = new ClickHandler(this, 11);
        this.mShuffleClickListener = new ClickHandler(this, 9);
        this.mPrevClickListener = new ClickHandler(this, 12);
        this.mNextClickListener = new ClickHandler(this, 6);
        this.mSubtitleClickListener = new ClickHandler(this, 18);
        this.mSeekBarListener = new SeekListenerImpl(this, 5);
        this.mFullscreenClickListener = new ClickHandler(this, 19);
        this.mQualityClickListener = new ClickHandler(this, 7);
        this.mVolumeClickListener = new ClickHandler(this, 15);
        this.mCaptionClickListener = new ClickHandler(this, 3);
        this.mSpeedClickListener = new ClickHandler(this, 17);
        this.mPlayClickListener = new ClickHandler(this, 4);
        this.mLockClickListener = new ClickHandler(this, 16);
        this.mMuteClickListener = new ClickHandler(this, 10);
        this.mCastClickListener = new ClickHandler(this, 13);
        this.mSubtitleCheckListener = new ClickHandler(this, 1);
        this.mMuteCheckListener = new ClickHandler(this, 2);
        this.mTimeClickListener = new ClickHandler(this, 14);
        // Schedules the first full pass, which reads every observable and attaches every listener.
        invalidateAll();
    }
}
