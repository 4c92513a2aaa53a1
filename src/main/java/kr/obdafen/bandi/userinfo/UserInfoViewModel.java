/*
 * Keeps the signed-in user's account fields, profile counters and login state for data binding,
 * all fed by asynchronous calls on the injected repository. A user record flows from getUserInfo
 * into applyUserInfo. When it has a user id, the model marks itself logged in and then fetches the
 * profile, the device list and the push agreements, and the push-settings round trip ends by
 * reporting a LoginStatus. Device lists and the logout signal go out on one subject, and login
 * status goes out on a second one that starts at none. Every subscription is added to the shared
 * composite through addDisposable.
 */
package kr.obdafen.bandi.userinfo;

import app.binding.adapters.ObservableString;
import app.settings.AppSettings;

import baseobject.BaseObject;
import base.EventBus;

import common.DisposableHelper;
import common.DisposableOwner;

import api.ResultCode;

import profile.ProfileData;

import io.reactivex.subjects.Subject;

import device.DeviceList;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import d4.AgreeInfo;
import d4.PushSetResult;

import user.UserInfoData;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kr.obdafen.bandi.core.BandiRepository;

public class UserInfoViewModel implements BaseObject, DisposableOwner {

    /**
     * Every string argument is empty and the one flag is true. login, autoLogin and clearUserInfo
     * store it to reset the saved user, and login's empty-id check treats it as a failed login.
     */
    private static final UserInfoData EMPTY_LOGIN_DATA = new UserInfoData("","","",true,"","");

    @Inject
    BandiRepository coreService;
    /**
     * Holds every subscription made in this class, since all of them go through addDisposable;
     * getDisposables returns it.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    private final Context context;

    @Override
    @NonNull
    public Context getContext() {
        return context;
    }

    // 로그인 후 업데이트 되는 필드
    public ObservableString userId = new ObservableString("");
    public ObservableString userPassword = new ObservableString("");
 
    /**
     * Plain fields, not observables, so bindings are not notified when applyUserInfo overwrites
     * them. email is copied from userName and isAutoLogin from the verified flag.
     */
    public String userName = "";
    public boolean isVerified = false;
    public String nickname = "";
    public String deviceId = "";
    public String accountType = "";
    public String email = "";
    public boolean isAutoLogin = true;

    /**
     * A single reused instance: updateDeviceList clears and refills it and then emits this same
     * object, so a subscriber holding an earlier emission sees the later contents.
     */
    private List deviceList = new ArrayList();

    // 프로파일 정보 필드
    public final ObservableBoolean isLoggedInObservable = new ObservableBoolean();
    public final ObservableField userNameObservable = new ObservableField();

    public final ObservableField totalPointsObservable = new ObservableField();
    public final ObservableField usedPointsObservable = new ObservableField();
    public final ObservableField remainingPointsObservable = new ObservableField();
    public final ObservableField expiredPointsObservable = new ObservableField();

    public final ObservableField pointsObservable = new ObservableField();
    public final ObservableField pendingPointsObservable = new ObservableField();
    public final ObservableField bonusPointsObservable = new ObservableField();
    public final ObservableField couponObservable = new ObservableField();
    public final ObservableField rankObservable = new ObservableField();
    public final ObservableField levelObservable = new ObservableField();
    public final ObservableField gradeObservable = new ObservableField();
    public final ObservableField statusObservable = new ObservableField();

    /**
     * Despite its name, carries device lists: the refreshed list from updateDeviceList, or a new
     * empty list when applyUserInfo sees no user id. It has no default, so a late subscriber gets
     * the last list, or nothing until the first one.
     */
    private final Subject loginStateSubject = io.reactivex.subjects.BehaviorSubject.create();
    /**
     * Current LoginStatus, starting at none; setLoginState lets a value through only when the new
     * or the current value is none.
     */
    private final io.reactivex.subjects.BehaviorSubject loginStateRelay = io.reactivex.subjects.BehaviorSubject.createDefault(LoginStatus.none);
    public final ObservableBoolean isNotifyObservable = new ObservableBoolean();
    public final ObservableField messageObservable = new ObservableField();
    public final ObservableField messageDetailObservable = new ObservableField();

