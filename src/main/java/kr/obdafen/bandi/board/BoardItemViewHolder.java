/*
 * Holds one row view of the board list and, on bind, copies a BoardItem's values into the
 * observable slots of a ReportPresenter that the row layout reads. Several slot names don't match
 * what they receive: viewCount gets the content text, postNumber gets the date and author gets the
 * id.
 */
package kr.obdafen.bandi.board;

import model.BoardItem;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BoardItemViewHolder extends RecyclerView.ViewHolder {

    private ReportPresenter mBinding;
    private BoardViewModel boardViewModel;

    public void bind(BoardItem item) {
        mBinding.author.set(String.valueOf(item.id));
        mBinding.alreadyReported.set(item.status);
        mBinding.boardName.set(item.nickname);
        mBinding.level.set(item.level);
        mBinding.currentPost.set(boardViewModel);
        mBinding.postNumber.set(item.date);
        mBinding.viewCount.set(item.content);
        mBinding.userId.set(item.userId);
        // status must not be null, since equals is called on it; loading becomes true only for
        // status "N".
        mBinding.loading.set(item.status.equals("N"));
        // The row layouts read these names for the same values.
        mBinding.title.set(item.content);
        mBinding.writer.set(item.nickname);
        mBinding.date.set(item.date);
        mBinding.reportTarget.set(String.valueOf(item.id));
    }

    public BoardItemViewHolder(View itemView, ReportPresenter mBinding, BoardViewModel boardViewModel) {
        super(itemView);

        this.mBinding = mBinding;
        this.boardViewModel = boardViewModel;
    }
}
