/*
 * Robolectric tests check that TextProgressBar draws its label with the expected text, colour,
 * size, typeface and position, and that its setters change the drawn label and invalidate the
 * view. Each test builds a bar and draws it through one helper, which reads the first text event
 * recorded by the shadow canvas.
 */
package com.telbenex.launcher.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;

import com.telbenex.launcher.theme.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas.TextHistoryEvent;

@RunWith(RobolectricTestRunner.class)
public class TextProgressBarTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The bar needs a size before drawing. Index 0 is the first drawText call, so these checks
     * only hold while the label is the first text drawn.
     */
    private static TextHistoryEvent draw(TextProgressBar bar) {
        bar.layout(0, 0, 200, 50);
        Canvas canvas = new Canvas();
        bar.draw(canvas);
        return shadowOf(canvas).getDrawnTextEvent(0);
    }

    @Test
    public void eachConstructorDrawsLabelCentred() {
        for (TextProgressBar bar : new TextProgressBar[] {new TextProgressBar(context),
                new TextProgressBar(context, null), new TextProgressBar(context, null, 0)}) {
            TextHistoryEvent label = draw(bar);
            assertEquals(context.getString(R.string.launcher_guide_downloading), label.text);
            assertEquals(Color.WHITE, label.paint.getColor());
            assertEquals(17f, label.paint.getTextSize(), 0f);
            assertEquals(Typeface.SANS_SERIF, label.paint.getTypeface());
            // Robolectric measures text bounds as empty.
            assertEquals(100f, label.x, 0f);
            assertEquals(25f, label.y, 0f);
        }
    }

    @Test
    public void setTextReplacesLabel() {
        TextProgressBar bar = new TextProgressBar(context);
        bar.setText("50%");
        assertEquals(true, shadowOf(bar).wasInvalidated());
        assertEquals("50%", draw(bar).text);
        // Null must draw as an empty string rather than fail or skip the text event.
        bar.setText(null);
        assertEquals("", draw(bar).text);
    }

    @Test
    public void setTextColorRecoloursLabel() {
        TextProgressBar bar = new TextProgressBar(context);
        bar.setTextColor(Color.RED);
        assertEquals(true, shadowOf(bar).wasInvalidated());
        assertEquals(Color.RED, draw(bar).paint.getColor());
    }
}
