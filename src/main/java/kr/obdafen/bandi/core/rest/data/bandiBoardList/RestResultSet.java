/*
 * One board row from result_set, bound by Gson to keys equal to the field names. seq, rid and
 * gubun are primitive longs, and listSeqNo and sequence accept any JSON type. Every other field
 * stays a string. Two classes named RestResultSet exist in sibling packages, so imports must name
 * this package explicitly.
 */
package kr.obdafen.bandi.core.rest.data.bandiBoardList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestResultSet implements Serializable{
	
	private static final long serialVersionUID = 1984085574420556250L;

	/**
	 * Primitive longs here default to 0 when the key is missing, so a real 0 cannot be told apart
	 * from an absent value.
	 */
	@Expose
    @SerializedName("seq")
    public long seq;

    @Expose
    @SerializedName("rid")
    public long rid;

    @Expose
    @SerializedName("programId")
    public String programId;

    @Expose
    @SerializedName("writer")
    public String writer;

    @Expose
    @SerializedName("maskingWriter")
    public String maskingWriter;

    @Expose
    @SerializedName("userId")
    public String userId;

    @Expose
    @SerializedName("maskingUserId")
    public String maskingUserId;

    @Expose
    @SerializedName("regdate")
    public String regdate;

    @Expose
    @SerializedName("contents")
    public String contents;

    @Expose
    @SerializedName("appDsCd")
    public String appDsCd;

    @Expose
    @SerializedName("notfPsbYn")
    public String notfPsbYn;

    @Expose
    @SerializedName("isUserYn")
    public String isUserYn;

    @Expose
    @SerializedName("adminYn")
    public String adminYn;

    @Expose
    @SerializedName("snsUseYn")
    public String snsUseYn;

    @Expose
    @SerializedName("snsDsCd")
    public String snsDsCd;

    @Expose
    @SerializedName("snsUserId")
    public String snsUserId;

    @Expose
    @SerializedName("snsUserNm")
    public String snsUserNm;

    @Expose
    @SerializedName("gubun")
    public long gubun;

    /**
     * Typed as Object, so Gson stores a JSON number as Double (3 becomes 3.0), a string as String
     * and an object as a map. Callers must check the runtime type before using it.
     */
    @Expose
    @SerializedName("listSeqNo")
    public Object listSeqNo;

    @Expose
    @SerializedName("progcd")
    public String progcd;

    @Expose
    @SerializedName("broadType")
    public String broadType;

    @Expose
    @SerializedName("regtime")
    public String regtime;

    @Expose
    @SerializedName("userPstNotfSte")
    public String userPstNotfSte;

    /**
     * Also untyped; its value arrives the same way as listSeqNo.
     */
    @Expose
    @SerializedName("sequence")
    public Object sequence;
}
