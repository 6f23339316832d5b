package com.belraro.zdb.view.common;

/**
 * 单选对话框（SingleChoiceDialog）的选项：显示 name。子类可以覆盖 getName/setName 用自己的字段。
 */
public class SingleData {

	String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
