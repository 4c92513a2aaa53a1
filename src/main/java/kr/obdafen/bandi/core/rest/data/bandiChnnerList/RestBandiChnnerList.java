/*
 * Response envelope whose result_set is a single JSON object, not an array; Gson throws if an
 * array arrives there.
 */
package kr.obdafen.bandi.core.rest.data.bandiChnnerList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestBandiChnnerList implements Serializable{
	
    private static final long serialVersionUID = -356558558309370021L;

	@Expose
    @SerializedName("resultCd")
    public String resultCd;

    @Expose
    @SerializedName("data_exists")
    public String dataExists;

    /**
     * No initializer, so an absent key leaves this null.
     */
    @Expose
    @SerializedName("result_set")
    public RestResultSet resultSet;
}
