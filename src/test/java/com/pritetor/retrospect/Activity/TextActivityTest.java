/*
 * Checks that TextActivity sets exactly one content view and that this view has no children.
 */
package com.pritetor.retrospect.Activity;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.pritetor.retrospect.AppTestBase;

import org.junit.Test;

public class TextActivityTest extends AppTestBase {
    @Test
    public void opensItsBlankDrawingPage() {
        TextActivity activity = start(TextActivity.class);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        assertEquals(0, ((ViewGroup) content.getChildAt(0)).getChildCount());
    }
}
