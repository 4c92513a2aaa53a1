/*
 * A bitmap transformation that also identifies itself by a string key.
 */
package app.image;

import android.graphics.Bitmap;

public interface Transformation {

    String key();

    Bitmap apply(Bitmap bitmap);
}
