/*
 * Gson mapping for a response carrying only a resultCd and a resultMsg, both strings; a key
 * missing from the JSON leaves its field null.
 */
package kr.obdafen.bandi.core.rest.data.bandiMyAdd;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestBandiMyAdd implements Serializable {
    private static final long serialVersionUID = 3797274582194703174L;


    @SerializedName("resultCd")
    @Expose
    public String resultCd;

    @SerializedName("resultMsg")
    @Expose
    public String resultMsg;
}
