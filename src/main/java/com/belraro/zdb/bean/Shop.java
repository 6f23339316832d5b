package com.belraro.zdb.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zpframe.orm.db.annotation.Ignore;
import com.zpframe.orm.db.annotation.PrimaryKey;
import com.zpframe.orm.db.annotation.Table;

/**
 * 店铺（客户）。JSON 键与字段名相同，本地表 shop 按 companyId 查询；在界面之间以 Parcelable 传递。
 */
@Table("shop")
public class Shop implements Parcelable {

	@PrimaryKey(PrimaryKey.AssignType.BY_MYSELF)
	String id; // 店铺id（cust_id）
	String name; // 店名
	String boss; // 联系人
	String tel; // 电话
	String tel2; // 备用电话
	String address; // 地址
	String province; // 省
	String city; // 市
	String district; // 区
	String area; // 商圈
	double longitude; // 经度
	double latitude; // 纬度
	String picture; // 门头照片（相对 BaseImgUrl 的路径）
	String ct_id; // 客户类型id（决定价格）
	String typeId; // 店铺类别id
	String typeName; // 店铺类别
	String disId; // 折扣id
	String disName; // 折扣名称
	String qq;
	String weixin;
	String email;
	String creditcode; // 信用代码（营业执照）
	String turnover; // 营业额
	String shenfen; // 身份证号
	String signTime; // 最近拜访时间
	int notTo; // 未拜访天数，0 表示已拜访
	int log; // 是否有拜访日志，0 为没有
	String companyId; // 公司id
	String hava_sale; // 配送列表的图标标记 "1"/"0"：有销售单
	String hava_supply; // 有提货单
	String have_express; // 有快递
	@Ignore
	int range; // 与当前位置的距离（米），客户端计算

	public Shop() {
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

	public String getBoss() {
		return boss;
	}

	public void setBoss(String boss) {
		this.boss = boss;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getTel2() {
		return tel2;
	}

	public void setTel2(String tel2) {
		this.tel2 = tel2;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public String getCt_id() {
		return ct_id;
	}

	public void setCt_id(String ct_id) {
		this.ct_id = ct_id;
	}

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public String getDisId() {
		return disId;
	}

	public void setDisId(String disId) {
		this.disId = disId;
	}

	public String getDisName() {
		return disName;
	}

	public void setDisName(String disName) {
		this.disName = disName;
	}

	public String getQq() {
		return qq;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public String getWeixin() {
		return weixin;
	}

	public void setWeixin(String weixin) {
		this.weixin = weixin;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getCreditcode() {
		return creditcode;
	}

	public void setCreditcode(String creditcode) {
		this.creditcode = creditcode;
	}

	public String getTurnover() {
		return turnover;
	}

	public void setTurnover(String turnover) {
		this.turnover = turnover;
	}

	public String getShenfen() {
		return shenfen;
	}

	public void setShenfen(String shenfen) {
		this.shenfen = shenfen;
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

	public int getLog() {
		return log;
	}

	public void setLog(int log) {
		this.log = log;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public String getHava_sale() {
		return hava_sale;
	}

	public String getHava_supply() {
		return hava_supply;
	}

	public String getHave_express() {
		return have_express;
	}

	public int getRange() {
		return range;
	}

	public void setRange(int range) {
		this.range = range;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.id);
		dest.writeString(this.name);
		dest.writeString(this.boss);
		dest.writeString(this.tel);
		dest.writeString(this.tel2);
		dest.writeString(this.address);
		dest.writeString(this.province);
		dest.writeString(this.city);
		dest.writeString(this.district);
		dest.writeString(this.area);
		dest.writeDouble(this.longitude);
		dest.writeDouble(this.latitude);
		dest.writeString(this.picture);
		dest.writeString(this.ct_id);
		dest.writeString(this.typeId);
		dest.writeString(this.typeName);
		dest.writeString(this.disId);
		dest.writeString(this.disName);
		dest.writeString(this.qq);
		dest.writeString(this.weixin);
		dest.writeString(this.email);
		dest.writeString(this.creditcode);
		dest.writeString(this.turnover);
		dest.writeString(this.shenfen);
		dest.writeString(this.signTime);
		dest.writeInt(this.notTo);
		dest.writeInt(this.log);
		dest.writeString(this.companyId);
		dest.writeString(this.hava_sale);
		dest.writeString(this.hava_supply);
		dest.writeString(this.have_express);
		dest.writeInt(this.range);
	}

	protected Shop(Parcel in) {
		this.id = in.readString();
		this.name = in.readString();
		this.boss = in.readString();
		this.tel = in.readString();
		this.tel2 = in.readString();
		this.address = in.readString();
		this.province = in.readString();
		this.city = in.readString();
		this.district = in.readString();
		this.area = in.readString();
		this.longitude = in.readDouble();
		this.latitude = in.readDouble();
		this.picture = in.readString();
		this.ct_id = in.readString();
		this.typeId = in.readString();
		this.typeName = in.readString();
		this.disId = in.readString();
		this.disName = in.readString();
		this.qq = in.readString();
		this.weixin = in.readString();
		this.email = in.readString();
		this.creditcode = in.readString();
		this.turnover = in.readString();
		this.shenfen = in.readString();
		this.signTime = in.readString();
		this.notTo = in.readInt();
		this.log = in.readInt();
		this.companyId = in.readString();
		this.hava_sale = in.readString();
		this.hava_supply = in.readString();
		this.have_express = in.readString();
		this.range = in.readInt();
	}

	public static final Parcelable.Creator<Shop> CREATOR = new Parcelable.Creator<Shop>() {
		@Override
		public Shop createFromParcel(Parcel source) {
			return new Shop(source);
		}

		@Override
		public Shop[] newArray(int size) {
			return new Shop[size];
		}
	};
}
