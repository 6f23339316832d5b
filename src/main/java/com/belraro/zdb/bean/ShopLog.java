package com.belraro.zdb.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zpframe.orm.db.annotation.PrimaryKey;
import com.zpframe.orm.db.annotation.Table;

/**
 * 店铺拜访日志（/CarsaleShop/shopLogList 的 data）。设了提醒的日志存在本地表 shoplog；查看时以 Parcelable
 * 传给编辑界面。
 */
@Table("shoplog")
public class ShopLog implements Parcelable {

	@PrimaryKey(PrimaryKey.AssignType.BY_MYSELF)
	int logId; // 日志id
	String shopId; // 店铺id
	String userId; // 员工id
	String userName; // 员工姓名
	String content; // 内容
	long alarm; // 提醒时间（毫秒），0 为不提醒
	String time1; // 日期
	String time2; // 时间
	int record; // 0 为文字日志，1 为录音
	String file_path; // 录音文件（相对 BaseImgUrl 的路径）

	public ShopLog() {
	}

	public int getLogId() {
		return logId;
	}

	public void setLogId(int logId) {
		this.logId = logId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public long getAlarm() {
		return alarm;
	}

	public void setAlarm(long alarm) {
		this.alarm = alarm;
	}

	public String getTime1() {
		return time1;
	}

	public String getTime2() {
		return time2;
	}

	public int getRecord() {
		return record;
	}

	public String getFile_path() {
		return file_path;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.logId);
		dest.writeString(this.shopId);
		dest.writeString(this.userId);
		dest.writeString(this.userName);
		dest.writeString(this.content);
		dest.writeLong(this.alarm);
		dest.writeString(this.time1);
		dest.writeString(this.time2);
		dest.writeInt(this.record);
		dest.writeString(this.file_path);
	}

	protected ShopLog(Parcel in) {
		this.logId = in.readInt();
		this.shopId = in.readString();
		this.userId = in.readString();
		this.userName = in.readString();
		this.content = in.readString();
		this.alarm = in.readLong();
		this.time1 = in.readString();
		this.time2 = in.readString();
		this.record = in.readInt();
		this.file_path = in.readString();
	}

	public static final Parcelable.Creator<ShopLog> CREATOR = new Parcelable.Creator<ShopLog>() {
		@Override
		public ShopLog createFromParcel(Parcel source) {
			return new ShopLog(source);
		}

		@Override
		public ShopLog[] newArray(int size) {
			return new ShopLog[size];
		}
	};
}
