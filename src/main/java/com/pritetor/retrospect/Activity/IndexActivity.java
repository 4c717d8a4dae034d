/*
 * Shows a three-page pager whose pages come from IndexFragment.myFragment, and exposes the live
 * activity through a static field.
 */
package com.pritetor.retrospect.Activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pritetor.retrospect.Fragment.IndexFragment;
import com.pritetor.retrospect.R;

public class IndexActivity extends BaseActivity {

    @Bind(R.id.view_index)
    ViewPager viewIndex;

    /**
     * Holds the most recently initialised instance until onDestroy clears it.
     */
    public static IndexActivity instance = null;

    @Override
    public void initView() {
        setContentView(R.layout.activity_index);
        ButterKnife.bind(this);

        instance = this;

        MyFramentPageAdapter myViewPagerAdapter = new MyFramentPageAdapter(getSupportFragmentManager());
        viewIndex.setAdapter(myViewPagerAdapter);
    }

    @Override
    public void click() {

    }

    @Override
    public void widgetClick(View view) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        instance = null;
    }

    class MyFramentPageAdapter extends FragmentPagerAdapter {

        public MyFramentPageAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * FragmentPagerAdapter calls this only when it holds no fragment for the position yet, so
         * positions 0 to 2 each get one fragment from IndexFragment.myFragment.
         */
        @Override
        public Fragment getItem(int position) {
            return IndexFragment.myFragment(position);
        }

        @Override
        public int getCount() {
            return 3;
        }
    }
}
