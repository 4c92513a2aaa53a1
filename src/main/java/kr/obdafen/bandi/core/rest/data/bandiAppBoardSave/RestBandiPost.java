/*
 * Gson model of the post carried under bandiPost. Its fields fall into three kinds: strings,
 * primitive longs (gubun, seq, rid) that read as 0 when their key is missing, and Object fields
 * whose Java type follows whatever JSON value arrives.
 */
package kr.obdafen.bandi.core.rest.data.bandiAppBoardSave;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestBandiPost implements Serializable {

	private static final long serialVersionUID = 3286415271912529026L;

	/**
	 * 수신동의 구분 유형 코어드
	 *
	 */
	@Expose
	@SerializedName("gubun")
	public long gubun;
	@Expose
	@SerializedName("maskingWriter")
	public String maskingWriter;
	@Expose
	@SerializedName("progcd")
	public String progcd;
	@Expose
	@SerializedName("maskingUserId")
	public String maskingUserId;
	/**
	 * With default Gson settings, an Object field receives a String, Double, Boolean, List or map
	 * according to the JSON value. A numeric sequence therefore arrives as a Double such as 3.0,
	 * not a long, and any cast must match that.
	 */
	@Expose
	@SerializedName("sequence")
	public Object sequence;
	@Expose
	@SerializedName("snsUserId")
	public Object snsUserId;
	@Expose
	@SerializedName("listSeqNo")
	public Object listSeqNo;
	@Expose
	@SerializedName("regtime")
	public String regtime;
	@Expose
	@SerializedName("snsDsCd")
	public Object snsDsCd;
	@Expose
	@SerializedName("adminYn")
	public Object adminYn;
	@Expose
	@SerializedName("regdate")
	public String regdate;
	@Expose
	@SerializedName("seq")
	public long seq;
	@Expose
	@SerializedName("contents")
	public String contents;
	@Expose
	@SerializedName("snsUseYn")
	public Object snsUseYn;
	@Expose
	@SerializedName("rid")
	public long rid;
	@Expose
	@SerializedName("snsUserNm")
	public Object snsUserNm;
	@Expose
	@SerializedName("broadType")
	public Object broadType;
	@Expose
	@SerializedName("programId")
	public String programId;
	@Expose
	@SerializedName("writer")
	public String writer;
	@Expose
	@SerializedName("appDsCd")
	public String appDsCd;
	@Expose
	@SerializedName("userId")
	public String userId;

}
