/*
 * Binds list, totalValue, iv_null and ll_tab of BossTodaySaleProFragment from source, casting each
 * view it finds to its field type, and reset clears the same four fields. Unlike the Cxp fragment,
 * this one also needs iv_null and ll_tab in the layout.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class BossTodaySaleActivity$BossTodaySaleProFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.boss.activity.BossTodaySaleActivity.BossTodaySaleProFragment target, Object source) {
        View view = finder.findRequiredView(source, R.id.list, "field 'list'");
        target.list = (android.widget.ListView) view;
        view = finder.findRequiredView(source, R.id.totalValue, "field 'totalValue'");
        target.totalValue = (android.widget.TextView) view;
        // iv_null and ll_tab are both cast to LinearLayout, so the layout must use that class for
        // those ids.
        view = finder.findRequiredView(source, R.id.iv_null, "field 'iv_null'");
        target.iv_null = (android.widget.LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_tab, "field 'll_tab'");
        target.ll_tab = (android.widget.LinearLayout) view;
    }

    public static void reset(com.belraro.zdb.view.boss.activity.BossTodaySaleActivity.BossTodaySaleProFragment target) {
        target.list = null;
        target.totalValue = null;
        target.iv_null = null;
        target.ll_tab = null;
    }
}
