/*
 * Lists the Jpush records stored in the local database and lets the user open, delete or clear
 * them. getData is the single loader: it reads every Jpush row, sorts them, attaches a fresh
 * adapter, and is called after each change to the table. Opening an entry marks it not new in both
 * mList and its stored row, then starts JpushContentActivity for a result. The long-press and
 * clear actions delete rows and then reload.
 */
package com.pritetor.retrospect.Activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pritetor.retrospect.Adapter.JpushAdapter;
import com.pritetor.retrospect.Bean.Jpush;
import com.pritetor.retrospect.R;
import com.pritetor.retrospect.Util.XDbUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xutils.ex.DbException;

public class JpushActivity extends BaseActivity {

    @Bind(R.id.listview_jpush)
    PullToRefreshListView listviewJpush;
    @Bind(R.id.right_text)
    TextView rightText;

    private JpushAdapter adapter;
    private List<Jpush> mList = new ArrayList<>();
    private List<Jpush> netList = new ArrayList<>();
    private final int ONREFRESH = 0;
    private View emptyView;
    /**
     * Index into mList of the entry last opened, kept so onActivityResult updates the same row.
     */
    private int clickIndex;

    @Override
    public void initView() {
        setContentView(R.layout.activity_jpush);
        ButterKnife.bind(this);
        setTitleBar("推送消息");
        rightText.setText("清空");
        rightText.setVisibility(View.VISIBLE);
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view_layout, null);
        listviewJpush.setEmptyView(emptyView);
        // Pulling is switched off, so the list is used only as a plain list with an empty view.
        listviewJpush.setMode(PullToRefreshBase.Mode.DISABLED);
        getData();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Request 0 is the one used when an entry is opened; on RESULT_OK that entry is marked not
        // new again and the rows are redrawn.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            mList.get(clickIndex).setIsNew(false);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void click() {
        listviewJpush.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(JpushActivity.this, JpushContentActivity.class);
                // position counts a leading row that mList does not hold, so every lookup
                // subtracts one: tapping the first entry gives position 1 and index 0.
                intent.putExtra("title", mList.get(position - 1).getTITLE());
                clickIndex = position - 1;
                intent.putExtra("content", mList.get(position - 1).getMSG_CONTENT());
                String id1 = mList.get(position - 1).getID();
                intent.putExtra("id", id1);
                mList.get(position - 1).setIsNew(false);

                // The stored row is updated as well, so the flag survives the next getData, which
                // replaces mList from the database.
                try {
                    Jpush jpush = XDbUtils.getDb().findById(Jpush.class, id1);
                    jpush.setIsNew(false);
                    XDbUtils.getDb().update(jpush);
                } catch (DbException e) {
                    e.printStackTrace();
                }

                startActivityForResult(intent, 0);
            }
        });

        rightText.setOnClickListener(this);

        listviewJpush.getRefreshableView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                AlertDialog.Builder builder = new AlertDialog.Builder(JpushActivity.this);
                builder.setTitle("提示");
                builder.setMessage("确认删除推送信息？");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String id = mList.get(position - 1).getID();
                        try {
                            // Deletes by the entry's ID, then getData reloads the whole list
                            // instead of removing one item from mList.
                            XDbUtils.getDb().deleteById(Jpush.class, id);
                        } catch (DbException e) {
                            e.printStackTrace();
                        }
                        getData();
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setCancelable(true);
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                return true;
            }
        });
    }

    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.right_text:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("确认清空推送信息？");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // Deletes every Jpush row; the reload then finds none and the empty
                            // view shows.
                            XDbUtils.getDb().delete(Jpush.class);
                        } catch (DbException e) {
                            e.printStackTrace();
                        }
                        getData();
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setCancelable(true);
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                break;
        }
    }

    private void getData() {
        try {
            // If the query throws, mList keeps its previous contents, so the screen shows the last
            // loaded list.
            mList = XDbUtils.getDb().findAll(Jpush.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        // findAll gives null while no message has been stored yet
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // Sorting uses Jpush's own comparison, so Jpush must be Comparable for this call to
        // compile.
        Collections.sort(mList);
        // A new adapter is built around the reassigned mList on each load and set on the list.
        adapter = new JpushAdapter(JpushActivity.this, mList);
        listviewJpush.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
