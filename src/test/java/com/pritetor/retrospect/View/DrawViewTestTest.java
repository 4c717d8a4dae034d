/*
 * Draws a DrawViewTest with a name onto a 300 × 300 bitmap canvas and reads Robolectric's record
 * of that canvas. The yellow circle drawable appears in the canvas description, and exactly one
 * text is drawn: the name, in white, at (80, 40).
 */
package com.pritetor.retrospect.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.pritetor.retrospect.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowCanvas;

public class DrawViewTestTest extends AppTestBase {
    @Test
    public void drawsTheYellowCircleWithTheNameInWhite() {
        DrawViewTest view = new DrawViewTest(app);
        view.setName("小麦粉");
        Canvas canvas = new Canvas(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        assertTrue(shadowOf(canvas).getDescription().contains("drawable/circle_yellow"));
        assertEquals(1, shadowOf(canvas).getTextHistoryCount());
        ShadowCanvas.TextHistoryEvent name = shadowOf(canvas).getDrawnTextEvent(0);
        assertEquals("小麦粉", name.text);
        // The coordinates are compared with zero tolerance, so any change in where the view places
        // the name fails these checks.
        assertEquals(80f, name.x, 0f);
        assertEquals(40f, name.y, 0f);
        assertEquals(Color.WHITE, name.paint.getColor());
    }
}
