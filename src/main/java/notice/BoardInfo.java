/*
 * Maps an event-notice answer into a BoardInfo, turning each result row into a BoardInfoItem once
 * accept reports that data follows.
 */
package notice;

import java.util.ArrayList;
import java.util.List;

import kr.obdafen.bandi.core.rest.data.bandiEventNotice.RestBandiEventNoticeList;
import kr.obdafen.bandi.core.rest.data.bandiEventNotice.RestResultSet;

import model.ResultData;


/**
 * The event notices shown above the board (bandiEventNotice).
 */
public class BoardInfo extends ResultData {
    public List<BoardInfoItem> items = new ArrayList<>();

    public static BoardInfo from(RestBandiEventNoticeList input) {
        BoardInfo output = new BoardInfo();
        // An error or data-less answer leaves items empty, and the flags that accept sets tell the
        // two cases apart.
        if (!output.accept(input.resultCd, input.dataExists)) {
            return output;
        }
        for (RestResultSet notice : input.resultSet) {
            output.items.add(BoardInfoItem.from(notice));
        }
        return output;
    }
}
