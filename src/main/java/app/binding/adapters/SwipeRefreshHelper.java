/*
 * Sets a SwipeRefreshLayout's refreshing state from a nullable Boolean; null leaves the current
 * state as it is.
 */
package app.binding.adapters;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class SwipeRefreshHelper {
    public static void setRefreshingSafely(SwipeRefreshLayout layout, Boolean refreshing) {
        // The null check is needed before unboxing into setRefreshing, which takes a primitive
        // boolean.
        if (refreshing != null) {
            layout.setRefreshing(refreshing);
        }
    }
}
