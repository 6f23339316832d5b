/*
 * Holds one goods entry with id, name, price, stock, batch and date strings plus two lists, so it
 * can be passed between Android components as a Parcelable or stored with Java serialization.
 * writeToParcel and the protected Parcel constructor must stay in step: the constructor reads
 * strings, a byte and two lists in exactly the sequence they were written. Two fields take special
 * paths: activity is a generic list whose elements carry their own type tags, and ac is a typed
 * list rebuilt with GoodsAddYuActivity.Ac.CREATOR. selected is not parceled, while tongpin starts
 * as "0" but is overwritten by whatever the parcel holds.
 */
package com.belraro.zdb.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.belraro.zdb.view.saleyu.activity.GoodsAddYuActivity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Depends on GoodsAddYuActivity for its nested Ac type, so this bean cannot compile without that
 * activity class. No serialVersionUID is declared, so changing the field set changes the one Java
 * computes.
 */
public class ProductUp implements Parcelable, Serializable {
    private String goods_id;
    private String goods_name;
    private String goods_spec;
    private String unit_name;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    private String number;
    private String singleprice;
    /**
     * ispro is public and also reachable through ispro() and setIspro; the parcel stores it as a
     * single byte right after singleprice.
     */
    public boolean ispro;
    /**
     * activity may be null; writeList then writes a -1 length and readArrayList returns null, so a
     * null list survives a round trip as null rather than empty.
     */
    private ArrayList<CxpBean> activity;
    private String goods_unit;
    private String act_type;
    private String act_price;

    private String goods_unit_s;
    private String goods_unit_b;
    private String goods_base_price_s;
    private String goods_base_price_b;
    private String goods_convert_b;
    private String goods_batch;
    private String goods_num_des;
    private String goods_makedate;
    private String goods_expirydate;
    private String goods_origin;
    private String org_parent_id;
    private String detachable;
    private String stock_des;
    private String stock_s;

    public String getGoods_remark() {
        return goods_remark;
    }

    public void setGoods_remark(String goods_remark) {
        this.goods_remark = goods_remark;
    }

    private String stock_b;
    private String goods_note;
    private String goods_remark;
    private String goods_base_price_t;
    private String ketui_s;
    private String ketui_b;
    private String ketui_des;
    private String price_s;
    private String price;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean ispro() {
        return ispro;
    }

