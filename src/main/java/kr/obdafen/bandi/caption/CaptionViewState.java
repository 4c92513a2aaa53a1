/*
 * Per-row observable state that a caption row's layout binds to.
 */
package kr.obdafen.bandi.caption;

import app.binding.adapters.ObservableString;

import component.AppComponent;

import androidx.databinding.ObservableInt;

/**
 * 자막 리스트의 ViewState 표현
 */

public class CaptionViewState {
    /**
     * Starts empty and is replaced by the adapter with the store wrapping its view model.
     */
    public AppComponent store;
    public String text;
    public ObservableInt start;
    public ObservableInt end;
    public ObservableString player;
    public ObservableInt currentIndex;

    public CaptionViewState() {
        store = AppComponent.empty();

        text = "";
        start = new ObservableInt(0);
        // Until bind sets real values, start is 0 and end is 999_999.
        end = new ObservableInt(999_999);

        player = ObservableString.create();

        currentIndex = new ObservableInt(0);
    }
}
