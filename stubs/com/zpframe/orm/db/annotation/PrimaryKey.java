// Stand-in for the zpframe ORM's @PrimaryKey (com.zpframe.orm.db.annotation.PrimaryKey) with its AssignType.
package com.zpframe.orm.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 主键字段。BY_MYSELF：由调用方赋值（String 或整数）；AUTO_INCREMENT：整数主键，值为 0 或 null 时
 * 由数据库生成，保存后写回字段。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
	AssignType value();

	enum AssignType {
		BY_MYSELF,
		AUTO_INCREMENT
	}
}
