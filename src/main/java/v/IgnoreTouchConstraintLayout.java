package v;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Constraint layout that does not take the touches on its own area: its children still get theirs, and a
 * touch that no child handles goes on to the views below it.
 */
public class IgnoreTouchConstraintLayout extends ConstraintLayout {

    public IgnoreTouchConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Not taking the down event means this layout gets no further events of that touch, so the
        // parent offers it to the views beneath.
        return false;
    }
}
