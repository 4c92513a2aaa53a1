/*
 * Gson-mapped board response envelope: resultCd and data_exists strings plus a result_set array of
 * this package's RestResultSet posts.
 */
package kr.obdafen.bandi.core.rest.data.bandiBoardList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RestBandiBoardList implements Serializable{
	
    private static final long serialVersionUID = 667530598332649863L;

    @Expose
    @SerializedName("resultCd")
    public String resultCd;

    @Expose
    @SerializedName("data_exists")
    public String dataExists;

    /**
     * Initialized empty, so a reply without result_set gives an empty list; a JSON null overwrites
     * it with null.
     */
    @Expose
    @SerializedName("result_set")
    public List<RestResultSet> resultSet = new ArrayList<RestResultSet>();
}
