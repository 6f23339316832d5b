/*
 * Fills the six view fields of one list row holder in BossStockReturnActivity.OrderAdapter: inject
 * finds each view by id inside the row passed as source and casts it to the declared widget type,
 * and reset clears all six again. OrderAdapter's bind step reads these fields, so every id here
 * must exist in the row layout the adapter inflates. The field name given to findRequiredView is
 * used in the message it reports when a view is missing.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class BossStockReturnActivity$OrderAdapter$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.boss.activity.BossStockReturnActivity.OrderAdapter.ViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_staff_name, "field 'tvStaffName'");
        target.tvStaffName = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_creat_time, "field 'tvCreatTime'");
        target.tvCreatTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'");
        target.tvOrderStatus = (TextView) view;
        view = finder.findRequiredView(source, R.id.rootview, "field 'rootview'");
        target.rootview = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.status, "field 'status'");
        target.status = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_cut, "field 'tv_cut'");
        target.tv_cut = (TextView) view;
    }

    public static void reset(com.belraro.zdb.view.boss.activity.BossStockReturnActivity.OrderAdapter.ViewHolder target) {
        target.tvStaffName = null;
        target.tvCreatTime = null;
        target.tvOrderStatus = null;
        target.rootview = null;
        target.status = null;
        target.tv_cut = null;
    }
}
