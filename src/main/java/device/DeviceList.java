package device;

import java.util.ArrayList;
import java.util.List;

import kr.obdafen.bandi.core.rest.data.bandiMyList.RestBandiMyList;
import kr.obdafen.bandi.core.rest.data.bandiMyList.RestResultSet;

import model.ResultData;

import mylist.MyListItem;

import result.ResultCodes;

/**
 * The member's favourite programs (bandiMyList).
 */
public class DeviceList extends ResultData {
    public List<MyListItem> devices = new ArrayList<>();

    public static DeviceList from(RestBandiMyList input) {
        DeviceList output = new DeviceList();
        if (ResultCodes.isError(input.resultCd)) {
            return output;
        }
        if (!ResultCodes.isYes(input.dataExists)) {
            output.setNoData();
            return output;
        }
        output.setSuccess();
        for (RestResultSet item : input.resultSet) {
            output.devices.add(MyListItem.from(item));
        }
        return output;
    }
}
