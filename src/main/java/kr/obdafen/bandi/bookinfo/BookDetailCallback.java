package kr.obdafen.bandi.bookinfo;

public interface BookDetailCallback {
    /**
     * Receives the code, name and image URL of the book chosen for detail view.
     */
    void onBookDetail(String bookCode, String bookName, String imageUrl);
}
