package kr.obdafen.bandi;

/**
 * Marks the app's own activities, the only ones BandiApplication counts when it tells whether the app
 * is in the foreground.
 */
public interface TrackedActivity {
}
