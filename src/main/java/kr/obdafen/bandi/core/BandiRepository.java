/*
 * Wraps the app's REST and logging endpoints, stored device settings and a few in-memory caches
 * behind RxJava Single and Completable results. Most public methods first call registerEventBus.
 * They then build a request on one of the injected BandiApi or LegacyBandiApi instances, map the
 * raw Rest* response into a domain result, and pass it through scheduleSingle or
 * scheduleCompletable, so the work runs on the io scheduler and results arrive on the Android main
 * thread. Methods that need a user read getUserId, which depends on userInfo having been set by
 * setUserInfo or loaded by getUserInfo; with no user id they skip the server and return a locally
 * built placeholder. The bad-member status, profile, current-program cache, search keyword list
 * and last listed board id are fields shared between methods, so board writes and reports only
 * reach the server after getMyInfo, and reports also after getBoardListPage, have run.
 */
package kr.obdafen.bandi.core;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Emitter;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import baseobject.BaseObject;
import base.EventBus;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import util.AppInfo;
import common.DefaultInvokeValue;
import common.IntParser;

import app.settings.AppSettings;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.stream.MalformedJsonException;

import api.BandiApi;
import api.LegacyBandiApi;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import aod.PlayInfo;
import d4.AdAgreeInfo;
import d4.AgreeInfo;
import d4.PushSetResult;
import device.DeviceList;
import f4.SessionInfo;
import h4.OldLogResponse;
import i4.BoolString;
import j4.FetchStringTask;
import media.MediaItem;
import member.BadMemberResponse;
import model.BoardResponse;
import model.CaptionItem;
import mylist.AddResult;
import mylist.RemoveResult;
import notice.BoardInfo;
import popup.PopupListResult;
import profile.ProfileData;
import program.BookListResponse;
import Q3.BannerResult;
import reports.ReportResponse;
import result.AodResult;
import result.BroadcastResult;
import result.LectureResult;
import result.PlayUrlResult;
import script.ScriptResult;
import update.BannerState;
import user.UserInfoData;
import write.PostWriteResponse;

import kr.obdafen.bandi.base.di.annotation.OkHttpClientQualifier;
import kr.obdafen.bandi.base.di.annotation.VersionCode;
import kr.obdafen.bandi.base.di.annotation.VersionName;
import kr.obdafen.bandi.core.data.channelList.ChannelList;
import kr.obdafen.bandi.core.data.searchKeywords.SearchKeywords;
import kr.obdafen.bandi.core.rest.data.bandiAdAgreeChange.RestAdAgreeChange;
import kr.obdafen.bandi.core.rest.data.bandiAodStreamInfo.RestBandiAodStreamInfo;
import kr.obdafen.bandi.core.rest.data.bandiAppBoardReport.RestBandiAppBoardReport;
import kr.obdafen.bandi.core.rest.data.bandiAppBoardSave.RestBandiAppBoardSave;
import kr.obdafen.bandi.core.rest.data.bandiAppVersion.RestBandiAppVersion;
import kr.obdafen.bandi.core.rest.data.bandiAvrBanner.RestBandiAvrBanner;
import kr.obdafen.bandi.core.rest.data.bandiBoardList.RestBandiBoardList;
import kr.obdafen.bandi.core.rest.data.bandiBookMarkAdd.RestBandiBookMarkAdd;
import kr.obdafen.bandi.core.rest.data.bandiBookMarkDel.RestBandiBookMarkDel;
import kr.obdafen.bandi.core.rest.data.bandiBookMarkList.RestBandiBookMarkList;
import kr.obdafen.bandi.core.rest.data.bandiChnnerList.RestBandiChnnerList;
import kr.obdafen.bandi.core.rest.data.bandiEventNotice.RestBandiEventNoticeList;
import kr.obdafen.bandi.core.rest.data.bandiGetPush.RestBandiGetPush;
import kr.obdafen.bandi.core.rest.data.bandiMyAdd.RestBandiMyAdd;
import kr.obdafen.bandi.core.rest.data.bandiMyDel.RestBandiMyDel;
import kr.obdafen.bandi.core.rest.data.bandiMyInfo.RestBandiMyInfo;
import kr.obdafen.bandi.core.rest.data.bandiMyList.RestBandiMyList;
import kr.obdafen.bandi.core.rest.data.bandiPopupInfo.RestBandiPopupInfo;
import kr.obdafen.bandi.core.rest.data.bandiSetPush.RestBandiSetPush;
import kr.obdafen.bandi.core.rest.data.bandicurrentProg.RestBandicurrentProg;
import kr.obdafen.bandi.core.rest.data.replayList.RestContent;
import kr.obdafen.bandi.core.rest.data.replayList.RestReplayList;
import kr.obdafen.bandi.core.rest.old.badMbmInfo.RestBadMbmInfo;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.TextNode;

/**
 * Every field below is a plain instance field with no locking. Some of them are written inside
 * doOnSuccess callbacks, which run on the io scheduler before observeOn, while others are written
 * on the caller's thread.
 */
public class BandiRepository implements BaseObject {
    private final Context context;

    /**
     * Build version code from DI. It is sent with push, stream-info and version-check requests,
     * and it is also handed to BannerState.from.
     */
    @Inject @VersionCode
    int versionCode;
    @Inject @VersionName
    String versionName;

    /**
     * The api-qualified client is the one fetchCaptionXml uses to download caption XML directly,
     * outside the Retrofit-style API interfaces.
     */
    @Inject @OkHttpClientQualifier(OkHttpClientQualifier.ClientType.api)
    OkHttpClient okHttpClient;
    @Inject @OkHttpClientQualifier(OkHttpClientQualifier.ClientType.logApi)
    OkHttpClient logOkHttpClient;
    @Inject @OkHttpClientQualifier(OkHttpClientQualifier.ClientType.image)
    OkHttpClient imageOkHttpClient;
    @Inject @OkHttpClientQualifier(OkHttpClientQualifier.ClientType.logImage)
    OkHttpClient logImageOkHttpClient;

    @Inject @OkHttpClientQualifier(OkHttpClientQualifier.ClientType.api)
    LegacyBandiApi oldBandiApi;

    /**
     * Legacy API bound to the logging client. It carries the access, device, app-start and
     * program-click logs.
     */
    @Inject @OkHttpClientQualifier(OkHttpClientQualifier.ClientType.logApi)
    LegacyBandiApi logOldBandiApi;

    /**
     * New API on the plain api client. It is used for push settings, ad agreement, banner views,
     * board lists, event notices, popups, profile info and push-opened reports.
     */
    @Inject @OkHttpClientQualifier(OkHttpClientQualifier.ClientType.api)
    BandiApi newBandiApi;

    /**
     * New API on the logging client, which serves most of the remaining calls: bookmarks, my-list
     * items, board save and report, bad-member lookup, channel and program info, replay lists and
     * listen logs.
     */
    @Inject @OkHttpClientQualifier(OkHttpClientQualifier.ClientType.logApi)
    BandiApi logNewBandiApi;

    /**
     * New API on the logImage client, used only by sendPlayTime.
     */
    @Inject @OkHttpClientQualifier(OkHttpClientQualifier.ClientType.logImage)
    BandiApi playTimeLogApi;

