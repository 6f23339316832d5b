// Stand-in for the zpframe ORM's DataBaseConfig (com.zpframe.orm.db.DataBaseConfig): file name, version and upgrade listener.
package com.zpframe.orm.db;

import android.content.Context;

import com.zpframe.orm.db.impl.SQLiteHelper;

public class DataBaseConfig {
	public Context context;
	public String dbName;
	public int dbVersion;
	public SQLiteHelper.OnUpdateListener onUpdateListener;

	public DataBaseConfig(Context context, String dbName, int dbVersion, SQLiteHelper.OnUpdateListener onUpdateListener) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		this.dbName = dbName;
		this.dbVersion = dbVersion;
		this.onUpdateListener = onUpdateListener;
	}
}
