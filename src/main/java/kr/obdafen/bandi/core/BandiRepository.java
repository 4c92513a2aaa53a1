package kr.obdafen.bandi.core;

import C2.r_2;
import C2.t_2;

import H3.BaseObject;
import H3.EventBus;

import I4.B_2;
import I4.D_2;
import I4.F_2;

import J3.AppInfo;
import J3.DefaultInvokeValue;
import J3.IntParser;

import L3.AppSettings;

import V3.BookmarkEntry;
import V3.BookmarkItem;
import V3.DrawableLevelItem;
import V3.DrawableLevelTarget;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import b3.k_2;

import c4.PopupInfoMapper;

import com.google.gson.stream.MalformedJsonException;

import g4.BandiApi;
import g4.LegacyBandiApi;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import e4.UserInfo;
import Z3.MyInfo;
import P3.BadMbmInfo;
import T3.AppBoardSaveResult;
import U3.ReportResponse;
import W3.CaptionItem;
import W3.CaptionList;
import Y3.BookListResponse;
import R3.BoardResponse;
import O3.BannerState;
import Q3.AvrBannerInfo;
import S3.EventNoticeResult;
import N3.AodStreamInfo;
import b4.MediaItem;
import a4.MyItemAdd;
import a4.MyItemDel;
import a4.MyItemList;
import d4.AdAgreeInfo;
import d4.AgreeInfo;
import d4.PushSetResult;
import f4.OldLogResult;
import h4.OldLogResponse;
import i4.BoolString;
import j4.FetchStringTask;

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

public class BandiRepository implements BaseObject {
    private final Context context;

    @Inject @VersionCode
    int versionCode;
    @Inject @VersionName
    String versionName;

    @Inject @OkHttpClientQualifier(OkHttpClientQualifier.ClientType.api)
    B_2 okHttpClient;
    @Inject @OkHttpClientQualifier(OkHttpClientQualifier.ClientType.logApi)
    B_2 logOkHttpClient;
    @Inject @OkHttpClientQualifier(OkHttpClientQualifier.ClientType.image)
    B_2 imageOkHttpClient;
    @Inject @OkHttpClientQualifier(OkHttpClientQualifier.ClientType.logImage)
    B_2 logImageOkHttpClient;

    @Inject @OkHttpClientQualifier(OkHttpClientQualifier.ClientType.api)
    LegacyBandiApi oldBandiApi;

    @Inject @OkHttpClientQualifier(OkHttpClientQualifier.ClientType.logApi)
    LegacyBandiApi logOldBandiApi;

    @Inject @OkHttpClientQualifier(OkHttpClientQualifier.ClientType.api)
    BandiApi newBandiApi;

    @Inject @OkHttpClientQualifier(OkHttpClientQualifier.ClientType.logApi)
    BandiApi logNewBandiApi;

    @Inject @OkHttpClientQualifier(OkHttpClientQualifier.ClientType.logImage)
    BandiApi playTimeLogApi;

    private UserInfo userInfo = null;
    private MyInfo myInfo = null;
    private Boolean badMbm = null;
    private String badMbmCode = "";
    private String badMbmMessage = "";
    private String badMbmDetail = "";
    // Time until which the cached bad-member status is trusted when saving a board post.
    private long cacheExpireTime;

    private SearchKeywords searchKeywords = null;

    private final Map<String, BookListResponse> programCache = new HashMap<>();

    private String getUserId() {
        return userInfo != null && !TextUtils.isEmpty(userInfo.userId) ? userInfo.userId : "";
    }

    private String getSnsUserId() {
        return userInfo != null && !TextUtils.isEmpty(userInfo.snsUserId) ? userInfo.snsUserId : "";
    }

    private String getOldUserId() {
        return myInfo != null && !TextUtils.isEmpty(myInfo.userId) ? myInfo.userId : "";
    }

    private String getOldSnsUserId() {
        return myInfo != null && !TextUtils.isEmpty(myInfo.snsUserId) ? myInfo.snsUserId : "";
    }

    private boolean hasSnsId() {
        return userInfo != null && !TextUtils.isEmpty(userInfo.snsUserId);
    }

    private void registerEventBus() {
        EventBus.register(this);
    }

