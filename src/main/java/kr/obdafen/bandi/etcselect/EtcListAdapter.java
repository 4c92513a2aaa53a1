/*
 * Feeds the etc channel rows to a RecyclerView through ListAdapter diffing. Each new holder gets
 * its own EtcItemViewModel, bound into an item_select_channel layout and sharing the adapter's
 * repository. onBindViewHolder hands the row's EtcList to that holder to fill in.
 */
package kr.obdafen.bandi.etcselect;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import app.ui.binding.ImageItemBinding;

import component.AppComponent;

import kr.obdafen.bandi.R;
import kr.obdafen.bandi.core.data.channelList.EtcList;

public class EtcListAdapter extends ListAdapter<EtcList, EtcViewHolder> {
    /**
     * Taken from AppComponent.forViewModel for the list view model passed to the constructor, and
     * given to every item view model this adapter creates.
     */
    private AppComponent repository;

    private static class EtcDiffCallback extends DiffUtil.ItemCallback<EtcList> {

        @Override
        public boolean areItemsTheSame(@NonNull EtcList oldItem, @NonNull EtcList newItem) {
            return sameItem(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull EtcList oldItem, @NonNull EtcList newItem) {
            return sameContent(oldItem, newItem);
        }

        /**
         * Two entries are the same item when both mediaCode and mngSno match; TextUtils.equals
         * treats two nulls as equal, so entries lacking both fields also match.
         */
        public boolean sameItem(@NonNull EtcList item1, @NonNull EtcList item2) {
            return TextUtils.equals(item1.mediaCode, item2.mediaCode) &&
                    TextUtils.equals(item1.mngSno, item2.mngSno);
        }

        public boolean sameContent(@NonNull EtcList item1, @NonNull EtcList item2) {
            // Compares the same two keys as sameItem, so any pair judged to be the same item also
            // counts as unchanged and gets no change notification from the diff.
            return TextUtils.equals(item1.mediaCode, item2.mediaCode) &&
                    TextUtils.equals(item1.mngSno, item2.mngSno);
        }
    }

    public EtcListAdapter(EtcListViewModel viewModel) {
        super(new EtcDiffCallback());
        repository = AppComponent.forViewModel(viewModel);
    }

    @Override
    public EtcViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        EtcItemViewModel itemViewModel = new EtcItemViewModel();
        itemViewModel.repository = repository;
        ImageItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_select_channel, parent, false);
        binding.setEtcSelect(itemViewModel);
        return new EtcViewHolder(binding.getRoot(), itemViewModel);
    }

    @Override
    public void onBindViewHolder(@NonNull EtcViewHolder holder, int position) {
        holder.bind(this.getItem(position));
    }
}
