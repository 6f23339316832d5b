// Stand-in for the zpframe ORM's QueryBuilder (com.zpframe.orm.db.assit.QueryBuilder): entity class plus a where clause with ? values.
package com.zpframe.orm.db.assit;

/**
 * 查询条件：where 中的 ? 依次由 whereArgs 绑定（按字符串绑定，SQLite 按列类型比较）。
 */
public class QueryBuilder<T> {
	private final Class<T> queryClass;
	private String where;
	private Object[] whereArgs;

	public QueryBuilder(Class<T> queryClass) {
		this.queryClass = queryClass;
	}

	public static <T> QueryBuilder<T> get(Class<T> queryClass) {
		return new QueryBuilder<T>(queryClass);
	}

	public QueryBuilder<T> where(String where, Object[] whereArgs) {
		this.where = where;
		this.whereArgs = whereArgs;
		return this;
	}

	public Class<T> getQueryClass() {
		return queryClass;
	}

	public String getWhere() {
		return where;
	}

	/**
	 * 绑定参数的字符串形式；null 值保持 null。
	 */
	public String[] getWhereArgs() {
		if (whereArgs == null) {
			return null;
		}
		String[] args = new String[whereArgs.length];
		for (int i = 0; i < whereArgs.length; i++) {
			Object arg = whereArgs[i];
			if (arg instanceof Boolean) {
				args[i] = ((Boolean) arg) ? "1" : "0";
			} else {
				args[i] = arg == null ? null : String.valueOf(arg);
			}
		}
		return args;
	}
}