    /**
     * Current user. It stays null until setUserInfo or getUserInfo has run. Its userId feeds
     * getUserId, which nearly every server call depends on.
     */
    private UserInfoData userInfo = null;
    /**
     * Profile loaded by getMyInfo; any error in getMyInfo resets it to null. Board save and report
     * require a non-empty userId here as well as in userInfo.
     */
    private ProfileData myInfo = null;
    /**
     * Last known bad-member state, starting as null. getBadMbmInfo fills all four fields, while
     * continueBoardSave refreshes only the flag and the code.
     */
    private Boolean badMbm = null;
    private String badMbmCode = "";
    private String badMbmMessage = "";
    private String badMbmDetail = "";
    // Time until which the cached bad-member status is trusted when saving a board post.
    private long cacheExpireTime;

    /**
     * Loaded lazily from AppSettings by the first keyword operation, then edited in place and
     * written back after each change.
     */
    private SearchKeywords searchKeywords = null;

    /**
     * Current program per channel. An entry is reused only while the current time lies between its
     * startTime and endTime.
     */
    private final Map<String, BookListResponse> programCache = new HashMap<>();
    // The board whose posts were listed last: the one a report is about.
    private String boardId = "";

    /**
     * An empty string is the "no user" signal: every caller checks it with TextUtils.isEmpty and
     * takes the guest branch.
     */
    private String getUserId() {
        return userInfo != null && !TextUtils.isEmpty(userInfo.userId) ? userInfo.userId : "";
    }

    /**
     * The SNS id here is taken from userInfo.deviceId, which storeUserInfo persists as
     * userSnsDsCd.
     */
    private String getSnsUserId() {
        return userInfo != null && !TextUtils.isEmpty(userInfo.deviceId) ? userInfo.deviceId : "";
    }

    /**
     * Unlike getUserId, this reads the profile from getMyInfo, so it returns "" until that call
     * has succeeded.
     */
    private String getOldUserId() {
        return myInfo != null && !TextUtils.isEmpty(myInfo.userId) ? myInfo.userId : "";
    }

    private String getOldSnsUserId() {
        return myInfo != null && !TextUtils.isEmpty(myInfo.snsUserId) ? myInfo.snsUserId : "";
    }

    /**
     * Chooses between the SNS and the plain variants of the bad-member lookup and of the board
     * save.
     */
    private boolean hasSnsId() {
        return userInfo != null && !TextUtils.isEmpty(userInfo.deviceId);
    }

    private void registerEventBus() {
        EventBus.register(this);
    }

    public BandiRepository(Context context) {
        // Keeps the application context instead of the one passed in, so an Activity handed to the
        // constructor is not retained.
        this.context = context.getApplicationContext();
    }

    @Override
    public Context getContext() {
        return context;
    }

    /**
     * The defer postpones the load, edit and save of the keyword list until subscription, so they
     * run on the io scheduler, and nothing changes unless the Completable is subscribed.
     */
    public Completable addSearchKeyword(String keyword) {
        registerEventBus();

        return scheduleCompletable(Completable.defer(() -> pushSearchKeyword(keyword)));
    }

    /**
     * Emits a String array copied from the cached list, so callers cannot change the cached list
     * through it.
     */
    public Single getSearchKeywords() {
        registerEventBus();

        return scheduleSingle(Single.defer(() -> loadSearchKeywords()));
    }

    /**
     * Blocks the calling thread on get() until FetchStringTask finishes. Any exception, including
     * interruption, is printed and turned into an empty string.
     */
    public String requestLearningLog(String urlText) {
        String result;
        try {
            result = (String) new FetchStringTask(urlText).execute(new Void[0]).get();
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    /**
     * The in-memory user changes at once, when the method is called. The AppSettings copy is
     * written only when the returned Completable is subscribed.
     */
    public Completable setUserInfo(UserInfoData userInfo) {
        this.userInfo = userInfo;

        registerEventBus();

        return scheduleCompletable(Completable.defer(() -> storeUserInfo(userInfo)));
    }

    /**
     * The branch is chosen at call time. If userInfo is null now, the Single reads AppSettings on
     * subscription even if setUserInfo runs in between.
     */
    public Single getUserInfo() {
        registerEventBus();

        return scheduleSingle(userInfo != null ? Single.just(userInfo)
                : Single.defer(() -> loadUserInfo()));
    }

    public Completable logOldSession(String did) {
        registerEventBus();

        // Timestamp taken at call time as a 14-digit year-to-second string in the KOREA locale,
        // not at subscription.
        String ttuTime = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA).format(new Date());
        return scheduleCompletable(logOldBandiApi.sendAccessLog(did, ttuTime));
    }

    public Completable logOldEvent(String did, String needVipUrl) {
        registerEventBus();

        // The stored device uuid is sent as the mfcKey argument.
        String mfcKey = (String) AppSettings.uuidSetting.get();
        return scheduleCompletable(logOldBandiApi.sendDeviceLog(mfcKey, did, needVipUrl));
    }

    public Single logAppLaunch() {
        registerEventBus();

        String currentDate = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA).format(new Date());
        // Reports the launch with the stored uuid, the call-time timestamp and the Android release
        // string, and maps the legacy response into a SessionInfo.
        return scheduleSingle(logOldBandiApi.sendAppStart((String) AppSettings.uuidSetting.get(), currentDate, "bandi",
                "Android", Build.VERSION.RELEASE)
                .map(response -> SessionInfo.from((OldLogResponse) response)));
    }

    public Completable logBoardAction(String nkey,
                                      String playgLastLctPsnt,
                                      String playgType,
                                      String playgLastLctSec) {
        registerEventBus();

        // Guest content log. The last argument is fixed, and no user id is attached.
        return scheduleCompletable(logNewBandiApi.sendGuestContentLog(nkey,
                playgLastLctPsnt,
                playgType,
                playgLastLctSec,
                "BDA"));
    }

    public Completable sendScriptHit(String nkey,
                                 String playgLastLctSec,
                                 String accessKey,
                                 String accessPw) {
        registerEventBus();

        // Same content log with access credentials; the last two arguments are fixed literals.
        return scheduleCompletable(logNewBandiApi.sendContentLog(nkey,
                playgLastLctSec,
                accessKey,
                accessPw,
                "BDA",
                "Y"));
    }

    public Completable sendPlayTime(String nkey,
                                  String lectId,
                                  String psiLectId,
                                  String pgmBrdcDt,
                                  String dataType,
                                  long lctStdTs,
                                  long lctEndTs,
                                  String stdUnqNo,
                                  String did,
                                  String mfcKey,
                                  String logDate) {
        registerEventBus();

        // Start and end timestamps are sent as decimal strings, and the last argument is a fixed
        // literal.
        return scheduleCompletable(playTimeLogApi.sendPlayTimeLog(nkey,
                lectId,
                psiLectId,
                pgmBrdcDt,
                dataType,
                String.valueOf(lctStdTs),
                String.valueOf(lctEndTs),
                stdUnqNo,
                did,
                mfcKey,
                logDate,
                "BANDIAPPAND"));
    }

