package applike;

/**
 * A part of the app that follows the main activity's lifecycle.
 */
public interface ActivityLike extends androidx.lifecycle.LifecycleObserver {
}
