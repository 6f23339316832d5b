package com.belraro.zdb;

import android.os.Environment;

/**
 * 应用里用到的常量
 */
public interface IConst {

	/**
	 * 本地缓存目录（外部存储下的 zdb 文件夹），都以 "/" 结尾
	 */
	interface Cache {
		// 拍照图片
		String CAMERA = Environment.getExternalStorageDirectory().getAbsolutePath() + "/zdb/camera/";
		// 下载的录音文件
		String RECORD = Environment.getExternalStorageDirectory().getAbsolutePath() + "/zdb/record/";
	}
}
