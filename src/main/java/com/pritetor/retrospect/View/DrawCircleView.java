/*
 * Draws a hub-and-spoke diagram: a central circle holds the product image and name, and up to
 * eight coloured satellite circles each show one material name from the list and are joined to the
 * hub by a line. All positions are laid out on a 1080x1920 design grid, and initView scales them
 * to the stored screen size once, from the six-argument constructor. onDraw uses min(size, 8) to
 * pick how many satellites to draw and calls the paint helpers in a fixed slot order; each helper
 * reads one fixed list index. onTouchEvent uses the same slot order and square hit boxes to map a
 * press to a list index. A press opens a traceability screen directly, or, for items of type
 * "material", goes through getData, which fetches batches and opens a batch screen or a timeline
 * screen; with more than eight items the eighth slot shows "更多" and opens the full list.
 */
package com.pritetor.retrospect.View;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pritetor.retrospect.Activity.BatchActivity;
import com.pritetor.retrospect.Activity.MaterialListActivity;
import com.pritetor.retrospect.Activity.TimelineActivity;
import com.pritetor.retrospect.Activity.TraceabilityInformationActivity;
import com.pritetor.retrospect.Bean.Batch;
import com.pritetor.retrospect.Bean.CircleMaterial;
import com.pritetor.retrospect.R;
import com.pritetor.retrospect.Url.BatchUrl;
import com.pritetor.retrospect.Util.AppUtils;
import com.pritetor.retrospect.Util.JsonUtils;
import com.pritetor.retrospect.Util.SharedPreferencesUtils;
import com.pritetor.retrospect.Util.XHttpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 画圆
 * 1个：圆心位置
 * 2个：计算距离centerContent 的x，y坐标 其他的圆的距离 的x，y坐标
 * x：圆边缘的x坐标是圆心的x坐标+半径
 * y: 圆心的边缘的y坐标是已知的
 */
public class DrawCircleView extends View {

    /**
     * Context given to every constructor; later used to read preferences, start activities and
     * show the failure toast.
     */
    private Context context;

    //圆点位置
    private int CENTER_X;
    /**
     * CENTER_X and CENTER_Y are the top-left corner of the hub's bounding square, not its centre;
     * every draw call adds CENTER_OUT_RADIUS to reach the centre point.
     */
    private int CENTER_Y;
    //外圈的半径
    private int CENTER_OUT_RADIUS;
    //内圈半径
    private int CENTER_IN_RADIUS;

    //画布
    private Canvas canvas;
    //画笔
    private Paint paint;

    /**
     * Materials to show; index k is drawn in slot k (yellow 0, gray 1, pink 2, purple 3, red 4,
     * blue 5, first green 6, second green 7). A null or empty list draws no satellites, and only
     * the first eight items get their own slot.
     */
    private List<CircleMaterial> list;

    /**
     * Screen size in pixels, read from preferences in the six-argument constructor; the defaults
     * 1080 and 1920 match the design grid, so scaling then leaves every value unchanged.
     */
    private int screenWidth;
    private int screenHeight;

    private String url;

    private Bitmap bitmap;
    /**
     * Intent built by getData and started from its network callback; it is replaced on every
     * getData call.
     */
    private Intent intentBatch;
    /**
     * Image drawn inside the hub on every onDraw, at its own pixel size.
     */
    private Bitmap bitmapGoods;

    //传递商品的名称
    private String product_name;
    /**
     * Only passed on as the "isOther" extra when a tap opens TraceabilityInformationActivity
     * directly.
     */
    private boolean isOther;


    //圆圈的位置和半径 黄色
    private int YELLOW_X = 221;
    private int YELLOW_Y = 270;
    /**
     * Each X/Y pair is the top-left of a slot's bounding square on the 1080x1920 grid; these
     * defaults hold until initView replaces them with scaled values, which only the six-argument
     * constructor triggers.
     */
    private int BLUE_X = 682;
    private int BLUE_Y = 330;
    private int PURPLE_X = 754;
    private int PURPLE_Y = 902;
    private int GRAY_X = 735;
    private int GRAY_Y = 1416;
    private int GREEN_X = 385;
    private int GREEN_Y = 1302;
    private int PINK_X = 58;
    private int PINK_Y = 1046;
    private int RED_X = 58;
    private int RED_Y = 741;
    private int GREEN1_X = 73;
    private int GREEN1_Y = 450;

    //圈圈内圆和点击的位置和长度
    private int IMAGE_OUT_RADIUS = 60;
    /**
     * Inner solid disc radius; the outer translucent disc uses IMAGE_OUT_RADIUS, so a ring 20 grid
     * units wide shows around it.
     */
    private int IMAGE_IN_RADIUS = 40;
    /**
     * Side of the square hit box measured from a slot's top-left; with radius 60 it is 180,
     * covering the 120-wide circle plus 60 more to the right into the label and 60 below the
     * circle.
     */
    private int CLICK_LENGTH = 3 * IMAGE_OUT_RADIUS;
    private int CLICK_HEIGHT = 2 * IMAGE_OUT_RADIUS;


    //字体的大小
    private int TEXTSIZE = 40;
    //线条宽度
    private int LINE_WIDTH;
    //图标大小
    private int bitmapWidth = 30;

    /**
     * Batches from the most recent getData response; created once in the six-argument constructor
     * and cleared at the start of each response callback.
     */
    private List<Batch> mList;
    /**
     * Material id of the item whose batches are being requested; set just before the request URL
     * is built.
     */
    private String material;


    /**
     * Stores only the context: initView does not run, so the slot coordinates keep their unscaled
     * defaults and list stays null.
     */
    public DrawCircleView(Context context) {
        super(context);
        this.context = context;
    }


    /**
     * Constructor the framework uses when the view is inflated from layout XML; like the
     * one-argument form it stores only the context.
     */
    public DrawCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Same as the two-argument form but with a default style attribute; no data or scaling is set
     * up here.
     */
    public DrawCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Full constructor used to build the diagram in code; every field onDraw and onTouchEvent read
     * is filled here.
     */
    public DrawCircleView(Context context, List<CircleMaterial> list, String url,
                          String product_name, Bitmap bitmapGoods, boolean isOther) {
        super(context);
        this.list = list;
        this.context = context;
        this.url = url;
        // Width and height must be read before initView runs, because every scaled coordinate is
        // computed from them.
        this.screenWidth = SharedPreferencesUtils.getInt(context, "Screen", 1080);
        this.screenHeight = SharedPreferencesUtils.getInt(context, "height", 1920);
        this.product_name = product_name;
        this.bitmapGoods = bitmapGoods;
        // Created here so the getData callback can clear and refill the same list on every
        // response.
        this.mList = new ArrayList<>();
        this.isOther = isOther;
        // Runs last, once screenWidth and screenHeight hold their final values.
        initView();
    }

