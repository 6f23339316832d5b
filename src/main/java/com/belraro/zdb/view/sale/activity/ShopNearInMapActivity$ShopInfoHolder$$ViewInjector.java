/*
 * Binds the five views of the shop popup to a ShopInfoHolder: the name, owner, address and phone
 * labels and the picture. Each is found by id in the inflated popup view and cast to its field
 * type, so a view missing from the layout makes findRequiredView fail instead of leaving a null
 * field; reset sets all five back to null.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ShopNearInMapActivity$ShopInfoHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, ShopNearInMapActivity.ShopInfoHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'shopName'");
        target.shopName = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_boss, "field 'shopBoss'");
        target.shopBoss = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_address, "field 'shopAddr'");
        target.shopAddr = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'shopTel'");
        target.shopTel = (TextView) view;
        view = finder.findRequiredView(source, R.id.iv_pic, "field 'shopPic'");
        target.shopPic = (ImageView) view;
    }

    public static void reset(ShopNearInMapActivity.ShopInfoHolder target) {
        target.shopName = null;
        target.shopBoss = null;
        target.shopAddr = null;
        target.shopTel = null;
        target.shopPic = null;
    }
}
