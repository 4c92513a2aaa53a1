/*
 * Scrolls a HorizontalScrollView so that a view inside it ends up horizontally centered.
 * calculateCenterOffset works out the needed x offset and passes it to a consumer, and
 * scrollToCenter uses that consumer to call smoothScrollTo.
 */
package app.binding.adapters;

import webview.WebViewConsumer;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.HorizontalScrollView;

public abstract class ScrollHelper {
    private static void smoothScrollTo(HorizontalScrollView scrollView, Integer xOffset) {
        scrollView.smoothScrollTo(xOffset, 0);
    }

    public static void scrollToCenter(HorizontalScrollView scrollView, View target) {
        // The consumer receives an Object, so the offset is cast back to Integer before scrolling.
        calculateCenterOffset(scrollView, target, xOffset -> smoothScrollTo(scrollView, (Integer) xOffset));
    }

    private static void calculateCenterOffset(View container, View target, WebViewConsumer onCalculated) {
        int containerWidth = container.getWidth();

        int targetWidth = target.getWidth();
        ViewParent parent = target.getParent();

        int offset;

        // Adds up the left positions of the target and of each ancestor below the container. The
        // container's own left is not added. The walk stops at the container, at a null parent, or
        // at a parent that is not a ViewGroup.
        for (offset = target.getLeft();
             parent != null && parent != container;
             parent = parent instanceof ViewGroup ? parent.getParent() : null) {

            if (parent instanceof ViewGroup) {
                offset += ((ViewGroup) parent).getLeft();
            }
        }


        if (parent == container) {
            // Example: target left 300 inside the container, target width 100, container width 400
            // gives 300 - (400 - 100) / 2 = 150. The consumer is not called when the walk never
            // reached the container.
            onCalculated.accept(offset - (containerWidth - targetWidth) / 2);
        }

    }
}
