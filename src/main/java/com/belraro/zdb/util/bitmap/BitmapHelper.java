package com.belraro.zdb.util.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;

/**
 * 图片缩放、旋转
 */
public class BitmapHelper {

	private BitmapHelper() {
	}

	/**
	 * 按已读出尺寸的 options（inJustDecodeBounds）算出不超过 reqWidth x reqHeight 的采样率，
	 * 返回可直接用来解码的 options。
	 */
	public static BitmapFactory.Options calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		int height = options.outHeight;
		int width = options.outWidth;
		int inSampleSize = 1;
		if (reqWidth > 0 && reqHeight > 0) {
			while (height / (inSampleSize * 2) >= reqHeight && width / (inSampleSize * 2) >= reqWidth) {
				inSampleSize *= 2;
			}
			// 长边仍然超出时再缩一半
			if (height / inSampleSize > reqHeight * 2 || width / inSampleSize > reqWidth * 2) {
				inSampleSize *= 2;
			}
		}
		options.inSampleSize = inSampleSize;
		options.inJustDecodeBounds = false;
		return options;
	}

	/**
	 * 压缩到大约不超过 maxSize KB（按 JPEG 质量 100 的大小估算，等比缩小宽高）；bitmap 为 null 时返回 null。
	 */
	public static Bitmap imageZoom(Bitmap bitmap, double maxSize) {
		if (bitmap == null) {
			return null;
		}
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		double kb = baos.toByteArray().length / 1024.0;
		if (kb <= maxSize || maxSize <= 0) {
			return bitmap;
		}
		double ratio = kb / maxSize;
		double scale = 1 / Math.sqrt(ratio);
		int w = Math.max(1, (int) (bitmap.getWidth() * scale));
		int h = Math.max(1, (int) (bitmap.getHeight() * scale));
		return Bitmap.createScaledBitmap(bitmap, w, h, true);
	}

	/**
	 * 顺时针旋转 degree 度；bitmap 为 null 时返回 null。
	 */
	public static Bitmap rotateBitmap(Bitmap bitmap, int degree) {
		if (bitmap == null || degree % 360 == 0) {
			return bitmap;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(degree);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}
}