    /**
     * No EventBus registration here. With an empty nkey it completes without a request. Otherwise
     * it reads the current push agreement for the stored push token and writes the same flags back
     * through savePushSettings. That save sends empty device id and uuid, so the agreement flags
     * are kept while the device fields are blanked.
     */
    public Completable unregisterDevice(String nkey) {
        String deviceId = (String) AppSettings.pushToken.get();
        return scheduleCompletable(TextUtils.isEmpty(nkey) ? Completable.complete()
                : newBandiApi.getPush(nkey, deviceId, "02", "Y")
                        .map(response -> AgreeInfo.from((RestBandiGetPush) response))
                        .flatMap(data -> savePushSettings(nkey, (AgreeInfo) data))
                        .map(response -> PushSetResult.from((RestBandiSetPush) response))
                        .ignoreElement()
        );
    }

    /**
     * Runs inside flatMap, so the subscribeOn(io) keeps the nested request off whichever thread
     * emitted the getPush result.
     */
    private SingleSource savePushSettings(String nkey, AgreeInfo data) {
        return newBandiApi.setPush(nkey,
                "",
                "",
                String.valueOf(versionCode),
                "02",
                BoolString.toYn(data.rcvAgree),
                BoolString.toYn(data.nightRcvAgree),
                BoolString.toYn(data.mktRcvAgree),
                "Y").subscribeOn(Schedulers.io());
    }

    /**
     * Example: dinam false and the under-14 setting true sends toYn(push) for the first flag and
     * empty strings for chat and memo. With dinam true, all three flags are empty. Without a user,
     * an empty RestBandiSetPush is mapped locally and no request is made.
     */
    public Single setPushSettings(String deviceId, boolean push, boolean chat, boolean memo, boolean dinam) {
        String nkey = getUserId();

        return scheduleSingle(TextUtils.isEmpty(nkey)
                ? Single.just(new RestBandiSetPush())
                        .map(response -> PushSetResult.from((RestBandiSetPush) response))
                : newBandiApi
                        .setPush(nkey,
                           deviceId,
                           (String) AppSettings.uuidSetting.get(),
                           String.valueOf(versionCode),
                           "02",
                           dinam ? "" : BoolString.toYn(push),
                           AppSettings.underFourteenYearsOld.getBoolean() || dinam ? "" : BoolString.toYn(chat),
                           AppSettings.underFourteenYearsOld.getBoolean() || dinam ? "" : BoolString.toYn(memo),
                           "Y")
                        .map(response -> PushSetResult.from((RestBandiSetPush) response))
        );
    }

    public Single loadPushSettings() {
        String nkey = getUserId();
        String deviceId = (String) AppSettings.pushToken.get();

        // The push token is read at call time. A guest gets AgreeInfo built from an empty
        // response, so the caller always receives the same type.
        return scheduleSingle(TextUtils.isEmpty(nkey)
                ? Single.just(new RestBandiGetPush())
                        .map(response -> AgreeInfo.from((RestBandiGetPush) response))
                : newBandiApi.getPush(nkey, deviceId, "02", "Y")
                        .map(response -> AgreeInfo.from((RestBandiGetPush) response))
        );
    }

    public Single getAdAgreeChange() {
        String nkey = getUserId();

        // Guests get an AdAgreeInfo mapped from an empty RestAdAgreeChange instead of a server
        // call.
        return scheduleSingle(TextUtils.isEmpty(nkey)
                ? Single.just(new RestAdAgreeChange())
                        .map(response -> AdAgreeInfo.from((RestAdAgreeChange) response))
                : newBandiApi.changeAdAgree(nkey)
                        .map(response -> AdAgreeInfo.from((RestAdAgreeChange) response))
        );
    }

    public Completable sendBannerClick(String adid) {
        registerEventBus();

        String nkey = getUserId();
        // The user id decides between the anonymous click log and the variant that also sends the
        // user id.
        return scheduleCompletable(TextUtils.isEmpty(nkey) ? logNewBandiApi.sendBannerClick(adid, "02", "AVR_002")
                : logNewBandiApi.sendBannerClickWithUser(adid, "02", nkey, "AVR_002", "Y"));
    }

    public Completable notifyPlay(String adid) {
        registerEventBus();

        String nkey = getUserId();
        // Same anonymous-or-user split as sendBannerClick, but for the view event and on
        // newBandiApi rather than the logging client.
        return scheduleCompletable(TextUtils.isEmpty(nkey) ? newBandiApi.sendBannerView(adid, "02", "AVR_001")
                : newBandiApi.sendBannerViewWithUser(adid, "02", nkey, "AVR_001", "Y"));
    }

    public Completable sendBookClick(String programId, String logValue) {
        registerEventBus();

        // Program click log on the legacy logging API; the response format argument is fixed to
        // json.
        return scheduleCompletable(logOldBandiApi.sendProgramLog(programId, "02", logValue, "json"));
    }

    public Completable sendPushOpened(String token) {
        registerEventBus();

        return scheduleCompletable(newBandiApi.sendPushOpened(token));
    }

    public Single getAodPlayInfo(String programId, String lectId, String streamType) {
        registerEventBus();

        String userId = getUserId();
        // The user id is sent even when it is empty, so guests also get stream info.
        return scheduleSingle(logNewBandiApi.getAodStreamInfo(userId, programId, lectId, streamType, "Y", versionCode, "02")
                .map(response -> PlayInfo.from((RestBandiAodStreamInfo) response)));
    }

    public Single getBanners(String type) {
        registerEventBus();

        // Banners are requested by type and mapped into a BannerResult.
        return scheduleSingle(newBandiApi.getAvrBanner("02", type)
                .map(response -> BannerResult.from((RestBandiAvrBanner) response)));
    }

    public Single getBadMbmInfo() {
        registerEventBus();

        Single result;
        // Without a logged-in user, the cached status is reset to not blocked, and the empty
        // response is still mapped through BadMemberResponse.from so the caller gets the same result type
        // either way.
        if (userInfo == null) {
            badMbm = false;
            badMbmCode = "";
            badMbmMessage = "";
            badMbmDetail = "";
            result = Single.just(new RestBadMbmInfo())
                    .map(response -> BadMemberResponse.from((RestBadMbmInfo) response));
        } else {
            // The old SNS id comes from myInfo, so it is "" if getMyInfo has not yet succeeded.
            // The doOnSuccess updates the cached status but leaves cacheExpireTime unchanged; only
            // continueBoardSave sets that.
            result = (hasSnsId()
                    ? logNewBandiApi.getBadMbmInfoWithSns(getUserId(), getOldSnsUserId(), getSnsUserId(), "json", "Y")
                    : logNewBandiApi.getBadMbmInfo(getUserId(), "json", "Y"))
                    .map(response -> BadMemberResponse.from((RestBadMbmInfo) response))
                    .doOnSuccess(info -> applyBadMbmInfo((BadMemberResponse) info));
        }
        return scheduleSingle(result);
    }

    /**
     * Copies all four bad-member fields, which continueBoardSave later reads for banReason and
     * banEndDate.
     */
    private void applyBadMbmInfo(BadMemberResponse info) {
        badMbm = info.badMember;
        badMbmCode = info.resultCode;
        badMbmMessage = info.reason;
        badMbmDetail = info.endDate;
    }

