package com.belraro.zdb.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 一个店铺的陈列拍照草稿：照片和备注，序列化保存在以店铺 id 命名的私有文件里。
 */
public class ListPCLBean implements Serializable {

	ArrayList<PclPhoto> list;
	String mark; // 备注

	public ListPCLBean() {
	}

	public ArrayList<PclPhoto> getList() {
		return list;
	}

	public void setList(ArrayList<PclPhoto> list) {
		this.list = list;
	}

	public String getMark() {
		return mark;
	}

	public void setMark(String mark) {
		this.mark = mark;
	}
}