    /**
     * Converts every design-grid value to screen pixels: x positions, radii, text size, line width
     * and icon offset scale with width, y positions with height.
     */
    private void initView() {
        //圆点位置
        CENTER_X = getWidthLocation(354);
        // On a 1280-high screen 668 becomes 1280*668/1920 = 445 (445.33 truncated).
        CENTER_Y = getHeightLocation(668);
        //外圈半径
        CENTER_OUT_RADIUS = getWidthLocation(105);
        //圆圈的位置和半径 黄色
        YELLOW_X = getWidthLocation(221);
        YELLOW_Y = getHeightLocation(270);
        BLUE_X = getWidthLocation(682);
        BLUE_Y = getHeightLocation(330);
        PURPLE_X = getWidthLocation(754);
        PURPLE_Y = getHeightLocation(902);
        GRAY_X = getWidthLocation(735);
        GRAY_Y = getHeightLocation(1416);
        GREEN_X = getWidthLocation(385);
        GREEN_Y = getHeightLocation(1302);
        PINK_X = getWidthLocation(58);
        PINK_Y = getHeightLocation(1046);
        RED_X = getWidthLocation(58);
        RED_Y = getHeightLocation(741);
        GREEN1_X = getWidthLocation(73);
        GREEN1_Y = getHeightLocation(450);

        //圈圈内圆和点击的位置和长度
        IMAGE_OUT_RADIUS = getWidthLocation(60);
        // Must come after IMAGE_OUT_RADIUS is rescaled, otherwise the hit box would keep the
        // unscaled 60; at 720 wide the radius becomes 40 and the box 120.
        CLICK_LENGTH = 3 * IMAGE_OUT_RADIUS;
        IMAGE_IN_RADIUS = getWidthLocation(40);
        //字体的大小
        TEXTSIZE = getWidthLocation(40);
        //线条宽度
        LINE_WIDTH = getWidthLocation(5);
        //图标大小
        bitmapWidth = getWidthLocation(30);
    }


    /**
     * 按1080宽的设计稿换算成屏幕上的横向位置
     */
    private int getWidthLocation(int location) {
        // Multiplying before dividing keeps precision in integer arithmetic; at 720 wide, 354
        // becomes 720*354/1080 = 236, and any remainder is dropped.
        return screenWidth * location / 1080;

    }

    /**
     * 按1920高的设计稿换算成屏幕上的纵向位置
     */
    private int getHeightLocation(int hLocation) {
        // Same integer scaling on the vertical axis; the result is truncated toward zero, so
        // positions can shift up by under one pixel.
        return screenHeight * hLocation / 1920;
    }


