/*
 * Draws a bitmap resource at the view's top-left and, over it, the name set through setName in
 * white 40 px text at (80, 40).
 */
package com.pritetor.retrospect.View;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.pritetor.retrospect.R;

public class DrawViewTest extends View{

    private Context context;
    private Canvas canvas;
    private Paint paint;
    private Bitmap bitmap;
    private String name;
    public void setName(String name){
        this.name = name;
    }

    public DrawViewTest(Context context) {
        super(context);
        this.context = context;
    }

    public DrawViewTest(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public DrawViewTest(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onDraw(Canvas canvas){
        super.onDraw(canvas);
        // Kept in a field because paintYellow draws on it, so paintYellow must be called from
        // within onDraw.
        this.canvas = canvas;
        paint = new Paint();

        paintYellow();
    }

    private void paintYellow(){
        // The bitmap is decoded on every draw; it is drawn with the fresh default paint, before
        // the text color and size are set.
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.circle_yellow);
        canvas.drawBitmap(bitmap,0,0,paint);

        paint.setColor(getResources().getColor(R.color.white));
        paint.setTextSize(40);
        canvas.drawText(name, 80,40,paint);
    }
}
