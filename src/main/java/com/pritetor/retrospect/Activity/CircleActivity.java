/*
 * Builds a circle drawing of the materials and related products returned for a material id.
 * initView reads the id, product name and isOther flag from the intent and the saved screen width,
 * then getData posts the id. The reply is parsed into a Circle, and fillData merges its materials
 * and relations into mList and starts loading the picture. Only when that load finishes, with the
 * picture or the app icon, is a DrawCircleView built from mList and the bitmap and added to ll.
 * The close button opens one of two screens, chosen by isOther.
 */
package com.pritetor.retrospect.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pritetor.retrospect.Bean.Circle;
import com.pritetor.retrospect.Bean.CircleMaterial;
import com.pritetor.retrospect.Bean.CircleRelation;
import com.pritetor.retrospect.R;
import com.pritetor.retrospect.Url.BarChartUrl;
import com.pritetor.retrospect.Util.JsonUtils;
import com.pritetor.retrospect.Util.SharedPreferencesUtils;
import com.pritetor.retrospect.Util.XHttpUtils;
import com.pritetor.retrospect.View.CircleBitmap;
import com.pritetor.retrospect.View.DrawCircleView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class CircleActivity extends BaseActivity
{

    @Bind(R.id.rl_base)
    RelativeLayout rl_base;
    @Bind(R.id.trace_close)
    ImageView traceClose;
    @Bind(R.id.ll)
    RelativeLayout ll;
    private String id;
    private String product_name;
    /**
     * Defaults to true when the extra is absent; it decides where the close button leads and is
     * passed on to DrawCircleView.
     */
    private boolean isOther;
    /**
     * Screen width in pixels from preferences, default 1080; it scales the picture size.
     */
    private int screen;
    private Circle circle;
    private DrawCircleView drawView;
    private Bitmap bitmap;
    private int bitmapWidth;
    private List<CircleMaterial> circleMaterialList;
    /**
     * All circle entries in order: materials first, then relations converted to CircleMaterial.
     */
    private List<CircleMaterial> mList=new ArrayList<>();
    @Bind(R.id.rl)
    RelativeLayout rl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_circle);
        ButterKnife.bind(this);
        setTitleBar("原料信息");
        isOther = getIntent().getBooleanExtra("isOther", true);
        Log.d("result_isFrom_Tra", "" + isOther);
        traceClose.setVisibility(View.VISIBLE);
        id = getIntent().getStringExtra("material");
        product_name=getIntent().getStringExtra("product_name");
        screen = SharedPreferencesUtils.getInt(this,"Screen",1080);
        getData();
    }

    @Override
    public void click() {
        traceClose.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.trace_close:
                // true opens OtherRecordActivity and false opens MainActivity; the new screen
                // starts without this one being finished.
                if (isOther) {
                    intent.setClass(this, OtherRecordActivity.class);
                } else {
                    intent.setClass(this, MainActivity.class);
                }
                startActivity(intent);
                break;
        }
    }

    /**
     * get data
     */
    private void  getData(){
        new XHttpUtils() {
            @Override
            public void initViews(String result) {
                String content = JsonUtils.getJsonParamString(result, "content");
                circle = JsonUtils.parse(content, Circle.class);
                // A reply that does not parse into a Circle draws nothing.
                if (circle!=null)
                    fillData();
            }

            @Override
            public void failureInitViews(Throwable ex) {

            }
        }.datePost(BarChartUrl.goodsCircle(id), this);
    }

    /**
     * fill data
     */
    private void fillData(){
        circleMaterialList = circle.getMaterial();
        if (circleMaterialList!=null&&!circleMaterialList.isEmpty()){
            for (int i = 0; i < circleMaterialList.size(); i++) {
                // Server materials are tagged "material"; entries built from relations below carry
                // "relation" instead.
                circleMaterialList.get(i).setType("material");
            }
            mList.addAll(circleMaterialList);
        }

        List<CircleRelation> relation = circle.getRelation();
        if (relation!=null&&!relation.isEmpty()){
            for (int i = 0; i < relation.size(); i++) {
                CircleMaterial circleMaterial = new CircleMaterial();
                circleMaterial.setType("relation");
                circleMaterial.setMaterial_id(relation.get(i).getMaterial_product_id());
                circleMaterial.setMaterial_name(relation.get(i).getProduct_name());
                // A relation entry takes the related product id as material id, the product name
                // as name, and a pid of 0.
                circleMaterial.setPid(0);
                mList.add(circleMaterial);
            }
        }
        // Scales 150 px on a 1080-wide screen to this screen with integer division: 720 gives 720
        // * 150 / 1080 = 100, and 1080 gives 150.
        bitmapWidth = screen * 150 / 1080;
        ImageOptions options = new ImageOptions.Builder()
                .setIgnoreGif(false)
                .setLoadingDrawableId(R.drawable.app_icon)
                .setFailureDrawableId(R.drawable.app_icon)
                .setRadius(360)
                .build();
        // The load is asynchronous and bitmap is only filled in by the callbacks; the view is
        // built in onFinished so that it runs after success or error alike.
        x.image().loadDrawable(circle.getPic(), options, new Callback.CacheCallback<Drawable>() {
            @Override
            public boolean onCache(Drawable result) {
                if (result instanceof BitmapDrawable) {
                    BitmapDrawable bd=(BitmapDrawable)result;
                    bitmap=bd.getBitmap();
                }
                // The cached bitmap is stored in the field even though false is returned, so it
                // can still be used if the later load yields no bitmap.
                return false;
            }

            @Override
            public void onSuccess(Drawable result) {
                // An animated GIF is no BitmapDrawable; onFinished then falls back to the app icon.
                if (result instanceof BitmapDrawable) {
                    BitmapDrawable bd=(BitmapDrawable)result;
                    bitmap=bd.getBitmap();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Keeps any bitmap already taken from the cache; only a missing or empty one is
                // replaced by the app icon.
                if (bitmap == null || bitmap.getByteCount() == 0) {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.app_icon);
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                Log.d("result_bitmap", "onFinished");
                // Repeats the fallback for runs that end without onError, such as a success whose
                // drawable is not a BitmapDrawable.
                if (bitmap == null || bitmap.getByteCount() == 0) {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.app_icon);
                }
                // The bitmap is replaced by CircleBitmap's result at bitmapWidth, and
                // DrawCircleView receives it along with mList, the picture address, product name
                // and isOther.
                bitmap=new CircleBitmap().getCircleBitmap(bitmap,bitmapWidth);
                drawView=new DrawCircleView(CircleActivity.this,mList,circle.getPic(),product_name,bitmap,isOther);
                // The drawing fills ll in both directions.
                ll.addView(drawView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