    /**
     * Draws satellites first and the hub last, so the hub disc covers the ends of all spoke lines
     * where they meet at its centre.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Kept in a field because the paint helpers draw through it; they are only called from
        // here, while this canvas is valid.
        this.canvas = canvas;
        // A fresh Paint per frame, so color, stroke width and text size never carry over between
        // frames; each helper sets its own color before every draw.
        paint = new Paint();
        paint.setAntiAlias(true);

        //传递过来的是空或者size是空不画圆圈
        if (list != null && !list.isEmpty()) {
            //超过8个时按8个画，第8个位置显示更多
            switch (Math.min(list.size(), 8)) {
                // Cases are cumulative: case n calls the first n slot helpers in slot order, so
                // for 5 items yellow, gray, pink, purple and red draw indexes 0 to 4. Each helper
                // reads a fixed index, and the switch only calls it when the list is long enough.
                case 1:
                    paintYellow();
                    break;
                case 2:
                    paintYellow();
                    paintGray();
                    break;
                case 3:
                    paintYellow();
                    paintGray();
                    paintPink();
                    break;
                case 4:
                    paintYellow();
                    paintGray();
                    paintPink();
                    paintPurple();
                    break;
                case 5:
                    paintYellow();
                    paintGray();
                    paintPink();
                    paintPurple();
                    paintRed();
                    break;
                case 6:
                    paintYellow();
                    paintGray();
                    paintPink();
                    paintPurple();
                    paintRed();
                    paintBlue();
                    break;
                case 7:
                    paintYellow();
                    paintGray();
                    paintPink();
                    paintPurple();
                    paintRed();
                    paintBlue();
                    paintGreen1();
                    break;
                //不管数据多少超过7个 第8个位置就显示绿色更多
                case 8:
                    paintYellow();
                    paintGray();
                    paintPink();
                    paintPurple();
                    paintRed();
                    paintBlue();
                    paintGreen1();
                    paintGreen();
                    break;

            }
        }
        //把中间的圆画出来
        paint.setColor(0x55ffffff);
        // The hub centre is the square corner plus the radius; on a 1080-wide screen with the
        // defaults that is (354+105, 668+105) = (459, 773).
        canvas.drawCircle(CENTER_X + CENTER_OUT_RADIUS, CENTER_Y + CENTER_OUT_RADIUS, CENTER_OUT_RADIUS, paint);

        // The white disc is drawn over the translucent one, using the same centre so both stay
        // concentric.
        paint.setColor(getResources().getColor(R.color.white));
        canvas.drawCircle(CENTER_X + CENTER_OUT_RADIUS, CENTER_Y + CENTER_OUT_RADIUS, CENTER_IN_RADIUS, paint);

        // The image's top-left is offset from the hub's square corner by bitmapWidth; at 1080 wide
        // it lands at (384, 698).
        canvas.drawBitmap(bitmapGoods, CENTER_X + bitmapWidth, CENTER_Y + bitmapWidth, paint);

        //文字的颜色
        paint.setColor(getResources().getColor(R.color.white));
        paint.setTextSize(TEXTSIZE);
        // The label starts at the hub's right edge (CENTER_X + 2R) with its baseline at the centre
        // line; at 1080 wide that is x 564, baseline y 773.
        canvas.drawText(product_name, CENTER_X + 2 * CENTER_OUT_RADIUS, CENTER_Y + CENTER_OUT_RADIUS, paint);
    }

    /**
     * 按键响应，在这里一定要返回true
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //获取点击的区域
        float x = event.getX();
        float y = event.getY();
        // A new intent per touch; its "is_record" extra reaches every screen opened directly from
        // this method, while getData builds its own intent.
        Intent intent = new Intent();
        intent.putExtra("is_record", "1");
        //按下时响应
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Uses the same min(size, 8) as onDraw, so only slots that were drawn are hit-tested;
            // this needs list to be set, as the six-argument constructor does.
            switch (Math.min(list.size(), 8)) {

                // One item: only the yellow box is live. At 1080 wide it spans x 221 to 401 and y
                // 270 to 450, with strict bounds, so the exact edges miss.
                case 1:
                    if (x > YELLOW_X && x < (YELLOW_X + CLICK_LENGTH) && y > YELLOW_Y && y < (YELLOW_Y + CLICK_LENGTH)) {
                        // Items typed "material" go through the batch request before any screen
                        // opens; every other type opens the traceability screen at once.
                        if (list.get(0).getType().equals("material")) {
                            getData(intent, 0);
                        } else {
                            // The direct path passes the material id, its name as "title", and
                            // isOther.
                            intent.setClass(context, TraceabilityInformationActivity.class);
                            intent.putExtra("material", list.get(0).getMaterial_id());
                            intent.putExtra("title", list.get(0).getMaterial_name());
                            intent.putExtra("isOther", isOther);
                            context.startActivity(intent);
                        }
                    }
                    break;
                // From here the boxes are tested as an else-if chain in slot order, so if two
                // boxes overlap the earlier slot wins; a press outside every box starts nothing
                // but is still consumed.
                case 2:
                    //黄色跳转
                    if (x > YELLOW_X && x < (YELLOW_X + CLICK_LENGTH) && y > YELLOW_Y && y < (YELLOW_Y + CLICK_LENGTH)) {
                        if (list.get(0).getType().equals("material")) {
                            getData(intent, 0);
                        } else {
                            intent.setClass(context, TraceabilityInformationActivity.class);
                            intent.putExtra("material", list.get(0).getMaterial_id());
                            intent.putExtra("title", list.get(0).getMaterial_name());
                            intent.putExtra("isOther", isOther);
                            context.startActivity(intent);
                        }
                        //灰色跳转
                    } else if (x > GRAY_X && x < (GRAY_X + CLICK_LENGTH) && y > GRAY_Y && y < (GRAY_Y + CLICK_LENGTH)) {
                        if (list.get(1).getType().equals("material")) {
                            getData(intent, 1);
                        } else {
                            intent.setClass(context, TraceabilityInformationActivity.class);
                            intent.putExtra("material", list.get(1).getMaterial_id());
                            intent.putExtra("title", list.get(1).getMaterial_name());
                            intent.putExtra("isOther", isOther);
                            context.startActivity(intent);
                        }
                    }
                    break;
                // Adds the pink slot, index 2; at 1080 wide its box spans x 58 to 238 and y 1046
                // to 1226.
                case 3:
                    //黄色跳转
                    if (x > YELLOW_X && x < (YELLOW_X + CLICK_LENGTH) && y > YELLOW_Y && y < (YELLOW_Y + CLICK_LENGTH)) {

                        if (list.get(0).getType().equals("material")) {
                            getData(intent, 0);
                        } else {
                            intent.setClass(context, TraceabilityInformationActivity.class);
                            intent.putExtra("material", list.get(0).getMaterial_id());
                            intent.putExtra("title", list.get(0).getMaterial_name());
                            intent.putExtra("isOther", isOther);
                            context.startActivity(intent);
                        }
                        //灰色跳转
                    } else if (x > GRAY_X && x < (GRAY_X + CLICK_LENGTH) && y > GRAY_Y && y < (GRAY_Y + CLICK_LENGTH)) {

                        if (list.get(1).getType().equals("material")) {
                            getData(intent, 1);
                        } else {
                            intent.setClass(context, TraceabilityInformationActivity.class);
                            intent.putExtra("material", list.get(1).getMaterial_id());
                            intent.putExtra("title", list.get(1).getMaterial_name());
                            intent.putExtra("isOther", isOther);
                            context.startActivity(intent);
                        }
                        //粉色跳转
                    } else if (x > PINK_X && x < (PINK_X + CLICK_LENGTH) && y > PINK_Y && y < (PINK_Y + CLICK_LENGTH)) {

                        if (list.get(2).getType().equals("material")) {
                            getData(intent, 2);
                        } else {
                            intent.setClass(context, TraceabilityInformationActivity.class);
                            intent.putExtra("material", list.get(2).getMaterial_id());
                            intent.putExtra("title", list.get(2).getMaterial_name());
                            intent.putExtra("isOther", isOther);
                            context.startActivity(intent);
                        }
                    }
                    break;
                // Adds the purple slot, index 3; at 1080 wide its box spans x 754 to 934 and y 902
                // to 1082.
                case 4:
                    //黄色跳转
                    if (x > YELLOW_X && x < (YELLOW_X + CLICK_LENGTH) && y > YELLOW_Y && y < (YELLOW_Y + CLICK_LENGTH)) {

                        if (list.get(0).getType().equals("material")) {
                            getData(intent, 0);
                        } else {
                            intent.setClass(context, TraceabilityInformationActivity.class);
                            intent.putExtra("material", list.get(0).getMaterial_id());
                            intent.putExtra("title", list.get(0).getMaterial_name());
                            intent.putExtra("isOther", isOther);
                            context.startActivity(intent);
                        }
                        //灰色跳转
                    } else if (x > GRAY_X && x < (GRAY_X + CLICK_LENGTH) && y > GRAY_Y && y < (GRAY_Y + CLICK_LENGTH)) {

                        if (list.get(1).getType().equals("material")) {
                            getData(intent, 1);
                        } else {
                            intent.setClass(context, TraceabilityInformationActivity.class);
                            intent.putExtra("material", list.get(1).getMaterial_id());
                            intent.putExtra("title", list.get(1).getMaterial_name());
                            intent.putExtra("isOther", isOther);
                            context.startActivity(intent);
                        }
                        //粉色跳转
                    } else if (x > PINK_X && x < (PINK_X + CLICK_LENGTH) && y > PINK_Y && y < (PINK_Y + CLICK_LENGTH)) {

                        if (list.get(2).getType().equals("material")) {
                            getData(intent, 2);
                        } else {
                            intent.setClass(context, TraceabilityInformationActivity.class);
                            intent.putExtra("material", list.get(2).getMaterial_id());
                            intent.putExtra("title", list.get(2).getMaterial_name());
                            intent.putExtra("isOther", isOther);
                            context.startActivity(intent);
                        }
                        //紫色跳转
                    } else if (x > PURPLE_X && x < (PURPLE_X + CLICK_LENGTH) && y > PURPLE_Y && y < (PURPLE_Y + CLICK_LENGTH)) {

                        if (list.get(3).getType().equals("material")) {
                            getData(intent, 3);
                        } else {
                            intent.setClass(context, TraceabilityInformationActivity.class);
                            intent.putExtra("material", list.get(3).getMaterial_id());
                            intent.putExtra("title", list.get(3).getMaterial_name());
                            intent.putExtra("isOther", isOther);
                            context.startActivity(intent);
                        }
                    }
                    break;
                // Adds the red slot, index 4; at 1080 wide its box spans x 58 to 238 and y 741 to
                // 921.
                case 5:
                    //黄色跳转
                    if (x > YELLOW_X && x < (YELLOW_X + CLICK_LENGTH) && y > YELLOW_Y && y < (YELLOW_Y + CLICK_LENGTH)) {

                        if (list.get(0).getType().equals("material")) {
                            getData(intent, 0);
                        } else {
                            intent.setClass(context, TraceabilityInformationActivity.class);
                            intent.putExtra("material", list.get(0).getMaterial_id());
                            intent.putExtra("title", list.get(0).getMaterial_name());
                            intent.putExtra("isOther", isOther);
                            context.startActivity(intent);
                        }
                        //灰色跳转
                    } else if (x > GRAY_X && x < (GRAY_X + CLICK_LENGTH) && y > GRAY_Y && y < (GRAY_Y + CLICK_LENGTH)) {

                        if (list.get(1).getType().equals("material")) {
                            getData(intent, 1);
                        } else {
                            intent.setClass(context, TraceabilityInformationActivity.class);
                            intent.putExtra("material", list.get(1).getMaterial_id());
                            intent.putExtra("title", list.get(1).getMaterial_name());
                            intent.putExtra("isOther", isOther);
                            context.startActivity(intent);
                        }
                        //粉色跳转
                    } else if (x > PINK_X && x < (PINK_X + CLICK_LENGTH) && y > PINK_Y && y < (PINK_Y + CLICK_LENGTH)) {
                        if (list.get(2).getType().equals("material")) {
                            getData(intent, 2);
                        } else {
                            intent.setClass(context, TraceabilityInformationActivity.class);
                            intent.putExtra("material", list.get(2).getMaterial_id());
                            intent.putExtra("title", list.get(2).getMaterial_name());
                            intent.putExtra("isOther", isOther);
                            context.startActivity(intent);
                        }
                        //紫色跳转
                    } else if (x > PURPLE_X && x < (PURPLE_X + CLICK_LENGTH) && y > PURPLE_Y && y < (PURPLE_Y + CLICK_LENGTH)) {

                        if (list.get(3).getType().equals("material")) {
                            getData(intent, 3);
                        } else {
                            intent.setClass(context, TraceabilityInformationActivity.class);
                            intent.putExtra("material", list.get(3).getMaterial_id());
                            intent.putExtra("title", list.get(3).getMaterial_name());
                            intent.putExtra("isOther", isOther);
                            context.startActivity(intent);
                        }
                        //红色跳转
                    } else if (x > RED_X && x < (RED_X + CLICK_LENGTH) && y > RED_Y && y < (RED_Y + CLICK_LENGTH)) {

                        if (list.get(4).getType().equals("material")) {
                            getData(intent, 4);
                        } else {
                            intent.setClass(context, TraceabilityInformationActivity.class);
                            intent.putExtra("material", list.get(4).getMaterial_id());
                            intent.putExtra("title", list.get(4).getMaterial_name());
                            intent.putExtra("isOther", isOther);
                            context.startActivity(intent);
                        }
                    }
                    break;
                // Adds the blue slot, index 5; at 1080 wide its box spans x 682 to 862 and y 330
                // to 510.
                case 6:
                    //黄色跳转
                    if (x > YELLOW_X && x < (YELLOW_X + CLICK_LENGTH) && y > YELLOW_Y && y < (YELLOW_Y + CLICK_LENGTH)) {
                        if (list.get(0).getType().equals("material")) {
                            getData(intent, 0);
                        } else {
                            intent.setClass(context, TraceabilityInformationActivity.class);
                            intent.putExtra("material", list.get(0).getMaterial_id());
                            intent.putExtra("title", list.get(0).getMaterial_name());
                            intent.putExtra("isOther", isOther);
                            context.startActivity(intent);
                        }
                        //灰色跳转
                    } else if (x > GRAY_X && x < (GRAY_X + CLICK_LENGTH) && y > GRAY_Y && y < (GRAY_Y + CLICK_LENGTH)) {

                        if (list.get(1).getType().equals("material")) {
                            getData(intent, 1);
                        } else {
                            intent.setClass(context, TraceabilityInformationActivity.class);
                            intent.putExtra("material", list.get(1).getMaterial_id());
                            intent.putExtra("title", list.get(1).getMaterial_name());
                            intent.putExtra("isOther", isOther);
                            context.startActivity(intent);
                        }
                        //粉色跳转
                    } else if (x > PINK_X && x < (PINK_X + CLICK_LENGTH) && y > PINK_Y && y < (PINK_Y + CLICK_LENGTH)) {

                        if (list.get(2).getType().equals("material")) {
                            getData(intent, 2);
                        } else {
                            intent.setClass(context, TraceabilityInformationActivity.class);
                            intent.putExtra("material", list.get(2).getMaterial_id());
                            intent.putExtra("title", list.get(2).getMaterial_name());
                            intent.putExtra("isOther", isOther);
                            context.startActivity(intent);
                        }
                        //紫色跳转
                    } else if (x > PURPLE_X && x < (PURPLE_X + CLICK_LENGTH) && y > PURPLE_Y && y < (PURPLE_Y + CLICK_LENGTH)) {

                        if (list.get(3).getType().equals("material")) {
                            getData(intent, 3);
                        } else {
                            intent.setClass(context, TraceabilityInformationActivity.class);
                            intent.putExtra("material", list.get(3).getMaterial_id());
                            intent.putExtra("title", list.get(3).getMaterial_name());
                            intent.putExtra("isOther", isOther);
                            context.startActivity(intent);
                        }
                        //红色跳转
                    } else if (x > RED_X && x < (RED_X + CLICK_LENGTH) && y > RED_Y && y < (RED_Y + CLICK_LENGTH)) {

                        if (list.get(4).getType().equals("material")) {
                            getData(intent, 4);
                        } else {
                            intent.setClass(context, TraceabilityInformationActivity.class);
                            intent.putExtra("material", list.get(4).getMaterial_id());
                            intent.putExtra("title", list.get(4).getMaterial_name());
                            intent.putExtra("isOther", isOther);
                            context.startActivity(intent);
                        }
                        //蓝色跳转
                    } else if (x > BLUE_X && x < (BLUE_X + CLICK_LENGTH) && y > BLUE_Y && y < (BLUE_Y + CLICK_LENGTH)) {

                        if (list.get(5).getType().equals("material")) {
                            getData(intent, 5);
                        } else {
                            intent.setClass(context, TraceabilityInformationActivity.class);
                            intent.putExtra("material", list.get(5).getMaterial_id());
                            intent.putExtra("title", list.get(5).getMaterial_name());
                            intent.putExtra("isOther", isOther);
                            context.startActivity(intent);
                        }
                    }
                    break;
                // Adds the first green slot, index 6; at 1080 wide its box spans x 73 to 253 and y
                // 450 to 630.
                case 7:
                    //黄色跳转
                    if (x > YELLOW_X && x < (YELLOW_X + CLICK_LENGTH) && y > YELLOW_Y && y < (YELLOW_Y + CLICK_LENGTH)) {
                        if (list.get(0).getType().equals("material")) {
                            getData(intent, 0);
                        } else {
                            intent.setClass(context, TraceabilityInformationActivity.class);
                            intent.putExtra("material", list.get(0).getMaterial_id());
                            intent.putExtra("title", list.get(0).getMaterial_name());
                            intent.putExtra("isOther", isOther);
                            context.startActivity(intent);
                        }
                        //灰色跳转
                    } else if (x > GRAY_X && x < (GRAY_X + CLICK_LENGTH) && y > GRAY_Y && y < (GRAY_Y + CLICK_LENGTH)) {

                        if (list.get(1).getType().equals("material")) {
                            getData(intent, 1);
                        } else {
                            intent.setClass(context, TraceabilityInformationActivity.class);
                            intent.putExtra("material", list.get(1).getMaterial_id());
                            intent.putExtra("title", list.get(1).getMaterial_name());
                            intent.putExtra("isOther", isOther);
                            context.startActivity(intent);
                        }
                        //粉色跳转
                    } else if (x > PINK_X && x < (PINK_X + CLICK_LENGTH) && y > PINK_Y && y < (PINK_Y + CLICK_LENGTH)) {

                        if (list.get(2).getType().equals("material")) {
                            getData(intent, 2);
                        } else {
                            intent.setClass(context, TraceabilityInformationActivity.class);
                            intent.putExtra("material", list.get(2).getMaterial_id());
                            intent.putExtra("title", list.get(2).getMaterial_name());
                            intent.putExtra("isOther", isOther);
                            context.startActivity(intent);
                        }
                        //紫色跳转
                    } else if (x > PURPLE_X && x < (PURPLE_X + CLICK_LENGTH) && y > PURPLE_Y && y < (PURPLE_Y + CLICK_LENGTH)) {

                        if (list.get(3).getType().equals("material")) {
                            getData(intent, 3);
                        } else {
                            intent.setClass(context, TraceabilityInformationActivity.class);
                            intent.putExtra("material", list.get(3).getMaterial_id());
                            intent.putExtra("title", list.get(3).getMaterial_name());
                            intent.putExtra("isOther", isOther);
                            context.startActivity(intent);
                        }
                        //红色跳转
                    } else if (x > RED_X && x < (RED_X + CLICK_LENGTH) && y > RED_Y && y < (RED_Y + CLICK_LENGTH)) {
                        if (list.get(4).getType().equals("material")) {
                            getData(intent, 4);
                        } else {
                            intent.setClass(context, TraceabilityInformationActivity.class);
                            intent.putExtra("material", list.get(4).getMaterial_id());
                            intent.putExtra("title", list.get(4).getMaterial_name());
                            intent.putExtra("isOther", isOther);
                            context.startActivity(intent);
                        }
                        //蓝色跳转
                    } else if (x > BLUE_X && x < (BLUE_X + CLICK_LENGTH) && y > BLUE_Y && y < (BLUE_Y + CLICK_LENGTH)) {
                        if (list.get(5).getType().equals("material")) {
                            getData(intent, 5);
                        } else {
                            intent.setClass(context, TraceabilityInformationActivity.class);
                            intent.putExtra("material", list.get(5).getMaterial_id());
                            intent.putExtra("title", list.get(5).getMaterial_name());
                            intent.putExtra("isOther", isOther);
                            context.startActivity(intent);
                        }
                        //绿色第一个跳转
                    } else if (x > GREEN1_X && x < (GREEN1_X + CLICK_LENGTH) && y > GREEN1_Y && y < (GREEN1_Y + CLICK_LENGTH)) {

                        if (list.get(6).getType().equals("material")) {
                            getData(intent, 6);
                        } else {
                            intent.setClass(context, TraceabilityInformationActivity.class);
                            intent.putExtra("material", list.get(6).getMaterial_id());
                            intent.putExtra("title", list.get(6).getMaterial_name());
                            intent.putExtra("isOther", isOther);
                            context.startActivity(intent);
                        }
                    }
                    break;
                // Eight or more items: the first seven slots act as before, and the second green
                // box (x 385 to 565, y 1302 to 1482 at 1080 wide) either opens item 7 or the full
                // list.
                case 8:
                    //黄色跳转
                    if (x > YELLOW_X && x < (YELLOW_X + CLICK_LENGTH) && y > YELLOW_Y && y < (YELLOW_Y + CLICK_LENGTH)) {
                        if (list.get(0).getType().equals("material")) {
                            getData(intent, 0);
                        } else {
                            intent.setClass(context, TraceabilityInformationActivity.class);
                            intent.putExtra("material", list.get(0).getMaterial_id());
                            intent.putExtra("title", list.get(0).getMaterial_name());
                            intent.putExtra("isOther", isOther);
                            context.startActivity(intent);
                        }
                        //灰色跳转
                    } else if (x > GRAY_X && x < (GRAY_X + CLICK_LENGTH) && y > GRAY_Y && y < (GRAY_Y + CLICK_LENGTH)) {
                        if (list.get(1).getType().equals("material")) {
                            getData(intent, 1);
                        } else {
                            intent.setClass(context, TraceabilityInformationActivity.class);
                            intent.putExtra("material", list.get(1).getMaterial_id());
                            intent.putExtra("title", list.get(1).getMaterial_name());
                            intent.putExtra("isOther", isOther);
                            context.startActivity(intent);
                        }
                        //粉色跳转
                    } else if (x > PINK_X && x < (PINK_X + CLICK_LENGTH) && y > PINK_Y && y < (PINK_Y + CLICK_LENGTH)) {
                        if (list.get(2).getType().equals("material")) {
                            getData(intent, 2);
                        } else {
                            intent.setClass(context, TraceabilityInformationActivity.class);
                            intent.putExtra("material", list.get(2).getMaterial_id());
                            intent.putExtra("title", list.get(2).getMaterial_name());
                            intent.putExtra("isOther", isOther);
                            context.startActivity(intent);
                        }
                        //紫色跳转
                    } else if (x > PURPLE_X && x < (PURPLE_X + CLICK_LENGTH) && y > PURPLE_Y && y < (PURPLE_Y + CLICK_LENGTH)) {
                        if (list.get(3).getType().equals("material")) {
                            getData(intent, 3);
                        } else {
                            intent.setClass(context, TraceabilityInformationActivity.class);
                            intent.putExtra("material", list.get(3).getMaterial_id());
                            intent.putExtra("title", list.get(3).getMaterial_name());
                            intent.putExtra("isOther", isOther);
                            context.startActivity(intent);
                        }
                        //红色跳转
                    } else if (x > RED_X && x < (RED_X + CLICK_LENGTH) && y > RED_Y && y < (RED_Y + CLICK_LENGTH)) {
                        if (list.get(4).getType().equals("material")) {
                            getData(intent, 4);
                        } else {
                            intent.setClass(context, TraceabilityInformationActivity.class);
                            intent.putExtra("material", list.get(4).getMaterial_id());
                            intent.putExtra("title", list.get(4).getMaterial_name());
                            intent.putExtra("isOther", isOther);
                            context.startActivity(intent);
                        }
                        //蓝色跳转
                    } else if (x > BLUE_X && x < (BLUE_X + CLICK_LENGTH) && y > BLUE_Y && y < (BLUE_Y + CLICK_LENGTH)) {
                        if (list.get(5).getType().equals("material")) {
                            getData(intent, 5);
                        } else {
                            intent.setClass(context, TraceabilityInformationActivity.class);
                            intent.putExtra("material", list.get(5).getMaterial_id());
                            intent.putExtra("title", list.get(5).getMaterial_name());
                            intent.putExtra("isOther", isOther);
                            context.startActivity(intent);
                        }
                        //绿色第一个跳转
                    } else if (x > GREEN1_X && x < (GREEN1_X + CLICK_LENGTH) && y > GREEN1_Y && y < (GREEN1_Y + CLICK_LENGTH)) {
                        if (list.get(6).getType().equals("material")) {
                            getData(intent, 6);
                        } else {
                            intent.setClass(context, TraceabilityInformationActivity.class);
                            intent.putExtra("material", list.get(6).getMaterial_id());
                            intent.putExtra("title", list.get(6).getMaterial_name());
                            intent.putExtra("isOther", isOther);
                            context.startActivity(intent);
                        }
                        //绿色第二个跳转
                    } else if (x > GREEN_X && x < (GREEN_X + CLICK_LENGTH) && y > GREEN_Y && y < (GREEN_Y + CLICK_LENGTH)) {
                        //如果跳转的时候大于8个就去到更多界面
                        if (list.size() > 8) {
                            // The full list, including the seven items already shown, goes out
                            // under "list" together with "is_record"; the cast needs the runtime
                            // list to be an ArrayList.
                            intent.setClass(context, MaterialListActivity.class);
                            intent.putParcelableArrayListExtra("list", (ArrayList) list);
                            context.startActivity(intent);
                        } else {
                            // With exactly eight items the second green slot behaves like every
                            // other slot, using index 7.
                            if (list.get(7).getType().equals("material")) {
                                getData(intent, 7);
                            } else {
                                intent.setClass(context, TraceabilityInformationActivity.class);
                                intent.putExtra("material", list.get(7).getMaterial_id());
                                intent.putExtra("title", list.get(7).getMaterial_name());
                                intent.putExtra("isOther", isOther);
                                context.startActivity(intent);
                            }
                        }
                    }
                    break;
            }
        }
        // Returning true consumes the gesture, so the later events of the same touch keep coming
        // here; only ACTION_DOWN starts anything, so navigation happens on press, not on release.
        return true;
    }

    /**
     * Each slot helper follows one pattern: translucent outer disc, solid inner disc, white label,
     * then a line in the slot colour to the hub centre. At 1080 wide the yellow centre is (221+60,
     * 270+60) = (281, 330).
     */
    private void paintYellow() {
        paint.setColor(getResources().getColor(R.color.yellow_fecd57_alpha));
        canvas.drawCircle(YELLOW_X + IMAGE_OUT_RADIUS, YELLOW_Y + IMAGE_OUT_RADIUS, IMAGE_OUT_RADIUS, paint);

        paint.setColor(getResources().getColor(R.color.yellow_fecd57));
        canvas.drawCircle(YELLOW_X + IMAGE_OUT_RADIUS, YELLOW_Y + IMAGE_OUT_RADIUS, IMAGE_IN_RADIUS, paint);

        paint.setColor(getResources().getColor(R.color.white));
        paint.setTextSize(TEXTSIZE);
        // Reads index 0; the label starts at the outer disc's right edge, with its baseline on the
        // disc's centre line.
        canvas.drawText(list.get(0).getMaterial_name(), YELLOW_X + 2 * IMAGE_OUT_RADIUS, YELLOW_Y + IMAGE_OUT_RADIUS, paint);


        //画线
        paint.setColor(getResources().getColor(R.color.yellow_fecd57));
        // The stroke width only affects the line; it stays set on the shared paint, but the later
        // disc fills ignore it.
        paint.setStrokeWidth(LINE_WIDTH);
        // The spoke runs between the two centres and is drawn after this slot's discs, so it shows
        // on top of them.
        canvas.drawLine(YELLOW_X + IMAGE_OUT_RADIUS, YELLOW_Y + IMAGE_OUT_RADIUS,
                CENTER_X + CENTER_OUT_RADIUS, CENTER_Y + CENTER_OUT_RADIUS, paint);
    }

