/*
 * Animates a horizontal bar chart on a SurfaceView from a BarChartComponent: the original entry
 * plus its compare entries, each a bar with its value, unit and name. The component constructor
 * puts the original at index 0 of compareList, finds the largest value and registers the surface
 * callback. surfaceCreated then starts a thread that runs run(), which locks, clears and redraws
 * the whole chart once per step while the bars grow. The drawing helpers share the canvas and
 * paint fields and are called only from run.
 */
package com.pritetor.retrospect.View;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.pritetor.retrospect.Bean.BarChartCompare;
import com.pritetor.retrospect.Bean.BarChartComponent;
import com.pritetor.retrospect.R;
import com.pritetor.retrospect.Util.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BarView extends SurfaceView implements SurfaceHolder.Callback,Runnable{

    /**
     * Canvas of the frame being drawn; run sets it from lockCanvas and the helpers draw on it, so
     * they work only between lock and unlock.
     */
    private Canvas         canvas;
    private Context        context;
    private Bitmap         bitmap;
    private Paint          paint;
    private Thread         thread;
    /**
     * The size constants are in pixels and are not final because run shrinks them for narrow
     * screens before the first frame.
     */
    private int            PILLAR_LENGTH = 300;          //柱子的最大长度
    private int            PILLAR_WIDTH   = 30;          //柱子的宽度
    private int            NUMBER_SIZE    = 40;
    private int            HANZI_SIZE     = 35;
    /**
     * HANZI_LENGTH is the fixed x at which every row's name is drawn; NUMBER_SIZE and HANZI_SIZE
     * are the text sizes for value and name.
     */
    private int            HANZI_LENGTH   = 550;

    /**
     * One color per row index, for up to five rows, matching the five cases in run; the entries at
     * index 1 and 4 are the same resource.
     */
    private int[]          colorArray = new int[]{
                                       getResources().getColor(R.color.green_80d061),
                                       getResources().getColor(R.color.blue_47a8ed),
                                       getResources().getColor(R.color.red_fa7878),
                                       getResources().getColor(R.color.yellow_eb9967),
                                       getResources().getColor(R.color.blue_47a8ed)};
    private float          offset         = 0.0f;
    private BarChartComponent                component;
    private List<BarChartCompare>            compareList;
    private String                           unit;
    /**
     * Largest value among all entries, the divisor that scales each bar so the largest one grows
     * by a full step each frame.
     */
    private double                           value;
    private SurfaceHolder                    surfaceHolder;
    private int                              screenWidth;
    private List<Double>                     doubleList;     //所有绑定值的集合

    public BarView(Context context) {
        super(context);

        this.context = context;
    }

    public BarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
    }

    public BarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
    }

    /**
     * Only this constructor sets up the data, the paint and the surface callback, so views built
     * with the other constructors never start the animation.
     */
    public BarView(Context context, BarChartComponent component) {
        super(context);
        this.component = component;
        this.unit      = component.getOriginal().getUnit();
        this.compareList = component.getCompare();

        // This must come after compareList is set, as getMax inserts into that list.
        getMax();

        // Width read from shared preferences under the key Screen, 1080 if absent; run compares it
        // with 1080 to pick sizes.
        screenWidth = SharedPreferencesUtils.getInt(context, "Screen", 1080);

        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
        paint = new Paint();
    }

    private void getMax() {

        BarChartCompare barChartCompare = new BarChartCompare();
        barChartCompare.setName(component.getOriginal().getName());
        barChartCompare.setValue(component.getOriginal().getValue());
        // Inserting the original at index 0 makes it the first row drawn, so compareList holds one
        // more entry than before, and run picks its case from that count.
        compareList.add(0, barChartCompare);

        doubleList = new ArrayList<>();
        // The original value enters doubleList directly and again through compareList index 0; the
        // duplicate does not change the max, and the list is never empty, so Collections.max
        // always has a value.
        doubleList.add(component.getOriginal().getValue());

        for (int i = 0; i < compareList.size(); i++) {

            doubleList.add(compareList.get(i).getValue());
        }

        value = Collections.max(doubleList);
    }

    private void green_self(float i) {

        paint.setColor(getResources().getColor(R.color.green_80d061));

        for (int j = 0; j < i; j++) {

            canvas.drawRect(3, compareList.size() * 100, j + 3, compareList.size() * 100 + PILLAR_WIDTH, paint);
        }

        paint.setColor(getResources().getColor(R.color.grey_333333));
        paint.setTextSize(NUMBER_SIZE);
        canvas.drawText(component.getOriginal().getValue() + unit, i + 50, compareList.size() * 100 + PILLAR_WIDTH, paint);
        paint.setTextSize(HANZI_SIZE);
        canvas.drawText("本商品", HANZI_LENGTH, compareList.size() * 100 + PILLAR_WIDTH, paint);
    }

    private float caculate(int index) {

        if (doubleList.size() <= index) {

            return -1;
        } else {

            return (float) (doubleList.get(index) * PILLAR_LENGTH / value);
        }
    }

    /**
     * Draws the vertical axis at x 0 from the top to the bottom of the last row; with three rows
     * it ends at (3 - 1) * 100 + 30 = 230.
     */
    private void lineHeight(int j) {

        paint.setColor(getResources().getColor(R.color.grey_999999));
        paint.setStrokeWidth(5);
        canvas.drawLine(0, 0, 0, (compareList.size() - 1) * 100 + PILLAR_WIDTH, paint);
    }

    private void paintBlue4e(float i) {

        if (compareList.size() >= 1) {

            paint.setColor(getResources().getColor(R.color.blue_47a8ed));
            canvas.drawRect(3, 0, i + 3, PILLAR_WIDTH, paint);
            paint.setColor(getResources().getColor(R.color.grey_333333));
            paint.setTextSize(NUMBER_SIZE);
            canvas.drawText(compareList.get(0).getValue() + unit, i + 50, 0 + PILLAR_WIDTH, paint);
            paint.setTextSize(HANZI_SIZE);
            canvas.drawText(compareList.get(0).getName(), HANZI_LENGTH, 0 + PILLAR_WIDTH, paint);
        }
    }

    private void paintRed(float i) {

        if (compareList.size() >= 2) {

            paint.setColor(getResources().getColor(R.color.red_fa7878));
            canvas.drawRect(3, 100, i + 3, PILLAR_WIDTH + 100, paint);
            paint.setColor(getResources().getColor(R.color.grey_333333));
            paint.setTextSize(NUMBER_SIZE);
            canvas.drawText(compareList.get(1).getValue() + unit, i + 50, 100 + PILLAR_WIDTH, paint);
            paint.setTextSize(HANZI_SIZE);
            canvas.drawText(compareList.get(1).getName(), HANZI_LENGTH, 100 + PILLAR_WIDTH, paint);
        }
    }

    private void paintWhite(float i) {

        if (compareList.size() >= 3) {

            paint.setColor(getResources().getColor(R.color.yellow_eb9967));
            canvas.drawRect(3, 200, i + 3, 200 + PILLAR_WIDTH, paint);
            paint.setColor(getResources().getColor(R.color.grey_333333));
            paint.setTextSize(NUMBER_SIZE);
            canvas.drawText(compareList.get(2).getValue() + unit, i + 50, 200 + PILLAR_WIDTH, paint);
            paint.setTextSize(HANZI_SIZE);
            canvas.drawText(compareList.get(2).getName(), HANZI_LENGTH, 200 + PILLAR_WIDTH, paint);
        }
    }

    private void paintBlue4a(float i) {

        if (compareList.size() >= 4) {

            paint.setColor(getResources().getColor(R.color.blue_47a8ed));
            canvas.drawRect(3, 300, i + 3, 300 + PILLAR_WIDTH, paint);
            paint.setColor(getResources().getColor(R.color.grey_333333));
            paint.setTextSize(NUMBER_SIZE);
            canvas.drawText(compareList.get(3).getValue() + unit, i + 50, 300 + PILLAR_WIDTH, paint);
            paint.setTextSize(HANZI_SIZE);
            canvas.drawText(compareList.get(3).getName(), HANZI_LENGTH, 300 + PILLAR_WIDTH, paint);
        }
    }

    /**
     * Draws row size: a PILLAR_WIDTH-tall bar from x 3 to 3 + i at y size * 100, the value and
     * unit at x i + 50, and the name at HANZI_LENGTH, both texts on a baseline at the bar's
     * bottom. For row 2 with i 150, the bar spans y 200 to 230 and x 3 to 153, with the value at x
     * 200.
     */
    private void paintRectangle(double i, int color, int size) {
        paint.setColor(color);
        canvas.drawRect(3, size * 100, (float) (3 + i), size * 100 + PILLAR_WIDTH, paint);
        // The bar fill and the texts share one paint, so the color and size are set again after
        // the bar.
        paint.setColor(getResources().getColor(R.color.grey_333333));
        paint.setTextSize(NUMBER_SIZE);
        canvas.drawText(compareList.get(size).getValue() + unit, (float) (i + 50), size * 100 + PILLAR_WIDTH, paint);
        paint.setTextSize(HANZI_SIZE);
        canvas.drawText(compareList.get(size).getName(), HANZI_LENGTH, size * 100 + PILLAR_WIDTH, paint);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        // A surface creation starts a new thread that runs the whole animation, unless the last
        // one is still running; that one goes on drawing on the new surface.
        if (thread == null || !thread.isAlive()) {
            thread = new Thread(this);
            thread.start();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    @Override
    public void run() {

        paint.setAntiAlias(true);
        /** 不同手机的适配*/


        if (screenWidth < 1080) {

            PILLAR_LENGTH = 200;
            NUMBER_SIZE    = 30;
            HANZI_SIZE     = 25;
            HANZI_LENGTH   = 350;

        }


        // The case is the row count with the original included; a count above five draws nothing
        // and leaves the surface as it was.
        switch (compareList.size()) {
            case 1:
                // With a single row the bar grows to PILLAR_LENGTH - 1 px without scaling; that
                // row holds the max, since the only values are the original twice.
                for (float i = 0; i < PILLAR_LENGTH; i++) {
                    // Each step is one full frame: lock, clear to white, draw the axis and bars,
                    // then post. A null canvas skips that frame while i still advances, and the
                    // loop has no delay between steps.
                    canvas = surfaceHolder.lockCanvas();
                    if (canvas != null) {
                        canvas.drawColor(Color.WHITE);
                        lineHeight(1);
                        paintRectangle(i, colorArray[0], 0);
                        surfaceHolder.unlockCanvasAndPost(canvas);
                    }
                }
                break;
            case 2:
                // Steps of 1 make the longest bar reach PILLAR_LENGTH - 1. For example, with a
                // max of 200, a value of 100 at i 299 is 149.5 px long.
                for (float i = 0; i < PILLAR_LENGTH; i++) {
                    canvas = surfaceHolder.lockCanvas();
                    if (canvas != null) {
                        canvas.drawColor(Color.WHITE);
                        lineHeight(1);
                        // Each bar is i scaled by its value over the max, so the bars keep their
                        // ratios in every frame and the largest one leads.
                        paintRectangle(i * compareList.get(0).getValue() / value, colorArray[0], 0);
                        paintRectangle(i * compareList.get(1).getValue() / value, colorArray[1], 1);
                        surfaceHolder.unlockCanvasAndPost(canvas);
                    }
                }
                break;
            case 3:
                for (float i = 0; i < PILLAR_LENGTH; i++) {
                    canvas = surfaceHolder.lockCanvas();
                    if (canvas != null) {
                        canvas.drawColor(Color.WHITE);
                        lineHeight(1);
                        paintRectangle(i * compareList.get(0).getValue() / value, colorArray[0], 0);
                        paintRectangle(i * compareList.get(1).getValue() / value, colorArray[1], 1);
                        paintRectangle(i * compareList.get(2).getValue() / value, colorArray[2], 2);
                        surfaceHolder.unlockCanvasAndPost(canvas);
                    }
                }
                break;
            case 4:
                for (float i = 0; i < PILLAR_LENGTH; i++) {
                    canvas = surfaceHolder.lockCanvas();
                    if (canvas != null) {
                        canvas.drawColor(Color.WHITE);
                        lineHeight(1);
                        paintRectangle(i * compareList.get(0).getValue() / value, colorArray[0], 0);
                        paintRectangle(i * compareList.get(1).getValue() / value, colorArray[1], 1);
                        paintRectangle(i * compareList.get(2).getValue() / value, colorArray[2], 2);
                        paintRectangle(i * compareList.get(3).getValue() / value, colorArray[3], 3);
                        surfaceHolder.unlockCanvasAndPost(canvas);
                    }
                }
                break;
            case 5:
                for (float i = 0; i < PILLAR_LENGTH; i++) {
                    canvas = surfaceHolder.lockCanvas();
                    if (canvas != null) {
                        canvas.drawColor(Color.WHITE);
                        lineHeight(1);
                        paintRectangle(i * compareList.get(0).getValue() / value, colorArray[0], 0);
                        paintRectangle(i * compareList.get(1).getValue() / value, colorArray[1], 1);
                        paintRectangle(i * compareList.get(2).getValue() / value, colorArray[2], 2);
                        paintRectangle(i * compareList.get(3).getValue() / value, colorArray[3], 3);
                        paintRectangle(i * compareList.get(4).getValue() / value, colorArray[4], 4);
                        surfaceHolder.unlockCanvasAndPost(canvas);
                    }
                }
                break;
        }
    }


}
