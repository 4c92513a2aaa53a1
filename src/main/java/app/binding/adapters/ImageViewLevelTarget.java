/*
 * Level target for an ImageView. It sets the level on the background and foreground, as its parent
 * class does, and also on the image drawable itself.
 */
package app.binding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewLevelTarget extends ViewLevelTarget {
    public ImageViewLevelTarget(ImageView view) {
        super(view);
    }

    @Override
    public void setDrawableLevel(int level) {
        // The parent class applies the level to the background, and to the foreground on API 23
        // and up, before the image drawable is handled.
        super.setDrawableLevel(level);

        ImageView view = (ImageView) getView();
        // The view is held through a weak reference and may already be collected; then only
        // nothing more is done.
        if (view != null) {
            Drawable drawable = view.getDrawable();
            DrawableLevelUtils.applyDrawableLevel(drawable, level);
        }
    }
}
