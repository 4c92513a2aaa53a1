package app.accessibility;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class ActionClickableSpan extends ClickableSpan {

    private final int actionId;
    private final int spanId;
    private final DelegateExPlayerListSw480dpBinding actionHandler;

    public ActionClickableSpan(int spanId, DelegateExPlayerListSw480dpBinding actionHandler, int actionId) {
        this.spanId = spanId;
        this.actionHandler = actionHandler;
        this.actionId = actionId;
    }

    @Override
    public void onClick(View widget) {
        Bundle clickArgs = new Bundle();
        clickArgs.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", spanId);
        actionHandler.performAction(actionId, clickArgs);
    }
}
