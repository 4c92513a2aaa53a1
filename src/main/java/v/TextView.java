/*
 * AppCompatTextView that is both an AnimatedTarget and a DrawableLevelHolder. Animation state and
 * its tag go through AnimationDrawableHelper, and level changes and their tag go through
 * DrawableLevelUtils, each called with this view. Its two holders wrap this view and are built
 * once in the constructor.
 */
package v;

import app.binding.adapters.AnimatedTarget;
import app.binding.adapters.AnimationDrawableHelper;
import app.binding.adapters.DrawableLevelHolder;
import app.binding.adapters.DrawableLevelUtils;
import app.binding.adapters.TextViewAnimatedHolder;
import app.binding.adapters.TextViewLevelTarget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class TextView extends AppCompatTextView implements AnimatedTarget, DrawableLevelHolder {

    private final AnimatedTarget accessibleAnimated;
    private final DrawableLevelHolder accessibleDrawableLevel;

    public TextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Both holders are final and set here, so getAccessibleAnimated and
        // getAccessibleDrawableLevel return the same non-null objects for the view's lifetime.
        this.accessibleAnimated = new TextViewAnimatedHolder(this);
        this.accessibleDrawableLevel = new TextViewLevelTarget(this);
    }

    @Nullable
    @Override
    public AnimatedTarget getAccessibleAnimated() {
        return accessibleAnimated;
    }

    @Nullable
    public Object getAccessibleAnimatedTarget() {
        // Reads the animation tag kept for this view, which may be null.
        return AnimationDrawableHelper.getTag(this);
    }

    @Nullable
    @Override
    public DrawableLevelHolder getAccessibleDrawableLevel() {
        return accessibleDrawableLevel;
    }

    @Nullable
    public Object getAccessibleDrawableLevelTarget() {
        // Reads the level tag kept for this view, which may be null.
        return DrawableLevelUtils.getLevelTag(this);
    }

    @Override
    public boolean getAnimatedAnimated() {
        return AnimationDrawableHelper.isAnimated(this);
    }

    @Override
    public void setAnimatedAnimated(final boolean isAnimated) {
        AnimationDrawableHelper.setAnimated(this, isAnimated);
    }

    @Override
    public void setDrawableLevel(@IntRange(from = 0L, to = 10000L) int level) {
        // Accepts the Drawable level range 0 to 10000 and forwards the value unchanged.
        DrawableLevelUtils.applyLevel(this, level);
    }
}
