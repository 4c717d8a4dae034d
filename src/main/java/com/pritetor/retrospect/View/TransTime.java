/*
 * Static helpers that read a string of epoch milliseconds and format it with one of four patterns,
 * from the date alone up to date and time with seconds.
 */
package com.pritetor.retrospect.View;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TransTime {

    public static String getDateToString(String time) {
        String timeStr = "";
        // Null or empty input returns an empty string; any other text must parse as a long, or
        // Long.valueOf throws NumberFormatException. Each call builds its own SimpleDateFormat
        // with the default locale and time zone.
        if(!TextUtils.isEmpty(time)) {
            long lcc = Long.valueOf(time);
            SimpleDateFormat sf=new SimpleDateFormat("yyyy年MM月dd日");
            return sf.format(new Date(lcc));
        }
        return timeStr;
    }
    public static String transData(String time) {

        String timeStr = "";
        if(!TextUtils.isEmpty(time)) {
            long lcc = Long.valueOf(time);
            SimpleDateFormat sf=new SimpleDateFormat("yyyy.MM.dd");
            return sf.format(new Date(lcc));
        }
        return timeStr;
    }

    public static String transDataDetail(String time) {

        String timeStr = "";
        if(!TextUtils.isEmpty(time)) {
            long lcc = Long.valueOf(time);
            SimpleDateFormat sf=new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
            return sf.format(new Date(lcc));
        }
        return timeStr;

    }

    public static String timeDetial(String time){

        String timeStr = "";
        if(!TextUtils.isEmpty(time)) {
            long lcc = Long.valueOf(time);
            SimpleDateFormat sf=new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
            return sf.format(new Date(lcc));
        }
        return timeStr;

    }
}
