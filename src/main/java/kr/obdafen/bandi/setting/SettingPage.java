/*
 * Builds and runs a settings screen hosted in a web-view delegate. createView inflates the layout,
 * sets up the top navigation bar and hands the inner binding to bindViews. bindViews ties each row
 * to an AppSettings preference in both directions: clicks write the preference, and subscriptions
 * on the preference observables redraw the views. Push consent is kept in four local flags and
 * saved to the server through BandiRepository, either straight from a checkbox click or at the end
 * of a chain of consent dialogs. Any change to the auto-start or auto-close preferences
 * reschedules alarms through AlarmScheduler, and clearState undoes the background web view,
 * context and screen tracking that createView set up.
 */
package kr.obdafen.bandi.setting;

import io.reactivex.Observable;
import io.reactivex.Observer;

import navigation.ActionHandler;
import navigation.NavigationFactory;
import navigation.TopNavigationViewModel;

import app.binding.adapters.ConfirmDialogs;
import app.binding.adapters.DialogUtils;

import app.bridge.BridgeAction;

import app.webview.WebViewBinding;

import base.EventBus;

import webview.WebViewConsumer;

import common.DefaultInvokeValue;
import common.IntParser;
import common.NetworkUrl;
import common.TimePref;

import app.settings.AppSettings;

import update.BannerState;
import Q3.BannerType;

import d4.AdAgreeInfo;
import d4.AgreeInfo;
import d4.PushSetResult;

import logging.Logger2;

import app.ui.binding.BroadcastUserBinding;
import app.ui.binding.ContentLayoutBinding;

import android.Manifest;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Checkable;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import kr.obdafen.bandi.R;
import kr.obdafen.bandi.alarm.AlarmScheduler;
import kr.obdafen.bandi.analytics.AnalyticsService;
import kr.obdafen.bandi.base.di.annotation.ObservableQualifier;
import kr.obdafen.bandi.base.di.annotation.ObserverQualifier;
import kr.obdafen.bandi.base.di.annotation.VersionName;
import kr.obdafen.bandi.base.util.ToastUtils;
import kr.obdafen.bandi.broadcast.BroadcastViewModel;
import kr.obdafen.bandi.core.BandiRepository;
import kr.obdafen.bandi.core.data.channelList.EbsList;
import kr.obdafen.bandi.core.hybrid.HybridInterface;
import kr.obdafen.bandi.main.MainViewModel;
import kr.obdafen.bandi.userinfo.UserInfoViewModel;
import kr.obdafen.bandi.widget.BaseDelegateEx;
import kr.obdafen.bandi.widget.WebViewCallback;
import kr.obdafen.bandi.widget.WebViewEx;

public class SettingPage extends BaseDelegateEx {

    @Inject
    @ObserverQualifier(BridgeAction.invokeUri)
    Observer invokeUriObserver;
    /**
     * Passed as the scheduler to the dialog builders in confirmLogout and in the
     * overlay-permission prompt of showAdTimePicker.
     */
    @Inject
    @ObservableQualifier(BridgeAction.invokeUri)
    Observable invokeUriObservable;
    /**
     * Shown as the footer's version text in bindFooter.
     */
    @Inject
    @VersionName
    String versionName;
    /**
     * Source of the push-settings load and save calls, the app-version banner and the ad-agree
     * change stream.
     */
    @Inject
    BandiRepository coreService;
    @Inject
    AnalyticsService analyticsService;
    @Inject
    BroadcastViewModel broadcastViewModel;
    /**
     * Given this page's action handler, title text and visibility flags in createView.
     */
    @Inject
    TopNavigationViewModel mTopNavigationViewModel;
    @Inject
    MainViewModel mainViewModel;
    /**
     * Its isLoggedInObservable gates the consent logic in onPushSettingsLoaded, onAdAgreeChanged
     * and applyUnderFourteenState, and the cover toasts in bindViews.
     */
    @Inject
    UserInfoViewModel userInfoViewModel;

    @Inject
    NetworkUrl networkUrl;


    /**
     * The topNavigation sub-binding of layoutBinding, assigned in createView. The time-label
     * methods and bindPushReceive read this field directly instead of taking a binding parameter,
     * so they must only run after createView.
     */
    private BroadcastUserBinding binding;

    /**
     * Taken from the host web view in createView and set back to null in clearState. Dialogs,
     * intents, string lookups and alarm rescheduling all read it.
     */
    private Context context;

    /**
     * Parallel lists filled in bindViews from the channel list. The name at index i belongs to the
     * code at index i, and the channel picker relies on that pairing to store a matching name and
     * code.
     */
    private List<String> mediaCodes = new ArrayList<>();
    private List<String> mediaNames = new ArrayList<>();

    /**
     * Handle returned by createWebViewInGroup in loadBackgroundImage. clearState passes it to
     * removeTab and then clears it, so the removal happens at most once.
     */
    private WebViewBinding backgroundImage;
    /**
     * Local copy of the consent state between a server load and a server save. The dialog handlers
     * update these flags one at a time, and savePushSettingsRemote sends all of them together.
     */
    private Boolean pushReceiveAgree = false;
    private Boolean marketingReceiveAgree = false;
    private Boolean nightReceiveAgree = false;
    /**
     * Filled from AgreeInfo in onPushSettingsLoaded and mirrored into
     * AppSettings.underFourteenYearsOld. onUnderFourteenChanged reads it to choose between saving
     * at once and asking for more consent.
     */
    private Boolean underFourteenYearsOld = false; //  true 14세 미만, false 14세 이상

    /**
     * One two-slot record per hidden footer action, used by checkTapLimit. Slot 0 counts
     * consecutive taps and slot 1 holds the time in milliseconds after which the run expires.
     * Keeping a separate array per button stops taps on one button from counting toward another.
     */
    private long appSettingTapTimes[] = new long[]{0, 0};
    private long cacheCookieTapTimes[] = new long[]{0, 0};
    private long cookieTapTimes[] = new long[]{0, 0};
    private long cacheTapTimes[] = new long[]{0, 0};

    private ContentLayoutBinding layoutBinding;
    /**
     * Run only through the pending task that logout posts. It may be null, which runLogoutCallback
     * checks.
     */
    private Runnable logoutCallback;
    private ActionHandler navigationSubscription;

    /**
     * Only stores the callback. The view, the injected fields and the context are all set later,
     * in createView.
     */
    public SettingPage(Context context, Runnable logoutCallback) {
        super(context);
        this.logoutCallback = logoutCallback;
    }

    /**
     * Sends the current state of all three push checkboxes to the server and reports the outcome
     * as a Boolean through onSavePushSettings. The night argument is marketing AND night, so night
     * is sent as true only when both boxes are checked. For example, marketing unchecked with
     * night checked sends night=false. The click handlers use the reported Boolean to keep or
     * revert the box that was just toggled.
     */
    private void savePushSettings(BroadcastUserBinding binding, WebViewConsumer onSavePushSettings) {
        String mobileToken = (String) AppSettings.pushToken.get();
        boolean rcvAgreeValue = binding.pushCheck.isChecked();
        boolean nightRcvAgreeValue = binding.nightCheck.isChecked();
        boolean mktRcvAgreeValue = binding.marketingCheck.isChecked();

        // Argument order is token, push, night, marketing, then a constant false, which is the
        // same order savePushSettingsRemote uses.
        this.coreService.setPushSettings(mobileToken,
                rcvAgreeValue,
                (mktRcvAgreeValue && nightRcvAgreeValue),
                mktRcvAgreeValue,
                false)
                .subscribe(pushResult -> onSavePushSettings.accept(((PushSetResult) pushResult).success),
                        throwable -> {
                            // A failed request is reported as FALSE, so the caller's revert branch
                            // runs just as it would for an unsuccessful server result.
                            onSavePushSettings.accept(Boolean.FALSE);
                        });

    }

    /**
     * Does nothing when no listener is present, because every page-opening action here goes
     * through getListenerObservable().ifPresent.
     */
    private void onFmSettingsClick(View v) {
        Runnable onFmSettingsAction = () -> {
            getListenerObservable().ifPresent(callback -> showFmSettings((WebViewCallback) callback));
        };
        onFmSettingsAction.run();
    }


    private void onAdTimeClick(View v) {
        Runnable onRequestExactTime = () -> {
            showAdTimePicker();
        };
        onRequestExactTime.run();
    }

    private void onNightTimeClick(View v) {
        Runnable onRequestTimeSetCallback = () -> {
            showNightTimePicker();
        };
        onRequestTimeSetCallback.run();
    }

