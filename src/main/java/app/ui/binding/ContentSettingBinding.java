/*
 * Drives visibility on the content settings screen from two view models, a UserInfoViewModel and a
 * BroadcastViewModel. The setters and the four observable slots (0 user login, 1 broadcast login,
 * 2 user password, 3 network state) only OR bits into dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, re-reads only the values whose bits are set,
 * re-registers their observers and passes booleans to ViewBindingAdapters.setVisibilityGone. The
 * flag mapping at the end of the class lists the bit each source owns, and every mask in
 * executeBindings is a union of those bits. Bit 0x40, set by invalidateAll from the constructor,
 * forces every branch on the first pass.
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

/**
 * Binding for the content settings screen. It hides or shows views from login and network state.
 */
public class ContentSettingBinding extends BroadcastUserBinding {

    /**
     * Null, so mapBindings is given no included layouts for this screen.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps each view id to its slot in the bindings array. Slots 7 to 67 are found this way; slots
     * 0 to 6 are not listed here and are the views the constructor takes by tag.
     */
    private static final SparseIntArray viewsWithIds;
    private final LinearLayout mboundView1;
    private final View mboundView2;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x40 before
     * any pass runs; every later read and write happens under synchronized(this).
     */
    private long dirtyFlags = -1L;
    
    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.first_horizontal_layout, 7);
        viewsWithIds.put(R.id.third_linear, 8);
        viewsWithIds.put(R.id.third_eng, 9);
        viewsWithIds.put(R.id.third_textview, 10);
        viewsWithIds.put(R.id.fifth_button, 11);
        viewsWithIds.put(R.id.content_setting_list_item_1, 12);
        viewsWithIds.put(R.id.content_setting_list_item_2a, 13);
        viewsWithIds.put(R.id.content_setting_list_item_2b, 14);
        viewsWithIds.put(R.id.content_setting_list_item_2c, 15);
        viewsWithIds.put(R.id.content_setting_list_item_3, 16);
        viewsWithIds.put(R.id.content_setting_list_item_3a, 17);
        viewsWithIds.put(R.id.content_setting_list_item_3b, 18);
        viewsWithIds.put(R.id.content_setting_list_item_3c, 19);
        viewsWithIds.put(R.id.content_setting_list_item_3d, 20);
        viewsWithIds.put(R.id.content_setting_list_item_3e, 21);
        viewsWithIds.put(R.id.content_setting_list_item_4a, 22);
        viewsWithIds.put(R.id.content_setting_list_item_4b, 23);
        viewsWithIds.put(R.id.content_setting_list_item_4c, 24);
        viewsWithIds.put(R.id.content_setting_list_item_4d, 25);
        viewsWithIds.put(R.id.content_setting_list_item_4e, 26);
        viewsWithIds.put(R.id.content_setting_list_item_5a, 27);
        viewsWithIds.put(R.id.content_setting_list_item_5b, 28);
        viewsWithIds.put(R.id.content_setting_list_item_5c, 29);
        viewsWithIds.put(R.id.ghost_1, 30);
        viewsWithIds.put(R.id.content_setting_list_item_6a, 31);
        viewsWithIds.put(R.id.ghost_2, 32);
        viewsWithIds.put(R.id.content_setting_list_item_6a_switch, 33);
        viewsWithIds.put(R.id.content_setting_list_item_7a, 34);
        viewsWithIds.put(R.id.content_setting_list_item_7b, 35);
        viewsWithIds.put(R.id.content_setting_list_item_7c, 36);
        viewsWithIds.put(R.id.ghost_3, 37);
        viewsWithIds.put(R.id.content_setting_list_item_7b_container, 38);
        viewsWithIds.put(R.id.content_setting_list_item_7b_radio_quality, 39);
        viewsWithIds.put(R.id.content_setting_list_item_7b_radio_data, 40);
        viewsWithIds.put(R.id.content_setting_list_item_7b_quality, 41);
        viewsWithIds.put(R.id.content_setting_list_item_7b_quality_btn, 42);
        viewsWithIds.put(R.id.content_setting_list_item_7b_quality_list, 43);
        viewsWithIds.put(R.id.content_setting_list_item_7c_radio_high, 44);
        viewsWithIds.put(R.id.content_setting_list_item_7c_radio_high_container, 45);
        viewsWithIds.put(R.id.content_setting_list_item_7c_radio_high_desc, 46);
        viewsWithIds.put(R.id.content_setting_list_item_7c_radio_wifi, 47);
        viewsWithIds.put(R.id.content_setting_list_item_7c_radio_wifi_container, 48);
        viewsWithIds.put(R.id.content_setting_list_item_7c_radio_wifi_desc, 49);
        viewsWithIds.put(R.id.content_setting_list_item_7d_switch, 50);
        viewsWithIds.put(R.id.content_setting_list_item_7e_switch, 51);
        viewsWithIds.put(R.id.content_setting_list_item_8a, 52);
        viewsWithIds.put(R.id.content_setting_list_item_8a_info, 53);
        viewsWithIds.put(R.id.ghost_4, 54);
        viewsWithIds.put(R.id.content_setting_list_item_9a_layout, 55);
        viewsWithIds.put(R.id.content_setting_list_item_9b_view, 56);
        viewsWithIds.put(R.id.content_setting_list_item_10a, 57);
        viewsWithIds.put(R.id.content_setting_list_item_10a_info, 58);
        viewsWithIds.put(R.id.ghost_5, 59);
        viewsWithIds.put(R.id.content_setting_list_item_11a_layout, 60);
        viewsWithIds.put(R.id.content_setting_list_item_11b_info, 61);
        viewsWithIds.put(R.id.content_setting_list_item_11b_switch, 62);
        viewsWithIds.put(R.id.content_setting_list_item_11c_btn, 63);
        viewsWithIds.put(R.id.content_setting_list_item_12a_layout, 64);
        viewsWithIds.put(R.id.content_setting_list_item_12b_version, 65);
        viewsWithIds.put(R.id.content_setting_list_item_12c_info, 66);
        viewsWithIds.put(R.id.content_setting_list_item_13a_layout, 67);
    }
    
    public ContentSettingBinding(DataBindingComponent bindingComponent, View root) {
        // 68 is the size of the bindings array, one past the highest slot (67) in viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 68, includedLayouts, viewsWithIds));
    }
    
    private ContentSettingBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings
            ) {
        // 4 is the number of observable slots this binding registers, matching cases 0 to 3 in
        // onFieldChange; the remaining arguments hand views from their binding slots to the
        // superclass fields.
        super(bindingComponent, root, 4
            ,(ToggleButton) bindings[27]
            ,(ToggleButton) bindings[23]
            ,(ToggleButton) bindings[28]
            ,(ToggleButton) bindings[29]
            ,(CheckableTextView) bindings[21]
            ,(ToggleButton) bindings[26]
            ,(TextView) bindings[22]
            ,(ToggleButton) bindings[24]
            ,(ToggleButton) bindings[25]
            ,(ToggleButton) bindings[18]
            ,(ToggleButton) bindings[14]
            ,(ToggleButton) bindings[19]
            ,(ToggleButton) bindings[20]
            ,(CheckableTextView) bindings[12]
            ,(ToggleButton) bindings[17]
            ,(TextView) bindings[13]
            ,(ToggleButton) bindings[15]
            ,(ToggleButton) bindings[16]
            ,(CheckableTextView) bindings[49]
            ,(CheckableTextView) bindings[42]
            ,(RelativeLayout) bindings[52]
            ,(ImageButton) bindings[53]
            ,(CheckableTextView) bindings[31]
            ,(CheckableTextView) bindings[7]
            ,(ImageButton) bindings[44]
            ,(RelativeLayout) bindings[43]
            ,(TextView) bindings[45]
            ,(FrameLayout) bindings[67]
            ,(ImageView) bindings[11]
            ,(LinearLayout) bindings[3]
            ,(TextView) bindings[10]
            ,(CheckableTextView) bindings[9]
            ,(TextView) bindings[56]
            ,(View) bindings[38]
            ,(LinearLayout) bindings[33]
            ,(CheckableTextView) bindings[36]
            ,(View) bindings[37]
            ,(TextView) bindings[6]
            ,(TextView) bindings[50]
            ,(Button) bindings[4]
            ,(FrameLayout) bindings[51]
            ,(Button) bindings[5]
            ,(ImageButton) bindings[55]
            ,(RelativeLayout) bindings[54]
            ,(CheckableTextView) bindings[40]
            ,(LinearLayout) bindings[39]
            ,(View) bindings[41]
            ,(ImageButton) bindings[66]
            ,(RelativeLayout) bindings[64]
            ,(TextView) bindings[65]
            ,(ImageButton) bindings[60]
            ,(RelativeLayout) bindings[59]
            ,(CheckableTextView) bindings[8]
            ,(LinearLayout) bindings[30]
            ,(View) bindings[32]
            ,(ConstraintLayout) bindings[0]
            ,(TextView) bindings[35]
            ,(ImageButton) bindings[47]
            ,(RelativeLayout) bindings[46]
            ,(TextView) bindings[48]
            ,(ImageButton) bindings[58]
            ,(RelativeLayout) bindings[57]
            ,(LinearLayout) bindings[34]
            ,(TextView) bindings[63]
            ,(TextView) bindings[61]
            ,(Button) bindings[62]
            );
        // These views have no entry in viewsWithIds, so mapBindings located them by their binding
        // tags; each tag is cleared once the reference is stored.
        this.loggedOutLayout.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        
        this.userIdText.setTag(null);
        this.firstButton.setTag(null);
        this.logoutButton.setTag(null);
        this.firstConstraint.setTag(null);
        setRootTag(root);
        // Sets bit 0x40 so the first executeBindings evaluates every expression without waiting
        // for a setter.
        invalidateAll();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, so the cast in
        // each case must match the observable type registered in that slot; an unknown slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDataA((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDataB((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeDataC((ObservableString) object, fieldId);
            case 3 :
                return onChangeDataD((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the id an observable field reports when its whole value changes; only that sets
     * bit 0x1 and returns true, which tells the framework a rebind is needed. The other three
     * handlers do the same for bits 0x2, 0x4 and 0x8.
     */
    private boolean onChangeDataA(ObservableBoolean userInfoIsLoggedIn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataB(ObservableBoolean broadcastIsLoggedIn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataC(ObservableString userInfoUserPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataD(ObservableBoolean broadcastNetworkConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setBroadcast(BroadcastViewModel broadcast) {
        this.broadcast = broadcast;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setUserInfo(UserInfoViewModel userInfo) {
        this.userInfo = userInfo;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock so a change arriving while this pass
        // runs sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The models are read once into locals, and the rest of the pass uses these even if a
        // setter runs meanwhile.
        UserInfoViewModel userInfo = this.userInfo;
        boolean userInfoIsLoggedInBoolean0 = false;
        ObservableBoolean userInfoIsLoggedInObservableField = null;
        boolean userInfoIsLoggedInGetValue = false;
        String userInfoUserPasswordGetValue = null;
        ObservableField userInfoUserPassword = null;
        BroadcastViewModel broadcast = this.broadcast;
        boolean broadcastIsLoggedInGetValue = false;
        ObservableBoolean broadcastIsLoggedIn = null;
        ObservableBoolean broadcastNetworkConnected = null;
        boolean broadcastNetworkConnectedGetValue = false;
        boolean broadcastNetworkDisconnected = false;
        boolean broadcastIsLoggedInOrDisconnected = false;

        // 0x55 combines every bit that can affect the user values: 0x1 login field, 0x4 password
        // field, 0x10 new userInfo and 0x40 invalidateAll.
        if ((dirtyFlags & 0x55L) != 0) {
            // 0x51 leaves out the password bit, so a password change alone skips the login read.
            if ((dirtyFlags & 0x51L) != 0) {

                    if(userInfo != null) {
                        // read userInfo.isLoggedIn
                        userInfoIsLoggedInObservableField = userInfo.isLoggedInObservable;
                    }
                    // Registering slot 0 moves the observer to the current model's field; with a
                    // null model the slot is registered as null, which drops the observer on the
                    // earlier field.
                    updateRegistration(0, userInfoIsLoggedInObservableField);


                if (userInfoIsLoggedInObservableField != null) {
                    // read userInfo.isLoggedIn.get()
                    userInfoIsLoggedInGetValue = userInfoIsLoggedInObservableField.get();
                }


                // read !userInfo.isLoggedIn.get()
                userInfoIsLoggedInBoolean0 = !userInfoIsLoggedInGetValue;
            }
            // 0x54 leaves out the login bit, so a login change alone does not re-read the
            // password.
            if ((dirtyFlags & 0x54L) != 0) {

                    if(userInfo != null) {
                        // read userInfo.userPassword
                        userInfoUserPassword = userInfo.userPassword;
                    }
                    updateRegistration(2, userInfoUserPassword);


                if (userInfoUserPassword != null) {
                    // read userInfo.userPassword.get()
                    userInfoUserPasswordGetValue = (String) userInfoUserPassword.get();
                }
            }
        }
        // 0x6a is 0x2 broadcast login, 0x8 network, 0x20 new broadcast and 0x40 invalidateAll; the
        // network bit is included because the final visibility also depends on the network.
        if ((dirtyFlags & 0x6aL) != 0) {
                if(broadcast != null) {
                    // read broadcast.isLoggedIn
                    broadcastIsLoggedIn = broadcast.isLoggedIn;
                }
                updateRegistration(1, broadcastIsLoggedIn);


            if (broadcastIsLoggedIn != null) {
                // read broadcast.isLoggedIn.get()
                broadcastIsLoggedInGetValue = broadcastIsLoggedIn.get();
            }
        // Sets a branch bit in the local copy only: 0x80 when not logged in, which enables the
        // network read below, or 0x100 when logged in.
        if((dirtyFlags & 0x6aL) != 0) {
            if(broadcastIsLoggedInGetValue) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        }
        // Reached only when broadcast login is false, so the network field is read and registered
        // to slot 3 only then. Example: logged in false and networkConnected true give
        // broadcastNetworkDisconnected false.
        if ((dirtyFlags & 0x80L) != 0) {

                if(broadcast != null) {
                    // read broadcast.networkConnected
                    broadcastNetworkConnected = broadcast.networkConnected;
                }
                updateRegistration(3, broadcastNetworkConnected);


            if (broadcastNetworkConnected != null) {
                // read broadcast.networkConnected.get()
                broadcastNetworkConnectedGetValue = broadcastNetworkConnected.get();
            }


            // read !broadcast.networkConnected.get()
            broadcastNetworkDisconnected = !broadcastNetworkConnectedGetValue;
        }

        // Worked cases: logged in gives true whatever the network; logged out and connected gives
        // false; logged out and disconnected gives true. A null broadcast model gives true, since
        // login and connected both read false and disconnected is the negation.
        if ((dirtyFlags & 0x6aL) != 0) {
            // true while logged in, otherwise while the network is disconnected
            broadcastIsLoggedInOrDisconnected = broadcastIsLoggedInGetValue ? true : broadcastNetworkDisconnected;

            // All three views receive the same value, so they change visibility together.
            ViewBindingAdapters.setVisibilityGone(this.loggedOutLayout, broadcastIsLoggedInOrDisconnected);
            ViewBindingAdapters.setVisibilityGone(this.mboundView1, broadcastIsLoggedInOrDisconnected);
            ViewBindingAdapters.setVisibilityGone(this.mboundView2, broadcastIsLoggedInOrDisconnected);
        }
        // firstButton and logoutButton receive opposite values: logged in gives firstButton true
        // and logoutButton false, and a null userInfo gives the reverse.
        if ((dirtyFlags & 0x51L) != 0) {

            ViewBindingAdapters.setVisibilityGone(this.firstButton, userInfoIsLoggedInGetValue);
            ViewBindingAdapters.setVisibilityGone(this.logoutButton, userInfoIsLoggedInBoolean0);
        }
    }

    /**
     * True while any bit is set, including right after construction, since invalidateAll leaves
     * 0x40 until the first executeBindings clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    /**
     * Assigns 0x40 rather than ORing it, dropping earlier bits; nothing is lost because every mask
     * in executeBindings includes 0x40.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }
    
    /* flag mapping
        flag 0 (0x1L): userInfo.isLoggedIn
        flag 1 (0x2L): broadcast.isLoggedIn
        flag 2 (0x4L): userInfo.userPassword
        flag 3 (0x8L): broadcast.networkConnected
        flag 4 (0x10L): userInfo
        flag 5 (0x20L): broadcast
        flag 6 (0x40L): null
        flag 7 (0x80L): broadcast.isLoggedIn == false
        flag 8 (0x100L): broadcast.isLoggedIn == true
        flag mapping end*/
}
