/*
 * Animated holder for a custom TextView that also covers its compound drawables, besides the
 * background handled by the parent class. Reading the state checks the background first, then the
 * first frame-animated compound drawable. Setting the state starts or stops each compound
 * drawable. It then sets the four drawables back on the view if any of them was stopped.
 */
package app.binding.adapters;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;

import v.TextView;

public class TextViewAnimatedHolder extends ViewAnimatedHolder {
    public TextViewAnimatedHolder(TextView view) {
        super(view);
    }

    @Override
    public boolean getAnimatedAnimated() {
        // A running background is enough to report true.
        if (super.getAnimatedAnimated()) return true;

        TextView view = (TextView) getView();
        if (view != null) {
            Drawable[] drawables = view.getCompoundDrawables();
            for (Drawable drawable : drawables) {
                if (drawable instanceof AnimationDrawable) {
                    // Returns the state of the first AnimationDrawable found, even when it is
                    // stopped. Later compound drawables are not checked.
                    return ((AnimationDrawable) drawable).isRunning();
                }
            }
        }

        return false;
    }

    @Override
    public void setAnimatedAnimated(boolean animated) {
        // The parent class handles the background first; the compound drawables follow.
        super.setAnimatedAnimated(animated);

        TextView view = (TextView) getView();
        if (view != null) {
            Drawable[] drawables = view.getCompoundDrawables();
            int len = drawables.length;
            // Filled only by the consumer, which animateDrawable calls only for drawables it
            // stops, so after the loop a non-null entry marks a stopped drawable.
            Drawable[] animatingDrawables = new Drawable[len];

            for (int i = 0; i < len; i++) {
                Drawable drawable = drawables[i];
                // Copied into an effectively final local so the lambda can record which slot the
                // drawable came from.
                int pos = i;
                AnimationDrawableHelper.animateDrawable(drawable, animated, animatingDrawable -> {
                    TextViewAnimatedHolder.setDrawableAt(animatingDrawables, pos, (Drawable) animatingDrawable);
                });
            }

            boolean changed = false;
            // Unchanged slots are filled with the original drawables so all four sides can be
            // passed back together.
            for (int i = 0; i < len; i++) {
                if (animatingDrawables[i] == null) {
                    animatingDrawables[i] = drawables[i];
                } else {
                    changed = true;
                }
            }

            if (changed) {
                // Indexes 0 to 3 follow the left, top, right, bottom order of
                // getCompoundDrawables. The call runs only when something was stopped.
                view.setCompoundDrawables(animatingDrawables[0], animatingDrawables[1], animatingDrawables[2], animatingDrawables[3]);
            }
        }
    }

    private static void setDrawableAt(Drawable[] drawables, int pos, Drawable drawable) {
        drawables[pos] = drawable;
    }

}
