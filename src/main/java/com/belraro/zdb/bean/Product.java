/*
 * Holds one product record that Gson fills from JSON, that is mapped to the product table, and
 * that is passed between Android components as a Parcelable. The @Expose fields carry server data.
 * @SerializedName maps goods_id, goods_code, goods_name and goods_spec onto id, code, name and
 * spec. The public fields without @Expose hold order-entry state: the chosen unit, quantity,
 * price, total and display style. Equality and hashing rest on id alone. The Parcel constructor
 * must read fields in exactly the order writeToParcel writes them.
 */
package com.belraro.zdb.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zpframe.orm.db.annotation.Ignore;
import com.zpframe.orm.db.annotation.PrimaryKey;
import com.zpframe.orm.db.annotation.Table;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Supports two transport paths with different coverage: Serializable goes by every non-transient
 * field, while Parcelable copies only what writeToParcel lists, so four fields are left out.
 */
@Table("product")
public class Product implements Parcelable, Serializable {
    /**
     * Boxed and initialised to 0.0, so both the no-argument and the Parcel constructor start it at
     * 0.0 rather than null. It is not parceled, so an unparceled copy has num 0.0 whatever the
     * sender held.
     */
    public Double num = 0.0;//订货数量

    /**
     * Only goods_convert_b has a getter and setter, so callers read and write goods_convert_s and
     * goods_convert_m directly through the public fields.
     */
    @Expose
    public String goods_convert_s;
    @Expose
    public String goods_convert_m;
    @Expose
    public String goods_convert_b;

    @Expose
    private String goods_unit_s;

    @Expose
    private String goods_unit_b;
    @Expose
    private String goods_unit;

    /**
     * Prices arrive and stay as text; any arithmetic needs a parse first, and a null or empty
     * value must be handled by the caller.
     */
    @Expose
    private String goods_base_price_s;

    @Expose
    private String goods_base_price_b;

    @Expose
    public ArrayList<ProductInfoBean> goods_convert;

    private ArrayList<CxpBean> activity;

    @Expose
    String[] units;
    /**
     * The JSON key goods_id lands here. The same value is marked as the table's PrimaryKey and is
     * the only input to equals and hashCode, so it must be set before a Product is used as a hash
     * key or compared.
     */
    @Expose
    @SerializedName("goods_id")
    @PrimaryKey(PrimaryKey.AssignType.BY_MYSELF)
    String id;

    /**
     * brandId and brand_id are separate fields with separate accessors (getBrandId, getBrand_id),
     * and both are parceled. Setting one does not update the other.
     */
    @Expose
    String companyId;
    @Expose
    String brandId;

    @Expose
    String brand_id;

    /**
     * Single code from goods_code, distinct from the goods_codes array that getCodes returns.
     */
    @Expose
    @SerializedName("goods_code")
    String code;

    /**
     * These arrays go through the Parcel with length-prefixed helpers, so a null array is written
     * as null and read back as null rather than as an empty array.
     */
    @Expose
    String[] unitIds;
    @Expose
    String[] goods_codes;
    @Expose
    double[] prices;
    @Expose
    double[] maxPrices;
    @Expose
    double[] minPrices;
    @Expose
    @SerializedName("goods_name")
    String name;
    @Expose
    @SerializedName("goods_spec")
    String spec;


    /**
     * Both factors default to 0 when the JSON omits them, so any caller that divides by them must
     * handle zero.
     */
    @Expose
    int midFactor;
    @Expose
    int bigFactior;
    @Ignore
    public String unit;
    @Ignore
    public String unitId;
    /**
     * maxNum has no accessor and is reached only through the public field; it is still parceled as
     * an int.
     */
    @Ignore
    public int maxNum;
    public int lastNum;
    @Ignore
    public double price;

    @Ignore
    public String pricesigle;//价格的单位标识
    @Ignore
    public double total;
    @Ignore
    public String content;
    @Ignore
    public int index;
    @Ignore
    public boolean ishave;

    public boolean ispro;

    public boolean isclick;
    private String act_type;
    private String act_price;
    private String act_money;
    private String act_offer_money;
    private String act_des;


    private String goods_batch;//    ：商品生产批号

