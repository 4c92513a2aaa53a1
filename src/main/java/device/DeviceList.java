/*
 * Copies each row of the server's result set into a MyListItem, in the server's order, once
 * ResultData.accept has approved the result code and the data flag.
 */
package device;

import java.util.ArrayList;
import java.util.List;

import kr.obdafen.bandi.core.rest.data.bandiMyList.RestBandiMyList;
import kr.obdafen.bandi.core.rest.data.bandiMyList.RestResultSet;

import model.ResultData;

import mylist.MyListItem;


/**
 * The member's favourite programs (bandiMyList).
 */
public class DeviceList extends ResultData {
    public List<MyListItem> devices = new ArrayList<>();

    public static DeviceList from(RestBandiMyList input) {
        DeviceList output = new DeviceList();
        // When accept refuses, the result comes back with an empty list, so callers can iterate
        // devices without a null check.
        if (!output.accept(input.resultCd, input.dataExists)) {
            return output;
        }
        for (RestResultSet item : input.resultSet) {
            output.devices.add(MyListItem.from(item));
        }
        return output;
    }
}
