/*
 * Carries one goods line's prices, stock and returnable quantities, unit and conversion data, and
 * batch, date and origin fields, all as plain strings behind getters and setters with no parsing
 * or checks. writeToParcel emits the 31 fields in a fixed order, and CREATOR rebuilds an object
 * through the protected Parcel constructor in that same order. The class also declares
 * Serializable.
 */
package com.belraro.zdb.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Price implements Parcelable, Serializable {
    /**
     * Every price and quantity field here is a String, so callers must parse before doing
     * arithmetic; the class neither validates nor defaults any of them, and after unparcelling a
     * field is null whenever the sender's was null.
     */
    private String price_s; // 拆零价格
    private String price; // 原价格
    private String price_b;// 整件价格
    private String goods_num_s;
    private String goods_num_b;
    private String goods_num_des;// 基础单位库存数量
    private String ketui_s; // 可退拆零数量
    private String ketui_b; // 可退整件数量
    private String ketui_des; // 基础可退库存数量（小单位）
    /**
     * The base and sale price pairs use the same field names as in GoodsInfo, but nothing in this
     * class copies values between the two.
     */
    private String goods_base_price_s;// 商品单价-小单位
    private String goods_base_price_b;// 商品单价-大单位
    private String goods_sale_price_s;// 售价-小单位
    private String goods_sale_price_b;// 售价-大单位
    /**
     * A String here, whereas GoodsInfo keeps goods_id as an int, so moving a value between the two
     * classes needs an explicit conversion that can fail on non-numeric text.
     */
    private String goods_id;// 商品ID
    private String pricesigle;// 单品信息
    private String unit;// 商品单位
    /**
     * Unlike GoodsInfo.num, which starts at "0", this field has no default, so a null num passes
     * through unchanged.
     */
    private String num;// 商品数量
    private String name;// 商品名
    private String spec;
    private String goods_unit;
    private String goods_unit_s;
    private String goods_unit_b;
    private String goods_convert_b;
    private String detachable;// 大单位和小单位之间是否可拆零，字典表编码：1/0是可拆零/不可拆零
    private String goods_batch;
    private String goods_makedate;
    private String goods_expirydate;
    private String goods_origin;
    private String unit_default;// 默认使用单位 0是小单位，1是大单位
    private String org_parent_id;
    /**
     * The last field both written and read in the parcel; any new field must be added in both
     * methods at the same position.
     */
    private String cuxiao;

    /**
     * This accessor and those that follow each read or write one field directly, with no
     * conversion, null check or side effect.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUnit_default() {
        return unit_default;
    }

    public void setUnit_default(String unit_default) {
        this.unit_default = unit_default;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getPricesigle() {
        return pricesigle;
    }

    public void setPricesigle(String pricesigle) {
        this.pricesigle = pricesigle;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getGoods_unit() {
        return goods_unit;
    }

    public void setGoods_unit(String goods_unit) {
        this.goods_unit = goods_unit;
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

    public String getDetachable() {
        return detachable;
    }

    public void setDetachable(String detachable) {
        this.detachable = detachable;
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

    public String getPrice_s() {
        return price_s;
    }

    public void setPrice_s(String price_s) {
        this.price_s = price_s;
    }

    public String getPrice_b() {
        return price_b;
    }

    public void setPrice_b(String price_b) {
        this.price_b = price_b;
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

    public String getGoods_num_des() {
        return goods_num_des;
    }

    public void setGoods_num_des(String goods_num_des) {
        this.goods_num_des = goods_num_des;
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

    public String getKetui_des() {
        return ketui_des;
    }

    public void setKetui_des(String ketui_des) {
        this.ketui_des = ketui_des;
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

    public String getOrg_parent_id() {
        return org_parent_id;
    }

    public void setOrg_parent_id(String org_parent_id) {
        this.org_parent_id = org_parent_id;
    }

    public String getGoods_sale_price_b() {
        return goods_sale_price_b;
    }

    public void setGoods_sale_price_b(String goods_sale_price_b) {
        this.goods_sale_price_b = goods_sale_price_b;
    }

    public String getGoods_sale_price_s() {
        return goods_sale_price_s;
    }

    public void setGoods_sale_price_s(String goods_sale_price_s) {
        this.goods_sale_price_s = goods_sale_price_s;
    }

    public String getCuxiao() {
        return cuxiao;
    }

    public void setCuxiao(String cuxiao) {
        this.cuxiao = cuxiao;
    }

    /**
     * Returns 0 since no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Values are written without names, so the Parcel constructor must read in exactly this order.
     * If it read price before price_s, for example, each would receive the other's value, and a
     * missing or extra read shifts every field after it. The flags argument is ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.price_s);
        dest.writeString(this.price);
        dest.writeString(this.price_b);
        dest.writeString(this.goods_num_s);
        dest.writeString(this.goods_num_b);
        dest.writeString(this.goods_num_des);
        dest.writeString(this.ketui_s);
        dest.writeString(this.ketui_b);
        dest.writeString(this.ketui_des);
        dest.writeString(this.goods_base_price_s);
        dest.writeString(this.goods_base_price_b);
        dest.writeString(this.goods_sale_price_s);
        dest.writeString(this.goods_sale_price_b);
        dest.writeString(this.goods_id);
        dest.writeString(this.pricesigle);
        dest.writeString(this.unit);
        dest.writeString(this.num);
        dest.writeString(this.name);
        dest.writeString(this.spec);
        dest.writeString(this.goods_unit);
        dest.writeString(this.goods_unit_s);
        dest.writeString(this.goods_unit_b);
        dest.writeString(this.goods_convert_b);
        dest.writeString(this.detachable);
        dest.writeString(this.goods_batch);
        dest.writeString(this.goods_makedate);
        dest.writeString(this.goods_expirydate);
        dest.writeString(this.goods_origin);
        dest.writeString(this.unit_default);
        dest.writeString(this.org_parent_id);
        dest.writeString(this.cuxiao);
    }

    /**
     * This is the class's only constructor, and it is protected. Code outside this package that
     * does not subclass Price therefore gets an instance from CREATOR, or from a path that skips
     * constructors, such as Java deserialization. It reads the 31 strings in writeToParcel's
     * order.
     */
    protected Price(Parcel in) {
        this.price_s = in.readString();
        this.price = in.readString();
        this.price_b = in.readString();
        this.goods_num_s = in.readString();
        this.goods_num_b = in.readString();
        this.goods_num_des = in.readString();
        this.ketui_s = in.readString();
        this.ketui_b = in.readString();
        this.ketui_des = in.readString();
        this.goods_base_price_s = in.readString();
        this.goods_base_price_b = in.readString();
        this.goods_sale_price_s = in.readString();
        this.goods_sale_price_b = in.readString();
        this.goods_id = in.readString();
        this.pricesigle = in.readString();
        this.unit = in.readString();
        this.num = in.readString();
        this.name = in.readString();
        this.spec = in.readString();
        this.goods_unit = in.readString();
        this.goods_unit_s = in.readString();
        this.goods_unit_b = in.readString();
        this.goods_convert_b = in.readString();
        this.detachable = in.readString();
        this.goods_batch = in.readString();
        this.goods_makedate = in.readString();
        this.goods_expirydate = in.readString();
        this.goods_origin = in.readString();
        this.unit_default = in.readString();
        this.org_parent_id = in.readString();
        this.cuxiao = in.readString();
    }

    /**
     * Android looks up this public static CREATOR to rebuild a Price from a Parcel;
     * createFromParcel delegates to the protected constructor, and newArray returns an array of
     * nulls.
     */
    public static final Creator<Price> CREATOR = new Creator<Price>() {
        @Override
        public Price createFromParcel(Parcel in) {
            return new Price(in);
        }

        @Override
        public Price[] newArray(int size) {
            return new Price[size];
        }
    };
}
