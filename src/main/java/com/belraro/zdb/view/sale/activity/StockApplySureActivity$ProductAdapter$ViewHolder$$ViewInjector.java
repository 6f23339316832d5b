/*
 * Fills a ProductAdapter.ViewHolder with the views of one list row, found by id in the row's
 * source view and cast to the expected widget types, and reset nulls them again. The ViewHolder
 * constructor uses mSwipe right away, so this binding has to be complete before that code runs.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.belraro.zdb.R;

public class StockApplySureActivity$ProductAdapter$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.sale.activity.StockApplySureActivity.ProductAdapter.ViewHolder target, Object source) {
        View view;
        // The ids name, price and num also appear in the activity and dialog bindings; each lookup
        // here is made against this row's source, so the match comes from the row.
        view = finder.findRequiredView(source, R.id.name, "field 'mName'");
        target.mName = (TextView) view;
        view = finder.findRequiredView(source, R.id.spec, "field 'mSpec'");
        target.mSpec = (TextView) view;
        view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
        target.mPrice = (TextView) view;
        view = finder.findRequiredView(source, R.id.unit, "field 'mUnit'");
        target.mUnit = (TextView) view;
        view = finder.findRequiredView(source, R.id.num, "field 'mNum'");
        target.mNum = (TextView) view;
        view = finder.findRequiredView(source, R.id.child, "field 'mChild'");
        target.mChild = (LinearLayout) view;
        // mSwipe is cast to the swipe library's SwipeLayout, so the row's swipe view must be of
        // that type or the cast throws ClassCastException.
        view = finder.findRequiredView(source, R.id.swipe, "field 'mSwipe'");
        target.mSwipe = (SwipeLayout) view;
        view = finder.findRequiredView(source, R.id.delete, "field 'mDelete'");
        target.mDelete = (TextView) view;
    }

    public static void reset(com.belraro.zdb.view.sale.activity.StockApplySureActivity.ProductAdapter.ViewHolder target) {
        target.mName = null;
        target.mSpec = null;
        target.mPrice = null;
        target.mUnit = null;
        target.mNum = null;
        target.mChild = null;
        target.mSwipe = null;
        target.mDelete = null;
    }
}
