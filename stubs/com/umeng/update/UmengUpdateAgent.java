// Stand-in for Umeng's UmengUpdateAgent (com.umeng.update.UmengUpdateAgent): asks the stand-in's version check
// (NetApi.UpdateUrl: {error, msg, data:{versionCode, versionName, url, des}}) in the background and, when it names a
// newer versionCode than the installed app, offers the download in a dialog, as Umeng's own dialog would.
package com.umeng.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.belraro.zdb.net.NetApi;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UmengUpdateAgent {

	public static void update(final Context context) {
		final String address = NetApi.UpdateUrl;
		final Handler main = new Handler(Looper.getMainLooper());
		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection c = (HttpURLConnection) new URL(address).openConnection();
					c.setConnectTimeout(5000);
					c.setReadTimeout(5000);
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					try (InputStream in = c.getInputStream()) {
						byte[] buf = new byte[4096];
						for (int n; (n = in.read(buf)) > 0; ) {
							out.write(buf, 0, n);
						}
					}
					final JSONObject data = new JSONObject(out.toString("UTF-8")).optJSONObject("data");
					int installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
					if (data == null || data.optInt("versionCode") <= installed) {
						return;
					}
					main.post(new Runnable() {
						@Override
						public void run() {
							if (context instanceof Activity && ((Activity) context).isFinishing()) {
								return;
							}
							new AlertDialog.Builder(context)
									.setTitle("发现新版本 " + data.optString("versionName"))
									.setMessage(data.optString("des"))
									.setPositiveButton("立即更新", (dialog, which) -> {
										if (data.optString("url").length() > 0) {
											context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.optString("url"))));
										}
									})
									.setNegativeButton("以后再说", null)
									.show();
						}
					});
				} catch (Exception ignored) {
					// no answer: no update offered, as with Umeng when offline
				}
			}
		}, "umeng-update");
		t.setDaemon(true);
		t.start();
	}
}
