/*
 * Loads a timeline list for the material value passed in the launching intent and, when a row is
 * tapped, shows a centered popup with that node's details. initView binds the views, attaches the
 * adapter to mList and calls getData. A refresh sets isRefresh so the next response replaces the
 * list instead of extending it. A tap stores the row's node_id and, if no popup is showing,
 * showPopupwindow inflates the popup, dims the window and calls getDetail. Its response is parsed
 * into timelineDetail and written out by fillData, including up to three standards with their PDF
 * links. widgetClick handles the popup's close, PDF and image taps, and dismissal restores the
 * window and clears isShowing.
 */
package com.pritetor.retrospect.Activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pritetor.retrospect.Adapter.TimelineAdapter;
import com.pritetor.retrospect.Bean.TimeLine;
import com.pritetor.retrospect.Bean.TimelineDetail;
import com.pritetor.retrospect.Bean.TimelineDetailSta;
import com.pritetor.retrospect.R;
import com.pritetor.retrospect.Url.BarChartUrl;
import com.pritetor.retrospect.Util.AppUtils;
import com.pritetor.retrospect.Util.JsonUtils;
import com.pritetor.retrospect.Util.XBitmapUtils;
import com.pritetor.retrospect.Util.XHttpUtils;
import com.pritetor.retrospect.View.TransTime;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class TimelineActivity extends BaseActivity {

    @Bind(R.id.right_image)
    ImageView rightImage;

    @Bind(R.id.lv_timeline)
    PullToRefreshListView lvTimeline;

    @Bind(R.id.iv_timeline)
    ImageView ivTimeline;

    /**
     * The refreshable list places a header row ahead of the data, so a click at position 1 refers
     * to mList index 0.
     */
    private List<TimeLine> mList = new ArrayList<>();

    private TimelineAdapter adapter;
    private PopupWindow popupWindow;
    private TimelineDetail timelineDetail;
    private TextView tvNode;
    private TextView tvUser;
    private TextView tvTimeBegin;
    private TextView tvAddress;
    private TextView tvBiaozhun;
    private ImageView iv_close;
    /**
     * Set when a popup opens and cleared by its dismiss listener; while it is true, row taps only
     * update node_id and no second popup is created.
     */
    private boolean isShowing = false;
    /**
     * Taken from the tapped row and read by getDetail to build the detail request, so it must be
     * set before showPopupwindow runs.
     */
    private String node_id;
    private String material;
    /**
     * When true, the next successful getData response clears mList before appending, so the list
     * is replaced rather than extended.
     */
    private boolean isRefresh;


    private TextView tv_nodeCode;
    private TextView tv_company;
    private TextView tv_time_end;
    private ImageView iv_node;
    private TextView tv_biaozhunName;
    private ImageView iv_look_pdf;
    /**
     * Link of the first standard from the detail response; widgetClick opens it when its PDF icon
     * is tapped.
     */
    private String pdfUrl1;
    String title;

    private RelativeLayout rl_biaozhun2;
    private TextView tv_biaozhun2;
    private ImageView iv_look_pdf2;
    private RelativeLayout rl_biaozhun3;
    private TextView tv_biaozhun3;
    private ImageView iv_look_pdf3;

    private String pdfUrl2;
    private String pdfUrl3;
    /**
     * Installed as the list's empty view only after a load attempt, so it does not appear while
     * the first request is in flight.
     */
    private View emptyView;
    private AlertDialog.Builder builder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_timeline);
        ButterKnife.bind(this);

        title = getIntent().getStringExtra("title");
        setTitleBar(title);

        // Identifies the timeline to load; getData builds its request URL from it.
        material = getIntent().getStringExtra("material");
        adapter = new TimelineAdapter(this, mList);
        lvTimeline.setAdapter(adapter);


        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view_layout, null);
        lvTimeline.setMode(PullToRefreshBase.Mode.DISABLED);

        getData();
    }

    @Override
    public void click() {

        lvTimeline.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                node_id = mList.get(position - 1).getNode_id();
                if (!isShowing) {
                    showPopupwindow(view);
                }

            }
        });

        // 下拉刷新
        lvTimeline.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Marks the request as a refresh so its response replaces the list instead of
                // appending duplicates.
                isRefresh = true;
                getData();

            }

        });

    }



    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            // A null or empty link shows a toast; otherwise an ACTION_VIEW intent hands the URL to
            // any app that can open it. The two cases below repeat this for the second and third
            // standards.
            case R.id.iv_look_pdf:
                if (!TextUtils.isEmpty(pdfUrl1)) {
                    Uri uri = Uri.parse(pdfUrl1);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } else {
                    AppUtils.toastText(TimelineActivity.this, "暂无标准信息");
                }

                break;
            case R.id.iv_look_pdf2:
                if (!TextUtils.isEmpty(pdfUrl2)) {
                    Uri uri2 = Uri.parse(pdfUrl2);
                    Intent intent2 = new Intent(Intent.ACTION_VIEW, uri2);
                    startActivity(intent2);
                } else {
                    AppUtils.toastText(TimelineActivity.this, "暂无标准信息");
                }

                break;
            case R.id.iv_look_pdf3:
                if (!TextUtils.isEmpty(pdfUrl3)) {
                    Uri uri3 = Uri.parse(pdfUrl3);
                    Intent intent3 = new Intent(Intent.ACTION_VIEW, uri3);
                    startActivity(intent3);
                } else {
                    AppUtils.toastText(TimelineActivity.this, "暂无标准信息");
                }

                break;
            // The click listener for this image is attached only in fillData, after timelineDetail
            // has been parsed, so timelineDetail is set here.
            case R.id.iv_node:
                Intent intentPhoto = new Intent(this, PhotoViewActivity.class);
                intentPhoto.putExtra("url", timelineDetail.getPictures());
                startActivity(intentPhoto);
                overridePendingTransition(R.anim.umeng_socialize_fade_in, R.anim.umeng_socialize_fade_out);
                break;
            // Dismissing triggers the listener set in showPopupwindow, which restores the window
            // and clears isShowing.
            case R.id.iv_close:
                popupWindow.dismiss();
                break;
            default:
                break;
        }
    }


    private void showPopupwindow(View view) {

        View viewPopup = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.activity_timeline_dialog, null);
        // The popup sizes to its content and takes focus; the background drawable lets touches
        // outside it and the back key dismiss it.
        popupWindow = new PopupWindow(viewPopup, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.popup_goods_info);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        // Raised as soon as the popup is shown, before any detail arrives, so further row taps do
        // not open another popup until it is dismissed.
        isShowing = true;

        // 清除上一个节点的标准链接
        pdfUrl1 = null;
        pdfUrl2 = null;
        pdfUrl3 = null;

        // Each call inflates a new popup, so these fields are rebound every time and fillData
        // writes into the popup that opened last.
        tvTimeBegin = (TextView) viewPopup.findViewById(R.id.tv_time_begin);
        tvUser = (TextView) viewPopup.findViewById(R.id.tv_user);
        tvAddress = (TextView) viewPopup.findViewById(R.id.tv_address);
        tvNode = (TextView) viewPopup.findViewById(R.id.tv_node);
        tvBiaozhun = (TextView) viewPopup.findViewById(R.id.tv_biaozhun);
        tv_biaozhunName = (TextView) viewPopup.findViewById(R.id.tv_biaozhunName);
        iv_close = (ImageView) viewPopup.findViewById(R.id.iv_close);
        iv_look_pdf = (ImageView) viewPopup.findViewById(R.id.iv_look_pdf);

        // fillData makes the second and third rows visible only when the node has at least two or
        // three standards; nothing here hides them.
        rl_biaozhun2 = (RelativeLayout) viewPopup.findViewById(R.id.rl_biaozhun2);
        tv_biaozhun2 = (TextView) viewPopup.findViewById(R.id.tv_biaozhun2);
        iv_look_pdf2 = (ImageView) viewPopup.findViewById(R.id.iv_look_pdf2);

        rl_biaozhun3 = (RelativeLayout) viewPopup.findViewById(R.id.rl_biaozhun3);
        tv_biaozhun3 = (TextView) viewPopup.findViewById(R.id.tv_biaozhun3);
        iv_look_pdf3 = (ImageView) viewPopup.findViewById(R.id.iv_look_pdf3);


        tv_nodeCode = (TextView) viewPopup.findViewById(R.id.tv_nodeCode);
        tv_company = (TextView) viewPopup.findViewById(R.id.tv_company);
        tv_time_end = (TextView) viewPopup.findViewById(R.id.tv_time_end);
        iv_node = (ImageView) viewPopup.findViewById(R.id.iv_node);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity window behind the popup to 70% opacity; the dismiss listener sets
        // alpha back to 1.
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);

        // Shown for as long as the popup is up and hidden again on dismiss.
        ivTimeline.setVisibility(View.VISIBLE);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
                ivTimeline.setVisibility(View.GONE);
                isShowing = false;
            }
        });

        iv_close.setOnClickListener(this);
        iv_look_pdf.setOnClickListener(this);
        iv_look_pdf2.setOnClickListener(this);
        iv_look_pdf3.setOnClickListener(this);

        // Requested last because its callback fills the views looked up above.
        getDetail();
    }


    private void getData() {

        new XHttpUtils() {
            @Override
            public void initViews(String result) {
                String content = JsonUtils.getJsonParamString(result, "content");
                List<TimeLine> sonList = JsonUtils.parseList(content, TimeLine.class);
                // The flag is cleared on the first successful response, so only that response
                // replaces the list; a failure leaves the flag set for the next response.
                if (isRefresh){
                    isRefresh = false;
                    mList.clear();
                }
                if (sonList != null && !sonList.isEmpty()) {
                    mList.addAll(sonList);
                }
                adapter.notifyDataSetChanged();
                // Setting the empty view after data arrives keeps the empty layout hidden while
                // the first request is loading; the failure path sets it too.
                lvTimeline.setEmptyView(emptyView);
                lvTimeline.onRefreshComplete();
            }


            @Override
            public void failureInitViews(Throwable ex) {
                lvTimeline.setEmptyView(emptyView);
            }
        }.datePost(BarChartUrl.timeLine(material), this);
    }

    private void getDetail() {
        new XHttpUtils() {
            @Override
            public void initViews(String result) {
                String content = JsonUtils.getJsonParamString(result, "content");
                // If parsing yields null, the popup keeps the layout's default texts and no image
                // listener is attached.
                timelineDetail = JsonUtils.parse(content, TimelineDetail.class);
                if (timelineDetail != null) {
                    fillData();
                }
            }


            @Override
            public void failureInitViews(Throwable ex) {

            }
        }.datePost(BarChartUrl.timeLineDeatil(node_id), this);
    }

    private void fillData() {
        // Each field falls back to a placeholder text when its value is null or empty; times are
        // formatted through TransTime.
        if (TextUtils.isEmpty(timelineDetail.getNode_name())) {
            tvNode.setText("无");
        } else {
            tvNode.setText(timelineDetail.getNode_name());
        }

        if (TextUtils.isEmpty(timelineDetail.getLocation())) {
            tvAddress.setText("无");
        } else {
            tvAddress.setText(timelineDetail.getLocation());
        }
        if (TextUtils.isEmpty(timelineDetail.getUsername())) {
            tvUser.setText("无");
        } else {
            tvUser.setText(timelineDetail.getUsername());
        }
        if (TextUtils.isEmpty(timelineDetail.getBegin_time())) {
            tvTimeBegin.setText("无");
        } else {
            tvTimeBegin.setText(TransTime.getDateToString(timelineDetail.getBegin_time()));
        }

        if (TextUtils.isEmpty(timelineDetail.getNode_code())) {
            tv_nodeCode.setText("无");
        } else {
            tv_nodeCode.setText(timelineDetail.getNode_code());
        }
        if (TextUtils.isEmpty(timelineDetail.getCompany_name())) {
            tv_company.setText("无");
        } else {
            tv_company.setText(timelineDetail.getCompany_name());
        }
        if (TextUtils.isEmpty(timelineDetail.getCompany_name())) {
            tv_company.setText("无");
        } else {
            tv_company.setText(timelineDetail.getCompany_name());
        }
        if (TextUtils.isEmpty(timelineDetail.getEnd_time())) {
            tv_time_end.setText("无");
        } else {
            tv_time_end.setText(TransTime.getDateToString(timelineDetail.getEnd_time()));
        }


        // iv_node becomes clickable only here, once a detail exists for widgetClick to read.
        XBitmapUtils.displayImage(iv_node, timelineDetail.getPictures(), this);
        iv_node.setOnClickListener(this);


        List<TimelineDetailSta> timelineDetailStaList = new ArrayList<>();
        // Up to three standards are shown. For example, with two entries the first and second rows
        // are filled, pdfUrl1 and pdfUrl2 get their pages, and pdfUrl3 stays null from the reset
        // in showPopupwindow. With five entries only the first three are used, and with none the
        // first label shows the placeholder and every link stays null.
        timelineDetailStaList = timelineDetail.getSta();
        if (timelineDetailStaList.isEmpty()) {
            tvBiaozhun.setText("无");
        } else if (timelineDetailStaList.size() == 1) {
            if (TextUtils.isEmpty(timelineDetailStaList.get(0).getSta_name())) {
                tvBiaozhun.setText("无");
            } else {
                tvBiaozhun.setText(timelineDetailStaList.get(0).getSta_name());
            }
            // Stored even when empty; widgetClick then shows a toast instead of opening it.
            pdfUrl1 = timelineDetailStaList.get(0).getSta_page();
        } else if (timelineDetailStaList.size() == 2) {
            if (TextUtils.isEmpty(timelineDetailStaList.get(0).getSta_name())) {
                tvBiaozhun.setText("无");
            } else {
                tvBiaozhun.setText(timelineDetailStaList.get(0).getSta_name());
            }
            pdfUrl1 = timelineDetailStaList.get(0).getSta_page();

            rl_biaozhun2.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(timelineDetailStaList.get(1).getSta_name())) {
                tv_biaozhun2.setText("无");
            } else {
                tv_biaozhun2.setText(timelineDetailStaList.get(1).getSta_name());
            }
            pdfUrl2 = timelineDetailStaList.get(1).getSta_page();

        } else if (timelineDetailStaList.size() >= 3) {
            if (TextUtils.isEmpty(timelineDetailStaList.get(0).getSta_name())) {
                tvBiaozhun.setText("无");
            } else {
                tvBiaozhun.setText(timelineDetailStaList.get(0).getSta_name());
            }
            pdfUrl1 = timelineDetailStaList.get(0).getSta_page();

            rl_biaozhun2.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(timelineDetailStaList.get(1).getSta_name())) {
                tv_biaozhun2.setText("无");
            } else {
                tv_biaozhun2.setText(timelineDetailStaList.get(1).getSta_name());
            }
            pdfUrl2 = timelineDetailStaList.get(1).getSta_page();

            rl_biaozhun3.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(timelineDetailStaList.get(2).getSta_name())) {
                tv_biaozhun3.setText("无");
            } else {
                tv_biaozhun3.setText(timelineDetailStaList.get(2).getSta_name());
            }
            pdfUrl3 = timelineDetailStaList.get(2).getSta_page();
        }


    }


}
