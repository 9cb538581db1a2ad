package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Draws the colour swatches of the colour pickers: a filled circle of the given colour on a
 * transparent bitmap.
 */
public final class BitmapGenerator {
    public final Context context;

    public BitmapGenerator(Context context) {
        this.context = context;
    }

    public Bitmap createColorBitmap(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        new Canvas(bitmap).drawCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, paint);
        return bitmap;
    }
}
