/*
 * Carries one record of six strings that can be filled from JSON or rebuilt from an Android
 * Parcel. The Parcel constructor and writeToParcel read and write the fields in the same fixed
 * order, and CREATOR is the entry point Android uses to rebuild instances, so all three must
 * change together.
 */
package com.belraro.zdb.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CxpBean implements Parcelable {

    private String act_type;
    private String act_price;
    private String act_money;
    private String act_offer_money;
    private String goods_unit;
    /**
     * Gson takes this field from the JSON key act_note, not act_des, so renaming the Java field
     * leaves the JSON mapping unchanged.
     */
    @SerializedName("act_note")
    private String act_des;

    /**
     * Reads in exactly the order writeToParcel writes; swapping the act_price and act_money reads,
     * for example, would put each value into the other field.
     */
    protected CxpBean(Parcel in) {
        act_type = in.readString();
        act_price = in.readString();
        act_money = in.readString();
        act_offer_money = in.readString();
        goods_unit = in.readString();
        act_des = in.readString();
    }

    public String getAct_des() {
        return act_des;
    }

    public void setAct_des(String act_des) {
        this.act_des = act_des;
    }

    public static final Creator<CxpBean> CREATOR = new Creator<CxpBean>() {
        @Override
        public CxpBean createFromParcel(Parcel in) {
            return new CxpBean(in);
        }

        @Override
        public CxpBean[] newArray(int size) {
            return new CxpBean[size];
        }
    };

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

    public String getGoods_unit() {
        return goods_unit;
    }

    public void setGoods_unit(String goods_unit) {
        this.goods_unit = goods_unit;
    }

    /**
     * Returns 0 because only strings are written and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(act_type);
        dest.writeString(act_price);
        dest.writeString(act_money);
        dest.writeString(act_offer_money);
        dest.writeString(goods_unit);
        dest.writeString(act_des);
    }
}
