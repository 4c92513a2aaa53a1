/*
 * AnimatedTarget for any View that starts, stops and reports a frame animation set as the view's
 * background. It holds the view weakly. Every method does nothing, or returns false, once the view
 * is gone. Subclasses extend the same calls to other drawables on the view.
 */
package app.binding.adapters;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.lang.ref.WeakReference;

public class ViewAnimatedHolder implements AnimatedTarget {
    /**
     * Weak so that the holder does not keep the view in memory.
     */
    private final WeakReference<View> viewRef;

    public ViewAnimatedHolder(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    public View getView() {
        return viewRef.get();
    }

    @Override
    public AnimatedTarget getAccessibleAnimated() {
        // The accessible target comes from AnimationDrawableHelper.accessibleOf; isAnimated and
        // setAnimated act on whatever is returned here.
        return AnimationDrawableHelper.accessibleOf(this);
    }

    @Override
    public boolean getAnimatedAnimated() {
        View view = getView();
        if (view != null) {
            Drawable drawable = view.getBackground();
            // Only a frame-animation background counts; any other background, or none, reports
            // false.
            if (drawable instanceof AnimationDrawable) {
                return ((AnimationDrawable) drawable).isRunning();
            }
        }

        return false;
    }

    @Override
    public void setAnimatedAnimated(boolean animated) {
        View view = getView();
        if (view != null) {
            Drawable drawable = view.getBackground();
            // When the animation is stopped, the same drawable is set back as the background
            // through the consumer.
            AnimationDrawableHelper.animateDrawable(drawable, animated, animatingDrawable -> {
                view.setBackground((Drawable) animatingDrawable);
            });
        }
    }
}
