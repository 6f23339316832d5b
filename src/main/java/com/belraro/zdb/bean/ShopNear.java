package com.belraro.zdb.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 附近的店铺（/CarsaleShop|PresaleShop/shopSearch 的 data）。列表以 Parcelable 传递，选中的一个以
 * Serializable 返回。
 */
public class ShopNear implements Parcelable, Serializable {

	String cust_id; // 店铺id
	String cust_name; // 店名
	String contact; // 联系人
	String telephone; // 电话
	String address; // 地址
	double longitude; // 经度
	double dimension; // 纬度
	String head_pic; // 门头照片
	String ct_id; // 客户类型id
	String creditcode; // 信用代码
	String id_card; // 身份证号

	public ShopNear() {
	}

	public String getCust_id() {
		return cust_id;
	}

	public String getCust_name() {
		return cust_name;
	}

	public String getContact() {
		return contact;
	}

	public String getTelephone() {
		return telephone;
	}

	public String getAddress() {
		return address;
	}

	public double getLongitude() {
		return longitude;
	}

	public double getDimension() {
		return dimension;
	}

	public String getHead_pic() {
		return head_pic;
	}

	public String getCt_id() {
		return ct_id;
	}

	public String getCreditcode() {
		return creditcode;
	}

	public String getId_card() {
		return id_card;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.cust_id);
		dest.writeString(this.cust_name);
		dest.writeString(this.contact);
		dest.writeString(this.telephone);
		dest.writeString(this.address);
		dest.writeDouble(this.longitude);
		dest.writeDouble(this.dimension);
		dest.writeString(this.head_pic);
		dest.writeString(this.ct_id);
		dest.writeString(this.creditcode);
		dest.writeString(this.id_card);
	}

	protected ShopNear(Parcel in) {
		this.cust_id = in.readString();
		this.cust_name = in.readString();
		this.contact = in.readString();
		this.telephone = in.readString();
		this.address = in.readString();
		this.longitude = in.readDouble();
		this.dimension = in.readDouble();
		this.head_pic = in.readString();
		this.ct_id = in.readString();
		this.creditcode = in.readString();
		this.id_card = in.readString();
	}

	public static final Parcelable.Creator<ShopNear> CREATOR = new Parcelable.Creator<ShopNear>() {
		@Override
		public ShopNear createFromParcel(Parcel source) {
			return new ShopNear(source);
		}

		@Override
		public ShopNear[] newArray(int size) {
			return new ShopNear[size];
		}
	};
}
