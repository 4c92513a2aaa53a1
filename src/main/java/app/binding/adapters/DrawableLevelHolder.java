/*
 * Accepts a drawable level and can return another holder; DrawableLevelUtils.applyLevel sends
 * levels through that returned holder.
 */
package app.binding.adapters;

public interface DrawableLevelHolder {
    void setDrawableLevel(int level);

    DrawableLevelHolder getAccessibleDrawableLevel();
}