    /**
     * Slot for index 1; at 1080 wide its centre is (735+60, 1416+60) = (795, 1476).
     */
    private void paintGray() {
        paint.setColor(getResources().getColor(R.color.gray_cbcfd8_alpha));
        canvas.drawCircle(GRAY_X + IMAGE_OUT_RADIUS, GRAY_Y + IMAGE_OUT_RADIUS, IMAGE_OUT_RADIUS, paint);

        paint.setColor(getResources().getColor(R.color.gray_cbcfd8));
        canvas.drawCircle(GRAY_X + IMAGE_OUT_RADIUS, GRAY_Y + IMAGE_OUT_RADIUS, IMAGE_IN_RADIUS, paint);

        //文字的颜色
        paint.setColor(getResources().getColor(R.color.white));
        paint.setTextSize(TEXTSIZE);
        canvas.drawText(list.get(1).getMaterial_name(), GRAY_X + 2 * IMAGE_OUT_RADIUS, GRAY_Y + IMAGE_OUT_RADIUS, paint);


        //画线
        paint.setColor(getResources().getColor(R.color.gray_cbcfd8));
        paint.setStrokeWidth(LINE_WIDTH);
        canvas.drawLine(GRAY_X + IMAGE_OUT_RADIUS, GRAY_Y + IMAGE_OUT_RADIUS,
                CENTER_X + CENTER_OUT_RADIUS, CENTER_Y + CENTER_OUT_RADIUS, paint);
    }


