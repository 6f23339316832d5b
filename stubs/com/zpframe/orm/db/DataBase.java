// Stand-in for the zpframe ORM's DataBase interface (com.zpframe.orm.db.DataBase): the calls DBHelper makes.
package com.zpframe.orm.db;

import android.database.sqlite.SQLiteDatabase;

import com.zpframe.orm.db.assit.QueryBuilder;
import com.zpframe.orm.db.impl.SQLStatement;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 对象存储：实体按 @Table/@PrimaryKey/@Ignore/@Mapping 存入 SQLite。
 */
public interface DataBase {

	/** 插入或替换（按主键），返回行号，失败为 -1。 */
	long save(Object entity);

	/** 逐个插入或替换，返回保存的个数；null 或空集合不做任何事。 */
	<T> int save(Collection<T> collection);

	/** 按主键删除，返回删除的行数。 */
	int delete(Object entity);

	<T> int delete(Collection<T> collection);

	<T> int deleteAll(Class<T> claxx);

	<T> T queryById(long id, Class<T> claxx);

	<T> T queryById(String id, Class<T> claxx);

	<T> ArrayList<T> queryAll(Class<T> claxx);

	<T> ArrayList<T> query(QueryBuilder<T> qb);

	long queryCount(QueryBuilder qb);

	/** 按关系表把 col2 中的对象填入 col1 中对象的 @Mapping 字段（反向亦然）。 */
	void mapping(Collection<? extends Object> col1, Collection<? extends Object> col2);

	/** 在给定连接上执行语句（如升级时删表），之后重新检查表结构。 */
	boolean execute(SQLiteDatabase db, SQLStatement statement);
}
