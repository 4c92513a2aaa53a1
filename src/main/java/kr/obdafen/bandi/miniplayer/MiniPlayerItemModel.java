/*
 * Holds the text and state that one bookmark row shows. On request it forwards them to each
 * MiniPlayerViewModel in source, whose refreshIfSame or seekIfSame receives the values.
 */
package kr.obdafen.bandi.miniplayer;

import androidx.databinding.ObservableInt;

import component.AppComponent;

/**
 * 미니플레이어 아이템 레이아웃에 정보를 제공하고 표시하는 역할을 한다.
 */
public class MiniPlayerItemModel {
	public AppComponent source = AppComponent.empty();
	public String title = "";
	public String subtitle = "";
	public String duration = "";
	public String thumbnail = "";
	public ObservableInt state = new ObservableInt(0);

	public void requestPlay() {
		// Each element of the source stream is cast to MiniPlayerViewModel; until the adapter
		// assigns a source, the AppComponent.empty() default is used.
		source.stream().forEach(viewModel -> playTrack((MiniPlayerViewModel) viewModel));
	}

	public void requestPlayWithProgress() {
		source.stream().forEach(viewModel -> playTrackWithProgress((MiniPlayerViewModel) viewModel));
	}

	private void playTrack(MiniPlayerViewModel viewModel) {
		viewModel.refreshIfSame(title, subtitle, duration, thumbnail);
	}

	private void playTrackWithProgress(MiniPlayerViewModel viewModel) {
		// Passes the current state value, not the thumbnail, as the last argument.
		viewModel.seekIfSame(title, subtitle, duration, state.get());
	}


}
