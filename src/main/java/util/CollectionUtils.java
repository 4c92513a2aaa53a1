package util;

import java.util.Collection;

/**
 * Collection checks the screens use.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    // A null collection counts as empty.
    public static boolean isEmpty(Collection collection) {
        // Takes a raw Collection, so collections of any element type pass.
        return collection == null || collection.isEmpty();
    }
}
