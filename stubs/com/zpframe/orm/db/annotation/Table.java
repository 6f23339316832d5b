// Stand-in for the zpframe ORM's @Table (com.zpframe.orm.db.annotation.Table): the table name of an entity class.
package com.zpframe.orm.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 实体对应的表名；没有此注解时表名为类的全名（点换成下划线）。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Table {
	String value();
}
