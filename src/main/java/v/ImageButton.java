/*
 * AppCompatImageButton with drawable-level support; here an ImageViewLevelTarget wraps the view,
 * where the text-based widgets use TextViewLevelTarget.
 */
package v;

import app.binding.adapters.DrawableLevelHolder;
import app.binding.adapters.DrawableLevelUtils;
import app.binding.adapters.ImageViewLevelTarget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;

public class ImageButton extends AppCompatImageButton implements DrawableLevelHolder {

    private final DrawableLevelHolder accessibleDrawableLevel;

    public ImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Built once in the constructor, so getAccessibleDrawableLevel returns this same non-null
        // holder.
        this.accessibleDrawableLevel = new ImageViewLevelTarget(this);
    }

    @Nullable
    @Override
    public DrawableLevelHolder getAccessibleDrawableLevel() {
        return accessibleDrawableLevel;
    }

    @Nullable
    public Object getAccessibleDrawableLevelTarget() {
        return DrawableLevelUtils.getLevelTag(this);
    }

    @Override
    public void setDrawableLevel(@IntRange(from = 0L, to = 10000L) int level) {
        DrawableLevelUtils.applyLevel(this, level);
    }
}
