package mylist;

import kr.obdafen.bandi.core.rest.data.bandiMyList.RestResultSet;

/**
 * A program in the member's favourites (bandiMyList).
 */
public class MyListItem {
    public String programCode = "";

    public static MyListItem from(RestResultSet input) {
        MyListItem item = new MyListItem();
        // The favourite's programCode is the course id of the answer row.
        item.programCode = input.courseId;
        return item;
    }
}