    public Single getBoardList(String nkey) {
        // Default page size of 20 rows.
        return getBoardListPage(nkey, 20);
    }

    public Single getBoardListPage(String nkey, int rowSize) {
        registerEventBus();
        // Recorded at call time, even if the request later fails or is never subscribed;
        // requestBoardReport sends this id.
        boardId = nkey;

        String userId = getUserId();
        return scheduleSingle(newBandiApi.getBoardList(nkey,
                rowSize,
                "L",
                "json",
                userId,
                "Y")
                .map(response -> BoardResponse.from(nkey, (RestBandiBoardList) response))
        );
    }

    public Single getBoardListOld(long page, String nkey) {
        registerEventBus();

        String userId = getUserId();
        // Paged listing with 20 rows per page and list mode "N". It does not change boardId, so
        // reports still target the board from getBoardListPage.
        return scheduleSingle(newBandiApi.getBoardPage(page,
                nkey,
                20,
                "N",
                "json",
                userId,
                "Y")
                .map(response -> BoardResponse.from(nkey, (RestBandiBoardList) response))
        );
    }

    public Single getBoardListAll(long page, String nkey) {
        registerEventBus();

        String userId = getUserId();
        // Same paged call with 1000 rows and mode "P"; boardId is not changed here either.
        return scheduleSingle(newBandiApi.getBoardPage(page,
                nkey,
                1000,
                "P",
                "json",
                userId,
                "Y")
                .map(response -> BoardResponse.from(nkey, (RestBandiBoardList) response))
        );
    }

    public Single getEventNotices() {
        registerEventBus();

        // Event notices for the fixed client code, mapped into BoardInfo.
        return scheduleSingle(newBandiApi.getEventNotices("02")
                .map(response -> BoardInfo.from((RestBandiEventNoticeList) response))
        );
    }

    public Single getChannelList() {
        registerEventBus();

        Single result = logNewBandiApi.getChannelList()
                .map(response -> ChannelList.fromRestData((RestBandiChnnerList) response));
        // A successful list is stored in AppSettings. On any error, the stored list is returned
        // instead, marked successful, so subscribers never see the failure.
        return scheduleSingle(result
                .doOnSuccess(list -> AppSettings.channelList.set(list))
                .onErrorReturn(error -> loadCachedChannelList((Throwable) error)));
    }

    /**
     * The error is ignored, and the returned list is whatever getChannelList last stored.
     */
    private static ChannelList loadCachedChannelList(Throwable error) {
        ChannelList list = (ChannelList) AppSettings.channelList.get();
        list.setSuccess();
        return list;
    }

    public Single getProgram(String channel) {
        registerEventBus();

        BookListResponse cached = programCache.get(channel);
        // Decided at call time. Example: a cached entry whose endTime has passed fails
        // isNowBetween, so a new request is made and its result replaces the entry.
        return scheduleSingle(cached != null && AppInfo.isNowBetween(cached.startTime, cached.endTime)
                ? Single.just(cached)
                : logNewBandiApi.getCurrentProgram(channel)
                        .map(response -> BookListResponse.from((RestBandicurrentProg) response))
                        .doOnSuccess(program -> cacheCurrentProgram(channel, (BookListResponse) program)));
    }

    /**
     * Stamps the channel as mediaCode before caching, so cached and fresh results both carry it.
     */
    private void cacheCurrentProgram(String channel, BookListResponse program) {
        program.mediaCode = channel;
        programCache.put(channel, program);
    }

    public Single getMyInfo() {
        registerEventBus();

        UserInfoData user = userInfo;
        Single result;
        // Picks the matching error handler. Both handlers clear myInfo, and neither touches
        // AppSettings.
        io.reactivex.functions.Consumer onError;
        if (user == null) {
            // With no user, an empty profile is built locally and passed through applyGuestMyInfo.
            result = Single.just(new RestBandiMyInfo())
                    .map(response -> ProfileData.from((RestBandiMyInfo) response))
                    .doOnSuccess(info -> applyGuestMyInfo((ProfileData) info));
            onError = error -> clearGuestMyInfo((Throwable) error);
        } else {
            // The user id is read from the snapshot taken above, so a later change to userInfo
            // does not affect this request.
            result = newBandiApi.getMyInfo(user.userId, "Y")
                    .map(response -> ProfileData.from((RestBandiMyInfo) response))
                    .doOnSuccess(info -> applyMyInfo((ProfileData) info));
            onError = error -> clearMyInfo((Throwable) error);
        }
        // Any error clears myInfo, so the user-id checks in getUserAppBoard and reportAppBoard fail until
        // the info loads again.
        return scheduleSingle(result.doOnError(onError));
    }

    private void applyGuestMyInfo(ProfileData info) {
        // A guest still gets an empty ProfileData, and the stored member id, SNS id and data are
        // cleared.
        myInfo = info;
        AppSettings.memberId.set("");
        AppSettings.memberSnsId.set("");
        AppSettings.memberData.set("");
    }

    private void clearGuestMyInfo(Throwable error) {
        myInfo = null;
    }

    /**
     * Persists the member and SNS ids but leaves memberData unchanged, unlike the guest path,
     * which blanks it.
     */
    private void applyMyInfo(ProfileData info) {
        myInfo = info;
        AppSettings.memberId.set(info.userId);
        AppSettings.memberSnsId.set(info.snsUserId);
    }

    private void clearMyInfo(Throwable error) {
        myInfo = null;
    }

    public Single getMyList() {
        registerEventBus();

        String userId = getUserId();
        // Guests get a new, empty DeviceList without any server call.
        return scheduleSingle(TextUtils.isEmpty(userId) ? Single.just(new DeviceList())
                : logNewBandiApi.getMyList(userId, "Y")
                        .map(response -> DeviceList.from((RestBandiMyList) response)));
    }

    public Single getPopupList() {
        registerEventBus();

        // Popup notices, mapped into a PopupListResult.
        return scheduleSingle(newBandiApi.getPopupInfo()
                .map(response -> PopupListResult.from((RestBandiPopupInfo) response)));
    }

    public Single getAppVersion() {
        registerEventBus();

        // The version code is passed both to the server and to BannerState.from, so the result is
        // built against the installed version.
        return scheduleSingle(logNewBandiApi.getAppVersion(versionCode, "02")
                .map(response -> BannerState.from(versionCode, (RestBandiAppVersion) response)));
    }

    public Completable sendOnAirView(String nkey, Date date) {
        registerEventBus();

        String uuid = (String) AppSettings.uuidSetting.get();
        String userId = getUserId();
        // The pattern yields 13 characters, for example yyyyMMdd followed by "HH:mm". substring(0,
        // 8) is the day and substring(8) is the five-character time with a colon.
        String dateTime = new SimpleDateFormat("yyyyMMddHH:mm", Locale.KOREA).format(date);
        String day = dateTime.substring(0, 8);
        String time = dateTime.substring(8);
        return scheduleCompletable(logNewBandiApi.sendLiveLog(uuid, userId, "S", "02", nkey, day, time, "Y"));
    }

