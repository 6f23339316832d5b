package com.belraro.zdb.util;

import android.util.Log;

/**
 * 日志输出，统一使用 TAG "zdb"；isDebug 为 false 时不输出。
 */
public class L {

	private static final String TAG = "zdb";
	public static boolean isDebug = true;

	private L() {
	}

	public static void i(String msg) {
		if (isDebug) {
			Log.i(TAG, String.valueOf(msg));
		}
	}

	public static void d(String msg) {
		if (isDebug) {
			Log.d(TAG, String.valueOf(msg));
		}
	}

	public static void e(String msg) {
		if (isDebug) {
			Log.e(TAG, String.valueOf(msg));
		}
	}
}
