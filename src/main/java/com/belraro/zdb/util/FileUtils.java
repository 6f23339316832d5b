package com.belraro.zdb.util;

import android.os.Environment;

import java.io.File;

/**
 * 外部存储和文件
 */
public class FileUtils {

	private FileUtils() {
	}

	/**
	 * 外部存储（SD 卡）已挂载可写。
	 */
	public static boolean checkSDcard() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * 外部存储根目录（是否可用先看 checkSDcard）。
	 */
	public static String getSDPath() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	public static boolean isFileExists(String path) {
		return path != null && new File(path).exists();
	}

	/**
	 * 删除文件，或连同其中内容删除文件夹。
	 */
	public static void delFolder(String path) {
		if (path == null) {
			return;
		}
		delete(new File(path));
	}

	private static void delete(File file) {
		if (file.isDirectory()) {
			File[] children = file.listFiles();
			if (children != null) {
				for (File child : children) {
					delete(child);
				}
			}
		}
		file.delete();
	}
}
