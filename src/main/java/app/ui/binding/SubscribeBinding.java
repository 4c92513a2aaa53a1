/*
 * Keeps a drawer-style main screen in step with three view models: user info, banner, and main.
 * Each observable read from the user-info and banner models is registered under a local field id 0
 * to 12, and a change to one sets a matching dirty bit through onFieldChange. Setting a view model
 * sets its own bit. executeBindings takes a snapshot of the bits and recomputes only the sections
 * whose mask matches, then writes text, images, visibility and check state. Twenty ClickHandler
 * instances, each with a fixed source id, route clicks into onClick, which calls the main or
 * banner view model that is current at that moment.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ImageViewBindings;
import app.binding.adapters.ObservableString;
import app.binding.adapters.TextFormatter;
import callback.ClickHandler;
import kr.obdafen.bandi.BR;
import kr.obdafen.bandi.R;
import v.CheckableTextView;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Acts as the ClickHandler.Listener for all its own callbacks, so every click on a bound view
 * comes back to onClick with that view's source id.
 */
public class SubscribeBinding extends MainBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps layout ids to binding slots 25 to 39; slots 0 to 24 are filled by mapBindings from the
     * views' binding tags instead.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.user_info_layout, 25);
        VIEW_IDS.put(R.id.profile_guideline, 26);
        VIEW_IDS.put(R.id.level_guideline_start, 27);
        VIEW_IDS.put(R.id.level_guideline_end, 28);
        VIEW_IDS.put(R.id.level_guideline_vertical, 29);
        VIEW_IDS.put(R.id.level_guideline_start_2, 30);
        VIEW_IDS.put(R.id.level_guideline_end_2, 31);
        VIEW_IDS.put(R.id.level_guideline_vertical_2, 32);
        VIEW_IDS.put(R.id.level_guideline_start_3, 33);
        VIEW_IDS.put(R.id.level_guideline_vertical_3, 34);
        VIEW_IDS.put(R.id.level_guideline_end_3, 35);
        VIEW_IDS.put(R.id.level_guideline_vertical_4, 36);
        VIEW_IDS.put(R.id.level_guideline_end_4, 37);
        VIEW_IDS.put(R.id.level_group, 38);
        VIEW_IDS.put(R.id.menu_recycler, 39);
    }
    /**
     * Bits 0x1 to 0x1000 equal 1 << localFieldId for the thirteen registered observables (ids 0 to
     * 12). 0x2000 marks mainViewModel, 0x4000 userInfoViewModel, 0x8000 bannerViewModel and
     * 0x10000 a full rebind. Bits from 0x20000 upward are only ever set on the local copy inside
     * executeBindings, where they choose label branches. Reads and writes happen under the
     * instance lock.
     */
    private long mDirtyFlags = -1L;
    /**
     * These three views exist only here, not as MainBinding fields; they still receive click
     * listeners or visibility in executeBindings.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView13;
    @NonNull
    private final android.widget.ImageButton mboundView24;
    @NonNull
    private final android.widget.Button mboundView7;
    /**
     * Each callback carries a fixed source id, and onClick switches on that id.
     * Keep the number in each ClickHandler in step with the case labels there.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    public SubscribeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 40 slots (0 to 39), matching the highest slot number used in
        // VIEW_IDS and the constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 40, INCLUDES, VIEW_IDS));
    }
    private SubscribeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 is the local field count and must cover observable ids 0 to 12. The view
        // arguments are positional, so their order must match MainBinding's constructor exactly.
        // One of them is passed as null, so the matching MainBinding field is null in this binding
        // and must not be dereferenced.
        super(bindingComponent, root, 13
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[11]
            , null
            , (CheckableTextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[31]
            , (android.view.View) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[27]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[33]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (CheckableTextView) bindings[5]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[17]
            , (CheckableTextView) bindings[9]
            , (CheckableTextView) bindings[8]
        );
        // Clears the binding tags that mapBindings used to find each view, so that a later tag
        // lookup does not mistake these views for unbound ones.
        this.contentIcon.setTag(null);
        this.mboundView13 = (android.widget.FrameLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView24 = (android.widget.ImageButton) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        this.contentCount.setTag(null);
        this.contentDate.setTag(null);
        this.contentTitle.setTag(null);
        this.contentWriter.setTag(null);
        this.menuToggle.setTag(null);
        this.firstLabel.setTag(null);
        this.footerText.setTag(null);
        this.fourthLabel.setTag(null);
        this.sixthLabel.setTag(null);
        this.profileLayout.setTag(null);
        this.menuLayout.setTag(null);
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
        // Attaches this binding to the root so that it can be found from the root view.
        setRootTag(root);
        // The second argument is the source id that onClick switches on. Each ClickHandler is
        // attached to exactly one view when 0x10000 is processed.
        mCallback18 = new ClickHandler(this, 18);
        mCallback6 = new ClickHandler(this, 6);
        mCallback10 = new ClickHandler(this, 10);
        mCallback7 = new ClickHandler(this, 7);
        mCallback19 = new ClickHandler(this, 19);
        mCallback11 = new ClickHandler(this, 11);
        mCallback16 = new ClickHandler(this, 16);
        mCallback4 = new ClickHandler(this, 4);
        mCallback5 = new ClickHandler(this, 5);
        mCallback17 = new ClickHandler(this, 17);
        mCallback20 = new ClickHandler(this, 20);
        mCallback14 = new ClickHandler(this, 14);
        mCallback2 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 3);
        mCallback15 = new ClickHandler(this, 15);
        mCallback8 = new ClickHandler(this, 8);
        mCallback12 = new ClickHandler(this, 12);
        mCallback9 = new ClickHandler(this, 9);
        mCallback1 = new ClickHandler(this, 1);
        mCallback13 = new ClickHandler(this, 13);
        // Runs after every callback exists, because the first rebind it schedules attaches them to
        // views.
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Sets only the full-rebind bit instead of all bits. This works because every section mask
        // in executeBindings includes 0x10000.
        synchronized (this) {
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserInfoViewModelTotalPointsObservable((androidx.databinding.ObservableField<Long>) object, fieldId);
            case 1 :
                return onChangeUserInfoViewModelUserNameObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeBannerViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeUserInfoViewModelMessageObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeUserInfoViewModelIsNotifyObservable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeUserInfoViewModelStatusObservable((androidx.databinding.ObservableField<java.lang.Long>) object, fieldId);
            case 6 :
                return onChangeUserInfoViewModelCouponObservable((androidx.databinding.ObservableField<java.lang.Long>) object, fieldId);
            case 7 :
                return onChangeUserInfoViewModelIsLoggedInObservable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeUserInfoViewModelUsedPointsObservable((androidx.databinding.ObservableField<Long>) object, fieldId);
            case 9 :
                return onChangeUserInfoViewModelRankObservable((androidx.databinding.ObservableField<Long>) object, fieldId);
            case 10 :
                return onChangeBannerViewModelTitle((ObservableString) object, fieldId);
            case 11 :
                return onChangeUserInfoViewModelRemainingPointsObservable((androidx.databinding.ObservableField<Long>) object, fieldId);
            case 12 :
                return onChangeUserInfoViewModelBonusPointsObservable((androidx.databinding.ObservableField<Long>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 (1 << 0), which selects the total-points section and through it both
     * subscription labels and the check state of menuToggle2. Only a whole-object change (BR._all)
     * counts; other property ids return false.
     */
    private boolean onChangeUserInfoViewModelTotalPointsObservable(androidx.databinding.ObservableField<Long> UserInfoViewModelTotalPointsObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 (id 1) reruns the user-name read that feeds thirdLabel.
     */
    private boolean onChangeUserInfoViewModelUserNameObservable(androidx.databinding.ObservableField<java.lang.String> UserInfoViewModelUserNameObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 (id 2) is the banner's loading flag; it is covered by the banner mask 0x18404, not
     * by the user-info mask.
     */
    private boolean onChangeBannerViewModelLoading(androidx.databinding.ObservableBoolean BannerViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 (id 3) refreshes the circle image loaded into contentIcon.
     */
    private boolean onChangeUserInfoViewModelMessageObservable(androidx.databinding.ObservableField<java.lang.String> UserInfoViewModelMessageObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 (id 4) recomputes the visibility of contentIcon.
     */
    private boolean onChangeUserInfoViewModelIsNotifyObservable(androidx.databinding.ObservableBoolean UserInfoViewModelIsNotifyObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 (id 5) refreshes fourthLabel from the status value.
     */
    private boolean onChangeUserInfoViewModelStatusObservable(androidx.databinding.ObservableField<java.lang.Long> UserInfoViewModelStatusObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 (id 6) refreshes the count text on menuCenterToggle.
     */
    private boolean onChangeUserInfoViewModelCouponObservable(androidx.databinding.ObservableField<java.lang.Long> UserInfoViewModelCouponObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 (id 7) flips the visibility of profileLayout and contentLayout together.
     */
    private boolean onChangeUserInfoViewModelIsLoggedInObservable(androidx.databinding.ObservableBoolean UserInfoViewModelIsLoggedInObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 (id 8) shares mask 0x14900 with the remaining-points bit 0x800, so a change to
     * either recomputes their sum.
     */
    private boolean onChangeUserInfoViewModelUsedPointsObservable(androidx.databinding.ObservableField<Long> UserInfoViewModelUsedPointsObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 (id 9) refreshes the rank text on contentCount.
     */
    private boolean onChangeUserInfoViewModelRankObservable(androidx.databinding.ObservableField<Long> UserInfoViewModelRankObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 (id 10) is tested together with 0x8000 and 0x10000 in mask 0x18400, which reloads
     * the image on mboundView24.
     */
    private boolean onChangeBannerViewModelTitle(ObservableString BannerViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 (id 11) is the second half of the used-plus-remaining sum.
     */
    private boolean onChangeUserInfoViewModelRemainingPointsObservable(androidx.databinding.ObservableField<Long> UserInfoViewModelRemainingPointsObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 (id 12) refreshes the count text on menuToggle.
     */
    private boolean onChangeUserInfoViewModelBonusPointsObservable(androidx.databinding.ObservableField<Long> UserInfoViewModelBonusPointsObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8000 reruns both banner sections, so updateRegistration moves ids 2 and 10 onto the
     * new model's observables. Passing null leaves those observables unset and reads false or
     * null.
     */
    @Override
    public void setBannerViewModel(@Nullable kr.obdafen.bandi.banner.MenuBannerViewModel Banner) {
        this.bannerViewModel = Banner;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Bit 0x4000 appears in every user-info mask, so replacing the model rereads and re-registers
     * all eleven user-info observables (ids 0, 1 and 3 to 9, 11, 12).
     */
    @Override
    public void setUserInfoViewModel(@Nullable kr.obdafen.bandi.userinfo.UserInfoViewModel UserInfo) {
        this.userInfoViewModel = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setMainViewModel(@Nullable kr.obdafen.bandi.main.MainViewModel MainViewModel) {
        // Only click handlers read mainViewModel, so this sets a dirty bit but no section in
        // executeBindings tests 0x2000.
        this.mainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep one model reference for the whole pass, even if a setter replaces the
        // field while it runs.
        kr.obdafen.bandi.userinfo.UserInfoViewModel userInfo = userInfoViewModel;
        kr.obdafen.bandi.banner.MenuBannerViewModel banner = bannerViewModel;
        androidx.databinding.ObservableField<java.lang.Long> userInfoTotalPointsObservable = null;
        androidx.databinding.ObservableField<java.lang.String> userInfoUserNameObservable = null;
        androidx.databinding.ObservableField<java.lang.String> userInfoMessageObservable = null;
        androidx.databinding.ObservableBoolean userInfoIsNotifyObservable = null;
        androidx.databinding.ObservableField<java.lang.Long> userInfoStatusObservable = null;
        androidx.databinding.ObservableField<java.lang.Long> userInfoCouponObservable = null;
        androidx.databinding.ObservableBoolean userInfoIsLoggedInObservable = null;
        androidx.databinding.ObservableField<java.lang.Long> userInfoUsedPointsObservable = null;
        androidx.databinding.ObservableField<java.lang.Long> userInfoRemainingPointsObservable = null;
        androidx.databinding.ObservableField<java.lang.Long> userInfoRankObservable = null;
        androidx.databinding.ObservableField<java.lang.Long> userInfoBonusPointsObservable = null;
        androidx.databinding.ObservableBoolean bannerLoading = null;
        androidx.databinding.ObservableField<java.lang.String> bannerTitle = null;
        java.lang.Long userInfoTotalPointsObservableGet = null;
        long androidxDatabindingViewDataBindingSafeUnboxUserInfoTotalPointsObservableGet = 0;
        boolean userInfoTotalPointsObservableLongValueGreaterThanLong0 = false;
        boolean userInfoTotalPointsObservableLongValueLessThanLong1 = false;
        java.lang.String userInfoUserNameObservableGet = null;
        java.lang.String userInfoMessageObservableGet = null;
        boolean userInfoIsNotifyObservableGet = false;
        int userInfoIsNotifyObservableGetViewVISIBLEViewGONE = 0;
        java.lang.Long userInfoStatusObservableGet = null;
        java.lang.Long userInfoCouponObservableGet = null;
        boolean userInfoIsLoggedInObservableGet = false;
        int userInfoIsLoggedInObservableGetViewVISIBLEViewGONE = 0;
        int userInfoIsLoggedInObservableGetViewGONEViewVISIBLE = 0;
        java.lang.Long userInfoUsedPointsObservableGet = null;
        java.lang.Long userInfoRemainingPointsObservableGet = null;
        long androidxDatabindingViewDataBindingSafeUnboxUserInfoUsedPointsObservableAndroidxDatabindingViewDataBindingSafeUnboxUserInfoRemainingPointsObservableGet = 0;
        java.lang.Long userInfoRankObservableGet = null;
        java.lang.Long userInfoBonusPointsObservableGet = null;
        boolean bannerLoadingGet = false;
        int bannerLoadingGetViewVISIBLEViewGONE = 0;
        java.lang.String bannerTitleGet = null;
        java.lang.String userInfoSubscribingLabel = null;
        java.lang.String userInfoSubscriptionGuideLabel = null;
        java.lang.String userInfoSubscribeLabel = null;
        java.lang.String userInfoPurchaseHistoryLabel = null;
        java.lang.String subscribeLabel = null;
        java.lang.String subscriptionInfoLabel = null;

        // 0x15bfb is the union of every user-info section mask, so the whole block is skipped when
        // no user-info bit, 0x4000 or 0x10000 is set.
        if ((dirtyFlags & 0x15bfbL) != 0) {


                // 0x14001 is the field bit 0x1, plus 0x4000 for a new user-info model, plus
                // 0x10000 for a full rebind. Every section below follows this pattern with its own
                // field bit.
                if ((dirtyFlags & 0x14001L) != 0) {
                        if (userInfo != null) {
                            userInfoTotalPointsObservable = userInfo.totalPointsObservable;
                        }
                    // Registers id 0 even when the value is null, which drops the listener on any
                    // previous observable.
                    updateRegistration(0, userInfoTotalPointsObservable);


                    if (userInfoTotalPointsObservable != null) {
                        userInfoTotalPointsObservableGet = userInfoTotalPointsObservable.get();
                    }
                    // safeUnbox turns a null value into 0, so a missing total counts as zero
                    // points.
                    androidxDatabindingViewDataBindingSafeUnboxUserInfoTotalPointsObservableGet = androidx.databinding.ViewDataBinding.safeUnbox(userInfoTotalPointsObservableGet);
                    // For example, 3 gives greater-than-0 true and less-than-1 false, while 0,
                    // null or -5 give false and true.
                    userInfoTotalPointsObservableLongValueGreaterThanLong0 = (androidxDatabindingViewDataBindingSafeUnboxUserInfoTotalPointsObservableGet) > (0L);
                    userInfoTotalPointsObservableLongValueLessThanLong1 = (androidxDatabindingViewDataBindingSafeUnboxUserInfoTotalPointsObservableGet) < (1L);
                    if((dirtyFlags & 0x14001L) != 0) {
                        // Records which label pair the later steps must build: below one point
                        // selects the subscribe and guide labels, otherwise the subscribing and
                        // purchase-history labels.
                        if(userInfoTotalPointsObservableLongValueLessThanLong1) {
                                dirtyFlags |= 0x400000L;
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                                dirtyFlags |= 0x800000L;
                        }
                    }
                }


                if ((dirtyFlags & 0x14002L) != 0) {
                        if (userInfo != null) {
                            userInfoUserNameObservable = userInfo.userNameObservable;
                        }
                    updateRegistration(1, userInfoUserNameObservable);


                    if (userInfoUserNameObservable != null) {
                        userInfoUserNameObservableGet = userInfoUserNameObservable.get();
                    }
                }


                // The message value is later handed to loadCircleImage for contentIcon, not
                // written as text.
                if ((dirtyFlags & 0x14008L) != 0) {
                        if (userInfo != null) {
                            userInfoMessageObservable = userInfo.messageObservable;
                        }
                    updateRegistration(3, userInfoMessageObservable);


                    if (userInfoMessageObservable != null) {
                        userInfoMessageObservableGet = userInfoMessageObservable.get();
                    }
                }
                if ((dirtyFlags & 0x14010L) != 0) {
                        if (userInfo != null) {
                            userInfoIsNotifyObservable = userInfo.isNotifyObservable;
                        }
                    updateRegistration(4, userInfoIsNotifyObservable);


                    if (userInfoIsNotifyObservable != null) {
                        userInfoIsNotifyObservableGet = userInfoIsNotifyObservable.get();
                    }
                    if((dirtyFlags & 0x14010L) != 0) {
                        if(userInfoIsNotifyObservableGet) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }


                    // True shows contentIcon and false removes it from the layout entirely.
                    userInfoIsNotifyObservableGetViewVISIBLEViewGONE = ((userInfoIsNotifyObservableGet) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0x14020L) != 0) {
                        if (userInfo != null) {
                            userInfoStatusObservable = userInfo.statusObservable;
                        }
                    updateRegistration(5, userInfoStatusObservable);


                    if (userInfoStatusObservable != null) {
                        userInfoStatusObservableGet = userInfoStatusObservable.get();
                    }
                }
                if ((dirtyFlags & 0x14040L) != 0) {
                        if (userInfo != null) {
                            userInfoCouponObservable = userInfo.couponObservable;
                        }
                    updateRegistration(6, userInfoCouponObservable);


                    if (userInfoCouponObservable != null) {
                        userInfoCouponObservableGet = userInfoCouponObservable.get();
                    }
                }
                // One boolean drives two opposite visibilities, so exactly one of profileLayout
                // and contentLayout is visible.
                if ((dirtyFlags & 0x14080L) != 0) {
                        if (userInfo != null) {
                            userInfoIsLoggedInObservable = userInfo.isLoggedInObservable;
                        }
                    updateRegistration(7, userInfoIsLoggedInObservable);


                    if (userInfoIsLoggedInObservable != null) {
                        userInfoIsLoggedInObservableGet = userInfoIsLoggedInObservable.get();
                    }
                    if((dirtyFlags & 0x14080L) != 0) {
                        if(userInfoIsLoggedInObservableGet) {
                                dirtyFlags |= 0x100000L;
                                dirtyFlags |= 0x10000000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                                dirtyFlags |= 0x8000000L;
                        }
                    }
                    userInfoIsLoggedInObservableGetViewVISIBLEViewGONE = ((userInfoIsLoggedInObservableGet) ? (View.VISIBLE) : (View.GONE));
                    userInfoIsLoggedInObservableGetViewGONEViewVISIBLE = ((userInfoIsLoggedInObservableGet) ? (View.GONE) : (View.VISIBLE));
                }
                // Both observables are read and registered together because the displayed number
                // depends on both.
                if ((dirtyFlags & 0x14900L) != 0) {
                        if (userInfo != null) {
                            userInfoUsedPointsObservable = userInfo.usedPointsObservable;
                            userInfoRemainingPointsObservable = userInfo.remainingPointsObservable;
                        }
                    updateRegistration(8, userInfoUsedPointsObservable);
                    updateRegistration(11, userInfoRemainingPointsObservable);


                    if (userInfoUsedPointsObservable != null) {
                        userInfoUsedPointsObservableGet = userInfoUsedPointsObservable.get();
                    }
                    if (userInfoRemainingPointsObservable != null) {
                        userInfoRemainingPointsObservableGet = userInfoRemainingPointsObservable.get();
                    }
                    // For example, 120 used and 30 remaining give 150; if one value is null it
                    // counts as 0, giving 30 when only 30 remain.
                    androidxDatabindingViewDataBindingSafeUnboxUserInfoUsedPointsObservableAndroidxDatabindingViewDataBindingSafeUnboxUserInfoRemainingPointsObservableGet = androidx.databinding.ViewDataBinding.safeUnbox(userInfoUsedPointsObservableGet) + androidx.databinding.ViewDataBinding.safeUnbox(userInfoRemainingPointsObservableGet);
                }
                if ((dirtyFlags & 0x14200L) != 0) {
                        if (userInfo != null) {
                            userInfoRankObservable = userInfo.rankObservable;
                        }
                    updateRegistration(9, userInfoRankObservable);


                    if (userInfoRankObservable != null) {
                        userInfoRankObservableGet = userInfoRankObservable.get();
                    }
                }


                if ((dirtyFlags & 0x15000L) != 0) {
                        if (userInfo != null) {
                            userInfoBonusPointsObservable = userInfo.bonusPointsObservable;
                        }
                    updateRegistration(12, userInfoBonusPointsObservable);


                    if (userInfoBonusPointsObservable != null) {
                        userInfoBonusPointsObservableGet = userInfoBonusPointsObservable.get();
                    }
                }
        }
        // 0x18404 is the union of the two banner masks, 0x18004 and 0x18400, each of which
        // includes 0x8000 and 0x10000.
        if ((dirtyFlags & 0x18404L) != 0) {


                if ((dirtyFlags & 0x18004L) != 0) {
                        if (banner != null) {
                            bannerLoading = banner.loading;
                        }
                    // Registers the loading flag under id 2, so later changes arrive through
                    // onChangeBannerViewModelLoading.
                    updateRegistration(2, bannerLoading);


                    if (bannerLoading != null) {
                        bannerLoadingGet = bannerLoading.get();
                    }
                    if((dirtyFlags & 0x18004L) != 0) {
                        if(bannerLoadingGet) {
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000L;
                        }
                    }
                    // Loading true shows mboundView24; false hides it.
                    bannerLoadingGetViewVISIBLEViewGONE = ((bannerLoadingGet) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0x18400L) != 0) {
                        if (banner != null) {
                            // Reads banner.imageUrl into the variable named bannerTitle and
                            // registers it under id 10, which onFieldChange casts to
                            // ObservableString.
                            bannerTitle = banner.imageUrl;
                        }
                    updateRegistration(10, bannerTitle);


                    if (bannerTitle != null) {
                        bannerTitleGet = bannerTitle.get();
                    }
                }
        }
        // Each label is built only when its branch bit was set above, and it stays null when there
        // is no user-info model.
        if ((dirtyFlags & 0x200000L) != 0) {
            userInfoSubscribingLabel = (userInfo != null) ? "\uad6c\ub3c5\uc911" : null;
        }
        if ((dirtyFlags & 0x1000000L) != 0) {
            userInfoSubscriptionGuideLabel = (userInfo != null) ? "\uad6c\ub3c5 \uc548\ub0b4" : null;
        }
        if ((dirtyFlags & 0x400000L) != 0) {
            userInfoSubscribeLabel = (userInfo != null) ? "\uad6c\ub3c5" : null;
        }
        if ((dirtyFlags & 0x800000L) != 0) {
            userInfoPurchaseHistoryLabel = (userInfo != null) ? "\uad6c\ub3c5 \uad6c\ub9e4\ub0b4\uc5ed" : null;
        }
        if ((dirtyFlags & 0x14001L) != 0) {
            // For example, 0 points selects the subscribe and guide labels; 5 points selects the
            // subscribing and purchase-history labels. The labels that were not built are never
            // chosen.
            subscribeLabel = (userInfoTotalPointsObservableLongValueLessThanLong1) ? userInfoSubscribeLabel : userInfoSubscribingLabel;
            subscriptionInfoLabel = (userInfoTotalPointsObservableLongValueLessThanLong1) ? userInfoSubscriptionGuideLabel : userInfoPurchaseHistoryLabel;
        }
        if ((dirtyFlags & 0x14008L) != 0) {
            // Runs whenever the message observable, the model, or a full rebind calls for it, with
            // a null value if either is missing.
            ImageViewBindings.loadCircleImage(this.contentIcon, userInfoMessageObservableGet);
        }
        if ((dirtyFlags & 0x14010L) != 0) {
            this.contentIcon.setVisibility(userInfoIsNotifyObservableGetViewVISIBLEViewGONE);
        }
        // click listeners are attached only on a full rebind
        if ((dirtyFlags & 0x10000L) != 0) {
            this.contentIcon.setOnClickListener(mCallback1);
            this.mboundView13.setOnClickListener(mCallback9);
            this.mboundView24.setOnClickListener(mCallback20);
            this.mboundView7.setOnClickListener(mCallback4);
            this.contentDate.setOnClickListener(mCallback14);
            this.contentTitle.setOnClickListener(mCallback16);
            this.contentWriter.setOnClickListener(mCallback8);
            this.menuToggle.setOnClickListener(mCallback2);
            this.firstLabel.setOnClickListener(mCallback15);
            this.footerText.setOnClickListener(mCallback10);
            this.fourthLabel.setOnClickListener(mCallback7);
            this.sixthLabel.setOnClickListener(mCallback12);
            this.eighthLabel.setOnClickListener(mCallback17);
            this.fifthLabel.setOnClickListener(mCallback11);
            this.menuCenterToggle.setOnClickListener(mCallback3);
            this.tenthLabel.setOnClickListener(mCallback18);
            this.profileImage.setOnClickListener(mCallback19);
            this.levelText.setOnClickListener(mCallback13);
            this.footerToggle.setOnClickListener(mCallback6);
            this.menuToggle2.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x18004L) != 0) {
            // Runs for a loading change, a new banner model, or a full rebind.
            this.mboundView24.setVisibility(bannerLoadingGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18400L) != 0) {
            // The banner image URL (slot 10, imageUrl) is the image source for the banner button,
            // which shows only while banners are loaded.
            ImageViewBindings.loadImageOrResource(this.mboundView24, bannerTitleGet);
        }
        if ((dirtyFlags & 0x14200L) != 0) {
            // The two nulls are extra arguments to the formatter, passed empty for every field
            // here.
            TextFormatter.setFormattedText(this.contentCount, userInfoRankObservableGet, null, null);
        }
        if ((dirtyFlags & 0x14900L) != 0) {
            // Shows the used-plus-remaining sum, not either value alone.
            TextFormatter.setFormattedText(this.contentWriter, androidxDatabindingViewDataBindingSafeUnboxUserInfoUsedPointsObservableAndroidxDatabindingViewDataBindingSafeUnboxUserInfoRemainingPointsObservableGet, null, null);
        }
        if ((dirtyFlags & 0x15000L) != 0) {
            // The bonus value is passed as a Long and may be null.
            TextFormatter.setCountText(this.menuToggle, userInfoBonusPointsObservableGet);
        }
        if ((dirtyFlags & 0x14020L) != 0) {
            TextFormatter.setFormattedText(this.fourthLabel, userInfoStatusObservableGet, null, null);
        }
        if ((dirtyFlags & 0x14080L) != 0) {
            // Logged in shows profileLayout and hides contentLayout; logged out does the reverse.
            this.profileLayout.setVisibility(userInfoIsLoggedInObservableGetViewVISIBLEViewGONE);
            this.contentLayout.setVisibility(userInfoIsLoggedInObservableGetViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x14002L) != 0) {
            // The user name may be null when the model or the observable is absent.
            TextFormatter.setTextOrDash(this.thirdLabel, userInfoUserNameObservableGet);
        }
        if ((dirtyFlags & 0x14040L) != 0) {
            TextFormatter.setCountText(this.menuCenterToggle, userInfoCouponObservableGet);
        }
        if ((dirtyFlags & 0x14001L) != 0) {
            // The same total-points result sets three things together: the footerToggle text, the
            // check state of menuToggle2 (checked only above 0), and the menuToggle2 text.
            TextViewBindingAdapter.setText(this.footerToggle, subscriptionInfoLabel);
            this.menuToggle2.setChecked(userInfoTotalPointsObservableLongValueGreaterThanLong0);
            TextViewBindingAdapter.setText(this.menuToggle2, subscribeLabel);
        }
    }

    /**
     * Routes every click by source id. A null view model is skipped silently, so clicks before
     * setMainViewModel or setBannerViewModel do nothing.
     */
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // The banner is read once into a local, so both banner cases see one reference even if
        // setBannerViewModel runs meanwhile.
        kr.obdafen.bandi.banner.MenuBannerViewModel Banner = bannerViewModel;

        // Any source id without a case does nothing.
        switch (sourceId) {
            // Comes from footerToggle (callback 6). mainViewModel is read at click time, so a
            // model set after the listeners were attached is still used.
            case 6: {
                boolean MainViewModelJavaLangObjectNull = false;
                kr.obdafen.bandi.main.MainViewModel MainViewModel1 = mainViewModel;

                MainViewModelJavaLangObjectNull = (MainViewModel1) != (null);
                if (MainViewModelJavaLangObjectNull) {




                    MainViewModel1.openMembership();
                }
                break;
            }
            // Comes from fifthLabel (callback 11).
            case 11: {
                boolean MainViewModelJavaLangObjectNull = false;
                kr.obdafen.bandi.main.MainViewModel MainViewModel1 = mainViewModel;

                MainViewModelJavaLangObjectNull = (MainViewModel1) != (null);
                if (MainViewModelJavaLangObjectNull) {




                    MainViewModel1.openNoticeEvent();
                }
                break;
            }
            // Comes from tenthLabel (callback 18).
            case 18: {
                boolean MainViewModelJavaLangObjectNull = false;
                kr.obdafen.bandi.main.MainViewModel MainViewModel1 = mainViewModel;

                MainViewModelJavaLangObjectNull = (MainViewModel1) != (null);
                if (MainViewModelJavaLangObjectNull) {




                    MainViewModel1.closeDrawer();
                }
                break;
            }
            // Comes from mboundView7, the plain Button (callback 4).
            case 4: {
                boolean MainViewModelJavaLangObjectNull = false;
                kr.obdafen.bandi.main.MainViewModel MainViewModel1 = mainViewModel;

                MainViewModelJavaLangObjectNull = (MainViewModel1) != (null);
                if (MainViewModelJavaLangObjectNull) {




                    MainViewModel1.openLoginPopup();
                }
                break;
            }
            // Comes from menuToggle2 (callback 5), the view whose check state follows the total
            // points.
            case 5: {
                boolean MainViewModelJavaLangObjectNull = false;
                kr.obdafen.bandi.main.MainViewModel MainViewModel1 = mainViewModel;

                MainViewModelJavaLangObjectNull = (MainViewModel1) != (null);
                if (MainViewModelJavaLangObjectNull) {




                    MainViewModel1.openSetting();
                }
                break;
            }
            // Comes from eighthLabel (callback 17).
            case 17: {
                boolean MainViewModelJavaLangObjectNull = false;
                kr.obdafen.bandi.main.MainViewModel MainViewModel1 = mainViewModel;

                MainViewModelJavaLangObjectNull = (MainViewModel1) != (null);
                if (MainViewModelJavaLangObjectNull) {




                    MainViewModel1.openAodMain();
                }
                break;
            }
            // Comes from contentIcon (callback 1), which is hidden while the notify flag is false.
            case 1: {
                boolean MainViewModelJavaLangObjectNull = false;
                kr.obdafen.bandi.main.MainViewModel MainViewModel1 = mainViewModel;

                MainViewModelJavaLangObjectNull = (MainViewModel1) != (null);
                if (MainViewModelJavaLangObjectNull) {




                    MainViewModel1.openHelp();
                }
                break;
            }
            // Comes from footerText (callback 10).
            case 10: {
                boolean MainViewModelJavaLangObjectNull = false;
                kr.obdafen.bandi.main.MainViewModel MainViewModel1 = mainViewModel;

                MainViewModelJavaLangObjectNull = (MainViewModel1) != (null);
                if (MainViewModelJavaLangObjectNull) {




                    MainViewModel1.openMyPage();
                }
                break;
            }
            // Comes from firstLabel (callback 15).
            case 15: {
                boolean MainViewModelJavaLangObjectNull = false;
                kr.obdafen.bandi.main.MainViewModel MainViewModel1 = mainViewModel;

                MainViewModelJavaLangObjectNull = (MainViewModel1) != (null);
                if (MainViewModelJavaLangObjectNull) {




                    MainViewModel1.openMyActivity();
                }
                break;
            }
            // Comes from menuCenterToggle (callback 3).
            case 3: {
                boolean MainViewModelJavaLangObjectNull = false;
                kr.obdafen.bandi.main.MainViewModel MainViewModel1 = mainViewModel;

                MainViewModelJavaLangObjectNull = (MainViewModel1) != (null);
                if (MainViewModelJavaLangObjectNull) {




                    MainViewModel1.openLogin();
                }
                break;
            }
            case 20: {
                // Case 20 is mboundView24, the image button. Case 19 is profileImage (slot 23). Both
                // act on the banner, not the main view model.
                boolean BannerJavaLangObjectNull = false;
                kr.obdafen.bandi.banner.MenuBannerViewModel Banner1 = Banner;

                BannerJavaLangObjectNull = (Banner1) != (null);
                if (BannerJavaLangObjectNull) {




                    Banner1.showCurrent();
                }
                break;
            }
            // Comes from fourthLabel (callback 7).
            case 7: {
                boolean MainViewModelJavaLangObjectNull = false;
                kr.obdafen.bandi.main.MainViewModel MainViewModel1 = mainViewModel;

                MainViewModelJavaLangObjectNull = (MainViewModel1) != (null);
                if (MainViewModelJavaLangObjectNull) {




                    MainViewModel1.openGyoyangMain();
                }
                break;
            }
            // Comes from contentTitle (callback 16).
            case 16: {
                boolean MainViewModelJavaLangObjectNull = false;
                kr.obdafen.bandi.main.MainViewModel MainViewModel1 = mainViewModel;

                MainViewModelJavaLangObjectNull = (MainViewModel1) != (null);
                if (MainViewModelJavaLangObjectNull) {




                    MainViewModel1.openMemberInfo();
                }
                break;
            }
            // Comes from menuToggle (callback 2).
            case 2: {
                boolean MainViewModelJavaLangObjectNull = false;
                kr.obdafen.bandi.main.MainViewModel MainViewModel1 = mainViewModel;

                MainViewModelJavaLangObjectNull = (MainViewModel1) != (null);
                if (MainViewModelJavaLangObjectNull) {




                    MainViewModel1.openOnAirBoard();
                }
                break;
            }
            // Uses the same Banner local as case 20, but calls notifyDataChanged instead of
            // showCurrent.
            case 19: {
                boolean BannerJavaLangObjectNull = false;
                kr.obdafen.bandi.banner.MenuBannerViewModel Banner1 = Banner;

                BannerJavaLangObjectNull = (Banner1) != (null);
                if (BannerJavaLangObjectNull) {




                    Banner1.notifyDataChanged();
                }
                break;
            }
            // Comes from mboundView13, the FrameLayout (callback 9).
            case 9: {
                boolean MainViewModelJavaLangObjectNull = false;
                kr.obdafen.bandi.main.MainViewModel MainViewModel1 = mainViewModel;

                MainViewModelJavaLangObjectNull = (MainViewModel1) != (null);
                if (MainViewModelJavaLangObjectNull) {




                    MainViewModel1.openCustomerCenter();
                }
                break;
            }
            // Comes from levelText (callback 13).
            case 13: {
                boolean MainViewModelJavaLangObjectNull = false;
                kr.obdafen.bandi.main.MainViewModel MainViewModel1 = mainViewModel;

                MainViewModelJavaLangObjectNull = (MainViewModel1) != (null);
                if (MainViewModelJavaLangObjectNull) {




                    MainViewModel1.openMenuPage();
                }
                break;
            }
            // Comes from sixthLabel (callback 12).
            case 12: {
                boolean MainViewModelJavaLangObjectNull = false;
                kr.obdafen.bandi.main.MainViewModel MainViewModel1 = mainViewModel;

                MainViewModelJavaLangObjectNull = (MainViewModel1) != (null);
                if (MainViewModelJavaLangObjectNull) {




                    MainViewModel1.goOnAir();
                }
                break;
            }
            // Comes from contentWriter (callback 8), which also shows the points sum.
            case 8: {
                boolean MainViewModelJavaLangObjectNull = false;
                kr.obdafen.bandi.main.MainViewModel MainViewModel1 = mainViewModel;

                MainViewModelJavaLangObjectNull = (MainViewModel1) != (null);
                if (MainViewModelJavaLangObjectNull) {




                    MainViewModel1.openBookList();
                }
                break;
            }
            // Comes from contentDate (callback 14).
            case 14: {
                boolean MainViewModelJavaLangObjectNull = false;
                kr.obdafen.bandi.main.MainViewModel MainViewModel1 = mainViewModel;

                MainViewModelJavaLangObjectNull = (MainViewModel1) != (null);
                if (MainViewModelJavaLangObjectNull) {




                    MainViewModel1.openBandiTalk();
                }
                break;
            }
        }
    }

}
