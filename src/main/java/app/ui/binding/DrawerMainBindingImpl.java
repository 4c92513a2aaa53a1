/*
 * Keeps a navigation drawer's views in step with a user-info model and a menu-banner model, and
 * routes clicks from 22 views to the main or banner model. Model setters and the change handlers
 * of 13 observed fields each OR a bit into mDirtyFlags and request a rebind. executeBindings takes
 * and clears those bits under the lock, rereads only the fields whose bits are set, re-registers
 * them, and writes only the views they cover. A full rebind (bit 0x10000) rereads everything and
 * attaches the click listeners; onClick maps each listener's fixed id to a model method read at
 * click time.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;


import app.binding.adapters.ImageViewBindings;
import app.binding.adapters.ObservableString;
import app.binding.adapters.TextFormatter;

import callback.ClickHandler;

import kr.obdafen.bandi.banner.MenuBannerViewModel;
import kr.obdafen.bandi.main.MainViewModel;
import kr.obdafen.bandi.userinfo.UserInfoViewModel;

import v.CheckableTextView;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DrawerMainBindingImpl extends MainBinding implements ClickHandler.Listener {

    private static final  androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 26 to 41 of the 42-slot bindings array; mapBindings uses it to place
     * views it finds by id rather than by binding tag.
     */
    private static final  android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings resolves only this layout's own views.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(kr.obdafen.bandi.R.id.topLeft, 26);
        sViewsWithIds.put(kr.obdafen.bandi.R.id.headerProgress, 27);
        sViewsWithIds.put(kr.obdafen.bandi.R.id.headerSpace, 28);
        sViewsWithIds.put(kr.obdafen.bandi.R.id.leftSpace, 29);
        sViewsWithIds.put(kr.obdafen.bandi.R.id.divider1, 30);
        sViewsWithIds.put(kr.obdafen.bandi.R.id.headerStart, 31);
        sViewsWithIds.put(kr.obdafen.bandi.R.id.headerTop, 32);
        sViewsWithIds.put(kr.obdafen.bandi.R.id.groupBorder, 33);
        sViewsWithIds.put(kr.obdafen.bandi.R.id.rightTitle, 34);
        sViewsWithIds.put(kr.obdafen.bandi.R.id.rightSpace, 35);
        sViewsWithIds.put(kr.obdafen.bandi.R.id.divider2, 36);
        sViewsWithIds.put(kr.obdafen.bandi.R.id.divider3, 37);
        sViewsWithIds.put(kr.obdafen.bandi.R.id.headerMiddle, 38);
        sViewsWithIds.put(kr.obdafen.bandi.R.id.rightMiddle, 39);
        sViewsWithIds.put(kr.obdafen.bandi.R.id.headerEnd, 40);
        sViewsWithIds.put(kr.obdafen.bandi.R.id.scrollContainer, 41);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout contentFrame;
    /**
     * Like contentFrame, closeButton and retryButton, this view is kept by this class rather than
     * by the parent binding; executeBindings gives it its click listener (id 11) on a full rebind.
     */
    @NonNull
    private final android.widget.FrameLayout bottomFrame;
    @NonNull
    private final android.widget.ImageButton closeButton;
    @NonNull
    private final android.widget.Button retryButton;
    // listeners
    private final View.OnClickListener mCallback16;
    /**
     * Each listener's source id is set in the constructor and differs from the number in its name,
     * e.g. mCallback21 carries id 14, which onClick turns into goOnAir.
     */
    private final View.OnClickListener mCallback21;
    private final View.OnClickListener mCallback17;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback20;
    private final View.OnClickListener mCallback15;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback19;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback18;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback14;
    private final View.OnClickListener mCallback0;
    private final View.OnClickListener mCallback10;
    /**
     * Pending-change bits, guarded by this: 0x1 to 0x1000 are the 13 observed fields in
     * local-field order, 0x2000, 0x4000 and 0x8000 are the main, user-info and banner models, and
     * 0x10000 is a full rebind. It starts as -1 (all bits) until the constructor's invalidateAll
     * narrows it to 0x10000.
     */
    private long mDirtyFlags = -1L;
    /**
     * Maps the root into 42 slots using binding tags and the id table, then hands the array to the
     * private constructor.
     */
    public DrawerMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private DrawerMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable slots, matching local field ids 0 to 12 in onFieldChange;
        // the views are passed in the parent constructor's parameter order, so reordering any
        // argument swaps views.
        super(bindingComponent, root, 13
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageButton) bindings[1]
            , (CheckableTextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            , (android.view.View) bindings[30]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[29]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[26]
            , (android.view.View) bindings[35]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (CheckableTextView) bindings[6]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (CheckableTextView) bindings[10]
            , (CheckableTextView) bindings[9]
            );
        // Clearing each bound view's tag removes the marker mapBindings used to find it.
        this.contentIcon.setTag(null);
        // Slots 0, 14, 25 and 8 are the four views this class keeps itself; the rest reach it
        // through the parent.
        this.contentFrame = (android.widget.FrameLayout) bindings[0];
        this.contentFrame.setTag(null);
        this.bottomFrame = (android.widget.FrameLayout) bindings[14];
        this.bottomFrame.setTag(null);
        this.closeButton = (android.widget.ImageButton) bindings[25];
        this.closeButton.setTag(null);
        this.retryButton = (android.widget.Button) bindings[8];
        this.retryButton.setTag(null);
        this.contentCount.setTag(null);
        this.contentDate.setTag(null);
        this.contentTitle.setTag(null);
        this.contentWriter.setTag(null);
        this.menuButton.setTag(null);
        this.menuToggle.setTag(null);
        this.firstLabel.setTag(null);
        this.footerText.setTag(null);
        this.fourthLabel.setTag(null);
        this.sixthLabel.setTag(null);
        this.profileLayout.setTag(null);
        this.thirdLabel.setTag(null);
        this.contentLayout.setTag(null);
        this.eighthLabel.setTag(null);
        this.fifthLabel.setTag(null);
        this.menuCenterToggle.setTag(null);
        this.tenthLabel.setTag(null);
        this.profileImage.setTag(null);
        this.levelText.setTag(null);
        this.footerToggle.setTag(null);
        this.menuToggle2.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback16 = new ClickHandler(this, 11);
        // Each ClickHandler gets this binding as its listener plus a fixed source id; onClick
        // switches on that id, so the id, not the field name, decides the action.
        mCallback21 = new ClickHandler(this, 14);
        mCallback17 = new ClickHandler(this, 12);
        mCallback7 = new ClickHandler(this, 16);
        mCallback20 = new ClickHandler(this, 15);
        mCallback15 = new ClickHandler(this, 9);
        mCallback3 = new ClickHandler(this, 21);
        mCallback4 = new ClickHandler(this, 22);
        mCallback13 = new ClickHandler(this, 10);
        mCallback11 = new ClickHandler(this, 7);
        mCallback19 = new ClickHandler(this, 19);
        mCallback6 = new ClickHandler(this, 3);
        mCallback9 = new ClickHandler(this, 20);
        mCallback12 = new ClickHandler(this, 8);
        mCallback1 = new ClickHandler(this, 1);
        mCallback18 = new ClickHandler(this, 5);
        mCallback8 = new ClickHandler(this, 17);
        mCallback5 = new ClickHandler(this, 13);
        mCallback2 = new ClickHandler(this, 4);
        mCallback14 = new ClickHandler(this, 18);
        mCallback0 = new ClickHandler(this, 6);
        mCallback10 = new ClickHandler(this, 2);
        // Sets the full-rebind bit and schedules the first executeBindings, which attaches all
        // listeners and reads every field.
        invalidateAll();
    }

    /**
     * Replaces any pending bits instead of ORing; nothing is lost because every update mask in
     * executeBindings includes 0x10000, so one full rebind recomputes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is pending, even one such as 0x2000 that redraws nothing.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * On the next pass the new model's loading and imageUrl fields are reread and re-registered in
     * slots 2 and 10; onClick uses the new model from then on for ids 21 and 22.
     */
    @Override
    public void setBannerViewModel(MenuBannerViewModel menuBannerViewModel) {
        this.bannerViewModel = menuBannerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Bit 0x4000 is in every user-info mask, so replacing the model rereads and re-registers all
     * eleven of its fields on the next pass; a null model leaves counts and texts null and both
     * flags false.
     */
    @Override
    public void setUserInfoViewModel(UserInfoViewModel userInfoViewModel) {
        this.userInfoViewModel = userInfoViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Sets bit 0x2000, which no update mask tests. No view is redrawn. onClick reads this
     * field at click time, so the new model takes effect on the next click.
     */
    @Override
    public void setMainViewModel(MainViewModel mainViewModel) {
        this.mainViewModel = mainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * Called when a registered observable reports a change; localFieldId is the slot given to
     * updateRegistration. A true return makes the base class request a rebind, so an unknown slot
     * schedules nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSubscriptionCount((ObservableField<Long>) object, fieldId);
            case 1:
                return onChangeUserName((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeCloseButtonVisible((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeProfileImageUrl((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeProfileImageVisible((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeThirdLabelCount((ObservableField<Long>) object, fieldId);
            case 6:
                return onChangeToggleCount((ObservableField<Long>) object, fieldId);
            case 7:
                return onChangeBannerVisible((ObservableBoolean) object, fieldId);
            case 8:
                return onChangeRankCount((ObservableField<Long>) object, fieldId);
            case 9:
                return onChangeNicknameCount((ObservableField<Long>) object, fieldId);
            case 10:
                return onChangeCloseButtonImageUrl((ObservableString) object, fieldId);
            case 11:
                return onChangeExtraRankCount((ObservableField<Long>) object, fieldId);
            case 12:
                return onChangeCheckCount((ObservableField<Long>) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Slot 2, the banner model's loading flag. Only field id 0, the whole-value change an
     * ObservableBoolean reports, marks bit 0x4; any other id returns false and nothing is rebound.
     */
    private boolean onChangeCloseButtonVisible(ObservableBoolean closeButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 10, the banner image URL: bit 0x400, read with bit 0x4 under the banner mask 0x18404.
     */
    private boolean onChangeCloseButtonImageUrl(ObservableString closeButtonImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 9, the rank field: bit 0x200, which drives contentCount.
     */
    private boolean onChangeNicknameCount(ObservableField<Long> nicknameCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 12, bonus points: bit 0x1000, which drives menuToggle's count text.
     */
    private boolean onChangeCheckCount(ObservableField<Long> checkCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 11, remaining points: bit 0x800 shares mask 0x14900 with slot 8 because both fields
     * feed one sum.
     */
    private boolean onChangeExtraRankCount(ObservableField<Long> extraRankCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 7, the login flag: bit 0x80 toggles two layouts at once.
     */
    private boolean onChangeBannerVisible(ObservableBoolean bannerVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5, the status field: bit 0x20, which drives fourthLabel.
     */
    private boolean onChangeThirdLabelCount(ObservableField<Long> thirdLabelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 8, used points: bit 0x100, summed with slot 11.
     */
    private boolean onChangeRankCount(ObservableField<Long> rankCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 0, total points: bit 0x1 sets menuToggle2's checked state and decides which fixed
     * labels the two footer toggles show.
     */
    private boolean onChangeSubscriptionCount(ObservableField<Long> subscriptionCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 6, the coupon field: bit 0x40, which drives menuCenterToggle's count.
     */
    private boolean onChangeToggleCount(ObservableField<Long> toggleCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3, the message field: bit 0x8, whose value is loaded as a circular image into
     * contentIcon.
     */
    private boolean onChangeProfileImageUrl(ObservableField<String> profileImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4, the notify flag: bit 0x10, which shows or hides contentIcon.
     */
    private boolean onChangeProfileImageVisible(ObservableBoolean profileImageVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1, the user name: bit 0x2, which is shown in thirdLabel.
     */
    private boolean onChangeUserName(ObservableField<String> userName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Each block computes a value only when its mask meets a dirty bit, and each view write below
     * uses that same mask, so the placeholder values in the else branches are never written to a
     * view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits together under the lock means a change that arrives during
        // this pass sets a fresh bit and is handled by its own rebind request.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The models are read once into locals; a model swapped during this pass sets its bit and
        // is picked up by the next pass.
        UserInfoViewModel userInfoViewModel = this.userInfoViewModel;
        MenuBannerViewModel menuBannerViewModel = this.bannerViewModel;
        Long toggleCount;
        int bannerLayoutVisibility;
        boolean subscribed;
        Long thirdLabelCount;
        Long nicknameCount;
        String profileImageUrl;
        int profileImageVisibility;
        boolean notSubscribed;
        Long checkCount;
        long rankTotal;
        String userName;
        int contentLayoutVisibility;
        // 0x15bfb is the user-info group: 0x10000, the model bit 0x4000 and all eleven of its
        // field bits; it leaves out 0x4, 0x400, 0x2000 and 0x8000, which belong to the other
        // models.
        if ((dirtyFlags & 0x15bfbL) != 0L) {
            // Each inner mask is 0x14000 plus one field bit, so a field is recomputed on a full
            // rebind, on a new user-info model, or when that field changes.
            if ((dirtyFlags & 0x14001L) != 0L) {
                ObservableField<Long> subscriptionCountField = userInfoViewModel != null ? userInfoViewModel.totalPointsObservable : null;
                // Moves slot 0's listener to the current model's field; a null model passes null,
                // which leaves the slot unregistered.
                updateRegistration(0, subscriptionCountField);
                // safeUnbox turns a null value into 0, so a missing model or field counts as not
                // subscribed.
                long subscriptionCount = safeUnbox(subscriptionCountField != null ? subscriptionCountField.get() : null);
                // Example: a count of 3 gives subscribed true and notSubscribed false, while 0 or
                // a negative count gives the opposite; in this branch the two flags are always
                // each other's negation.
                subscribed = subscriptionCount > 0L;
                notSubscribed = subscriptionCount < 1L;
                // marks which of the subscription labels below have to be picked
                dirtyFlags |= notSubscribed ? 0x1400000L : 0xa00000L;
            } else {
                // Both flags are false here, but they are written only under 0x14001, which is
                // clear in this branch, so these values never reach a view.
                notSubscribed = false;
                subscribed = false;
            }
            if ((dirtyFlags & 0x14002L) != 0L) {
                ObservableField<String> userNameField = userInfoViewModel != null ? userInfoViewModel.userNameObservable : null;
                updateRegistration(1, userNameField);
                userName = userNameField != null ? userNameField.get() : null;
            } else {
                userName = null;
            }
            if ((dirtyFlags & 0x14008L) != 0L) {
                // contentIcon's URL comes from the model's message field; it has its own bit 0x8,
                // separate from the visibility bit 0x10.
                ObservableField<String> profileImageUrlField = userInfoViewModel != null ? userInfoViewModel.messageObservable : null;
                updateRegistration(3, profileImageUrlField);
                profileImageUrl = profileImageUrlField != null ? profileImageUrlField.get() : null;
            } else {
                profileImageUrl = null;
            }
            if ((dirtyFlags & 0x14010L) != 0L) {
                ObservableBoolean profileImageVisibleField = userInfoViewModel != null ? userInfoViewModel.isNotifyObservable : null;
                updateRegistration(4, profileImageVisibleField);
                boolean profileImageVisible = profileImageVisibleField != null ? profileImageVisibleField.get() : false;
                dirtyFlags |= profileImageVisible ? 0x40000L : 0x20000L;
                // GONE rather than INVISIBLE, so the icon gives up its space when the flag is
                // false or the model is null.
                profileImageVisibility = profileImageVisible ? View.VISIBLE : View.GONE;
            } else {
                profileImageVisibility = 0;
            }
            if ((dirtyFlags & 0x14020L) != 0L) {
                ObservableField<Long> thirdLabelCountField = userInfoViewModel != null ? userInfoViewModel.statusObservable : null;
                updateRegistration(5, thirdLabelCountField);
                thirdLabelCount = thirdLabelCountField != null ? thirdLabelCountField.get() : null;
            } else {
                thirdLabelCount = null;
            }
            if ((dirtyFlags & 0x14040L) != 0L) {
                ObservableField<Long> toggleCountField = userInfoViewModel != null ? userInfoViewModel.couponObservable : null;
                updateRegistration(6, toggleCountField);
                toggleCount = toggleCountField != null ? toggleCountField.get() : null;
            } else {
                toggleCount = null;
            }
            if ((dirtyFlags & 0x14080L) != 0L) {
                ObservableBoolean bannerVisibleField = userInfoViewModel != null ? userInfoViewModel.isLoggedInObservable : null;
                updateRegistration(7, bannerVisibleField);
                boolean bannerVisible = bannerVisibleField != null ? bannerVisibleField.get() : false;
                dirtyFlags |= bannerVisible ? 0x10100000L : 0x8080000L;
                // One login flag drives two opposite layouts: true shows profileLayout and hides
                // contentLayout, and false does the reverse, so exactly one of the two is visible
                // once this is applied.
                bannerLayoutVisibility = bannerVisible ? View.VISIBLE : View.GONE;
                contentLayoutVisibility = bannerVisible ? View.GONE : View.VISIBLE;
            } else {
                contentLayoutVisibility = 0;
                bannerLayoutVisibility = 0;
            }
            // 0x14900 joins bits 0x100 and 0x800, so a change in either point field re-registers
            // both and recomputes their sum.
            if ((dirtyFlags & 0x14900L) != 0L) {
                ObservableField<Long> rankCountField;
                ObservableField<Long> extraRankCountField;
                if (userInfoViewModel != null) {
                    rankCountField = userInfoViewModel.usedPointsObservable;
                    extraRankCountField = userInfoViewModel.remainingPointsObservable;
                } else {
                    extraRankCountField = null;
                    rankCountField = null;
                }
                // Both slots are re-registered even when only one field changed; registering an
                // already-registered observable again leaves its listener as it is.
                updateRegistration(8, rankCountField);
                updateRegistration(11, extraRankCountField);
                Long rankCount = rankCountField != null ? rankCountField.get() : null;
                Long extraRankCount = extraRankCountField != null ? extraRankCountField.get() : null;
                long unboxedRankCount = safeUnbox(rankCount);
                // A null on either side counts as 0: used 300 and remaining 200 give 500, and used
                // 300 with remaining null give 300.
                rankTotal = safeUnbox(extraRankCount) + unboxedRankCount;
            } else {
                rankTotal = 0L;
            }
            if ((dirtyFlags & 0x14200L) != 0L) {
                ObservableField<Long> nicknameCountField = userInfoViewModel != null ? userInfoViewModel.rankObservable : null;
                updateRegistration(9, nicknameCountField);
                nicknameCount = nicknameCountField != null ? nicknameCountField.get() : null;
            } else {
                nicknameCount = null;
            }
            // 0x15000 is 0x14000 plus bit 0x1000 for the bonus field.
            if ((dirtyFlags & 0x15000L) != 0L) {
                ObservableField<Long> checkCountField = userInfoViewModel != null ? userInfoViewModel.bonusPointsObservable : null;
                updateRegistration(12, checkCountField);
                checkCount = checkCountField != null ? checkCountField.get() : null;
            } else {
                checkCount = null;
            }
        } else {
            // Nothing in the user-info group is dirty; every user-info write below is gated by a
            // mask from that group, so these defaults are never shown.
            rankTotal = 0L;
            checkCount = null;
            notSubscribed = false;
            userName = null;
            profileImageVisibility = 0;
            profileImageUrl = null;
            thirdLabelCount = null;
            nicknameCount = null;
            contentLayoutVisibility = 0;
            bannerLayoutVisibility = 0;
            toggleCount = null;
            subscribed = false;
        }
        String closeButtonImageUrl;
        int closeButtonVisibility;
        // Banner group: 0x18404 is the full-rebind bit, the banner-model bit 0x8000 and the two
        // banner field bits 0x4 and 0x400.
        if ((dirtyFlags & 0x18404L) != 0L) {
            if ((dirtyFlags & 0x18004L) != 0L) {
                // The banner model's loading flag sets closeButton's visibility: true shows it,
                // and false or a null model hides it with GONE.
                ObservableBoolean closeButtonVisibleField = menuBannerViewModel != null ? menuBannerViewModel.loading : null;
                updateRegistration(2, closeButtonVisibleField);
                boolean closeButtonVisible = closeButtonVisibleField != null ? closeButtonVisibleField.get() : false;
                dirtyFlags |= closeButtonVisible ? 0x4000000L : 0x2000000L;
                closeButtonVisibility = closeButtonVisible ? View.VISIBLE : View.GONE;
            } else {
                closeButtonVisibility = 0;
            }
            if ((dirtyFlags & 0x18400L) != 0L) {
                ObservableField<String> closeButtonImageUrlField = menuBannerViewModel != null ? menuBannerViewModel.imageUrl : null;
                updateRegistration(10, closeButtonImageUrlField);
                // A null model or field leaves the URL null, and loadImageOrResource receives that
                // null as it is.
                closeButtonImageUrl = closeButtonImageUrlField != null ? closeButtonImageUrlField.get() : null;
            } else {
                closeButtonImageUrl = null;
            }
        } else {
            closeButtonVisibility = 0;
            closeButtonImageUrl = null;
        }
        // Each fixed label is kept only if its branch bit was set above and a user-info model
        // exists; otherwise it is null.
        String subscribingText = (dirtyFlags & 0x200000L) != 0L && userInfoViewModel != null ? "\uad6c\ub3c5\uc911" : null;
        String subscriptionGuideText = (dirtyFlags & 0x1000000L) != 0L && userInfoViewModel != null ? "\uad6c\ub3c5 \uc548\ub0b4" : null;
        String footerCheckText = (dirtyFlags & 0x400000L) != 0L && userInfoViewModel != null ? "\uad6c\ub3c5" : null;
        String footerToggleText = (dirtyFlags & 0x800000L) != 0L && userInfoViewModel != null ? "\uad6c\ub3c5 \uad6c\ub9e4\ub0b4\uc5ed" : null;
        // Picks labels by subscription: with a count of 0, footerToggle gets the 0x1000000 label
        // and menuToggle2 the 0x400000 one; with a count of 5, menuToggle2 gets the 0x200000 label
        // and footerToggle the 0x800000 one.
        if ((dirtyFlags & 0x14001L) != 0L) {
            if (!notSubscribed) {
                footerCheckText = subscribingText;
            }
            if (notSubscribed) {
                footerToggleText = subscriptionGuideText;
            }
        } else {
            // Without bit 0x1, 0x4000 or 0x10000 no footer text is written, so these nulls are
            // never shown.
            footerToggleText = null;
            footerCheckText = null;
        }
        // click listeners are attached only on a full rebind
        if ((dirtyFlags & 0x10000L) != 0L) {
            // The listener field sets which id, and so which action, each view fires: contentIcon
            // uses mCallback6, id 3, openHelp; retryButton uses mCallback0, id 6, openLoginPopup.
            this.contentIcon.setOnClickListener(mCallback6);
            this.contentFrame.setOnClickListener(mCallback1);
            this.bottomFrame.setOnClickListener(mCallback16);
            // closeButton fires id 22 (showCurrent) and profileImage fires id 21
            // (notifyDataChanged); these are the only two views routed to the banner model.
            this.closeButton.setOnClickListener(mCallback4);
            this.retryButton.setOnClickListener(mCallback0);
            this.contentDate.setOnClickListener(mCallback7);
            this.contentTitle.setOnClickListener(mCallback14);
            this.contentWriter.setOnClickListener(mCallback13);
            this.menuButton.setOnClickListener(mCallback10);
            this.menuToggle.setOnClickListener(mCallback2);
            this.firstLabel.setOnClickListener(mCallback8);
            this.footerText.setOnClickListener(mCallback17);
            this.fourthLabel.setOnClickListener(mCallback15);
            this.sixthLabel.setOnClickListener(mCallback21);
            this.eighthLabel.setOnClickListener(mCallback19);
            this.fifthLabel.setOnClickListener(mCallback5);
            this.menuCenterToggle.setOnClickListener(mCallback18);
            // tenthLabel fires id 20, the only click that closes the drawer.
            this.tenthLabel.setOnClickListener(mCallback9);
            this.profileImage.setOnClickListener(mCallback3);
            // levelText fires id 15, which opens the menu page, just as ids 1 and 2 do.
            this.levelText.setOnClickListener(mCallback20);
            this.footerToggle.setOnClickListener(mCallback12);
            this.menuToggle2.setOnClickListener(mCallback11);
        }
        // contentIcon's visibility and image URL have separate masks, so a new URL does not reset
        // its visibility and a visibility change does not reload the image.
        if ((dirtyFlags & 0x14010L) != 0L) {
            this.contentIcon.setVisibility(profileImageVisibility);
        }
        if ((dirtyFlags & 0x14008L) != 0L) {
            ImageViewBindings.loadCircleImage(this.contentIcon, profileImageUrl);
        }
        if ((dirtyFlags & 0x18004L) != 0L) {
            this.closeButton.setVisibility(closeButtonVisibility);
        }
        if ((dirtyFlags & 0x18400L) != 0L) {
            ImageViewBindings.loadImageOrResource(this.closeButton, closeButtonImageUrl);
        }
        // contentCount shows the rank field, contentWriter the sum of used and remaining points,
        // and fourthLabel the status field, each through setFormattedText with no extra arguments.
        if ((dirtyFlags & 0x14200L) != 0L) {
            TextFormatter.setFormattedText(this.contentCount, nicknameCount, null, null);
        }
        if ((dirtyFlags & 0x14900L) != 0L) {
            TextFormatter.setFormattedText(this.contentWriter, rankTotal, null, null);
        }
        // menuToggle and menuCenterToggle show the bonus and coupon counts through setCountText,
        // and a null count is passed on as it is.
        if ((dirtyFlags & 0x15000L) != 0L) {
            TextFormatter.setCountText(this.menuToggle, checkCount);
        }
        if ((dirtyFlags & 0x14020L) != 0L) {
            TextFormatter.setFormattedText(this.fourthLabel, thirdLabelCount, null, null);
        }
        // Both layouts are written in one block, so their visibilities always change together.
        if ((dirtyFlags & 0x14080L) != 0L) {
            this.profileLayout.setVisibility(bannerLayoutVisibility);
            this.contentLayout.setVisibility(contentLayoutVisibility);
        }
        // thirdLabel shows the user name through setTextOrDash, which receives null when the model
        // or field is missing.
        if ((dirtyFlags & 0x14002L) != 0L) {
            TextFormatter.setTextOrDash(this.thirdLabel, userName);
        }
        if ((dirtyFlags & 0x14040L) != 0L) {
            TextFormatter.setCountText(this.menuCenterToggle, toggleCount);
        }
        // menuToggle2 takes both its checked state and its label from the subscription count, so
        // its check mark and text change together; e.g. a count of 0 leaves it unchecked with the
        // 0x400000 label.
        if ((dirtyFlags & 0x14001L) != 0L) {
            TextViewBindingAdapter.setText(this.footerToggle, footerToggleText);
            this.menuToggle2.setChecked(subscribed);
            TextViewBindingAdapter.setText(this.menuToggle2, footerCheckText);
        }
    }

    /**
     * Both models are read at click time and may be null. A click before a model is set does
     * nothing. Ids 1 and 2 both lead to openMenuPage: id 1 comes from contentFrame and id 2 from
     * menuButton. Ids 21 and 22 go to the banner model and every other id goes to mainViewModel.
     * Unknown ids are ignored.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // Each case copies the model field into a local before the null check, so the check and
        // the call see the same model even if a setter runs in between.
        switch (sourceId) {
            case 1: {
                MainViewModel mainViewModel = this.mainViewModel;
                if (mainViewModel != null) {
                    mainViewModel.openMenuPage();
                }
                break;
            }
            case 2: {
                MainViewModel mainViewModel = this.mainViewModel;
                if (mainViewModel != null) {
                    mainViewModel.openMenuPage();
                }
                break;
            }
            // Fired by contentIcon.
            case 3: {
                MainViewModel mainViewModel = this.mainViewModel;
                if (mainViewModel != null) {
                    mainViewModel.openHelp();
                }
                break;
            }
            // Fired by menuToggle.
            case 4: {
                MainViewModel mainViewModel = this.mainViewModel;
                if (mainViewModel != null) {
                    mainViewModel.openOnAirBoard();
                }
                break;
            }
            // Fired by menuCenterToggle.
            case 5: {
                MainViewModel mainViewModel = this.mainViewModel;
                if (mainViewModel != null) {
                    mainViewModel.openLogin();
                }
                break;
            }
            // Fired by retryButton.
            case 6: {
                MainViewModel mainViewModel = this.mainViewModel;
                if (mainViewModel != null) {
                    mainViewModel.openLoginPopup();
                }
                break;
            }
            // Fired by menuToggle2.
            case 7: {
                MainViewModel mainViewModel = this.mainViewModel;
                if (mainViewModel != null) {
                    mainViewModel.openSetting();
                }
                break;
            }
            // Fired by footerToggle.
            case 8: {
                MainViewModel mainViewModel = this.mainViewModel;
                if (mainViewModel != null) {
                    mainViewModel.openMembership();
                }
                break;
            }
            // Fired by fourthLabel.
            case 9: {
                MainViewModel mainViewModel = this.mainViewModel;
                if (mainViewModel != null) {
                    mainViewModel.openGyoyangMain();
                }
                break;
            }
            // Fired by contentWriter.
            case 10: {
                MainViewModel mainViewModel = this.mainViewModel;
                if (mainViewModel != null) {
                    mainViewModel.openBookList();
                }
                break;
            }
            // Fired by bottomFrame.
            case 11: {
                MainViewModel mainViewModel = this.mainViewModel;
                if (mainViewModel != null) {
                    mainViewModel.openCustomerCenter();
                }
                break;
            }
            // Fired by footerText.
            case 12: {
                MainViewModel mainViewModel = this.mainViewModel;
                if (mainViewModel != null) {
                    mainViewModel.openMyPage();
                }
                break;
            }
            // Fired by fifthLabel.
            case 13: {
                MainViewModel mainViewModel = this.mainViewModel;
                if (mainViewModel != null) {
                    mainViewModel.openNoticeEvent();
                }
                break;
            }
            // Fired by sixthLabel.
            case 14: {
                MainViewModel mainViewModel = this.mainViewModel;
                if (mainViewModel != null) {
                    mainViewModel.goOnAir();
                }
                break;
            }
            // Fired by levelText; another route to openMenuPage besides ids 1 and 2.
            case 15: {
                MainViewModel mainViewModel = this.mainViewModel;
                if (mainViewModel != null) {
                    mainViewModel.openMenuPage();
                }
                break;
            }
            // Fired by contentDate.
            case 16: {
                MainViewModel mainViewModel = this.mainViewModel;
                if (mainViewModel != null) {
                    mainViewModel.openBandiTalk();
                }
                break;
            }
            // Fired by firstLabel.
            case 17: {
                MainViewModel mainViewModel = this.mainViewModel;
                if (mainViewModel != null) {
                    mainViewModel.openMyActivity();
                }
                break;
            }
            // Fired by contentTitle.
            case 18: {
                MainViewModel mainViewModel = this.mainViewModel;
                if (mainViewModel != null) {
                    mainViewModel.openMemberInfo();
                }
                break;
            }
            // Fired by eighthLabel.
            case 19: {
                MainViewModel mainViewModel = this.mainViewModel;
                if (mainViewModel != null) {
                    mainViewModel.openAodMain();
                }
                break;
            }
            // Fired by tenthLabel.
            case 20: {
                MainViewModel mainViewModel = this.mainViewModel;
                if (mainViewModel != null) {
                    mainViewModel.closeDrawer();
                }
                break;
            }
            // Fired by profileImage; it goes to the banner model, not to the main model.
            case 21: {
                MenuBannerViewModel menuBannerViewModel = this.bannerViewModel;
                if (menuBannerViewModel != null) {
                    menuBannerViewModel.notifyDataChanged();
                }
                break;
            }
            // Fired by closeButton, whose visibility follows the same banner model's loading flag.
            case 22: {
                MenuBannerViewModel menuBannerViewModel = this.bannerViewModel;
                if (menuBannerViewModel != null) {
                    menuBannerViewModel.showCurrent();
                }
                break;
            }
            default:
                break;
        }
    }

}
