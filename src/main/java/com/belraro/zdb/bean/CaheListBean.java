package com.belraro.zdb.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 有陈列拍照草稿的店铺 id 列表（最新的在前），序列化保存在私有文件 SDApp.caheListName 里。
 */
public class CaheListBean implements Serializable {

	ArrayList<String> list;

	public CaheListBean() {
	}

	public ArrayList<String> getList() {
		return list;
	}

	public void setList(ArrayList<String> list) {
		this.list = list;
	}
}
