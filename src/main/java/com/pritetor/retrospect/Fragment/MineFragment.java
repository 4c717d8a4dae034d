/*
 * The "mine" tab shows the logged-in user's head image, nickname and flow, or a login prompt, and
 * opens the account screens. onCreateView finds the views and routes every click to onClick. On
 * each resume, onResume copies the Login from MyApplication into the login field, and fillData
 * switches the header between the two states. onClick picks a target screen and starts it;
 * needLogin swaps in LoginActivity for the screens that need a user while login is null.
 */
package com.pritetor.retrospect.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritetor.retrospect.Activity.FlowActivity;
import com.pritetor.retrospect.Activity.JpushActivity;
import com.pritetor.retrospect.Activity.LoginActivity;
import com.pritetor.retrospect.Activity.ModifyPWDActivity;
import com.pritetor.retrospect.Activity.PersonInformationActivity;
import com.pritetor.retrospect.Activity.QuestionActivity;
import com.pritetor.retrospect.Activity.SettingActivity;
import com.pritetor.retrospect.Application.MyApplication;
import com.pritetor.retrospect.Bean.Login;
import com.pritetor.retrospect.R;
import com.pritetor.retrospect.Util.XBitmapUtils;
import com.pritetor.retrospect.View.CircleImageView;

/**
 * 我的
 */
public class MineFragment extends Fragment implements View.OnClickListener {
    private CircleImageView ivHeadMine;//头像
    private TextView tvNameMine;//昵称
    private TextView tvFlowMine;//流量
    private TextView tvLoginMine;//点击登录
    private View view;
    private MyApplication myApplication;
    /**
     * A copy of MyApplication's login taken at the last onResume, where null means logged out.
     * Both fillData and needLogin read this copy rather than asking the application again.
     */
    private Login login;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_mine, null);
        myApplication = (MyApplication) getActivity().getApplication();
        ivHeadMine = (CircleImageView) view.findViewById(R.id.iv_head_mine);
        tvNameMine = (TextView) view.findViewById(R.id.tv_name_mine);
        tvFlowMine = (TextView) view.findViewById(R.id.tv_flow_mine);
        tvLoginMine = (TextView) view.findViewById(R.id.tv_login_mine);
        tvLoginMine.setOnClickListener(this);
        view.findViewById(R.id.rl_person_mine).setOnClickListener(this);
        view.findViewById(R.id.rl_flow_mine).setOnClickListener(this);
        view.findViewById(R.id.rl_jpush_mine).setOnClickListener(this);
        view.findViewById(R.id.rl_question_mine).setOnClickListener(this);
        view.findViewById(R.id.rl_modify_mine).setOnClickListener(this);
        view.findViewById(R.id.rl_setting_mine).setOnClickListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume, so a login or logout made on another screen shows here.
        login = myApplication.getLogin();
        fillData();
    }

    private void fillData() {
        if (login != null) {
            // A null or empty head address falls back to the app icon instead of loading nothing.
            if (!TextUtils.isEmpty(login.getHead())) {
                XBitmapUtils.displayImage(ivHeadMine, login.getHead(), getActivity());
            } else {
                ivHeadMine.setImageResource(R.mipmap.app_icon);
            }
            tvNameMine.setText(login.getNickname());
            // The flow gets an M suffix, so a flow of 20 reads "20M".
            tvFlowMine.setText(login.getFlow() + "M");
            tvNameMine.setVisibility(View.VISIBLE);
            tvFlowMine.setVisibility(View.VISIBLE);
            tvLoginMine.setVisibility(View.GONE);
        } else {
            // The head image is reset as well, so a picture left from an earlier login does not
            // stay after logout.
            ivHeadMine.setImageResource(R.mipmap.app_icon);
            tvNameMine.setVisibility(View.GONE);
            tvFlowMine.setVisibility(View.GONE);
            tvLoginMine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // One empty intent gets its target inside the switch, and the single startActivity after
        // it opens that screen.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.tv_login_mine://点击登录
                intent.setClass(getActivity(), LoginActivity.class);
                break;
            case R.id.rl_person_mine://个人信息
                // While login is null, a tap on this row opens LoginActivity instead of the
                // personal information screen.
                intent.setClass(getActivity(), needLogin(PersonInformationActivity.class));
                break;
            case R.id.rl_flow_mine://流量积累
                intent.setClass(getActivity(), needLogin(FlowActivity.class));
                break;
            case R.id.rl_jpush_mine://推送消息，存在本地，不需登录
                intent.setClass(getActivity(), JpushActivity.class);
                break;
            case R.id.rl_question_mine://问题反馈
                intent.setClass(getActivity(), needLogin(QuestionActivity.class));
                break;
            case R.id.rl_modify_mine://修改密码
                intent.setClass(getActivity(), needLogin(ModifyPWDActivity.class));
                break;
            case R.id.rl_setting_mine://设置，未登录时隐藏退出按钮
                intent.setClass(getActivity(), SettingActivity.class);
                break;
        }
        // Only the seven views wired in onCreateView send clicks here, and each of them has a case
        // that sets a class, so the intent always has a target.
        startActivity(intent);
    }

    /**
     * The screens that read the login or send the user's id open LoginActivity while nobody is
     * logged in.
     */
    private Class<?> needLogin(Class<?> target) {
        return login != null ? target : LoginActivity.class;
    }
}
