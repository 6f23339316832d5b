/*
 * Binds child, name, num and money of the Pro fragment's adapter ViewHolder from source. It uses
 * the same ids and types as the Cxp holder, so a row layout that satisfies one also satisfies the
 * other, and reset nulls the four fields.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class BossTodaySaleActivity$BossTodaySaleProFragment$SaleAdapter$ViewHolder$$ViewInjector {
    /**
     * Each lookup throws if its id is missing from source, so the row layout must contain all four
     * ids.
     */
    public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.boss.activity.BossTodaySaleActivity.BossTodaySaleProFragment.SaleAdapter.ViewHolder target, Object source) {
        View view = finder.findRequiredView(source, R.id.child, "field 'child'");
        target.child = (android.widget.LinearLayout) view;
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.num, "field 'num'");
        target.num = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.money, "field 'money'");
        target.money = (android.widget.TextView) view;
    }

    public static void reset(com.belraro.zdb.view.boss.activity.BossTodaySaleActivity.BossTodaySaleProFragment.SaleAdapter.ViewHolder target) {
        target.child = null;
        target.name = null;
        target.num = null;
        target.money = null;
    }
}