    public void setIspro(boolean ispro) {
        this.ispro = ispro;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    /**
     * selected starts at 0 and is not written to the parcel, so every copy rebuilt by CREATOR has
     * it 0 whatever the sender had; Java serialization does keep it.
     */
    private int selected = 0;

    public String getCuxiao() {
        return cuxiao;
    }

    public void setCuxiao(String cuxiao) {
        this.cuxiao = cuxiao;
    }

    private String price_b;
    private String goods_sale_price_s;
    private String goods_sale_price_b;
    /**
     * Defaults to "0" for instances made with new ProductUp(), but the parcel constructor assigns
     * whatever was written, which is null if setTongpin(null) was called on the sender.
     */
    private String tongpin = "0";
    private String cuxiao;
    /**
     * ac is parceled with writeTypedList, which stores no class names, so reading depends on
     * Ac.CREATOR. Java serialization of this object also serializes activity and ac, so it fails
     * if their elements are not Serializable.
     */
    private ArrayList<GoodsAddYuActivity.Ac> ac;
    private String last_sale_price_s;
    private String last_sale_price_b;

    public String getSale_price() {
        return sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    private String sale_price;


    public String getLast_sale_price_s() {
        return last_sale_price_s;
    }

    public void setLast_sale_price_s(String last_sale_price_s) {
        this.last_sale_price_s = last_sale_price_s;
    }

    public String getLast_sale_price_b() {
        return last_sale_price_b;
    }

    public void setLast_sale_price_b(String last_sale_price_b) {
        this.last_sale_price_b = last_sale_price_b;
    }

    /**
     * Returns the held list itself, so changes the caller makes to it show up in this bean and in
     * what it later parcels.
     */
    public ArrayList<GoodsAddYuActivity.Ac> getAc() {
        return ac;
    }

    public void setAc(ArrayList<GoodsAddYuActivity.Ac> ac) {
        this.ac = ac;
    }

    public String getTongpin() {
        return tongpin;
    }

    public void setTongpin(String tongpin) {
        this.tongpin = tongpin;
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

    public String getGoods_base_price_t() {
        return goods_base_price_t;
    }

    public void setGoods_base_price_t(String goods_base_price_t) {
        this.goods_base_price_t = goods_base_price_t;
    }

    public String getGoods_note() {
        return goods_note;
    }

    public void setGoods_note(String goods_note) {
        this.goods_note = goods_note;
    }

    public String getOrg_parent_id() {
        return org_parent_id;
    }

    public void setOrg_parent_id(String org_parent_id) {
        this.org_parent_id = org_parent_id;
    }

    public String getGoods_num_des() {
        return goods_num_des;
    }

    public void setGoods_num_des(String goods_num_des) {
        this.goods_num_des = goods_num_des;
    }

    public String getGoods_batch() {
        return goods_batch;
    }

    public void setGoods_batch(String goods_batch) {
        this.goods_batch = goods_batch;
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

    public String getAct_price() {
        return act_price;
    }

    public void setAct_price(String act_price) {
        this.act_price = act_price;
    }

    public String getAct_type() {
        return act_type;
    }

    public void setAct_type(String act_type) {
        this.act_type = act_type;
    }

    public String getGoods_unit() {
        return goods_unit;
    }

    public void setGoods_unit(String goods_unit) {
        this.goods_unit = goods_unit;
    }

    /**
     * Like getAc, hands out the stored list reference rather than a copy.
     */
    public ArrayList<CxpBean> getActivity() {
        return activity;
    }

    public void setActivity(ArrayList<CxpBean> activity) {
        this.activity = activity;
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

    public String getSingleprice() {
        return singleprice;
    }

    public void setSingleprice(String singleprice) {
        this.singleprice = singleprice;
    }

    public String getStock_des() {
        return stock_des;
    }

    public void setStock_des(String stock_des) {
        this.stock_des = stock_des;
    }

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

    public String getGoods_sale_price_s() {
        return goods_sale_price_s;
    }

    public void setGoods_sale_price_s(String goods_sale_price_s) {
        this.goods_sale_price_s = goods_sale_price_s;
    }

    public String getGoods_sale_price_b() {
        return goods_sale_price_b;
    }

    public void setGoods_sale_price_b(String goods_sale_price_b) {
        this.goods_sale_price_b = goods_sale_price_b;
    }

    /**
     * Leaves every field null except tongpin ("0"), selected (0) and ispro (false).
     */
    public ProductUp() {

    }
    @Override
    public int describeContents() {
        // Returns 0: no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.goods_id);
        dest.writeString(this.goods_name);
        dest.writeString(this.goods_spec);
        dest.writeString(this.unit_name);

        dest.writeString(this.number);
        dest.writeString(this.singleprice);
        // Writes 1 for true and 0 for false; the reader turns any nonzero byte into true.
        dest.writeByte(this.ispro ? (byte) 1 : (byte) 0);

        // writeList tags each element with its type via writeValue, so the reader needs a class
        // loader that can load those element classes.
        dest.writeList(this.activity);

        dest.writeString(this.goods_unit);
        dest.writeString(this.act_type);
        dest.writeString(this.act_price);
        dest.writeString(this.goods_unit_s);
        dest.writeString(this.goods_unit_b);
        dest.writeString(this.goods_base_price_s);
        dest.writeString(this.goods_base_price_b);
        dest.writeString(this.goods_convert_b);
        dest.writeString(this.goods_batch);
        dest.writeString(this.goods_num_des);
        dest.writeString(this.goods_makedate);
        dest.writeString(this.goods_expirydate);
        dest.writeString(this.goods_origin);
        dest.writeString(this.org_parent_id);
        dest.writeString(this.detachable);
        dest.writeString(this.stock_des);
        dest.writeString(this.stock_s);
        dest.writeString(this.stock_b);
        dest.writeString(this.goods_note);
        dest.writeString(this.goods_remark);
        dest.writeString(this.goods_base_price_t);
        dest.writeString(this.ketui_s);
        dest.writeString(this.ketui_b);
        dest.writeString(this.ketui_des);
        dest.writeString(this.price_s);
        dest.writeString(this.price);
        dest.writeString(this.price_b);
        dest.writeString(this.goods_sale_price_s);
        dest.writeString(this.goods_sale_price_b);
        dest.writeString(this.tongpin);
        dest.writeString(this.cuxiao);
        // writeTypedList writes each element through its own writeToParcel without a class name,
        // and a null list as length -1, which createTypedArrayList reads back as null.
        dest.writeTypedList(this.ac);
        dest.writeString(this.last_sale_price_s);
        dest.writeString(this.last_sale_price_b);
        dest.writeString(this.sale_price);
    }

    /**
     * Reads in the order writeToParcel wrote; for instance the seventh read is the ispro byte and
     * the eighth is the activity list. Strings written as null come back as null.
     */
    protected ProductUp(Parcel in) {
        this.goods_id = in.readString();
        this.goods_name = in.readString();
        this.goods_spec = in.readString();
        this.unit_name = in.readString();
        this.number = in.readString();
        this.singleprice = in.readString();
        this.ispro = in.readByte() != 0;
        // The class loader taken from ProductInfoBean is used only to resolve the element types
        // recorded by writeList, so it must be able to load CxpBean. readArrayList returns a raw
        // ArrayList, so element types are not checked at this assignment.
        this.activity = in.readArrayList(ProductInfoBean.class.getClassLoader());
        this.goods_unit = in.readString();
        this.act_type = in.readString();
        this.act_price = in.readString();
        this.goods_unit_s = in.readString();
        this.goods_unit_b = in.readString();
        this.goods_base_price_s = in.readString();
        this.goods_base_price_b = in.readString();
        this.goods_convert_b = in.readString();
        this.goods_batch = in.readString();
        this.goods_num_des = in.readString();
        this.goods_makedate = in.readString();
        this.goods_expirydate = in.readString();
        this.goods_origin = in.readString();
        this.org_parent_id = in.readString();
        this.detachable = in.readString();
        this.stock_des = in.readString();
        this.stock_s = in.readString();
        this.stock_b = in.readString();
        this.goods_note = in.readString();
        this.goods_remark = in.readString();
        this.goods_base_price_t = in.readString();
        this.ketui_s = in.readString();
        this.ketui_b = in.readString();
        this.ketui_des = in.readString();
        this.price_s = in.readString();
        this.price = in.readString();
        this.price_b = in.readString();
        this.goods_sale_price_s = in.readString();
        this.goods_sale_price_b = in.readString();
        // Replaces the "0" set by the field initializer with the value sent.
        this.tongpin = in.readString();
        this.cuxiao = in.readString();
        // Ac.CREATOR rebuilds each element, matching the writeTypedList call in writeToParcel.
        this.ac = in.createTypedArrayList(GoodsAddYuActivity.Ac.CREATOR);
        this.last_sale_price_s = in.readString();
        this.last_sale_price_b = in.readString();
        this.sale_price = in.readString();
    }

    /**
     * Android looks this field up by name to rebuild ProductUp from parcels such as Intent extras;
     * newArray returns a null-filled array of the given size.
     */
    public static final Parcelable.Creator<ProductUp> CREATOR = new Parcelable.Creator<ProductUp>() {
        @Override
        public ProductUp createFromParcel(Parcel source) {
            return new ProductUp(source);
        }

        @Override
        public ProductUp[] newArray(int size) {
            return new ProductUp[size];
        }
    };
}
