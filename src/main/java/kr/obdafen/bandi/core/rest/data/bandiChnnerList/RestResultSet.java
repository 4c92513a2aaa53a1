/*
 * Channel result_set payload holding two Gson-mapped lists: ebsList of RestEbsList and etcGrpList
 * of RestEtcGrpList groups, which in turn nest RestEtcList items.
 */
package kr.obdafen.bandi.core.rest.data.bandiChnnerList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RestResultSet implements Serializable{

	private static final long serialVersionUID = -9097449804927238949L;

	@Expose
    @SerializedName("ebsList")
    public List<RestEbsList> ebsList = new ArrayList<RestEbsList>();

    /**
     * Both lists start empty, so a missing key yields an empty list, while a JSON null yields
     * null.
     */
    @Expose
    @SerializedName("etcGrpList")
    public List<RestEtcGrpList> etcGrpList = new ArrayList<RestEtcGrpList>();
}
