/*
 * One page of the three-page guide. myFragment stores the page index in the arguments, and
 * onCreateView reads it back to pick the guide image and to show the enter button only on the last
 * page. That button starts MainActivity, then ends the guide through IndexActivity's static
 * instance.
 */
package com.pritetor.retrospect.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.pritetor.retrospect.Activity.IndexActivity;
import com.pritetor.retrospect.Activity.MainActivity;
import com.pritetor.retrospect.R;

/**
 * 引导页：IndexActivity 的三页，最后一页进入主页
 */
public class IndexFragment extends Fragment implements View.OnClickListener {
    /**
     * The index given to myFragment must lie in 0..2, one per image. A larger index throws on the
     * array read.
     */
    private int[] imageArray = {R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3};
    private int position;

    public static IndexFragment myFragment(int position) {
        IndexFragment fragment = new IndexFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_index, null);
        ImageView ivIndex = (ImageView) view.findViewById(R.id.iv_index);
        Button btnIndex = (Button) view.findViewById(R.id.btn_index);
        // The index is read from the arguments rather than from a field set at creation, so it
        // survives when the system recreates the fragment.
        position = getArguments().getInt("position");
        ivIndex.setImageResource(imageArray[position]);
        // With three images the last index is 2, so only page 2 gets the button and its listener.
        if (position == imageArray.length - 1) {//最后一页显示进入按钮
            btnIndex.setVisibility(View.VISIBLE);
            btnIndex.setOnClickListener(this);
        } else {
            btnIndex.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_index://进入
                Intent intent = new Intent(getActivity(), MainActivity.class);
                startActivity(intent);
                // The host is finished through IndexActivity's static field, so back from
                // MainActivity does not return to the guide.
                IndexActivity.instance.finish();
                break;
        }
    }
}
