/*
 * Small UI helpers: the two toStringTrim methods read the text of an EditText or TextView with
 * leading and trailing whitespace removed, and toastText shows a message as a short Toast.
 */
package com.pritetor.retrospect.Util;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class AppUtils {

    public static String toStringTrim_ET(EditText editText) {
        return editText.getText().toString().trim();
    }

    public static String toStringTrim_TV(TextView textView) {
        return textView.getText().toString().trim();
    }

    public static void toastText(Context context,String toastString){
        Toast toast = Toast.makeText(context, toastString, Toast.LENGTH_SHORT);
        toast.show();
    }
}
