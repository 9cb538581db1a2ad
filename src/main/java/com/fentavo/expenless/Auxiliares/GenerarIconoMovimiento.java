package com.fentavo.expenless.Auxiliares;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

/**
 * Draws a round tile with the first letter of a name on it, the icon of a row that has no picture.
 */
public class GenerarIconoMovimiento {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int defaultColor;

    /**
     * The tile is filled with {@code defaultColor} unless getLetterTile is given a colour.
     */
    public GenerarIconoMovimiento(Context context, int defaultColor) {
        this.defaultColor = defaultColor == 0 ? Color.GRAY : defaultColor;
        textPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * @param displayName the name whose first letter is drawn (none when empty)
     * @param key         the name the tile stands for
     * @param color       the fill colour, 0 for the default one
     */
    public Bitmap getLetterTile(String displayName, String key, int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        circlePaint.setColor(color == 0 ? defaultColor : color);
        canvas.drawCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, circlePaint);
        if (displayName != null && !displayName.isEmpty()) {
            String letter = displayName.substring(0, 1).toUpperCase();
            textPaint.setTextSize(Math.min(width, height) * 0.6f);
            Rect bounds = new Rect();
            textPaint.getTextBounds(letter, 0, 1, bounds);
            canvas.drawText(letter, width / 2f, height / 2f + bounds.height() / 2f, textPaint);
        }
        return bitmap;
    }
}