    public Single getReplayList(String channel, String programId, String courseId, String startDate, String option,
                             String optionValue, int rowSize) {
        registerEventBus();

        // The end date and the sort arguments are fixed literals. channel is not sent; it is only
        // stamped onto each MediaItem by toMediaItems.
        return scheduleSingle(logNewBandiApi.getReplayList(programId, courseId, rowSize, startDate, "20991231",
                "brdcDt", "OLD", option, optionValue)
                .map(response -> toMediaItems(channel, programId, courseId, (RestReplayList) response)));
    }

    public Single getLectureItems(String nkey, String bkmkCd, String bkmkFlag) {
        registerEventBus();

        String userId = getUserId();
        Single result;
        if (TextUtils.isEmpty(userId)) {
            BroadcastResult target = new BroadcastResult();
            target.courseId = nkey;
            target.stepId = bkmkCd;
            target.lectId = bkmkFlag;
            // For guests the empty target is marked successful; updateSelection's guest item is
            // not.
            target.setSuccess();
            result = Single.just(target);
        } else {
            // Uses list type "01", and fillBookmarkList sorts the items by sortOrder before they
            // are returned.
            result = requestBookmarkList(userId, nkey, bkmkCd, bkmkFlag, "01")
                    .map(response -> fillBookmarkList(nkey, bkmkCd, bkmkFlag, (BroadcastResult) response));
        }
        return scheduleSingle(result);
    }

    public Single updateSelection(String nkey, String bkmkCd, String bkmkFlag, String lectId) {
        registerEventBus();

        String userId = getUserId();
        Single result;
        // Guests get a placeholder that is not marked successful.
        if (TextUtils.isEmpty(userId)) {
            PlayUrlResult item = new PlayUrlResult();
            item.courseId = nkey;
            item.stepId = bkmkCd;
            item.lectId = bkmkFlag;
            result = Single.just(item);
        } else {
            // Deletes the given lectId with type "01", then stamps the request keys onto the
            // result.
            result = logNewBandiApi.deleteBookmark(userId, nkey, bkmkCd, bkmkFlag, lectId, "01", "Y")
                    .map(response -> PlayUrlResult.from((RestBandiBookMarkDel) response))
                    .map(response -> fillDeletedBookmark(nkey, bkmkCd, bkmkFlag, (PlayUrlResult) response));
        }
        return scheduleSingle(result);
    }

    public Single getScript(String nkey, String emsc, String bkmkFlag, String captionUrl) {
        registerEventBus();

        // The download is deferred to subscription. bkmkFlag, not emsc, is passed to
        // splitCaptions, so every caption is tagged with it. An unsuccessful HTTP response yields
        // "", which splits into an empty caption list.
        return scheduleSingle(Single.defer(() -> fetchCaptionXml(captionUrl))
                .map(xml -> splitCaptions(bkmkFlag, (String) xml))
                .map(captions -> new ScriptResult((List) captions))
                .doOnSuccess(response -> fillCaptionList(nkey, emsc, bkmkFlag, (ScriptResult) response))
        );
    }

    public Single removeBookmark(String nkey, String bkmkCd, String bkmkFlag) {
        registerEventBus();

        String userId = getUserId();
        Single result;
        // Guests get a successful placeholder, so the caller sees the removal as done.
        if (TextUtils.isEmpty(userId)) {
            PlayUrlResult item = new PlayUrlResult();
            item.courseId = nkey;
            item.stepId = bkmkCd;
            item.lectId = bkmkFlag;
            item.setSuccess();
            result = Single.just(item);
        } else {
            // Looks up the type "03" bookmarks and then deletes only the first one returned,
            // through deleteFirstFavorite.
            result = requestBookmarkList(userId, nkey, bkmkCd, bkmkFlag, "03")
                    .flatMap(response -> deleteFirstFavorite(userId, nkey, bkmkCd, bkmkFlag, (BroadcastResult) response));
        }
        return scheduleSingle(result);
    }

    public Completable delSearchKeyword(String bkmkNm) {
        registerEventBus();

        // Deferred so that the cached list is loaded and saved on the io scheduler at
        // subscription.
        return scheduleCompletable(Completable.defer(() -> dropSearchKeyword(bkmkNm)));
    }

    public Completable deleteAllSearchKeywords() {
        registerEventBus();

        // Deferred like the other keyword operations; a fresh empty object replaces the cache and
        // the stored value.
        return scheduleCompletable(Completable.defer(() -> resetSearchKeywords()));
    }

    public Single getBookmark(String nkey, String bkmkCd, String bkmkFlag) {
        registerEventBus();

        String userId = getUserId();
        Single result;
        if (TextUtils.isEmpty(userId)) {
            LectureResult item = new LectureResult();
            item.courseId = nkey;
            item.stepId = bkmkCd;
            item.lectId = bkmkFlag;
            result = Single.just(item);
        } else {
            // Returns the first bookmark in server order, since this path does not sort, or a
            // placeholder carrying the request keys when none exist.
            result = requestBookmarkList(userId, nkey, bkmkCd, bkmkFlag, "03")
                    .map(response -> firstBookmarkOrDefault(nkey, bkmkCd, bkmkFlag, (BroadcastResult) response));
        }
        return scheduleSingle(result);
    }

    public Single addBookmark(String nkey, String bkmkCd, String bkmkFlag, boolean enabled) {
        registerEventBus();

        String userId = getUserId();
        Single result;
        if (TextUtils.isEmpty(userId)) {
            AodResult entry = new AodResult();
            entry.courseId = nkey;
            entry.stepId = bkmkCd;
            entry.lectId = bkmkFlag;
            result = Single.just(entry);
        } else {
            // The enabled flag is sent in the string form produced by BoolString.toYn, with
            // bookmark type "03".
            String enabledYn = BoolString.toYn(enabled);
            result = logNewBandiApi.addBookmark(userId, nkey, bkmkCd, bkmkFlag, enabledYn, "03", "Y")
                    .map(response -> AodResult.from((RestBandiBookMarkAdd) response))
                    .map(response -> fillAddedFavorite(nkey, bkmkCd, bkmkFlag, (AodResult) response));
        }
        return scheduleSingle(result);
    }

    public Single addBookmarkBoard(String nkey, String bkmkCd, String bkmkFlag, int deleteYn) {
        registerEventBus();

        String userId = getUserId();
        Single result;
        if (TextUtils.isEmpty(userId)) {
            AodResult entry = new AodResult();
            entry.courseId = nkey;
            entry.stepId = bkmkCd;
            entry.lectId = bkmkFlag;
            result = Single.just(entry);
        } else {
            // Same update call as addBookmarkMyItem, but with type "02"; deleteYn is passed
            // through as an int.
            result = logNewBandiApi.updateBookmark(userId, nkey, bkmkCd, bkmkFlag, deleteYn, "02", "Y")
                    .map(response -> AodResult.from((RestBandiBookMarkAdd) response))
                    .map(response -> fillAodPosition(nkey, bkmkCd, bkmkFlag, (AodResult) response));
        }
        return scheduleSingle(result);
    }

