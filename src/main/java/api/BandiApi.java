/*
 * Declares the Retrofit calls of the current API. Each GET sends its parameters as query values
 * and each @FormUrlEncoded POST sends them as form fields; Retrofit leaves out any parameter whose
 * value is null, while int and long parameters are always sent. Calls returning Single deliver the
 * parsed body, which classes such as PlayInfo.from and BannerResult.from turn into app models.
 * Calls returning Completable only report completion or failure, and their body is not read.
 * Several paths are shared by two or four methods that differ only in the parameters they send.
 */
package api;

import io.reactivex.Completable;
import io.reactivex.Single;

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
import kr.obdafen.bandi.core.rest.data.replayList.RestReplayList;
import kr.obdafen.bandi.core.rest.old.badMbmInfo.RestBadMbmInfo;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The app server's current REST API (NetworkUrl.getNewApiUrl, and getPlayTimeLogUrl for the play-time
 * log). Paths are named after the response packages in core/rest/data; bodies are JSON of the shape
 * {"resultCd":..,"data_exists":..,"result_set":..}.
 */
public interface BandiApi {

    /**
     * Takes no parameters; the whole channel list comes back in one response.
     */
    @GET("bandiChnnerList")
    Single<RestBandiChnnerList> getChannelList();

    /**
     * Asks for the program now on air for one mediaCode.
     */
    @GET("bandicurrentProg")
    Single<RestBandicurrentProg> getCurrentProgram(@Query("mediaCode") String mediaCode);

    /**
     * Fetches the first page of a program's board, with rowSize capping the entries; unlike
     * getBoardPage, it sends no seq.
     */
    @GET("bandiBoardList")
    Single<RestBandiBoardList> getBoardList(@Query("progcd") String progcd,
                                            @Query("rowSize") int rowSize,
                                            @Query("listType") String listType,
                                            @Query("format") String format,
                                            @Query("userId") String userId,
                                            @Query("apiYn") String apiYn);

    /**
     * Same path and parameters as getBoardList with seq added; being a long, seq is always present
     * in the query.
     */
    @GET("bandiBoardList")
    Single<RestBandiBoardList> getBoardPage(@Query("seq") long seq,
                                            @Query("progcd") String progcd,
                                            @Query("rowSize") int rowSize,
                                            @Query("listType") String listType,
                                            @Query("format") String format,
                                            @Query("userId") String userId,
                                            @Query("apiYn") String apiYn);

    /**
     * Posts board contents as form fields without any SNS fields; saveBoardWithSns posts to the
     * same path.
     */
    @FormUrlEncoded
    @POST("bandiAppBoardSave")
    Single<RestBandiAppBoardSave> saveBoard(@Field("progcd") String progcd,
                                            @Field("appDsCd") String appDsCd,
                                            @Field("userId") String userId,
                                            @Field("oldUserId") String oldUserId,
                                            @Field("contents") String contents,
                                            @Field("apiYn") String apiYn);

    /**
     * Same path as saveBoard with snsUseYn, snsUserId, oldSnsUserId, memberUserId and snsDsCd
     * added.
     */
    @FormUrlEncoded
    @POST("bandiAppBoardSave")
    Single<RestBandiAppBoardSave> saveBoardWithSns(@Field("progcd") String progcd,
                                                   @Field("appDsCd") String appDsCd,
                                                   @Field("userId") String userId,
                                                   @Field("oldUserId") String oldUserId,
                                                   @Field("snsUseYn") String snsUseYn,
                                                   @Field("snsUserId") String snsUserId,
                                                   @Field("oldSnsUserId") String oldSnsUserId,
                                                   @Field("memberUserId") String memberUserId,
                                                   @Field("contents") String contents,
                                                   @Field("snsDsCd") String snsDsCd,
                                                   @Field("apiYn") String apiYn);

    /**
     * Reports one post, named by pstId, with pstNotfClsCd as the report's class code.
     */
    @FormUrlEncoded
    @POST("bandiAppBoardReport")
    Single<RestBandiAppBoardReport> reportBoard(@Field("progcd") String progcd,
                                                @Field("userId") String userId,
                                                @Field("pstId") String pstId,
                                                @Field("pstNotfClsCd") String pstNotfClsCd,
                                                @Field("apiYn") String apiYn);