    private void onPrivacyClick(View v) {
        Runnable onRequestPrivacyPolicy = () -> {
            getListenerObservable().ifPresent(callback -> openPrivacyPage((WebViewCallback) callback));
        };
        onRequestPrivacyPolicy.run();
    }

    private void onChannelClick(View view) {
        this.showChannelPicker();
    }

    /**
     * Preselects the saved start channel by finding its code in mediaCodes. If the code is missing
     * or null, selected stays 0 and the first channel is highlighted. For example, codes [A, B, C]
     * with saved code B give selected = 1.
     */
    private void showChannelPicker() {
        CharSequence[] channelArray = this.mediaNames.toArray(new CharSequence[this.mediaNames.size()]);
        AlertDialog.Builder ad = new AlertDialog.Builder(this.context, R.style.BandiAppCompatDialogStyle);
        String code = (String) AppSettings.startChannelCode.get();
        int selected = 0;
        int i = 0;
        for (String mediaCode : this.mediaCodes) {
            if (TextUtils.equals(mediaCode, code)) {
                selected = i;
                break;
            }
            i++;
        }
        // Reuses the language row layout for the channel rows.
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(this.context, R.layout.item_setting_language, channelArray);
        ad.setSingleChoiceItems(adapter, selected, (dialog, which) -> this.onChannelSelected(dialog, which));
        ad.show();
    }

    /**
     * The which < 0 guard ignores callbacks that do not carry a list position. The name and code
     * are read at the same index from the parallel lists, so both preferences always describe the
     * same channel. The startChannel observer in bindViews then updates the visible label.
     */
    private void onChannelSelected(DialogInterface dialogInterface, int which) {
        Runnable onGenreSelected = () -> {
            if (which < 0) return;
            AppSettings.startChannel.set((String) mediaNames.get(which));
            AppSettings.startChannelCode.set((String) mediaCodes.get(which));
            dialogInterface.dismiss();
        };
        onGenreSelected.run();
    }

    private void onLanguageClick(View view) {
        this.showLanguagePicker();
    }

    private void onNoticeClick(View view) {
        Runnable onOpenNotice = () -> {
            getListenerObservable().ifPresent(callback -> openNoticeBoardPage((WebViewCallback) callback));
        };
        onOpenNotice.run();
    }

    private void openNoticeBoardPage(WebViewCallback callback) {
        callback.openUrl(this.networkUrl.getNoticeBoardUrl());
    }

    /**
     * Applies a server consent snapshot. Nothing happens when logged out. For users of 14 or over,
     * a missing push-agree date opens the notification consent dialog, and a push date without a
     * marketing date opens the push consent dialog. Both branches return before the three
     * preferences are written, so those preferences change later, when the dialog chain saves
     * successfully. Users under 14 skip both dialogs and get the server values written straight
     * away.
     */
    private void onPushSettingsLoaded(AgreeInfo agreeInfo) {
        Runnable onBindPushResult = () -> {

            if (!userInfoViewModel.isLoggedInObservable.get()) {
                return;
            }
            this.pushReceiveAgree = agreeInfo.rcvAgree;
            this.marketingReceiveAgree = agreeInfo.mktRcvAgree;
            this.nightReceiveAgree = agreeInfo.nightRcvAgree;
            this.underFourteenYearsOld = agreeInfo.underFourteenYearsOld;

            Logger2.tag("SettingPushReceiveAgree").debug("rcvAgree :: %s", this.pushReceiveAgree);
            Logger2.tag("SettingPushReceiveAgree").debug("mktRcvAgree :: %s", this.marketingReceiveAgree);
            Logger2.tag("SettingPushReceiveAgree").debug("nightRcvAgree :: %s", this.nightReceiveAgree);
            Logger2.tag("SettingPushReceiveAgree").debug("underFourteenYearsOld :: %s", this.underFourteenYearsOld);


            // Written before the early returns, so the under-14 layout switch in
            // applyUnderFourteenState runs even when a dialog path is taken.
            AppSettings.underFourteenYearsOld.setValue(this.underFourteenYearsOld);

            if (!this.underFourteenYearsOld) {

                if (TextUtils.isEmpty(agreeInfo.rcvAgreeDate)) {
                    this.requestNotificationConsent();
                    return;
                } else if (!TextUtils.isEmpty(agreeInfo.rcvAgreeDate) && TextUtils.isEmpty(agreeInfo.mktRcvAgreeDate)) {
                    this.requestPushConsent();
                    return;
                }

            }

            // Each write fires its preference observer in bindViews, which refreshes the matching
            // checkbox.
            AppSettings.useBroadcast.setValue(this.pushReceiveAgree);
            AppSettings.useMarketing.setValue(this.marketingReceiveAgree);
            AppSettings.useNightNotify.setValue(this.nightReceiveAgree);
        };
        onBindPushResult.run();
    }

    private void openServicePage(WebViewCallback callback) {
        callback.openUrl(this.networkUrl.getServiceUrl());
    }

    private void onEventClick(View view) {
        Runnable onOpenPage = () -> {
            getListenerObservable().ifPresent(callbacks -> openInquiryPage((WebViewCallback) callbacks));
        };
        onOpenPage.run();
    }

    private void openInquiryPage(WebViewCallback callback) {
        callback.openUrl(this.networkUrl.getInquiryUrl());
    }

    /**
     * Turning FM on shows the FM notice. Turning it off only shows a toast.
     */
    private void onFmSwitchClick(View v) {
        // The click listener flips the view itself and then writes the preference. The useFm
        // observer in bindViews then calls setAutoLoginRow, which sets the same checked state
        // again and enables or disables the frequency button.
        Checkable textView = (Checkable) v;
        boolean checked = !textView.isChecked();
        textView.setChecked(checked);
        AppSettings.useFm.setValue(checked);
        if (checked) {
            mainViewModel.showFmInfo();
        } else {
            ToastUtils.showAppToast("FM 수신이 Off 되었습니다.");
        }
    }

    /**
     * Second step of the consent chain, fed by the push consent dialog. A yes opens the night
     * consent dialog and puts off the save until that answer arrives. A no saves right away, with
     * the night flag as it stood.
     */
    private void onMarketingAgreeChanged(Boolean accept) {
        // true 동의, false 미동의
        Runnable onAccept = () -> {
            this.marketingReceiveAgree = accept;

            if (this.marketingReceiveAgree) {
                this.requestNightConsent();
            } else {
                savePushSettingsRemote();
            }

        };
        onAccept.run();
    }

    /**
     * Last step of the consent chain. The night answer is stored and the whole set of flags is
     * sent.
     */
    private void onNightAgreeChanged(Boolean accept) {
        // true 동의, false 미동의
        Runnable onAccept = () -> {
            this.nightReceiveAgree = accept;
            this.savePushSettingsRemote();
        };
        onAccept.run();
    }

    /**
     * First step of the consent chain, fed by the notification dialog; the answer becomes the push
     * flag. Users under 14 save right away. Everyone else goes on to the push consent dialog,
     * which leads to onMarketingAgreeChanged.
     */
    private void onUnderFourteenChanged(Boolean accept) {
        // true 동의, false 미동의
        Runnable onAccept = () -> {
            this.pushReceiveAgree = accept;
            if (this.underFourteenYearsOld) {
                // 14세 미만
                this.savePushSettingsRemote();
            } else {
                // 14세 이상
                this.requestPushConsent();
            }
        };
        onAccept.run();
    }

    /**
     * Unlike savePushSettings, this sends the field values as they are, without combining night
     * with marketing. Local settings change only when the server reports success, and errors
     * are ignored here.
     */
    private void savePushSettingsRemote() {
        // Token is read at save time, and a null value is passed on unchanged.
        String mobileToken = (String) AppSettings.pushToken.get();
        this.coreService.setPushSettings(mobileToken,
                        this.pushReceiveAgree,
                        this.nightReceiveAgree,
                        this.marketingReceiveAgree,
                        false)
                .subscribe(result -> this.applyPushResult((PushSetResult) result), DefaultInvokeValue.ignoreError());
    }

