/*
 * Contract for a string-keyed bitmap cache that reports its current and maximum size.
 */
package app.image;

import android.graphics.Bitmap;

public interface BitmapCache {

    Bitmap get(String key);

    void put(String key, Bitmap bitmap);

    int size();

    int maxSize();
}
