/*
 * Gson-mapped response envelope holding a resultCd string, a data_exists string and a result_set
 * array whose elements become this package's RestResultSet rows.
 */
package kr.obdafen.bandi.core.rest.data.bandiAvrBanner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RestBandiAvrBanner implements Serializable{
	
	private static final long serialVersionUID = -5901869802434316063L;

	@Expose
    @SerializedName("resultCd")
    public String resultCd;

    @Expose
    @SerializedName("data_exists")
    public String dataExists;

    /**
     * Starts as an empty list, so an absent result_set key leaves it empty, while an explicit JSON
     * null replaces it with null.
     */
    @Expose
    @SerializedName("result_set")
    public List<RestResultSet> resultSet = new ArrayList<RestResultSet>();
}
