/*
 * Gson mapping for a popup info response. It holds status strings and the server's current date,
 * hour, minute and weekday as separate unparsed strings. The result_set list holds popups bound to
 * this package's RestResultSet.
 */
package kr.obdafen.bandi.core.rest.data.bandiPopupInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RestBandiPopupInfo implements Serializable {
    private static final long serialVersionUID = -5934586608784402708L;

    @SerializedName("curDate")
    @Expose
    public String curDate;
    @SerializedName("curDateHour")
    @Expose
    public String curDateHour;
    @SerializedName("curDateMin")
    @Expose
    public String curDateMin;
    @SerializedName("curDayOfWeek")
    @Expose
    public String curDayOfWeek;
    @SerializedName("data_exists")
    @Expose
    public String dataExists;
    @SerializedName("resultCd")
    @Expose
    public String resultCd;
    /**
     * Starts empty, so it can be iterated when result_set is missing, though a JSON null still
     * sets it to null.
     */
    @SerializedName("result_set")
    @Expose
    public List<RestResultSet> resultSet = new ArrayList<>();

}