    /**
     * Slot for index 2; at 1080 wide its centre is (118, 1106).
     */
    private void paintPink() {
        paint.setColor(getResources().getColor(R.color.pink_eb87bd_alpha));
        canvas.drawCircle(PINK_X + IMAGE_OUT_RADIUS, PINK_Y + IMAGE_OUT_RADIUS, IMAGE_OUT_RADIUS, paint);

        paint.setColor(getResources().getColor(R.color.pink_eb87bd));
        canvas.drawCircle(PINK_X + IMAGE_OUT_RADIUS, PINK_Y + IMAGE_OUT_RADIUS, IMAGE_IN_RADIUS, paint);

        paint.setColor(getResources().getColor(R.color.white));
        paint.setTextSize(TEXTSIZE);
        canvas.drawText(list.get(2).getMaterial_name(), PINK_X + 2 * IMAGE_OUT_RADIUS, PINK_Y + IMAGE_OUT_RADIUS, paint);


        paint.setColor(getResources().getColor(R.color.pink_eb87bd));
        paint.setStrokeWidth(LINE_WIDTH);
        canvas.drawLine(PINK_X + IMAGE_OUT_RADIUS, PINK_Y + IMAGE_OUT_RADIUS,
                CENTER_X + CENTER_OUT_RADIUS, CENTER_Y + CENTER_OUT_RADIUS, paint);
    }

