/*
 * Stores one row of the ORM table line, keyed by the String index, with a list of Shop records
 * declared as a one-to-many mapping.
 */
package com.belraro.zdb.bean;

import com.zpframe.orm.db.annotation.Mapping;
import com.zpframe.orm.db.annotation.PrimaryKey;
import com.zpframe.orm.db.annotation.Table;

import java.io.Serializable;
import java.util.ArrayList;

@Table("line")
public class LineBean implements Serializable {

    @PrimaryKey(PrimaryKey.AssignType.BY_MYSELF)
    String index;


    /**
     * Public, so callers can change the list directly as well as through setShops; it stays null
     * until something assigns it.
     */
    @Mapping(Mapping.Relation.OneToMany)
    public ArrayList<Shop> shops;

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public ArrayList<Shop> getShops() {
        return shops;
    }

    public void setShops(ArrayList<Shop> shops) {
        this.shops = shops;
    }
}
