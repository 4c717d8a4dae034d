/*
 * Shows traceability information for one product. initView reads the material id, the is_record
 * value and the isOther flag from the launching intent, binds the views, and posts a request whose
 * result fills a component list shared with the list adapter. fillData then puts the product's own
 * value first in each component's comparison and refreshes the list. It also shows the product
 * name, opens a pulsing popup, and can animate a '+NM' flow label. Clicks open a note/remark
 * dialog, the buy screen, the share board, the circle screen, or a record or main screen.
 */
package com.pritetor.retrospect.Activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pritetor.retrospect.Adapter.TraceabilityInformationAdapter;
import com.pritetor.retrospect.Bean.BarChart;
import com.pritetor.retrospect.Bean.BarChartCompare;
import com.pritetor.retrospect.Bean.BarChartComponent;
import com.pritetor.retrospect.Bean.BarChartOriginal;
import com.pritetor.retrospect.R;
import com.pritetor.retrospect.Url.BarChartUrl;
import com.pritetor.retrospect.Util.JsonUtils;
import com.pritetor.retrospect.Util.XHttpUtils;
import com.pritetor.retrospect.View.MyListView;
import com.pritetor.retrospect.View.ShareBoard;

import java.util.ArrayList;
import java.util.List;

public class TraceabilityInformationActivity extends BaseActivity {