    /**
     * Slot for index 3; at 1080 wide its centre is (814, 962).
     */
    private void paintPurple() {
        paint.setColor(getResources().getColor(R.color.purple_ac92eb_alpha));
        canvas.drawCircle(PURPLE_X + IMAGE_OUT_RADIUS, PURPLE_Y + IMAGE_OUT_RADIUS, IMAGE_OUT_RADIUS, paint);

        paint.setColor(getResources().getColor(R.color.purple_ac92eb));
        canvas.drawCircle(PURPLE_X + IMAGE_OUT_RADIUS, PURPLE_Y + IMAGE_OUT_RADIUS, IMAGE_IN_RADIUS, paint);

        paint.setColor(getResources().getColor(R.color.white));
        paint.setTextSize(TEXTSIZE);
        canvas.drawText(list.get(3).getMaterial_name(), PURPLE_X + 2 * IMAGE_OUT_RADIUS, PURPLE_Y + IMAGE_OUT_RADIUS, paint);


        paint.setColor(getResources().getColor(R.color.purple_ac92eb));
        paint.setStrokeWidth(LINE_WIDTH);
        canvas.drawLine(PURPLE_X + IMAGE_OUT_RADIUS, PURPLE_Y + IMAGE_OUT_RADIUS,
                CENTER_X + CENTER_OUT_RADIUS, CENTER_Y + CENTER_OUT_RADIUS, paint);
    }