    public BandiRepository(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public Context getContext() {
        return context;
    }

    public C2.b_2 addSearchKeyword(String keyword) {
        registerEventBus();

        return scheduleCompletable(C2.b_2.c(() -> pushSearchKeyword(keyword)));
    }

    public r_2 getSearchKeywords() {
        registerEventBus();

        return scheduleSingle(r_2.d(() -> loadSearchKeywords()));
    }

    public String fetchString(String urlText) {
        String result;
        try {
            // This blocks the calling thread until the task finishes. Any failure, including
            // interruption, gives an empty string.
            result = (String) new FetchStringTask(urlText).execute(new Void[0]).get();
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    public C2.b_2 setUserInfo(UserInfo userInfo) {
        // The in-memory user is replaced at once, before the write to settings has run.
        this.userInfo = userInfo;

        registerEventBus();

        return scheduleCompletable(C2.b_2.c(() -> storeUserInfo(userInfo)));
    }

    public r_2 getUserInfo() {
        registerEventBus();

        // Once user info is set or loaded it stays in memory, so settings are read only on the
        // first call.
        return scheduleSingle(userInfo != null ? r_2.m(userInfo)
                : r_2.d(() -> loadUserInfo()));
    }

    public C2.b_2 sendAccessLog(String did) {
        registerEventBus();

        String ttuTime = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA).format(new Date());
        return scheduleCompletable(logOldBandiApi.sendAccessLog(did, ttuTime));
    }

    public C2.b_2 sendDeviceLog(String did, String needVipUrl) {
        registerEventBus();

        String mfcKey = (String) AppSettings.uuidSetting.get();
        return scheduleCompletable(logOldBandiApi.sendDeviceLog(mfcKey, did, needVipUrl));
    }

    public r_2 sendAppStart() {
        registerEventBus();

        String currentDate = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA).format(new Date());
        return scheduleSingle(logOldBandiApi.sendAppStart((String) AppSettings.uuidSetting.get(), currentDate, "bandi",
                "Android", Build.VERSION.RELEASE)
                .n(response -> OldLogResult.from((OldLogResponse) response)));
    }

    public C2.b_2 sendGuestContentLog(String nkey,
                                      String playgLastLctPsnt,
                                      String playgType,
                                      String playgLastLctSec) {
        registerEventBus();

        return scheduleCompletable(logNewBandiApi.sendGuestContentLog(nkey,
                playgLastLctPsnt,
                playgType,
                playgLastLctSec,
                "BDA"));
    }

    public C2.b_2 sendContentLog(String nkey,
                                 String playgLastLctSec,
                                 String accessKey,
                                 String accessPw) {
        registerEventBus();

        return scheduleCompletable(logNewBandiApi.sendContentLog(nkey,
                playgLastLctSec,
                accessKey,
                accessPw,
                "BDA",
                "Y"));
    }

    public C2.b_2 sendPlayTimeLog(String nkey,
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

    public C2.b_2 syncPushSettings(String nkey) {
        String deviceId = (String) AppSettings.pushToken.get();
        // Without an nkey the sync is a no-op. Otherwise the server settings are read and then
        // written back through savePushSettings with an empty device id and uuid.
        return scheduleCompletable(TextUtils.isEmpty(nkey) ? C2.b_2.b()
                : newBandiApi.getPush(nkey, deviceId, "02", "Y")
                        .n(response -> AgreeInfo.from((RestBandiGetPush) response))
                        .j(data -> savePushSettings(nkey, (AgreeInfo) data))
                        .n(response -> PushSetResult.from((RestBandiSetPush) response))
                        .l()
        );
    }

    /**
     * The inner request is subscribed on the same scheduler as the outer chain.
     */
    private t_2 savePushSettings(String nkey, AgreeInfo data) {
        return newBandiApi.setPush(nkey,
                "",
                "",
                String.valueOf(versionCode),
                "02",
                BoolString.toYn(data.pushAgree),
                BoolString.toYn(data.chatAgree),
                BoolString.toYn(data.memoAgree),
                "Y").u(Z2.a_2.b());
    }

    public r_2 setPushSettings(String deviceId, boolean push, boolean chat, boolean memo, boolean dinam) {
        String nkey = getUserId();

        // Guests get an empty response mapped the same way, without making a request.
        return scheduleSingle(TextUtils.isEmpty(nkey)
                ? r_2.m(new RestBandiSetPush())
                        .n(response -> PushSetResult.from((RestBandiSetPush) response))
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
                        .n(response -> PushSetResult.from((RestBandiSetPush) response))
        );
    }

    public r_2 getPushSettings() {
        String nkey = getUserId();
        String deviceId = (String) AppSettings.pushToken.get();

        return scheduleSingle(TextUtils.isEmpty(nkey)
                ? r_2.m(new RestBandiGetPush())
                        .n(response -> AgreeInfo.from((RestBandiGetPush) response))
                : newBandiApi.getPush(nkey, deviceId, "02", "Y")
                        .n(response -> AgreeInfo.from((RestBandiGetPush) response))
        );
    }

    public r_2 changeAdAgree() {
        String nkey = getUserId();

        return scheduleSingle(TextUtils.isEmpty(nkey)
                ? r_2.m(new RestAdAgreeChange())
                        .n(response -> AdAgreeInfo.from((RestAdAgreeChange) response))
                : newBandiApi.changeAdAgree(nkey)
                        .n(response -> AdAgreeInfo.from((RestAdAgreeChange) response))
        );
    }

    public C2.b_2 sendBannerClick(String adid) {
        registerEventBus();

        String nkey = getUserId();
        return scheduleCompletable(TextUtils.isEmpty(nkey) ? logNewBandiApi.sendBannerClick(adid, "02", "AVR_002")
                : logNewBandiApi.sendBannerClickWithUser(adid, "02", nkey, "AVR_002", "Y"));
    }

    public C2.b_2 sendBannerView(String adid) {
        registerEventBus();

        String nkey = getUserId();
        return scheduleCompletable(TextUtils.isEmpty(nkey) ? newBandiApi.sendBannerView(adid, "02", "AVR_001")
                : newBandiApi.sendBannerViewWithUser(adid, "02", nkey, "AVR_001", "Y"));
    }

    public C2.b_2 sendProgramLog(String programId, String logValue) {
        registerEventBus();

        return scheduleCompletable(logOldBandiApi.sendProgramLog(programId, "02", logValue, "json"));
    }

    public C2.b_2 registerDevice(String token) {
        registerEventBus();

        return scheduleCompletable(newBandiApi.registerDevice(token));
    }

    public r_2 getAodStreamInfo(String programId, String lectId, String streamType) {
        registerEventBus();

        String userId = getUserId();
        return scheduleSingle(logNewBandiApi.getAodStreamInfo(userId, programId, lectId, streamType, "Y", versionCode, "02")
                .n(response -> AodStreamInfo.from((RestBandiAodStreamInfo) response)));
    }

    public r_2 getAvrBanner(String userId) {
        registerEventBus();

        return scheduleSingle(newBandiApi.getAvrBanner("02", userId)
                .n(response -> AvrBannerInfo.from((RestBandiAvrBanner) response)));
    }

    public r_2 getBadMbmInfo() {
        registerEventBus();

        r_2 result;
        // Without a logged-in user, the cached status is reset to not blocked, and the empty
        // response is still mapped through BadMbmInfo.from so the caller gets the same result type
        // either way.
        if (userInfo == null) {
            badMbm = false;
            badMbmCode = "";
            badMbmMessage = "";
            badMbmDetail = "";
            result = r_2.m(new RestBadMbmInfo())
                    .n(response -> BadMbmInfo.from((RestBadMbmInfo) response));
        } else {
            result = (hasSnsId()
                    ? logNewBandiApi.getBadMbmInfoWithSns(getUserId(), getOldSnsUserId(), getSnsUserId(), "json", "Y")
                    : logNewBandiApi.getBadMbmInfo(getUserId(), "json", "Y"))
                    .n(response -> BadMbmInfo.from((RestBadMbmInfo) response))
                    .f(info -> applyBadMbmInfo((BadMbmInfo) info));
        }
        return scheduleSingle(result);
    }

    private void applyBadMbmInfo(BadMbmInfo info) {
        badMbm = info.badMbm;
        badMbmCode = info.resultCode;
        badMbmMessage = info.resultMsg;
        badMbmDetail = info.resultDetailMsg;
    }

    public r_2 getBoardList(String nkey) {
        // The default page size is 20.
        return getBoardListWithSize(nkey, 20);
    }

    public r_2 getBoardListWithSize(String nkey, int rowSize) {
        registerEventBus();

        String userId = getUserId();
        return scheduleSingle(newBandiApi.getBoardList(nkey,
                rowSize,
                "L",
                "json",
                userId,
                "Y")
                .n(response -> BoardResponse.from((RestBandiBoardList) response))
        );
    }

    public r_2 getNextBoardList(long page, String nkey) {
        registerEventBus();

        String userId = getUserId();
        return scheduleSingle(newBandiApi.getBoardPage(page,
                nkey,
                20,
                "N",
                "json",
                userId,
                "Y")
                .n(response -> BoardResponse.from((RestBandiBoardList) response))
        );
    }

    public r_2 getPreviousBoardList(long page, String nkey) {
        registerEventBus();

        String userId = getUserId();
        // Previous pages request up to 1000 rows, while next pages request 20.
        return scheduleSingle(newBandiApi.getBoardPage(page,
                nkey,
                1000,
                "P",
                "json",
                userId,
                "Y")
                .n(response -> BoardResponse.from((RestBandiBoardList) response))
        );
    }

    public r_2 getEventNotices() {
        registerEventBus();

        return scheduleSingle(newBandiApi.getEventNotices("02")
                .n(response -> EventNoticeResult.from((RestBandiEventNoticeList) response))
        );
    }

    public r_2 getChannelList() {
        registerEventBus();

        r_2 result = logNewBandiApi.getChannelList()
                .n(response -> ChannelList.from((RestBandiChnnerList) response));
        return scheduleSingle(result
                .f(list -> AppSettings.channelList.set(list))
                .p(error -> loadCachedChannelList((Throwable) error)));
    }

    private static ChannelList loadCachedChannelList(Throwable error) {
        // This assumes a list has been stored before, because setSuccess is called on whatever the
        // setting returns.
        ChannelList list = (ChannelList) AppSettings.channelList.get();
        list.setSuccess();
        return list;
    }

    public r_2 getCurrentProgram(String channel) {
        registerEventBus();

        BookListResponse cached = programCache.get(channel);
        // A cached program is reused only while the current time falls between its start and end;
        // after that it is fetched again and the cache entry for the channel is replaced.
        return scheduleSingle(cached != null && AppInfo.isNowBetween(cached.startTime, cached.endTime)
                ? r_2.m(cached)
                : logNewBandiApi.getCurrentProgram(channel)
                        .n(response -> BookListResponse.from((RestBandicurrentProg) response))
                        .f(program -> cacheCurrentProgram(channel, (BookListResponse) program)));
    }

    private void cacheCurrentProgram(String channel, BookListResponse program) {
        // The channel is written onto the program because the response mapping does not fill it
        // in.
        program.channel = channel;
        programCache.put(channel, program);
    }

    public r_2 getMyInfo() {
        registerEventBus();

        UserInfo user = userInfo;
        r_2 result;
        I2.e_2 onError;
        if (user == null) {
            result = r_2.m(new RestBandiMyInfo())
                    .n(response -> MyInfo.from((RestBandiMyInfo) response))
                    .f(info -> applyGuestMyInfo((MyInfo) info));
            onError = error -> clearGuestMyInfo((Throwable) error);
        } else {
            result = newBandiApi.getMyInfo(user.userId, "Y")
                    .n(response -> MyInfo.from((RestBandiMyInfo) response))
                    .f(info -> applyMyInfo((MyInfo) info));
            onError = error -> clearMyInfo((Throwable) error);
        }
        // Any error clears myInfo, so the user-id checks in saveBoard and reportBoard fail until
        // the info loads again.
        return scheduleSingle(result.e(onError));
    }

    private void applyGuestMyInfo(MyInfo info) {
        // A guest still gets an empty MyInfo, and the stored member id, SNS id and data are
        // cleared.
        myInfo = info;
        AppSettings.memberId.set("");
        AppSettings.memberSnsId.set("");
        AppSettings.memberData.set("");
    }

    private void clearGuestMyInfo(Throwable error) {
        myInfo = null;
    }

    private void applyMyInfo(MyInfo info) {
        myInfo = info;
        AppSettings.memberId.set(info.userId);
        AppSettings.memberSnsId.set(info.snsUserId);
    }

    private void clearMyInfo(Throwable error) {
        myInfo = null;
    }

    public r_2 getMyList() {
        registerEventBus();

        String userId = getUserId();
        return scheduleSingle(TextUtils.isEmpty(userId) ? r_2.m(new MyItemList())
                : logNewBandiApi.getMyList(userId, "Y")
                        .n(response -> MyItemList.from((RestBandiMyList) response)));
    }

    public r_2 getPopupInfo() {
        registerEventBus();

        return scheduleSingle(newBandiApi.getPopupInfo()
                .n(response -> PopupInfoMapper.from((RestBandiPopupInfo) response)));
    }

    public r_2 getAppVersion() {
        registerEventBus();

        return scheduleSingle(logNewBandiApi.getAppVersion(versionCode, "02")
                .n(response -> BannerState.from((RestBandiAppVersion) response)));
    }

    public C2.b_2 sendLiveLog(String nkey, Date date) {
        registerEventBus();

        String uuid = (String) AppSettings.uuidSetting.get();
        String userId = getUserId();
        // The pattern gives 14 characters, such as 2024010513:45; the first 8 are the day and the
        // rest, 13:45, is the time.
        String dateTime = new SimpleDateFormat("yyyyMMddHH:mm", Locale.KOREA).format(date);
        String day = dateTime.substring(0, 8);
        String time = dateTime.substring(8);
        return scheduleCompletable(logNewBandiApi.sendLiveLog(uuid, userId, "S", "02", nkey, day, time, "Y"));
    }

    public r_2 getReplayList(String channel, String programId, String courseId, String startDate, String option,
                             String optionValue, int rowSize) {
        registerEventBus();

        // The end date is fixed at 20991231, so every replay from startDate onward is covered.
        return scheduleSingle(logNewBandiApi.getReplayList(programId, courseId, rowSize, startDate, "20991231",
                "brdcDt", "OLD", option, optionValue)
                .n(response -> toMediaItems(channel, programId, courseId, (RestReplayList) response)));
    }

    public r_2 getBookmarks(String nkey, String bkmkCd, String bkmkFlag) {
        registerEventBus();

        String userId = getUserId();
        r_2 result;
        if (TextUtils.isEmpty(userId)) {
            DrawableLevelTarget target = new DrawableLevelTarget();
            target.nkey = nkey;
            target.bkmkCd = bkmkCd;
            target.bkmkFlag = bkmkFlag;
            // For guests the empty target is marked successful; removeBookmark's guest item is
            // not.
            target.setSuccess();
            result = r_2.m(target);
        } else {
            result = requestBookmarkList(userId, nkey, bkmkCd, bkmkFlag, "01")
                    .n(response -> fillBookmarkList(nkey, bkmkCd, bkmkFlag, (DrawableLevelTarget) response));
        }
        return scheduleSingle(result);
    }

    public r_2 removeBookmark(String nkey, String bkmkCd, String bkmkFlag, String lectId) {
        registerEventBus();

        String userId = getUserId();
        r_2 result;
        if (TextUtils.isEmpty(userId)) {
            DrawableLevelItem item = new DrawableLevelItem();
            item.nkey = nkey;
            item.bkmkCd = bkmkCd;
            item.bkmkFlag = bkmkFlag;
            result = r_2.m(item);
        } else {
            result = logNewBandiApi.deleteBookmark(userId, nkey, bkmkCd, bkmkFlag, lectId, "01", "Y")
                    .n(response -> DrawableLevelItem.from((RestBandiBookMarkDel) response))
                    .n(response -> fillDeletedBookmark(nkey, bkmkCd, bkmkFlag, (DrawableLevelItem) response));
        }
        return scheduleSingle(result);
    }

    public r_2 getCaptions(String nkey, String emsc, String bkmkFlag, String captionUrl) {
        registerEventBus();

        return scheduleSingle(r_2.d(() -> fetchCaptionXml(captionUrl))
                .n(xml -> splitCaptions(bkmkFlag, (String) xml))
                .n(captions -> new CaptionList((List) captions))
                .f(response -> fillCaptionList(nkey, emsc, bkmkFlag, (CaptionList) response))
        );
    }

    public r_2 removeFavorite(String nkey, String bkmkCd, String bkmkFlag) {
        registerEventBus();

        String userId = getUserId();
        r_2 result;
        if (TextUtils.isEmpty(userId)) {
            DrawableLevelItem item = new DrawableLevelItem();
            item.nkey = nkey;
            item.bkmkCd = bkmkCd;
            item.bkmkFlag = bkmkFlag;
            item.setSuccess();
            result = r_2.m(item);
        } else {
            result = requestBookmarkList(userId, nkey, bkmkCd, bkmkFlag, "03")
                    .j(response -> deleteFirstFavorite(userId, nkey, bkmkCd, bkmkFlag, (DrawableLevelTarget) response));
        }
        return scheduleSingle(result);
    }

    public C2.b_2 removeSearchKeyword(String bkmkNm) {
        registerEventBus();

        return scheduleCompletable(C2.b_2.c(() -> dropSearchKeyword(bkmkNm)));
    }

    public C2.b_2 clearSearchKeywords() {
        registerEventBus();

        return scheduleCompletable(C2.b_2.c(() -> resetSearchKeywords()));
    }

    public r_2 getFavorite(String nkey, String bkmkCd, String bkmkFlag) {
        registerEventBus();

        String userId = getUserId();
        r_2 result;
        if (TextUtils.isEmpty(userId)) {
            BookmarkItem item = new BookmarkItem();
            item.nkey = nkey;
            item.bkmkCd = bkmkCd;
            item.bkmkFlag = bkmkFlag;
            result = r_2.m(item);
        } else {
            result = requestBookmarkList(userId, nkey, bkmkCd, bkmkFlag, "03")
                    .n(response -> firstBookmarkOrDefault(nkey, bkmkCd, bkmkFlag, (DrawableLevelTarget) response));
        }
        return scheduleSingle(result);
    }

    public r_2 addFavorite(String nkey, String bkmkCd, String bkmkFlag, boolean enabled) {
        registerEventBus();

        String userId = getUserId();
        r_2 result;
        if (TextUtils.isEmpty(userId)) {
            BookmarkEntry entry = new BookmarkEntry();
            entry.nkey = nkey;
            entry.bkmkCd = bkmkCd;
            entry.bkmkFlag = bkmkFlag;
            result = r_2.m(entry);
        } else {
            String enabledYn = BoolString.toYn(enabled);
            result = logNewBandiApi.addBookmark(userId, nkey, bkmkCd, bkmkFlag, enabledYn, "03", "Y")
                    .n(response -> BookmarkEntry.from((RestBandiBookMarkAdd) response))
                    .n(response -> fillAddedFavorite(nkey, bkmkCd, bkmkFlag, (BookmarkEntry) response));
        }
        return scheduleSingle(result);
    }

    public r_2 saveAodPosition(String nkey, String bkmkCd, String bkmkFlag, int deleteYn) {
        registerEventBus();

        String userId = getUserId();
        r_2 result;
        if (TextUtils.isEmpty(userId)) {
            BookmarkEntry entry = new BookmarkEntry();
            entry.nkey = nkey;
            entry.bkmkCd = bkmkCd;
            entry.bkmkFlag = bkmkFlag;
            result = r_2.m(entry);
        } else {
            result = logNewBandiApi.updateBookmark(userId, nkey, bkmkCd, bkmkFlag, deleteYn, "02", "Y")
                    .n(response -> BookmarkEntry.from((RestBandiBookMarkAdd) response))
                    .n(response -> fillAodPosition(nkey, bkmkCd, bkmkFlag, (BookmarkEntry) response));
        }
        return scheduleSingle(result);
    }

    public r_2 saveVodPosition(String nkey, String bkmkCd, String bkmkFlag, int deleteYn) {
        registerEventBus();

        String userId = getUserId();
        r_2 result;
        if (TextUtils.isEmpty(userId)) {
            BookmarkEntry entry = new BookmarkEntry();
            entry.nkey = nkey;
            entry.bkmkCd = bkmkCd;
            entry.bkmkFlag = bkmkFlag;
            result = r_2.m(entry);
        } else {
            result = logNewBandiApi.updateBookmark(userId, nkey, bkmkCd, bkmkFlag, deleteYn, "04", "Y")
                    .n(response -> BookmarkEntry.from((RestBandiBookMarkAdd) response))
                    .n(response -> fillVodPosition(nkey, bkmkCd, bkmkFlag, (BookmarkEntry) response));
        }
        return scheduleSingle(result);
    }

    public r_2 addMyItem(String lectId, String version) {
        registerEventBus();

        String userId = getUserId();
        r_2 result;
        if (TextUtils.isEmpty(userId)) {
            MyItemAdd item = new MyItemAdd();
            item.lectId = lectId;
            result = r_2.m(item);
        } else {
            result = logNewBandiApi.addMyItem(userId, lectId, version, "BD", "Y")
                    .n(response -> MyItemAdd.from((RestBandiMyAdd) response))
                    .n(response -> fillMyItemAdd(lectId, (MyItemAdd) response));
        }
        return scheduleSingle(result);
    }

    public r_2 removeMyItem(String lectId) {
        registerEventBus();

        String userId = getUserId();
        r_2 result;
        if (TextUtils.isEmpty(userId)) {
            MyItemDel item = new MyItemDel();
            item.lectId = lectId;
            result = r_2.m(item);
        } else {
            result = logNewBandiApi.deleteMyItem(userId, lectId, "Y")
                    .n(response -> MyItemDel.from((RestBandiMyDel) response))
                    .n(response -> fillMyItemDel(lectId, (MyItemDel) response));
        }
        return scheduleSingle(result);
    }

    public r_2 saveBoard(String nkey, String content) {
        registerEventBus();

        UserInfo user = userInfo;
        r_2 result;
        AppBoardSaveResult saveResult;
        // Saving needs both userInfo and myInfo with non-empty user ids, because requestBoardSave
        // sends the old (myInfo) id alongside the current one.
        if (user != null && myInfo != null
                && !TextUtils.isEmpty(user.userId) && !TextUtils.isEmpty(myInfo.userId)) {
            // cacheExpireTime starts at 0, so the first save always fetches the bad-member status
            // before posting.
            if (System.currentTimeMillis() > cacheExpireTime) {
                result = getBadMbmInfo()
                        .j(info -> continueBoardSave(nkey, content, (BadMbmInfo) info));
            } else if (!badMbm) {
                result = requestBoardSave(nkey, content);
            } else {
                // For a blocked member the result is marked successful and carries badMbm = true
                // plus the cached code and messages, so no post is sent to the server.
                saveResult = new AppBoardSaveResult();
                saveResult.setSuccess();
                saveResult.badMbm = true;
                saveResult.resultCode = badMbmCode;
                saveResult.resultMsg = badMbmMessage;
                saveResult.resultDetailMsg = badMbmDetail;
                result = r_2.m(saveResult);
            }
        } else {
            // Without both a logged-in user and loaded member info, the result asks the caller to
            // log in instead of failing.
            saveResult = new AppBoardSaveResult();
            saveResult.setSuccess();
            saveResult.badMbm = false;
            saveResult.needLogin = true;
            result = r_2.m(saveResult);
        }
        return scheduleSingle(result);
    }

    public r_2 reportBoard(String nkey, String bdIds) {
        registerEventBus();

        UserInfo user = userInfo;
        r_2 result;
        if (user != null && myInfo != null
                && !TextUtils.isEmpty(user.userId) && !TextUtils.isEmpty(myInfo.userId)) {
            result = requestBoardReport(nkey, bdIds);
        } else {
            ReportResponse response = new ReportResponse();
            response.setSuccess();
            response.needLogin = true;
            result = r_2.m(response);
        }
        return scheduleSingle(result);
    }

    private r_2 requestBoardReport(String nkey, String bdIds) {
        return logNewBandiApi.reportBoard(nkey,
                                          getUserId(),
                                          bdIds,
                                          "Y")
                .n(response -> ReportResponse.from((RestBandiAppBoardReport) response));
    }

    private C2.d_2 dropSearchKeyword(String bkmkNm) {
        // Keywords are read from settings once and then kept in memory; every change is written
        // back through the setting.
        if (searchKeywords == null) {
            searchKeywords = (SearchKeywords) AppSettings.searchKeywords.get();
        }

        // Removing a keyword that is not in the list changes nothing, but the list is still
        // written back.
        searchKeywords.list.remove(bkmkNm);

        AppSettings.searchKeywords.set(searchKeywords);

        return C2.b_2.b();
    }

    private t_2 loadSearchKeywords() {
        if (searchKeywords == null) {
            searchKeywords = (SearchKeywords) AppSettings.searchKeywords.get();
        }
        List list = searchKeywords.list;

        return r_2.m((String[]) list.toArray(new String[list.size()]));
    }

    private C2.d_2 pushSearchKeyword(String keyword) {
        if (searchKeywords == null) {
            searchKeywords = (SearchKeywords) AppSettings.searchKeywords.get();
        }
        List<String> keywords = searchKeywords.list;

        // Removing the keyword before inserting it at the front moves a repeated search to the top
        // instead of storing it twice.
        keywords.remove(keyword);
        keywords.add(0, keyword);

        // Keep only the five most recent keywords.
        while (keywords.size() > 5) {
            keywords.remove(5);
        }

        AppSettings.searchKeywords.set(searchKeywords);

        return C2.b_2.b();
    }

    private C2.d_2 resetSearchKeywords() {
        // A fresh object is stored instead of clearing the list in place.
        searchKeywords = new SearchKeywords();

        AppSettings.searchKeywords.set(searchKeywords);
        return C2.b_2.b();
    }

    private t_2 loadUserInfo() {
        String userId = (String) AppSettings.userId.get();
        String bandiUserId = (String) AppSettings.bandiUserId.get();
        String securePassword = (String) AppSettings.securePassword.get();
        boolean autoLogin = (Boolean) AppSettings.userAutoLogin.get();
        String snsUserId = (String) AppSettings.userSnsDsCd.get();
        String snsType = (String) AppSettings.userSnsSiteCd.get();

        // The loaded user is kept in memory, so later getUserInfo calls return it directly.
        userInfo = new UserInfo(userId, bandiUserId, securePassword, autoLogin, snsUserId, snsType);
        return r_2.m(userInfo);
    }

    private static BookmarkEntry fillAddedFavorite(String nkey, String bkmkCd, String bkmkFlag,
                                                   BookmarkEntry entry) {
        entry.nkey = nkey;
        entry.bkmkCd = bkmkCd;
        entry.bkmkFlag = bkmkFlag;

        return entry;
    }

    private static BookmarkEntry fillAodPosition(String nkey, String bkmkCd, String bkmkFlag,
                                                 BookmarkEntry entry) {
        entry.nkey = nkey;
        entry.bkmkCd = bkmkCd;
        entry.bkmkFlag = bkmkFlag;

        return entry;
    }

    private static BookmarkEntry fillVodPosition(String nkey, String bkmkCd, String bkmkFlag,
                                                 BookmarkEntry entry) {
        entry.nkey = nkey;
        entry.bkmkCd = bkmkCd;
        entry.bkmkFlag = bkmkFlag;

        return entry;
    }

    private static DrawableLevelTarget fillBookmarkList(String nkey, String bkmkCd, String bkmkFlag,
                                                        DrawableLevelTarget target) {
        target.nkey = nkey;
        target.bkmkCd = bkmkCd;
        target.bkmkFlag = bkmkFlag;

        Collections.sort(target.bookmarks,
                (lhs, rhs) -> ((BookmarkItem) lhs).sortOrder - ((BookmarkItem) rhs).sortOrder);

        return target;
    }

    private static BookmarkItem firstBookmarkOrDefault(String nkey, String bkmkCd, String bkmkFlag,
                                                       DrawableLevelTarget target) {
        // With no favorite on the server, a placeholder carrying the request keys is returned
        // instead of null.
        if (target.bookmarks.size() > 0) {
            return (BookmarkItem) target.bookmarks.get(0);
        } else {
            BookmarkItem item = new BookmarkItem();
            item.nkey = nkey;
            item.bkmkCd = bkmkCd;
            item.bkmkFlag = bkmkFlag;

            return item;
        }
    }

    private static DrawableLevelItem fillDeletedBookmark(String nkey, String bkmkCd, String bkmkFlag,
                                                         DrawableLevelItem ducIds) {
        ducIds.nkey = nkey;
        ducIds.bkmkCd = bkmkCd;
        ducIds.bkmkFlag = bkmkFlag;

        return ducIds;
    }

    private static MyItemAdd fillMyItemAdd(String lectId, MyItemAdd item) {
        item.lectId = lectId;
        return item;
    }

    private static MyItemDel fillMyItemDel(String lectId, MyItemDel item) {
        item.lectId = lectId;
        return item;
    }

    private static C2.d_2 storeUserInfo(UserInfo userInfo) {
        AppSettings.userId.set(userInfo.userId);
        AppSettings.bandiUserId.set(userInfo.bandiUserId);
        AppSettings.securePassword.set(userInfo.securePassword);
        AppSettings.userAutoLogin.set(userInfo.autoLogin);
        AppSettings.userSnsDsCd.set(userInfo.snsUserId);
        AppSettings.userSnsSiteCd.set(userInfo.snsType);

        return C2.b_2.b();
    }

    private r_2 scheduleSingle(r_2 builder) {
        // Every Single does its work on the Z2.a_2.b() scheduler and is observed on E2.a_2.a().
        // The retry only happens while the attempt count is below 3 and the error is a
        // MalformedJsonException; any other error is passed on at once.
        return builder.u(Z2.a_2.b())
                // Retry up to three times when the response body is malformed JSON.
                .q((attempt, error) -> {
                    if ((Integer) attempt < 3 && error instanceof MalformedJsonException) {
                        return true;
                    }
                    return false;
                })
                .o(E2.a_2.a());
    }

    private C2.b_2 scheduleCompletable(C2.b_2 task) {
        // Completables use the same scheduler pair as scheduleSingle but are never retried.
        return task.i(Z2.a_2.b())
                .d(E2.a_2.a());
    }

    private r_2 requestBookmarkList(String userId, String nkey, String bkmkCd, String bkmkFlag, String typeFlag) {
        return logNewBandiApi.getBookmarkList(userId, nkey, bkmkCd, bkmkFlag, typeFlag, "Y")
                .n(response -> DrawableLevelTarget.from((RestBandiBookMarkList) response));
    }

    public C2.b_2 sendStartLog(String nkey, Date playgLastLctPsnt, String playgLastLctSec) {
        return sendListenLog(nkey, playgLastLctPsnt, playgLastLctSec, "S");
    }

    public C2.b_2 sendStopLog(String nkey, Date playgLastLctPsnt, String playgLastLctSec) {
        return sendListenLog(nkey, playgLastLctPsnt, playgLastLctSec, "T");
    }

    public C2.b_2 sendListenLog(String nkey, Date playgLastLctPsnt, String playgLastLctSec, String logTypeFlag) {
        registerEventBus();

        String uuid = (String) AppSettings.uuidSetting.get();
        String userId = getUserId();
        // Listen logs are sent only for logged-in users; guests get a Completable that finishes at
        // once.
        return scheduleCompletable(TextUtils.isEmpty(userId) ? C2.b_2.b()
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

    private static DrawableLevelItem fillDeletedFavorite(String nkey, String bkmkCd, String bkmkFlag,
                                                         DrawableLevelItem response) {
        response.nkey = nkey;
        response.bkmkCd = bkmkCd;
        response.bkmkFlag = bkmkFlag;

        return response;
    }

    private t_2 deleteFirstFavorite(String userId, String nkey, String bkmkCd, String bkmkFlag,
                                    DrawableLevelTarget targetResponse) {
        // Only the first favorite in the list is deleted; an empty list counts as success with no
        // request.
        if (targetResponse.bookmarks.size() > 0) {
            return logNewBandiApi.deleteBookmark(userId, nkey, bkmkCd, bkmkFlag,
                    ((BookmarkItem) targetResponse.bookmarks.get(0)).bookmarkId, "03", "Y")
                    .n(response -> DrawableLevelItem.from((RestBandiBookMarkDel) response))
                    .n(response -> fillDeletedFavorite(nkey, bkmkCd, bkmkFlag, (DrawableLevelItem) response))
                    .u(Z2.a_2.b());
        }
        DrawableLevelItem item = new DrawableLevelItem();
        item.nkey = nkey;
        item.bkmkCd = bkmkCd;
        item.bkmkFlag = bkmkFlag;
        item.setSuccess();
        return r_2.m(item);
    }

    private t_2 continueBoardSave(String nkey, String content, BadMbmInfo info) {
        badMbm = info.badMbm;
        badMbmCode = info.resultCode;
        // The bad-member status fetched here is reused for 30 seconds (1000 * 30 ms), so posts
        // within that window skip the status lookup. Only badMbm and badMbmCode are copied here;
        // the message fields keep what getBadMbmInfo stored when it applied the info.
        cacheExpireTime = System.currentTimeMillis() + 1000 * 30;

        if (badMbm) {
            AppBoardSaveResult result = new AppBoardSaveResult();
            result.setSuccess();
            result.badMbm = true;
            result.resultCode = badMbmCode;
            result.resultMsg = badMbmMessage;
            result.resultDetailMsg = badMbmDetail;
            return r_2.m(result);
        } else {
            return requestBoardSave(nkey, content)
                    .u(Z2.a_2.b());
        }
    }

    private r_2 requestBoardSave(String nkey, String content) {
        String oldUserId = getOldUserId();
        return (hasSnsId()
                ? logNewBandiApi.saveBoardWithSns(nkey, "02", "", "", "Y", getSnsUserId(), getOldSnsUserId(),
                        oldUserId, content, "", "Y")
                : logNewBandiApi.saveBoard(nkey, "02", getUserId(), oldUserId, content, "Y"))
                .n(response -> AppBoardSaveResult.from((RestBandiAppBoardSave) response));
    }

    private static MediaItem toMediaItem(String channel, String programId, String courseId, String programName,
                                         RestContent content) {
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

    private static void fillCaptionList(String nkey, String emsc, String bkmkFlag, CaptionList response) {
        response.nkey = nkey;
        response.emsc = emsc;
        response.bkmkFlag = bkmkFlag;
    }

    private static CaptionItem parseCaption(String emsc, String xml) {
        // selectFirst returns null when the block has no sync element, and the loop below would
        // then throw; splitCaptions only passes in text that begins at a sync tag.
        Element sync = Jsoup.parse(xml, "").selectFirst("sync");

        // Each replacement changes the element tree, so the scan starts over after it.
        restart:
        while (true) {
            for (Element element : sync.getAllElements()) {
                String tagName = element.tagName();
                if (TextUtils.equals(tagName, "br")) {
                    // A br becomes a literal backslash followed by n (two characters), not a real
                    // newline, so anything reading the caption text must expect that sequence.
                    element.replaceWith(new TextNode("\\n"));
                    continue restart;
                }
                // A tag outside allowedTags is flattened to text: its opening tag is kept as
                // written, followed by a space and the element's own text. For example, font
                // color=red wrapping Hi becomes that opening tag text, a space, then Hi. The inner
                // markup is dropped.
                if (!allowedTags.contains(tagName)) {
                    String html = element.toString();
                    // indexOf returns -1 when there is no closing bracket, giving Math.min(0,
                    // length) = 0, so the kept tag text is empty instead of the substring call
                    // throwing.
                    String replacedTag = html.substring(0, Math.min(html.indexOf(">") + 1, html.length()));
                    String replacedText = element.text();
                    element.replaceWith(new TextNode(replacedTag + " " + replacedText));
                    continue restart;
                }
            }
            // The start attribute goes through IntParser.parseInt, and the caption text is the
            // sync element's text once all replacements are done.
            return new CaptionItem(emsc,
                    IntParser.parseInt(sync.attr("start")),
                    sync.text());
        }
    }

    private t_2 fetchCaptionXml(String url) {
        try {
            F_2 response = okHttpClient.a(new D_2.a_2()
                    .r(url)
                    .b()).execute();
            // A response that is not successful yields an empty string instead of an error, and
            // empty text then splits into an empty caption list.
            if (response.m0()) {
                return r_2.m(response.a().O());
            } else {
                return r_2.m("");
            }
        } catch (Exception e) {
            // A network or I/O failure becomes an error signal here rather than being thrown out
            // of the supplier.
            return r_2.g(e);
        }
    }

    /**
     * Emits the next {@code <sync>} block starting at {@code lastOpen} and returns where the following
     * block starts, or -1 once the input is exhausted.
     */
    private static Integer nextSyncBlock(String xmlString, String xml, Integer lastOpen, k_2 sink) {
        int start = lastOpen;
        while (true) {
            // The search begins at start + 1 so it never finds the tag at start again. With
            // lastOpen = -1 it begins at 0, and the first match only sets start without emitting
            // anything.
            int curOpen = xmlString.indexOf("<sync", start + 1);
            if (curOpen < 0) {
                // When no further tag exists, the tail from the last tag to the end of the input
                // is emitted as the final block, then the sink is completed. Input with no sync
                // tag at all completes with no items.
                if (start >= 0) {
                    sink.c(xml.substring(start));
                }
                sink.b();
                return -1;
            }
            // Each block runs from one sync tag up to, but not including, the next. For "<sync
            // a><sync b>" this emits "<sync a>" and returns 8 as the next start.
            if (start >= 0) {
                sink.c(xml.substring(start, curOpen));
                return curOpen;
            }
            start = curOpen;
        }
    }

    private static List splitCaptions(String emsc, String xml) {
        // The lowercased copy is used only for finding tags; the blocks themselves are cut from
        // the original xml.
        String xmlString = xml.toLowerCase();
        // The generator state starts at -1, meaning no tag found yet; nextSyncBlock returns the
        // next tag offset, or -1 once it has completed the sink.
        return b3.d_2.A(DefaultInvokeValue.of(-1),
                (lastOpen, sink) -> nextSyncBlock(xmlString, xml, (Integer) lastOpen, (k_2) sink))
                .G(captionTag -> parseCaption(emsc, (String) captionTag))
                .T();
    }

    private static List toMediaItems(String channel, String programId, String courseId, RestReplayList response) {
        // A missing program name becomes "-", and every item uses that same name.
        String programName = IntParser.firstNonEmpty(response.programNm, "-");
        return b3.d_2.y(response.resultSet.content)
                .G(item -> toMediaItem(channel, programId, courseId, programName, (RestContent) item))
                .T();
    }

    private static final List<String> allowedTags = Arrays.asList("a", "b", "blockquote", "br",
            "cite", "code", "dd", "dl", "dt", "em", "i", "li", "ol", "p", "pre",
            "q", "small", "span", "strike", "strong", "sub", "sup", "sync", "u",
            "ul");
}
