package com.belraro.zdb.bean.boss;

import android.os.Parcel;
import android.os.Parcelable;

import com.zpframe.orm.db.annotation.PrimaryKey;
import com.zpframe.orm.db.annotation.Table;

/**
 * 员工（老板端 /BossStaff/staffList 的 data），存在本地表 staff；以 Parcelable 传给轨迹界面。
 */
@Table("staff")
public class Staff implements Parcelable {

	@PrimaryKey(PrimaryKey.AssignType.BY_MYSELF)
	String id;
	String name;

	public Staff() {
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

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.id);
		dest.writeString(this.name);
	}

	protected Staff(Parcel in) {
		this.id = in.readString();
		this.name = in.readString();
	}

	public static final Parcelable.Creator<Staff> CREATOR = new Parcelable.Creator<Staff>() {
		@Override
		public Staff createFromParcel(Parcel source) {
			return new Staff(source);
		}

		@Override
		public Staff[] newArray(int size) {
			return new Staff[size];
		}
	};
}
