package kr.obdafen.bandi.core.rest.data.bandiAdAgreeChange;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Request body for changing consent to receive advertising information.
 */
public class RestAdAgreeChange implements Serializable {
	/**
	 * 광고성 정보 수신 날짜
	 *
	 */
	@Expose
	@SerializedName("mktRcvAgreeDtm")
	public String mktRcvAgreeDtm;
	/**
	 * 광고성 정보 수신 동의 유무
	 *
	 */
	@Expose
	@SerializedName("adAgreeChange")
	public String adAgreeChange;

}
