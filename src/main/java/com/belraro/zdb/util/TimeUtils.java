package com.belraro.zdb.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化
 */
public class TimeUtils {

	private TimeUtils() {
	}

	/**
	 * 当前时间按 format 格式化，如 "yyyy-MM-dd"。
	 */
	public static String getCurrentTimeInString(String format) {
		return new SimpleDateFormat(format, Locale.CHINA).format(new Date());
	}

	/**
	 * 毫秒时间按 dateFormat 格式化。
	 */
	public static String getTime(long timeInMillis, SimpleDateFormat dateFormat) {
		return dateFormat.format(new Date(timeInMillis));
	}

	/**
	 * 首页显示的今天日期，如 "2018-12-18 星期二"。
	 */
	public static String getSysTime() {
		return new SimpleDateFormat("yyyy-MM-dd EEEE", Locale.CHINA).format(new Date());
	}
}
