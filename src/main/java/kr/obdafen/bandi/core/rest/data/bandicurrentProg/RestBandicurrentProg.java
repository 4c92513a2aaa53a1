/*
 * Gson mapping for the current program response. Its result_set is a single object bound to this
 * package's RestResultSet, which in turn holds the program details.
 */
package kr.obdafen.bandi.core.rest.data.bandicurrentProg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestBandicurrentProg implements Serializable {
    private static final long serialVersionUID = -1107057093131822769L;

    @SerializedName("data_exists")
    @Expose
    public String dataExists;
    @SerializedName("resultCd")
    @Expose
    public String resultCd;
    @SerializedName("result_set")
    @Expose
    public RestResultSet resultSet;


}
