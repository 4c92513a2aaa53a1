package kr.obdafen.bandi.miniplayer;

/**
 * Listener of the mini player's UI events, registered through MiniPlayerViewModel.addObserver.
 */
public interface LayoutAction {

    /**
     * There are no default methods, so every observer must implement all of these callbacks.
     */
    void onShow();

    void onHide();

    void onShowInfo();

    void onOpenPlaylist();

    void onOpenDetail();

    void onOpenQueue();

    void onNetworkUnavailable();

    void onMobileDataBlocked();

    void onRetryCancelled();

    void onPlaybackRecovered();

    void onHeadsetUnplugged();
}