    public Single addBookmarkMyItem(String nkey, String bkmkCd, String bkmkFlag, int deleteYn) {
        registerEventBus();

        String userId = getUserId();
        Single result;
        if (TextUtils.isEmpty(userId)) {
            AodResult entry = new AodResult();
            entry.courseId = nkey;
            entry.stepId = bkmkCd;
            entry.lectId = bkmkFlag;
            result = Single.just(entry);
        } else {
            // Type "04" variant of the bookmark update. The guest placeholder is not marked
            // successful.
            result = logNewBandiApi.updateBookmark(userId, nkey, bkmkCd, bkmkFlag, deleteYn, "04", "Y")
                    .map(response -> AodResult.from((RestBandiBookMarkAdd) response))
                    .map(response -> fillVodPosition(nkey, bkmkCd, bkmkFlag, (AodResult) response));
        }
        return scheduleSingle(result);
    }

    public Single addMyItem(String lectId, String version) {
        registerEventBus();

        String userId = getUserId();
        Single result;
        if (TextUtils.isEmpty(userId)) {
            AddResult item = new AddResult();
            item.programCode = lectId;
            result = Single.just(item);
        } else {
            // The version string and the fixed literals are sent with the lecture id; the result
            // is then stamped with lectId as programCode.
            result = logNewBandiApi.addMyItem(userId, lectId, version, "BD", "Y")
                    .map(response -> AddResult.from((RestBandiMyAdd) response))
                    .map(response -> fillMyItemAdd(lectId, (AddResult) response));
        }
        return scheduleSingle(result);
    }

    public Single removeMyItem(String lectId) {
        registerEventBus();

        String userId = getUserId();
        Single result;
        if (TextUtils.isEmpty(userId)) {
            RemoveResult item = new RemoveResult();
            item.programCode = lectId;
            result = Single.just(item);
        } else {
            // Deletes the item for the user, and the result is stamped with lectId as programCode.
            result = logNewBandiApi.deleteMyItem(userId, lectId, "Y")
                    .map(response -> RemoveResult.from((RestBandiMyDel) response))
                    .map(response -> fillMyItemDel(lectId, (RemoveResult) response));
        }
        return scheduleSingle(result);
    }

    public Single getUserAppBoard(String nkey, String content) {
        registerEventBus();

        UserInfoData user = userInfo;
        Single result;
        PostWriteResponse saveResult;
        // Needs both the login and a loaded profile. Otherwise the result is a successful response
        // with noUserInfo set, and no server call is made.
        if (user != null && myInfo != null
                && !TextUtils.isEmpty(user.userId) && !TextUtils.isEmpty(myInfo.userId)) {
            // cacheExpireTime starts at 0, so the first post always queries. Example:
            // continueBoardSave sets the expiry to now plus 30000 ms, so a second post 10 s later
            // uses the cached flag, and one 40 s later queries again.
            if (System.currentTimeMillis() > cacheExpireTime) {
                result = getBadMbmInfo()
                        .flatMap(info -> continueBoardSave(nkey, content, (BadMemberResponse) info));
            } else if (!badMbm) {
                result = requestBoardSave(nkey, content);
            } else {
                // Cached ban: reports success with the ban details so the caller can show them,
                // and nothing is sent.
                saveResult = new PostWriteResponse();
                saveResult.setSuccess();
                saveResult.badMember = true;
                saveResult.banType = badMbmCode;
                saveResult.banReason = badMbmMessage;
                saveResult.banEndDate = badMbmDetail;
                result = Single.just(saveResult);
            }
        } else {
            saveResult = new PostWriteResponse();
            saveResult.setSuccess();
            saveResult.badMember = false;
            saveResult.noUserInfo = true;
            result = Single.just(saveResult);
        }
        return scheduleSingle(result);
    }

    public Single reportAppBoard(String postNo, String reason) {
        registerEventBus();

        UserInfoData user = userInfo;
        Single result;
        // Same login and profile requirement as getUserAppBoard. Without both, the caller gets a
        // successful response with error set.
        if (user != null && myInfo != null
                && !TextUtils.isEmpty(user.userId) && !TextUtils.isEmpty(myInfo.userId)) {
            result = requestBoardReport(postNo, reason);
        } else {
            ReportResponse response = new ReportResponse();
            response.setSuccess();
            response.error = true;
            result = Single.just(response);
        }
        return scheduleSingle(result);
    }

    private Single requestBoardReport(String postNo, String reason) {
        // boardId is whichever board getBoardListPage last listed, not necessarily the board the
        // post belongs to.
        return logNewBandiApi.reportBoard(boardId,
                                          getUserId(),
                                          postNo,
                                          reason,
                                          "Y")
                .map(response -> ReportResponse.from((RestBandiAppBoardReport) response));
    }

    private CompletableSource dropSearchKeyword(String bkmkNm) {
        if (searchKeywords == null) {
            searchKeywords = (SearchKeywords) AppSettings.searchKeywords.get();
        }

        // Removes by equality. A keyword that is not in the list leaves it unchanged, but the list
        // is still written back.
        searchKeywords.list.remove(bkmkNm);

        AppSettings.searchKeywords.set(searchKeywords);

        return Completable.complete();
    }

    private SingleSource loadSearchKeywords() {
        if (searchKeywords == null) {
            searchKeywords = (SearchKeywords) AppSettings.searchKeywords.get();
        }
        List list = searchKeywords.list;

        // The array is copied from the list, which keeps most-recent-first order.
        return Single.just((String[]) list.toArray(new String[list.size()]));
    }

    private CompletableSource pushSearchKeyword(String keyword) {
        if (searchKeywords == null) {
            searchKeywords = (SearchKeywords) AppSettings.searchKeywords.get();
        }
        List<String> keywords = searchKeywords.list;

        // Removing before inserting moves a repeated keyword to the front instead of duplicating
        // it. Example: pushing f onto [a,b,c,d,e] gives [f,a,b,c,d,e], and the trim below drops e.
        keywords.remove(keyword);
        keywords.add(0, keyword);

        // Keep only the five most recent keywords.
        while (keywords.size() > 5) {
            keywords.remove(5);
        }

        AppSettings.searchKeywords.set(searchKeywords);

        return Completable.complete();
    }

    private CompletableSource resetSearchKeywords() {
        // Replaces the cached object rather than clearing its list, so the old instance is no
        // longer referenced here.
        searchKeywords = new SearchKeywords();

        AppSettings.searchKeywords.set(searchKeywords);
        return Completable.complete();
    }

    private SingleSource loadUserInfo() {
        // Reads back the six settings that storeUserInfo writes, then caches the result in
        // userInfo so later calls skip AppSettings.
        String userId = (String) AppSettings.userId.get();
        String bandiUserId = (String) AppSettings.bandiUserId.get();
        String securePassword = (String) AppSettings.securePassword.get();
        boolean autoLogin = (Boolean) AppSettings.userAutoLogin.get();
        String snsUserId = (String) AppSettings.userSnsDsCd.get();
        String snsType = (String) AppSettings.userSnsSiteCd.get();

        userInfo = new UserInfoData(userId, bandiUserId, securePassword, autoLogin, snsUserId, snsType);
        return Single.just(userInfo);
    }

