/*
 * Brand record for the owner-side screens, with string totals and a product list held both as an
 * array and as an ArrayList. Equality and hashing use only id, so brands with the same id count as
 * one entry in hash-based sets and maps.
 */
package com.belraro.zdb.bean.boss;

import java.util.ArrayList;

/**
 * 老板APP
 */
public class BossBrand {
	String id;
	String name;
	String total;
	String maoli;
	BossProduct [] products;
	ArrayList<BossProduct> List;

	public ArrayList<BossProduct> getList() {
		return List;
	}

	public void setList(ArrayList<BossProduct> list) {
		List = list;
	}

	public String getId() {
		return id;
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

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public BossProduct[] getProducts() {
		return products;
	}

	public void setProducts(BossProduct[] products) {
		this.products = products;
	}

	public String getMaoli() {
		return maoli;
	}

	public void setMaoli(String maoli) {
		this.maoli = maoli;
	}

	@Override
	public int hashCode() {
		// id must be non-null, or this throws NullPointerException.
		return id.hashCode();
	}

	@Override
	public boolean equals(Object o) {
		// Expects another BossBrand with a non-null id; only the ids are compared.
		BossBrand m = (BossBrand) o;
		return m.getId().equals(id);
	}
}