    public final String subscribeText = "구독";
    public final String subscribingText = "구독중";
    public final String subscribeNotice = "구독 안내";
    public final String subscribeHistoryText = "구독 구매내역";


    /**
     * requestUserInfo(true) is a state-only read: it fills the account fields without touching
     * login state or starting the follow-up loads. The four point totals start at 0L so their
     * bindings show zero before a profile arrives, and the other counters stay null until
     * applyUserInfoResult runs.
     */
    public UserInfoViewModel(Context context) {
        this.context = context;
        EventBus.register(this);

        requestUserInfo(true);

        AppSettings.uuidSetting.set((String) AppSettings.uuidSetting.get());

        totalPointsObservable.set(0L);
        usedPointsObservable.set(0L);
        remainingPointsObservable.set(0L);
        expiredPointsObservable.set(0L);
    }

    /**
     * Runs only when logged in. One error consumer is shared by both network steps, so a failure
     * at any point (loading push settings, saving them, or an unsuccessful save result) ends as
     * requestClearLogin.
     */
    private void loadUserInfo() {
        if(!isLoggedInObservable.get()) {
            return;
        }
        final io.reactivex.functions.Consumer onError = throwable -> onLoginError((Throwable) throwable);

        addDisposable(coreService.loadPushSettings().subscribe(agreeInfo -> performLogin(onError, (AgreeInfo) agreeInfo), onError));
    }

    /**
     * With onlyUpdateState the account fields are copied and nothing else happens; otherwise the
     * user id decides between logged in and logged out.
     */
    private void applyUserInfo(boolean onlyUpdateState, @NonNull UserInfoData data) {
        userId.set(data.userId);
        userPassword.set(data.password);

        userName = data.userName;
        isVerified = data.verified;
        deviceId = data.deviceId;
        accountType = data.accountType;
        email = userName;
        isAutoLogin = isVerified;

        if (onlyUpdateState) {
            return;
        }

        // An empty id means logged out. This clears the profile name, nickname and notify flag and
        // the stored sns id, name and cookie, and it signals device-list subscribers with an empty
        // list.
        if (TextUtils.isEmpty(data.userId)) {
            isLoggedInObservable.set(false);

            loginStateSubject.onNext(new ArrayList());


            userNameObservable.set("");
            nickname = "";
            isNotifyObservable.set(false);

            AppSettings.userSnsId.set("");
            AppSettings.userName.set("");
            AppSettings.cookie.set("");
        } else {
            // Must be set before the three loads below, because each returns immediately while the
            // flag is false. loadProfile gets null here, so a REQUIRE_AUTH profile is bound rather
            // than rerouted to a callback.
            isLoggedInObservable.set(true);
            loadProfile(null);
            loadDeviceList();

            loadUserInfo();
        }
    }

    /**
     * Placeholder profile: -1 marks each counter as unknown, the four point totals are 0 and the
     * nickname is empty.
     */
    private ProfileData defaultUserInfo() {
        ProfileData data = new ProfileData();
        data.reset();
        data.userName = "Acme 고객님";

        data.points = -1;
        data.pendingPoints = -1;
        data.bonusPoints = -1;
        data.coupons = -1;
        data.rank = -1;

        data.level = -1;
        data.grade = -1;
        data.status = -1;
        data.nickname = "";
        data.totalPoints = 0;
        data.usedPoints = 0;
        data.remainingPoints = 0;
        data.expiredPoints = 0;
        return data;
    }

    /**
     * Ignores the error and substitutes the placeholder, so a failed getMyInfo still updates every
     * binding.
     */
    private ProfileData fallbackUserInfo(Throwable throwable) {
        return defaultUserInfo();
    }

