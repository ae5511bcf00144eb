/*
 * Draws a progress bar, then paints one line of text centered over it, by default a localized
 * downloading string in white 17sp sans-serif. All constructors call init to build the Paint and
 * text before any draw, and setText and setTextColor change that state and invalidate so onDraw
 * repaints.
 */
package com.telbenex.launcher.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

import com.telbenex.launcher.theme.base.R;

public class TextProgressBar extends ProgressBar {

    private static int textSizeSp = 17;
    private String text;
    private Paint paint;

    public TextProgressBar(Context context) {
        super(context);
        init();
    }

    public TextProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // The cast truncates, so 17sp at a scaled density of 1.5 gives 25.5 and becomes 25 px.
        int textSizePixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                textSizeSp, getResources().getDisplayMetrics());
        text = getResources().getString(R.string.launcher_guide_downloading);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(textSizePixels);
        paint.setTypeface(Typeface.SANS_SERIF);
        paint.setARGB(0xFF, 0xFF, 0xFF, 0xFF);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect textBound = new Rect();
        paint.getTextBounds(text, 0, text.length(), textBound);
        // Text bounds are measured from the baseline origin, so subtracting their center centers
        // the glyphs themselves. For y this turns the baseline that drawText expects into visual
        // vertical centering.
        int x = (getWidth() / 2) - textBound.centerX();
        int y = (getHeight() / 2) - textBound.centerY();
        canvas.drawText(text, x, y, paint);
    }

    public synchronized void setText(final String text) {
        // Null becomes empty so that onDraw's text.length() never meets null.
        this.text = text == null ? "" : text;
        invalidate();
    }

    public void setTextColor(int color) {
        paint.setColor(color);
        invalidate();
    }
}
