/*
 * Level target for a TextView. It sets a drawable level on the background and foreground, as its
 * parent class does, and on each compound drawable.
 */
package app.binding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

public class TextViewLevelTarget extends ViewLevelTarget {

    public TextViewLevelTarget(TextView text) {
        super(text);
    }

    @Override
    public void setDrawableLevel(int level) {
        // The parent class handles the background, and the foreground on API 23 and up, before the
        // compound drawables.
        super.setDrawableLevel(level);

        TextView view = (TextView) getView();
        if (view != null) {
            Drawable[] drawables = view.getCompoundDrawables();
            // Each compound slot is passed on, including empty ones; DrawableLevelUtils decides
            // what to do with each.
            for (Drawable drawable : drawables) {
                DrawableLevelUtils.applyDrawableLevel(drawable, level);
            }
        }
    }
}
