/*
 * Binds the views declared on ShopDetailYuActivity by id and attaches the click handlers it
 * declares. inject looks up each required view in source and casts it to the field's type. The
 * description passed to findRequiredView names the field or method, for its error message. The
 * header, text, picture and add-order views must all exist in the layout. reset clears the bound
 * fields so the activity no longer holds the views.
 */
package com.belraro.zdb.view.saleyu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;

public class ShopDetailYuActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ShopDetailYuActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
        target.headerView = (HeaderView) view;
        view =  finder.findRequiredView(source, R.id.shopBossView, "field 'mShopBossView'");
        target.mShopBossView = (TextView) view;
        // The phone text is both stored and wired to calltel, so tapping it dials the shop.
        view =  finder.findRequiredView(source, R.id.shopTelView, "field 'mShopTelView' and method 'calltel'");
        target.mShopTelView = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.calltel();
                    }
                });

        target.mShopAddrView = (TextView) finder.findRequiredView(source, R.id.shopAddrView, "field 'mShopAddrView'");
        view =  finder.findRequiredView(source, R.id.shopTimeView, "field 'mShopTimeView'");
        target.mShopTimeView = (TextView) view;
        view =  finder.findRequiredView(source, R.id.shopXSStateView, "field 'mShopXSStateView'");
        target.mShopXSStateView = (LinearLayout) view;
        view =  finder.findRequiredView(source, R.id.shopXSDayView, "field 'mShopXSDayView'");
        target.mShopXSDayView = (TextView) view;
        view =  finder.findRequiredView(source, R.id.shopXSMonthView, "field 'mShopXSMonthView'");
        target.mShopXSMonthView = (TextView) view;
        // The picture view forwards taps to shoppic, which starts the camera flow.
        view =  finder.findRequiredView(source, R.id.iv_shoppic, "field 'iv_shoppic' and method 'shoppic'");
        target.iv_shoppic = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.shoppic();
                    }
                });
        // iv_addorder has no field; only its click listener is set, calling addorder.
        view =  finder.findRequiredView(source, R.id.iv_addorder, "method 'addorder'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.addorder();
                    }
                });
    }

    /**
     * Nulls every bound field; the iv_addorder view needs no clearing because it was never stored.
     */
    public static void reset(ShopDetailYuActivity target) {
        target.headerView = null;
        target.mShopBossView = null;
        target.mShopTelView = null;
        target.mShopAddrView = null;
        target.mShopTimeView = null;
        target.mShopXSStateView = null;
        target.mShopXSDayView = null;
        target.mShopXSMonthView = null;
        target.iv_shoppic = null;
    }
}
