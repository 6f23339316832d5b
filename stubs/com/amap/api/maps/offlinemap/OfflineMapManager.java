// Stand-in for the AMap SDK class OfflineMapManager: "downloads" offline maps of a few cities, reporting progress.
package com.amap.api.maps.offlinemap;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapException;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Nothing is fetched: a download reports progress 0..100 (status 0), then unzip 100 (status 1) and
 * success (status 4) to the listener on the main looper. Finished cities are remembered for the
 * process.
 */
public class OfflineMapManager {
	private static final int LOADING = 0;
	private static final int UNZIP = 1;
	private static final int SUCCESS = 4;
	private static final long STEP_DELAY = 300;
	private static final String[] CITIES = {"北京市", "天津市", "上海市", "重庆市", "广州市", "深圳市",
			"杭州市", "南京市", "济南市", "青岛市", "烟台市", "潍坊市"};
	private static final Set<String> downloaded = new LinkedHashSet<String>();

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final OfflineMapDownloadListener listener;
	private final ArrayList<String> downloading = new ArrayList<String>();
	private int progress;
	private final Runnable step = new Runnable() {
		@Override
		public void run() {
			if (downloading.isEmpty()) {
				return;
			}
			String city = downloading.get(0);
			progress = Math.min(100, progress + 10);
			listener.onDownload(LOADING, progress, city);
			if (progress == 100) {
				listener.onDownload(UNZIP, 100, city);
				synchronized (downloaded) {
					downloaded.add(city);
				}
				downloading.remove(0);
				progress = 0;
				listener.onDownload(SUCCESS, 100, city);
			}
			if (!downloading.isEmpty()) {
				handler.postDelayed(this, STEP_DELAY);
			}
		}
	};

	public OfflineMapManager(Context context, OfflineMapDownloadListener listener) {
		this.listener = listener;
	}

	/** Cities whose map is on the device. */
	public ArrayList<OfflineMapCity> getDownloadOfflineMapCityList() {
		ArrayList<OfflineMapCity> list = new ArrayList<OfflineMapCity>();
		synchronized (downloaded) {
			for (String city : downloaded) {
				list.add(new OfflineMapCity(city));
			}
		}
		return list;
	}

	/** Cities queued or downloading, paused ones included. */
	public ArrayList<OfflineMapCity> getDownloadingCityList() {
		ArrayList<OfflineMapCity> list = new ArrayList<OfflineMapCity>();
		for (String city : downloading) {
			list.add(new OfflineMapCity(city));
		}
		return list;
	}

	public void downloadByCityName(String cityName) throws AMapException {
		String city = find(cityName);
		if (!downloading.contains(city)) {
			downloading.add(city);
		}
		restart();
	}

	/** Answers through onCheckUpdate: a downloaded city is up to date, any other has a new map. */
	public void updateOfflineCityByName(String cityName) throws AMapException {
		final String city = find(cityName);
		final boolean hasNew;
		synchronized (downloaded) {
			hasNew = !downloaded.contains(city);
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onCheckUpdate(hasNew, city);
			}
		});
	}

	public void pause() {
		handler.removeCallbacks(step);
	}

	/** Goes on with the paused downloads. */
	public void restart() {
		handler.removeCallbacks(step);
		if (!downloading.isEmpty()) {
			handler.postDelayed(step, STEP_DELAY);
		}
	}

	private static String find(String cityName) throws AMapException {
		if (cityName != null) {
			String name = cityName.trim();
			for (String city : CITIES) {
				if (city.equals(name) || city.equals(name + "市")) {
					return city;
				}
			}
		}
		throw new AMapException("无效的参数 - IllegalArgumentException");
	}

	public interface OfflineMapDownloadListener {
		void onDownload(int status, int completeCode, String downName);

		void onCheckUpdate(boolean hasNew, String name);

		void onRemove(boolean success, String name, String describe);
	}
}
