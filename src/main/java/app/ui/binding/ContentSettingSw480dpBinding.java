/*
 * Binds a settings layout to a UserInfoViewModel and a BroadcastViewModel, and its only outputs
 * are boolean flags passed to ViewBindingAdapters.setVisibilityGone. Two layouts follow the
 * broadcast login and network state, and two buttons follow the user's login state. The two
 * setters and four observable fields each set a bit in mDirtyFlags and request a rebind.
 * executeBindings copies and clears the bits under the lock and recomputes only the outputs whose
 * masks intersect them. The bits are 0x1 user logged-in, 0x2 broadcast logged-in, 0x4 user
 * password, 0x8 network connected, 0x10 user info set, 0x20 broadcast set and 0x40 full
 * invalidation; 0x80 and 0x100 exist only in the local copy during executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ObservableString;
import app.binding.adapters.ViewBindingAdapters;
import kr.obdafen.bandi.R;
import kr.obdafen.bandi.broadcast.BroadcastViewModel;
import kr.obdafen.bandi.userinfo.UserInfoViewModel;
import v.Button;
import v.CheckableTextView;
import v.TextView;

public class ContentSettingSw480dpBinding extends BroadcastUserBinding  {

    /**
     * With no included layouts, invalidation and the pending check cover this binding alone.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // This maps view ids to slots 6 through 65 of the 66-slot bindings array; slots 0 through
        // 5 are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.synchronize, 6);
        sViewsWithIds.put(R.id.preDis, 7);
        sViewsWithIds.put(R.id.settingHelpText, 8);
        sViewsWithIds.put(R.id.settingLogin, 9);
        sViewsWithIds.put(R.id.captionView, 10);
        sViewsWithIds.put(R.id.alarmA, 11);
        sViewsWithIds.put(R.id.alarmB, 12);
        sViewsWithIds.put(R.id.alarmC, 13);
        sViewsWithIds.put(R.id.alarmD, 14);
        sViewsWithIds.put(R.id.alarmE, 15);
        sViewsWithIds.put(R.id.alarmF, 16);
        sViewsWithIds.put(R.id.alarmG, 17);
        sViewsWithIds.put(R.id.alarmH, 18);
        sViewsWithIds.put(R.id.alarmI, 19);
        sViewsWithIds.put(R.id.alarmJ, 20);
        sViewsWithIds.put(R.id.alarmK, 21);
        sViewsWithIds.put(R.id.alarmL, 22);
        sViewsWithIds.put(R.id.alarmM, 23);
        sViewsWithIds.put(R.id.alarmN, 24);
        sViewsWithIds.put(R.id.alarmO, 25);
        sViewsWithIds.put(R.id.alarmP, 26);
        sViewsWithIds.put(R.id.alarmQ, 27);
        sViewsWithIds.put(R.id.alarmR, 28);
        sViewsWithIds.put(R.id.rgBtnLayout, 29);
        sViewsWithIds.put(R.id.rgBtnDivider, 30);
        sViewsWithIds.put(R.id.rgBtnPowerLayout, 31);
        sViewsWithIds.put(R.id.rgBtnPowerText, 32);
        sViewsWithIds.put(R.id.rgBtnPower, 33);
        sViewsWithIds.put(R.id.rgBtnMutedLayout, 34);
        sViewsWithIds.put(R.id.rgBtnMutedText, 35);
        sViewsWithIds.put(R.id.rgBtnMuted, 36);
        sViewsWithIds.put(R.id.ffBtnLayout, 37);
        sViewsWithIds.put(R.id.ffBtnDivider, 38);
        sViewsWithIds.put(R.id.ffBtnPowerLayout, 39);
        sViewsWithIds.put(R.id.ffBtnPowerText, 40);
        sViewsWithIds.put(R.id.ffBtnPower, 41);
        sViewsWithIds.put(R.id.ffBtnMutedLayout, 42);
        sViewsWithIds.put(R.id.ffBtnMutedText, 43);
        sViewsWithIds.put(R.id.ffBtnMuted, 44);
        sViewsWithIds.put(R.id.radioHelpText, 45);
        sViewsWithIds.put(R.id.frHelpText, 46);
        sViewsWithIds.put(R.id.efGroup, 47);
        sViewsWithIds.put(R.id.content_setting_background_mode, 48);
        sViewsWithIds.put(R.id.content_setting_background_modeSetting, 49);
        sViewsWithIds.put(R.id.content_setting_background_mode_Secondary, 50);
        sViewsWithIds.put(R.id.content_setting_background_mode_Recommendation, 51);
        sViewsWithIds.put(R.id.audio_effective_icon, 52);
        sViewsWithIds.put(R.id.audio_stream_tag_icon, 53);
        sViewsWithIds.put(R.id.stHelpText, 54);
        sViewsWithIds.put(R.id.sgSelectALL, 55);
        sViewsWithIds.put(R.id.sgSelectALLText, 56);
        sViewsWithIds.put(R.id.sgNormal, 57);
        sViewsWithIds.put(R.id.sgNormalText, 58);
        sViewsWithIds.put(R.id.sgPip, 59);
        sViewsWithIds.put(R.id.sgPipSub, 60);
        sViewsWithIds.put(R.id.sgPipText, 61);
        sViewsWithIds.put(R.id.smartSelection, 62);
        sViewsWithIds.put(R.id.time_offset_icon, 63);
        sViewsWithIds.put(R.id.time_offset_text, 64);
        sViewsWithIds.put(R.id.subtitleContainer, 65);
    }
    // views
    private final LinearLayout rootLayout;
    /**
     * All bits stay set until the constructor's invalidateAll overwrites them with 0x40.
     */
    private long mDirtyFlags = -1L;

    public ContentSettingSw480dpBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, includes, sViewsWithIds));
    }
    private ContentSettingSw480dpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are four observable slots, 0 to 3, matching the four onChange handlers. The views
        // are passed by position to the superclass, which decides which fields they fill, and one
        // position is given null.
        super(bindingComponent, root, 4
            , (ToggleButton) bindings[26]
            , (ToggleButton) bindings[22]
            , (ToggleButton) bindings[27]
            , (ToggleButton) bindings[28]
            , (CheckableTextView) bindings[20]
            , (ToggleButton) bindings[25]
            , (TextView) bindings[21]
            , (ToggleButton) bindings[23]
            , (ToggleButton) bindings[24]
            , (ToggleButton) bindings[17]
            , (ToggleButton) bindings[13]
            , (ToggleButton) bindings[18]
            , (ToggleButton) bindings[19]
            , (CheckableTextView) bindings[11]
            , (ToggleButton) bindings[16]
            , (TextView) bindings[12]
            , (ToggleButton) bindings[14]
            , (ToggleButton) bindings[15]
            , (CheckableTextView) bindings[47]
            , (CheckableTextView) bindings[40]
            , (RelativeLayout) bindings[50]
            , (ImageButton) bindings[51]
            , (CheckableTextView) bindings[30]
            , (CheckableTextView) bindings[6]
            , (ImageButton) bindings[42]
            , (RelativeLayout) bindings[41]
            , (TextView) bindings[43]
            , (FrameLayout) bindings[65]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[8]
            , (CheckableTextView) bindings[10]
            , (TextView) bindings[54]
            , null
            , (LinearLayout) bindings[32]
            , (CheckableTextView) bindings[35]
            , (View) bindings[31]
            , (TextView) bindings[5]
            , (TextView) bindings[48]
            , (Button) bindings[3]
            , (FrameLayout) bindings[49]
            , (Button) bindings[4]
            , (ImageButton) bindings[53]
            , (RelativeLayout) bindings[52]
            , (CheckableTextView) bindings[38]
            , (LinearLayout) bindings[37]
            , (View) bindings[39]
            , (ImageButton) bindings[64]
            , (RelativeLayout) bindings[62]
            , (TextView) bindings[63]
            , (ImageButton) bindings[58]
            , (RelativeLayout) bindings[57]
            , (CheckableTextView) bindings[7]
            , (LinearLayout) bindings[29]
            , (View) bindings[36]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[34]
            , (ImageButton) bindings[45]
            , (RelativeLayout) bindings[44]
            , (TextView) bindings[46]
            , (ImageButton) bindings[56]
            , (RelativeLayout) bindings[55]
            , (LinearLayout) bindings[33]
            , (TextView) bindings[61]
            , (TextView) bindings[59]
            , (Button) bindings[60]
            );
        // Clears the view tags once mapBindings has used them to find the views.
        this.loggedOutLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.startChannelText.setTag(null);
        this.firstButton.setTag(null);
        this.logoutButton.setTag(null);
        this.firstConstraint.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; until it runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask in executeBindings, so the next pass recomputes all
                // outputs.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected boolean onFieldChange(int index, Object localFieldObj, int localFieldId) {
        // Slot numbers match the updateRegistration calls: 0 user logged-in, 1 broadcast
        // logged-in, 2 user password, 3 network connected. Each handler reacts only to field id 0,
        // setting its bit and returning true so a rebind follows; other ids return false.
        switch (index) {
            case 0 :
                return onChangeUserInfoState((ObservableBoolean) localFieldObj, localFieldId);
            case 1 :
                return onChangeBroadcastLoggedIn((ObservableBoolean) localFieldObj, localFieldId);
            case 2 :
                return onChangeUserInfoData((ObservableString) localFieldObj, localFieldId);
            case 3 :
                return onChangeBroadcastOther((ObservableBoolean) localFieldObj, localFieldId);
        }
        return false;
    }
    private boolean onChangeUserInfoState(ObservableBoolean androidDatabindingObservableField, int fieldId) {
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
     * 0x2 is in the 0x6a mask, so the broadcast login branch is read again.
     */
    private boolean onChangeBroadcastLoggedIn(ObservableBoolean androidDatabindingObservableField, int fieldId) {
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
    private boolean onChangeUserInfoData(ObservableString androidDatabindingObservableField, int fieldId) {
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
     * 0x8 is also in 0x6a, so a network change re-reads the login state too, and then reads the
     * connected value only if logged out.
     */
    private boolean onChangeBroadcastOther(ObservableBoolean androidDatabindingObservableField, int fieldId) {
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

    @Override
    public void setUserInfo(UserInfoViewModel UserInfo) {
        this.userInfo = UserInfo;
        synchronized(this) {
            // 0x10 belongs to both the 0x51 and 0x54 masks, so both user-derived values are
            // recomputed.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setBroadcast(BroadcastViewModel Broadcast) {
        this.broadcast = Broadcast;
        synchronized(this) {
            // 0x20 is in 0x6a, so the broadcast visibility flag is recomputed.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock; the local copy can then gain 0x80 or 0x100 without
        // touching the shared field.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        UserInfoViewModel UserInfo = userInfo;
        BroadcastViewModel Broadcast = broadcast;
        boolean userInfoIsLoggedIn;
        boolean userInfoIsLoggedOut;
        String userInfoLabelText;
        // 0x55 means user logged-in (0x1), password (0x4), user info set (0x10) or full
        // invalidation (0x40); the two nested masks split this into the login part 0x51 and the
        // password part 0x54.
        if ((dirtyFlags & 0x55L) != 0) {
            if ((dirtyFlags & 0x51L) != 0) {
                ObservableBoolean userInfoLoggedIn;
                if (UserInfo != null) {
                    userInfoLoggedIn = UserInfo.isLoggedInObservable;
                } else {
                    userInfoLoggedIn = null;
                }
                // Re-registering moves slot 0 onto the current UserInfoViewModel's field. With
                // null user info the slot is cleared, loggedIn becomes false and loggedOut becomes
                // true.
                updateRegistration(0, userInfoLoggedIn);
                if (userInfoLoggedIn != null) {
                    userInfoIsLoggedIn = userInfoLoggedIn.get();
                } else {
                    userInfoIsLoggedIn = false;
                }
                userInfoIsLoggedOut = !userInfoIsLoggedIn;
            } else {
                // These placeholder values are never applied, because the button update below is
                // guarded by the same 0x51 mask.
                userInfoIsLoggedIn = false;
                userInfoIsLoggedOut = false;
            }
            if ((dirtyFlags & 0x54L) != 0) {
                ObservableField userInfoLabel;
                if (UserInfo != null) {
                    userInfoLabel = UserInfo.userPassword;
                } else {
                    userInfoLabel = null;
                }
                // Keeps slot 2 registered on userPassword so that its changes set 0x4.
                updateRegistration(2, userInfoLabel);
                if (userInfoLabel != null) {
                    userInfoLabelText = (String) userInfoLabel.get();
                } else {
                    userInfoLabelText = null;
                }
            } else {
                userInfoLabelText = null;
            }
        } else {
            userInfoLabelText = null;
            userInfoIsLoggedIn = false;
            userInfoIsLoggedOut = false;
        }
        // 0x6a means broadcast logged-in (0x2), network connected (0x8), broadcast set (0x20) or
        // full invalidation (0x40).
        long broadcastFlags = dirtyFlags & 0x6aL;
        boolean BroadcastIsLoggedIn;
        if (broadcastFlags != 0) {
            ObservableBoolean broadcastLoggedIn;
            if (Broadcast != null) {
                broadcastLoggedIn = Broadcast.isLoggedIn;
            } else {
                broadcastLoggedIn = null;
            }
            updateRegistration(1, broadcastLoggedIn);
            if (broadcastLoggedIn != null) {
                BroadcastIsLoggedIn = broadcastLoggedIn.get();
            } else {
                BroadcastIsLoggedIn = false;
            }
            // Records the branch in the local copy: 0x100 when logged in and 0x80 when not; only
            // 0x80 leads to reading networkConnected.
            if (broadcastFlags != 0) {
                if (BroadcastIsLoggedIn) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        } else {
            BroadcastIsLoggedIn = false;
        }
        // the connected state is only observed while not logged in
        boolean broadcastVisible;
        if ((dirtyFlags & 0x80L) != 0) {
            ObservableBoolean BroadcastConnected;
            if (Broadcast != null) {
                BroadcastConnected = Broadcast.networkConnected;
            } else {
                BroadcastConnected = null;
            }
            updateRegistration(3, BroadcastConnected);
            // The flag is true when not connected; a null broadcast or null field counts as not
            // connected, which gives true.
            broadcastVisible = !(BroadcastConnected != null ? BroadcastConnected.get() : false);
        } else {
            broadcastVisible = false;
        }
        long broadcastVisibleFlags = dirtyFlags & 0x6aL;
        // Being logged in forces true. Example: broadcast set with isLoggedIn false and
        // networkConnected true gives 0x20 and then 0x80, so broadcastVisible = !true = false.
        // With isLoggedIn true, 0x100 is set instead and the value becomes true without reading
        // networkConnected.
        if (broadcastVisibleFlags != 0) {
            if (BroadcastIsLoggedIn) {
                broadcastVisible = true;
            }
        } else {
            broadcastVisible = false;
        }
        if (broadcastVisibleFlags != 0) {
            // Both layouts receive the same value.
            ViewBindingAdapters.setVisibilityGone(this.loggedOutLayout, broadcastVisible);
            ViewBindingAdapters.setVisibilityGone(this.rootLayout, broadcastVisible);
        }
        // The two buttons receive opposite values: firstButton gets the logged-in flag and
        // logoutButton its negation, so null user info gives false and true.
        if ((dirtyFlags & 0x51L) != 0) {
            ViewBindingAdapters.setVisibilityGone(this.firstButton, userInfoIsLoggedIn);
            ViewBindingAdapters.setVisibilityGone(this.logoutButton, userInfoIsLoggedOut);
        }
    }

}
