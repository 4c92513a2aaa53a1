/*
 * Maps one content item of a replay list JSON response, as held in RestResultSet.content, onto
 * public fields that Gson fills by key. Most fields are typed Object and so hold whatever Gson
 * builds for that JSON value; only the String, long and List fields have fixed types and can be
 * read without a runtime type check. Nothing here validates or converts values, so a missing key
 * leaves null in reference fields and 0 in long fields.
 */
package kr.obdafen.bandi.core.rest.data.replayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Vod 컨텐츠 정보 응답
 */
public class RestContent implements Serializable {
    /**
     * Kept constant so instances written by Java serialization still read back after the field
     * list changes; a new value makes older serialized data fail with InvalidClassException.
     */
    private static final long serialVersionUID = 7691019741091111964L;

    /**
     * Object-typed like most fields here: a JSON string arrives as String, a number as Double (so
     * 3 becomes 3.0), an object as a map, an array as a List and null as null, so cast only after
     * checking the type.
     */
    @SerializedName("acmlContTime")
    @Expose
    public Object acmlContTime;
    @SerializedName("alliSiteFrgnVodSvcYn")
    @Expose
    public Object alliSiteFrgnVodSvcYn;
    /**
     * Taken as sent; this class neither checks the URL format nor chooses between this value and
     * aodMobile.
     */
    @SerializedName("aod")
    @Expose
    public String aod; //파일 url 일반
    @SerializedName("aodMobile")
    @Expose
    public String aodMobile; //파일 url mobile
    @SerializedName("aodPurchaseYn")
    @Expose
    public Object aodPurchaseYn;
    /**
     * Gson reads this as a long, so the JSON value must be an integral number; a missing key
     * leaves 0, which looks the same as a real 0, and a fractional value such as 1.5 makes parsing
     * throw.
     */
    @SerializedName("brdcDt")
    @Expose
    public long brdcDt; // 방송 일자
    @SerializedName("captFileNm")
    @Expose
    public Object captFileNm;
    @SerializedName("captFilePathNm")
    @Expose
    public Object captFilePathNm;
    @SerializedName("captFilePhscNm")
    @Expose
    public Object captFilePhscNm;
    @SerializedName("captFileRegDt")
    @Expose
    public Object captFileRegDt; //자막 파일 등록 일자
    @SerializedName("captYn")
    @Expose
    public Object captYn; // 자막 유무
    @SerializedName("chiShwLectNm")
    @Expose
    public Object chiShwLectNm;
    @SerializedName("clsfnNm")
    @Expose
    public Object clsfnNm;
    @SerializedName("cmtFigcase")
    @Expose
    public Object cmtFigcase;
    @SerializedName("cntsId")
    @Expose
    public Object cntsId;
    @SerializedName("courseId")
    @Expose
    public Object courseId; //과정 ID
    /**
     * Same long rules as brdcDt: absent means 0, so test for 0 before treating the value as a real
     * date.
     */
    @SerializedName("crtnDtm")
    @Expose
    public long crtnDtm; //강좌 생성 일자 long 형
    @SerializedName("crtnUserId")
    @Expose
    public String crtnUserId;
    @SerializedName("dksHldbkYn")
    @Expose
    public Object dksHldbkYn;
    @SerializedName("dksProvClsCd")
    @Expose
    public Object dksProvClsCd;
    @SerializedName("dksSvcYn")
    @Expose
    public Object dksSvcYn;
    @SerializedName("ebsFrgnVodSvcYn")
    @Expose
    public Object ebsFrgnVodSvcYn;
    /**
     * A JSON null leaves this at 0, because Gson skips null values for primitive fields instead of
     * setting them.
     */
    @SerializedName("ecdFileVodTime")
    @Expose
    public long ecdFileVodTime;
    @SerializedName("ecdStrmFileNm")
    @Expose
    public Object ecdStrmFileNm;
    @SerializedName("ecdStrmUrl")
    @Expose
    public Object ecdStrmUrl;
    @SerializedName("engShwLectNm")
    @Expose
    public Object engShwLectNm;
    @SerializedName("file1Yn")
    @Expose
    public Object file1Yn;
    @SerializedName("file2Yn")
    @Expose
    public Object file2Yn;
    @SerializedName("fileMp3Yn")
    @Expose
    public Object fileMp3Yn;
    @SerializedName("fmySiteDsCd")
    @Expose
    public Object fmySiteDsCd;
    @SerializedName("goodFigcase")
    @Expose
    public Object goodFigcase;
    /**
     * Read as a long, so counts past the int range are kept without overflow; only a value beyond
     * Long.MAX_VALUE fails parsing.
     */
    @SerializedName("hitFigcase")
    @Expose
    public long hitFigcase;
    @SerializedName("imgeFileLogcNm")
    @Expose
    public Object imgeFileLogcNm;
    @SerializedName("imgeFilePathNm")
    @Expose
    public Object imgeFilePathNm;
    @SerializedName("imgeFilePhscNm")
    @Expose
    public Object imgeFilePhscNm;
    @SerializedName("indexNm")
    @Expose
    public Object indexNm;
    @SerializedName("indexSno")
    @Expose
    public Object indexSno;
    @SerializedName("indexStartTime")
    @Expose
    public Object indexStartTime;
    @SerializedName("indexYn")
    @Expose
    public Object indexYn;
    /**
     * Initialized empty so a missing key yields an empty list, but an explicit JSON null
     * overwrites it with null; elements are untyped, so a JSON object element becomes a map and a
     * number becomes a Double.
     */
    @SerializedName("lectAttachments")
    @Expose
    public List<Object> lectAttachments = new ArrayList<Object>();
    @SerializedName("lectClsCd")
    @Expose
    public String lectClsCd;
    @SerializedName("lectId")
    @Expose
    public String lectId;
    @SerializedName("lectIntroYn")
    @Expose
    public Object lectIntroYn;
    @SerializedName("lectLoadDt")
    @Expose
    public Object lectLoadDt;
    @SerializedName("lectNm")
    @Expose
    public String lectNm;
    @SerializedName("lectOpnDt")
    @Expose
    public Object lectOpnDt;
    @SerializedName("lectOpnYn")
    @Expose
    public Object lectOpnYn;
    @SerializedName("lectSno")
    @Expose
    public Object lectSno;
    @SerializedName("lectSuplExpCntn")
    @Expose
    public String lectSuplExpCntn; //강좌 보충 설명
    @SerializedName("lstChngDtm")
    @Expose
    public long lstChngDtm; //최종 변경 일자
    @SerializedName("lstChngUserId")
    @Expose
    public String lstChngUserId;
    @SerializedName("lstEnrolDtm")
    @Expose
    public Object lstEnrolDtm;
    @SerializedName("lstStdyLcn")
    @Expose
    public Object lstStdyLcn;
    @SerializedName("memoCntn")
    @Expose
    public Object memoCntn;
    @SerializedName("mobHmpUrl")
    @Expose
    public String mobHmpUrl;
    @SerializedName("mobileDownloadUrl")
    @Expose
    public Object mobileDownloadUrl;
    @SerializedName("mobileStreamingUrl")
    @Expose
    public Object mobileStreamingUrl;
    @SerializedName("newsTotalShftDsCd")
    @Expose
    public Object newsTotalShftDsCd;
    @SerializedName("nextLectId")
    @Expose
    public Object nextLectId;
    @SerializedName("oderProdDetlClsCd")
    @Expose
    public Object oderProdDetlClsCd;
    /**
     * Another long: an absent key and a JSON null both leave 0 here.
     */
    @SerializedName("opnCpltDt")
    @Expose
    public long opnCpltDt;
    @SerializedName("ousdHitFigcase")
    @Expose
    public Object ousdHitFigcase;
    @SerializedName("ousdLectUrl")
    @Expose
    public Object ousdLectUrl;
    @SerializedName("pcastSvcYn")
    @Expose
    public Object pcastSvcYn;
    @SerializedName("pictDsCd")
    @Expose
    public Object pictDsCd;
    @SerializedName("plyrUseYn")
    @Expose
    public Object plyrUseYn;
    @SerializedName("preLectId")
    @Expose
    public Object preLectId;
    @SerializedName("preViewExp")
    @Expose
    public Object preViewExp;
    @SerializedName("preViewFileDsCd")
    @Expose
    public Object preViewFileDsCd;
    @SerializedName("prodChrgClsCd")
    @Expose
    public Object prodChrgClsCd;
    @SerializedName("prodChrgClsCdAe")
    @Expose
    public Object prodChrgClsCdAe;
    @SerializedName("prvLectYn")
    @Expose
    public Object prvLectYn;
    @SerializedName("reprcsCpltDsCd")
    @Expose
    public Object reprcsCpltDsCd;
    @SerializedName("scrptFileNm")
    @Expose
    public Object scrptFileNm;
    @SerializedName("scrptFilePathNm")
    @Expose
    public Object scrptFilePathNm;
    @SerializedName("scrptFilePhscNm")
    @Expose
    public Object scrptFilePhscNm;
    @SerializedName("scrptFileRegDt")
    @Expose
    public Object scrptFileRegDt;
    /**
     * Filled only from its own key; shwLectNmSrch is a separate key and this class keeps no link
     * between the two values.
     */
    @SerializedName("shwLectNm")
    @Expose
    public String shwLectNm; //강좌명
    @SerializedName("shwLectNmSrch")
    @Expose
    public String shwLectNmSrch;
    @SerializedName("sortSeq")
    @Expose
    public Object sortSeq;
    @SerializedName("stdyWndwClsCd")
    @Expose
    public Object stdyWndwClsCd;
    @SerializedName("stepId")
    @Expose
    public Object stepId; //STEP ID
    @SerializedName("thumb1")
    @Expose
    public Object thumb1;
    @SerializedName("thumb2")
    @Expose
    public Object thumb2;
    /**
     * The only thumbnail field typed String; thumb1, thumb2 and thumb7 through thumb9 are Object
     * and may hold non-string values.
     */
    @SerializedName("thumb3")
    @Expose
    public String thumb3; //썸네일
    @SerializedName("thumb7")
    @Expose
    public Object thumb7;
    @SerializedName("thumb8")
    @Expose
    public Object thumb8;
    @SerializedName("thumb9")
    @Expose
    public Object thumb9;
    @SerializedName("useYn")
    @Expose
    public Object useYn;
    @SerializedName("userGuidanceMsgCntn")
    @Expose
    public Object userGuidanceMsgCntn;
    @SerializedName("vieShwLectNm")
    @Expose
    public Object vieShwLectNm;
    /**
     * Read as a String, unlike prodChrgClsCd and prodChrgClsCdAe, which are Object and need a type
     * check before use.
     */
    @SerializedName("vodChrgClsCd")
    @Expose
    public String vodChrgClsCd;
    /**
     * Every field from vodHigh through vodMobileMid is Object, so Gson accepts a string, number,
     * object or null here without error; code expecting text must check the type first.
     */
    @SerializedName("vodHigh")
    @Expose
    public Object vodHigh;
    @SerializedName("vodHigh2")
    @Expose
    public Object vodHigh2;
    @SerializedName("vodHigh2PurchaseYn")
    @Expose
    public Object vodHigh2PurchaseYn;
    @SerializedName("vodHighPurchaseYn")
    @Expose
    public Object vodHighPurchaseYn;
    @SerializedName("vodLow")
    @Expose
    public Object vodLow;
    @SerializedName("vodLowPurchaseYn")
    @Expose
    public Object vodLowPurchaseYn;
    @SerializedName("vodMid")
    @Expose
    public Object vodMid;
    @SerializedName("vodMidPurchaseYn")
    @Expose
    public Object vodMidPurchaseYn;
    @SerializedName("vodMobile")
    @Expose
    public Object vodMobile;
    @SerializedName("vodMobileHigh")
    @Expose
    public Object vodMobileHigh;
    @SerializedName("vodMobileHigh2")
    @Expose
    public Object vodMobileHigh2;
    @SerializedName("vodMobileMid")
    @Expose
    public Object vodMobileMid;
    /**
     * Last mapped key; Gson ignores JSON keys that have no matching field rather than failing, so
     * extra keys in the response do not break parsing.
     */
    @SerializedName("wbmkShaFigcase")
    @Expose
    public Object wbmkShaFigcase;
}