    private String goods_makedate;//生产日期
    private String goods_expirydate;//：商品失效日期

    private String goods_origin;//：商品产地
    private String goods_num_des;//订货数量
    private String org_parent_id;
    public String showtype;//订货的数量和单价的样式 s:100 b:200  s:1000 m:100 b:200
    public String showtypeunit;//订货的时候选择的单位名称 箱 盒 桶、
    /**
     * Index of the unit chosen when ordering. It defaults to 0, so an untouched product points at
     * the first unit.
     */
    public int showtpunitindex;//订货的时候选择的单位的顺序

    /**
     * Kept as a String, so checks against the modes in the comment must compare text such as "0",
     * "1" or "2", not numbers.
     */
    @Expose
    private String detachable;//：正整数或者0或1，是否可以拆零订货（”0”，不可拆零订货，只有大包装，必须输入>0的整数；”1”，可以拆零订货，大包装和中包装必须输入大于0的整数，小包装可以输入为空；”2”，小包装可以下单）
    @Expose
    private String stock_des;//库存描述

    public String getGoods_num_b() {
        return goods_num_b;
    }

    public String getGoods_num_s() {
        return goods_num_s;
    }

    public void setGoods_num_s(String goods_num_s) {
        this.goods_num_s = goods_num_s;
    }

    public void setGoods_num_b(String goods_num_b) {
        this.goods_num_b = goods_num_b;
    }

    /**
     * goods_num_s, goods_num_b and goods_total_money are declared after their accessors, which
     * Java allows. The Parcel layout does not follow field order, and these three are not written
     * by writeToParcel, so a parceled copy has them null.
     */
    private String goods_num_s;
    private String goods_num_b;
    private String goods_total_money;

    public String getGoods_total_money() {
        return goods_total_money;
    }

    public void setGoods_total_money(String goods_total_money) {
        this.goods_total_money = goods_total_money;
    }

    /**
     * Stock per package size is text, as with the prices, and needs parsing before comparison with
     * an order quantity.
     */
    @Expose
    private String stock_s;//：小包装库存
    @Expose
    private String stock_b;//：大包装库存

    private String goods_note;//：商品注意事项
    private String goods_base_price_t;//：团购余量
    private String ketui_s;//：可退订商品数量，小包装单价为0时用
    private String ketui_b;//：可退订商品数量，大包装单价不为0时用
    private String ketui_des;//：可退订商品数量关联文本



    /**
     * unit_default is exposed to Gson and parceled as a plain string next to the ketui_ fields.
     */
    @Expose
    private String unit_default;


    public String getUnit_default() {
        return unit_default;
    }

