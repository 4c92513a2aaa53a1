/*
 * Lets callers register and unregister touch-exploration listeners of their own interface with an
 * AccessibilityManager by wrapping each one in a platform listener adapter. Adding and removing
 * each build a new adapter, yet removal still finds the registered one because adapters compare
 * equal when they wrap equal listeners. Both calls return the manager's boolean result.
 */
package app.accessibility;

import android.view.accessibility.AccessibilityManager;

public abstract class TouchExplorationListeners {

    public static boolean addExplorationListener(AccessibilityManager accessibilityManager, TouchExplorationListener listener) {
        return accessibilityManager.addTouchExplorationStateChangeListener(new TouchExplorationListenerAdapter(listener));
    }

    public static boolean removeExplorationListener(AccessibilityManager accessibilityManager, TouchExplorationListener listener) {
        return accessibilityManager.removeTouchExplorationStateChangeListener(new TouchExplorationListenerAdapter(listener));
    }

    public interface TouchExplorationListener {

        void onTouchExplorationStateChanged(boolean isUsingExploration);
    }

    private static final class TouchExplorationListenerAdapter implements AccessibilityManager.TouchExplorationStateChangeListener {
        final TouchExplorationListener delegate;

        TouchExplorationListenerAdapter(TouchExplorationListener delegate) {
            this.delegate = delegate;
        }

        /**
         * Equality and hash code come only from the wrapped listener, which is what lets the fresh
         * adapter built in removeExplorationListener match the one passed on add; a listener that
         * keeps identity equality must be the same instance in both calls.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof TouchExplorationListenerAdapter))
                return false;
            TouchExplorationListenerAdapter that = (TouchExplorationListenerAdapter) obj;
            return delegate.equals(that.delegate);
        }

        @Override
        public int hashCode() {
            return delegate.hashCode();
        }

        @Override
        public void onTouchExplorationStateChanged(boolean enabled) {
            delegate.onTouchExplorationStateChanged(enabled);
        }
    }

}
