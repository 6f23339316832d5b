/*
 * Persistent per-user settings record, stored by the ORM in the user_config table. It holds a gold
 * balance, a message count, an upload start/end time and a rate (all as strings) and three
 * one-to-many child lists. DBHelper.saveUserConfig stores the shop pictures before this row.
 * DBHelper.getUserConfigByUserId re-attaches the pictures on read through ORM mapping.
 */
package com.belraro.zdb.bean;

import com.zpframe.orm.db.annotation.Mapping;
import com.zpframe.orm.db.annotation.PrimaryKey;
import com.zpframe.orm.db.annotation.Table;

import java.io.Serializable;
import java.util.ArrayList;

@Table("user_config")
public class UserConfig implements Serializable{

	/**
	 * The key is marked as assigned by the application, not generated by the database, so
	 * setUserId has to be called before the record is saved.
	 */
	@PrimaryKey(PrimaryKey.AssignType.BY_MYSELF)
	String userid;
	long gold;
	int msgCount;
	String uploadStartTime;
	String uploadEndTime;
	String uploadRate;

	@Mapping(Mapping.Relation.OneToMany)
	public ArrayList<ShopDis> shopDis;

	@Mapping(Mapping.Relation.OneToMany)
	public ArrayList<ShopPic> shopPic;

	@Mapping(Mapping.Relation.OneToMany)
	public ArrayList<SaleMode> saleModes;

	public UserConfig() {
	}

	public String getUserId() {
		return userid;
	}

	public void setUserId(String userId) {
		this.userid = userId;
	}

	public long getGold() {
		return gold;
	}

	public void setGold(long gold) {
		this.gold = gold;
	}

	public String getUploadStartTime() {
		return uploadStartTime;
	}

	public void setUploadStartTime(String uploadStartTime) {
		this.uploadStartTime = uploadStartTime;
	}

	public String getUploadEndTime() {
		return uploadEndTime;
	}

	public void setUploadEndTime(String uploadEndTime) {
		this.uploadEndTime = uploadEndTime;
	}

	public String getUploadRate() {
		return uploadRate;
	}

	public void setUploadRate(String uploadRate) {
		this.uploadRate = uploadRate;
	}

	public ArrayList<ShopDis> getShopDis() {
		return shopDis;
	}

	public void setShopDis(ArrayList<ShopDis> shopDis) {
		this.shopDis = shopDis;
	}

	public ArrayList<ShopPic> getShopPic() {
		return shopPic;
	}

	public void setShopPic(ArrayList<ShopPic> shopPic) {
		this.shopPic = shopPic;
	}

	public int getMsgCount() {
		return msgCount;
	}

	public void setMsgCount(int msgCount) {
		this.msgCount = msgCount;
	}

	public ArrayList<SaleMode> getSaleModes() {
		return saleModes;
	}

	public void setSaleModes(ArrayList<SaleMode> saleModes) {
		this.saleModes = saleModes;
	}

	/**
	 * The output leaves out saleModes, and it prints uploadRate without the quotes the other
	 * string fields get.
	 */
	@Override
	public String toString() {
		return "UserConfig{" +
				"userId='" + userid + '\'' +
				", gold=" + gold +
				", msgCount=" + msgCount +
				", uploadStartTime='" + uploadStartTime + '\'' +
				", uploadEndTime='" + uploadEndTime + '\'' +
				", uploadRate=" + uploadRate +
				", shopDis=" + shopDis +
				", shopPic=" + shopPic +
				'}';
	}

}
