// Stand-in for the zpframe ORM's SQLiteHelper (com.zpframe.orm.db.impl.SQLiteHelper) with its OnUpdateListener.
package com.zpframe.orm.db.impl;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 打开数据库文件；表由 ORM 按实体类按需创建，版本升级时交给 OnUpdateListener 处理。
 */
public class SQLiteHelper extends SQLiteOpenHelper {

	public interface OnUpdateListener {
		void onUpdate(SQLiteDatabase db, int oldVersion, int newVersion);
	}

	private final OnUpdateListener onUpdateListener;

	public SQLiteHelper(Context context, String name, int version, OnUpdateListener onUpdateListener) {
		super(context, name, null, version);
		this.onUpdateListener = onUpdateListener;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		if (onUpdateListener != null) {
			onUpdateListener.onUpdate(db, oldVersion, newVersion);
		}
	}

	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// 降级时保留现有表
	}
}
