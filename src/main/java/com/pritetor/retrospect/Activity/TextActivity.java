/*
 * Sets the activity_text layout, then in onCreate draws one red line, 5 px wide, through a Canvas
 * onto an 800 by 480 bitmap built in memory. The bitmap is kept only in a local variable. The
 * paint, canvas and list of DrawCircleView objects stay in fields, and the click handler has no
 * cases.
 */
package com.pritetor.retrospect.Activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import com.pritetor.retrospect.R;
import com.pritetor.retrospect.View.DrawCircleView;

import java.util.ArrayList;
import java.util.List;

public class TextActivity extends Activity implements View.OnClickListener {

    private Paint paint;
    private Canvas canvas;
    private List<DrawCircleView> drawViewList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        paint = new Paint();
        // ARGB_8888 uses 4 bytes per pixel, so 800 × 480 = 384,000 pixels take 1,536,000 bytes.
        Bitmap bitmap = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        paint.setStrokeWidth(5f);
        paint.setColor(Color.RED);

        // The line runs from (0, 20) to (750, 200), inside the bitmap's 800 by 480 bounds.
        canvas.drawLine(0, 20, 750, 200, paint);
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
}
