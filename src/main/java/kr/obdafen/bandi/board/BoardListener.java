/*
 * Callbacks for board screen events: refresh, search, item click, inserted posts, back.
 */
package kr.obdafen.bandi.board;

public interface BoardListener {
    void onRefresh();

    void onSearch();

    void onItemClick();

    void onNewPostsInserted();

    void onBack();
}
