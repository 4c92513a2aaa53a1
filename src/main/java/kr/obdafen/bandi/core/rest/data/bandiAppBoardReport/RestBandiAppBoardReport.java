/*
 * Gson-mapped pair of strings, the result code and the result message, serializable under a fixed
 * serialVersionUID.
 */
package kr.obdafen.bandi.core.rest.data.bandiAppBoardReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestBandiAppBoardReport implements Serializable {

	private static final long serialVersionUID = 1886707535233195228L;

	/**
	 * 결과 코드
	 *
	 */
	@Expose
	@SerializedName("resultCd")
	public String resultCd;

	/**
	 * 결과 메세지
	 *
	 */
	@Expose
	@SerializedName("resultMsg")
	public String resultMsg;

}
