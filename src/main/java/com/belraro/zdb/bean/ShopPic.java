package com.belraro.zdb.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zpframe.orm.db.annotation.PrimaryKey;
import com.zpframe.orm.db.annotation.Table;

import java.io.Serializable;

/**
 * 陈列照片的类型（用户配置里的 shopPic），存在本地表 shop_pic；随 PclPhoto 以 Parcelable 传递，
 * 随拍照草稿序列化保存。
 */
@Table("shop_pic")
public class ShopPic implements Parcelable, Serializable {

	@PrimaryKey(PrimaryKey.AssignType.BY_MYSELF)
	String id; // 陈列照片类型id（sdt_id）
	String name; // 类型名称

	public ShopPic() {
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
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

	protected ShopPic(Parcel in) {
		this.id = in.readString();
		this.name = in.readString();
	}

	public static final Parcelable.Creator<ShopPic> CREATOR = new Parcelable.Creator<ShopPic>() {
		@Override
		public ShopPic createFromParcel(Parcel source) {
			return new ShopPic(source);
		}

		@Override
		public ShopPic[] newArray(int size) {
			return new ShopPic[size];
		}
	};
}
