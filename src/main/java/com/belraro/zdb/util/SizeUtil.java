package com.belraro.zdb.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 尺寸换算和屏幕大小
 */
public class SizeUtil {

	private SizeUtil() {
	}

	public static int dpToPx(Context context, int dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int getSceenWidth(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.widthPixels;
	}

	public static int getSceenHeight(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.heightPixels;
	}
}
