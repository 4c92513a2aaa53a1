/*
 * Base class for drawable-level targets. It holds a view weakly and applies a level to the view's
 * background and, from API 23, its foreground, through DrawableLevelUtils. Subclasses call the
 * parent class first and then cover the drawables that belong to their own view type.
 */
package app.binding.adapters;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import java.lang.ref.WeakReference;

public abstract class ViewLevelTarget implements DrawableLevelHolder {
    /**
     * Weak so that the target does not keep the view in memory; getView returns null once the view
     * has been collected.
     */
    private final WeakReference<View> viewRef;

    public ViewLevelTarget(View view) {
        this.viewRef = new WeakReference<>(view);
    }


    public View getView() {
        return viewRef.get();
    }

    @Override
    public DrawableLevelHolder getAccessibleDrawableLevel() {
        // Passes itself to DrawableLevelUtils.findAccessibleLevel to get the target that levels
        // are applied to.
        return DrawableLevelUtils.findAccessibleLevel(this);
    }

    @Override
    public void setDrawableLevel(int level) {
        View view = getView();
        if (view != null) {
            Drawable background = view.getBackground();
            DrawableLevelUtils.applyDrawableLevel(background, level);

            // View.getForeground exists only from API 23 (M), so on older versions only the
            // background is leveled.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                background = view.getForeground();
                DrawableLevelUtils.applyDrawableLevel(background, level);
            }
        }
    }
}
