package books;

import kr.obdafen.bandi.core.rest.data.bandicurrentProg.RestBookInfo;

/**
 * A book the current program presents. As the book row binds them: author is the title line,
 * description the subtitle, publisher the cover image and imageUrl the page a tap opens.
 */
public class BookItem {
    public String code = "";
    public String name = "";
    public String author = "";
    public String description = "";
    public String publisher = "";
    public String imageUrl = "";

    /**
     * Fields are copied as given, so a null in the answer replaces the "" default.
     */
    public static BookItem from(RestBookInfo input) {
        BookItem item = new BookItem();
        item.code = input.bookId;
        item.name = input.bookNm;
        // author takes the book name, as name does, because the row shows author as its title
        // line.
        item.author = input.bookNm;
        item.description = input.bookCntn;
        item.publisher = input.mobImgUrl;
        item.imageUrl = input.mobLink;
        return item;
    }
}
