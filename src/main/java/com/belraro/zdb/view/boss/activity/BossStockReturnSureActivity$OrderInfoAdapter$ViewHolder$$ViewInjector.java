/*
 * Binds the four views of one order-info list row onto its ViewHolder, looking each up by id
 * within source, and reset nulls them.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class BossStockReturnSureActivity$OrderInfoAdapter$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final BossStockReturnSureActivity.OrderInfoAdapter.ViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = (TextView) view;
        // The layout id spec fills the field named batch.
        view = finder.findRequiredView(source, R.id.spec, "field 'batch'");
        target.batch = (TextView) view;
        view = finder.findRequiredView(source, R.id.num, "field 'num'");
        target.num = (TextView) view;
        view = finder.findRequiredView(source, R.id.rootview, "field 'rootview'");
        target.rootview = (LinearLayout) view;
    }
    public static void reset(BossStockReturnSureActivity.OrderInfoAdapter.ViewHolder target) {
        target.name = null;
        target.batch = null;
        target.num = null;
        target.rootview = null;
    }
}