    /**
     * There are three outcomes. A REQUIRE_AUTH result with a non-null callback runs only the
     * callback, and a null result changes nothing. Any other result is bound, and a REQUIRE_AUTH
     * result without a user name is first replaced by the placeholder.
     */
    private void applyUserInfoResult(Runnable onRequireAuth, @Nullable ProfileData data) {
        if (data == null || data.resultCode != ResultCode.REQUIRE_AUTH || onRequireAuth == null) {
            if (data != null) {
                if (data.resultCode == ResultCode.REQUIRE_AUTH && TextUtils.isEmpty(data.userName)) {
                    data = defaultUserInfo();
                }

                userNameObservable.set(data.userName);

                pointsObservable.set(data.points);

                pendingPointsObservable.set(data.pendingPoints);
                bonusPointsObservable.set(data.bonusPoints);
                couponObservable.set(data.coupons);
                rankObservable.set(data.rank);
                levelObservable.set(data.level);
                gradeObservable.set(data.grade);
                statusObservable.set(data.status);
                nickname = data.nickname;

                totalPointsObservable.set(data.totalPoints);
                usedPointsObservable.set(data.usedPoints);
                remainingPointsObservable.set(data.remainingPoints);
                expiredPointsObservable.set(data.expiredPoints);

                isNotifyObservable.set(data.notify);
                // Message fields are written only when notify is true, so a later result with
                // notify false leaves the previous message in place.
                if (Boolean.TRUE.equals(isNotifyObservable.get())) {
                    messageObservable.set(data.message);
                    messageDetailObservable.set(data.messageDetail);
                }
            }
        } else {
            onRequireAuth.run();
        }
    }

    /**
     * Used through onErrorReturn, so a failed device-list request publishes a freshly reset
     * DeviceList instead of an error.
     */
    private static DeviceList emptyDeviceList(Throwable throwable) {
        DeviceList empty = new DeviceList();
        empty.reset();
        return empty;
    }

    private void updateDeviceList(DeviceList info) {
        deviceList.clear();
        deviceList.addAll(info.devices);

        loginStateSubject.onNext(deviceList);
    }

    /**
     * The throwable is ignored: every failure in the login chain maps to requestClearLogin,
     * subject to the gate in setLoginState.
     */
    private void onLoginError(Throwable throwable) {
        setLoginState(LoginStatus.requestClearLogin);
    }

    /**
     * On success, the server's last login device is compared with the stored uuid. For example,
     * last device "A" with stored uuid "B" gives notLastLoginDevice, while an empty last device or
     * a match gives successLogin. A failed result goes into the shared error consumer with a null
     * throwable.
     */
    private void onDeviceCheck(String lastLoginDevice, io.reactivex.functions.Consumer onError, PushSetResult pushSetResult) throws Exception {
        if (pushSetResult.success) {
            setLoginState(!TextUtils.isEmpty(lastLoginDevice) && !TextUtils.equals(lastLoginDevice, (CharSequence) AppSettings.uuidSetting.get()) ? LoginStatus.notLastLoginDevice : LoginStatus.successLogin);
        } else {
            onError.accept(null);
        }
    }

    /**
     * Mirrors the four agreement flags into AppSettings, then sends the three receive flags back
     * with the stored push token and a false last argument. lastLoginDevice is captured here for
     * onDeviceCheck.
     */
    private void performLogin(io.reactivex.functions.Consumer onError, @NonNull AgreeInfo agreeInfo) {
        boolean isBroadcastAgree = agreeInfo.rcvAgree;
        boolean isNightAgree = agreeInfo.nightRcvAgree;
        boolean isMarketingAgree = agreeInfo.mktRcvAgree;
        boolean isUnderFourteen = agreeInfo.underFourteenYearsOld;
        String lastLoginDevice = agreeInfo.lastLoginDevice;
        AppSettings.useBroadcast.setBoolean(isBroadcastAgree);
        AppSettings.useNightNotify.setBoolean(isNightAgree);
        AppSettings.useMarketing.setBoolean(isMarketingAgree);
        AppSettings.underFourteenYearsOld.setBoolean(isUnderFourteen);

        String pushToken = (String) AppSettings.pushToken.get();
        addDisposable(coreService.setPushSettings(pushToken, isBroadcastAgree, isNightAgree, isMarketingAgree, false).subscribe(pushSetResult -> onDeviceCheck(lastLoginDevice, onError, (PushSetResult) pushSetResult), onError));
    }

