package y4;

/**
 * Keys of the player streams in PlayerDataModule.
 */
public enum PlayerObserverType {
    playerData,
    playerBleEvent,
    playerVideoState,
    playerView
}
