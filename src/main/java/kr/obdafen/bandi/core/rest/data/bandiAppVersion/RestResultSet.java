/*
 * Version details from result_set: the version text, download URL, OS and name strings, the mtYn
 * flag, and appVer as a primitive long. A missing appVer reads as 0, and a non-numeric appVer
 * fails parsing.
 */
package kr.obdafen.bandi.core.rest.data.bandiAppVersion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestResultSet implements Serializable {

	private static final long serialVersionUID = 3896412041088667104L;

	/**
	 * 최신버전 정보
	 *
	 */
	@Expose
	@SerializedName("appVerCntn")
	public String appVerCntn;
	@Expose
	@SerializedName("downUrl")
	public String downUrl;
	@Expose
	@SerializedName("appOsDs")
	public String appOsDs;
	/**
	 * 최신버전 식별코드(앱에서 비교)
	 *
	 */
	@Expose
	@SerializedName("appVer")
	public long appVer;
	@Expose
	@SerializedName("appVerNm")
	public String appVerNm;
	@Expose
	@SerializedName("mtYn")
	public String mtYn;

}
