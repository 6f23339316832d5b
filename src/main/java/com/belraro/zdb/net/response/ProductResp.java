package com.belraro.zdb.net.response;

import com.google.gson.annotations.Expose;
import com.belraro.zdb.bean.Brand;
import com.belraro.zdb.bean.Product;
import com.belraro.zdb.net.BaseResp;

import java.util.ArrayList;

/**
 * 品牌和商品的完整列表：{"error": -1, "msg": "...", "brands": [Brand], "products": [Product]}。
 * 调用方用只读 @Expose 字段的方式解析。
 */
public class ProductResp extends BaseResp {

    @Expose
    ArrayList<Brand> brands;

    @Expose
    ArrayList<Product> products;

    public ArrayList<Brand> getBrands() {
        return brands;
    }

    public ArrayList<Product> getProducts() {
        return products;
    }
}
