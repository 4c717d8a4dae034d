/*
 * Shows a flow total and a list of Flow entries fetched from the server for myApplication.getId().
 * initView wires the adapter to mList before getData runs, so the reply only has to fill mList and
 * notify the adapter. The right-hand text can open a pick popup with three radio options, and the
 * window stays dimmed until the popup is dismissed. The back key closes that popup first and only
 * then closes the screen.
 */
package com.pritetor.retrospect.Activity;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pritetor.retrospect.Adapter.FlowAdapter;
import com.pritetor.retrospect.Bean.Flow;
import com.pritetor.retrospect.R;
import com.pritetor.retrospect.Url.FlowUrl;
import com.pritetor.retrospect.Util.JsonUtils;
import com.pritetor.retrospect.Util.XHttpUtils;
import com.pritetor.retrospect.View.MyListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.List;

public class FlowActivity extends BaseActivity
{
    @Bind(R.id.tv_count_flow)
    TextView tvCountFlow;
    @Bind(R.id.lv_flow)
    MyListView lvFlow;
    @Bind(R.id.scrollView)
    PullToRefreshScrollView scrollView;
    /**
     * Shared with the adapter; rows are appended to this same list and the field is not
     * reassigned.
     */
    private List<Flow> mList = new ArrayList<>();
    private FlowAdapter adapter;
    @Bind(R.id.rl_base)
    RelativeLayout rl_base;
    @Bind(R.id.right_text)
    TextView rightText;
    @Bind(R.id.ll_all)
    LinearLayout llAll;
    /**
     * Created anew on each showPopupwindow call and null until the first call.
     */
    private PopupWindow popupWindow;
    private ImageView iv_close_flow_pick;
    private RadioGroup rg_flow_pick;
    private Button btn_flow_pick;
    private RadioButton rb1_flow_pick;
    private RadioButton rb2_flow_pick;
    private RadioButton rb3_flow_pick;

    @Override
    public void initView() {
        setContentView(R.layout.activity_flow);
        ButterKnife.bind(this);
        setTitleBar("流量积累");
        // The exchange label is set but hidden, so its click listener only matters once it is made
        // visible.
        rightText.setVisibility(View.GONE);
        rightText.setText("兑换");
        rl_base.setBackgroundColor(getResources().getColor(R.color.blue_369ecb));
        adapter =new FlowAdapter(this,mList);
        lvFlow.setAdapter(adapter);
        scrollView.getRefreshableView().smoothScrollBy(0, 0);
        getData();
        // Pull-to-refresh is turned off, so the list loads once per creation.
        scrollView.setMode(PullToRefreshBase.Mode.DISABLED);
    }

    @Override
    public void click() {
        rightText.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.right_text:
                showPopupwindow();
                break;
            // These two ids only get this listener inside showPopupwindow, so popupWindow is set
            // whenever they fire.
            case R.id.iv_close_flow_pick:
                popupWindow.dismiss();
                break;
            // The confirm button only closes the popup; the chosen option is not read here.
            case R.id.btn_flow_pick:
                popupWindow.dismiss();
                break;
        }
    }
    /**
     * 获取流量包
     */
    private void getData(){
        new XHttpUtils() {
            @Override
            public void initViews(String result) {
                String content = JsonUtils.getJsonParamString(result,"content");
                // total and the list both sit inside content; a total of 20 is shown as "20M".
                String total = JsonUtils.getJsonParamString(content,"total");
                tvCountFlow.setText(total+"M");
                String contentList = JsonUtils.getJsonParamString(content,"content");
                List<Flow> sonList = JsonUtils.parseList(contentList,Flow.class);
                // A missing or empty list adds nothing, but the adapter is still notified.
                if (sonList!=null&&!sonList.isEmpty()){
                    mList.addAll(sonList);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failureInitViews(Throwable ex) {

            }
        }.datePost(FlowUrl.flow(myApplication.getId()),this);
    }
    /**
     * show flow package
     */
    private void showPopupwindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_flow_pick, null);
        // The popup wraps its content in both directions and is shown centred over llAll.
        popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        // Outside touches, together with the background drawable set next, let a tap outside the
        // popup dismiss it.
        popupWindow.setOutsideTouchable(true);
        // setting the dialog style
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.popup_goods_info);
        popupWindow.showAtLocation(llAll, Gravity.CENTER, 0, 0);
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // Dims the whole window to 40 percent while the popup is showing; the dismiss listener
        // sets alpha back to 1.
        lp.alpha = 0.4f;
        this.getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Back to normal brightness
                WindowManager.LayoutParams lp = FlowActivity.this.getWindow().getAttributes();
                lp.alpha = 1f;
                FlowActivity.this.getWindow().setAttributes(lp);
            }
        });

        // Views are looked up in the inflated popup layout rather than the activity, and these
        // fields are reassigned on every call.
        iv_close_flow_pick = (ImageView) view.findViewById(R.id.iv_close_flow_pick);
        rg_flow_pick = (RadioGroup) view.findViewById(R.id.rg_flow_pick);
        btn_flow_pick = (Button) view.findViewById(R.id.btn_flow_pick);
        rb1_flow_pick = (RadioButton) view.findViewById(R.id.rb1_flow_pick);
        rb2_flow_pick = (RadioButton) view.findViewById(R.id.rb2_flow_pick);
        rb3_flow_pick = (RadioButton) view.findViewById(R.id.rb3_flow_pick);
        rg_flow_pick.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked option's text turns white and the other two turn grey.
                switch (checkedId) {
                    case R.id.rb1_flow_pick:
                        rb1_flow_pick.setTextColor(getResources().getColor(R.color.white));
                        rb2_flow_pick.setTextColor(getResources().getColor(R.color.grey_666666));
                        rb3_flow_pick.setTextColor(getResources().getColor(R.color.grey_666666));
                        break;
                    case R.id.rb2_flow_pick:
                        rb1_flow_pick.setTextColor(getResources().getColor(R.color.grey_666666));
                        rb3_flow_pick.setTextColor(getResources().getColor(R.color.grey_666666));
                        rb2_flow_pick.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case R.id.rb3_flow_pick:
                        rb3_flow_pick.setTextColor(getResources().getColor(R.color.white));
                        rb2_flow_pick.setTextColor(getResources().getColor(R.color.grey_666666));
                        rb1_flow_pick.setTextColor(getResources().getColor(R.color.grey_666666));
                        break;
                }
            }
        });
        // Both clicks reach widgetClick through the activity's listener, which dismisses the
        // popup.
        btn_flow_pick.setOnClickListener(this);
        iv_close_flow_pick.setOnClickListener(this);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is always consumed: it dismisses a showing popup, and otherwise it
            // finishes the activity.
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                this.finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
