/*
 * Turns a board-list answer into a BoardResponse. The board id and raw result code are copied
 * first, then ResultData.accept decides whether the posts are mapped, one BoardItem per result row
 * in the server's order.
 */
package model;

import java.util.ArrayList;
import java.util.List;

import kr.obdafen.bandi.core.rest.data.bandiBoardList.RestBandiBoardList;
import kr.obdafen.bandi.core.rest.data.bandiBoardList.RestResultSet;


/**
 * A page of a program's board (bandiBoardList). resultCode "-1" means the board takes no posts.
 */
public class BoardResponse extends ResultData {
    public String boardId = "";
    public String resultCode = "";
    public List<BoardItem> posts = new ArrayList<>();

    public static BoardResponse from(String boardId, RestBandiBoardList input) {
        BoardResponse output = new BoardResponse();
        output.boardId = boardId;
        output.resultCode = input.resultCd;
        // Failed and data-less answers return here with posts empty, but they still carry boardId
        // and resultCode.
        if (!output.accept(input.resultCd, input.dataExists)) {
            return output;
        }
        for (RestResultSet post : input.resultSet) {
            output.posts.add(BoardItem.from(post));
        }
        return output;
    }
}
