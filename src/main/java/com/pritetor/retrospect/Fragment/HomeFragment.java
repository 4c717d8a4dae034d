/*
 * Shows the home screen: two image banners, a fixed company text, the current city, a sign-in
 * button and a badge counting new product records. Banner image addresses are fetched once per
 * fragment instance and kept in pictureList, so a recreated view reuses them without another
 * request. Each resume refreshes the sign state from the application object and starts a chain:
 * getAllOtherId fetches the server's record list, and only when it arrives does getListFromDB read
 * the local database and compare the two to set the badge. Taps on the scan area are passed to the
 * hosting activity through SweepCallback.
 */
package com.pritetor.retrospect.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ToxicBakery.viewpager.transforms.ABaseTransformer;
import com.ToxicBakery.viewpager.transforms.DefaultTransformer;
import com.pritetor.retrospect.Activity.LoginActivity;
import com.pritetor.retrospect.Activity.OtherRecordActivity;
import com.pritetor.retrospect.Application.MyApplication;
import com.pritetor.retrospect.Bean.HomePic;
import com.pritetor.retrospect.Bean.Login;
import com.pritetor.retrospect.Bean.OtherAllRecord;
import com.pritetor.retrospect.Bean.OtherRecord;
import com.pritetor.retrospect.R;
import com.pritetor.retrospect.Url.HomeUrl;
import com.pritetor.retrospect.Util.DefineUtil;
import com.pritetor.retrospect.Util.JsonUtils;
import com.pritetor.retrospect.Util.XDbUtils;
import com.pritetor.retrospect.Util.XHttpUtils;
import com.pritetor.retrospect.View.LocalImageHolderView;
import com.pritetor.retrospect.View.NetworkImageHolderView;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;

/**
 * 首页
 **/
