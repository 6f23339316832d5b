package com.belraro.zdb.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

/**
 * Gson 封装：接口返回的 JSON 转对象，对象转 JSON（上传的商品列表、本地保存的设置等）。
 */
public class JsonUtil {

	private static final Gson gson = new Gson();
	// 只读写带 @Expose 注解的字段
	private static final Gson exposeGson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

	public static <T> T fromJson(String json, Class<T> clazz) {
		return gson.fromJson(json, clazz);
	}

	/**
	 * onlyExpose 为 true 时只解析带 @Expose 注解的字段（如 Product 里客户端自己用的字段不从接口读取）。
	 */
	public static <T> T fromJson(String json, Class<T> clazz, boolean onlyExpose) {
		return (onlyExpose ? exposeGson : gson).fromJson(json, clazz);
	}

	/**
	 * 带泛型的类型，如 new TypeToken&lt;ArrayList&lt;Shop&gt;&gt;() {}。
	 */
	public static <T> T fromJson(String json, TypeToken<T> typeToken) {
		return gson.fromJson(json, typeToken.getType());
	}

	public static String toJson(Object obj) {
		return gson.toJson(obj);
	}
}
