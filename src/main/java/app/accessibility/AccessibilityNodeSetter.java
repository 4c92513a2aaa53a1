/*
 * Sets, through a static call, the minimum time a node keeps between reported content changes,
 * passing the Duration straight to the node.
 */
package app.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

import java.time.Duration;

public abstract class AccessibilityNodeSetter {

    public static void setMinDuration(AccessibilityNodeInfo node, Duration minDuration) {
        node.setMinDurationBetweenContentChanges(minDuration);
    }
}
