package com.belraro.zdb.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zpframe.orm.db.annotation.PrimaryKey;
import com.zpframe.orm.db.annotation.Table;

/**
 * 登录的员工（/Index/login 的 data），存在本地表 user；以 Parcelable 传给缓存更新界面。
 */
@Table("user")
public class User implements Parcelable {

	@PrimaryKey(PrimaryKey.AssignType.BY_MYSELF)
	String id; // 员工id
	String username; // 登录名
	String password; // 密码的 MD5
	String name; // 姓名
	int role; // 角色：21 老板，23 车销，13 配送，12 预售，14 采购
	String companyId; // 公司id
	String companyName; // 公司名称
	String companyTel; // 公司电话
	String tel; // 电话
	String depotId; // 仓库id
	String con; // 打印单据的联系人

	public User() {
	}

	public String getId() {
		return id;
	}

	public String getUsername() {
		return username;
	}

	public String getPassword() {
		return password;
	}

	public String getName() {
		return name;
	}

	public int getRole() {
		return role;
	}

	public String getCompanyId() {
		return companyId;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getCompanyTel() {
		return companyTel;
	}

	public void setCompanyTel(String companyTel) {
		this.companyTel = companyTel;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getDepotId() {
		return depotId;
	}

	public String getCon() {
		return con;
	}

	public void setCon(String con) {
		this.con = con;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.id);
		dest.writeString(this.username);
		dest.writeString(this.password);
		dest.writeString(this.name);
		dest.writeInt(this.role);
		dest.writeString(this.companyId);
		dest.writeString(this.companyName);
		dest.writeString(this.companyTel);
		dest.writeString(this.tel);
		dest.writeString(this.depotId);
		dest.writeString(this.con);
	}

	protected User(Parcel in) {
		this.id = in.readString();
		this.username = in.readString();
		this.password = in.readString();
		this.name = in.readString();
		this.role = in.readInt();
		this.companyId = in.readString();
		this.companyName = in.readString();
		this.companyTel = in.readString();
		this.tel = in.readString();
		this.depotId = in.readString();
		this.con = in.readString();
	}

	public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
		@Override
		public User createFromParcel(Parcel source) {
			return new User(source);
		}

		@Override
		public User[] newArray(int size) {
			return new User[size];
		}
	};
}
