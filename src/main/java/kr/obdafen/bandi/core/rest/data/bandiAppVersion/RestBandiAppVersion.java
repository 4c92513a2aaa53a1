/*
 * Gson model for the app version reply. It holds resultCd, domestic_yn and data_exists as strings,
 * plus result_set parsed into the RestResultSet class of this same package.
 */
package kr.obdafen.bandi.core.rest.data.bandiAppVersion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestBandiAppVersion implements Serializable {

	private static final long serialVersionUID = 601074126045457135L;

	/**
	 * 결과 코드
	 *
	 */
	@Expose
	@SerializedName("resultCd")
	public String resultCd;
	@Expose
	@SerializedName("result_set")
	public RestResultSet resultSet;
	@Expose
	@SerializedName("domestic_yn")
	public String domesticYn;
	@Expose
	@SerializedName("data_exists")
	public String dataExists;

}
