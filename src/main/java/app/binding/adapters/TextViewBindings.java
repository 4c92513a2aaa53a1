/*
 * Passes a non-null animated flag to the view's setAnimatedAnimated; null leaves the view
 * unchanged.
 */
package app.binding.adapters;

import v.TextView;

public abstract class TextViewBindings {
    public static void setAnimated(TextView view, Boolean animated) {
        if (animated != null) {
            view.setAnimatedAnimated(animated);
        }
    }
}
