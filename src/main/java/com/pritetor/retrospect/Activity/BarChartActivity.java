/*
 * Shows one product fetched from the server: its name, up to five rows each holding a bar view, an
 * up or down arrow and a resizable container, plus a pulsing popup and an optional animation of
 * the bottom panel. initView binds views, gathers the row views into five parallel lists indexed
 * by row, picks the bar width and calls getData. Its callback parses a BarChart and calls
 * fillData, which opens the popup through show and then builds one row per component. Clicks
 * branch on view id in widgetClick, leading to the buy, share and circle screens.
 */
package com.pritetor.retrospect.Activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pritetor.retrospect.Bean.BarChart;
import com.pritetor.retrospect.Bean.BarChartCompare;
import com.pritetor.retrospect.Bean.BarChartComponent;
import com.pritetor.retrospect.R;
import com.pritetor.retrospect.Url.BarChartUrl;
import com.pritetor.retrospect.Util.JsonUtils;
import com.pritetor.retrospect.Util.SharedPreferencesUtils;
import com.pritetor.retrospect.Util.XHttpUtils;
import com.pritetor.retrospect.View.BarView;
import com.pritetor.retrospect.View.ShareBoard;

import java.util.ArrayList;
import java.util.List;

public class BarChartActivity extends BaseActivity {


        /**
         * Row n, for n from 1 to 5, uses tv_n for the component name, ll_n as the outer row whose
         * height is set, iv_n for the arrow and lll_n as the container the bar view goes into.
         */
        @Bind(R.id.tv_1)
        TextView tv1;
        @Bind(R.id.ll_1)
        LinearLayout ll1;
        @Bind(R.id.tv_2)
        TextView tv2;
        @Bind(R.id.ll_2)
        LinearLayout ll2;
        @Bind(R.id.tv_3)
        TextView tv3;
        @Bind(R.id.ll_3)
        LinearLayout ll3;
        @Bind(R.id.tv_4)
        TextView tv4;
        @Bind(R.id.ll_4)
        LinearLayout ll4;
        @Bind(R.id.tv_5)
        TextView tv5;
        @Bind(R.id.ll_5)
        LinearLayout ll5;
        @Bind(R.id.tv_goosname)
        TextView tvGoosname;
        @Bind(R.id.right_image)
        ImageView rightImage;

        @Bind(R.id.iv_1)
        ImageView iv1;
        @Bind(R.id.iv_2)
        ImageView iv2;
        @Bind(R.id.iv_3)
        ImageView iv3;
        @Bind(R.id.iv_4)
        ImageView iv4;
        @Bind(R.id.iv_5)
        ImageView iv5;
        @Bind(R.id.lll_1)
        LinearLayout lll1;
        @Bind(R.id.lll_2)
        LinearLayout lll2;
        @Bind(R.id.lll_3)
        LinearLayout lll3;
        @Bind(R.id.lll_4)
        LinearLayout lll4;
        @Bind(R.id.lll_5)
        LinearLayout lll5;
        @Bind(R.id.iv_ballom)
        ImageView ivBallom;
        @Bind(R.id.rl_bottom)
        RelativeLayout rlBottom;
        @Bind(R.id.tv_buy)
        TextView tvBuy;
        @Bind(R.id.ll_all)
        LinearLayout llAll;


        /**
         * Set only by the network callback; fillData and the tv_c1 click read it, and both are
         * reached only after a non-null parse.
         */
        private BarChart barChart;
        /**
         * Both come from the launching intent; id is sent to the server and forwarded to the buy
         * and circle screens, while is_record takes part in deciding whether the bottom panel
         * animates.
         */
        private String id, is_record;
        /**
         * componentList drives the rows; compareList is reassigned for each row inside the loop,
         * so afterwards it holds the last row's list.
         */
        private List<BarChartComponent> componentList;
        private List<BarChartCompare> compareList;
        /**
         * Parallel per-row lists filled in initView in row order, so index k in each refers to the
         * same row; barViewList instead grows as fillData adds one bar per component.
         */
        private List<LinearLayout> linearLayoutList = new ArrayList<>();
        private List<TextView> textViewList = new ArrayList<>();
        private List<BarView> barViewList = new ArrayList<>();
        private List<ImageView> imageViewList = new ArrayList<>();
        private List<LinearLayout> sonLinearLayoutList = new ArrayList<>();
        /**
         * Kept in a field so onDestroy can dismiss the popup that show opened.
         */
        private PopupWindow popupWindow;
        private AnimationSet animationSet, secondAnimationSet;
        private TextView tv_suyuan, tv_c3, tv_c1;

        /**
         * Pixel width passed to addView for every bar view: 750 by default, lowered to 500 in
         * initView on narrower screens.
         */
        private int BARVIEW_WIDTH = 750;
        private int screenWidth;

        private ShareBoard shareBoard;

