package com.belraro.zdb.net.response;

import com.google.gson.annotations.SerializedName;
import com.belraro.zdb.bean.Shop;
import com.belraro.zdb.net.BaseResp;

import java.util.ArrayList;

/**
 * 店铺列表返回：{"error": -1, "msg": "...", "data": [Shop]}
 */
public class ShopListResp extends BaseResp {

    @SerializedName("data")
    ArrayList<Shop> shopList;

    public ArrayList<Shop> getShopList() {
        return shopList;
    }
}