    /**
     * Slot for index 4; at 1080 wide its centre is (118, 801). Unlike the other helpers it draws
     * the line before the label, so here the text sits on top of the line.
     */
    private void paintRed() {
        paint.setColor(getResources().getColor(R.color.red_ec5563_alpha));
        canvas.drawCircle(RED_X + IMAGE_OUT_RADIUS, RED_Y + IMAGE_OUT_RADIUS, IMAGE_OUT_RADIUS, paint);

        paint.setColor(getResources().getColor(R.color.red_ec5563));
        canvas.drawCircle(RED_X + IMAGE_OUT_RADIUS, RED_Y + IMAGE_OUT_RADIUS, IMAGE_IN_RADIUS, paint);


        paint.setColor(getResources().getColor(R.color.red_ec5563));
        paint.setStrokeWidth(LINE_WIDTH);
        canvas.drawLine(RED_X + IMAGE_OUT_RADIUS, RED_Y + IMAGE_OUT_RADIUS,
                CENTER_X + CENTER_OUT_RADIUS, CENTER_Y + CENTER_OUT_RADIUS, paint);

        paint.setColor(getResources().getColor(R.color.white));
        paint.setTextSize(TEXTSIZE);
        canvas.drawText(list.get(4).getMaterial_name(), RED_X + 2 * IMAGE_OUT_RADIUS, RED_Y + IMAGE_OUT_RADIUS, paint);
    }


    /**
     * Slot for index 5; at 1080 wide its centre is (742, 390).
     */
    private void paintBlue() {
        paint.setColor(getResources().getColor(R.color.blue_85aff4_alpha));
        canvas.drawCircle(BLUE_X + IMAGE_OUT_RADIUS, BLUE_Y + IMAGE_OUT_RADIUS, IMAGE_OUT_RADIUS, paint);

        paint.setColor(getResources().getColor(R.color.blue_85aff4));
        canvas.drawCircle(BLUE_X + IMAGE_OUT_RADIUS, BLUE_Y + IMAGE_OUT_RADIUS, IMAGE_IN_RADIUS, paint);

        paint.setColor(getResources().getColor(R.color.white));
        paint.setTextSize(TEXTSIZE);
        canvas.drawText(list.get(5).getMaterial_name(), BLUE_X + 2 * IMAGE_OUT_RADIUS, BLUE_Y + IMAGE_OUT_RADIUS, paint);


        paint.setColor(getResources().getColor(R.color.blue_85aff4));
        paint.setStrokeWidth(LINE_WIDTH);
        canvas.drawLine(BLUE_X + IMAGE_OUT_RADIUS, BLUE_Y + IMAGE_OUT_RADIUS,
                CENTER_X + CENTER_OUT_RADIUS, CENTER_Y + CENTER_OUT_RADIUS, paint);
    }


