package kr.obdafen.bandi.etcselect;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kr.obdafen.bandi.core.data.channelList.EtcList;

public class EtcViewHolder extends RecyclerView.ViewHolder {
    private EtcItemViewModel itemViewModel;

    public EtcViewHolder(View itemView, EtcItemViewModel viewModel) {
        super(itemView);
        this.itemViewModel = viewModel;
    }

    private String getSno() {
        return itemViewModel.sno;
    }

    /**
     * The list view model, while one is held, is handed this holder's item at once; the stream
     * keeps no subscription.
     */
    public void bind(EtcList group) {
        itemViewModel.sno = group.mngSno;
        itemViewModel.title.set(group.name);
        itemViewModel.repository.observeViewModels().subscribe((baseObject) -> {
            requestSelect((EtcListViewModel) baseObject);
        });
    }

    private void requestSelect(EtcListViewModel etcLists) {
        // The sno is read lazily, so the check uses the holder's current item when it fires.
        etcLists.bindItem(this.itemViewModel.selected, this::getSno);
    }
}
