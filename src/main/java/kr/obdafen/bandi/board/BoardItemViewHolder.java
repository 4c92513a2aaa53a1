package kr.obdafen.bandi.board;

import model.BoardItem;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one board row; the binding and view model are passed in by the creator and never replaced,
 * so every bound row shares the same view model.
 */
public class BoardItemViewHolder extends RecyclerView.ViewHolder {

    private DelegateExBoardBinding mBinding;
    private BoardViewModel boardViewModel;

    public void bind(BoardItem item) {
        mBinding.postId.set(String.valueOf(item.id));
        mBinding.status.set(item.status);
        mBinding.nickname.set(item.nickname);
        mBinding.level.set(item.level);
        mBinding.viewModel.set(boardViewModel);
        mBinding.date.set(item.date);
        mBinding.content.set(item.content);
        mBinding.userId.set(item.userId);
        // Throws if the item's status is null; only the exact value "N" sets the flag.
        mBinding.isStatusN.set(item.status.equals("N"));
    }

    public BoardItemViewHolder(View itemView, DelegateExBoardBinding mBinding, BoardViewModel boardViewModel) {
        super(itemView);

        this.mBinding = mBinding;
        this.boardViewModel = boardViewModel;
    }
}