    /**
     * Resolves old/badMbmInfo relative to this API's base URL, and its response type comes from
     * core/rest/old rather than core/rest/data.
     */
    @GET("old/badMbmInfo")
    Single<RestBadMbmInfo> getBadMbmInfo(@Query("userId") String userId,
                                         @Query("format") String format,
                                         @Query("apiYn") String apiYn);

    /**
     * Same path as getBadMbmInfo, with the old and current SNS user ids added.
     */
    @GET("old/badMbmInfo")
    Single<RestBadMbmInfo> getBadMbmInfoWithSns(@Query("userId") String userId,
                                                @Query("oldSnsUserId") String oldSnsUserId,
                                                @Query("snsUserId") String snsUserId,
                                                @Query("format") String format,
                                                @Query("apiYn") String apiYn);

    /**
     * Fetches event notices for the one display site chosen by shwSiteDsCd.
     */
    @GET("bandiEventNotice")
    Single<RestBandiEventNoticeList> getEventNotices(@Query("shwSiteDsCd") String shwSiteDsCd);

    /**
     * Reads the push settings stored for one user and device.
     */
    @GET("bandiGetPush")
    Single<RestBandiGetPush> getPush(@Query("userId") String userId,
                                     @Query("deviceId") String deviceId,
                                     @Query("appDsCd") String appDsCd,
                                     @Query("apiYn") String apiYn);

    /**
     * Saves push settings with three consent values as strings; the caller turns its answers into
     * these strings.
     */
    @FormUrlEncoded
    @POST("bandiSetPush")
    Single<RestBandiSetPush> setPush(@Field("userId") String userId,
                                     @Field("deviceId") String deviceId,
                                     @Field("uuid") String uuid,
                                     @Field("appVer") String appVer,
                                     @Field("appDsCd") String appDsCd,
                                     @Field("rcvAgree") String rcvAgree,
                                     @Field("nightRcvAgree") String nightRcvAgree,
                                     @Field("mktRcvAgreeYn") String mktRcvAgreeYn,
                                     @Field("apiYn") String apiYn);

    /**
     * Sends only userId, and the returned RestAdAgreeChange carries the outcome.
     */
    @FormUrlEncoded
    @POST("bandiAdAgreeChange")
    Single<RestAdAgreeChange> changeAdAgree(@Field("userId") String userId);

    /**
     * Logs a banner by its mngSno, which BannerItem keeps as visibilityFlags, and sends no user
     * fields.
     */
    @GET("bandiAvrBannerLog")
    Completable sendBannerClick(@Query("mngSno") String mngSno,
                                @Query("appDsCd") String appDsCd,
                                @Query("logDsCd") String logDsCd);

    /**
     * Same path and values as sendBannerClick, with userId and apiYn added.
     */
    @GET("bandiAvrBannerLog")
    Completable sendBannerClickWithUser(@Query("mngSno") String mngSno,
                                        @Query("appDsCd") String appDsCd,
                                        @Query("userId") String userId,
                                        @Query("logDsCd") String logDsCd,
                                        @Query("apiYn") String apiYn);

    /**
     * Identical in path and parameters to sendBannerClick, so only the logDsCd the caller passes
     * tells a view from a click.
     */
    @GET("bandiAvrBannerLog")
    Completable sendBannerView(@Query("mngSno") String mngSno,
                               @Query("appDsCd") String appDsCd,
                               @Query("logDsCd") String logDsCd);

    /**
     * Same as sendBannerView with userId and apiYn added.
     */
    @GET("bandiAvrBannerLog")
    Completable sendBannerViewWithUser(@Query("mngSno") String mngSno,
                                       @Query("appDsCd") String appDsCd,
                                       @Query("userId") String userId,
                                       @Query("logDsCd") String logDsCd,
                                       @Query("apiYn") String apiYn);

    /**
     * Posts the mngSno of an opened push message, and its response body is not read.
     */
    @FormUrlEncoded
    @POST("bandiPushOpen")
    Completable sendPushOpened(@Field("mngSno") String mngSno);

