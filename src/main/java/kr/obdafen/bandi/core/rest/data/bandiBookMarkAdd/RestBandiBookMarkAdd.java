/*
 * Gson-mapped reply carrying only a resultCd string; any other keys in the JSON are ignored during
 * parsing.
 */
package kr.obdafen.bandi.core.rest.data.bandiBookMarkAdd;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestBandiBookMarkAdd implements Serializable{
	
	private static final long serialVersionUID = 8810547648001583635L;

	@Expose
    @SerializedName("resultCd")
    public String resultCd;
}
