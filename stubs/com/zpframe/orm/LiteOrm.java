// Stand-in for the zpframe ORM's LiteOrm (com.zpframe.orm.LiteOrm): a small object store on android.database.sqlite.
package com.zpframe.orm;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.util.Log;

import com.zpframe.orm.db.DataBase;
import com.zpframe.orm.db.DataBaseConfig;
import com.zpframe.orm.db.annotation.Ignore;
import com.zpframe.orm.db.annotation.Mapping;
import com.zpframe.orm.db.annotation.PrimaryKey;
import com.zpframe.orm.db.annotation.Table;
import com.zpframe.orm.db.assit.QueryBuilder;
import com.zpframe.orm.db.impl.SQLStatement;
import com.zpframe.orm.db.impl.SQLiteHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 表由实体类生成：列为非 static、非 transient、非 @Ignore 的简单类型字段（String、整数、浮点、布尔及其
 * 包装类），类中新增的字段在下次使用时以 ALTER TABLE 补列。主键为 @PrimaryKey 字段，没有时用名为
 * id 或 _id 的字段。@Mapping 集合字段不成列：保存父对象时在关系表 mapping_父表_子表(key1, key2) 中
 * 记下父子主键，mapping() 据此把子对象填回。数据库文件在第一次读写时才打开，所以升级监听器里可以
 * 使用 newInstance 返回的对象。
 */
public class LiteOrm implements DataBase {
	private static final String TAG = "LiteOrm";

	private final SQLiteHelper helper;
	private final Map<Class<?>, EntityTable> entities = new HashMap<Class<?>, EntityTable>();
	private final Set<String> checkedTables = new HashSet<String>();

	protected LiteOrm(DataBaseConfig config) {
		helper = new SQLiteHelper(config.context, config.dbName, config.dbVersion, config.onUpdateListener);
	}

	public static LiteOrm newInstance(DataBaseConfig config) {
		return new LiteOrm(config);
	}

	// ------------------------------------------------------------------ 写

	@Override
	public synchronized long save(Object entity) {
		if (entity == null) {
			return -1;
		}
		if (entity instanceof Collection) {
			return save((Collection<?>) entity);
		}
		SQLiteDatabase db = helper.getWritableDatabase();
		db.beginTransaction();
		try {
			long rowId = insertOrReplace(db, entity);
			db.setTransactionSuccessful();
			return rowId;
		} finally {
			db.endTransaction();
		}
	}

