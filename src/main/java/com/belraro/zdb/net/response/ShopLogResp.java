/*
 * Response whose JSON "data" array is read into a list of ShopLog entries, alongside BaseResp's
 * fields.
 */
package com.belraro.zdb.net.response;

import com.google.gson.annotations.SerializedName;
import com.belraro.zdb.bean.ShopLog;
import com.belraro.zdb.net.BaseResp;

import java.util.ArrayList;

public class ShopLogResp extends BaseResp {

    /**
     * Gson fills this from the "data" key and leaves it null when the key is absent.
     */
    @SerializedName("data")
    ArrayList<ShopLog> shopLogDatas;

    public ArrayList<ShopLog> getShopLogDatas() {
        return shopLogDatas;
    }

    public void setShopLogDatas(ArrayList<ShopLog> shopLogDatas) {
        this.shopLogDatas = shopLogDatas;
    }
}
