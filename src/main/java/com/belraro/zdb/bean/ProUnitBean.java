/*
 * Holds a goods ID and a goods unit type as two strings, each read and written through a plain
 * getter and setter; it declares Serializable but is neither parcelable nor table-mapped.
 */
package com.belraro.zdb.bean;

import java.io.Serializable;

/*
 * 商品单位类型
 * ***/
public class ProUnitBean implements Serializable{
    /**
     *  商品ID
     */
    private String goods_id;
    /**
     * 商品单位类型
     */
    private String goods_unit_type;

    public void setGoods_id(String goods_id){
        this.goods_id = goods_id;
    }
    public void setGoods_unit_type(String goods_unit_type){
        this.goods_unit_type = goods_unit_type;
    }
    public String getGoods_id(){
        return this.goods_id;
    }
    public String getGoods_unit_type(){
        return this.goods_unit_type;
    }
}
