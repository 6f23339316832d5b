/*
 * Holds one goods record for the ORM table goodsinfo, plus prices, stock, quantity, remark and
 * promotion lists that the @Ignore annotation keeps out of that table. Each field is reached
 * through a plain getter and setter with no parsing or checks, so prices, quantities and
 * conversion values stay strings until callers convert them. The whole object, stored and unstored
 * fields alike, moves between Android components as a Parcelable. writeToParcel emits the fields
 * in a fixed order, and CREATOR rebuilds them through the private Parcel constructor in that same
 * order. The class also declares Serializable.
 */
package com.belraro.zdb.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.belraro.zdb.view.saleyu.activity.GoodsAddYuActivity;
import com.zpframe.orm.db.annotation.Ignore;
import com.zpframe.orm.db.annotation.PrimaryKey;
import com.zpframe.orm.db.annotation.Table;

import java.io.Serializable;
import java.util.ArrayList;

@Table("goodsinfo")
public class GoodsInfo implements Parcelable, Serializable {

    /**
     * id is the table's primary key, not the numeric goods_id, and it uses the BY_MYSELF assign
     * type; both go through the parcel, id first, with goods_id as the only int.
     */
    @PrimaryKey(PrimaryKey.AssignType.BY_MYSELF)
    String id;
    int goods_id; // 商品ID
    String companyId; // 公司id

    String goods_name; // 商品名称
    String goods_enname; // 商品码
    String goods_unit_s; // 小单位
    String goods_unit_b; // 大单位
    /**
     * Kept as a String like the other quantities and prices; this class never parses it, so
     * converting it to a number and handling null or non-numeric text is left to the caller.
     */
    String goods_convert_b; // 转换关系
    String goods_code_s;
    String goods_code_b;
    String detachable; // 是否可拆零
    String unit_default; // 默认使用单位 0是小单位，1是大单位
    String goods_spec;
    String org_parent_id;// 商品机构id

    @Ignore
    String goods_base_price_s;// 商品单价-小单位
    @Ignore
    String goods_base_price_b;// 商品单价-大单位
    @Ignore
    String num="0"; // 数量

    @Ignore
    String stock_s; // 小单位商品库存数量
    @Ignore
    String stock_b; // 大单位商品库存数量
    @Ignore
    String stock_des; // 基础单位库存数量（小单位）
    @Ignore
    String goods_unit; // 商品单位
    @Ignore
    String singleprice; // 单价
    @Ignore
    String unit; // 单位

    /**
     * Null until setAc runs; setAc keeps the caller's own list, so later changes the caller makes
     * to that list show through getAc and are what writeToParcel writes.
     */
    @Ignore
    private ArrayList<GoodsAddYuActivity.Ac> ac;

    public ArrayList<GoodsAddYuActivity.Ac> getAc() {
        return ac;
    }

    public void setAc(ArrayList<GoodsAddYuActivity.Ac> ac) {
        this.ac = ac;
    }


    /**
     * Holds CxpBean entries and follows the same rules as ac: null by default, the caller's list
     * stored by reference, and written to the parcel just before ac.
     */
    @Ignore
    private ArrayList<CxpBean> activity;

    public ArrayList<CxpBean> getActivity() {
        return activity;
    }