	@Override
	public synchronized <T> int save(Collection<T> collection) {
		if (collection == null || collection.isEmpty()) {
			return 0;
		}
		SQLiteDatabase db = helper.getWritableDatabase();
		int count = 0;
		db.beginTransaction();
		try {
			for (T entity : collection) {
				if (entity != null && insertOrReplace(db, entity) != -1) {
					count++;
				}
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
		return count;
	}

	@Override
	public synchronized int delete(Object entity) {
		if (entity == null) {
			return 0;
		}
		if (entity instanceof Collection) {
			return delete((Collection<?>) entity);
		}
		SQLiteDatabase db = helper.getWritableDatabase();
		db.beginTransaction();
		try {
			int count = deleteOne(db, entity);
			db.setTransactionSuccessful();
			return count;
		} finally {
			db.endTransaction();
		}
	}

	@Override
	public synchronized <T> int delete(Collection<T> collection) {
		if (collection == null || collection.isEmpty()) {
			return 0;
		}
		SQLiteDatabase db = helper.getWritableDatabase();
		int count = 0;
		db.beginTransaction();
		try {
			for (T entity : collection) {
				if (entity != null) {
					count += deleteOne(db, entity);
				}
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
		return count;
	}

	@Override
	public synchronized <T> int deleteAll(Class<T> claxx) {
		SQLiteDatabase db = helper.getWritableDatabase();
		EntityTable table = checkTable(db, claxx);
		db.beginTransaction();
		try {
			int count = db.delete(quote(table.name), null, null);
			for (Field field : table.mappings) {
				EntityTable child = checkTable(db, elementType(field));
				String relation = checkRelationTable(db, table, child);
				db.delete(quote(relation), null, null);
			}
			db.setTransactionSuccessful();
			return count;
		} finally {
			db.endTransaction();
		}
	}

	@Override
	public synchronized boolean execute(SQLiteDatabase db, SQLStatement statement) {
		boolean ok = statement != null && statement.execute(db);
		// 语句可能删除或改动了表，下次使用时重新检查
		checkedTables.clear();
		return ok;
	}

	// ------------------------------------------------------------------ 读

	@Override
	public <T> T queryById(long id, Class<T> claxx) {
		return queryById(String.valueOf(id), claxx);
	}

	@Override
	public synchronized <T> T queryById(String id, Class<T> claxx) {
		SQLiteDatabase db = helper.getWritableDatabase();
		EntityTable table = checkTable(db, claxx);
		if (table.key == null || id == null) {
			return null;
		}
		ArrayList<T> list = select(db, table, claxx, "SELECT * FROM " + quote(table.name)
				+ " WHERE " + quote(table.key.getName()) + " = ? LIMIT 1", new String[]{id});
		return list.isEmpty() ? null : list.get(0);
	}

	@Override
	public synchronized <T> ArrayList<T> queryAll(Class<T> claxx) {
		SQLiteDatabase db = helper.getWritableDatabase();
		EntityTable table = checkTable(db, claxx);
		return select(db, table, claxx, "SELECT * FROM " + quote(table.name), null);
	}

	@Override
	public synchronized <T> ArrayList<T> query(QueryBuilder<T> qb) {
		SQLiteDatabase db = helper.getWritableDatabase();
		EntityTable table = checkTable(db, qb.getQueryClass());
		return select(db, table, qb.getQueryClass(), "SELECT * FROM " + quote(table.name) + whereClause(qb),
				qb.getWhereArgs());
	}

	@Override
	public synchronized long queryCount(QueryBuilder qb) {
		SQLiteDatabase db = helper.getWritableDatabase();
		EntityTable table = checkTable(db, qb.getQueryClass());
		Cursor cursor = rawQuery(db, "SELECT COUNT(*) FROM " + quote(table.name) + whereClause(qb), qb.getWhereArgs());
		try {
			return cursor.moveToFirst() ? cursor.getLong(0) : 0;
		} finally {
			cursor.close();
		}
	}

	@Override
	public synchronized void mapping(Collection<? extends Object> col1, Collection<? extends Object> col2) {
		if (col1 == null || col2 == null || col1.isEmpty() || col2.isEmpty()) {
			return;
		}
		SQLiteDatabase db = helper.getWritableDatabase();
		Class<?> class1 = firstClass(col1);
		Class<?> class2 = firstClass(col2);
		if (class1 == null || class2 == null) {
			return;
		}
		fillMappings(db, col1, class1, col2, class2);
		if (class1 != class2) {
			fillMappings(db, col2, class2, col1, class1);
		}
	}

	// ------------------------------------------------------------------ 实现

	private long insertOrReplace(SQLiteDatabase db, Object entity) {
		EntityTable table = checkTable(db, entity.getClass());
		ContentValues values = new ContentValues();
		boolean generateKey = false;
		for (Field field : table.columns) {
			Object value = get(field, entity);
			if (field == table.key && table.autoIncrement && (value == null || ((Number) value).longValue() == 0)) {
				generateKey = true;
				continue;
			}
			// 列名加引号：字段名可能是 SQL 关键字（如 index）
			put(values, quote(field.getName()), value);
		}
		long rowId = db.insertWithOnConflict(quote(table.name), null, values, SQLiteDatabase.CONFLICT_REPLACE);
		if (rowId == -1) {
			Log.w(TAG, "保存失败: " + table.name);
			return -1;
		}
		if (generateKey) {
			setNumber(table.key, entity, rowId);
		}
		String parentKey = keyOf(table, entity);
		if (parentKey != null) {
			for (Field field : table.mappings) {
				Object children = get(field, entity);
				if (children == null) {
					continue;
				}
				EntityTable child = checkTable(db, elementType(field));
				String relation = checkRelationTable(db, table, child);
				db.delete(quote(relation), "key1 = ?", new String[]{parentKey});
				for (Object item : (Collection<?>) children) {
					String childKey = item == null ? null : keyOf(child, item);
					if (childKey != null) {
						ContentValues pair = new ContentValues();
						pair.put("key1", parentKey);
						pair.put("key2", childKey);
						db.insert(quote(relation), null, pair);
					}
				}
			}
		}
		return rowId;
	}

	private int deleteOne(SQLiteDatabase db, Object entity) {
		EntityTable table = checkTable(db, entity.getClass());
		String key = keyOf(table, entity);
		if (key == null) {
			return 0;
		}
		int count = db.delete(quote(table.name), quote(table.key.getName()) + " = ?", new String[]{key});
		for (Field field : table.mappings) {
			EntityTable child = checkTable(db, elementType(field));
			db.delete(quote(checkRelationTable(db, table, child)), "key1 = ?", new String[]{key});
		}
		return count;
	}

	private void fillMappings(SQLiteDatabase db, Collection<?> parents, Class<?> parentClass,
							  Collection<?> children, Class<?> childClass) {
		EntityTable parent = checkTable(db, parentClass);
		for (Field field : parent.mappings) {
			Class<?> type = elementType(field);
			if (type == null || !type.isAssignableFrom(childClass)) {
				continue;
			}
			EntityTable child = checkTable(db, type);
			Map<String, Object> byKey = new HashMap<String, Object>();
			for (Object item : children) {
				String key = item == null ? null : keyOf(child, item);
				if (key != null) {
					byKey.put(key, item);
				}
			}
			String relation = checkRelationTable(db, parent, child);
			Map<String, ArrayList<Object>> lists = new LinkedHashMap<String, ArrayList<Object>>();
			Cursor cursor = db.rawQuery("SELECT key1, key2 FROM " + quote(relation) + " ORDER BY rowid", null);
			try {
				while (cursor.moveToNext()) {
					Object item = byKey.get(cursor.getString(1));
					if (item == null) {
						continue;
					}
					ArrayList<Object> list = lists.get(cursor.getString(0));
					if (list == null) {
						list = new ArrayList<Object>();
						lists.put(cursor.getString(0), list);
					}
					list.add(item);
				}
			} finally {
				cursor.close();
			}
			for (Object p : parents) {
				String key = p == null ? null : keyOf(parent, p);
				if (key != null && lists.containsKey(key)) {
					set(field, p, lists.get(key));
				}
			}
		}
	}

	private <T> ArrayList<T> select(SQLiteDatabase db, EntityTable table, Class<T> claxx, String sql, String[] args) {
		ArrayList<T> list = new ArrayList<T>();
		Cursor cursor = rawQuery(db, sql, args);
		try {
			while (cursor.moveToNext()) {
				T entity = newEntity(claxx);
				for (Field field : table.columns) {
					int index = cursor.getColumnIndex(field.getName());
					if (index >= 0) {
						read(cursor, index, field, entity);
					}
				}
				list.add(entity);
			}
		} finally {
			cursor.close();
		}
		return list;
	}

	/**
	 * 参数由游标工厂逐个绑定，null 值绑定为 NULL（SQLiteDatabase.rawQuery 不接受 null 参数）。
	 */
	private static Cursor rawQuery(SQLiteDatabase db, String sql, final String[] args) {
		return db.rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {
			@Override
			public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
				if (args != null) {
					for (int i = 0; i < args.length; i++) {
						if (args[i] == null) {
							query.bindNull(i + 1);
						} else {
							query.bindString(i + 1, args[i]);
						}
					}
				}
				return new SQLiteCursor(driver, editTable, query);
			}
		}, sql, null, null);
	}

	private static String whereClause(QueryBuilder<?> qb) {
		String where = qb.getWhere();
		return where == null || where.trim().length() == 0 ? "" : " WHERE " + where;
	}

	// ------------------------------------------------------------------ 表结构

	private EntityTable entity(Class<?> claxx) {
		EntityTable table = entities.get(claxx);
		if (table == null) {
			table = new EntityTable(claxx);
			entities.put(claxx, table);
		}
		return table;
	}

	private EntityTable checkTable(SQLiteDatabase db, Class<?> claxx) {
		EntityTable table = entity(claxx);
		if (checkedTables.contains(table.name)) {
			return table;
		}
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(table.name)).append(" (");
		for (int i = 0; i < table.columns.size(); i++) {
			Field field = table.columns.get(i);
			if (i > 0) {
				sql.append(", ");
			}
			sql.append(quote(field.getName())).append(' ').append(sqlType(field.getType()));
			if (field == table.key) {
				sql.append(" PRIMARY KEY");
				if (table.autoIncrement) {
					sql.append(" AUTOINCREMENT");
				}
			}
		}
		if (table.columns.isEmpty()) {
			sql.append("_empty INTEGER");
		}
		sql.append(")");
		db.execSQL(sql.toString());
		Set<String> existing = new HashSet<String>();
		Cursor cursor = db.rawQuery("PRAGMA table_info(" + quote(table.name) + ")", null);
		try {
			while (cursor.moveToNext()) {
				existing.add(cursor.getString(cursor.getColumnIndex("name")).toLowerCase());
			}
		} finally {
			cursor.close();
		}
		for (Field field : table.columns) {
			if (!existing.contains(field.getName().toLowerCase())) {
				db.execSQL("ALTER TABLE " + quote(table.name) + " ADD COLUMN " + quote(field.getName()) + " "
						+ sqlType(field.getType()));
			}
		}
		checkedTables.add(table.name);
		return table;
	}

	private String checkRelationTable(SQLiteDatabase db, EntityTable parent, EntityTable child) {
		String name = "mapping_" + parent.name + "_" + child.name;
		if (!checkedTables.contains(name)) {
			db.execSQL("CREATE TABLE IF NOT EXISTS " + quote(name) + " (key1 TEXT, key2 TEXT)");
			checkedTables.add(name);
		}
		return name;
	}

	private static final class EntityTable {
		final String name;
		final List<Field> columns = new ArrayList<Field>();
		final List<Field> mappings = new ArrayList<Field>();
		Field key;
		boolean autoIncrement;

		EntityTable(Class<?> claxx) {
			Table t = claxx.getAnnotation(Table.class);
			name = t != null ? t.value() : claxx.getName().replace('.', '_').replace('$', '_');
			Field fallbackKey = null;
			Set<String> names = new HashSet<String>();
			for (Class<?> c = claxx; c != null && c != Object.class; c = c.getSuperclass()) {
				for (Field field : c.getDeclaredFields()) {
					int mod = field.getModifiers();
					if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || Modifier.isFinal(mod)
							|| field.isSynthetic() || field.isAnnotationPresent(Ignore.class)
							|| !names.add(field.getName().toLowerCase())) {
						continue;
					}
					field.setAccessible(true);
					if (field.isAnnotationPresent(Mapping.class)) {
						if (Collection.class.isAssignableFrom(field.getType()) && elementType(field) != null) {
							mappings.add(field);
						}
						continue;
					}
					if (sqlType(field.getType()) == null) {
						continue;
					}
					PrimaryKey pk = field.getAnnotation(PrimaryKey.class);
					if (pk != null && key == null) {
						key = field;
						autoIncrement = pk.value() == PrimaryKey.AssignType.AUTO_INCREMENT
								&& sqlType(field.getType()).equals("INTEGER");
					} else if (fallbackKey == null
							&& (field.getName().equals("id") || field.getName().equals("_id"))) {
						fallbackKey = field;
					}
					columns.add(field);
				}
			}
			if (key == null) {
				key = fallbackKey;
			}
		}
	}

