package com.belraro.zdb.bean;

import java.io.Serializable;

/**
 * id 与名称（店铺类别等下拉选项）。
 */
public class KeyValue implements Serializable {

	String id;
	String name;

	public KeyValue() {
	}

	public KeyValue(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	/** The name, as a choice list shows it. */
	@Override
	public String toString() {
		return name;
	}
}
