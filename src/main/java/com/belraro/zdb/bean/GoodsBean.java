/*
 * Holds a goods record made of string fields that carries an ORM primary-key annotation, can pass
 * between Android components as a Parcelable and can be written with Java serialization. goods_num
 * is the primary key. writeToParcel and the Parcel constructor walk the same twenty-five fields in
 * one fixed order, and CREATOR rebuilds instances through that constructor. The public no-argument
 * constructor gives an empty object for callers or reflection-based tools to fill through setters.
 */
package com.belraro.zdb.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zpframe.orm.db.annotation.PrimaryKey;

import java.io.Serializable;

/**
 * Implements both Parcelable and Serializable: Parcel transfer uses the explicit field order
 * written below, while Java serialization reads the instance fields by reflection and does not use
 * writeToParcel.
 */
public class GoodsBean implements Parcelable, Serializable {

    /**
     * Marked as primary key with assignment type BY_MYSELF, so goods_num should be set before the
     * object is stored; two objects with the same goods_num map to the same key.
     */
    @PrimaryKey(value = PrimaryKey.AssignType.BY_MYSELF)
    private String goods_num;
    private String goods_id;
    private String goods_name;
    private String goods_unit;
    private String goods_spec;
    private String unit_name;
    private String brand_id;
    /**
     * The _s and _b pairs (goods_unit, goods_num, ketui, stock) are separate strings; the class
     * keeps no link between the members of a pair, so setting one side never updates the other.
     */
    private String goods_unit_s;
    private String goods_unit_b;
    /**
     * goods_convert_b is text; any arithmetic with it is left to callers, which must handle null,
     * empty or non-numeric values.
     */
    private String goods_convert_b;
    private String stock_des;
    private String goods_batch;
    /**
     * Dates are plain strings with no format check, so whatever text is set is stored and
     * parcelled as-is.
     */
    private String goods_makedate;
    private String goods_expirydate;
    private String goods_origin;
    private String org_parent_id;
    private String goods_note;
    private String goods_money;
    /**
     * detachable and unit_default are strings, so any flag-like check on them is a string
     * comparison in the calling code.
     */
    private String detachable;
    private String ketui_des;
    private String ketui_s;
    private String ketui_b;
    private String unit_default;
    private String goods_num_b;
    private String goods_num_s;


    /**
     * Reads the twenty-five strings in the exact order writeToParcel writes them. Reordering or
     * inserting on one side only shifts values; for example, reading goods_id before goods_num
     * would put the key value into goods_id and the id into goods_num.
     */
    protected GoodsBean(Parcel in) {
        goods_num = in.readString();
        goods_id = in.readString();
        goods_name = in.readString();
        goods_unit = in.readString();
        goods_spec = in.readString();
        unit_name = in.readString();
        brand_id = in.readString();
        goods_unit_s = in.readString();
        goods_unit_b = in.readString();
        goods_convert_b = in.readString();
        stock_des = in.readString();
        goods_batch = in.readString();
        goods_makedate = in.readString();
        goods_expirydate = in.readString();
        goods_origin = in.readString();
        org_parent_id = in.readString();
        goods_note = in.readString();
        goods_money = in.readString();
        detachable = in.readString();
        ketui_des = in.readString();
        ketui_s = in.readString();
        ketui_b = in.readString();
        unit_default = in.readString();
        goods_num_b = in.readString();
        goods_num_s = in.readString();
    }

    public String getGoods_num_s() {
        return goods_num_s;
    }

    public void setGoods_num_s(String goods_num_s) {
        this.goods_num_s = goods_num_s;
    }

    public String getGoods_num_b() {
        return goods_num_b;
    }

    public void setGoods_num_b(String goods_num_b) {
        this.goods_num_b = goods_num_b;
    }

    private String stock_s;
    private String stock_b;

    public String getStock_s() {
        return stock_s;
    }

    public void setStock_s(String stock_s) {
        this.stock_s = stock_s;
    }

    public String getStock_b() {
        return stock_b;
    }

    public void setStock_b(String stock_b) {
        this.stock_b = stock_b;
    }

    public String getGoods_money() {
        return goods_money;
    }

