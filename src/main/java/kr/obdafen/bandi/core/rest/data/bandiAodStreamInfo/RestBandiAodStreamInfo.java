/*
 * Gson model for the AOD stream info reply. It holds a result code, the data_exists value as a raw
 * string and the nested result_set object parsed into RestResultSet0.
 */
package kr.obdafen.bandi.core.rest.data.bandiAodStreamInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestBandiAodStreamInfo implements Serializable {

	private static final long serialVersionUID = -1886883649777918426L;

	/**
	 * 결과 코드
	 *
	 */
	@Expose
	@SerializedName("resultCd")
	public String resultCd;
	@Expose
	@SerializedName("data_exists")
	public String dataExists;

	@Expose
	@SerializedName("result_set")
	public RestResultSet0 resultSet;

}
