/*
 * Interface for objects with an animation flag that can be read and set, and that can return
 * another target to act on.
 */
package app.binding.adapters;

public interface AnimatedTarget {
    boolean getAnimatedAnimated();

    void setAnimatedAnimated(boolean animate);

    AnimatedTarget getAccessibleAnimated();
}
