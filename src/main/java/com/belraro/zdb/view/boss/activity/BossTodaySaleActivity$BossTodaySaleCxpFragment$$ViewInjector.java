/*
 * Fills the list and totalValue fields of BossTodaySaleCxpFragment from a layout source, and reset
 * nulls them again so the fragment no longer references those views.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class BossTodaySaleActivity$BossTodaySaleCxpFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.boss.activity.BossTodaySaleActivity.BossTodaySaleCxpFragment target, Object source) {
        View view = finder.findRequiredView(source, R.id.list, "field 'list'");
        // If the view under R.id.list is not a ListView, this cast throws ClassCastException and
        // leaves totalValue unassigned.
        target.list = (android.widget.ListView) view;
        view = finder.findRequiredView(source, R.id.totalValue, "field 'totalValue'");
        target.totalValue = (android.widget.TextView) view;
    }

    public static void reset(com.belraro.zdb.view.boss.activity.BossTodaySaleActivity.BossTodaySaleCxpFragment target) {
        target.list = null;
        target.totalValue = null;
    }
}
