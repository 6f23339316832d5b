/*
 * Manages AMap offline city maps through a lazily created shared instance. getInstance builds that
 * instance once and registers it for network changes. The constructor creates the
 * OfflineMapManager only when SDApp already has an instance, and the other methods expect the
 * manager to exist. Losing the connection or leaving Wi-Fi pauses any download in progress.
 * onCheckUpdate starts a download when told an update exists, and download progress is only
 * logged.
 */
package com.belraro.zdb.map;

import com.amap.api.maps.AMapException;
import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.amap.api.maps.offlinemap.OfflineMapManager;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.reciver.NetworkReceiver;
import com.belraro.zdb.util.L;

import java.util.ArrayList;
import java.util.List;

public class OfflineMapHelper implements OfflineMapManager.OfflineMapDownloadListener,
        NetworkReceiver.NetStateChangeListener {
    private static OfflineMapHelper instance;
    OfflineMapManager amapManager = null;
    AMapLocationUtil locationUtil;

    public OfflineMapHelper() {
        if (SDApp.getInstance() != null) {
            amapManager = new OfflineMapManager(SDApp.getInstance(), this);
        }
    }


    /**
     * synchronized so that two threads calling at once cannot both create an instance and register
     * two listeners.
     */
    public synchronized static OfflineMapHelper getInstance() {
        if (instance == null) {
            instance = new OfflineMapHelper();
            NetworkReceiver.addChangeListener(instance);
        }
        return instance;
    }


    @Override
    public void OnNetStateChange(boolean isConnect, boolean isWikfi) {
        // Example: being connected on mobile data (isConnect true, isWikfi false) triggers a
        // pause; downloads keep running only while connected on Wi-Fi.
        if (!isConnect || !isWikfi) {
            OfflineMapHelper.getInstance().pause();
        }
    }

    public void pause() {
        ArrayList<OfflineMapCity> downloadingCityList = amapManager.getDownloadingCityList();
        // pause is forwarded only when the downloading list is non-empty, so an idle manager is
        // left untouched.
        if (downloadingCityList != null && downloadingCityList.size() > 0) {
            amapManager.pause();
        }
    }

    /**
     * 下载主方法
     */
    private void checkAndrDownload(String cityName) {
        List<OfflineMapCity> downloadOfflineMapCityList = amapManager.getDownloadOfflineMapCityList();
        try {
            L.d("city size->" + downloadOfflineMapCityList.size());
            for (OfflineMapCity offlineMapCity : downloadOfflineMapCityList) {
                if (offlineMapCity.getCity() != null) {
                    // Matching is by substring: a downloaded entry named "Hangzhou" matches a
                    // cityName of "Hangzhou City", and each matching entry gets its own update
                    // request.
                    if (cityName.contains(offlineMapCity.getCity())) {
                        amapManager.updateOfflineCityByName(offlineMapCity.getCity());
                        L.d(cityName + "已经是最新的");
                    }
                }
            }
        } catch (AMapException e) {
            e.printStackTrace();
        }


    }

    private void downloadMap(String cityName) {
        // Failures to start are caught and only logged, so the caller is not told whether the
        // download began.
        try {
            amapManager.downloadByCityName(cityName);
        } catch (Exception e) {
            e.printStackTrace();
            L.d("" + e.toString());
            L.d("开启下载失败,请检查网络是否开启!");
        }
    }

    @Override
    public void onDownload(int status, int completeCode, String downName) {
        // completeCode is logged as a percentage; any status other than 0 or 1 is ignored.
        switch (status) {
            // downloading
            case 0:
                L.d("下载离线地图" + downName + " " + completeCode + "%");
                break;
            // unzipping
            case 1:
                L.d("解压离线地图" + downName + " " + completeCode + "%");
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckUpdate(boolean isUpdate, String cityName) {
        // true starts downloadMap for that city; false only logs.
        if (isUpdate) {
            L.d("开始下载-" + cityName + "-任务");
            downloadMap(cityName);
        } else {
            L.d(cityName + "已经是最新的");
        }

    }

    @Override
    public void onRemove(boolean isSuccess, String cityName, String proviceName) {

    }
}
