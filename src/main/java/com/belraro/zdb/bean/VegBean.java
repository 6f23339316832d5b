/*
 * A goods row with a name, a total, a check flag and a sublist of ShopSortBean. It can be passed
 * between Android components as a Parcelable or through Java serialization. writeToParcel and the
 * Parcel constructor must handle the fields in the same order (name, total, flag byte, list), or
 * reads shift onto the wrong fields.
 */
package com.belraro.zdb.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class VegBean implements Parcelable,Serializable {
	private String goods_name;
	private String total;
	private Boolean isChecked;
	private ArrayList<ShopSortBean> mlist;

	public Boolean getIsChecked() {
		return isChecked;
	}

	public void setIsChecked(Boolean isChecked) {
		this.isChecked = isChecked;
	}

	public String getGoods_name() {
		return goods_name;
	}

	public void setGoods_name(String goods_name) {
		this.goods_name = goods_name;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public ArrayList<ShopSortBean> getMlist() {
		return mlist;
	}

	public void setMlist(ArrayList<ShopSortBean> mlist) {
		this.mlist = mlist;
	}

	public VegBean() {

	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.goods_name);
		dest.writeString(this.total);
		// isChecked is unboxed here, so it must be set (non-null) before parcelling; it is written
		// as 1 for true and 0 for false.
		dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
		dest.writeList(this.mlist);
	}

	protected VegBean(Parcel in) {
		this.goods_name = in.readString();
		this.total = in.readString();
		this.isChecked = in.readByte() != 0;
		// ShopSortBean's class loader is passed so the parcel can rebuild the list elements as
		// that type.
		this.mlist = in.readArrayList(ShopSortBean.class.getClassLoader());
	}

	/**
	 * Android uses this static CREATOR to rebuild VegBean instances and arrays from a Parcel.
	 */
	public static final Parcelable.Creator<VegBean> CREATOR = new Parcelable.Creator<VegBean>() {
		@Override
		public VegBean createFromParcel(Parcel source) {
			return new VegBean(source);
		}

		@Override
		public VegBean[] newArray(int size) {
			return new VegBean[size];
		}
	};
}
