package com.belraro.zdb.bean.boss;

/**
 * 店铺等级（老板端按等级筛选）。
 */
public class Level {

	String id;
	String name;

	public Level() {
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
