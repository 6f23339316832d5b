/*
 * Binds one product row of GoodsSaleYuActivity's list to its ViewHolder: a delete label, the
 * SwipeLayout wrapping the row, and text views for name, spec, price, quantity and total. The
 * lookups are scoped to the row view passed as source, and reset drops the references.
 */
package com.belraro.zdb.view.sale.activity;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.belraro.zdb.R;

public class GoodsSaleYuActivity$ProductAdapter$ViewHolder$$ViewInjector
{
    /**
     * No listener is set on mDelete here, so a delete tap does nothing unless the adapter attaches
     * one.
     */
    public static void inject(ButterKnife.Finder finder, GoodsSaleYuActivity.ProductAdapter.ViewHolder target, Object source)
    {
        target.mDelete = ((TextView)finder.findRequiredView(source, R.id.delete, "field 'mDelete'"));
        // The swipe container is cast to SwipeLayout, so the row layout must use that widget under
        // R.id.swipe.
        target.mSwipe = ((SwipeLayout)finder.findRequiredView(source, R.id.swipe, "field 'mSwipe'"));
        target.mName = ((TextView)finder.findRequiredView(source, R.id.name, "field 'mName'"));
        target.mSpec = ((TextView)finder.findRequiredView(source, R.id.spec, "field 'mSpec'"));
        target.mPrice = ((TextView)finder.findRequiredView(source, R.id.price, "field 'mPrice'"));
        target.mNum = ((TextView)finder.findRequiredView(source, R.id.num, "field 'mNum'"));
        target.mTotal = ((TextView)finder.findRequiredView(source, R.id.total, "field 'mTotal'"));
    }

    /**
     * Nulls all seven fields.
     */
    public static void reset(GoodsSaleYuActivity.ProductAdapter.ViewHolder target)
    {
        target.mDelete = null;
        target.mSwipe = null;
        target.mName = null;
        target.mSpec = null;
        target.mPrice = null;
        target.mNum = null;
        target.mTotal = null;
    }
}
