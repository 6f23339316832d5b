package com.belraro.zdb.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写：name 为偏好文件名（如 "zdb.pre" 或用户 id），key 为其中的键。
 */
public class PreferenceHelper {

	private PreferenceHelper() {
	}

	private static SharedPreferences sp(Context context, String name) {
		return context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public static void put(Context context, String name, String key, String value) {
		sp(context, name).edit().putString(key, value).apply();
	}

	public static void put(Context context, String name, String key, int value) {
		sp(context, name).edit().putInt(key, value).apply();
	}

	/**
	 * 没有保存过时返回 null。
	 */
	public static String getString(Context context, String name, String key) {
		return sp(context, name).getString(key, null);
	}

	/**
	 * 没有保存过时返回 0。
	 */
	public static int getInt(Context context, String name, String key) {
		return sp(context, name).getInt(key, 0);
	}

	public static boolean contains(Context context, String name, String key) {
		return sp(context, name).contains(key);
	}
}
