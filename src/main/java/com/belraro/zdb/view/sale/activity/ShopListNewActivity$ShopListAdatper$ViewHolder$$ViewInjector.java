/*
 * Looks up one shop row's six text views and one image view by id and stores them on that row's
 * ViewHolder, so each widget is found and cast once per inflated row; reset nulls the same seven
 * fields.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ShopListNewActivity$ShopListAdatper$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, com.belraro.zdb.view.sale.activity.ShopListNewActivity.ShopListAdatper.ViewHolder target, Object source) {
        View view;
        // Each cast must match the widget type declared in the row layout; a mismatch fails here
        // with ClassCastException rather than later while binding.
        view = finder.findRequiredView(source, R.id.newLog, "field 'newLog'");
        target.newLog = (TextView) view;
        view = finder.findRequiredView(source, R.id.shopNameView, "field 'mShopNameView'");
        target.mShopNameView = (TextView) view;
        view = finder.findRequiredView(source, R.id.shopAddrView, "field 'mShopAddrView'");
        target.mShopAddrView = (TextView) view;
        view = finder.findRequiredView(source, R.id.shopTypeView, "field 'mShopTypeView'");
        target.mShopTypeView = (TextView) view;
        view = finder.findRequiredView(source, R.id.shopRangeView, "field 'mShopRangeView'");
        target.mShopRangeView = (TextView) view;
        view = finder.findRequiredView(source, R.id.shopNotToView, "field 'mShopNotToView'");
        target.mShopNotToView = (TextView) view;
        view = finder.findRequiredView(source, R.id.iv_open, "field 'iv_open'");
        target.iv_open = (ImageView) view;
    }

    /**
     * reset clears the references in the same order inject set them, leaving the holder without
     * views until inject runs again.
     */
    public static void reset(com.belraro.zdb.view.sale.activity.ShopListNewActivity.ShopListAdatper.ViewHolder target) {
        target.newLog = null;
        target.mShopNameView = null;
        target.mShopAddrView = null;
        target.mShopTypeView = null;
        target.mShopRangeView = null;
        target.mShopNotToView = null;
        target.iv_open = null;
    }
}
