/*
 * Scans a code and opens a screen chosen by the scanned text. Text that begins with RECOMMEND_KEY
 * opens InformationActivity with the rest of the text as "recommend_id". Any other text opens
 * TraceabilityInformationActivity as a product id. A scan starts when the view is built and again
 * on each button press, and its result comes back through onActivityResult.
 */
package com.pritetor.retrospect.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.pritetor.retrospect.Activity.InformationActivity;
import com.pritetor.retrospect.Activity.TraceabilityInformationActivity;
import com.pritetor.retrospect.R;

/**
 * 扫一扫：用户的二维码进入详细资料，其他的码是商品id，进入溯源信息
 */
public class SweepFragment extends Fragment implements View.OnClickListener {
    /**
     * A user's code carries the user id after this key.
     */
    private static final String RECOMMEND_KEY = "recommend_id=";
    /**
     * Holds the inflated layout so onCreateView can return it after wiring the button.
     */
    private View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_sweep, null);
        view.findViewById(R.id.btn_sweep).setOnClickListener(this);
        // The view is made each time the tab opens, so the scan starts then; coming back from the
        // scanner only resumes this fragment.
        sweep();
        return view;
    }

    private void sweep() {
        // Binding the integrator to this support fragment makes the scanner's result arrive in
        // this fragment's onActivityResult rather than only in the host activity's.
        IntentIntegrator.forSupportFragment(this).initiateScan();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sweep://扫一扫
                sweep();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult gives null for a request code that is not the scanner's, so those
        // results are handed to super unchanged.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result == null) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        String contents = result.getContents();
        // A cancelled scan gives no contents and changes nothing.
        if (contents == null) {
            return;
        }
        Intent intent = new Intent();
        if (contents.startsWith(RECOMMEND_KEY)) {//用户的二维码
            intent.setClass(getActivity(), InformationActivity.class);
            // For example "recommend_id=42" starts InformationActivity with the extra "42".
            intent.putExtra("recommend_id", contents.substring(RECOMMEND_KEY.length()));
        } else {//商品id
            intent.setClass(getActivity(), TraceabilityInformationActivity.class);
            intent.putExtra("material", contents);
            intent.putExtra("is_record", "0");
            // The whole scanned text is passed unchanged as "material", along with fixed values
            // for is_record and isOther.
            intent.putExtra("isOther", false);
        }
        startActivity(intent);
    }
}