    @Bind(R.id.listview_trace)
    MyListView listviewTrace;
    @Bind(R.id.right_image)
    ImageView rightImage;
    @Bind(R.id.tv_goosname)
    TextView tvGoosname;
    @Bind(R.id.tv_buy)
    TextView tvBuy;
    @Bind(R.id.tv_zhibiao)
    TextView tvZhibiao;
    @Bind(R.id.frag)
    FrameLayout frag;
    @Bind(R.id.ll_all)
    LinearLayout llAll;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.tv_detail)
    TextView tvDetail;
    @Bind(R.id.trace_close)
    ImageView traceClose;
    /**
     * Holds the parsed response and stays null until a request succeeds. showGoodsInfo checks this
     * before building its dialog.
     */
    private BarChart barChart;


    private TraceabilityInformationAdapter adapter;
    /**
     * The adapter receives this same list instance in initView. Items that getData adds therefore
     * appear after notifyDataSetChanged, without creating a new adapter.
     */
    private List<BarChartComponent> componentList = new ArrayList<>();


    private List<BarChartCompare> compareList;
    private String product_name;
    private ShareBoard shareBoard;
    private PopupWindow popupWindow;
    private String id;
    private PopupWindow popupWindowGoodsInfo;
    private TextView tv_detail_traceDialog;
    private TextView tv_intro_traceDialog;

    private TextView tv_suyuan, tv_c3, tv_c1;
    private AnimationSet animationSet, animationSet2;
    private String is_record;
    private boolean isOther;
    private long time1 = 0L;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public void initView() {
        setContentView(R.layout.activity_traceability_information);
        ButterKnife.bind(this);
        setTitleBar("溯源信息");

        rightImage.setVisibility(View.VISIBLE);
        rightImage.setImageResource(R.drawable.share);
        // Arrives as the 'material' extra. It is passed on as 'id' to the buy screen and as
        // 'material' to the circle screen.
        id = getIntent().getStringExtra("material");
        is_record = getIntent().getStringExtra("is_record");
        // Defaults to true when the extra is absent, which makes the close button open
        // OtherRecordActivity.
        isOther = getIntent().getBooleanExtra("isOther", true);
        Log.d("result_isFrom_Tra", isOther + "");
        traceClose.setVisibility(View.VISIBLE);

        adapter = new TraceabilityInformationAdapter(this, componentList);
        listviewTrace.setAdapter(adapter);
        // Runs after the adapter is attached, because the response callback calls fillData, which
        // refreshes that adapter.
        getData();
    }


    @Override
    public void click() {
        rightImage.setOnClickListener(this);
        tvBuy.setOnClickListener(this);
        tvGoosname.setOnClickListener(this);
        tvDetail.setOnClickListener(this);
        traceClose.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        // One Intent serves every case; each navigating case sets its target class before starting
        // it.
        Intent i = new Intent();
        switch (v.getId()) {
            // Tapping the product name and tapping the detail text both open the same note/remark
            // dialog.
            case R.id.tv_goosname:
                showGoodsInfo();
                break;

            case R.id.tv_buy: {
                i.setClass(this, ThridBuyActivity.class);
                i.putExtra("id", id);
                startActivity(i);
            }
            break;
            case R.id.trace_close:
                if (isOther) {
                    i.setClass(TraceabilityInformationActivity.this, OtherRecordActivity.class);
                } else {
                    i.setClass(TraceabilityInformationActivity.this, MainActivity.class);
                }
                startActivity(i);
                break;

            case R.id.right_image:
                shareBoard = new ShareBoard(TraceabilityInformationActivity.this);
                shareBoard.setAnimationStyle(R.style.umeng_socialize_shareboard_animation);
                // The share board appears at the bottom centre of the frag container.
                shareBoard.showAtLocation((View) findViewById(R.id.frag), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;

            case R.id.tv_detail:
                // 弹出对话框 显示商品说明与简介
                showGoodsInfo();
                break;

            // tv_c1 lives inside the popup and gets this listener in showPopupWindow, not in
            // click.
            case R.id.tv_c1: // 跳转进入圈子界面
            {
                i.setClass(this, CircleActivity.class);
                i.putExtra("material", id);
                i.putExtra("product_name", product_name);
                i.putExtra("isOther", isOther);
                startActivity(i);
            }
            break;
        }
    }

    /**
     * 将数据接入适配器 显示产品名称
     */
    private void fillData() {

        // 放置 本商品的数据 在第一位

        for (int i = 0; i < componentList.size(); i++) {
            // Works on the component's own list, inserting the new entry in place. For example,
            // compares [A, B] become [本商品 = original value, A, B], so this product is listed
            // first.
            compareList = componentList.get(i).getCompare();
            BarChartOriginal original = componentList.get(i).getOriginal();
            BarChartCompare compare = new BarChartCompare();
            compare.setValue(original.getValue());
            compare.setName("本商品");
            compareList.add(0, compare);

            componentList.get(i).setCompare(compareList);
        }

        adapter.notifyDataSetChanged();

        product_name = barChart.getProduct_name();
        tvGoosname.setText(product_name);

        // The popup opens only after data has arrived, so a failed request never shows it.
        showPopupWindow();
        // 领取流量时 +**M 上移放大并淡出
        if (is_record.equals("0") && barChart.getFlow() != 0) {
            tvCenter.setVisibility(View.VISIBLE);
            tvCenter.setText("+" + barChart.getFlow() + "M");


            AnimationSet animationSet3 = new AnimationSet(true);
            // Moves the label from 100 px below its place to 150 px above it, 250 px in all. Over
            // the same 2000 ms, the scale and alpha steps grow it to three times its size about
            // its centre and fade it out.
            TranslateAnimation animation = new TranslateAnimation(0, 0, 100, -150);

            animation.setDuration(2000);
            animationSet3.addAnimation(animation);

            ScaleAnimation anim = new ScaleAnimation(1, 3, 1, 3, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            anim.setDuration(2000);
            animationSet3.addAnimation(anim);

            AlphaAnimation alphaAnimation1 = new AlphaAnimation(1, 0);
            alphaAnimation1.setDuration(2000);
            animationSet3.addAnimation(alphaAnimation1);

            // Keeps the final state, so the label stays faded out instead of snapping back.
            animationSet3.setFillAfter(true);
            tvCenter.startAnimation(animationSet3);

        }


    }

    /**
     * 请求商品溯源信息
     */
    private void getData() {
        // TextUtils.isEmpty is true for null as well as "", so a missing user id is sent as an
        // empty string.
        if (TextUtils.isEmpty(myApplication.getId())) {
            myApplication.setId("");
        }
        new XHttpUtils() {
            @Override
            public void failureInitViews(Throwable ex) {
            }

            @Override
            public void initViews(String result) {
                // The payload is read from the "content" key of the response. A null parse leaves
                // the list and name unfilled.
                String content = JsonUtils.getJsonParamString(result, "content");

                barChart = JsonUtils.parse(content, BarChart.class);
                if (barChart != null) {
                    componentList.addAll(barChart.getComponent());
                    fillData();
                }
            }


        }.datePost(BarChartUrl.goodsInfo(id, myApplication.getId(), is_record), TraceabilityInformationActivity.this);
    }


    private void showGoodsInfo() {
        // 数据尚未加载完成
        if (barChart == null) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(TraceabilityInformationActivity.this);

        View inflate = LayoutInflater.from(this).inflate(R.layout.activity_traceability_information_dialog, null);
        tv_detail_traceDialog = (TextView) inflate.findViewById(R.id.tv_detail_traceDialog);
        tv_intro_traceDialog = (TextView) inflate.findViewById(R.id.tv_intro_traceDialog);

        builder.setView(inflate);
        // A null or empty note falls back to 暂无, and the remark below does the same.
        if (TextUtils.isEmpty(barChart.getNote())) {
            tv_detail_traceDialog.setText("暂无");
        } else {
            tv_detail_traceDialog.setText(barChart.getNote());
        }
        if (TextUtils.isEmpty(barChart.getRemark())) {
            tv_intro_traceDialog.setText("暂无");
        } else {
            tv_intro_traceDialog.setText(barChart.getRemark());
        }

        // 监听 确定--》 点击关闭dialog
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();

            }

        });
        builder.setCancelable(true);
        builder.create().show();
    }


    private void showPopupWindow() {
        // 获取自定义布局文件layout_popup的视图
        View popupWindow_view = LayoutInflater.from(this).inflate(R.layout.layout_popup, null);

        tv_suyuan = (TextView) popupWindow_view.findViewById(R.id.tv_suyuan);
        tv_c3 = (TextView) popupWindow_view.findViewById(R.id.tv_c3);
        tv_c1 = (TextView) popupWindow_view.findViewById(R.id.tv_c1);

        // 创建PopupWindow实例,宽高均为包裹内容
        popupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        // 显示在llAll的右下角
        popupWindow.showAtLocation(llAll, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);

        animationSet = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 2.5f, 1f, 2.5f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(1500);
        // Each pulse grows the text to 2.5 times its size about its centre while fading it out
        // over 1500 ms, and repeats 1000 times.
        scaleAnimation.setRepeatCount(1000);
        animationSet.addAnimation(scaleAnimation);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(1500);
        alphaAnimation.setRepeatCount(1000);
        animationSet.addAnimation(alphaAnimation);
        tv_suyuan.startAnimation(animationSet);

        animationSet2 = new AnimationSet(true);
        ScaleAnimation scaleAnimation2 = new ScaleAnimation(1f, 2.5f, 1f, 2.5f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation2.setDuration(1500);
        scaleAnimation2.setRepeatCount(1000);
        animationSet2.addAnimation(scaleAnimation2);
        AlphaAnimation alphaAnimation2 = new AlphaAnimation(1, 0);
        alphaAnimation2.setDuration(1500);
        alphaAnimation2.setRepeatCount(1000);
        animationSet2.addAnimation(alphaAnimation2);
        // tv_c3 starts 750 ms later, half of a 1500 ms pulse, so the two labels pulse out of step.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tv_c3.startAnimation(animationSet2);
            }
        }, 750);


        tv_c1.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the popup so its window is not left showing after the activity is destroyed.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
