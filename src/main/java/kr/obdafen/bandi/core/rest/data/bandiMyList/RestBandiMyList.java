/*
 * Gson mapping for a list response: data_exists and resultCd strings plus a result_set array of
 * this package's RestResultSet entries, which starts as an empty list.
 */
package kr.obdafen.bandi.core.rest.data.bandiMyList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RestBandiMyList implements Serializable {
    private static final long serialVersionUID = 6716272797104140557L;

    @SerializedName("data_exists")
    @Expose
    public String dataExists;
    @SerializedName("resultCd")
    @Expose
    public String resultCd;

    @SerializedName("result_set")
    @Expose
    public List<RestResultSet> resultSet = new ArrayList<>();


}
