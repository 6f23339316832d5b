package com.belraro.zdb.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.belraro.zdb.SDApp;
import com.belraro.zdb.util.L;

/**
 * The role check has an empty branch, so a start request only logs.
 */
public class AlarmService extends Service
{
  public static final String TAG = "AlarmService";
  private Context context;

  public IBinder onBind(Intent intent)
  {
    return null;
  }

  public void onCreate()
  {
    super.onCreate();
    this.context = this;
    L.d("onCreate() executed");
  }

  public void onDestroy()
  {
    super.onDestroy();
    L.d("onDestroy() executed");
  }

  public int onStartCommand(Intent intent, int flags, int startId)
  {
    L.d("onStartCommand() executed");
    // Throws if SDApp has no user.
    if (SDApp.getUser_2().getRole() == 23)
    {
    }
    return super.onStartCommand(intent, flags, startId);
  }
}
