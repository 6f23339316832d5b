/*
 * Copies five row widgets of an order list item onto a ViewHolder: inject looks each id up in
 * source through the finder and casts it, and reset sets the same five fields back to null.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class SaleTodadyStockActivity$OrderListAdapter$ViewHolder$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, SaleTodadyStockActivity.OrderListAdapter.ViewHolder target, Object source)
    {
        // A missing id makes findRequiredView throw with the quoted field text in its message, and
        // a widget of another type makes the cast throw.
        View view = finder.findRequiredView(source, R.id.rootView, "field 'mRootView'");
        target.mRootView = ((LinearLayout)view);
        view = finder.findRequiredView(source, R.id.shopName, "field 'mShopName'");
        target.mShopName = ((TextView)view);
        view = finder.findRequiredView(source, R.id.time, "field 'mTime'");
        target.mTime = ((TextView)view);
        view = finder.findRequiredView(source, R.id.total, "field 'mTotal'");
        target.mTotal = ((TextView)view);
        view = finder.findRequiredView(source, R.id.orderid, "field 'mOrderId'");
        target.mOrderId = ((TextView)view);
    }

    public static void reset(SaleTodadyStockActivity.OrderListAdapter.ViewHolder target)
    {
        target.mRootView = null;
        target.mShopName = null;
        target.mTime = null;
        target.mTotal = null;
        target.mOrderId = null;
    }
}
