/*
 * Captures what AlignTextView draws by giving it a Canvas whose drawText only records each line.
 * The first test sets lineGap and textSize attributes at a width of 300 px: only the first two
 * newline-separated lines are drawn, and empty text draws nothing. The second test uses native
 * graphics and the view's default paint.
 */
package com.pritetor.retrospect.View;

import static org.junit.Assert.assertEquals;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.pritetor.retrospect.AppTestBase;
import com.pritetor.retrospect.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/** Robolectric's legacy graphics measure no glyph widths, so breaks at the width show only in native graphics. */
public class AlignTextViewTest extends AppTestBase {
    private List<String> drawnLines(String text) {
        // The attributes go through Robolectric's attribute set, so the constructor reads them as
        // it would from XML.
        return drawnLines(new AlignTextView(app, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.lineGap, "6dp").addAttribute(R.attr.textSize, "14sp").build()), text, 300);
    }

    private static List<String> drawnLines(AlignTextView view, String text, int width) {
        view.setText(text);
        // The width is EXACTLY the given pixels and the height UNSPECIFIED, so only the width can
        // force a break.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        List<String> out = new ArrayList<>();
        // Only the drawText(String, float, float, Paint) overload is overridden, so lines drawn
        // through any other overload are not recorded.
        view.draw(new Canvas() {
            @Override
            public void drawText(String line, float x, float y, Paint paint) {
                out.add(line);
            }
        });
        return out;
    }

    @Test
    public void drawsAtMostTwoLinesBrokenAtNewlines() {
        assertEquals(List.of("扫码溯源"), drawnLines("扫码溯源"));
        assertEquals(List.of("第一行", "第二行"), drawnLines("第一行\n第二行\n第三行"));
        assertEquals(List.of(), drawnLines(""));
    }

    /** In the default 30 px paint each of these characters is 30 px wide, so three fit in 100 px. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void viewBuiltInCodeBreaksItsLinesAtTheWidth() {
        // Three characters take 3 × 30 = 90 px and a fourth would make 120 px, so the text breaks
        // after each three; the seventh character would fall on a third line, which is not drawn.
        assertEquals(List.of("一二三", "四五六"), drawnLines(new AlignTextView(app), "一二三四五六七", 100));
    }
}
