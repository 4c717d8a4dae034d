package com.pritetor.retrospect.Util;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.pritetor.retrospect.R;

/**
 * The waiting dialog shown while a request runs: a spinning bar and an optional message.
 */
public class CustomProgress extends Dialog {

    public CustomProgress(Context context) {
        super(context);
    }

    /**
     * Shows a new dialog and returns it. An empty message hides the text line.
     */
    public static CustomProgress show(Context context, String message, boolean cancelable) {
        CustomProgress dialog = new CustomProgress(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_progress);
        TextView tvMessage = (TextView) dialog.findViewById(R.id.tv_message_custom_progress);
        if (TextUtils.isEmpty(message)) {
            tvMessage.setVisibility(View.GONE);
        } else {
            tvMessage.setText(message);
        }
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    public void cancle() {
        dismiss();
    }
}
