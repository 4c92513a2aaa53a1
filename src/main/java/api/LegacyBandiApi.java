/*
 * Declares four GET calls against the older log paths. Three return Completable, so only success
 * or failure matters. sendAppStart alone yields a parsed OldLogResponse, and its @XmlConverter
 * marker makes the combined converter factory pick the XML converter instead of the default one.
 */
package api;

import io.reactivex.Completable;
import io.reactivex.Single;

import h4.OldLogResponse;

import kr.obdafen.bandi.core.annotation.XmlConverter;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The app server's older log API (NetworkUrl.getOldApiUrl): session, device and program logs. The
 * session start answers in XML.
 */
public interface LegacyBandiApi {

    /**
     * logSno and ttuTime go out as strings exactly as given, and Retrofit drops either one from
     * the query when it is null.
     */
    @GET("log/accessLog")
    Completable sendAccessLog(@Query("logSno") String logSno,
                              @Query("ttuTime") String ttuTime);

    @GET("log/deviceLog")
    Completable sendDeviceLog(@Query("mfcKey") String mfcKey,
                              @Query("did") String did,
                              @Query("needVipUrl") String needVipUrl);

    @XmlConverter
    @GET("log/appStart")
    Single<OldLogResponse> sendAppStart(@Query("uuid") String uuid,
                                        @Query("strtTime") String strtTime,
                                        @Query("appNm") String appNm,
                                        @Query("osNm") String osNm,
                                        @Query("osVer") String osVer);

    @GET("log/programLog")
    Completable sendProgramLog(@Query("programId") String programId,
                               @Query("appDsCd") String appDsCd,
                               @Query("logValue") String logValue,
                               @Query("format") String format);
}
