// Stand-in for the zpframe ORM's @Mapping (com.zpframe.orm.db.annotation.Mapping) with its Relation.
package com.zpframe.orm.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 一对多关联字段（ArrayList/List 等集合，元素为另一实体）。保存父对象时只记录父子主键的对应关系
 * （关系表 mapping_父表_子表），子对象需自行保存；DataBase.mapping 按关系表把子对象填回父对象。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Mapping {
	Relation value();

	enum Relation {
		OneToMany
	}
}
