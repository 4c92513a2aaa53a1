/*
 * Replaces a text range with one drawable scaled to the text size and followed by a gap of a
 * quarter of the text size. getSize and draw both go through getCachedDrawable, which loads and
 * sizes the drawable on first use. getSize also makes the line reserve the image height above the
 * baseline.
 */
package kr.obdafen.bandi.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;
import android.util.Log;

import java.lang.ref.WeakReference;

/**
 * Span that draws a drawable resource scaled to the text size.
 */
public class TopImageSpan extends ReplacementSpan {
    private final Context context;
    private final int drawableResId;
    private final int height;
    private final int padding;
    private WeakReference drawableRef;
    private Drawable drawable;

    /**
     * After the first successful load, the drawable field holds the instance strongly, so a
     * cleared weak reference is refilled with that same object.
     */
    private Drawable getCachedDrawable() {
        Drawable d = null;
        if (drawableRef != null) {
            d = (Drawable) drawableRef.get();
        }
        if (d == null) {
            d = loadDrawable();
            drawableRef = new WeakReference(d);
        }
        return d;
    }

    public Drawable loadDrawable() {
        if (drawable != null) {
            return drawable;
        }

        // On any exception the resource id is logged, and the field is returned as it stands,
        // possibly null.
        try {
            drawable = context.getDrawable(drawableResId);

            int origWidth = drawable.getIntrinsicWidth();
            int origHeight = drawable.getIntrinsicHeight();
            int widthMeasureSpec = height;
            // Width keeps the aspect ratio at the target height and rounds up unless the fraction
            // is under 0.1: a 48×32 drawable at height 15 gives 22.5 + 0.9, truncated to 23.
            drawable.setBounds(0, 0, (int) (origWidth * widthMeasureSpec / (origHeight + 0.0f) + 0.9f), widthMeasureSpec);

        } catch (Exception e) {
            Log.e("TopImageSpan", "Unable to find resource: " + drawableResId);
        }
        return drawable;
    }

    public TopImageSpan(Context context, int drawableResId, float textSizePx) {
        this.context = context;
        this.drawableResId = drawableResId;
        // Both use +0.9 then truncation: 14.3px text gives height 15 and 14.05px gives 14, while
        // 40px text gives padding 10.
        height = (int) (textSizePx + 0.9f);
        padding = (int) (((textSizePx / 4)) + 0.9f);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getCachedDrawable();
        canvas.save();

        // Only x is applied; top, y and bottom are unused, so the image sits at vertical offset 0
        // of the canvas.
        canvas.translate(x, 0.0f);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        Drawable d = getCachedDrawable();
        Rect rect = d.getBounds();

        // Ascent and top become minus the image height, with descent and bottom at 0, so the line
        // makes room for the image above the baseline. The returned width adds the padding after
        // the image.
        if (fm != null) {
            fm.ascent = -rect.bottom;
            fm.descent = 0;

            fm.top = fm.ascent;
            fm.bottom = 0;
        }

        return rect.right + padding;
    }
}
