/*
 * Gson mapping for a user info response whose result_set is one JSON object, bound to this
 * package's RestResultSet, beside the data_exists and resultCd strings.
 */
package kr.obdafen.bandi.core.rest.data.bandiMyInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestBandiMyInfo implements Serializable {
    private static final long serialVersionUID = 7240592717015353583L;


    @SerializedName("data_exists")
    @Expose
    public String dataExists;
    @SerializedName("resultCd")
    @Expose
    public String resultCd;
    /**
     * Unlike the list-based wrappers, this field expects an object, so a JSON array here makes
     * Gson throw.
     */
    @SerializedName("result_set")
    @Expose
    public RestResultSet resultSet;
}