    /**
     * Fetches stream info for one lecture, identified by courseId, stepId and lectId; appVer is an
     * int and so is always sent. PlayInfo.from converts the response.
     */
    @GET("bandiAodStreamInfo")
    Single<RestBandiAodStreamInfo> getAodStreamInfo(@Query("userId") String userId,
                                                    @Query("courseId") String courseId,
                                                    @Query("stepId") String stepId,
                                                    @Query("lectId") String lectId,
                                                    @Query("apiYn") String apiYn,
                                                    @Query("appVer") int appVer,
                                                    @Query("appDsCd") String appDsCd);

    /**
     * Fetches banners for one app and banner type; BannerResult.from turns the rows into
     * BannerItem objects.
     */
    @GET("bandiAvrBanner")
    Single<RestBandiAvrBanner> getAvrBanner(@Query("appDsCd") String appDsCd,
                                            @Query("bnnrType") String bnnrType);

    /**
     * Reads the account info for userId.
     */
    @GET("bandiMyInfo")
    Single<RestBandiMyInfo> getMyInfo(@Query("userId") String userId,
                                      @Query("apiYn") String apiYn);

    /**
     * Reads the user's saved list, which addMyItem and deleteMyItem change by courseId.
     */
    @GET("bandiMyList")
    Single<RestBandiMyList> getMyList(@Query("userId") String userId,
                                      @Query("apiYn") String apiYn);

    /**
     * Adds an item keyed by courseId, storing fbmkUrl and hmpId alongside it.
     */
    @FormUrlEncoded
    @POST("bandiMyAdd")
    Single<RestBandiMyAdd> addMyItem(@Field("userId") String userId,
                                     @Field("courseId") String courseId,
                                     @Field("fbmkUrl") String fbmkUrl,
                                     @Field("hmpId") String hmpId,
                                     @Field("apiYn") String apiYn);

    /**
     * Removes an item; userId and courseId are the only values that identify it.
     */
    @FormUrlEncoded
    @POST("bandiMyDel")
    Single<RestBandiMyDel> deleteMyItem(@Field("userId") String userId,
                                        @Field("courseId") String courseId,
                                        @Field("apiYn") String apiYn);

    /**
     * Takes no parameters and returns the popup info the server currently holds.
     */
    @GET("bandiPopupInfo")
    Single<RestBandiPopupInfo> getPopupInfo();

    /**
     * Sends the running version as an int, which is always present, and the OS as appOsDs.
     */
    @GET("bandiAppVersion")
    Single<RestBandiAppVersion> getAppVersion(@Query("appVer") int appVer,
                                              @Query("appOsDs") String appOsDs);

    /**
     * Sends a live listening log that takes the same mediaCode as getCurrentProgram, with logDate
     * and logTime passed as strings already formatted by the caller.
     */
    @GET("bandiLiveLog")
    Completable sendLiveLog(@Query("uuid") String uuid,
                            @Query("userId") String userId,
                            @Query("logTypeFlag") String logTypeFlag,
                            @Query("appDsCd") String appDsCd,
                            @Query("mediaCode") String mediaCode,
                            @Query("logDate") String logDate,
                            @Query("logTime") String logTime,
                            @Query("apiYn") String apiYn);

    /**
     * Sends an on-demand listening log, like sendLiveLog but with lectId in place of mediaCode and
     * with playgLastLctSec added.
     */
    @GET("bandiListenLog")
    Completable sendListenLog(@Query("uuid") String uuid,
                              @Query("userId") String userId,
                              @Query("logTypeFlag") String logTypeFlag,
                              @Query("appDsCd") String appDsCd,
                              @Query("lectId") String lectId,
                              @Query("logDate") String logDate,
                              @Query("logTime") String logTime,
                              @Query("playgLastLctSec") String playgLastLctSec,
                              @Query("apiYn") String apiYn);

    /**
     * Fetches replays filtered by program and course, a startDt to endDt range, one sort field and
     * order, and one option/optionValue pair; no user is sent.
     */
    @GET("replayList")
    Single<RestReplayList> getReplayList(@Query("programId") String programId,
                                         @Query("courseId") String courseId,
                                         @Query("rowSize") int rowSize,
                                         @Query("startDt") String startDt,
                                         @Query("endDt") String endDt,
                                         @Query("sortField") String sortField,
                                         @Query("sortOrder") String sortOrder,
                                         @Query("option") String option,
                                         @Query("optionValue") String optionValue);

