/*
 * Saves and reads booleans, strings and ints in the one private file named NAME. Each call fetches
 * that file through the given Context. Saves use apply(), so a read in the same process sees the
 * new value at once while the disk write finishes in the background.
 */
package com.pritetor.retrospect.Util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings kept in one private preferences file.
 */
public class SharedPreferencesUtils {
    /**
     * Every key of every type lives in this one file, so a key name must not be reused for a
     * different type.
     */
    private static final String NAME = "config";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    /**
     * defValue is returned when the key was never saved.
     */
    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

    public static void saveString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    public static void saveInt(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return getPreferences(context).getInt(key, defValue);
    }
}
