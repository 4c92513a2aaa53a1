/*
 * Carries one page of a paged JSON result: the content items plus paging counters and flags, all
 * copied as sent. Nothing here recomputes or cross-checks them, so totalPages, number and the
 * first and last page flags are only as consistent as the response.
 */
package kr.obdafen.bandi.core.rest.data.replayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 결과 내용을 담고 있는 객체
 */
public class RestResultSet implements Serializable {
    private static final long serialVersionUID = 8366154432988494770L;

    /**
     * Starts as an empty list, so a missing key gives no items rather than null; an explicit JSON
     * null still sets it to null.
     */
    @SerializedName("content")
    @Expose
    public List<RestContent> content = new ArrayList<>();
    @SerializedName("firstIndex")
    @Expose
    public long firstIndex;
    @SerializedName("firstPage")
    @Expose
    public boolean firstPage;
    @SerializedName("hasNextPage")
    @Expose
    public boolean hasNextPage;
    @SerializedName("hasPreviousPage")
    @Expose
    public boolean hasPreviousPage;
    @SerializedName("lastPage")
    @Expose
    public boolean lastPage;
    @SerializedName("number")
    @Expose
    public long number;
    @SerializedName("numberOfElements")
    @Expose
    public long numberOfElements;
    @SerializedName("size")
    @Expose
    public long size;
    @SerializedName("sort")
    @Expose
    public String sort;
    @SerializedName("totalElements")
    @Expose
    public long totalElements;
    @SerializedName("totalPages")
    @Expose
    public long totalPages;
}
