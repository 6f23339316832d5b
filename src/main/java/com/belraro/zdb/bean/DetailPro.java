/*
 * Plain holder for ten string fields with only getters, setters and the implicit no-argument
 * constructor. It shares the act_ fields and goods_unit with CxpBean and adds cv_id,
 * goods_unit_type, goods_base_price and unit_default, but unlike CxpBean it implements neither
 * Parcelable nor Serializable.
 */
package com.belraro.zdb.bean;

public class DetailPro {

    private String act_des;
    private String act_type;
    private String act_money;
    private String act_offer_money;
    private String cv_id;
    /**
     * Prices and amounts are kept as text, so callers must parse them and handle null or
     * non-numeric values themselves.
     */
    private String act_price;
    private String goods_unit;
    private String goods_unit_type;
    private String goods_base_price;
    private String unit_default;

    public String getAct_des() {
        return act_des;
    }

    public void setAct_des(String act_des) {
        this.act_des = act_des;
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

    public String getCv_id() {
        return cv_id;
    }

    public void setCv_id(String cv_id) {
        this.cv_id = cv_id;
    }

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
}
