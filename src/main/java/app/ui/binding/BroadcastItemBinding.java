/*
 * Binds a broadcast row's three toggles, two arrow buttons and root to a MainViewModel and a
 * BroadcastViewModel, and sends taps on those five views to view-model actions. Setters and
 * observable callbacks only OR bits into mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears the bits under the lock and redoes only the view updates those bits reach.
 * Three observables are watched: the view model's screen mode, its fmOn flag and the item's isEbs
 * flag. The third toggle's checked drawable is on only when isEbs, fmOn and the ON_AIR_MAIN mode
 * all hold.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ViewBindingAdapters;

import callback.ClickHandler;

import kr.obdafen.bandi.broadcast.BroadcastViewModel;
import kr.obdafen.bandi.main.MainViewModel;
import kr.obdafen.bandi.main.ScreenMode;

import v.CheckableTextView;
import app.binding.adapters.TextFormatter;

import kr.obdafen.bandi.R;
/**
 * Binds the broadcast row; each click is routed through ClickHandler to onClick
 * by source id.
 */
public class BroadcastItemBinding extends BroadcastBaseBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // The guideline is looked up by resource id and stored at index 6; the other six views are
        // found by their layout tags.
        viewsWithIds.put(R.id.guideline, 6);
    }
    // listeners
    private final View.OnClickListener mCallback4;
    /**
     * There is one ClickHandler per clickable view, each carrying the source id that onClick
     * switches on. They are attached to the views only when the invalidateAll bit is set.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback2;

    public BroadcastItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills seven slots: 0 root, 1 next button, 2 previous button, 3 third toggle,
        // 4 first toggle, 5 second toggle, 6 guideline.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }
    private BroadcastItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 matches the three slots used with updateRegistration (ids 0
        // to 2), and the casts pick views by the slot layout above.
        super(bindingComponent, root, 3
            , (ConstraintLayout) bindings[0]
            , (CheckableTextView) bindings[4]
            , (Guideline) bindings[6]
            , (CheckableTextView) bindings[5]
            , (CheckableTextView) bindings[3]
            , (ImageButton) bindings[2]
            , (ImageButton) bindings[1]
            );
        // Clears the layout tags mapBindings matched on; setRootTag then attaches this binding to
        // the root view.
        this.root.setTag(null);
        this.firstToggle.setTag(null);
        this.secondToggle.setTag(null);
        this.thirdToggle.setTag(null);
        this.previousButton.setTag(null);
        this.nextButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ClickHandler(this, 4);
        // Source ids map as follows: 4 first toggle, 1 next button, 5 second toggle, 3 third
        // toggle, 2 previous button. onClick turns each id into one MainViewModel call.
        mCallback1 = new ClickHandler(this, 1);
        mCallback5 = new ClickHandler(this, 5);
        mCallback3 = new ClickHandler(this, 3);
        mCallback2 = new ClickHandler(this, 2);
        // Schedules the first full bind; the field initializer's all-ones value is replaced by the
        // single invalidateAll bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags. Bit 0x20 falls inside the 0x29, 0x3f and
                // 0x20 masks, and the derived bits are then chosen from the current values, so
                // every view is rewritten on the next pass.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked, because it contains no child bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setBroadcastItem(BroadcastViewModel BroadcastItem) {
        // Bit 0x10 lies only in the 0x3f mask (0x29 is bits 0, 3 and 5). A new item therefore
        // refreshes isEbs and the third toggle's drawable but leaves the fade and the checked
        // states alone.
        this.mBroadcastItem = BroadcastItem;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(MainViewModel ViewModel) {
        // Bit 0x8 is in both 0x29 and 0x3f, so a new view model causes screen mode to be read
        // again and rewrites the fade, all three checked states and the drawable.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 screen mode, 1 fmOn, 2 isEbs.
        // Returning true makes the base class schedule a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelScreenModeState((ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelToggleEnabled((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeBroadcastItemIsEbs((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBroadcastItemIsEbs(ObservableBoolean BroadcastItemIsEbs, int fieldId) {
        // fieldId 0 is the whole-value notification an observable sends when set; any other id is
        // ignored and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 is only in the 0x3f mask, so an isEbs change redoes the EBS chain
                    // and the drawable without touching the checked states.
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelToggleEnabled(ObservableBoolean ViewModelToggleEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is also only in the 0x3f mask, so an fmOn change recomputes the
                    // drawable but not the checked states.
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelScreenModeState(ObservableField ViewModelScreenModeState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is in both 0x29 and 0x3f, so a screen-mode change refreshes the
                    // fade, the checked states and the drawable.
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock. A change that arrives during this pass
        // therefore sets fresh bits and causes another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        MainViewModel viewModel = mViewModel;
        BroadcastViewModel broadcastItem = mBroadcastItem;
        // Every derived value starts as null or false, and that is what the views get when the
        // view model, the item or an observable is null. For example, a null view model leaves all
        // three toggles unchecked and the fade off.
        ObservableField<ScreenMode> viewModelScreenModeState = null;
        ScreenMode viewModelScreenModeStateGet = null;
        boolean viewModelScreenModeStateIsOnAir = false;
        boolean viewModelScreenModeStateIsPopup = false;
        boolean viewModelScreenModeStateIsGyoyang = false;
        boolean viewModelScreenModeStateIsAod = false;
        boolean broadcastItemIsEbsGet = false;
        boolean viewModelToggleEnabledGet = false;
        boolean viewModelToggleEnabledGetBroadcastItemIsEbsGet = false;
        boolean viewModelScreenModeStateIsOnAirMain = false;
        boolean thirdToggleDrawableChecked = false;

        // Mask 0x29 covers invalidateAll, a new view model and a screen-mode change; only then are
        // the four mode predicates read.
        if ((dirtyFlags & 0x29L) != 0) {
                if (viewModel != null) {
                    // read viewModel.screenModeState
                    viewModelScreenModeState = viewModel.screenMode;
                }
                // Registration runs even when the field is null, which drops a listener left on a
                // previous view model's field. Changes to the new field arrive as localFieldId 0.
                updateRegistration(0, viewModelScreenModeState);

                if (viewModelScreenModeState != null) {
                    // read viewModel.screenModeState.get()
                    viewModelScreenModeStateGet = viewModelScreenModeState.get();
                }

                // A null mode leaves all four predicates false.
                if (viewModelScreenModeStateGet != null) {
                    viewModelScreenModeStateIsOnAir = viewModelScreenModeStateGet.isOnAir();
                    viewModelScreenModeStateIsPopup = viewModelScreenModeStateGet.isPopup();
                    viewModelScreenModeStateIsGyoyang = viewModelScreenModeStateGet.isGyoyang();
                    viewModelScreenModeStateIsAod = viewModelScreenModeStateGet.isAod();
                }
        }
        // Any input bit leads here. Exactly one of the derived bits, 0x200 (isEbs true) or 0x100
        // (false), is set, only in the local copy, for the later blocks to test; bits 6 to 9 never
        // reach mDirtyFlags.
        if ((dirtyFlags & 0x3fL) != 0) {
                ObservableBoolean broadcastItemIsEbs = null;
                if (broadcastItem != null) {
                    // read broadcastItem.isEbs
                    broadcastItemIsEbs = broadcastItem.isEbs;
                }
                updateRegistration(2, broadcastItemIsEbs);

                if (broadcastItemIsEbs != null) {
                    // read broadcastItem.isEbs.get()
                    broadcastItemIsEbsGet = broadcastItemIsEbs.get();
                }
                // Example: isEbs null or false sets 0x100, so fmOn is not read and stays false.
                if (broadcastItemIsEbsGet) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
        }
        // viewModel.toggleEnabled is only observed while the broadcast is EBS
        if ((dirtyFlags & 0x200L) != 0) {
                ObservableBoolean viewModelToggleEnabled = null;
                if (viewModel != null) {
                    // read viewModel.toggleEnabled
                    viewModelToggleEnabled = viewModel.fmOn;
                }
                // Slot 1 is registered again only on this path. When isEbs is false the call is
                // skipped and slot 1 keeps whatever it was registered to before.
                updateRegistration(1, viewModelToggleEnabled);

                if (viewModelToggleEnabled != null) {
                    // read viewModel.toggleEnabled.get()
                    viewModelToggleEnabledGet = viewModelToggleEnabled.get();
                }
        }
        if ((dirtyFlags & 0x3fL) != 0) {
                // Example: isEbs true and fmOn true gives true and bit 0x80; if either is false,
                // bit 0x40 is set instead.
                viewModelToggleEnabledGetBroadcastItemIsEbsGet = broadcastItemIsEbsGet && viewModelToggleEnabledGet;
                if (viewModelToggleEnabledGetBroadcastItemIsEbsGet) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
        }
        // Screen mode is read again here because the 0x29 block may have been skipped, for example
        // when only isEbs changed, which would leave the mode local null.
        if ((dirtyFlags & 0x80L) != 0) {
                if (viewModel != null) {
                    viewModelScreenModeState = viewModel.screenMode;
                }
                updateRegistration(0, viewModelScreenModeState);

                if (viewModelScreenModeState != null) {
                    viewModelScreenModeStateGet = viewModelScreenModeState.get();
                }
                // This is an identity comparison, so a null mode gives false.
                viewModelScreenModeStateIsOnAirMain = viewModelScreenModeStateGet == ScreenMode.ON_AIR_MAIN;
        }
        if ((dirtyFlags & 0x3fL) != 0) {
                // Example: isEbs true, fmOn true and mode ON_AIR_MAIN give true. When 0x80 was not
                // set, the mode flag stays false and so does the result.
                thirdToggleDrawableChecked = viewModelToggleEnabledGetBroadcastItemIsEbsGet && viewModelScreenModeStateIsOnAirMain;
        }
        // These writes use the predicates read in the 0x29 block, so they run under the same mask;
        // the mode read in the 0x80 block does not reach them.
        if ((dirtyFlags & 0x29L) != 0) {
                ViewBindingAdapters.setFadeEnabled(this.root, viewModelScreenModeStateIsPopup);
                this.firstToggle.setChecked(viewModelScreenModeStateIsGyoyang);
                this.secondToggle.setChecked(viewModelScreenModeStateIsOnAir);
                this.thirdToggle.setChecked(viewModelScreenModeStateIsAod);
        }
        // Listeners are attached only on a full invalidate; the callback fields are final, so they
        // never need to be applied again.
        if ((dirtyFlags & 0x20L) != 0) {
                this.firstToggle.setOnClickListener(mCallback4);
                this.secondToggle.setOnClickListener(mCallback5);
                this.thirdToggle.setOnClickListener(mCallback3);
                this.previousButton.setOnClickListener(mCallback2);
                this.nextButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3fL) != 0) {
                // Runs on any input change, so the third toggle's drawable follows the EBS, fmOn
                // and ON_AIR_MAIN rule separately from its checked state, which follows isAod.
                TextFormatter.setCheckedDrawable(this.thirdToggle, thirdToggleDrawableChecked);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // Each case reads mViewModel at click time and does nothing if it is null. The clicked
        // View is not used, and an id with no case is ignored.
        switch(sourceId) {
            case 4: {
                // viewModel
                MainViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openGyoyangMain();
                }
                break;
            }
            case 1: {
                // viewModel
                MainViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showSchedule();
                }
                break;
            }
            case 5: {
                // viewModel
                MainViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.goOnAir();
                }
                break;
            }
            case 3: {
                // viewModel
                MainViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openAodMain();
                }
                break;
            }
            case 2: {
                // viewModel
                MainViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openDrawer();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.screenModeState
        flag 1 (0x2L): viewModel.toggleEnabled
        flag 2 (0x4L): broadcastItem.isEbs
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): broadcastItem
        flag 5 (0x20L): invalidateAll
        flag 6 (0x40L): broadcastItem.isEbs.get() && viewModel.toggleEnabled.get() is false
        flag 7 (0x80L): broadcastItem.isEbs.get() && viewModel.toggleEnabled.get() is true
        flag 8 (0x100L): broadcastItem.isEbs.get() is false
        flag 9 (0x200L): broadcastItem.isEbs.get() is true
    flag mapping end*/
}