    public void setActivity(ArrayList<CxpBean> activity) {
        this.activity = activity;
    }
    @Ignore
    String last_sale_price_s;
    @Ignore
    String last_sale_price_b;
    private String sale_price;// 售价
    public String getSale_price() {
        return sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    private String goods_sale_price_s;// 售价-小单位
    private String goods_sale_price_b;// 售价-大单位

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

    @Ignore
    String goods_remark;

    public String getGoods_remark() {
        return goods_remark;
    }

    public void setGoods_remark(String goods_remark) {
        this.goods_remark = goods_remark;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrg_parent_id() {
        return org_parent_id;
    }

    public void setOrg_parent_id(String org_parent_id) {
        this.org_parent_id = org_parent_id;
    }


    public String getGoods_spec() {
        return goods_spec;
    }

    public void setGoods_spec(String goods_spec) {
        this.goods_spec = goods_spec;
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

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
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

    public String getStock_des() {
        return stock_des;
    }

    public void setStock_des(String stock_des) {
        this.stock_des = stock_des;
    }

    public String getGoods_unit() {
        return goods_unit;
    }

    public void setGoods_unit(String goods_unit) {
        this.goods_unit = goods_unit;
    }

    public String getSingleprice() {
        return singleprice;
    }

    public void setSingleprice(String singleprice) {
        this.singleprice = singleprice;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit_default() {
        return unit_default;
    }

    public void setUnit_default(String unit_default) {
        this.unit_default = unit_default;
    }

    public String getDetachable() {
        return detachable;
    }

    public void setDetachable(String detachable) {
        this.detachable = detachable;
    }

    /**
     * Second accessor pair on the same companyId field as getCompanyId and setCompanyId, so a
     * value set through either name is read back through both.
     */
    public String getCompanyid() {
        return companyId;
    }

    public void setCompanyid(String companyid) {
        this.companyId = companyid;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_enname() {
        return goods_enname;
    }

    public void setGoods_enname(String goods_enname) {
        this.goods_enname = goods_enname;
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

    public String getGoods_code_s() {
        return goods_code_s;
    }

    public void setGoods_code_s(String goods_code_s) {
        this.goods_code_s = goods_code_s;
    }

    public String getGoods_code_b() {
        return goods_code_b;
    }

    public void setGoods_code_b(String goods_code_b) {
        this.goods_code_b = goods_code_b;
    }

    /**
     * Returns 0 because no field is a file descriptor that would need the CONTENTS_FILE_DESCRIPTOR
     * flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A Parcel holds only values in sequence, with no field names, so the Parcel constructor must
     * read in exactly this order. Adding, removing or moving one write without the matching read
     * shifts every later value; for example, dropping writeInt(goods_id) would make the
     * constructor read companyId's string data as goods_id. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.goods_id);
        dest.writeString(this.companyId);
        dest.writeString(this.goods_name);
        dest.writeString(this.goods_enname);
        dest.writeString(this.goods_unit_s);
        dest.writeString(this.goods_unit_b);
        dest.writeString(this.goods_convert_b);
        dest.writeString(this.goods_code_s);
        dest.writeString(this.goods_code_b);
        dest.writeString(this.detachable);
        dest.writeString(this.unit_default);
        dest.writeString(this.goods_spec);
        dest.writeString(this.org_parent_id);
        dest.writeString(this.goods_base_price_s);
        dest.writeString(this.goods_base_price_b);
        dest.writeString(this.num);
        dest.writeString(this.stock_s);
        dest.writeString(this.stock_b);
        dest.writeString(this.stock_des);
        dest.writeString(this.goods_unit);
        dest.writeString(this.singleprice);
        dest.writeString(this.unit);
        dest.writeString(this.last_sale_price_s);
        dest.writeString(this.last_sale_price_b);
        dest.writeString(this.goods_remark);
        // writeTypedList writes a null list as length -1 and createTypedArrayList turns that back
        // into null, so an unset activity or ac stays null after the trip instead of becoming an
        // empty list.
        dest.writeTypedList(this.activity);
        dest.writeTypedList(this.ac);
        dest.writeString(this.sale_price);
        dest.writeString(this.goods_sale_price_s);
        dest.writeString(this.goods_sale_price_b);
    }

    /**
     * Leaves goods_id at 0, num at "0" and every other field null.
     */
    public GoodsInfo() {
    }

    /**
     * Reachable only through CREATOR; each read takes the next value in the order writeToParcel
     * produced it.
     */
    private GoodsInfo(Parcel in) {
        this.id = in.readString();
        this.goods_id = in.readInt();
        this.companyId = in.readString();
        this.goods_name = in.readString();
        this.goods_enname = in.readString();
        this.goods_unit_s = in.readString();
        this.goods_unit_b = in.readString();
        this.goods_convert_b = in.readString();
        this.goods_code_s = in.readString();
        this.goods_code_b = in.readString();
        this.detachable = in.readString();
        this.unit_default = in.readString();
        this.goods_spec = in.readString();
        this.org_parent_id = in.readString();
        this.goods_base_price_s = in.readString();
        this.goods_base_price_b = in.readString();
        this.num = in.readString();
        this.stock_s = in.readString();
        this.stock_b = in.readString();
        this.stock_des = in.readString();
        this.goods_unit = in.readString();
        this.singleprice = in.readString();
        this.unit = in.readString();
        this.last_sale_price_s = in.readString();
        this.last_sale_price_b = in.readString();
        this.goods_remark = in.readString();
        // Each list is rebuilt with its element type's own CREATOR, so those types must stay
        // Parcelable, and these reads must stay between goods_remark and sale_price to match the
        // writes.
        this.activity = in.createTypedArrayList(CxpBean.CREATOR);
        this.ac = in.createTypedArrayList(GoodsAddYuActivity.Ac.CREATOR);
        this.sale_price = in.readString();
        this.goods_sale_price_s = in.readString();
        this.goods_sale_price_b = in.readString();
    }



    /**
     * Android finds this public static CREATOR by name when it unparcels a GoodsInfo, including as
     * an element of another object's typed list; newArray only allocates an array of nulls.
     */
    public static final Creator<GoodsInfo> CREATOR = new Creator<GoodsInfo>() {
        @Override
        public GoodsInfo createFromParcel(Parcel in) {
            return new GoodsInfo(in);
        }

        @Override
        public GoodsInfo[] newArray(int size) {
            return new GoodsInfo[size];
        }
    };

}
