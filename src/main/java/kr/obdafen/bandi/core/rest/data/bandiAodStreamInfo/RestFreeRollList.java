package kr.obdafen.bandi.core.rest.data.bandiAodStreamInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One free AOD preroll entry.
 */
public class RestFreeRollList implements Serializable {
	
	private static final long serialVersionUID = -589395681804700745L;

	/**
	 * 무료 AOD 프리롤 URL
	 *
	 */
	@Expose
	@SerializedName("aodUrl")
	public String aodUrl;
	/**
	 * 무료 AOD 프리롤 명
	 *
	 */
	@Expose
	@SerializedName("freerollNm")
	public String freerollNm;
	/**
	 * 무료 AOD 프리롤 고유번호
	 *
	 */
	@Expose
	@SerializedName("mngSno")
	public String mngSno;

}
