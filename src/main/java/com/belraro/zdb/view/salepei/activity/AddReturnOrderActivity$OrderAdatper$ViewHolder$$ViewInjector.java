/*
 * Binds the six views of one OrderAdatper row to its ViewHolder. inject finds each id in the row
 * view and casts it to the field's type, and reset sets all six fields back to null.
 */
package com.belraro.zdb.view.salepei.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

/**
 * Compiler-generated class to use for binding views and listeners to fields and methods.  Should not
 * be used by apps.
 */
public class AddReturnOrderActivity$OrderAdatper$ViewHolder$$ViewInjector {
    /**
     * source is the row view the holder is built from; every lookup is required, so a row layout
     * without one of these ids fails here.
     */
    public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.salepei.activity.AddReturnOrderActivity.OrderAdatper.ViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
        target.tvShopName = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.tv_creat_time, "field 'tvCreatTime'");
        target.tvCreatTime = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.tv_order_total, "field 'tvOrderTotal'");
        target.tvOrderTotal = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.child, "field 'child'");
        target.child = (android.widget.LinearLayout) view;
        // When AddReturnOrderActivity binds a row, tv_order_co receives the order code and
        // tv_order_status the status label.
        view = finder.findRequiredView(source, R.id.tv_order_co, "field 'tv_order_co'");
        target.tv_order_co = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tvStatus'");
        target.tvStatus = (android.widget.TextView) view;
    }

    public static void reset(com.belraro.zdb.view.salepei.activity.AddReturnOrderActivity.OrderAdatper.ViewHolder target) {
        target.tvShopName = null;
        target.tvCreatTime = null;
        target.tvOrderTotal = null;
        target.child = null;
        target.tv_order_co = null;
        target.tvStatus = null;
    }
}
