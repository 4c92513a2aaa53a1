/*
 * Gson-mapped bookmark list envelope: resultCd and data_exists strings and a result_set array of
 * this package's RestResultSet entries.
 */
package kr.obdafen.bandi.core.rest.data.bandiBookMarkList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RestBandiBookMarkList implements Serializable{
	
    private static final long serialVersionUID = 3237205173250216196L;

    @Expose
    @SerializedName("resultCd")
    public String resultCd;

    @Expose
    @SerializedName("data_exists")
    public String dataExists;

    /**
     * Starts empty, so an absent key yields an empty list, while a JSON null yields null.
     */
    @Expose
    @SerializedName("result_set")
    public List<RestResultSet> resultSet = new ArrayList<RestResultSet>();
}
