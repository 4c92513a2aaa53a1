/*
 * AppCompatButton that sets its drawable level through DrawableLevelUtils and exposes a
 * TextViewLevelTarget built around itself.
 */
package v;

import app.binding.adapters.DrawableLevelHolder;
import app.binding.adapters.DrawableLevelUtils;
import app.binding.adapters.TextViewLevelTarget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

public class Button extends AppCompatButton implements DrawableLevelHolder {

    private final DrawableLevelHolder accessibleDrawableLevel;

    public Button(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Built once in the constructor, so getAccessibleDrawableLevel always returns this same
        // non-null holder.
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
