/*
 * Declares the same three JSON keys and types as RestBandiEventNotice, so one response body parses
 * into either class.
 */
package kr.obdafen.bandi.core.rest.data.bandiEventNotice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RestBandiEventNoticeList implements Serializable {
    private static final long serialVersionUID = 5262626732559337886L;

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
