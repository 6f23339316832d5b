/*
 * Fills one row holder of the return adapter with its six widgets, so the adapter can update a row
 * without repeated id lookups. source is the inflated row view, and inject runs once for each
 * holder. reset nulls all six fields.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ProductReturnOrderListActivity$ReturnAdapter$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, ProductReturnOrderListActivity.ReturnAdapter.ViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
        target.mPrice = (TextView) view;
        view = finder.findRequiredView(source, R.id.ketui_num, "field 'mKetui'");
        target.mKetui = (TextView) view;
        // The minus and plus image buttons are only stored; no click listener is set on them in
        // this class.
        view = finder.findRequiredView(source, R.id.cutsBtn, "field 'mCutsBtn'");
        target.mCutsBtn = (ImageButton) view;
        view = finder.findRequiredView(source, R.id.addBtn, "field 'mAddBtn'");
        target.mAddBtn = (ImageButton) view;
        view = finder.findRequiredView(source, R.id.num, "field 'mNum'");
        target.mNum = (TextView) view;
        view = finder.findRequiredView(source, R.id.content, "field 'content'");
        // content is cast to LinearLayout, while the same id is an EditText in the input dialog's
        // layout. Each binding has to match the layout it is given.
        target.content = (LinearLayout) view;
    }

    public static void reset(ProductReturnOrderListActivity.ReturnAdapter.ViewHolder target) {
        target.mPrice = null;
        target.mKetui = null;
        target.mCutsBtn = null;
        target.mAddBtn = null;
        target.mNum = null;
        target.content = null;
    }
}
