/*
 * Contract for a product-list screen: toggle loading, then fill the list from brands and each
 * brand's products.
 */
package com.belraro.zdb.view.sale.view;

import com.belraro.zdb.base.IView;
import com.belraro.zdb.bean.Brand;
import com.belraro.zdb.bean.Product;

import java.util.ArrayList;
import java.util.HashMap;

public interface ProductListView extends IView {
    void showLoading();
    void hideLoading();
    void fillListView(ArrayList<Brand> brands, HashMap<Brand,ArrayList<Product>> products);
}
