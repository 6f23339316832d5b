package com.belraro.zdb.reciver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 网络状态变化的广播（SDApp 启动时注册），把变化通知给登记的监听者
 */
public class NetworkReceiver extends BroadcastReceiver
{
	/**
	 * isConnect: 是否有可用网络；isWikfi: 当前是否为 WiFi 连接
	 */
	public interface NetStateChangeListener
	{
		void OnNetStateChange(boolean isConnect, boolean isWikfi);
	}

	private static final CopyOnWriteArrayList<NetStateChangeListener> listeners = new CopyOnWriteArrayList<>();

	public static void addChangeListener(NetStateChangeListener listener)
	{
		if (listener != null) {
			listeners.addIfAbsent(listener);
		}
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
			return;
		}
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		boolean isConnect = info != null && info.isConnected();
		boolean isWifi = isConnect && info.getType() == ConnectivityManager.TYPE_WIFI;
		for (NetStateChangeListener listener : listeners) {
			listener.OnNetStateChange(isConnect, isWifi);
		}
	}
}
