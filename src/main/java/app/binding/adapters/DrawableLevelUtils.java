/*
 * Static helpers that push a level value onto a holder or a Drawable, skipping the work when the
 * target is null; getLevelTag and findAccessibleLevel always return null.
 */
package app.binding.adapters;

import android.graphics.drawable.Drawable;

public abstract class DrawableLevelUtils {
    public static Object getLevelTag(DrawableLevelHolder holder) {
        return null;
    }

    public static DrawableLevelHolder findAccessibleLevel(DrawableLevelHolder holder) {
        return null;
    }

    public static void applyLevel(DrawableLevelHolder holder, int level) {
        // The level goes to the holder returned by getAccessibleDrawableLevel, not to the holder
        // passed in.
        DrawableLevelHolder accessibleHolder = holder.getAccessibleDrawableLevel();
        if (accessibleHolder != null) {
            accessibleHolder.setDrawableLevel(level);
        }
    }

    public static void applyDrawableLevel(Drawable drawable, int level) {
        if (drawable != null) {
            drawable.setLevel(level);
        }
    }
}