    private void refreshUserInfo() {
        requestUserInfo(false);
    }

    /**
     * cached=true stops applyUserInfo after the account fields; false runs the full logged-in or
     * logged-out path.
     */
    private void requestUserInfo(boolean cached) {
        addDisposable(coreService.getUserInfo().subscribe(userInfo -> applyUserInfo(cached, (UserInfoData) userInfo)));
    }

    /**
     * Public, but still gated on the logged-in flag.
     */
    public void loadDeviceList() {
        if(!isLoggedInObservable.get()) {
            return;
        }

        addDisposable(coreService.getMyList().onErrorReturn(e -> emptyDeviceList((Throwable) e)).subscribe(info -> updateDeviceList((DeviceList) info)));
    }

    /**
     * An empty user id reports failLogin but does not stop the call. The model is still stored and
     * the user is then re-read in full, which for an empty id takes the logged-out branch of
     * applyUserInfo.
     */
    public void login(@NonNull UserInfoData model) {
        if(TextUtils.isEmpty(model.userId)) {
            setLoginState(LoginStatus.failLogin);
        }
        addDisposable(coreService.setUserInfo(model).subscribe(this::refreshUserInfo));
    }

    /**
     * Goes through login with the empty user, so it reports failLogin when the state is none and
     * replaces the stored user with the empty one.
     */
    public void autoLogin() {
        login(EMPTY_LOGIN_DATA);
    }

    /** Stores the empty user and applies it, which clears the profile fields and stored ids. */
    public void clearUserInfo() {
        // Unlike login, this never sets a LoginStatus.
        addDisposable(coreService.setUserInfo(EMPTY_LOGIN_DATA).subscribe(this::refreshUserInfo));
    }

    @Override
    public io.reactivex.disposables.CompositeDisposable getDisposables() {
        return disposables;
    }

    public void addDisposable(io.reactivex.disposables.Disposable disposable) {
        DisposableHelper.add(this, disposable);
    }

    /**
     * hide() keeps callers from pushing values. A new subscriber receives the current status
     * first, which is none until something else is set.
     */
    public io.reactivex.Observable getLoginStateObservable() {
        return loginStateRelay.hide();
    }

    public io.reactivex.Observable getLoginStateSubject() {
        return loginStateSubject.hide();
    }

    /**
     * A non-none status is accepted only while the current one is none, and none is always
     * accepted as a reset. For example, from none, successLogin is emitted; a later failLogin is
     * dropped; after setLoginState(none), failLogin goes through.
     */
    public void setLoginState(LoginStatus loginStatus) {
        if (loginStatus == LoginStatus.none || loginStateRelay.getValue() == LoginStatus.none) {
            loginStateRelay.onNext(loginStatus);
        }
    }

    /**
     * Gated on the logged-in flag. Errors become the placeholder profile, and runnable is the
     * REQUIRE_AUTH callback handed to applyUserInfoResult.
     */
    public void loadProfile(Runnable runnable) {
        if(!isLoggedInObservable.get()) {
            return;
        }
        addDisposable(coreService.getMyInfo().onErrorReturn(e -> fallbackUserInfo((Throwable) e)).subscribe(result -> applyUserInfoResult(runnable, (ProfileData) result)));
    }
}