        @Override
        public void initView() {
                // The content view must be set before binding, since binding looks the views up in
                // it.
                setContentView(R.layout.activity_bar_chart);
                ButterKnife.bind(this);
                setTitleBar("溯源信息");
                rightImage.setVisibility(View.VISIBLE);
                rightImage.setImageResource(R.drawable.share);

                id = getIntent().getStringExtra("id");
                is_record = getIntent().getStringExtra("is_record");

                // Fixed order, ll1 to ll5 and so on, so list index 0 is row 1 and index 4 is row
                // 5.
                linearLayoutList.add(ll1);
                linearLayoutList.add(ll2);
                linearLayoutList.add(ll3);
                linearLayoutList.add(ll4);
                linearLayoutList.add(ll5);
                textViewList.add(tv1);
                textViewList.add(tv2);
                textViewList.add(tv3);
                textViewList.add(tv4);
                textViewList.add(tv5);
                imageViewList.add(iv1);
                imageViewList.add(iv2);
                imageViewList.add(iv3);
                imageViewList.add(iv4);
                imageViewList.add(iv5);
                sonLinearLayoutList.add(lll1);
                sonLinearLayoutList.add(lll2);
                sonLinearLayoutList.add(lll3);
                sonLinearLayoutList.add(lll4);
                sonLinearLayoutList.add(lll5);
                // Falls back to 1080 when nothing is stored under Screen, which keeps width 750; a
                // stored 720, for example, drops the bar width to 500.
                screenWidth = SharedPreferencesUtils.getInt(this, "Screen", 1080);
                if (screenWidth < 1080) {
                        BARVIEW_WIDTH = 500;
                }

                // Runs last so the row lists and bar width are ready before any response is
                // handled.
                getData();
        }

