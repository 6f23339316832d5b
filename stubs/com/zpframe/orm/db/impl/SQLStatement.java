// Stand-in for the zpframe ORM's SQLStatement (com.zpframe.orm.db.impl.SQLStatement): one SQL statement with bound values.
package com.zpframe.orm.db.impl;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

/**
 * 一条 SQL 语句及其参数（对应 sql 中的 ?）。
 */
public class SQLStatement {
	private static final String TAG = "SQLStatement";

	public String sql;
	public Object[] bindArgs;

	public SQLStatement() {
	}

	public SQLStatement(String sql, Object[] bindArgs) {
		this.sql = sql;
		this.bindArgs = bindArgs;
	}

	/**
	 * 执行不返回结果的语句（建表、删表、增删改）。出错时记录日志并返回 false，不抛出。
	 */
	public boolean execute(SQLiteDatabase db) {
		SQLiteStatement statement = null;
		try {
			statement = db.compileStatement(sql);
			if (bindArgs != null) {
				for (int i = 0; i < bindArgs.length; i++) {
					bind(statement, i + 1, bindArgs[i]);
				}
			}
			statement.execute();
			return true;
		} catch (Exception e) {
			Log.w(TAG, "执行失败: " + sql + " (" + e.getMessage() + ")");
			return false;
		} finally {
			if (statement != null) {
				statement.close();
			}
		}
	}

	static void bind(SQLiteStatement statement, int index, Object value) {
		if (value == null) {
			statement.bindNull(index);
		} else if (value instanceof Double || value instanceof Float) {
			statement.bindDouble(index, ((Number) value).doubleValue());
		} else if (value instanceof Number) {
			statement.bindLong(index, ((Number) value).longValue());
		} else if (value instanceof Boolean) {
			statement.bindLong(index, ((Boolean) value) ? 1 : 0);
		} else if (value instanceof byte[]) {
			statement.bindBlob(index, (byte[]) value);
		} else {
			statement.bindString(index, value.toString());
		}
	}
}