    public void setGoods_money(String goods_money) {
        this.goods_money = goods_money;
    }

    public String getOrg_parent_id() {
        return org_parent_id;
    }

    public void setOrg_parent_id(String org_parent_id) {
        this.org_parent_id = org_parent_id;
    }

    public String getGoods_note() {
        return goods_note;
    }

    public void setGoods_note(String goods_note) {
        this.goods_note = goods_note;
    }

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

    public String getGoods_convert_b() {
        return goods_convert_b;
    }

    public void setGoods_convert_b(String goods_convert_b) {
        this.goods_convert_b = goods_convert_b;
    }

    public String getStock_des() {
        return stock_des;
    }

    public void setStock_des(String stock_des) {
        this.stock_des = stock_des;
    }

    public String getGoods_batch() {
        return goods_batch;
    }

    public void setGoods_batch(String goods_batch) {
        this.goods_batch = goods_batch;
    }

    public String getGoods_makedate() {
        return goods_makedate;
    }

    public void setGoods_makedate(String goods_makedate) {
        this.goods_makedate = goods_makedate;
    }

    public String getGoods_expirydate() {
        return goods_expirydate;
    }

    public void setGoods_expirydate(String goods_expirydate) {
        this.goods_expirydate = goods_expirydate;
    }

    public String getGoods_origin() {
        return goods_origin;
    }

    public void setGoods_origin(String goods_origin) {
        this.goods_origin = goods_origin;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    /**
     * Leaves every field null; because the Parcel constructor is protected, this is the only
     * public way to create an instance.
     */
    public GoodsBean() {


    }

    public String getGoods_spec() {
        return goods_spec;
    }

    public void setGoods_spec(String goods_spec) {
        this.goods_spec = goods_spec;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_unit() {
        return goods_unit;
    }

    public void setGoods_unit(String goods_unit) {
        this.goods_unit = goods_unit;
    }

    public String getDetachable() {
        return detachable;
    }

    public void setDetachable(String detachable) {
        this.detachable = detachable;
    }

    public String getKetui_des() {
        return ketui_des;
    }

    public void setKetui_des(String ketui_des) {
        this.ketui_des = ketui_des;
    }

    public String getKetui_s() {
        return ketui_s;
    }

    public void setKetui_s(String ketui_s) {
        this.ketui_s = ketui_s;
    }

    public String getKetui_b() {
        return ketui_b;
    }

    public void setKetui_b(String ketui_b) {
        this.ketui_b = ketui_b;
    }

    public String getUnit_default() {
        return unit_default;
    }

    public void setUnit_default(String unit_default) {
        this.unit_default = unit_default;
    }

    /**
     * Android looks up this public static CREATOR when unmarshalling; createFromParcel delegates
     * to the protected constructor so the read order is kept in one place.
     */
    public static final Creator<GoodsBean> CREATOR = new Creator<GoodsBean>() {
        @Override
        public GoodsBean createFromParcel(Parcel in) {
            return new GoodsBean(in);
        }

        @Override
        public GoodsBean[] newArray(int size) {
            return new GoodsBean[size];
        }
    };

    /**
     * Returns 0 because only strings are written and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields positionally and ignores flags. Any field added to the parcel must be written
     * here and read at the same position in the Parcel constructor, or every later value shifts
     * into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(goods_num);
        dest.writeString(goods_id);
        dest.writeString(goods_name);
        dest.writeString(goods_unit);
        dest.writeString(goods_spec);
        dest.writeString(unit_name);
        dest.writeString(brand_id);
        dest.writeString(goods_unit_s);
        dest.writeString(goods_unit_b);
        dest.writeString(goods_convert_b);
        dest.writeString(stock_des);
        dest.writeString(goods_batch);
        dest.writeString(goods_makedate);
        dest.writeString(goods_expirydate);
        dest.writeString(goods_origin);
        dest.writeString(org_parent_id);
        dest.writeString(goods_note);
        dest.writeString(goods_money);
        dest.writeString(detachable);
        dest.writeString(ketui_des);
        dest.writeString(ketui_s);
        dest.writeString(ketui_b);
        dest.writeString(unit_default);
        dest.writeString(goods_num_b);
        dest.writeString(goods_num_s);
    }
}
