/*
 * Binds the stock-return confirmation screen's views onto fields of BossStockReturnSureActivity
 * and connects the audit and cancel buttons to the activity's methods. inject looks up each view
 * by resource id inside source through the ButterKnife Finder, casts it to the field's widget type
 * and assigns it. The quoted description names the field or method, for ButterKnife's error when a
 * required view is absent. reset nulls the same fields, so it belongs after inject, once the views
 * are no longer used.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;

public class BossStockReturnSureActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final BossStockReturnSureActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.orderCode, "field 'orderCode'");
        target.orderCode = (TextView) view;
        view = finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = (TextView) view;
        view = finder.findRequiredView(source, R.id.shopName, "field 'shopName'");
        target.shopName = (TextView) view;
        view = finder.findRequiredView(source, R.id.address, "field 'address'");
        target.address = (TextView) view;
        view = finder.findRequiredView(source, R.id.orderway, "field 'orderway'");
        target.orderway = (TextView) view;
        // The layout id return_status is bound to the field named status, so the id and field
        // names differ here.
        view = finder.findRequiredView(source, R.id.return_status, "field 'status'");
        target.status = (TextView) view;
        view = finder.findRequiredView(source, R.id.remark, "field 'remark'");
        target.remark = (TextView) view;
        view = finder.findRequiredView(source, R.id.batch, "field 'batch'");
        target.batch = (TextView) view;
        view = finder.findRequiredView(source, R.id.money, "field 'money'");
        target.money = (TextView) view;
        view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
        target.rootView = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.list, "field 'mListView'");
        target.mListView = (ListView) view;
        // This view is both stored in the audit field and given a listener, so a tap calls
        // target.audit() on the same activity instance captured by the final parameter.
        view = finder.findRequiredView(source, R.id.audit, "field 'audit' and method 'audit'");
        target.audit = (Button) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.audit();
                    }
                });
        // Assigned straight from the lookup without the shared view variable, with the same effect
        // as the other bindings.
        target.ll_btn = (LinearLayout) finder.findRequiredView(source, R.id.ll_btn, "field 'll_btn'");
        view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
        target.headerView = (HeaderView) view;
        // The cancel view is only wired for clicks and kept in no field, which is why reset has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.cancel, "method 'cancel'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.cancel();
                    }
                });
    }
    /**
     * Clears every field inject assigned; the click listeners set on the audit and cancel views
     * are not removed by this code.
     */
    public static void reset(BossStockReturnSureActivity target) {
        target.orderCode = null;
        target.time = null;
        target.shopName = null;
        target.address = null;
        target.orderway = null;
        target.status = null;
        target.remark = null;
        target.batch = null;
        target.money = null;
        target.rootView = null;
        target.mListView = null;
        target.audit = null;
        target.ll_btn = null;
        target.headerView = null;
    }
}
