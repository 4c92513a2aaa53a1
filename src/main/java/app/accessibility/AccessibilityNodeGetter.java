/*
 * Exposes, as a static call, the minimum time a node asks to keep between reported content
 * changes.
 */
package app.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

import java.time.Duration;

public abstract class AccessibilityNodeGetter {

    public static Duration getMinDuration(AccessibilityNodeInfo node) {
        return node.getMinDurationBetweenContentChanges();
    }
}
