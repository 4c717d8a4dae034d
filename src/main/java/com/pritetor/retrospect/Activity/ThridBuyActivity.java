/*
 * Lists third-party purchase entries fetched for the id passed in the launching intent, and opens
 * a chosen entry's party URL in ContentActivity. initView binds the views, attaches the adapter to
 * mList and calls getData, whose response callback appends the parsed entries and toggles the
 * empty view. A row tap stores its position in index. If the stored isNoAppearMore preference is
 * set, the URL opens at once; otherwise showDialog first presents a statement naming the party.
 * Both dialog buttons dismiss the dialog and open the URL, and the second also saves the
 * preference so the dialog is skipped from then on.
 */
package com.pritetor.retrospect.Activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pritetor.retrospect.Adapter.ThridBuyAdapter;
import com.pritetor.retrospect.Bean.ThirdBuy;
import com.pritetor.retrospect.R;
import com.pritetor.retrospect.Url.ThridBuyUrl;
import com.pritetor.retrospect.Util.JsonUtils;
import com.pritetor.retrospect.Util.SharedPreferencesUtils;
import com.pritetor.retrospect.Util.XHttpUtils;
import com.pritetor.retrospect.View.MyListView;

import java.util.ArrayList;
import java.util.List;

public class ThridBuyActivity extends BaseActivity {


    @Bind(R.id.lv_third_buy)
    MyListView lvThirdBuy;

    @Bind(R.id.scrollView)
    ScrollView scrollView;

    private ThridBuyAdapter adapter;

    @Bind(R.id.view_empty)
    LinearLayout view_empty;
    /**
     * Handed to the adapter in initView; getData appends into this same list and then calls
     * notifyDataSetChanged.
     */
    private List<ThirdBuy> mList = new ArrayList<>();

    private AlertDialog dialog;
    private AlertDialog.Builder builder;
    private TextView tv_confirm;
    private TextView tv_noAppear;
    private TextView tv_content;
    /**
     * Position of the last tapped row; showDialog and both dialog buttons read mList at this
     * position.
     */
    private int index;
    private String id;
    private boolean isNoAppearMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_thrid_buy);
        ButterKnife.bind(this);

        setTitleBar("第三方购买");

        scrollView.smoothScrollBy(0,0);

        // Used by getData to build the request URL.
        id = getIntent().getStringExtra("id");

        adapter = new ThridBuyAdapter(this, mList);
        lvThirdBuy.setAdapter(adapter);

        // On first creation the list is still empty here, so the empty view shows until getData's
        // response fills the list.
        if (mList.isEmpty()) {
            view_empty.setVisibility(View.VISIBLE);
        } else {
            view_empty.setVisibility(View.GONE);
        }
        getData();

    }

    @Override
    public void click() {
        lvThirdBuy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                index = position;
                // Read from preferences on every tap with a default of false, so the statement
                // dialog keeps appearing until the second dialog button has been pressed once.
                isNoAppearMore = SharedPreferencesUtils.getBoolean(ThridBuyActivity.this, "isNoAppearMore",false);
                if (isNoAppearMore) {
                    Intent intent = new Intent(ThridBuyActivity.this, ContentActivity.class);
                    intent.putExtra("isOther",true);
                    intent.putExtra("url", mList.get(index).getParty_url());
                    startActivity(intent);
                } else {
                    showDialog();
                }

            }
        });

    }




    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                dialog.dismiss();
                Intent intent = new Intent(this, ContentActivity.class);
                intent.putExtra("isOther",true);
                intent.putExtra("url", mList.get(index).getParty_url());
                startActivity(intent);

                break;
            // Same navigation as the confirm button, but the flag is stored first so later taps
            // open the URL without the dialog.
            case R.id.tv_noAppear:
                dialog.dismiss();
                SharedPreferencesUtils.saveBoolean(this, "isNoAppearMore", true);
                Intent intentnoAppear = new Intent(this, ContentActivity.class);
                intentnoAppear.putExtra("isOther",true);
                intentnoAppear.putExtra("url", mList.get(index).getParty_url());
                startActivity(intentnoAppear);
                break;

        }

    }




    /**
     * 获取数据
     */
    private void getData() {
        new XHttpUtils() {
            @Override
            public void initViews(String result) {
                String content = JsonUtils.getJsonParamString(result, "content");
                List<ThirdBuy> sonList = JsonUtils.parseList(content, ThirdBuy.class);
                // A null or empty result leaves the list unchanged, but the adapter is still
                // notified and the empty view re-checked. The failure callback leaves everything
                // as it was.
                if (sonList!=null && !sonList.isEmpty()){
                    mList.addAll(sonList);
                }
                adapter.notifyDataSetChanged();
                if (mList.isEmpty()) {
                    view_empty.setVisibility(View.VISIBLE);
                } else {
                    view_empty.setVisibility(View.GONE);
                }
            }
            @Override
            public void failureInitViews(Throwable ex) {

            }
        }.datePost(ThridBuyUrl.plat(id), this);
    }

    private void showDialog() {
        View view = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_statement, null);
        tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_content.setText("本服务由"+mList.get(index).getParty_name()+"提供。相关服务和责任将由该第三方承担。如有问题请咨询该公司客服.");
        tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        tv_noAppear = (TextView) view.findViewById(R.id.tv_noAppear);

        builder = new AlertDialog.Builder(this);
        // The dialog kept in the field is the one returned by show(), which widgetClick dismisses.
        builder.create();
        builder.setView(view);
        dialog = builder.show();
        // The activity itself is the click listener; widgetClick switches on these two ids.
        tv_confirm.setOnClickListener(this);
        tv_noAppear.setOnClickListener(this);
    }



}
