/*
 * Holds one row's observable layout fields and the AppComponent that leads to the view model.
 */
package kr.obdafen.bandi.playerlist;

import androidx.databinding.ObservableBoolean;

import app.binding.adapters.ObservableString;

import component.AppComponent;

public class PlayerListItemState {

    public AppComponent stream = AppComponent.empty();
    public ObservableString title = ObservableString.create();
    public ObservableString subtitle = ObservableString.create();
    public ObservableString thumbnailUrl = ObservableString.create();
    public ObservableBoolean playing = new ObservableBoolean(false);

    /**
     * A playing row calls showMiniPlayer, which pauses the player; any other row plays the entries
     * matching its title.
     */
    private void dispatch(PlayerListViewModel vm) {
        if (playing.get()) {
            vm.showMiniPlayer();
        } else {
            vm.playPlaylist((String) title.get());
        }
    }

    public void bind() {
        // The default empty component dispatches nothing.
        stream.stream().forEach(vm -> dispatch((PlayerListViewModel) vm));
    }

}
