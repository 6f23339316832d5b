package com.belraro.zdb;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.belraro.zdb.bean.KeyValue;
import com.belraro.zdb.bean.User;
import com.belraro.zdb.bean.UserConfig;
import com.belraro.zdb.db.DBHelper;
import com.belraro.zdb.reciver.NetworkReceiver;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.PreferenceHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 应用入口：保存当前登录的用户（写入 "zdb.pre"，重启后仍保持登录），以及全局共用的格式和数据。
 * 静态方法在 onCreate 之前也可调用：用户在第一次用到时从 preferences 读出。
 */
public class SDApp extends Application {

	private static final String PRE_NAME = "zdb.pre";
	private static final String KEY_USER = "login_user";

	// 金额格式，两位小数（0 显示为 ".00"）
	public static DecimalFormat df = new DecimalFormat("###.00");
	// 整数格式
	public static DecimalFormat dfi = new DecimalFormat("###0");

	// 最近一次定位的位置，没有定位过时为 null
	public static LatLng ll;

	// 陈列拍照草稿的店铺列表的缓存文件名
	public static String caheListName = "cahe_list";

	private static SDApp instance;

	private static User user;
	// 是否已从 preferences 读过登录的用户
	private static boolean userLoaded;

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		instance = this;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		DBHelper.init(this);
		registerReceiver(new NetworkReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}

	public static SDApp getInstance() {
		return instance;
	}

	/**
	 * 登录成功后保存用户
	 */
	public static synchronized void logIn(User u) {
		user = u;
		userLoaded = true;
		if (instance != null) {
			PreferenceHelper.put(instance, PRE_NAME, KEY_USER, u == null ? "" : JsonUtil.toJson(u));
		}
	}

	/**
	 * 退出登录：清除保存的用户和本地的用户数据（配置、店铺、商品）
	 */
	public static synchronized void logOut() {
		user = null;
		userLoaded = true;
		if (instance != null) {
			PreferenceHelper.put(instance, PRE_NAME, KEY_USER, "");
			DBHelper.init(instance);
			DBHelper.logOut();
		}
	}

	/**
	 * 当前登录的用户，未登录时为 null
	 */
	public static synchronized User getUser_2() {
		if (!userLoaded && instance != null) {
			userLoaded = true;
			String json = PreferenceHelper.getString(instance, PRE_NAME, KEY_USER);
			if (!TextUtils.isEmpty(json)) {
				user = JsonUtil.fromJson(json, User.class);
			}
		}
		return user;
	}

	public static String getUserId_2() {
		User u = getUser_2();
		return u == null ? null : u.getId();
	}

	public static String getCompanyId() {
		User u = getUser_2();
		return u == null ? null : u.getCompanyId();
	}

	/**
	 * 当前用户的配置（登录后由接口下发并存入数据库）；还没有时返回空配置
	 */
	public static UserConfig getUserConfig() {
		UserConfig config = null;
		if (instance != null) {
			DBHelper.init(instance);
			config = DBHelper.getUserConfigByUserId(getUserId_2());
		}
		return config != null ? config : new UserConfig();
	}

	// 店铺类型筛选的四个大类：商超、餐饮、细分、二批

	public static ArrayList<KeyValue> getSHOP_SHANGCHAO() {
		return keyValues("1", "大型超市", "2", "中型超市", "3", "便利店", "4", "食杂店");
	}

	public static ArrayList<KeyValue> getSHOP_CANYIN() {
		return keyValues("5", "酒店", "6", "餐馆", "7", "小吃店");
	}

	public static ArrayList<KeyValue> getSHOP_XIFEN() {
		return keyValues("8", "网吧", "9", "KTV", "10", "学校");
	}

	public static ArrayList<KeyValue> getSHOP_ERPI() {
		return keyValues("11", "二批商");
	}

	/**
	 * 参数依次为 id、名称、id、名称……
	 */
	private static ArrayList<KeyValue> keyValues(String... idAndNames) {
		ArrayList<KeyValue> list = new ArrayList<>();
		for (int i = 0; i + 1 < idAndNames.length; i += 2) {
			list.add(new KeyValue(idAndNames[i], idAndNames[i + 1]));
		}
		return list;
	}
}
