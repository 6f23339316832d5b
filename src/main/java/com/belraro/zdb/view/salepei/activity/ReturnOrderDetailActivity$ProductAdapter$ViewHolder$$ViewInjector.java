/*
 * Binds the six widgets of one product row to the fields of
 * ReturnOrderDetailActivity.ProductAdapter.ViewHolder and can clear them again. inject finds each
 * id in the row view through the Finder and casts the view to the field's type, including the
 * SwipeLayout stored in mChild. reset sets all six fields back to null.
 */
package com.belraro.zdb.view.salepei.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.belraro.zdb.R;

public class ReturnOrderDetailActivity$ProductAdapter$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ReturnOrderDetailActivity.ProductAdapter.ViewHolder target, Object source) {
        View view = finder.findRequiredView(source, R.id.delete, "field 'mDelete'");
        target.mDelete = (TextView) view;
        // mChild is read from R.id.swipe and cast to SwipeLayout, so the row layout must use that
        // widget for this id.
        view = finder.findRequiredView(source, R.id.swipe, "field 'mChild'");
        target.mChild = (SwipeLayout) view;
        view = finder.findRequiredView(source, R.id.name, "field 'mName'");
        target.mName = (TextView) view;
        view = finder.findRequiredView(source, R.id.num, "field 'mNum'");
        target.mNum = (TextView) view;
        view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
        target.mPrice = (TextView) view;
        view = finder.findRequiredView(source, R.id.batch, "field 'batch'");
        target.batch = (TextView) view;
    }

    public static void reset(ReturnOrderDetailActivity.ProductAdapter.ViewHolder target) {
        target.mDelete = null;
        target.mChild = null;
        target.mName = null;
        target.mNum = null;
        target.mPrice = null;
        target.batch = null;
    }
}
