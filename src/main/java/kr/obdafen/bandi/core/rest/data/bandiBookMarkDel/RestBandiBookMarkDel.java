/*
 * Holds just the resultCd string from a Gson-parsed reply; other keys present in the JSON are
 * dropped.
 */
package kr.obdafen.bandi.core.rest.data.bandiBookMarkDel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestBandiBookMarkDel implements Serializable{
	
	private static final long serialVersionUID = -4906058418942325723L;

	@Expose
    @SerializedName("resultCd")
    public String resultCd;
}
