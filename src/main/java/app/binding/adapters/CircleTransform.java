/*
 * Picasso transformation that cuts the centered square out of a bitmap and paints it through a
 * clamped shader as an anti-aliased circle on a new bitmap of the same size and config. Both the
 * source and the cropped square are recycled, so only the returned bitmap stays alive, and the
 * fixed key lets Picasso cache every circle crop under one variant.
 */
package app.binding.adapters;

import com.squareup.picasso.Transformation;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

public class CircleTransform implements Transformation {
    @Override
    public String key() {
        return "circle";
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());

        // Centers the crop: a 300x200 source gives size 200, x 50 and y 0, and later a circle of
        // radius 100 drawn at (100, 100).
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap squareBitmap = Bitmap.createBitmap(source, x, y, size, size);
        if (squareBitmap != source) {
            source.recycle();
        }

        // Reads the config of the square, which is still valid here.
        Bitmap output = Bitmap.createBitmap(size, size, squareBitmap.getConfig());

        Canvas canvas = new Canvas(output);

        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(squareBitmap,  Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);

        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);

        squareBitmap.recycle();

        return output;
    }
}
