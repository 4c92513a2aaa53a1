/*
 * Holds one etc-list row's sno, title and selected flag. When the row is already selected, observe
 * asks the list view model to show the mini player; otherwise it asks it to load the group for the
 * row's sno.
 */
package kr.obdafen.bandi.etcselect;

import androidx.databinding.ObservableBoolean;

import app.binding.adapters.ObservableString;

import component.AppComponent;

public class EtcItemViewModel {
    public String sno;

    public ObservableString title = ObservableString.create();
    public ObservableBoolean selected = new ObservableBoolean(false);

    public AppComponent repository;

    public EtcItemViewModel() {
        // EtcListAdapter overwrites this field right after construction with the repository for
        // its own list view model.
        repository = AppComponent.getInstance();
    }

    private void playOrRequest(EtcListViewModel etcListViewModel) {
        if (selected.get()) {
            etcListViewModel.showMiniPlayer();
        } else {
            etcListViewModel.loadGroup(sno);
        }
    }

    public void observe() {
        // The stream hands over the list view model at once and keeps no subscription.
        repository.observeViewModels().subscribe((baseObject) -> {
            playOrRequest((EtcListViewModel) baseObject);
        });
    }

}
