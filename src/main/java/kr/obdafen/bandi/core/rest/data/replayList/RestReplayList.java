/*
 * Holds the top-level replay list response: status strings kept as sent, plus the RestResultSet
 * page under "result_set", which stays null when that key is missing.
 */
package kr.obdafen.bandi.core.rest.data.replayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 최신편, 다시보기 정보 Response
 */
public class RestReplayList implements Serializable {
    private static final long serialVersionUID = -5019041151110356803L;

    @SerializedName("data_exists")
    @Expose
    public String dataExists;
    @SerializedName("programNm")
    @Expose
    public String programNm;
    @SerializedName("resultCd")
    @Expose
    public String resultCd;
    @SerializedName("result_set")
    @Expose
    public RestResultSet resultSet;
}
