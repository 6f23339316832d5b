// Stand-in for the zpframe ORM's @Ignore (com.zpframe.orm.db.annotation.Ignore): a field that is not stored.
package com.zpframe.orm.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 不存入数据库的字段。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Ignore {
}
