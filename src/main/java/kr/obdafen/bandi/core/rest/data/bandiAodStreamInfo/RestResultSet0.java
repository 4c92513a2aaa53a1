/*
 * Gson model of result_set for an AOD stream: free preroll entries, three bookmark lists and
 * string fields for the stream URL, purchase codes and flags. Y/N flags and pollingTime stay raw
 * strings, so callers must convert them. The lists start as empty ArrayLists, so a missing key
 * leaves an empty list, while an explicit JSON null replaces it with null.
 */
package kr.obdafen.bandi.core.rest.data.bandiAodStreamInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kr.obdafen.bandi.core.rest.data.bandiBookMarkList.RestResultSet;

public class RestResultSet0 implements Serializable {

	/**
	 * Fixed id for Java serialization. Changing it makes instances serialized under the old value
	 * fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 6515845339468426265L;

	/**
	 * 무료 AOD 프리롤 리스트
	 *
	 */
	@Expose
	@SerializedName("freeRollList")
	public List<RestFreeRollList> freeRollList = new ArrayList<RestFreeRollList>();
	/**
	 * These bookmark lists hold RestResultSet from the bandiBookMarkList package, not the
	 * bandiAppVersion class with the same name.
	 */
	@Expose
	@SerializedName("bookMarkList4")
	public List<RestResultSet> bookMarkList4 = new ArrayList<RestResultSet>();
	@Expose
	@SerializedName("bookMarkList1")
	public List<RestResultSet> bookMarkList1 = new ArrayList<RestResultSet>();
	@Expose
	@SerializedName("bookMarkList2")
	public List<RestResultSet> bookMarkList2 = new ArrayList<RestResultSet>();
	/**
	 * 구매자 구분 코드
	 *
	 */
	@Expose
	@SerializedName("userDsCd")
	public String userDsCd;
	/**
	 * 스트리밍 주소
	 *
	 */
	@Expose
	@SerializedName("aodStreamUrl")
	public String aodStreamUrl;
	/**
	 * VOD 유료사용기간 구분 코드
	 *
	 */
	@Expose
	@SerializedName("vodChrgClsCd")
	public String vodChrgClsCd;
	/**
	 * 강의 구매 코드
	 *
	 */
	@Expose
	@SerializedName("lecturePurchasedCd")
	public String lecturePurchasedCd;
	/**
	 * 폴링시간
	 *
	 */
	@Expose
	@SerializedName("pollingTime")
	public String pollingTime;
	@Expose
	@SerializedName("lectExpFile")
	public String lectExpFile;
	/**
	 * 스크립트 텍스트
	 *
	 */
	@Expose
	@SerializedName("scriptText")
	public String scriptText;
	/**
	 * 단계별구매여부
	 *
	 */
	@Expose
	@SerializedName("stepPurchasedYn")
	public String stepPurchasedYn;
	/**
	 * 좋아요 여부(Y/N)
	 *
	 */
	@Expose
	@SerializedName("likeItYn")
	public String likeItYn;
	/**
	 * 맛보기 단계 주소 여부(Y/N)
	 *
	 */
	@Expose
	@SerializedName("tastingStreamUrlYn")
	public String tastingStreamUrlYn;
	@Expose
	@SerializedName("captFileNmUrl")
	public String captFileNmUrl;

}