    /**
     * On success, copies the sent flags into the preferences so the checkboxes redraw, then shows
     * the result dialog. An unsuccessful result changes nothing locally. handleNightResult shows
     * the same dialog with flags (true, false), and handleAdResult with (false, true).
     */
    private void applyPushResult(PushSetResult result) {
        if (result.success) {
            Logger2.tag("SettingPushReceiveAgree").debug("sendPushSetResult success");
            AppSettings.useBroadcast.setValue(this.pushReceiveAgree);
            AppSettings.useMarketing.setValue(this.marketingReceiveAgree);
            AppSettings.useNightNotify.setValue(this.nightReceiveAgree);
            ConfirmDialogs.showNameDialog(this.context, false, false, o -> this.logMarketingResult((Boolean) o));
        }
    }

    /**
     * Ignores the dialog's answer and only writes a debug line.
     */
    private void logMarketingResult(Boolean p) {
        Logger2.tag("SettingPushReceiveAgree").debug("showPushReceiveAgreeResultPop");
    }


    /**
     * Runs only after the confirm dialog in confirmLogout. The logout callback is not called
     * directly: it is handed to postPendingTask under a fixed key together with the value 30000.
     * The terms URL is then opened when a listener is present.
     */
    private void logout() {
        Runnable onLogout = () -> {
            this.mainViewModel.postPendingTask("PROGRESS_KEY_SETTING_LOGOUT",
                    () -> this.runLogoutCallback(),
                    30000);
            getListenerObservable().ifPresent(callback -> openTermsPage((WebViewCallback) callback));
        };
        onLogout.run();
    }

    /**
     * Null check needed because the constructor accepts any Runnable, including null.
     */
    private void runLogoutCallback() {
        if (logoutCallback != null) {
            logoutCallback.run();
        }
    }

    /**
     * The order matters. The context has to come from the web view before anything shows a dialog,
     * and EventBus.inject must run before the view models are bound or bindViews reads
     * coreService, AppSettings-driven views or networkUrl. startScreen here is paired with
     * stopScreen in clearState under the same path string.
     */
    @Override
    protected View createView(WebViewEx webViewEx, WebViewCallback callback) {
        // Inflated with attachToParent false; the caller attaches the returned root view.
        layoutBinding = (ContentLayoutBinding) DataBindingUtil.inflate(getInflater(), R.layout.delegate_ex_setting, webViewEx, false);
        context = webViewEx.getContext();
        EventBus.inject(this);
        layoutBinding.setUserInfoViewModel(userInfoViewModel);
        layoutBinding.setBroadcastViewModel(broadcastViewModel);
        layoutBinding.setSettingViewModel(mTopNavigationViewModel);
        // The handler built from subscribeToListener is both kept in a field and handed to the
        // shared top-navigation model.
        navigationSubscription = NavigationFactory.create(this::subscribeToListener);
        mTopNavigationViewModel.setActionHandler(navigationSubscription);
        mTopNavigationViewModel.titleVisible.set(true);
        mTopNavigationViewModel.playVisible.set(true);
        mTopNavigationViewModel.title.set("설정");
        binding = layoutBinding.topNavigation;
        bindViews(binding);
        analyticsService.startScreen("/bandiApp/set/mngView");
        return layoutBinding.getRoot();
    }

    /**
     * Removes the background web view only if loadBackgroundImage created one and a listener is
     * still present. Clears the context and stops the screen tracking started in createView.
     * Subscriptions added with addDisposable are not touched here.
     */
    @Override
    protected void clearState() {
        Runnable onCleanup = () -> {

            if (backgroundImage != null) {
                getListenerObservable().ifPresent(callback -> releaseBackground((WebViewCallback) callback));
                backgroundImage = null;
            }
            context = null;
            analyticsService.stopScreen("/bandiApp/set/mngView");
        };
        onCleanup.run();
    }

    private void releaseBackground(WebViewCallback callback) {
        callback.removeTab(backgroundImage);
    }

