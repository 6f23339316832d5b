/*
 * Binds the row views of the Cxp fragment's sale adapter into its ViewHolder. inject searches
 * source for child, name, num and money and casts each one, while reset drops all four references.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class BossTodaySaleActivity$BossTodaySaleCxpFragment$SaleAdapter$ViewHolder$$ViewInjector {
    /**
     * Lookups run in field order. A missing or mistyped view stops inject partway, so the fields
     * bound before it stay set and the later ones keep their old values.
     */
    public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.boss.activity.BossTodaySaleActivity.BossTodaySaleCxpFragment.SaleAdapter.ViewHolder target, Object source) {
        View view = finder.findRequiredView(source, R.id.child, "field 'child'");
        target.child = (android.widget.LinearLayout) view;
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.num, "field 'num'");
        target.num = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.money, "field 'money'");
        target.money = (android.widget.TextView) view;
    }

    public static void reset(com.belraro.zdb.view.boss.activity.BossTodaySaleActivity.BossTodaySaleCxpFragment.SaleAdapter.ViewHolder target) {
        target.child = null;
        target.name = null;
        target.num = null;
        target.money = null;
    }
}
