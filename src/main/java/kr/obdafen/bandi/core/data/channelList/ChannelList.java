/*
 * Builds the channel-list result from the REST response, setting its result state and converting
 * both raw lists into EbsList and EtcGrpList items.
 */
package kr.obdafen.bandi.core.data.channelList;

import com.google.common.base.Preconditions;

import model.ResultData;

import stream.BoardPageStream;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kr.obdafen.bandi.core.rest.data.bandiChnnerList.RestBandiChnnerList;
import kr.obdafen.bandi.core.rest.data.bandiChnnerList.RestEbsList;
import kr.obdafen.bandi.core.rest.data.bandiChnnerList.RestEtcGrpList;

import result.ResultCodes;

public class ChannelList extends ResultData {

    @SerializedName("etcGrpList")
    public List<EtcGrpList> etcGrpList = new ArrayList<>();
    @SerializedName("ebsList")
    public List<EbsList> ebsList = new ArrayList<>();

    public static ChannelList fromRestData(RestBandiChnnerList input) {
        ChannelList output = new ChannelList();
        // On an error code the new object comes back untouched, with neither setNoData nor
        // setSuccess called and both lists empty.
        if (ResultCodes.isError(input.resultCd)) {
            return output;
        }

        // Success is set only when dataExists is a yes value; otherwise the result is marked as
        // having no data.
        if (!ResultCodes.isYes(input.dataExists)) {
            output.setNoData();
            return output;
        }
        output.setSuccess();

        output.ebsList = BoardPageStream.of(input.resultSet.ebsList).map((item) -> {
            return EbsList.fromRestEbs((RestEbsList) item);
        }).toList();
        // checkNotNull throws NullPointerException when the group list is null, so the conversion
        // fails as a whole.
        output.etcGrpList = BoardPageStream.of((List) Preconditions.checkNotNull(input.resultSet.etcGrpList)).map((item) -> {
            return EtcGrpList.fromRestGroup((RestEtcGrpList) item);
        }).toList();

        return output;
    }
}
