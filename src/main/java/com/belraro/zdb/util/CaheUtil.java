package com.belraro.zdb.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 本地缓存：对象序列化保存在应用私有文件里（陈列拍照的草稿等），图片保存在外部存储。
 */
public class CaheUtil {

	private Context context;

	public CaheUtil(Context context) {
		this.context = context;
	}

	/**
	 * 把对象写入私有文件 name（覆盖原文件），成功返回 true。
	 */
	public boolean saveObject(Serializable obj, String name) {
		ObjectOutputStream oos = null;
		try {
			oos = new ObjectOutputStream(context.openFileOutput(name, Context.MODE_PRIVATE));
			oos.writeObject(obj);
			oos.flush();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			close(oos);
		}
	}

	/**
	 * 读出私有文件 name 里的对象；文件不存在或读不出来时返回 null。
	 */
	public Object readObject(String name) {
		if (name == null || !context.getFileStreamPath(name).exists()) {
			return null;
		}
		ObjectInputStream ois = null;
		try {
			ois = new ObjectInputStream(context.openFileInput(name));
			return ois.readObject();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			close(ois);
		}
	}

	/**
	 * 读本地图片文件，读不出来返回 null。
	 */
	public static Bitmap getbitmapforcahe(String path) {
		return BitmapFactory.decodeFile(path);
	}

	/**
	 * 下载网络图片（要在子线程里调用），失败返回 null。
	 */
	public static Bitmap getBitmapForNet(String url) {
		HttpURLConnection conn = null;
		InputStream in = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			in = conn.getInputStream();
			return BitmapFactory.decodeStream(in);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			close(in);
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/**
	 * 图片以 PNG 保存为 dir + fileName，目录不存在时先创建。
	 */
	public static void saveComputerBitmap(String dir, String fileName, Bitmap bitmap) throws IOException {
		File folder = new File(dir);
		if (!folder.exists()) {
			folder.mkdirs();
		}
		FileOutputStream out = new FileOutputStream(new File(dir + fileName));
		try {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.flush();
		} finally {
			close(out);
		}
	}

	private static void close(java.io.Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				// ignore
			}
		}
	}
}
