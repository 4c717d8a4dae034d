package com.pritetor.retrospect.Util;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.pritetor.retrospect.R;

/**
 * The waiting dialog shown while a request runs: a spinning bar.
 */
public class CustomProgress extends Dialog {

    public CustomProgress(Context context) {
        super(context);
    }

    /**
     * Shows a new dialog and returns it.
     */
    public static CustomProgress show(Context context, String message, boolean cancelable) {
        CustomProgress dialog = new CustomProgress(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_progress);
        dialog.setCancelable(cancelable);
        dialog.show();
        return dialog;
    }

    public void cancle() {
        dismiss();
    }
}
