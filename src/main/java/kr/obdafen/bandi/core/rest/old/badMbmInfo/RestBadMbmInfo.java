/*
 * Gson model for a JSON response whose only key, "data", is read into a RestData object; it is
 * Serializable with a fixed serialVersionUID.
 */
package kr.obdafen.bandi.core.rest.old.badMbmInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestBadMbmInfo implements Serializable {
    private static final long serialVersionUID = 7039245413427541875L;

    @SerializedName("data")
    @Expose
    public RestData data;

}