    /**
     * Response objects get the request keys stamped on them, so the result carries the course,
     * step and lecture it was asked about.
     */
    private static AodResult fillAddedFavorite(String nkey, String bkmkCd, String bkmkFlag,
                                                   AodResult entry) {
        entry.courseId = nkey;
        entry.stepId = bkmkCd;
        entry.lectId = bkmkFlag;

        return entry;
    }

    private static AodResult fillAodPosition(String nkey, String bkmkCd, String bkmkFlag,
                                                 AodResult entry) {
        entry.courseId = nkey;
        entry.stepId = bkmkCd;
        entry.lectId = bkmkFlag;

        return entry;
    }

    private static AodResult fillVodPosition(String nkey, String bkmkCd, String bkmkFlag,
                                                 AodResult entry) {
        entry.courseId = nkey;
        entry.stepId = bkmkCd;
        entry.lectId = bkmkFlag;

        return entry;
    }

    private static BroadcastResult fillBookmarkList(String nkey, String bkmkCd, String bkmkFlag,
                                                        BroadcastResult target) {
        target.courseId = nkey;
        target.stepId = bkmkCd;
        target.lectId = bkmkFlag;

        // Ascending by sortOrder. Example: items with orders 3, 1 and 2 come out as 1, 2, 3. The
        // list is sorted in place on the response object.
        Collections.sort(target.items,
                (lhs, rhs) -> ((LectureResult) lhs).sortOrder - ((LectureResult) rhs).sortOrder);

        return target;
    }

    private static LectureResult firstBookmarkOrDefault(String nkey, String bkmkCd, String bkmkFlag,
                                                       BroadcastResult target) {
        // The first item is returned as it is. Only an empty list produces a new item filled with
        // the request keys.
        if (target.items.size() > 0) {
            return (LectureResult) target.items.get(0);
        } else {
            LectureResult item = new LectureResult();
            item.courseId = nkey;
            item.stepId = bkmkCd;
            item.lectId = bkmkFlag;

            return item;
        }
    }

    private static PlayUrlResult fillDeletedBookmark(String nkey, String bkmkCd, String bkmkFlag,
                                                         PlayUrlResult ducIds) {
        ducIds.courseId = nkey;
        ducIds.stepId = bkmkCd;
        ducIds.lectId = bkmkFlag;

        return ducIds;
    }

    private static AddResult fillMyItemAdd(String lectId, AddResult item) {
        item.programCode = lectId;
        return item;
    }

    private static RemoveResult fillMyItemDel(String lectId, RemoveResult item) {
        item.programCode = lectId;
        return item;
    }

    private static CompletableSource storeUserInfo(UserInfoData userInfo) {
        // Each UserInfoData field goes to its own setting; for example, deviceId is stored as
        // userSnsDsCd and read back by loadUserInfo in the same position.
        AppSettings.userId.set(userInfo.userId);
        AppSettings.bandiUserId.set(userInfo.userName);
        AppSettings.securePassword.set(userInfo.password);
        AppSettings.userAutoLogin.set(userInfo.verified);
        AppSettings.userSnsDsCd.set(userInfo.deviceId);
        AppSettings.userSnsSiteCd.set(userInfo.accountType);

        return Completable.complete();
    }

