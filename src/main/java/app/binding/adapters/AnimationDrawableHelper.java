/*
 * Starts or stops frame animations on drawables and reads or sets the running state of an
 * AnimatedTarget. animateDrawable does the drawable work. When it stops a drawable it passes that
 * drawable to a caller-supplied consumer, so the caller can set it back on its view. isAnimated
 * and setAnimated first swap the given target for the one its getAccessibleAnimated returns.
 */
package app.binding.adapters;

import webview.WebViewConsumer;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;

public abstract class AnimationDrawableHelper {

    public static Object getTag(AnimatedTarget targetView) {
        return null;
    }

    /**
     * Asks the target for its accessible counterpart and reads the running state from that one.
     * Returns false when there is none.
     */
    public static boolean isAnimated(AnimatedTarget target) {
        target = target.getAccessibleAnimated();
        return target != null ? target.getAnimatedAnimated() : false;
    }

    /**
     * Same redirection as isAnimated: the state is set on the accessible counterpart, and nothing
     * happens when the target has none.
     */
    public static void setAnimated(AnimatedTarget target, boolean animated) {
        target = target.getAccessibleAnimated();
        if (target != null) target.setAnimatedAnimated(animated);
    }

    public static AnimatedTarget accessibleOf(AnimatedTarget target) {
        return null;
    }

    public static void animateDrawable(Drawable drawable, boolean animated, WebViewConsumer animatingDrawableConsumer) {
        // A null drawable fails instanceof as well, so null and any non-frame drawable are ignored
        // and the consumer is not called.
        if (!(drawable instanceof AnimationDrawable)) return;

        AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
        // Nothing to do when the drawable is already running (asked to start) or already stopped
        // (asked to stop), so the consumer is not called either.
        if (animationDrawable.isRunning() == animated) return;

        if (animated) {
            animationDrawable.start();
        } else {
            // The consumer is called only on this stop path, never on start. Callers use it to set
            // the stopped drawable back on their view.
            animationDrawable.stop();
            animatingDrawableConsumer.accept(drawable);
        }
    }
}