    /**
     * Opens the system screen that grants drawing over other apps, scoped to this package by the
     * package: URI. It is reached from the auto-start prompt on Android Q and later.
     */
    public void openOverlayPermissionSettings() {
        Runnable onRequestOverlayPermission = () -> {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + this.context.getPackageName()));
            this.context.startActivity(intent);
        };
        onRequestOverlayPermission.run();
    }

    /**
     * Bound to nightCheck in bindViews. The box is flipped right away. onRequestChangeState is the
     * shared onSavePushSettings consumer, and it receives a result consumer that handleAdResult
     * completes once the server answers.
     */
    private void onWebCacheClick(WebViewConsumer onRequestChangeState, View v) {
        Runnable onRequestTogglePermission = () -> {
            Checkable v2 = (Checkable) v;
            boolean checked = !v2.isChecked();
            v2.setChecked(checked);
            // The lambda captures the new state and the view, so the result handler can restore
            // the opposite state on failure.
            onRequestChangeState.accept((WebViewConsumer) o -> handleAdResult(checked, v2, (Boolean) o));
        };
        onRequestTogglePermission.run();
    }

    /**
     * On success, stores the new state in useNightNotify and shows the result dialog. On failure,
     * puts the box back. For example, a box that was off is clicked to on (enabled = true), the
     * server fails, and setChecked(false) restores it.
     */
    private void handleAdResult(boolean enabled, Checkable view, Boolean allowed) {
        Runnable onRequestLogEntry = () -> {
            if (allowed) {
                AppSettings.useNightNotify.setValue(enabled);
                ConfirmDialogs.showNameDialog(this.context, false, true, o -> this.logPushPopupShown((Boolean) o));
            } else {
                view.setChecked(!enabled);
            }
        };
        onRequestLogEntry.run();
    }

    private void logPushPopupShown(Boolean p) {
        Logger2.tag("SettingPushReceiveAgree").debug("showPushReceiveAgreeResultPop");
    }

    /**
     * Offers the entries of R.array.language as a single-choice list, preselecting the index
     * stored in equalizerIndex. A chosen row is saved as both text and index, and the
     * equalizerMode observer in bindViews updates equalizerText.
     */
    private void showLanguagePicker() {
        Runnable onRequestAppPermission = () -> {
            String[] languages = this.context.getResources().getStringArray(R.array.language);
            List<String> languageList = new ArrayList(Arrays.asList(languages));
            CharSequence[] languageArray = languageList.toArray(new CharSequence[languageList.size()]);
            AlertDialog.Builder ad = new AlertDialog.Builder(this.context, R.style.BandiAppCompatDialogStyle);
            ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(this.context, R.layout.item_setting_language, languageArray);
            ad.setSingleChoiceItems(adapter, AppSettings.equalizerIndex.getValue(), (dialog, which) -> this.onLanguageSelected(dialog, which));
            ad.show();
        };
        onRequestAppPermission.run();
    }

    private void onLanguageSelected(DialogInterface dialogInterface, int which) {
        Runnable onLanguageSelected = () -> {
            if (which < 0) return;
            // Reads the array again by index, so the resource must hold the same entries the
            // dialog showed.
            String selectedLanguage = this.context.getResources().getStringArray(R.array.language)[which];
            AppSettings.equalizerMode.set(selectedLanguage);
            AppSettings.equalizerIndex.setValue(which);
            dialogInterface.dismiss();
        };
        onLanguageSelected.run();
    }

    /**
     * Bound to marketingCheck. It uses the same optimistic flip and revert as the other push
     * boxes, and its success branch writes useMarketing.
     */
    private void onNightClick(WebViewConsumer onRequestChangeState, View v) {
        Runnable onRequestPushConsent = () -> {
            Checkable v2 = (Checkable) v;
            boolean checked = !v2.isChecked();
            v2.setChecked(checked);
            onRequestChangeState.accept((WebViewConsumer) o -> handleNightResult(checked, v2, (Boolean) o));
        };
        onRequestPushConsent.run();
    }

    /**
     * The useMarketing write also reaches setNightRowsEnabled through its observer. Turning it off
     * disables nightCheck and forces useNightNotify to false.
     */
    private void handleNightResult(boolean enabled, Checkable view, Boolean allowed) {
        Runnable onRequestConfirmDialog = () -> {
            if (allowed) {
                // 동의
                AppSettings.useMarketing.setValue(enabled);
                ConfirmDialogs.showNameDialog(this.context, true, false, o -> this.logPushResult((Boolean) o));
            } else {
                view.setChecked(!enabled);
            }
        };
        onRequestConfirmDialog.run();
    }

    private void logPushResult(Boolean p) {
        Logger2.tag("SettingPushReceiveAgree").debug("showPushReceiveAgreeResultPop");
    }

    /**
     * Bound to pushCheck, and its success branch writes useBroadcast.
     */
    private void onPushClick(WebViewConsumer onRequestChangeState, View v) {
        Runnable onRequestPushConsent = () -> {
            Checkable v2 = (Checkable) v;
            boolean checked = !v2.isChecked();
            v2.setChecked(checked);
            onRequestChangeState.accept((WebViewConsumer) o -> handlePushResult(checked, v2, (Boolean) o));
        };
        onRequestPushConsent.run();
    }

    /**
     * Unlike the other two result handlers, success here shows no dialog.
     */
    private void handlePushResult(boolean enabled, Checkable view, Boolean allowed) {
        Runnable onRequestLogEntry = () -> {
            if (allowed) {
                AppSettings.useBroadcast.setValue(enabled);
            } else {
                view.setChecked(!enabled);
            }
        };
        onRequestLogEntry.run();
    }

    /**
     * The dialog's Boolean answer is passed to onMarketingAgreeChanged.
     */
    private void requestPushConsent() {
        Runnable onConfirmDialog = () -> {
            ConfirmDialogs.showSettingsDialog(this.context, o -> this.onMarketingAgreeChanged((Boolean) o));
        };
        onConfirmDialog.run();
    }

    /**
     * Confirm action of the overlay-permission prompt in showAdTimePicker.
     */
    private void requestOverlayPermission() {
        Runnable onRequestAppPermission = () -> {
            this.openOverlayPermissionSettings();
        };
        onRequestAppPermission.run();
    }

    /**
     * Start of the consent chain for users of 14 or over with no push-agree date. The answer is
     * passed to onUnderFourteenChanged.
     */
    private void requestNotificationConsent() {
        Runnable onRequestAdPermission = () -> {
            ConfirmDialogs.showNoticeDialog(this.context, o -> this.onUnderFourteenChanged((Boolean) o));
        };
        onRequestAdPermission.run();
    }

    /**
     * The answer is passed to onNightAgreeChanged, which saves.
     */
    private void requestNightConsent() {
        Runnable onRequestNightConfirm = () -> {
            ConfirmDialogs.showRetryDialog(this.context, o -> this.onNightAgreeChanged((Boolean) o));
        };
        onRequestNightConfirm.run();
    }

    /**
     * Reacts to ad-agree events from coreService, and is ignored while logged out. On agree, the
     * push flag is seeded from the current useBroadcast preference and the marketing consent
     * dialog opens. On disagree, the server settings are loaded again and put through
     * onPushSettingsLoaded, with load errors ignored.
     */
    private void onAdAgreeChanged(AdAgreeInfo adAgreeInfo) {
        Runnable onInspectAgree = () -> {
            if (!userInfoViewModel.isLoggedInObservable.get()) {
                return;
            }
            Logger2.tag("SettingPushReceiveAgree").info("adAgreeChange : %s", adAgreeInfo.agree);
            Logger2.tag("SettingPushReceiveAgree").info("adAgreeChange date : %s", adAgreeInfo.date);
            if (adAgreeInfo.agree) {
                // 동의
                this.pushReceiveAgree = (Boolean) AppSettings.useBroadcast.getValue();
                this.requestPushConsent();
            } else {
                // 미동의
                this.addDisposable(this.coreService.loadPushSettings()
                        .subscribe(pushSetInfo -> this.onPushSettingsLoaded((AgreeInfo) pushSetInfo), DefaultInvokeValue.ignoreError()));
            }
        };
        onInspectAgree.run();
    }

    private void onBannerClick(BannerState banner, View v) {
        Runnable onOpenBanner = () -> {
            getListenerObservable().ifPresent(callback -> showBannerImage(banner, (WebViewCallback) callback));
        };
        onOpenBanner.run();
    }

    /**
     * Opens the FM frequency delegate in the host under the key FM-FREQ with an empty title
     * string.
     */
    private void showFmSettings(WebViewCallback callback) {
        Runnable onLoadPage = () -> {
            callback.openDelegate(false, "", "FM-FREQ", new FmFrequencyDelegateEx(getContext()));
        };
        onLoadPage.run();
    }

    /**
     * logout runs only on confirm; the negative button is given NO_ACTION.
     */
    private void confirmLogout(View v) {
        Runnable onConfirmLogout = () -> {
            DialogUtils.createBuilder(this.context)
                    .setScheduler(invokeUriObservable)
                    .setTitle("확인")
                    .setMessage("로그아웃 하시겠습니까?")
                    .setConfirmText("확인")
                    .setOnConfirm(this::logout)
                    .setNegativeText("취소")
                    .setNegativeAction(DefaultInvokeValue.NO_ACTION)
                    .buildAlert();
        };
        onConfirmLogout.run();
    }

    /**
     * Fills the footer. The banner button starts hidden and is shown only if getAppVersion reports
     * a banner type other than none. The four hidden maintenance actions each open a confirm
     * dialog only after checkTapLimit reports a completed tap run. Their click sounds are turned
     * off so repeated tapping is silent.
     */
    private void bindFooter(BroadcastUserBinding binding) {
        binding.versionText.setText(versionName);
        binding.bannerButton.setVisibility(View.GONE); // 팝업 배너 이미지 버튼을 OFF.

        this.addDisposable(this.coreService.getAppVersion()
                .subscribe(banner -> this.bindBanner(binding, (BannerState) banner), DefaultInvokeValue.ignoreError()));

        binding.appSettingButton.setOnClickListener(v -> {
            Runnable onRequestAppSettings = () -> {
                if (checkTapLimit(appSettingTapTimes)) {
                    DialogUtils.createBuilder(this.context)
                            .setTitle("알림")
                            .setMessage("시스템 앱 설정 화면으로를 이동하시겠습니까?")
                            .setNegativeText("취소")
                            .setConfirmText("확인")
                            .setOnConfirm(this::openAppDetailsSettings)
                            .buildAlert();
                }
            };
            onRequestAppSettings.run();
        });
        binding.appSettingButton.setSoundEffectsEnabled(false);

        binding.cacheCookieButton.setOnClickListener(v -> {
            Runnable onRequestCacheCookieClear = () -> {
                if (checkTapLimit(cacheCookieTapTimes)) {
                    DialogUtils.createBuilder(this.context)
                            .setTitle("알림")
                            .setMessage("웹뷰 캐시/쿠키를 제거하시겠습니까?")
                            .setNegativeText("취소")
                            .setConfirmText("확인")
                            .setOnConfirm(this::clearWebCacheAndCookies)
                            .buildAlert();
                }
            };
            onRequestCacheCookieClear.run();
        });
        binding.cacheCookieButton.setSoundEffectsEnabled(false);

        binding.cookieButton.setOnClickListener(v -> {
            Runnable onRequestCookieClear = () -> {
                if (checkTapLimit(cookieTapTimes)) {
                    DialogUtils.createBuilder(this.context)
                            .setTitle("알림")
                            .setMessage("웹뷰 쿠키를 제거하시겠습니까?")
                            .setNegativeText("취소")
                            .setConfirmText("확인")
                            .setOnConfirm(this::clearCookies)
                            .buildAlert();
                }
            };
            onRequestCookieClear.run();
        });
        binding.cookieButton.setSoundEffectsEnabled(false);

        binding.versionText.setOnClickListener(v -> {
            Runnable onRequestCacheClearV1 = () -> {
                if (checkTapLimit(cacheTapTimes)) {
                    DialogUtils.createBuilder(this.context)
                            .setTitle("알림")
                            .setMessage("웹뷰 캐시를 제거하시겠습니까?")
                            .setNegativeText("취소")
                            .setConfirmText("확인")
                            .setOnConfirm(SettingPage::clearCacheAll)
                            .buildAlert();
                }
            };
            onRequestCacheClearV1.run();
        });
        binding.versionText.setSoundEffectsEnabled(false);
    }

    // 300ms 이내의 연속 탭이 10번째가 되면 true
    private boolean checkTapLimit(long tapTimes[]) {
        // How it works: if the previous tap's deadline has passed, the count restarts. Once nine
        // taps are counted, the next one resets both slots and returns true. Otherwise the tap is
        // counted and the deadline moves to now + 300 ms. For example, ten taps 200 ms apart make
        // the tenth return true, while a gap longer than 300 ms restarts the count, with the late
        // tap counted as the first.
        long now = System.currentTimeMillis();
        if (tapTimes[1] < now) {
            tapTimes[0] = 0;
        }
        if (tapTimes[0] == 9) {
            tapTimes[0] = 0;
            tapTimes[1] = 0;
            return true;
        }
        tapTimes[0] += 1;
        tapTimes[1] = now + 300;
        return false;
    }

    /**
     * Opens the system app-details screen for this package. FLAG_ACTIVITY_NEW_TASK lets
     * startActivity work even if the context is not an Activity.
     */
    private void openAppDetailsSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.fromParts("package", this.context.getPackageName(), null));
        this.context.startActivity(intent);
    }

    /**
     * Clears the web view cache, including disk files, through HybridInterface and then clears
     * cookies.
     */
    private void clearWebCacheAndCookies() {
        HybridInterface.runWithWebView(webView -> ((WebView) webView).clearCache(true));
        HybridInterface.clearCookie(this.context);
    }

    private void clearCookies() {
        HybridInterface.clearCookie(this.context);
    }

    /**
     * Static because it needs no context, unlike the cookie-clearing actions.
     */
    private static void clearCacheAll() {
        HybridInterface.runWithWebView(webView -> ((WebView) webView).clearCache(true));
    }

    /**
     * Overload taking a View. The cast in the lambda picks the WebViewCallback overload, which
     * opens the service URL.
     */
    private void openServicePage(View v) {
        Runnable onOpenService = () -> {
            getListenerObservable().ifPresent(callback -> openServicePage((WebViewCallback) callback));
        };
        onOpenService.run();
    }

    /**
     * Bound to executeCheck. The appExecute write also reaches setSwitchRowsEnabled and the merged
     * auto-start observer, which reschedules open alarms. Only turning it on asks for a
     * battery-optimization exemption; turning it off revokes nothing.
     */
    private void toggleBatteryWhitelist(View v) {
        Runnable onToggleAppExecute = () -> {
            Checkable textView = (Checkable) v;
            boolean checked = !textView.isChecked();
            textView.setChecked(checked);
            AppSettings.appExecute.setValue(checked);
            if (checked) {
                this.requestBatteryWhitelist();
            }
        };
        onToggleAppExecute.run();
    }

    private void requestBatteryWhitelist() {
        Runnable onRequestBatteryWhitelist = () -> {
            // isIgnoringBatteryOptimizations and checkSelfPermission exist only from API level 23
            // (M), so older systems skip the request.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return;
            }
            try {
                PowerManager powerManager = (PowerManager) this.context.getSystemService(Context.POWER_SERVICE);
                String packageName = this.context.getPackageName();
                boolean isIgnoringBatteryOptimizations = powerManager.isIgnoringBatteryOptimizations(packageName);

                // Already exempt means no screen opens. With the request permission granted, the
                // per-package request dialog opens. Without it, the general optimization settings
                // list opens.
                if (!isIgnoringBatteryOptimizations) {
                    Intent intent;
                    String requestPermission = Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS;
                    if (this.context.checkSelfPermission(requestPermission) == PackageManager.PERMISSION_GRANTED) {
                        intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                        intent.setData(Uri.parse("package:" + packageName));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    } else {
                        intent = new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    this.context.startActivity(intent);
                }
            } catch (Exception e) {
            }
        };
        onRequestBatteryWhitelist.run();
    }

    /**
     * Sets the auto-start weekday toggles from the stored values. It runs in bindViews before
     * their change listeners are attached, so loading the state does not write it back.
     */
    private void bindSwitchesB(BroadcastUserBinding binding) {
        binding.executeMondayToggle.setChecked((Boolean) AppSettings.appExecuteMonday.get());
        binding.executeTuesdayToggle.setChecked((Boolean) AppSettings.appExecuteTuesday.get());
        binding.executeWednesdayToggle.setChecked((Boolean) AppSettings.appExecuteWednesday.get());
        binding.executeThursdayToggle.setChecked((Boolean) AppSettings.appExecuteThursday.get());
        binding.executeFridayToggle.setChecked((Boolean) AppSettings.appExecuteFriday.get());
        binding.executeSaturdayToggle.setChecked((Boolean) AppSettings.appExecuteSaturday.get());
        binding.executeSundayToggle.setChecked((Boolean) AppSettings.appExecuteSunday.get());
    }

    /**
     * Called by the appExecute observer, so the day toggles and the time label follow the master
     * switch.
     */
    private void setSwitchRowsEnabled(BroadcastUserBinding binding, Boolean enabled) {
        binding.executeMondayToggle.setEnabled(enabled);
        binding.executeTuesdayToggle.setEnabled(enabled);
        binding.executeWednesdayToggle.setEnabled(enabled);
        binding.executeThursdayToggle.setEnabled(enabled);
        binding.executeFridayToggle.setEnabled(enabled);
        binding.executeSaturdayToggle.setEnabled(enabled);
        binding.executeSundayToggle.setEnabled(enabled);
        binding.executeTimeText.setEnabled(enabled);
    }

    /**
     * Shows the stored auto-start time in 12-hour form with a morning or afternoon prefix. An
     * empty or null value shows the midnight label without touching the preference. Otherwise the
     * value is rewritten zero-padded: "9:5" is stored as "09:05" and shown as morning 09:05, and
     * "18:30" is shown as afternoon 06:30.
     */
    private void refreshAdTimeLabel() {
        TimePref timePref = AppSettings.appExecuteTime;
        String savedTime = (String) timePref.get();
        TextView label = this.binding.executeTimeText;
        String formattedTime;
        if (savedTime == null || savedTime.length() == 0) {
            savedTime = "오전 00:00";
            label.setText(savedTime);
            return;
        }
        String[] timeParts = savedTime.split(":");
        int hour = Integer.parseInt(timeParts[0]);
        int minute = Integer.parseInt(timeParts[1]);
        formattedTime = String.format("%02d:%02d", hour, minute);
        timePref.set(formattedTime);
        // Hours 0 to 11 are morning. 12 stays 12 with the afternoon prefix, and 13 to 23 drop by
        // 12, so 23 becomes afternoon 11.
        if (hour < 0 || hour > 11) {
            if (hour != 12) {
                hour -= 12;
                formattedTime = String.format("%02d:%02d", hour, minute);
            }
            label.setText("오후 " + formattedTime);
        } else {
            label.setText("오전 " + formattedTime);
        }
    }

    /**
     * Parses the stored "HH:mm" with a fallback of 0 for each bad part, or for a value that does
     * not split into exactly two parts. On Android Q and later, without overlay permission, it
     * shows the permission prompt instead of the picker and returns.
     */
    private void showAdTimePicker() {
        String timeString = (String) AppSettings.appExecuteTime.get();
        int hour = 0;
        int minute = 0;
        if (!TextUtils.isEmpty(timeString)) {
            String[] parts = timeString.split("[:]");
            if (parts.length == 2) {
                hour = IntParser.parseInt(parts[0], 0);
                minute = IntParser.parseInt(parts[1], 0);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !Settings.canDrawOverlays(this.context)) {
            DialogUtils.createBuilder(this.context)
                    .setScheduler(invokeUriObservable)
                    .setTitle("알림")
                    .setMessage("App 자동 실행 기능의 사용을 위해,\n설정 > 다른 앱 위에 표시\n권한을 허용으로 설정해 주세요.\n\n")
                    .setNegativeText("취소")
                    .setNegativeAction(DefaultInvokeValue.NO_ACTION)
                    .setConfirmText("설정하기")
                    .setOnConfirm(this::requestOverlayPermission)
                    .buildAlert();
            return;
        }
        // The picker runs in 24-hour mode. The listener reads the time back from the TimePicker
        // widget, using getHour on M and later and the older getCurrentHour below that, rather
        // than the callback parameters.
        TimePickerDialog timePickerDialog = new TimePickerDialog(this.context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int pickedHour, int pickedMinute) {
                int currentHour = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? timePicker.getHour() : timePicker.getCurrentHour();
                int currentMinute = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? timePicker.getMinute() : timePicker.getCurrentMinute();
                String selectedTime = String.format("%02d:%02d", currentHour, currentMinute);
                // Storing the time also feeds the merged auto-start observer, which reschedules
                // the open alarms.
                AppSettings.appExecuteTime.set(selectedTime);

                TextView label = binding.executeTimeText;
                String time;

                // Same 12-hour rule as refreshAdTimeLabel. For example, 0 shows as morning 00:mm,
                // 12 as afternoon 12:mm, and 15 as afternoon 03:mm.
                if (currentHour < 0 || currentHour > 11) {
                    if (currentHour != 12) {
                        currentHour -= 12;
                        time = String.format("%02d:%02d", currentHour, currentMinute);
                    } else {
                        time = selectedTime;
                    }
                    label.setText("오후 " + time);
                } else {
                    label.setText("오전 " + selectedTime);
                }
            }
        }, hour, minute, true);
        timePickerDialog.show();
    }

    /**
     * Same flow as showAdTimePicker for the auto-close time, but with no overlay-permission check.
     * The stored value feeds the close-alarm observer.
     */
    private void showNightTimePicker() {
        String timeString = (String) AppSettings.appCloseTime.get();
        int hour = 0;
        int minute = 0;
        if (!TextUtils.isEmpty(timeString)) {
            String[] parts = timeString.split("[:]");
            if (parts.length == 2) {
                hour = IntParser.parseInt(parts[0], 0);
                minute = IntParser.parseInt(parts[1], 0);
            }
        }
        TimePickerDialog timePickerDialog = new TimePickerDialog(this.context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int pickedHour, int pickedMinute) {
                int currentHour = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? timePicker.getHour() : timePicker.getCurrentHour();
                int currentMinute = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? timePicker.getMinute() : timePicker.getCurrentMinute();
                String selectedTime = String.format("%02d:%02d", currentHour, currentMinute);
                AppSettings.appCloseTime.set(selectedTime);

                TextView label = binding.closeTimeText;
                String time;

                if (currentHour < 0 || currentHour > 11) {
                    if (currentHour != 12) {
                        currentHour -= 12;
                        time = String.format("%02d:%02d", currentHour, currentMinute);
                    } else {
                        time = selectedTime;
                    }
                    label.setText("오후 " + time);
                } else {
                    label.setText("오전 " + selectedTime);
                }
            }
        }, hour, minute, true);
        timePickerDialog.show();
    }

    /**
     * Sets the auto-close weekday toggles before bindViews attaches their listeners, so loading
     * does not write back.
     */
    private void bindSwitchesA(BroadcastUserBinding binding) {
        binding.closeMondayToggle.setChecked((Boolean) AppSettings.appCloseMonday.get());
        binding.closeTuesdayToggle.setChecked((Boolean) AppSettings.appCloseTuesday.get());
        binding.closeWednesdayToggle.setChecked((Boolean) AppSettings.appCloseWednesday.get());
        binding.closeThursdayToggle.setChecked((Boolean) AppSettings.appCloseThursday.get());
        binding.closeFridayToggle.setChecked((Boolean) AppSettings.appCloseFriday.get());
        binding.closeSaturdayToggle.setChecked((Boolean) AppSettings.appCloseSaturday.get());
        binding.closeSundayToggle.setChecked((Boolean) AppSettings.appCloseSunday.get());
    }

    /**
     * Same parsing, padding write-back and 12-hour rule as refreshAdTimeLabel, applied to the
     * auto-close time and closeTimeText.
     */
    private void refreshNightTimeLabel() {
        TimePref timePref = AppSettings.appCloseTime;
        String savedTime = (String) timePref.get();
        TextView label = this.binding.closeTimeText;
        String formattedTime;
        if (savedTime == null || savedTime.length() == 0) {
            label.setText("오전 00:00");
            return;
        }
        String[] parts = savedTime.split(":");
        int hour = Integer.parseInt(parts[0]);
        int minute = Integer.parseInt(parts[1]);
        formattedTime = String.format("%02d:%02d", hour, minute);
        timePref.set(formattedTime);
        if (hour < 0 || hour > 11) {
            if (hour != 12) {
                hour -= 12;
                formattedTime = String.format("%02d:%02d", hour, minute);
            }
            label.setText("오후 " + formattedTime);
        } else {
            label.setText("오전 " + formattedTime);
        }
    }

    /**
     * The three cover toasts all show the same string resource.
     */
    private void showVersionToast(View v) {
        Runnable onNoticeToast = () -> {
            ToastUtils.showAppToast(getContext().getString(R.string.setting_is_no_version_notice));
        };
        onNoticeToast.run();
    }

    private void showLoginRequiredToast(View v) {
        Runnable onToastLog = () -> {
            ToastUtils.showAppToast(getContext().getString(R.string.setting_is_no_version_notice));
        };
        onToastLog.run();
    }

    private void showUnavailableToast(View v) {
        Runnable onShowToastNotice = () -> {
            ToastUtils.showAppToast(getContext().getString(R.string.setting_is_no_version_notice));
        };
        onShowToastNotice.run();
    }

    /**
     * Wires every settings row. Simple rows read their preference once, then on each click flip
     * the view themselves and write the new value. Rows that other code can change instead
     * subscribe to the preference observable through addDisposable. Order matters in places:
     * labels and day toggles are loaded before listeners are attached, and bindFooter and the
     * background run after the rows are bound.
     */
    private void bindViews(BroadcastUserBinding binding) {
        binding.lteCheck.setChecked((Boolean) AppSettings.useLte.get());
        binding.lteCheck.setOnClickListener(v -> {
            Checkable textView = (Checkable) v;
            boolean checked = !textView.isChecked();
            textView.setChecked(checked);
            AppSettings.useLte.setValue(checked);
        });

        binding.backgroundPlayCheck.setChecked((Boolean) AppSettings.useBackgroundPlay.get());
        binding.backgroundPlayCheck.setOnClickListener(v -> {
            Checkable textView = (Checkable) v;
            boolean checked = !textView.isChecked();
            textView.setChecked(checked);
            AppSettings.useBackgroundPlay.setValue(checked);
        });

        binding.podcastWifiCheck.setChecked((Boolean) AppSettings.usePodcastWifi.get());
        binding.podcastWifiCheck.setOnClickListener(v -> {
            Checkable textView = (Checkable) v;
            boolean checked = !textView.isChecked();
            textView.setChecked(checked);
            AppSettings.usePodcastWifi.setValue(checked);
        });

        binding.fmCheck.setOnClickListener(this::onFmSwitchClick);
        // fmCheck's state comes from this observer rather than a one-time read, so both the click
        // handler and outside changes keep the switch and the frequency button in step.
        this.addDisposable(AppSettings.useFm.observe()
                .subscribe(enabled -> SettingPage.setAutoLoginRow(binding, (Boolean) enabled)));

        this.addDisposable(AppSettings.radioLocationFrequency.observe()
                .subscribe(location -> SettingPage.setUserName(binding, (String) location)));

        binding.fmFrequencyButton.setOnClickListener(this::onFmSettingsClick);

        // 앱 자동 실행
        this.refreshAdTimeLabel();
        // The label was drawn from the stored time just above, before the click listener exists.
        binding.executeTimeText.setOnClickListener(this::onAdTimeClick);
        binding.executeCheck.setChecked(AppSettings.appExecute.getValue());
        binding.executeCheck.setOnClickListener(this::toggleBatteryWhitelist);
        this.addDisposable(AppSettings.appExecute.observe()
                .subscribe(enabled -> setSwitchRowsEnabled(binding, (Boolean) enabled)));
        this.bindSwitchesB(binding);
        // Each day toggle writes its own preference, and that write feeds the merged observer
        // below.
        binding.executeMondayToggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            AppSettings.appExecuteMonday.setValue(isChecked);
        });
        binding.executeTuesdayToggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            AppSettings.appExecuteTuesday.setValue(isChecked);
        });
        binding.executeWednesdayToggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            AppSettings.appExecuteWednesday.setValue(isChecked);
        });
        binding.executeThursdayToggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            AppSettings.appExecuteThursday.setValue(isChecked);
        });
        binding.executeFridayToggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            AppSettings.appExecuteFriday.setValue(isChecked);
        });
        binding.executeSaturdayToggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            AppSettings.appExecuteSaturday.setValue(isChecked);
        });
        binding.executeSundayToggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            AppSettings.appExecuteSunday.setValue(isChecked);
        });
        // Changing the master switch, the time or any weekday reschedules all open alarms. The
        // emitted value itself is ignored.
        List<Observable> executeRefresh = new ArrayList<>();
        executeRefresh.add(AppSettings.appExecute.observe());
        executeRefresh.add(AppSettings.appExecuteTime.observe());
        executeRefresh.add(AppSettings.appExecuteSunday.observe());
        executeRefresh.add(AppSettings.appExecuteMonday.observe());
        executeRefresh.add(AppSettings.appExecuteTuesday.observe());
        executeRefresh.add(AppSettings.appExecuteWednesday.observe());
        executeRefresh.add(AppSettings.appExecuteThursday.observe());
        executeRefresh.add(AppSettings.appExecuteFriday.observe());
        executeRefresh.add(AppSettings.appExecuteSaturday.observe());
        this.addDisposable(Observable.merge((Iterable) executeRefresh).subscribe(o -> this.registerAlarmService(o)));

        // 앱 자동 종료
        this.refreshNightTimeLabel();
        binding.closeTimeText.setOnClickListener(this::onNightTimeClick);
        binding.closeCheck.setChecked(AppSettings.appClose.getValue());
        // Written by hand rather than as a method reference because, unlike executeCheck, turning
        // this on asks for no extra permission.
        binding.closeCheck.setOnClickListener(v -> {
            Checkable textView = (Checkable) v;
            boolean checked = !textView.isChecked();
            textView.setChecked(checked);
            AppSettings.appClose.setValue(checked);
        });
        // The close rows follow the appClose switch the same way the execute rows follow
        // appExecute.
        this.addDisposable(AppSettings.appClose.observe()
                .subscribe(enabled -> SettingPage.setPushRowsEnabled(binding, (Boolean) enabled)));
        this.bindSwitchesA(binding);
        binding.closeMondayToggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            AppSettings.appCloseMonday.setValue(isChecked);
        });
        binding.closeTuesdayToggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            AppSettings.appCloseTuesday.setValue(isChecked);
        });
        binding.closeWednesdayToggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            AppSettings.appCloseWednesday.setValue(isChecked);
        });
        binding.closeThursdayToggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            AppSettings.appCloseThursday.setValue(isChecked);
        });
        binding.closeFridayToggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            AppSettings.appCloseFriday.setValue(isChecked);
        });
        binding.closeSaturdayToggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            AppSettings.appCloseSaturday.setValue(isChecked);
        });
        binding.closeSundayToggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            AppSettings.appCloseSunday.setValue(isChecked);
        });
        List<Observable> closeRefresh = new ArrayList<>();
        closeRefresh.add(AppSettings.appClose.observe());
        closeRefresh.add(AppSettings.appCloseTime.observe());
        closeRefresh.add(AppSettings.appCloseSunday.observe());
        closeRefresh.add(AppSettings.appCloseMonday.observe());
        closeRefresh.add(AppSettings.appCloseTuesday.observe());
        closeRefresh.add(AppSettings.appCloseWednesday.observe());
        closeRefresh.add(AppSettings.appCloseThursday.observe());
        closeRefresh.add(AppSettings.appCloseFriday.observe());
        closeRefresh.add(AppSettings.appCloseSaturday.observe());
        // Same pattern for the auto-close settings, rescheduling close alarms on any change.
        this.addDisposable(Observable.merge((Iterable) closeRefresh).subscribe(o -> this.unregisterAlarmService(o)));

        // 로그인 여부에 따라 푸시 설정 활성화, 로그아웃이면 푸시 동의 초기화
        this.addDisposable(AppSettings.userId.observe()
                .map(value -> SettingPage.isNotEmpty((String) value))
                .doOnNext(value -> this.bindPushReceive((Boolean) value))
                .filter(value -> SettingPage.invert((Boolean) value))
                .subscribe(value -> SettingPage.resetPushFlags((Boolean) value)));

        // The userId stream just above enables the boxes when an id is present. When it is empty,
        // it disables them, shows the covers and clears all three push preferences, and each
        // cleared preference then unchecks its box here.
        this.addDisposable(AppSettings.useBroadcast.observe()
                .subscribe(value -> binding.pushCheck.setChecked((Boolean) value)));
        // Marketing drives setNightRowsEnabled rather than only its own box, because the night
        // option depends on it.
        this.addDisposable(AppSettings.useMarketing.observe()
                .subscribe(enabled -> SettingPage.setNightRowsEnabled(binding, (Boolean) enabled)));
        this.addDisposable(AppSettings.useNightNotify.observe()
                .subscribe(value -> binding.nightCheck.setChecked((Boolean) value)));
        // Switches to the under-14 layout once the flag arrives, whether from onPushSettingsLoaded
        // or a stored value.
        this.addDisposable(AppSettings.underFourteenYearsOld.observe()
                .subscribe(enabled -> this.applyUnderFourteenState(binding, (Boolean) enabled)));

        // Shared by all three push boxes. It receives the result consumer made by the click
        // handler and runs savePushSettings, so every click sends the current state of all three
        // boxes, not just the clicked one.
        WebViewConsumer onSavePushSettings = result -> {
            this.savePushSettings(binding, (WebViewConsumer) result);
        };

        // Mapping of boxes to handlers: pushCheck goes to onPushClick (useBroadcast),
        // marketingCheck to onNightClick (useMarketing), and nightCheck to onWebCacheClick
        // (useNightNotify).
        binding.pushCheck.setOnClickListener(
                v -> {
                    this.onPushClick(onSavePushSettings, v);
                });
        binding.marketingCheck.setOnClickListener(
                v -> {
                    this.onNightClick(onSavePushSettings, v);
                });
        binding.nightCheck.setOnClickListener(
                v -> {
                    this.onWebCacheClick(onSavePushSettings, v);
                });

        // Errors on this stream are ignored, so a failure ends further ad-agree handling for this
        // page.
        this.addDisposable(this.coreService.getAdAgreeChange()
                .subscribe(agreeInfo -> this.onAdAgreeChanged((AdAgreeInfo) agreeInfo), DefaultInvokeValue.ignoreError()));

        binding.equalizerCheck.setChecked((Boolean) AppSettings.useEqualizer.get());
        binding.equalizerCheck.setOnClickListener(v -> {
            Checkable textView = (Checkable) v;
            boolean checked = !textView.isChecked();
            textView.setChecked(checked);
            AppSettings.useEqualizer.setValue(checked);
        });
        this.addDisposable(AppSettings.equalizerMode.observe()
                .subscribe(language -> binding.equalizerText.setText((CharSequence) language)));

        binding.equalizerButton.setOnClickListener(this::onLanguageClick);
        this.addDisposable(AppSettings.startChannel.observe()
                .subscribe(channel -> binding.startChannelText.setText((CharSequence) channel)));

        // Entries with etc set are left out, so picker positions line up only with the non-etc
        // channels, in list order.
        for (EbsList item : (List<EbsList>) this.broadcastViewModel.channelList) {
            if (!item.etc) {
                this.mediaCodes.add(item.mediaCode);
                this.mediaNames.add(item.mediaName);
            }
        }

        binding.startChannelButton.setOnClickListener(this::onChannelClick);

        this.addDisposable(AppSettings.bandiUserId.observe()
                .subscribe(label -> SettingPage.setAppLabel(binding, (String) label)));

        binding.privacyButton.setOnClickListener(this::onPrivacyClick);
        binding.logoutButton.setOnClickListener(this::confirmLogout);
        binding.noticeButton.setOnClickListener(this::onNoticeClick);
        binding.eventButton.setOnClickListener(this::onEventClick);
        binding.serviceButton.setOnClickListener(v -> this.openServicePage(v));
        binding.infoButton.setOnClickListener(this::openInfoPage);
        this.bindFooter(binding);
        binding.contactButton.setOnClickListener(this::openContactPage);

        // The background web view is created only when a listener is present, which is also the
        // only case clearState removes it.
        getListenerObservable().ifPresent(callback -> {
            Runnable onBindWebView = () -> {
                loadBackgroundImage(binding, (WebViewCallback) callback);
            };
            onBindWebView.run();
        });

        // Checked once at bind time. When logged out, tapping a cover shows a toast. The listeners
        // stay after a later login, but bindPushReceive hides the covers then.
        if (!this.userInfoViewModel.isLoggedInObservable.get()) {
            if (binding.pushCover != null) {
                binding.pushCover.setOnClickListener(v -> showLoginRequiredToast(v));
            }
            if (binding.marketingCover != null) {
                binding.marketingCover.setOnClickListener(v -> showVersionToast(v));
            }
            if (binding.nightCover != null) {
                binding.nightCover.setOnClickListener(v -> showUnavailableToast(v));
            }
        }
    }

    /**
     * Creates the background web view inside backgroundFrame under the key BACKGROUND and keeps
     * its handle for clearState. It then asks the callback to scale the frame's current layout
     * width and height and applies the result.
     */
    private void loadBackgroundImage(BroadcastUserBinding binding, WebViewCallback callback) {
        Runnable onRequestUpdateV1 = () -> {
            this.backgroundImage = callback.createWebViewInGroup(binding.backgroundFrame, "BACKGROUND", this.networkUrl.getBackgroundUrl());
            ViewGroup.LayoutParams layoutParams = binding.backgroundFrame.getLayoutParams();
            Pair<Integer, Integer> pair = callback.scaleSize(layoutParams.width, layoutParams.height);
            layoutParams.width = (int) pair.first;
            layoutParams.height = (int) pair.second;
            binding.backgroundFrame.setLayoutParams(layoutParams);
        };
        onRequestUpdateV1.run();
    }

    /**
     * Only a banner type other than none makes the button visible and clickable. Otherwise it
     * stays hidden, as set in bindFooter.
     */
    private void bindBanner(BroadcastUserBinding binding, BannerState banner) {
        Runnable onBannerLoaded = () -> {
            if (banner.type != BannerType.none) {
                binding.bannerButton.setVisibility(View.VISIBLE);
                binding.bannerButton.setOnClickListener(v -> {
                    this.onBannerClick(banner, v);
                });
            }
        };
        onBannerLoaded.run();
    }

    /**
     * Opens the banner's own link in the host web view.
     */
    private void showBannerImage(BannerState banner, WebViewCallback callback) {
        Runnable onRequestBannerData = () -> {
            callback.openUrl(banner.link);
        };
        onRequestBannerData.run();
    }

    /**
     * Driven by the login stream. Logged in enables the three push boxes and hides their covers;
     * logged out disables them and shows the covers. marketingCover is null-checked before use,
     * while the other two covers are used directly.
     */
    private void bindPushReceive(Boolean enabled) {
        Runnable onRequestPushOrHide = () -> {
            Logger2.tag("SettingPushReceiveAgree").debug("enabled : %s", enabled);
            binding.pushCheck.setEnabled(enabled);
            binding.marketingCheck.setEnabled(enabled);
            binding.nightCheck.setEnabled(enabled);

            if (enabled) {
                binding.pushCover.setVisibility(View.GONE);
                if (binding.marketingCover != null) {
                    binding.marketingCover.setVisibility(View.GONE);
                }
                binding.nightCover.setVisibility(View.GONE);
            } else {
                binding.pushCover.setVisibility(View.VISIBLE);
                if (binding.marketingCover != null) {
                    binding.marketingCover.setVisibility(View.VISIBLE);
                }
                binding.nightCover.setVisibility(View.VISIBLE);
            }
        };
        onRequestPushOrHide.run();
    }

    /**
     * The info button opens the notice URL.
     */
    private void openInfoPage(View v) {
        Runnable onLoadIntro = () -> {
            getListenerObservable().ifPresent(callback -> openNoticePage((WebViewCallback) callback));
        };
        onLoadIntro.run();
    }

    private void openNoticePage(WebViewCallback callback) {
        Runnable onLoadNotice = () -> {
            callback.openUrl(this.networkUrl.getNoticeUrl());
        };
        onLoadNotice.run();
    }

    private void openPrivacyPage(WebViewCallback callback) {
        Runnable onRequestPrivacyPage = () -> {
            callback.openUrl(this.networkUrl.getPrivacyUrl());
        };
        onRequestPrivacyPage.run();
    }

    private void openTermsPage(WebViewCallback callback) {
        Runnable onRequestTerms = () -> {
            callback.openUrl(this.networkUrl.getTermsUrl());
        };
        onRequestTerms.run();
    }

    /**
     * The contact button opens the FAQ URL.
     */
    private void openContactPage(View v) {
        Runnable onLoadContact = () -> {
            getListenerObservable().ifPresent(callback -> openFaqPage((WebViewCallback) callback));
        };
        onLoadContact.run();
    }

    private void openFaqPage(WebViewCallback callback) {
        Runnable onLoadFaq = () -> {
            callback.openUrl(this.networkUrl.getFaqUrl());
        };
        onLoadFaq.run();
    }

    /**
     * The emitted value is ignored. AlarmScheduler rebuilds the open alarms using the page
     * context, which is null after clearState.
     */
    private void registerAlarmService(Object o) {
        AlarmScheduler.getInstance().scheduleOpenAlarms(context);
    }

    /**
     * Same for close alarms, fed by the merged auto-close observer.
     */
    private void unregisterAlarmService(Object o) {
        AlarmScheduler.getInstance().scheduleCloseAlarms(context);
    }

    /**
     * First step of the login stream: maps userId to logged in when it is non-empty, so null and
     * empty both count as logged out.
     */
    private static Boolean isNotEmpty(String value) {
        return !TextUtils.isEmpty(value);
    }

    /**
     * Filter step of the login stream, letting only logged-out values reach resetPushFlags.
     */
    private static boolean invert(Boolean enabled) {
        return !enabled;
    }

    /**
     * Ignores its argument and clears all three push preferences. Their observers then uncheck the
     * boxes, and the useMarketing observer also disables nightCheck.
     */
    private static void resetPushFlags(Boolean enabled) {
        AppSettings.useBroadcast.setValue(false);
        AppSettings.useMarketing.setValue(false);
        AppSettings.useNightNotify.setValue(false);
    }

    /**
     * Acts only when logged in and the flag is true. It hides the consent layout and the night
     * row, shows the under-14 notice, disables marketingCheck, and sets the consent container
     * height to 250 pixels. There is no branch for false, so the layout stays in the under-14 form
     * until the view is built again.
     */
    private void applyUnderFourteenState(BroadcastUserBinding binding, Boolean enabled) {
        Runnable onRequestConsentViews = () -> {
            Logger2.tag("underFourteenYearsOld").info("underFourteenYearsOld :: %s", enabled);

            if (userInfoViewModel.isLoggedInObservable.get()
                    && enabled) {
                if (binding.consentLayout != null) {
                    binding.consentLayout.setVisibility(View.GONE);
                }
                if (binding.underFourteenLayout != null) {
                    binding.underFourteenLayout.setVisibility(View.VISIBLE);
                }
                if (binding.underFourteenText != null) {
                    binding.underFourteenText.setText(R.string.setting_edit_under_fourteen_settings_warn);
                }

                binding.marketingCheck.setEnabled(false);

                if (binding.nightRow != null) {
                    binding.nightRow.setVisibility(View.GONE);
                }

                ViewGroup.LayoutParams linearLayoutParams = binding.consentContainer.getLayoutParams();
                linearLayoutParams.height = 250;
                binding.consentContainer.setLayoutParams(linearLayoutParams);
            }
        };
        onRequestConsentViews.run();
    }

    /**
     * Called with each useMarketing value. It mirrors the value onto marketingCheck and enables
     * nightCheck only while marketing is on. Turning marketing off also forces useNightNotify to
     * false, which unchecks nightCheck through its own observer.
     */
    private static void setNightRowsEnabled(BroadcastUserBinding binding, Boolean enabled) {
        Runnable onUpdateNightSettings = () -> {
            binding.marketingCheck.setChecked(enabled.booleanValue());
            binding.nightCheck.setEnabled(enabled.booleanValue());
            if (!enabled.booleanValue()) {
                AppSettings.useNightNotify.setValue(false);
            }
        };
        onUpdateNightSettings.run();
    }

    /**
     * Fed by bandiUserId and shown in userIdText.
     */
    private static void setAppLabel(BroadcastUserBinding binding, String label) {
        binding.userIdText.setText(label);
    }

    /**
     * Fed by radioLocationFrequency and shown in fmFrequencyText.
     */
    private static void setUserName(BroadcastUserBinding binding, String userName) {
        binding.fmFrequencyText.setText(userName);
    }

    /**
     * Fed by appClose, so the close weekday toggles and the close time label follow the master
     * switch.
     */
    private static void setPushRowsEnabled(BroadcastUserBinding binding, Boolean enabled) {
        binding.closeMondayToggle.setEnabled(enabled);
        binding.closeTuesdayToggle.setEnabled(enabled);
        binding.closeWednesdayToggle.setEnabled(enabled);
        binding.closeThursdayToggle.setEnabled(enabled);
        binding.closeFridayToggle.setEnabled(enabled);
        binding.closeSaturdayToggle.setEnabled(enabled);
        binding.closeSundayToggle.setEnabled(enabled);
        binding.closeTimeText.setEnabled(enabled);
    }

    /**
     * Fed by useFm. It sets fmCheck to the value and enables the frequency button only while FM is
     * on.
     */
    private static void setAutoLoginRow(BroadcastUserBinding binding, Boolean enabled) {
        binding.fmCheck.setChecked(enabled);
        binding.fmFrequencyButton.setEnabled(enabled);
    }

}