    private Single scheduleSingle(Single builder) {
        // Every Single does its work on the io scheduler and is observed on the main thread.
        // The retry only happens while the attempt count is below 3 and the error is a
        // MalformedJsonException; any other error is passed on at once.
        return builder.subscribeOn(Schedulers.io())
                // Retry up to three times when the response body is malformed JSON.
                .retry((attempt, error) -> {
                    if ((Integer) attempt < 3 && error instanceof MalformedJsonException) {
                        return true;
                    }
                    return false;
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Completable scheduleCompletable(Completable task) {
        // Same threading as scheduleSingle but without the retry, so a failing Completable reports
        // its first error at once.
        return task.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Single requestBookmarkList(String userId, String nkey, String bkmkCd, String bkmkFlag, String typeFlag) {
        // Shared by getLectureItems with type "01" and by removeBookmark and getBookmark with type
        // "03".
        return logNewBandiApi.getBookmarkList(userId, nkey, bkmkCd, bkmkFlag, typeFlag, "Y")
                .map(response -> BroadcastResult.from((RestBandiBookMarkList) response));
    }

    public Completable sendOnAirInfo(String nkey, Date playgLastLctPsnt, String playgLastLctSec) {
        // Listen log with type flag "S".
        return sendListenLog(nkey, playgLastLctPsnt, playgLastLctSec, "S");
    }

    public Completable refreshOnAirInfo(String nkey, Date playgLastLctPsnt, String playgLastLctSec) {
        // Same log with type flag "T".
        return sendListenLog(nkey, playgLastLctPsnt, playgLastLctSec, "T");
    }

    public Completable sendListenLog(String nkey, Date playgLastLctPsnt, String playgLastLctSec, String logTypeFlag) {
        registerEventBus();

        String uuid = (String) AppSettings.uuidSetting.get();
        String userId = getUserId();
        // Guests complete without a request. The pattern has 12 digits, so substring(0, 8) is
        // yyyyMMdd and substring(8) is HHmm, with no colon, unlike sendOnAirView.
        return scheduleCompletable(TextUtils.isEmpty(userId) ? Completable.complete()
                : logNewBandiApi.sendListenLog(uuid,
                                   userId,
                                   logTypeFlag,
                                   "02",
                                   nkey,
                                   new SimpleDateFormat("yyyyMMddHHmm", Locale.KOREA).format(playgLastLctPsnt).substring(0, 8),
                                   new SimpleDateFormat("yyyyMMddHHmm", Locale.KOREA).format(playgLastLctPsnt).substring(8),
                                   playgLastLctSec,
                                   "Y")
        );
    }

    private static PlayUrlResult fillDeletedFavorite(String nkey, String bkmkCd, String bkmkFlag,
                                                         PlayUrlResult response) {
        response.courseId = nkey;
        response.stepId = bkmkCd;
        response.lectId = bkmkFlag;

        return response;
    }

    private SingleSource deleteFirstFavorite(String userId, String nkey, String bkmkCd, String bkmkFlag,
                                    BroadcastResult targetResponse) {
        // Only the first bookmark's bookmarkId is deleted. subscribeOn(io) is needed because this
        // runs inside flatMap. An empty list yields a successful placeholder.
        if (targetResponse.items.size() > 0) {
            return logNewBandiApi.deleteBookmark(userId, nkey, bkmkCd, bkmkFlag,
                    ((LectureResult) targetResponse.items.get(0)).bookmarkId, "03", "Y")
                    .map(response -> PlayUrlResult.from((RestBandiBookMarkDel) response))
                    .map(response -> fillDeletedFavorite(nkey, bkmkCd, bkmkFlag, (PlayUrlResult) response))
                    .subscribeOn(Schedulers.io());
        }
        PlayUrlResult item = new PlayUrlResult();
        item.courseId = nkey;
        item.stepId = bkmkCd;
        item.lectId = bkmkFlag;
        item.setSuccess();
        return Single.just(item);
    }

    private SingleSource continueBoardSave(String nkey, String content, BadMemberResponse info) {
        // Only the flag and the code are refreshed here. Message and detail were already set by
        // applyBadMbmInfo in getBadMbmInfo's doOnSuccess, which runs before this flatMap, so all
        // four fields come from the same response.
        badMbm = info.badMember;
        badMbmCode = info.resultCode;
        // 1000 * 30 = 30000 ms. Within that window, getUserAppBoard uses the cached flag instead
        // of querying again.
        cacheExpireTime = System.currentTimeMillis() + 1000 * 30;

        if (badMbm) {
            PostWriteResponse result = new PostWriteResponse();
            result.setSuccess();
            result.badMember = true;
            result.banType = badMbmCode;
            result.banReason = badMbmMessage;
            result.banEndDate = badMbmDetail;
            return Single.just(result);
        } else {
            return requestBoardSave(nkey, content)
                    .subscribeOn(Schedulers.io());
        }
    }

    private Single requestBoardSave(String nkey, String content) {
        String oldUserId = getOldUserId();
        // The SNS variant sends the device-based SNS id and the profile's SNS id. The plain
        // variant sends the login id and the profile id.
        return (hasSnsId()
                ? logNewBandiApi.saveBoardWithSns(nkey, "02", "", "", "Y", getSnsUserId(), getOldSnsUserId(),
                        oldUserId, content, "", "Y")
                : logNewBandiApi.saveBoard(nkey, "02", getUserId(), oldUserId, content, "Y"))
                .map(response -> PostWriteResponse.from((RestBandiAppBoardSave) response));
    }

    private static MediaItem toMediaItem(String channel, String programId, String courseId, String programName,
                                         RestContent content) {
        // The lecture name passes shwLectNm ahead of lectNm to IntParser.firstNonEmpty. The
        // thumbnail is thumb9's toString form.
        return MediaItem.builder().channel(channel)
                .programId(programId)
                .courseId(courseId)
                .lectId(content.lectId)
                .lectNm(IntParser.firstNonEmpty(content.shwLectNm, content.lectNm))
                .programName(programName)
                .vodChargeCode(content.vodChrgClsCd)
                .thumbnail(content.thumb9.toString())
                .build();
    }

    private static void fillCaptionList(String nkey, String emsc, String bkmkFlag, ScriptResult response) {
        // emsc is stored as stepId, matching where the other helpers put bkmkCd.
        response.courseId = nkey;
        response.stepId = emsc;
        response.lectId = bkmkFlag;
    }

    private static CaptionItem parseCaption(String emsc, String xml) {
        // Only the first sync element is used. Jsoup wraps the fragment in a document, so the
        // block is parsed as HTML.
        Element sync = Jsoup.parse(xml, "").selectFirst("sync");

        // Each replacement changes the element tree, so the scan starts over after it.
        restart:
        while (true) {
            // getAllElements includes sync itself, which is why "sync" is in allowedTags.
            for (Element element : sync.getAllElements()) {
                String tagName = element.tagName();
                // br is also in allowedTags, so it has to be tested first. It becomes the two
                // characters backslash and n, not a real newline.
                if (TextUtils.equals(tagName, "br")) {
                    element.replaceWith(new TextNode("\\n"));
                    continue restart;
                }
                // A tag outside the list becomes text made of its opening tag, a space and its
                // text. Example: a font element holding "hi" becomes the opening font tag followed
                // by " hi", so the markup shows up as plain text.
                if (!allowedTags.contains(tagName)) {
                    String html = element.toString();
                    String replacedTag = html.substring(0, Math.min(html.indexOf(">") + 1, html.length()));
                    String replacedText = element.text();
                    element.replaceWith(new TextNode(replacedTag + " " + replacedText));
                    continue restart;
                }
            }
            // The start attribute goes through IntParser.parseInt, and the text is taken after
            // every replacement.
            return new CaptionItem(emsc,
                    IntParser.parseInt(sync.attr("start")),
                    sync.text());
        }
    }

    private SingleSource fetchCaptionXml(String url) {
        try {
            // The call runs synchronously on the subscribing thread, which is the io scheduler
            // because of the defer and subscribeOn in getScript.
            Response response = okHttpClient.newCall(new Request.Builder()
                    .url(url)
                    .build()).execute();
            if (response.isSuccessful()) {
                return Single.just(response.body().string());
            } else {
                // A non-success status is not an error here; the empty string later produces no
                // captions.
                return Single.just("");
            }
        } catch (Exception e) {
            // Only a MalformedJsonException would make scheduleSingle retry; other failures, such
            // as I/O errors, reach the subscriber.
            return Single.error(e);
        }
    }

    /**
     * Emits the next {@code <sync>} block starting at {@code lastOpen} and returns where the following
     * block starts, or -1 once the input is exhausted.
     */
    private static Integer nextSyncBlock(String xmlString, String xml, Integer lastOpen, Emitter sink) {
        int start = lastOpen;
        while (true) {
            // The search runs on the lowercased copy so "<SYNC" also matches, while the slicing
            // uses the original string so caption text keeps its case. Example: for "<sync
            // a>x<sync b>y", the first call emits "<sync a>x" and returns 9, and the next emits
            // "<sync b>y" and completes.
            int curOpen = xmlString.indexOf("<sync", start + 1);
            if (curOpen < 0) {
                if (start >= 0) {
                    sink.onNext(xml.substring(start));
                }
                sink.onComplete();
                return -1;
            }
            if (start >= 0) {
                sink.onNext(xml.substring(start, curOpen));
                return curOpen;
            }
            // Only reached on the first call, when lastOpen is -1. Any text before the first sync
            // tag is skipped.
            start = curOpen;
        }
    }

    private static List splitCaptions(String emsc, String xml) {
        String xmlString = xml.toLowerCase();
        // The generator state starts from -1, meaning no block found yet. blockingGet collects the
        // captions synchronously on the current thread, which is getScript's io thread.
        return Flowable.generate(DefaultInvokeValue.of(-1),
                (BiFunction<Integer, Emitter<String>, Integer>) (lastOpen, sink) -> nextSyncBlock(xmlString, xml, lastOpen, sink))
                .map(captionTag -> parseCaption(emsc, (String) captionTag))
                .toList().blockingGet();
    }

    private static List toMediaItems(String channel, String programId, String courseId, RestReplayList response) {
        // IntParser.firstNonEmpty is given programNm with "-" as the second choice; every item
        // from the response content is then mapped and collected synchronously.
        String programName = IntParser.firstNonEmpty(response.programNm, "-");
        return Flowable.fromIterable(response.resultSet.content)
                .map(item -> toMediaItem(channel, programId, courseId, programName, (RestContent) item))
                .toList().blockingGet();
    }

    /**
     * Tags kept as markup by parseCaption. br is listed too, but parseCaption handles it before
     * this check.
     */
    private static final List<String> allowedTags = Arrays.asList("a", "b", "blockquote", "br",
            "cite", "code", "dd", "dl", "dt", "em", "i", "li", "ol", "p", "pre",
            "q", "small", "span", "strike", "strong", "sub", "sup", "sync", "u",
            "ul");
}
