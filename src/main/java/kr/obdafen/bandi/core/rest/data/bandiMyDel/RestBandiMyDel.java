/*
 * Gson mapping reduced to one resultCd string, which is left null when the key is absent; Gson
 * skips any other keys.
 */
package kr.obdafen.bandi.core.rest.data.bandiMyDel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestBandiMyDel implements Serializable {
    private static final long serialVersionUID = 621964885499777666L;

    @SerializedName("resultCd")
    @Expose
    public String resultCd;

}