	private static Class<?> elementType(Field field) {
		Type type = field.getGenericType();
		if (type instanceof ParameterizedType) {
			Type[] args = ((ParameterizedType) type).getActualTypeArguments();
			if (args.length == 1 && args[0] instanceof Class) {
				return (Class<?>) args[0];
			}
		}
		return null;
	}

	private static String sqlType(Class<?> type) {
		if (type == String.class) {
			return "TEXT";
		}
		if (type == int.class || type == Integer.class || type == long.class || type == Long.class
				|| type == short.class || type == Short.class || type == byte.class || type == Byte.class
				|| type == boolean.class || type == Boolean.class) {
			return "INTEGER";
		}
		if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
			return "REAL";
		}
		return null;
	}

	private static String quote(String name) {
		return "\"" + name + "\"";
	}

	// ------------------------------------------------------------------ 字段读写

	private static Class<?> firstClass(Collection<?> col) {
		for (Object o : col) {
			if (o != null) {
				return o.getClass();
			}
		}
		return null;
	}

	private static String keyOf(EntityTable table, Object entity) {
		if (table.key == null) {
			return null;
		}
		Object value = get(table.key, entity);
		if (value instanceof Boolean) {
			return ((Boolean) value) ? "1" : "0";
		}
		return value == null ? null : String.valueOf(value);
	}

	private static Object get(Field field, Object entity) {
		try {
			return field.get(entity);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void set(Field field, Object entity, Object value) {
		try {
			field.set(entity, value);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void setNumber(Field field, Object entity, long value) {
		Class<?> type = field.getType();
		if (type == int.class || type == Integer.class) {
			set(field, entity, (int) value);
		} else if (type == short.class || type == Short.class) {
			set(field, entity, (short) value);
		} else if (type == byte.class || type == Byte.class) {
			set(field, entity, (byte) value);
		} else {
			set(field, entity, value);
		}
	}

	private static void put(ContentValues values, String column, Object value) {
		if (value == null) {
			values.putNull(column);
		} else if (value instanceof String) {
			values.put(column, (String) value);
		} else if (value instanceof Boolean) {
			values.put(column, ((Boolean) value) ? 1 : 0);
		} else if (value instanceof Double || value instanceof Float) {
			values.put(column, ((Number) value).doubleValue());
		} else {
			values.put(column, ((Number) value).longValue());
		}
	}

	private static void read(Cursor cursor, int index, Field field, Object entity) {
		Class<?> type = field.getType();
		if (cursor.isNull(index)) {
			if (!type.isPrimitive()) {
				set(field, entity, null);
			}
			return;
		}
		if (type == String.class) {
			set(field, entity, cursor.getString(index));
		} else if (type == int.class || type == Integer.class) {
			set(field, entity, cursor.getInt(index));
		} else if (type == long.class || type == Long.class) {
			set(field, entity, cursor.getLong(index));
		} else if (type == short.class || type == Short.class) {
			set(field, entity, cursor.getShort(index));
		} else if (type == byte.class || type == Byte.class) {
			set(field, entity, (byte) cursor.getInt(index));
		} else if (type == boolean.class || type == Boolean.class) {
			set(field, entity, cursor.getInt(index) != 0);
		} else if (type == double.class || type == Double.class) {
			set(field, entity, cursor.getDouble(index));
		} else if (type == float.class || type == Float.class) {
			set(field, entity, cursor.getFloat(index));
		}
	}

	private static <T> T newEntity(Class<T> claxx) {
		try {
			Constructor<T> constructor = claxx.getDeclaredConstructor();
			constructor.setAccessible(true);
			return constructor.newInstance();
		} catch (Exception e) {
			throw new IllegalStateException("实体类需要无参构造方法: " + claxx.getName(), e);
		}
	}
}