    /**
     * Slot for index 6; at 1080 wide its centre is (133, 510).
     */
    private void paintGreen1() {
        paint.setColor(getResources().getColor(R.color.green1_46ceae_alpha));
        canvas.drawCircle(GREEN1_X + IMAGE_OUT_RADIUS, GREEN1_Y + IMAGE_OUT_RADIUS, IMAGE_OUT_RADIUS, paint);


        paint.setColor(getResources().getColor(R.color.green1_46ceae));
        canvas.drawCircle(GREEN1_X + IMAGE_OUT_RADIUS, GREEN1_Y + IMAGE_OUT_RADIUS, IMAGE_IN_RADIUS, paint);

        paint.setColor(getResources().getColor(R.color.white));
        paint.setTextSize(TEXTSIZE);
        canvas.drawText(list.get(6).getMaterial_name(), GREEN1_X + 2 * IMAGE_OUT_RADIUS, GREEN1_Y + IMAGE_OUT_RADIUS, paint);

        paint.setColor(getResources().getColor(R.color.green1_46ceae));
        paint.setStrokeWidth(LINE_WIDTH);
        canvas.drawLine(GREEN1_X + IMAGE_OUT_RADIUS, GREEN1_Y + IMAGE_OUT_RADIUS,
                CENTER_X + CENTER_OUT_RADIUS, CENTER_Y + CENTER_OUT_RADIUS, paint);
    }


    /**
     * Last slot, only drawn when the list has eight or more items; its label depends on whether
     * any items are left over.
     */
    private void paintGreen() {
        paint.setColor(getResources().getColor(R.color.green_80d061_alpha));
        canvas.drawCircle(GREEN_X + IMAGE_OUT_RADIUS, GREEN_Y + IMAGE_OUT_RADIUS, IMAGE_OUT_RADIUS, paint);

        paint.setColor(getResources().getColor(R.color.green_80d061));
        canvas.drawCircle(GREEN_X + IMAGE_OUT_RADIUS, GREEN_Y + IMAGE_OUT_RADIUS, IMAGE_IN_RADIUS, paint);

        paint.setColor(getResources().getColor(R.color.white));
        paint.setTextSize(TEXTSIZE);
        //如果大于8个那么就显示更多
        if (list.size() > 8) {
            canvas.drawText("更多", GREEN_X + 2 * IMAGE_OUT_RADIUS, GREEN_Y + IMAGE_OUT_RADIUS, paint);
        } else {
            // Exactly eight items: index 7 is the last one and gets its own name here.
            canvas.drawText(list.get(7).getMaterial_name(), GREEN_X + 2 * IMAGE_OUT_RADIUS, GREEN_Y + IMAGE_OUT_RADIUS, paint);
        }

        paint.setColor(getResources().getColor(R.color.green_80d061));
        paint.setStrokeWidth(LINE_WIDTH);
        canvas.drawLine(GREEN_X + IMAGE_OUT_RADIUS, GREEN_Y + IMAGE_OUT_RADIUS,
                CENTER_X + CENTER_OUT_RADIUS, CENTER_Y + CENTER_OUT_RADIUS, paint);
    }


    /**
     * Sends a batch request for the material at position; the response callback picks the next
     * screen and starts it through the context. If the request fails, nothing opens.
     */
    private void getData(final Intent intent, final int position) {
        // Set before the request below, because the URL is built from this field.
        material = list.get(position).getMaterial_id();
        intentBatch = new Intent();
        // Matches the extra that onTouchEvent puts on its own intent, so every screen opened after
        // a tap gets it.
        intentBatch.putExtra("is_record", "1");
        // Anonymous XHttpUtils: initViews handles a response and failureInitViews a failed
        // request; the request itself is started by datePostStatus with the URL from
        // BatchUrl.getBatch(material).
        new XHttpUtils() {

            @Override
            public void initViews(String result) {
                // Cleared first so batches from an earlier request never mix with this response.
                mList.clear();
                // The "status" field decides success; only 1 is treated as a valid batch answer.
                int status = JsonUtils.getJsonParamInt(result, "status");
                JsonUtils.getJsonParamString(result, "msg");
                String content = JsonUtils.getJsonParamString(result, "content");
                // The "content" field is parsed as a list of Batch; null or empty means no
                // batches.
                List<Batch> batchList = JsonUtils.parseList(content, Batch.class);
                if (status == 1) {
                    if (batchList != null && !batchList.isEmpty()) {
                        mList.addAll(batchList);
                    }

                    //有批次的数量就跳到 多批次跳转的界面,如果返回值不包括批次就跳转到时间轴界面
                    if (mList == null || mList.isEmpty()) {

                        // No batches: open the timeline for this material directly, passing its id
                        // and name as "title".
                        intentBatch.setClass(context, TimelineActivity.class);
                        intentBatch.putExtra("material", list.get(position).getMaterial_id());
                        intentBatch.putExtra("title", list.get(position).getMaterial_name());

                    } else {
                        // One or more batches: the batch screen gets the whole list under "batch",
                        // but no material id or title on this path.
                        intentBatch.setClass(context, BatchActivity.class);
                        // The cast holds because mList was created as an ArrayList in the
                        // constructor.
                        intentBatch.putParcelableArrayListExtra("batch", (ArrayList) mList);

                    }
                    context.startActivity(intentBatch);
                } else {
                    // Any status other than 1 falls back to the same timeline screen and extras as
                    // the empty-batch case.
                    intentBatch.setClass(context, TimelineActivity.class);
                    intentBatch.putExtra("material", list.get(position).getMaterial_id());
                    intentBatch.putExtra("title", list.get(position).getMaterial_name());
                    context.startActivity(intentBatch);
                }

            }

            @Override
            public void failureInitViews(Throwable ex) {
                // A failed request shows only a toast; no screen is opened and mList keeps its
                // previous contents.
                AppUtils.toastText(context, "网络请求失败");
            }
        }.datePostStatus(BatchUrl.getBatch(material), context);
    }
}
