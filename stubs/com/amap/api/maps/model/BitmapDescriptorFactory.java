// Stand-in for the AMap SDK class BitmapDescriptorFactory: makes icons from bitmaps or resources.
package com.amap.api.maps.model;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public final class BitmapDescriptorFactory {

	private BitmapDescriptorFactory() {
	}

	public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
		return new BitmapDescriptor(bitmap);
	}

	/**
	 * The bitmap is mutable, as callers draw on copies of it; drawables that are not bitmaps are
	 * drawn into one.
	 */
	public static BitmapDescriptor fromResource(int resId) {
		Resources res = appContext().getResources();
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inMutable = true;
		Bitmap bitmap = BitmapFactory.decodeResource(res, resId, options);
		if (bitmap == null) {
			Drawable drawable = res.getDrawable(resId);
			int w = Math.max(1, drawable.getIntrinsicWidth());
			int h = Math.max(1, drawable.getIntrinsicHeight());
			bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			drawable.setBounds(0, 0, w, h);
			drawable.draw(new Canvas(bitmap));
		}
		return new BitmapDescriptor(bitmap);
	}

	// The real SDK keeps the context of the map it was started with; here it is the running app.
	private static Context appContext() {
		try {
			return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
		} catch (Exception e) {
			throw new IllegalStateException("no application context", e);
		}
	}
}
