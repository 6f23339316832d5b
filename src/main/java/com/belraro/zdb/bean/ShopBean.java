/*
 * Holds one order record's strings for Gson mapping, with two fields read and written under JSON
 * keys that differ from their Java names.
 */
package com.belraro.zdb.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Unlike the other beans in this package it is neither Parcelable nor Serializable, so it cannot
 * be put into an Intent or Bundle directly as an object.
 */
public class ShopBean {
    private String order_id;
    private String order_code;
    private String order_remark;

    /**
     * Gson reads and writes this field under the key create_time, so getAdd_time returns the JSON
     * create_time value and a JSON key named add_time is not mapped here.
     */
    @SerializedName("create_time")
    private String add_time;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_code() {
        return order_code;
    }

    public void setOrder_code(String order_code) {
        this.order_code = order_code;
    }

    public String getOrder_remark() {
        return order_remark;
    }

    public void setOrder_remark(String order_remark) {
        this.order_remark = order_remark;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getIs_cancle() {
        return is_cancle;
    }

    public void setIs_cancle(String is_cancle) {
        this.is_cancle = is_cancle;
    }

    public String getCancel_time() {
        return cancel_time;
    }

    public void setCancel_time(String cancel_time) {
        this.cancel_time = cancel_time;
    }

    public String getStaff_id() {
        return staff_id;
    }

    public void setStaff_id(String staff_id) {
        this.staff_id = staff_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    /**
     * Maps the JSON key is_cancel onto is_cancle; getIs_cancle and setIs_cancle keep the field's
     * spelling.
     */
    @SerializedName("is_cancel")
    private String is_cancle;
    private String cancel_time;
    private String staff_id;
    private String class_name;

}
