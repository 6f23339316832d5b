/*
 * Fills ShopLogActivity's pull-to-refresh note list and header fields from its layout, both of
 * which ShopLogActivity.initView uses; reset nulls both.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;
import com.belraro.zdb.view.widget.pull.PullToRefreshListView;

public class ShopLogActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.sale.activity.ShopLogActivity target, Object source) {
        View view;
        // The list field is bound from the id noteList, so the activity layout must define that id
        // or injection fails with this description.
        view = finder.findRequiredView(source, R.id.noteList, "field 'mLogList'");
        target.mLogList = (PullToRefreshListView) view;
        view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
        target.headerView = (HeaderView) view;
    }

    public static void reset(com.belraro.zdb.view.sale.activity.ShopLogActivity target) {
        target.mLogList = null;
        target.headerView = null;
    }
}
