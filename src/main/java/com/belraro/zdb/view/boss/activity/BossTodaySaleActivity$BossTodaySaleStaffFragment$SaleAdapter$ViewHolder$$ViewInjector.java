/*
 * Binds the Staff adapter's ViewHolder row, finding each view in source by its id: staff,
 * orderMoney and orderNum as TextViews and child as a LinearLayout. reset nulls the four fields.
 * This row layout differs from the other holders and shares only the child id.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class BossTodaySaleActivity$BossTodaySaleStaffFragment$SaleAdapter$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.boss.activity.BossTodaySaleActivity.BossTodaySaleStaffFragment.SaleAdapter.ViewHolder target, Object source) {
        // The first three lookups are cast to TextView, so a layout that uses another view class
        // for those ids makes inject throw before child is bound.
        View view = finder.findRequiredView(source, R.id.staff, "field 'staff'");
        target.staff = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.orderMoney, "field 'orderMoney'");
        target.orderMoney = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.orderNum, "field 'orderNum'");
        target.orderNum = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.child, "field 'child'");
        target.child = (android.widget.LinearLayout) view;
    }

    public static void reset(com.belraro.zdb.view.boss.activity.BossTodaySaleActivity.BossTodaySaleStaffFragment.SaleAdapter.ViewHolder target) {
        target.staff = null;
        target.orderMoney = null;
        target.orderNum = null;
        target.child = null;
    }
}
