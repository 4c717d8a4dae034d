package com.pritetor.retrospect.View;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.pritetor.retrospect.AppTestBase;
import com.pritetor.retrospect.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Robolectric's legacy graphics measure no glyph widths, so only the breaks at newlines show here. */
public class AlignTextViewTest extends AppTestBase {
    private List<String> drawnLines(String text) {
        AlignTextView view = new AlignTextView(app, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.lineGap, "6dp").addAttribute(R.attr.textSize, "14sp").build());
        view.setText(text);
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        Canvas canvas = new Canvas(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < shadowOf(canvas).getTextHistoryCount(); i++) {
            out.add(shadowOf(canvas).getDrawnTextEvent(i).text);
        }
        return out;
    }

    @Test
    public void drawsAtMostTwoLinesBrokenAtNewlines() {
        assertEquals(List.of("扫码溯源"), drawnLines("扫码溯源"));
        assertEquals(List.of("第一行", "第二行"), drawnLines("第一行\n第二行\n第三行"));
        assertEquals(List.of(), drawnLines(""));
    }
}
