/*
 * A clickable text span that turns a tap into an accessibility action on a given node and tags
 * that action with the span's own id.
 */
package app.accessibility;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class ActionClickableSpan extends ClickableSpan {

    private final int actionId;
    private final int spanId;
    private final AccessibilityNodeInfoCompat actionHandler;

    public ActionClickableSpan(int spanId, AccessibilityNodeInfoCompat actionHandler, int actionId) {
        this.spanId = spanId;
        this.actionHandler = actionHandler;
        this.actionId = actionId;
    }

    @Override
    public void onClick(View widget) {
        // The span id travels in the action's arguments under a fixed key, so the node can tell
        // which span was tapped.
        Bundle clickArgs = new Bundle();
        clickArgs.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", spanId);
        actionHandler.performAction(actionId, clickArgs);
    }
}
