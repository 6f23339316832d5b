/*
 * Wraps AlarmManager to schedule, cancel and check RTC_WAKEUP alarms that fire an activity,
 * service or broadcast. Every public method turns the type code, request code and intent into a
 * PendingIntent through getPendingIntent. An alarm is identified by that PendingIntent, so
 * schedule, cancel and check calls must pass the same type, request code and an equivalent intent
 * to act on the same alarm. Overloads without a request code use 0.
 */
package com.belraro.zdb.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * The constants ACTIVITY, SERVICE and BROADCAST are the type codes that pick the PendingIntent
 * factory in getPendingIntent.
 */
public class AlarmUtil {
    public static final int ACTIVITY = 1;
    public static final int SERVICE = 2;
    public static final int BROADCAST = 3;

    /** 设置重复定时器
     *
     * @param firstStartSecond 初次启动的延时时间(即多少S后初次启动服务)
     */
    public static void setRepeatAlarm(int type, Context context, Intent intent, int firstStartSecond, int intervalSecond){
        setRepeatAlarm(type, context, 0, intent, firstStartSecond, intervalSecond);
    }

    /** 设置重复定时器
     *
     * @param firstStartSecond 初次启动的延时时间(即多少S后初次启动服务)
     */
    public static void setRepeatAlarm(int type, Context context, int requestCode, Intent intent, int firstStartSecond, int intervalSecond){
        // Any alarm already registered for this PendingIntent is cancelled before rescheduling, so
        // repeated calls replace the alarm instead of stacking.
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = getPendingIntent(type, context, requestCode, intent, 0);
        am.cancel(pendingIntent);
        // Both values are in milliseconds. For example, firstStartSecond 5 and intervalSecond 60
        // fire first at now plus 5000 ms, then every 60000 ms.
        long intervalMillis = intervalSecond * 1000;
        long firstStartMillis = System.currentTimeMillis() + firstStartSecond * 1000;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // RTC_WAKEUP measures the trigger in wall-clock epoch milliseconds and wakes the
            // device when it fires.
            am.setRepeating(AlarmManager.RTC_WAKEUP, firstStartMillis, intervalMillis, pendingIntent);
        } else {
            am.setRepeating(AlarmManager.RTC_WAKEUP, firstStartMillis, intervalMillis, pendingIntent);
        }
    }

    /** 设置定时器(触发一次)
     */
    public static void setOnceAlarm(int type, Context context, Intent intent, long targetTimeMills){
        setOnceAlarm(type,  context, 0, intent, targetTimeMills);
    }

    /** 设置定时器(触发一次)
     */
    public static void setOnceAlarm(int type, Context context, int requestCode, Intent intent, long targetTimeMills){
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = getPendingIntent(type, context, requestCode, intent, 0);
        // targetTimeMills is an absolute epoch time in milliseconds, not a delay from now.
        am.set(AlarmManager.RTC_WAKEUP, targetTimeMills, pendingIntent);
    }

    /** 关闭定时器
     * @param context*/
    public static void cannelAlarm(int type, Context context, Intent intent){
        cannelAlarm(type, context, 0, intent);
    }

    /** 关闭定时器
     * @param context*/
    public static void cannelAlarm(int type, Context context, int requestCode, Intent intent){
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = getPendingIntent(type, context, requestCode, intent, 0);
        // Removing the alarm alone would leave the PendingIntent alive. Cancelling it as well
        // makes a later alarmIsSet call with the same arguments return false.
        am.cancel(pendingIntent);
        pendingIntent.cancel();
    }

    /** 定时器是否仍在运行
     * @param context
     * @return true:定时器还在运行  false:定时器已经关闭*/
    public static boolean alarmIsSet(int type, Context context, Intent intent){
        return alarmIsSet(type, context, 0, intent);
    }

    /** 定时器是否仍在运行
     * @param context
     * @return true:定时器还在运行  false:定时器已经关闭*/
    public static boolean alarmIsSet(int type, Context context, int requestCode, Intent intent){
        // FLAG_NO_CREATE returns null instead of creating a PendingIntent when none matches. A
        // non-null result therefore means a matching one still exists.
        PendingIntent pendingIntent = getPendingIntent(type, context, requestCode, intent, PendingIntent.FLAG_NO_CREATE);
        return pendingIntent != null;
    }

    private static PendingIntent getPendingIntent(int type, Context context, Intent intent, int flag){
        return getPendingIntent(type, context, 0, intent, flag);
    }

    /**
     * Maps the type code to the matching PendingIntent factory. Any type other than the three
     * constants leaves the result null.
     */
    private static PendingIntent getPendingIntent(int type, Context context, int requestCode, Intent intent, int flag){
        PendingIntent pendingIntent = null;
        switch (type){
            case ACTIVITY:
                pendingIntent = PendingIntent.getActivity(context, requestCode, intent, flag);
                break;
            case SERVICE:
                pendingIntent = PendingIntent.getService(context, requestCode, intent, flag);
                break;
            case BROADCAST:
                pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, flag);
                break;
        }
        return pendingIntent;
    }
}
