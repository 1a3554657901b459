// Stand-in for CheckerboardDrawable (top.defaults.checkerboarddrawable): paints its bounds as a
// grey and white checkerboard, the usual backdrop of transparent pixels.
package top.defaults.checkerboarddrawable;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class CheckerboardDrawable extends Drawable {
    private static final int GREY = Color.parseColor("#CCCCCC");
    private final Paint paint = new Paint();
    private int alpha = 255;
    private final int size = Math.max(1, Math.round(8 * Resources.getSystem().getDisplayMetrics().density));

    public static CheckerboardDrawable create() {
        return new CheckerboardDrawable();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        canvas.save();
        canvas.clipRect(b);
        paint.setColor(Color.WHITE);
        paint.setAlpha(alpha);
        canvas.drawRect(b, paint);
        paint.setColor(GREY);
        paint.setAlpha(alpha);
        for (int top = b.top, row = 0; top < b.bottom; top += size, row++) {
            for (int left = b.left + (row % 2) * size; left < b.right; left += 2 * size) {
                canvas.drawRect(left, top, left + size, top + size, paint);
            }
        }
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return alpha == 255 ? PixelFormat.OPAQUE : PixelFormat.TRANSLUCENT;
    }
}
