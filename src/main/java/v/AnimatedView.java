/*
 * View that acts as an AnimatedTarget: its animated flag and its tag are read and set through
 * AnimationDrawableHelper, called with this view.
 */
package v;

import app.binding.adapters.AnimatedTarget;
import app.binding.adapters.AnimationDrawableHelper;
import app.binding.adapters.ViewAnimatedHolder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class AnimatedView extends View implements AnimatedTarget {

    private final AnimatedTarget accessibleAnimated;

    public AnimatedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The holder is final and built once here, so getAccessibleAnimated returns this same
        // ViewAnimatedHolder, never null, for the view's lifetime.
        this.accessibleAnimated = new ViewAnimatedHolder(this);
    }

    @Nullable
    @Override
    public AnimatedTarget getAccessibleAnimated() {
        return accessibleAnimated;
    }

    @Nullable
    public Object getAccessibleAnimatedTarget() {
        return AnimationDrawableHelper.getTag(this);
    }

    @Override
    public boolean getAnimatedAnimated() {
        return AnimationDrawableHelper.isAnimated(this);
    }

    @Override
    public void setAnimatedAnimated(boolean isAnimated) {
        AnimationDrawableHelper.setAnimated(this, isAnimated);
    }
}
