/*
 * Holds one product record as string and int fields with getters and setters, and lets it move
 * between Android components as a Parcelable or be stored through Java serialization.
 * writeToParcel and the Parcel constructor form a pair: the constructor reads back exactly the
 * sequence of values that writeToParcel emits, and CREATOR is how Android reaches that
 * constructor. The two paths cover different fields: Java serialization takes every non-transient
 * field, while the parcel leaves out isset.
 */
package com.belraro.zdb.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape; adding,
 * removing or retyping a field makes earlier serialized copies fail to load.
 */
public class ProductBean implements Parcelable, Serializable {

    private String goods_id;
    private String goods_code;
    private String goods_name;
    private String goods_spec;
    private String brand_id;
    private String org_parent_id;
    /**
     * bigFactor and midFactor are the only int fields; the parcel carries them with writeInt
     * between the first six strings and the remaining twelve.
     */
    private int bigFactor;
    private int midFactor;

    public boolean isset() {
        return isset;
    }

    public void setIsset(boolean isset) {
        this.isset = isset;
    }

    public String getAct_des() {
        return act_des;
    }

    public void setAct_des(String act_des) {
        this.act_des = act_des;
    }

    /**
     * isset is reached through isset() and setIsset; it is not written to the parcel, so a copy
     * rebuilt by CREATOR has it false, while Java serialization keeps its value.
     */
    private boolean isset;
    /**
     * ispro is public and has no accessors here; it is the last value in the parcel, stored as one
     * byte.
     */
    public boolean ispro;

    public String getAct_type() {
        return act_type;
    }

    public void setAct_type(String act_type) {
        this.act_type = act_type;
    }

    private String act_type;
    private String act_price;

    public String getAct_price() {
        return act_price;
    }

    public void setAct_price(String act_price) {
        this.act_price = act_price;
    }

    public String getAct_money() {
        return act_money;
    }

    public void setAct_money(String act_money) {
        this.act_money = act_money;
    }

    public String getAct_offer_money() {
        return act_offer_money;
    }

    public void setAct_offer_money(String act_offer_money) {
        this.act_offer_money = act_offer_money;
    }

    private String act_money;
    private String act_offer_money;
    private String act_des;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    private String remark;

    public String getSingleprice() {
        return singleprice;
    }

    public void setSingleprice(String singleprice) {
        this.singleprice = singleprice;
    }

    private String singleprice;

    public String getCv_id() {
        return cv_id;
    }

    public void setCv_id(String cv_id) {
        this.cv_id = cv_id;
    }

    private String cv_id;

    public String getGoods_unit() {
        return goods_unit;
    }

    public void setGoods_unit(String goods_unit) {
        this.goods_unit = goods_unit;
    }

    public String getGoods_unit_type() {
        return goods_unit_type;
    }

    public void setGoods_unit_type(String goods_unit_type) {
        this.goods_unit_type = goods_unit_type;
    }

    public String getUnit_default() {
        return unit_default;
    }

    public void setUnit_default(String unit_default) {
        this.unit_default = unit_default;
    }

    private String goods_unit;
    private String goods_unit_type;
    private String unit_default;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    private String number;


    /**
     * Leaves every string null, both ints 0 and both booleans false until the setters run.
     */
    public ProductBean() {
    }


    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_code() {
        return goods_code;
    }

    public void setGoods_code(String goods_code) {
        this.goods_code = goods_code;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_spec() {
        return goods_spec;
    }

    public void setGoods_spec(String goods_spec) {
        this.goods_spec = goods_spec;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getOrg_parent_id() {
        return org_parent_id;
    }

    public void setOrg_parent_id(String org_parent_id) {
        this.org_parent_id = org_parent_id;
    }

    public int getBigFactor() {
        return bigFactor;
    }

    public void setBigFactor(int bigFactor) {
        this.bigFactor = bigFactor;
    }

    public int getMidFactor() {
        return midFactor;
    }

    public void setMidFactor(int midFactor) {
        this.midFactor = midFactor;
    }


    @Override
    public int describeContents() {
        // 0 means no field holds a file descriptor, which is what the flag bits of
        // describeContents report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.goods_id);
        dest.writeString(this.goods_code);
        dest.writeString(this.goods_name);
        dest.writeString(this.goods_spec);
        dest.writeString(this.brand_id);
        dest.writeString(this.org_parent_id);
        dest.writeInt(this.bigFactor);
        dest.writeInt(this.midFactor);
        dest.writeString(this.cv_id);
        dest.writeString(this.goods_unit);
        dest.writeString(this.goods_unit_type);
        dest.writeString(this.unit_default);
        dest.writeString(this.number);
        dest.writeString(this.singleprice);
        dest.writeString(this.remark);
        dest.writeString(this.act_type);
        dest.writeString(this.act_price);
        dest.writeString(this.act_money);
        dest.writeString(this.act_offer_money);
        dest.writeString(this.act_des);
        // true becomes byte 1 and false byte 0; the reader treats any nonzero byte as true.
        dest.writeByte(this.ispro ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the same sequence writeToParcel wrote; for example the seventh read is readInt for
     * bigFactor, matching the seventh write. A string written as null comes back as null.
     */
    protected ProductBean(Parcel in) {
        this.goods_id = in.readString();
        this.goods_code = in.readString();
        this.goods_name = in.readString();
        this.goods_spec = in.readString();
        this.brand_id = in.readString();
        this.org_parent_id = in.readString();
        this.bigFactor = in.readInt();
        this.midFactor = in.readInt();
        this.cv_id = in.readString();
        this.goods_unit = in.readString();
        this.goods_unit_type = in.readString();
        this.unit_default = in.readString();
        this.number = in.readString();
        this.singleprice = in.readString();
        this.remark = in.readString();
        this.act_type = in.readString();
        this.act_price = in.readString();
        this.act_money = in.readString();
        this.act_offer_money = in.readString();
        this.act_des = in.readString();
        this.ispro = in.readByte() != 0;
    }

    /**
     * Android looks up this public static field by name to rebuild ProductBean values from a
     * parcel, including inside Bundles and Intent extras; newArray returns an array of the
     * requested size filled with nulls.
     */
    public static final Parcelable.Creator<ProductBean> CREATOR = new Parcelable.Creator<ProductBean>() {
        @Override
        public ProductBean createFromParcel(Parcel source) {
            return new ProductBean(source);
        }

        @Override
        public ProductBean[] newArray(int size) {
            return new ProductBean[size];
        }
    };
}
