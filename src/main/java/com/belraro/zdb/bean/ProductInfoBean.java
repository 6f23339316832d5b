/*
 * Holds unit, price and activity strings for a product, filled by Gson through @Expose-marked
 * fields and passed between Android components as a Parcelable. All fourteen fields are Strings,
 * and writeToParcel and the Parcel constructor move them in one shared order, which differs from
 * the declaration order. The only constructor is the protected Parcel one, so callers outside this
 * package and its subclasses get instances through CREATOR or a deserializer rather than new.
 */
package com.belraro.zdb.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * Like ProductBean it declares no serialVersionUID, so Java serialization computes one from the
 * fields, and changing them breaks copies stored earlier.
 */
public class ProductInfoBean implements Parcelable, Serializable {


    public String getGoods_unit_s() {
        return goods_unit_s;
    }

    public void setGoods_unit_s(String goods_unit_s) {
        this.goods_unit_s = goods_unit_s;
    }

    public String getGoods_unit_b() {
        return goods_unit_b;
    }

    public void setGoods_unit_b(String goods_unit_b) {
        this.goods_unit_b = goods_unit_b;
    }

    public String getGoods_base_price_s() {
        return goods_base_price_s;
    }

    public void setGoods_base_price_s(String goods_base_price_s) {
        this.goods_base_price_s = goods_base_price_s;
    }

    public String getGoods_base_price_b() {
        return goods_base_price_b;
    }

    public void setGoods_base_price_b(String goods_base_price_b) {
        this.goods_base_price_b = goods_base_price_b;
    }

    @Expose
    private String goods_unit_s;
    @Expose
    private String goods_unit_b;
    @Expose
    private String goods_base_price_s;
    @Expose
    private String goods_base_price_b;


    @Expose
    private String cv_id;
    @Expose
    private String goods_unit_type;
    @Expose
    private String goods_unit;
    @Expose
    private String goods_base_price;

    @Expose
    private String unit_default;

    @Expose
    private String act_type;
    @Expose
    private String act_price;
    @Expose
    private String act_money;
    @Expose
    private String act_offer_money;
    @Expose
    private String act_des;

    public String getAct_type() {
        return act_type;
    }

    public void setAct_type(String act_type) {
        this.act_type = act_type;
    }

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

    public String getAct_des() {
        return act_des;
    }

    public void setAct_des(String act_des) {
        this.act_des = act_des;
    }

    public String getCv_id() {
        return cv_id;
    }

    public void setCv_id(String cv_id) {
        this.cv_id = cv_id;
    }

    public String getGoods_unit_type() {
        return goods_unit_type;
    }

    public void setGoods_unit_type(String goods_unit_type) {
        this.goods_unit_type = goods_unit_type;
    }

    public String getGoods_unit() {
        return goods_unit;
    }

    public void setGoods_unit(String goods_unit) {
        this.goods_unit = goods_unit;
    }

    public String getGoods_base_price() {
        return goods_base_price;
    }

    public void setGoods_base_price(String goods_base_price) {
        this.goods_base_price = goods_base_price;
    }

    public String getUnit_default() {
        return unit_default;
    }

    public void setUnit_default(String unit_default) {
        this.unit_default = unit_default;
    }


    @Override
    public int describeContents() {
        // Returns 0 since no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cv_id);
        dest.writeString(this.goods_unit_type);
        dest.writeString(this.goods_unit);
        dest.writeString(this.goods_unit_s);
        dest.writeString(this.goods_unit_b);
        dest.writeString(this.goods_base_price_s);
        dest.writeString(this.goods_base_price_b);
        dest.writeString(this.goods_base_price);
        dest.writeString(this.unit_default);
        dest.writeString(this.act_type);
        dest.writeString(this.act_price);
        dest.writeString(this.act_money);
        dest.writeString(this.act_offer_money);
        dest.writeString(this.act_des);
    }

    /**
     * Reads back in writeToParcel's order: the first read fills cv_id and the eighth fills
     * goods_base_price. A string written as null reads back as null.
     */
    protected ProductInfoBean(Parcel in) {
        this.cv_id = in.readString();
        this.goods_unit_type = in.readString();
        this.goods_unit = in.readString();
        this.goods_unit_s = in.readString();
        this.goods_unit_b = in.readString();
        this.goods_base_price_s = in.readString();
        this.goods_base_price_b = in.readString();
        this.goods_base_price = in.readString();
        this.unit_default = in.readString();
        this.act_type = in.readString();
        this.act_price = in.readString();
        this.act_money = in.readString();
        this.act_offer_money = in.readString();
        this.act_des = in.readString();

    }

    /**
     * Android finds this field by name to recreate ProductInfoBean from a parcel; newArray gives a
     * null-filled array of the requested length.
     */
    public static final Parcelable.Creator<ProductInfoBean> CREATOR = new Parcelable.Creator<ProductInfoBean>() {
        @Override
        public ProductInfoBean createFromParcel(Parcel source) {
            return new ProductInfoBean(source);
        }

        @Override
        public ProductInfoBean[] newArray(int size) {
            return new ProductInfoBean[size];
        }
    };
}
