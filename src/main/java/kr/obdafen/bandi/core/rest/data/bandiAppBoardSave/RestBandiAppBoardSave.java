/*
 * Gson model pairing the resultCd and message strings with a bandiPost object parsed into
 * RestBandiPost. That object stays null when the key is absent.
 */
package kr.obdafen.bandi.core.rest.data.bandiAppBoardSave;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestBandiAppBoardSave implements Serializable {

	private static final long serialVersionUID = 1876707535233195228L;

	/**
	 * 결과 코드
	 *
	 */
	@Expose
	@SerializedName("resultCd")
	public String resultCd;

	@Expose
	@SerializedName("bandiPost")
	public RestBandiPost bandiPost;

	@Expose
	@SerializedName("message")
	public String message;

}
