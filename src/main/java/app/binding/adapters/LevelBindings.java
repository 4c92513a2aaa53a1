/*
 * Binds a nullable Integer level to a view and forwards it only when it lies between 0 and 10000
 * inclusive.
 */
package app.binding.adapters;

import v.CheckableTextView;

public abstract class LevelBindings {

    public static void bindLevel(CheckableTextView view, Integer level) {
        applyClampedLevel(view, level);
    }

    public static void applyClampedLevel(final DrawableLevelHolder target, final Integer level) {
        // A null, negative or above-10000 level is ignored and the previous level stays; for
        // example, 12000 changes nothing.
        if (level != null && level >= 0 && level <= 10000) {
            target.setDrawableLevel(level);
        }
    }
}