        /**
         * Builds the screen from barChart: sets the name, opens the popup, may animate the bottom
         * panel, then fills rows 0 to size-1 of the parallel lists, so at most five components
         * have a row to go into.
         */
        private void fillData() {
                componentList = barChart.getComponent();
                tvGoosname.setText(barChart.getProduct_name());
                show();
                // With is_record "0" and a non-zero flow the panel animates; with is_record "1",
                // or a flow of 0, it stays in place.
                if (is_record.equals("0") && barChart.getFlow() != 0) {

                        AnimationSet animationSet = new AnimationSet(true);
                        // Moves the panel from y offset 100 to -1000 pixels over 3 s while fading
                        // from opaque to invisible; setFillAfter keeps that final, hidden state
                        // after the animation ends.
                        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 100, -1000);
                        translateAnimation.setDuration(3000);
                        animationSet.addAnimation(translateAnimation);
                        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                        alphaAnimation.setDuration(3000);
                        animationSet.addAnimation(alphaAnimation);
                        animationSet.setFillAfter(true);
                        rlBottom.startAnimation(animationSet);
                }
                if (componentList != null && !componentList.isEmpty()) {
                        for (int k = 0; k < componentList.size(); k++) {
                                barViewList.add(new BarView(this, componentList.get(k)));
                                textViewList.get(k).setText(componentList.get(k).getOriginal().getName());
                                compareList = componentList.get(k).getCompare();
                                // The row's params are edited in place, so the row must sit in a
                                // LinearLayout for this cast to hold.
                                LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams) linearLayoutList.get(k).getLayoutParams();
                                linearLayoutList.get(k).setBackgroundColor(getResources().getColor(R.color.white));
                                // A contrast of exactly 1 shows the up arrow; any other value
                                // shows the down arrow.
                                if (componentList.get(k).getOriginal().getContrast() == 1) {
                                        imageViewList.get(k).setImageResource(R.drawable.bar_up);
                                } else {
                                        imageViewList.get(k).setImageResource(R.drawable.bar_down);
                                }
                                if (compareList != null && !compareList.isEmpty()) {
                                        // Heights grow by 100 per comparison: n comparisons give a
                                        // row of 150 + 100n and a bar of 40 + 100n, so 3
                                        // comparisons give 450 and 340, with the row always 110
                                        // taller than its bar.
                                        switch (compareList.size()) {
                                                case 1:
                                                        layout.height = 250;
                                                        sonLinearLayoutList.get(k).addView(barViewList.get(k), BARVIEW_WIDTH, 140);
                                                        break;
                                                case 2:
                                                        layout.height = 350;
                                                        sonLinearLayoutList.get(k).addView(barViewList.get(k), BARVIEW_WIDTH, 240);
                                                        break;
                                                case 3:
                                                        layout.height = 450;
                                                        sonLinearLayoutList.get(k).addView(barViewList.get(k), BARVIEW_WIDTH, 340);
                                                        break;
                                                case 4:
                                                        layout.height = 550;
                                                        sonLinearLayoutList.get(k).addView(barViewList.get(k), BARVIEW_WIDTH, 440);
                                                        break;
                                        }
                                } else {
                                        // No comparisons follows the same rule with n = 0: row
                                        // 150, bar 40.
                                        layout.height = 150;
                                        sonLinearLayoutList.get(k).addView(barViewList.get(k), BARVIEW_WIDTH, 40);
                                }
                        }
                }
        }

        @Override
        public void click() {
                // Registers the activity itself as listener; tv_c1 is registered separately in
                // show once the popup exists.
                rightImage.setOnClickListener(this);
                tvBuy.setOnClickListener(this);
        }

        @Override
        public void widgetClick(View v) {
                Intent intent = new Intent();
                switch (v.getId()) {
                        case R.id.tv_buy:
                                intent.setClass(this, ThridBuyActivity.class);
                                // The buy screen receives the same id this screen was opened with.
                                intent.putExtra("id", id);
                                startActivity(intent);
                                break;
                        case R.id.right_image:
                                shareBoard = new ShareBoard(this);
                                shareBoard.setAnimationStyle(R.style.umeng_socialize_shareboard_animation);
                                // The share board is shown at the bottom centre of the window that
                                // holds the view with id frag.
                                shareBoard.showAtLocation((View) findViewById(R.id.frag), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                break;
                        // tv_c1 lives in the popup; barChart is already non-null here because show
                        // runs only from fillData.
                        case R.id.tv_c1:
                                intent.setClass(this, CircleActivity.class);
                                intent.putExtra("material", id);
                                intent.putExtra("product_name", barChart.getProduct_name());
                                startActivity(intent);
                                break;

                }
        }

        private void getData() {
                // TextUtils.isEmpty is true for null as well as "", so a missing id is stored as
                // "" before it is put into the request.
                if (TextUtils.isEmpty(myApplication.getId())) {
                        myApplication.setId("");
                }
                new XHttpUtils() {
                        @Override
                        public void initViews(String result) {
                                // Only the content field of the response is parsed; if parsing
                                // yields null, nothing is filled and the screen stays as laid out.
                                String s = JsonUtils.getJsonParamString(result, "content");
                                barChart = JsonUtils.parse(s, BarChart.class);
                                if (barChart != null) {
                                        fillData();
                                }
                        }

                        @Override
                        public void failureInitViews(Throwable ex) {

                        }
                }.datePost(BarChartUrl.goodsInfo(id, myApplication.getId(), is_record), this);
        }

        /**
         * Inflates the popup layout, shows it at the bottom-right corner of the window that holds
         * llAll, and starts two identical pulsing animations on tv_suyuan and tv_c3, offset in
         * time.
         */
        private void show() {
                View view = LayoutInflater.from(this).inflate(R.layout.layout_popup, null);
                tv_suyuan = (TextView) view.findViewById(R.id.tv_suyuan);
                tv_c3 = (TextView) view.findViewById(R.id.tv_c3);
                tv_c1 = (TextView) view.findViewById(R.id.tv_c1);
                // Sized to its content; touchable so tv_c1 inside it can receive clicks.
                popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setTouchable(true);
                popupWindow.showAtLocation(llAll, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);

                animationSet = new AnimationSet(true);
                // Grows from 1x to 2.5x about its own centre while fading from opaque to
                // invisible, each pass lasting 1.5 s, with a repeat count of 1000.
                ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 2.5f, 1.0f, 2.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                scaleAnimation.setDuration(1500);
                scaleAnimation.setRepeatCount(1000);
                animationSet.addAnimation(scaleAnimation);
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                alphaAnimation.setDuration(1500);
                alphaAnimation.setRepeatCount(1000);
                animationSet.addAnimation(alphaAnimation);
                tv_suyuan.startAnimation(animationSet);

                // Same parameters as the first set; only its start time differs.
                secondAnimationSet = new AnimationSet(true);
                ScaleAnimation scaleAnimation2 = new ScaleAnimation(1.0f, 2.5f, 1.0f, 2.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                scaleAnimation2.setDuration(1500);
                scaleAnimation2.setRepeatCount(1000);
                secondAnimationSet.addAnimation(scaleAnimation2);
                AlphaAnimation alphaAnimation2 = new AlphaAnimation(1.0f, 0.0f);
                alphaAnimation2.setDuration(1500);
                alphaAnimation2.setRepeatCount(1000);
                secondAnimationSet.addAnimation(alphaAnimation2);

                // 750 ms is half of the 1500 ms pass, so tv_c3 pulses half a cycle behind
                // tv_suyuan and the two alternate.
                new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                                runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                                tv_c3.startAnimation(secondAnimationSet);
                                        }
                                });
                        }
                }, 750);
                tv_c1.setOnClickListener(this);
        }

        @Override
        protected void onDestroy() {
                // A popup still showing when its activity's window goes away leaks that window, so
                // it is dismissed here.
                super.onDestroy();
                if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                }
        }
}
