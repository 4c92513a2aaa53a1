/*
 * One result_set entry, mapped by Gson from keys matching the field names; everything is a string
 * except playTime.
 */
package kr.obdafen.bandi.core.rest.data.bandiBookMarkList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestResultSet implements Serializable{
	
    private static final long serialVersionUID = 3728078232686718950L;

    @Expose
    @SerializedName("programId")
    public String programId;

    @Expose
    @SerializedName("bkmkDsCd")
    public String bkmkDsCd;

    @Expose
    @SerializedName("lectId")
    public String lectId;

    @Expose
    @SerializedName("stepId")
    public String stepId;

    @Expose
    @SerializedName("mngSno")
    public String mngSno;

    /**
     * Boxed Integer, so a missing or null key yields null, and unboxing it into an int without a
     * check throws NullPointerException.
     */
    @Expose
    @SerializedName("playTime")
    public Integer playTime;

    @Expose
    @SerializedName("crtnDtm")
    public String crtnDtm;
}