public class HomeFragment extends Fragment implements View.OnClickListener {
    @Bind(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @Bind(R.id.convenientBanner_image_super)
    ConvenientBanner convenientBannerImageSuper;
    /**
     * These two are not bound by annotation, so onCreateView looks them up with findViewById.
     */
    TextView tvLocationHome;//地点
    TextView tvSignHome;//签到
    @Bind(R.id.tv_infor_home)
    TextView tvInfoHome;
    @Bind(R.id.ll_left)
    LinearLayout llLeft;//扫一扫
    @Bind(R.id.ll_right)
    LinearLayout llRight;//产品记录
    @Bind(R.id.iv_new)
    TextView ivNew;//最新记录提示
    private View view;
    /**
     * Created in onCreate rather than onCreateView, so it outlives the view and lets a recreated
     * view skip the network request.
     */
    private List<String> pictureList;//首页图片地址集合
    private ArrayList<Integer> localImages;
    private MyApplication myApplication;
    private Login login;
    private SweepCallback sweepCallback;
    private String content = "      示例公司成立于2016年7月。在食品安全群体恐慌的时代，本公司旨在设计搭建示例系统来建立全球标准的食品安全追溯工具。将全球农产品食品的安全标准和质量标准集成并工具化，使之成为一目了然的大数据全程检测系统，直白显示食品及原料每一时段的真实状态。同时建立食品安全全产业链信用联盟。示例系统让消费者清楚明了，为生产企业搭建“去营销”平台,最终良品驱逐劣品，实现真正的食品安全。";
    private List<OtherAllRecord> otherAllRecordList;//其他溯源者贡献的所有id记录
    private List<OtherAllRecord> dbOtherAllRecord;//用户本地数据库的id记录
    /**
     * Reset to zero on each resume so counts from earlier visits do not add up.
     */
    private int newCount = 0;//记录最新记录数目


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pictureList = new ArrayList<>();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must follow inflation and come before any use of the annotated fields below.
        view = inflater.inflate(R.layout.fragment_home, null);
        ButterKnife.bind(this, view);
        myApplication = (MyApplication) getActivity().getApplication();
        tvLocationHome = (TextView) view.findViewById(R.id.tv_location_home);
        tvSignHome = (TextView) view.findViewById(R.id.tv_sign_home);
        // An empty list means the pictures were never loaded, so they are requested and addView
        // runs in the response; otherwise the banners are rebuilt at once from the kept addresses.
        if (pictureList.isEmpty()) {
            getHomePic();
        } else {
            addView();
        }//轮播图片地址获取
        // Banner height is width times 30/75 with integer division, for example a 1080 pixel wide
        // display gives 1080 * 30 / 75 = 432 pixels; both banners share the same parameters.
        int widgh = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, widgh * 30 / 75);
        convenientBanner.setLayoutParams(params);
        convenientBannerImageSuper.setLayoutParams(params);
        tvSignHome.setOnClickListener(this);
        llLeft.setOnClickListener(this);
        llRight.setOnClickListener(this);
        tvInfoHome.setText(content);
        return view;
    }

    /**
     * Fills both banners: the local one with the drawables bussiness_1 and bussiness_2 (the loop
     * runs for i = 1 and 2), and the network one with the addresses in pictureList. It is called
     * from onCreateView when addresses are already kept, or from getHomePic's response.
     */
    public void addView() {
        localImages = new ArrayList<>();
        for (int i = 1; i < 3; i++) {
            localImages.add(getResId("bussiness_" + i, R.drawable.class));
        }
        //设置翻页的效果
        String transforemerName = DefaultTransformer.class.getSimpleName();
        try {
            // The transformer is loaded by class name under the library's package and instantiated
            // by reflection; if that fails the error is printed and both banners keep their
            // default page change.
            Class c = Class.forName("com.ToxicBakery.viewpager.transforms." + transforemerName);
            ABaseTransformer transforemer = (ABaseTransformer) c.newInstance();
            convenientBanner.getViewPager().setPageTransformer(true, transforemer);
            convenientBannerImageSuper.getViewPager().setPageTransformer(true, transforemer);
            //部分3D特效需要调整滑动速度
            if (transforemerName.equals("StackTransformer")) {
                convenientBanner.setScrollDuration(1200);
                convenientBannerImageSuper.setScrollDuration(1200);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        //本地
        convenientBannerImageSuper.setPages(
                new CBViewHolderCreator<LocalImageHolderView>() {
                    @Override
                    public LocalImageHolderView createHolder() {
                        return new LocalImageHolderView();
                    }
                }, localImages)
                        //设置小圆点指示器颜色
                .setPageIndicator(new int[]{R.drawable.home_grey_selected_banner, R.drawable.home_grey_normal_banner});
        //网络
        convenientBanner.setPages(
                new CBViewHolderCreator<NetworkImageHolderView>() {
                    @Override
                    public NetworkImageHolderView createHolder() {
                        return new NetworkImageHolderView();
                    }
                }, pictureList)
                //设置小圆点指示器颜色
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused});
    }

    /**
     * Reads a static int field by name from the given class, such as a drawable id from
     * R.drawable; for a static field the object passed to getInt is ignored. Any lookup or access
     * error is printed and -1 is returned, which addView adds to its list like any other id.
     */
    public static int getResId(String variableName, Class<?> c) {
        try {
            Field idField = c.getDeclaredField(variableName);
            return idField.getInt(idField);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto paging every 3000 ms is started only for the network banner, and onPause stops it.
        convenientBanner.startTurning(3000);
        // On the first resume the login and city are read after a 1000 ms delay instead of at
        // once; the flag is cleared right after posting, so later resumes read them immediately.
        if (myApplication.isFirstHomeFragment()){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    login = myApplication.getLogin();
                    tvLocationHome.setText(myApplication.getCity());
                    isSign();
                }
            },1000);
            myApplication.setIsFirstHomeFragment(false);
        }else {
            login = myApplication.getLogin();
            tvLocationHome.setText(myApplication.getCity());
            isSign();
        }
        // Both lists and the counter are rebuilt before each request, since getListFromDB adds to
        // them and would otherwise count old records again.
        otherAllRecordList = new ArrayList<>();//初始化所有记录链表
        dbOtherAllRecord = new ArrayList<>();//初始化数据库链表
        newCount = 0;//初始化最新提醒数目
        getAllOtherId();//获取热心用户记录
    }

    /**
     * Sets the button text from the cached login, where 0 in is_sign means not signed; with no
     * login the text is left as it is.
     */
    private void isSign() {
        if (login != null) {
            if (login.getIs_sign() == 0) {
                tvSignHome.setText("签到");
            } else {
                tvSignHome.setText("已签到");
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止自动翻页
        convenientBanner.stopTurning();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * 签到
     */
    private void sign() {
        // On success the button and the cached login are marked as signed, and the flow value from
        // the response content is added to the login's flow, for example 10 plus a returned 5
        // gives 15. On failure nothing changes, so the button stays as it was.
        new XHttpUtils() {
            @Override
            public void initViews(String result) {
                tvSignHome.setText("已签到");
                login.setIs_sign(1);//用户登录信息中已签到
                String content = JsonUtils.getJsonParamString(result, "content");
                int flow = JsonUtils.getJsonParamInt(content, "flow");
                login.setFlow(login.getFlow() + flow);
            }

            @Override
            public void failureInitViews(Throwable ex) {

            }
        }.datePost(HomeUrl.login(myApplication.getId()), getActivity());
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {

            case R.id.tv_sign_home://签到
                // Without a cached login the tap opens the login screen instead of signing in.
                if (login != null) {
                    sign();
                } else {
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.ll_left://扫一扫
                // Scanning is left to the hosting activity through the callback set in onAttach.
                sweepCallback.onCallback();
                break;
            case R.id.ll_right://产品记录

                intent.setClass(getActivity(), OtherRecordActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 全角转半角的函数(DBC)
     *
     * @param input 任意字符串
     * @return 半角字符串
     * <p/>
     * 全角空格为12288，半角空格为32
     * 其他字符半角(33-126)与全角(65281-65374)的对应关系是：均相差65248
     */
    public static String ToDBC(String input) {
        char c[] = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
                c[i] = (char) (c[i] - 65248);

            }
        }
        String returnString = new String(c);
        return returnString;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The callback is stored only when the host activity implements SweepCallback; otherwise
        // it stays null.
        if (getActivity() instanceof SweepCallback) {
            sweepCallback = (SweepCallback) getActivity();
        }
    }

    public interface SweepCallback {
        void onCallback();
    }

    /**
     * 获取所有热心者贡献记录
     */
    private void getAllOtherId() {
        new XHttpUtils() {


            @Override
            public void initViews(String result) {
                // The response content is parsed into records and appended to the list cleared in
                // onResume; getListFromDB then runs whether or not parsing gave a list, so the
                // badge is still updated. On a failed request nothing happens and the badge keeps
                // its earlier state.
                String content = JsonUtils.getJsonParamString(result, "content");
                List<OtherAllRecord> list = JsonUtils.parseList(content, OtherAllRecord.class);
                if (list != null) {
                    otherAllRecordList.addAll(JsonUtils.parseList(content, OtherAllRecord.class));
                }
                getListFromDB();
            }

            @Override
            public void failureInitViews(Throwable ex) {

            }
        }.datePostNoCustom(HomeUrl.allOtherId(),getActivity());
    }

    /**
     * 读取本地数据库记录
     */
    private void getListFromDB() {
        List<OtherRecord> otherRecordList = new ArrayList<>();
        try {
            otherRecordList = XDbUtils.getDb().findAll(OtherRecord.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        //表不存在时查询结果为null
        if (otherRecordList == null) {
            otherRecordList = new ArrayList<>();
        }
        // Each local row is copied into an OtherAllRecord holding only count and scan_goodsid, so
        // the comparisons below rely on OtherAllRecord's equals for these objects.
        for (int i = 0; i < otherRecordList.size(); i++) {
            OtherAllRecord otherAllRecord = new OtherAllRecord();//new全球服务器记录类
            otherAllRecord.setCount(otherRecordList.get(i).getCount());//放入数据库拿来的次数
            otherAllRecord.setScan_goodsid(otherRecordList.get(i).getScan_goodsid());//放入数据库拿来的scan_goodsid
            dbOtherAllRecord.add(otherAllRecord);//加入本地记录链表
        }
        // The badge shows when any server record is missing locally; an empty server list counts
        // as contained, so the badge hides.
        boolean containsAll = dbOtherAllRecord.containsAll(otherAllRecordList);
        if (containsAll) {
            ivNew.setVisibility(View.INVISIBLE);
        } else {//有最新记录
            ivNew.setVisibility(View.VISIBLE);
        }
        // newCount is the number of server records not found locally, for example server records
        // A, B and C against local A give 2; a repeated server record is counted each time.
        for (int i = 0; i < otherAllRecordList.size(); i++) {
            boolean contains = dbOtherAllRecord.contains(otherAllRecordList.get(i));
            if (!contains) {
                newCount++;
            }
        }
        ivNew.setText(newCount + "");
    }

    /**
     * 获取首页图片
     */
    private void getHomePic() {
        new XHttpUtils() {
            @Override
            public void initViews(String result) {
                String content = JsonUtils.getJsonParamString(result, "content");
                List<HomePic> homePicList = JsonUtils.parseList(content, HomePic.class);
                // Pictures are added and the banners built only when the response holds at least
                // one picture; an empty or unparsable list leaves pictureList empty, so the next
                // onCreateView requests again.
                if (homePicList != null) {
                    if (!homePicList.isEmpty()) {
                        for (int i = 0; i < homePicList.size(); i++) {
                            pictureList.add(homePicList.get(i).getPic());
                        }
                        addView();//添加大图网络图片
                    }
                }
            }

            @Override
            public void failureInitViews(Throwable ex) {

            }
        }.datePostNoCustom(new RequestParams(DefineUtil.HOME_PIC),getActivity());
    }
}
