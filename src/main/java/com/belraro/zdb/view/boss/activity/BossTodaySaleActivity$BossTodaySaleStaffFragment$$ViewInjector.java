/*
 * Binds the Staff fragment's list, totalValue, iv_null and ll_tab using the same ids and casts as
 * the Pro fragment, and reset clears those four fields.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class BossTodaySaleActivity$BossTodaySaleStaffFragment$$ViewInjector {
    /**
     * The description string passed to each lookup names the target field for the error raised
     * when the view is missing.
     */
    public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.boss.activity.BossTodaySaleActivity.BossTodaySaleStaffFragment target, Object source) {
        View view = finder.findRequiredView(source, R.id.list, "field 'list'");
        target.list = (android.widget.ListView) view;
        view = finder.findRequiredView(source, R.id.totalValue, "field 'totalValue'");
        target.totalValue = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.iv_null, "field 'iv_null'");
        target.iv_null = (android.widget.LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_tab, "field 'll_tab'");
        target.ll_tab = (android.widget.LinearLayout) view;
    }

    /**
     * After reset these fields are null, so any code that uses them before a later inject would
     * hit a NullPointerException.
     */
    public static void reset(com.belraro.zdb.view.boss.activity.BossTodaySaleActivity.BossTodaySaleStaffFragment target) {
        target.list = null;
        target.totalValue = null;
        target.iv_null = null;
        target.ll_tab = null;
    }
}
