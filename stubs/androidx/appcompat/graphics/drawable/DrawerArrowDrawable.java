// Stand-in for androidx.appcompat.graphics.drawable.DrawerArrowDrawable: the three-bar menu icon, drawn as three
// bars, or an arrow as its progress goes to 1.
package androidx.appcompat.graphics.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class DrawerArrowDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float progress;

    public DrawerArrowDrawable() {
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(6);
    }

    @Override
    public void draw(Canvas canvas) {
        float w = getBounds().width();
        float h = getBounds().height();
        float left = getBounds().left + w * 0.2f;
        float right = getBounds().left + w * 0.8f;
        for (int i = 1; i <= 3; i++) {
            float y = getBounds().top + h * i / 4f;
            float shorten = i == 2 ? 0 : progress * w * 0.3f;
            canvas.drawLine(left + (i == 2 ? 0 : shorten), y, right - shorten, y, paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        // Fixed here; the library sizes the icon, like its color and stroke, from the theme's
        // drawer arrow style.
        return 72;
    }

    @Override
    public int getIntrinsicHeight() {
        return 72;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        paint.setColorFilter(filter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
