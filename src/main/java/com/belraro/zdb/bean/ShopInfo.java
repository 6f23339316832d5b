package com.belraro.zdb.bean;

import com.zpframe.orm.db.annotation.Ignore;
import com.zpframe.orm.db.annotation.PrimaryKey;
import com.zpframe.orm.db.annotation.Table;

/**
 * 离线缓存的店铺（/OrgSync|DepotSync/custList 的 data），存在本地表 shopinfo，按 companyId、cust_id、
 * cust_name、cust_enname 查询。
 */
@Table("shopinfo")
public class ShopInfo {

	@PrimaryKey(PrimaryKey.AssignType.BY_MYSELF)
	String id; // 本地主键：公司（或仓库）id + "_" + cust_id
	String companyId; // 公司（或仓库）id
	String cust_id; // 店铺id
	String cust_name; // 店名
	String cust_enname; // 店名简拼
	String contact; // 联系人
	String telephone; // 电话
	String address; // 地址
	double longitude; // 经度
	double dimension; // 纬度
	String ct_id; // 客户类型id
	String signTime; // 最近拜访时间
	int notTo; // 未拜访天数，0 表示已拜访
	String typeName; // 店铺类别
	String picture; // 门头照片
	@Ignore
	int range; // 与当前位置的距离（米），客户端计算

	public ShopInfo() {
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public String getCust_id() {
		return cust_id;
	}

	public void setCust_id(String cust_id) {
		this.cust_id = cust_id;
	}

	public String getCust_name() {
		return cust_name;
	}

	public void setCust_name(String cust_name) {
		this.cust_name = cust_name;
	}

	public String getContact() {
		return contact;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public double getDimension() {
		return dimension;
	}

	public void setDimension(double dimension) {
		this.dimension = dimension;
	}

	public String getCt_id() {
		return ct_id;
	}

	public void setCt_id(String ct_id) {
		this.ct_id = ct_id;
	}

	public String getSignTime() {
		return signTime;
	}

	public void setSignTime(String signTime) {
		this.signTime = signTime;
	}

	public int getNotTo() {
		return notTo;
	}

	public void setNotTo(int notTo) {
		this.notTo = notTo;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public int getRange() {
		return range;
	}

	public void setRange(int range) {
		this.range = range;
	}
}
