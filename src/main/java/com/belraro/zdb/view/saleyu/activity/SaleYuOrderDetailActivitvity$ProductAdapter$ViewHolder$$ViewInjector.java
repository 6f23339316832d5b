/*
 * Fills one list-row holder of ProductAdapter with its seven views and clears them again. inject
 * runs against a row view as source, so each row needs its own holder and its own inject call.
 */
package com.belraro.zdb.view.saleyu.activity;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.belraro.zdb.R;

public class SaleYuOrderDetailActivitvity$ProductAdapter$ViewHolder$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final SaleYuOrderDetailActivitvity.ProductAdapter.ViewHolder target, Object source)
    {
        target.mDelete = ((TextView)finder.findRequiredView(source, R.id.delete, "field 'mDelete'"));
        // mChild is typed as the swipe library's SwipeLayout, so the view under the swipe id must
        // be that class or the cast fails.
        target.mChild = ((SwipeLayout)finder.findRequiredView(source, R.id.swipe, "field 'mChild'"));
        target.mName = ((TextView)finder.findRequiredView(source, R.id.name, "field 'mName'"));
        target.mNum = ((TextView)finder.findRequiredView(source, R.id.num, "field 'mNum'"));
        target.mPrice = ((TextView)finder.findRequiredView(source, R.id.price, "field 'mPrice'"));
        target.batch = ((TextView)finder.findRequiredView(source, R.id.batch, "field 'batch'"));
        // tv_price_yp is a row field and is a different id from the activity's tv_price_yd.
        target.tv_price_yp = ((TextView)finder.findRequiredView(source, R.id.tv_price_yp, "field 'tv_price_yp'"));
    }
    
    /**
     * Nulls the holder's fields; the row view itself is not touched.
     */
    public static void reset(SaleYuOrderDetailActivitvity.ProductAdapter.ViewHolder target)
    {
        target.mDelete = null;
        target.mChild = null;
        target.mName = null;
        target.mNum = null;
        target.mPrice = null;
        target.batch = null;
        target.tv_price_yp = null;
    }
}