    public void setUnit_default(String unit_default) {
        this.unit_default = unit_default;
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

    /**
     * is_recom and the two sale prices come as strings. is_recom is "1" or "0" per its comment, so
     * checks must compare text.
     */
    @Expose
    private String is_recom;//：是促销商品”1”，不是 “0”
    @Expose
    private String goods_sale_price_s;//：促销时小包装单价
    @Expose
    private String goods_sale_price_b;//：促销时大包装单价

    public String getIs_recom() {
        return is_recom;
    }

    public void setIs_recom(String is_recom) {
        this.is_recom = is_recom;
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

    public String getOrg_parent_id() {
        return org_parent_id;
    }

    public void setOrg_parent_id(String org_parent_id) {
        this.org_parent_id = org_parent_id;
    }


    public String getGoods_convert_b() {
        return goods_convert_b;
    }

    public void setGoods_convert_b(String goods_convert_b) {
        this.goods_convert_b = goods_convert_b;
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

    public String getGoods_unit() {
        return goods_unit;
    }

    public void setGoods_unit(String goods_unit) {
        this.goods_unit = goods_unit;
    }

    public ArrayList<CxpBean> getActivity() {
        return activity;
    }

    public void setActivity(ArrayList<CxpBean> activity) {
        this.activity = activity;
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

    public ArrayList<ProductInfoBean> getGoods_convert() {
        return goods_convert;
    }

    public void setGoods_convert(ArrayList<ProductInfoBean> goods_convert) {
        this.goods_convert = goods_convert;
    }

    public String getShowtypeunit() {
        return showtypeunit;
    }

    public int getShowtpunitindex() {
        return showtpunitindex;
    }

    public void setShowtpunitindex(int showtpunitindex) {
        this.showtpunitindex = showtpunitindex;
    }

    public void setShowtypeunit(String showtypeunit) {
        this.showtypeunit = showtypeunit;
    }

    public String getShowtype() {
        return showtype;
    }

    public void setShowtype(String showtype) {
        this.showtype = showtype;
    }

    /**
     * Reads the same isclick flag that setIsclick writes. This pair is the only accessor pair for
     * that field.
     */
    public boolean getisclick() {
        return isclick;
    }

    public void setIsclick(boolean click) {
        isclick = click;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String[] getUnits() {
        return units;
    }

    public void setUnits(String[] units) {
        this.units = units;
    }

    /**
     * Returns the goods_codes array, not the single code field that getCode returns. setCodes
     * likewise replaces the array.
     */
    public String[] getCodes() {
        return goods_codes;
    }

    public void setCodes(String[] codes) {
        this.goods_codes = codes;
    }

    public double[] getPrices() {
        return prices;
    }

    public void setPrices(double[] prices) {
        this.prices = prices;
    }

    public double[] getMaxPrices() {
        return maxPrices;
    }

    public void setMaxPrices(double[] maxPrices) {
        this.maxPrices = maxPrices;
    }

    public double[] getMinPrices() {
        return minPrices;
    }

    public void setMinPrices(double[] minPrices) {
        this.minPrices = minPrices;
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

    public String[] getUnitIds() {
        return unitIds;
    }

    public void setUnitIds(String[] unitIds) {
        this.unitIds = unitIds;
    }

    public int getMidFactor() {
        return midFactor;
    }

    public void setMidFactor(int midFactor) {
        this.midFactor = midFactor;
    }

    public int getBigFactior() {
        return bigFactior;
    }

    public void setBigFactior(int bigFactior) {
        this.bigFactior = bigFactior;
    }

    /**
     * @return 上次订货数量
     */
    public int getLastNum() {
        return lastNum;
    }

    public void setLastNum(int lastNum) {
        this.lastNum = lastNum;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns the boxed value. If setNum was given null, a caller that unboxes the result to
     * double will throw.
     */
    public Double getNum() {
        return num;
    }

    public void setNum(Double num) {
        this.num = num;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getPricesigle() {
        return pricesigle;
    }

    public void setPricesigle(String pricesigle) {
        this.pricesigle = pricesigle;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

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

    public String getGoods_num_des() {
        return goods_num_des;
    }

    public void setGoods_num_des(String goods_num_des) {
        this.goods_num_des = goods_num_des;
    }

    public String getDetachable() {
        return detachable;
    }

    public void setDetachable(String detachable) {
        this.detachable = detachable;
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

    public String getCuxiao() {
        return cuxiao;
    }

    public void setCuxiao(String cuxiao) {
        this.cuxiao = cuxiao;
    }

    /**
     * Declared after its accessors like the other late fields, but unlike them it is parceled,
     * just before the last sale prices.
     */
    @Expose
    private String cuxiao;//：是否促销，“1”促销，“0”非促销

    /**
     * Boxed Double rather than double, so a price missing from the JSON stays null instead of
     * reading as 0.0.
     */
    @Expose
    private Double last_sale_price_b;//最近销售单价
    @Expose
    private Double last_sale_price_s;//：最近销售小包装单价

    public Double getLast_sale_price_s() {
        return last_sale_price_s;
    }

    public void setLast_sale_price_s(Double last_sale_price_s) {
        this.last_sale_price_s = last_sale_price_s;
    }

    public Double getLast_sale_price_b() {
        return last_sale_price_b;
    }

    public void setLast_sale_price_b(Double last_sale_price_b) {
        this.last_sale_price_b = last_sale_price_b;
    }

    /**
     * Tiered sale prices, parceled through Price.CREATOR after every scalar field. It is the last
     * entry in the Parcel layout.
     */
    @Expose
    private ArrayList<Price> price_data;//销售区间段价格

    public ArrayList<Price> getPrice_data() {
        return price_data;
    }

    public void setPrice_data(ArrayList<Price> price_data) {
        this.price_data = price_data;
    }


    /**
     * Prints only identity, naming and price-array fields. Arrays.toString renders a null array as
     * null and, for units {"a","b"}, as [a, b]. Order-state fields such as num, unit and total are
     * not shown.
     */
    @Override
    public String toString() {
        return "Product{" +
                "id='" + id + '\'' +
                ", companyId='" + companyId + '\'' +
                ", brandId='" + brandId + '\'' +
                ", units=" + Arrays.toString(units) +
                ", codes=" + Arrays.toString(goods_codes) +
                ", prices=" + Arrays.toString(prices) +
                ", maxPrices=" + Arrays.toString(maxPrices) +
                ", minPrices=" + Arrays.toString(minPrices) +
                ", name='" + name + '\'' +
                ", spec='" + spec + '\'' +
                '}';
    }

    /**
     * Leaves every field at its Java default except num, which its initialiser sets to 0.0. Lists
     * and arrays start null.
     */
    public Product() {

    }


    /**
     * Two products are equal when their id strings match, whatever their other fields hold. The
     * argument is cast to Product and its getId() is dereferenced, so callers pass a Product whose
     * id is set.
     */
    @Override
    public boolean equals(Object obj) {
        Product p = (Product) obj;
        return p.getId().equals(id);
    }

    /**
     * Uses the same id as equals, so equal products share a hash code, and id must be non-null
     * before hashing.
     */
    @Override
    public int hashCode() {
        return id.hashCode();
    }

    /**
     * Returns 0 because the object carries no file descriptors in its Parcel form.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads fields in exactly the sequence writeToParcel writes them. Parcel values carry no
     * names, so adding, removing or reordering a field in one method without the other shifts
     * every later read onto the wrong value.
     */
    protected Product(Parcel in) {
        id = in.readString();
        companyId = in.readString();
        brandId = in.readString();
        brand_id = in.readString();
        code = in.readString();
        // createStringArray and createDoubleArray return null when the matching write received a
        // null array, keeping the null and non-null cases distinct.
        unitIds = in.createStringArray();
        units = in.createStringArray();
        goods_codes = in.createStringArray();
        prices = in.createDoubleArray();
        maxPrices = in.createDoubleArray();
        minPrices = in.createDoubleArray();
        name = in.readString();
        spec = in.readString();
        midFactor = in.readInt();
        bigFactior = in.readInt();
        // Each boolean was written as a single byte 1 or 0; any non-zero byte reads back as true.
        ispro = in.readByte() != 0;
        isclick = in.readByte() != 0;
        showtype = in.readString();
        showtypeunit = in.readString();
        showtpunitindex = in.readInt();
        goods_convert_s = in.readString();
        goods_convert_m = in.readString();
        goods_convert_b = in.readString();
        goods_unit_s = in.readString();
        goods_unit_b = in.readString();
        goods_unit = in.readString();
        goods_base_price_s = in.readString();
        goods_base_price_b = in.readString();
        // Each typed list is rebuilt through its element CREATOR; a list written as null comes
        // back null, otherwise as a new ArrayList in the same order.
        goods_convert = in.createTypedArrayList(ProductInfoBean.CREATOR);
        activity = in.createTypedArrayList(CxpBean.CREATOR);
        unit = in.readString();
        unitId = in.readString();
        // maxNum, lastNum and index are ints and price and total are doubles, matching the
        // primitive writes at the same positions.
        maxNum = in.readInt();
        lastNum = in.readInt();
        price = in.readDouble();
        pricesigle = in.readString();
        total = in.readDouble();
        content = in.readString();
        index = in.readInt();
        ishave = in.readByte() != 0;
        act_type = in.readString();
        act_price = in.readString();
        act_money = in.readString();
        act_offer_money = in.readString();
        act_des = in.readString();
        goods_batch = in.readString();
        goods_makedate = in.readString();
        goods_expirydate = in.readString();
        goods_origin = in.readString();
        goods_num_des = in.readString();
        org_parent_id = in.readString();
        detachable = in.readString();
        stock_des = in.readString();
        stock_s = in.readString();
        stock_b = in.readString();
        goods_note = in.readString();
        goods_base_price_t = in.readString();
        ketui_s = in.readString();
        ketui_b = in.readString();
        ketui_des = in.readString();
        unit_default = in.readString();
        is_recom = in.readString();
        goods_sale_price_s = in.readString();
        goods_sale_price_b = in.readString();
        cuxiao = in.readString();
        // These two are read with readValue into Double fields, mirroring the writeValue
        // calls, so a missing price stays null after a round trip.
        last_sale_price_b = (Double) in.readValue(Double.class.getClassLoader());
        last_sale_price_s = (Double) in.readValue(Double.class.getClassLoader());
        // Last read, matching the final writeTypedList. A field appended to the Parcel layout must
        // go after this line and after its write.
        price_data = in.createTypedArrayList(Price.CREATOR);
    }

    /**
     * The flags argument is not consulted. num, goods_num_s, goods_num_b and goods_total_money are
     * not written, so they do not survive a Parcel round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(companyId);
        dest.writeString(brandId);
        dest.writeString(brand_id);
        dest.writeString(code);
        // writeStringArray and writeDoubleArray write a length before the elements, and a marker
        // for null, which the create calls in the constructor rely on.
        dest.writeStringArray(unitIds);
        dest.writeStringArray(units);
        dest.writeStringArray(goods_codes);
        dest.writeDoubleArray(prices);
        dest.writeDoubleArray(maxPrices);
        dest.writeDoubleArray(minPrices);
        dest.writeString(name);
        dest.writeString(spec);
        dest.writeInt(midFactor);
        dest.writeInt(bigFactior);
        // The two booleans become one byte each in this order, ispro then isclick, and the
        // constructor reads them the same way.
        dest.writeByte((byte) (ispro ? 1 : 0));
        dest.writeByte((byte) (isclick ? 1 : 0));
        dest.writeString(showtype);
        dest.writeString(showtypeunit);
        dest.writeInt(showtpunitindex);
        dest.writeString(goods_convert_s);
        dest.writeString(goods_convert_m);
        dest.writeString(goods_convert_b);
        dest.writeString(goods_unit_s);
        dest.writeString(goods_unit_b);
        dest.writeString(goods_unit);
        dest.writeString(goods_base_price_s);
        dest.writeString(goods_base_price_b);
        // writeTypedList writes each element through its own writeToParcel, and writes a null list
        // as a marker that createTypedArrayList turns back into null.
        dest.writeTypedList(goods_convert);
        dest.writeTypedList(activity);
        dest.writeString(unit);
        dest.writeString(unitId);
        dest.writeInt(maxNum);
        dest.writeInt(lastNum);
        dest.writeDouble(price);
        dest.writeString(pricesigle);
        dest.writeDouble(total);
        dest.writeString(content);
        dest.writeInt(index);
        dest.writeByte((byte) (ishave ? 1 : 0));
        dest.writeString(act_type);
        dest.writeString(act_price);
        dest.writeString(act_money);
        dest.writeString(act_offer_money);
        dest.writeString(act_des);
        dest.writeString(goods_batch);
        dest.writeString(goods_makedate);
        dest.writeString(goods_expirydate);
        dest.writeString(goods_origin);
        dest.writeString(goods_num_des);
        dest.writeString(org_parent_id);
        dest.writeString(detachable);
        dest.writeString(stock_des);
        dest.writeString(stock_s);
        dest.writeString(stock_b);
        dest.writeString(goods_note);
        dest.writeString(goods_base_price_t);
        dest.writeString(ketui_s);
        dest.writeString(ketui_b);
        dest.writeString(ketui_des);
        dest.writeString(unit_default);
        dest.writeString(is_recom);
        dest.writeString(goods_sale_price_s);
        dest.writeString(goods_sale_price_b);
        dest.writeString(cuxiao);
        // writeValue takes the boxed Double fields as they are, including null, without
        // unboxing them.
        dest.writeValue(last_sale_price_b);
        dest.writeValue(last_sale_price_s);
        // Final write. It must stay paired with the final createTypedArrayList read in the
        // constructor.
        dest.writeTypedList(price_data);
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild Product instances.
     * createFromParcel hands the Parcel to the protected constructor, and newArray only allocates
     * an array of nulls of the given size.
     */
    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };
}
