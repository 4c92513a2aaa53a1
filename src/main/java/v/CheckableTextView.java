/*
 * Adds drawable-level support to CheckableTextView2: a TextViewLevelTarget wraps this view, and
 * level changes go through DrawableLevelUtils.
 */
package v;

import app.binding.adapters.DrawableLevelHolder;
import app.binding.adapters.DrawableLevelUtils;
import app.binding.adapters.TextViewLevelTarget;
import kr.obdafen.bandi.widget.CheckableTextView2;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

public class CheckableTextView extends CheckableTextView2 implements DrawableLevelHolder {

    private final DrawableLevelHolder accessibleDrawableLevel;

    public CheckableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Built once here, so getAccessibleDrawableLevel always returns this same non-null holder.
        this.accessibleDrawableLevel = new TextViewLevelTarget(this);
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