    /**
     * Lists the bookmarks of one lecture, with bkmkDsCd choosing the bookmark kind.
     */
    @GET("bandiBookMarkList")
    Single<RestBandiBookMarkList> getBookmarkList(@Query("userId") String userId,
                                                  @Query("courseId") String courseId,
                                                  @Query("stepId") String stepId,
                                                  @Query("lectId") String lectId,
                                                  @Query("bkmkDsCd") String bkmkDsCd,
                                                  @Query("apiYn") String apiYn);

    /**
     * Posts to bandiBookMarkAdd with useYn and no playTime.
     */
    @FormUrlEncoded
    @POST("bandiBookMarkAdd")
    Single<RestBandiBookMarkAdd> addBookmark(@Field("userId") String userId,
                                             @Field("courseId") String courseId,
                                             @Field("stepId") String stepId,
                                             @Field("lectId") String lectId,
                                             @Field("useYn") String useYn,
                                             @Field("bkmkDsCd") String bkmkDsCd,
                                             @Field("apiYn") String apiYn);

    /**
     * Same path as addBookmark, but sends playTime as an int, always present, instead of useYn.
     */
    @FormUrlEncoded
    @POST("bandiBookMarkAdd")
    Single<RestBandiBookMarkAdd> updateBookmark(@Field("userId") String userId,
                                                @Field("courseId") String courseId,
                                                @Field("stepId") String stepId,
                                                @Field("lectId") String lectId,
                                                @Field("playTime") int playTime,
                                                @Field("bkmkDsCd") String bkmkDsCd,
                                                @Field("apiYn") String apiYn);

    /**
     * Deletes one bookmark by its mngSno within the lecture given by courseId, stepId and lectId.
     */
    @FormUrlEncoded
    @POST("bandiBookMarkDel")
    Single<RestBandiBookMarkDel> deleteBookmark(@Field("userId") String userId,
                                                @Field("courseId") String courseId,
                                                @Field("stepId") String stepId,
                                                @Field("lectId") String lectId,
                                                @Field("mngSno") String mngSno,
                                                @Field("bkmkDsCd") String bkmkDsCd,
                                                @Field("apiYn") String apiYn);

    /**
     * Sends a content log with no user or access values, only the lecture, the play position
     * values, the play type and the site.
     */
    @GET("bandiGuestContentLog")
    Completable sendGuestContentLog(@Query("lectId") String lectId,
                                    @Query("playgLastLctPsnt") String playgLastLctPsnt,
                                    @Query("playgType") String playgType,
                                    @Query("playgLastLctSec") String playgLastLctSec,
                                    @Query("siteDsCd") String siteDsCd);

    /**
     * Sends a content log that carries accessKey and accessPw beside the lecture and position.
     */
    @GET("bandiContentLog")
    Completable sendContentLog(@Query("lectId") String lectId,
                               @Query("playgLastLctSec") String playgLastLctSec,
                               @Query("accessKey") String accessKey,
                               @Query("accessPw") String accessPw,
                               @Query("siteDsCd") String siteDsCd,
                               @Query("apiYn") String apiYn);

    /**
     * All twelve parameters are strings, so any of them is left out of the query when passed as
     * null.
     */
    @GET("bandiPlayTimeLog")
    Completable sendPlayTimeLog(@Query("userId") String userId,
                                @Query("courseId") String courseId,
                                @Query("stepId") String stepId,
                                @Query("lectId") String lectId,
                                @Query("enrolSno") String enrolSno,
                                @Query("lstContTime") String lstContTime,
                                @Query("lstStdyLcn") String lstStdyLcn,
                                @Query("ecdFileClsCd") String ecdFileClsCd,
                                @Query("adminYn") String adminYn,
                                @Query("cpltYn") String cpltYn,
                                @Query("userDsCd") String userDsCd,
                                @Query("siteDsCd") String siteDsCd);
}
