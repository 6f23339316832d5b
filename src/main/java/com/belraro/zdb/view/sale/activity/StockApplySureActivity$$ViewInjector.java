/*
 * Connects StockApplySureActivity's injected fields to views found by id in a source and casts
 * each to its widget type. It also routes submit-button clicks to clickSubmit, and reset clears
 * the same fields.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class StockApplySureActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.sale.activity.StockApplySureActivity target, Object source) {
        View view;
        // Each findRequiredView call fails with the quoted description if the id is missing, so a
        // layout without list, submitBtn, price or spce stops inject at that lookup.
        view = finder.findRequiredView(source, R.id.list, "field 'mList'");
        target.mList = (ListView) view;
        view = finder.findRequiredView(source, R.id.submitBtn, "field 'mSubmitBtn' and method 'clickSubmit'");
        target.mSubmitBtn = (Button) view;
        view.setOnClickListener(
          new android.view.View.OnClickListener() {
            @Override
            public void onClick(
              android.view.View p0
            ) {
              // The listener ignores the clicked view and calls clickSubmit on the captured
              // target.
              target.clickSubmit();
            }
          });
        view = finder.findRequiredView(source, R.id.price, "field 'tprice'");
        target.tprice = (TextView) view;
        view = finder.findRequiredView(source, R.id.spce, "field 'tSpce'");
        target.tSpce = (TextView) view;
    }

    public static void reset(com.belraro.zdb.view.sale.activity.StockApplySureActivity target) {
        target.mList = null;
        target.mSubmitBtn = null;
        target.tprice = null;
        target.tSpce = null;
    }
}
