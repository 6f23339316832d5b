/*
 * Binds the six views of one order row into an OrderAdapter ViewHolder, and reset nulls them. The
 * adapter's onBindViewHolder reads every one of these fields, so inject must have run on the row's
 * view before any bind. The description strings only appear in the exception that findRequiredView
 * throws when an id is absent from source.
 */
package com.belraro.zdb.view.saleyu.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class SaleTodayOrderYuFragment$OrderAdapter$ViewHolder$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final SaleTodayOrderYuFragment.OrderAdapter.ViewHolder target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.rootView, "field 'mRootView'");
        target.mRootView = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.shopName, "field 'mShopName'");
        target.mShopName = (TextView) view;
        view = finder.findRequiredView(source, R.id.time, "field 'mTime'");
        target.mTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.total, "field 'mTotal'");
        target.mTotal = (TextView) view;
        view = finder.findRequiredView(source, R.id.orderid, "field 'mOrderId'");
        target.mOrderId = (TextView) view;
        // The status label is the view with the ticheng id, and tv_status is the field the adapter
        // colours and fills with the order's status text.
        view = finder.findRequiredView(source, R.id.ticheng, "field 'tv_status'");
        target.tv_status = (TextView) view;
       }

    /**
     * Only the holder's references are cleared; the row views themselves keep their text and
     * colours.
     */
    public static void reset(SaleTodayOrderYuFragment.OrderAdapter.ViewHolder target)
    {
        target.mRootView = null;
        target.mShopName = null;
        target.mTime = null;
        target.mTotal = null;
        target.mOrderId = null;
        target.tv_status = null;
    }
}
