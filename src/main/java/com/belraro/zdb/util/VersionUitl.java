/*
 * Tracks whether the app has started under a new version code and whether first-install setup is
 * done, keeping both values in the "VersionInfo" preference store through PreferenceHelper.
 * isFirstStart compares the package's current version code with the last one recorded, so a caller
 * checks it and then calls setStarted to record the current code. isFirstInstall and setInstalled
 * pair the same way for the install flag, which reads 0 until setInstalled writes 1.
 */
package com.belraro.zdb.util;

import android.content.Context;
import android.os.Build;

public class VersionUitl {

    private final static String version = "VersionInfo";

    public static boolean isFirstStart(Context context) {
        int curVersion = getVerCode(context);
        int lastVersion = PreferenceHelper.getInt(context,version,"version");
        return curVersion > lastVersion;
    }

    public static boolean isFirstInstall(Context context){
        int install = PreferenceHelper.getInt(context,version,"first_install");
        return install==0;
    }

    public static void setStarted(Context context){
        int curVersion=getVerCode(context);
        PreferenceHelper.put(context, version, "version", curVersion);
    }
    public static void setInstalled(Context context){
        PreferenceHelper.put(context, version, "first_install", 1);
    }

    public static int getVerCode(Context context) {
        // Stays -1 if the package lookup throws, because every exception is swallowed below.
        int verCode = -1;
        try {
            verCode = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
        }
        return verCode;
    }

    public static String getVerName(Context context) {
        String verName = "no version name";
        try {
            verName = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionName;
        } catch (Exception e) {
        }
        return verName;
    }

    public int getSDKVersionCode() {
        return Build.VERSION.SDK_INT;
    }

    public String getSDKVersionName() {
        return Build.VERSION.RELEASE;
    }

}
