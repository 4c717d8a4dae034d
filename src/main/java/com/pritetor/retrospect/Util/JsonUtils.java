/*
 * Turns JSON text into objects with Gson and reads single fields with org.json. parseList hands
 * each array element to parse, and every method prints parse errors instead of throwing them.
 */
package com.pritetor.retrospect.Util;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
	/**
	 * 将json通过class类型进行Gson解析
	 */
	public static <T> T parse(String data, Class<T> classOfT) {
		// Null or empty input gives null without calling Gson.
		if (TextUtils.isEmpty(data)) {
			return null;
		}
		T t = new Gson().fromJson(data, classOfT);
		return t;
	}

	/**
	 * 解析带数组的json
	 */
	public static <T> List<T> parseList(String data, Class<T> classOfT) {
		List<T> mList = null;
		if (TextUtils.isEmpty(data)) {
			return null;
		} else {
			mList = new ArrayList<T>();
			try {
				JSONArray mArray = new JSONArray(data);
				int size = mArray.length();
				for (int i = 0; i < size; i++) {
					T t = parse(mArray.getJSONObject(i).toString(), classOfT);
					mList.add(t);
				}
			} catch (JSONException e) {
				// A bad element ends the loop, so the list keeps only what came before it: an
				// array of three whose third entry is not an object gives two items, and text that
				// is not an array gives an empty list.
				e.printStackTrace();
			}
		}
		return mList;
	}

	/**
	 * 获取Json对象中的内容
	 * 
	 * @param jsonString
	 *            （data中的内容）
	 * @param key
	 *            指定参数名
	 * @return  String内容
	 */
	public static String getJsonParamString(String jsonString, String key) {
		String value ="";
		try {
			JSONObject json = new JSONObject(jsonString);
			value = json.getString(key);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return value;
	}
	public static int getJsonParamInt(String jsonString, String key) {
		// A missing key or bad JSON also gives 0, so it cannot be told apart from a real 0.
		int value = 0;
		try {
			JSONObject json = new JSONObject(jsonString);
			value = json.getInt(key);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return value;
	}

}
