package com.belraro.zdb.reciver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.amap.api.location.AMapLocation;
import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.map.AMapLocationUtil;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.service.AlarmService;
import com.belraro.zdb.util.L;

/**
 * 应用内的三个广播: 开启后台服务、上传当前定位、拜访记录的提醒
 */
public class ActionReceiver extends BroadcastReceiver
{
	public static final String ACTION_SERVICE_START = "com.belraro.zdb.action.SERVICE_START";
	public static final String ACTION_SERVICE_GPS = "com.belraro.zdb.action.SERVICE_GPS";
	public static final String ACTION_LOG = "com.belraro.zdb.action.LOG";
	private static final String CHANNEL_LOG = "shop_log";

	@Override
	public void onReceive(Context context, Intent intent)
	{
		String action = intent.getAction();
		if (ACTION_SERVICE_START.equals(action)) {
			context.startService(new Intent(context, AlarmService.class));
		} else if (ACTION_SERVICE_GPS.equals(action)) {
			upLoadGps(context.getApplicationContext());
		} else if (ACTION_LOG.equals(action)) {
			showLog(context, intent);
		}
	}

	/**
	 * 取一次当前位置并上传
	 */
	private void upLoadGps(final Context context)
	{
		if (SDApp.getUser_2() == null) {
			return;
		}
		final AMapLocationUtil[] util = new AMapLocationUtil[1];
		util[0] = new AMapLocationUtil(context, new AMapLocationUtil.LocationListener() {
			@Override
			public void onReciveLocation(AMapLocation location) {
				util[0].stop();
				if (SDApp.getUser_2() == null) {
					return;
				}
				NetApi.upLoadGps(context, SDApp.getCompanyId(), SDApp.getUserId_2(),
						location.getLongitude(), location.getLatitude(), new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						L.d("定位上传->" + responseInfo.result);
					}

					@Override
					public void onFailure(HttpException error) {
						L.d("定位上传失败");
					}
				});
			}
		});
		util[0].start();
	}

	/**
	 * 拜访记录的提醒: 内容和店铺显示在通知栏
	 */
	private void showLog(Context context, Intent intent)
	{
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			manager.createNotificationChannel(new NotificationChannel(CHANNEL_LOG, "拜访提醒", NotificationManager.IMPORTANCE_DEFAULT));
		}
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_LOG)
				.setSmallIcon(R.drawable.ic_launcher)
				.setContentTitle(intent.getStringExtra("shop"))
				.setContentText(intent.getStringExtra("content"))
				.setAutoCancel(true);
		manager.notify(intent.getIntExtra("id", 0), builder.build());
	}
}
