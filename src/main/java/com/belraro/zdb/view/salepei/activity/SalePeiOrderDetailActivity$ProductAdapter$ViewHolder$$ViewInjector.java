/*
 * Binds the nine views of one product row, including a SwipeLayout, to a ProductAdapter
 * ViewHolder, and reset nulls them again.
 */
package com.belraro.zdb.view.salepei.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.belraro.zdb.R;

public class SalePeiOrderDetailActivity$ProductAdapter$ViewHolder$$ViewInjector
{
    /**
     * Lookups run against source, the row view, so ids such as name, num and price that other
     * layouts also use resolve to this row's TextViews. Each lookup throws if its id is absent.
     */
    public static void inject(ButterKnife.Finder finder, SalePeiOrderDetailActivity.ProductAdapter.ViewHolder target, Object source)
    {
        View view = finder.findRequiredView(source, R.id.delete, "field 'mDelete'");
        target.mDelete = (TextView) view;
        // mChild holds the row's SwipeLayout under id swipe, and status the view under id ticheng,
        // so field names do not follow the ids.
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
        view = finder.findRequiredView(source, R.id.ticheng, "field 'status'");
        target.status = (TextView) view;
        view = finder.findRequiredView(source, R.id.totalprice, "field 'total'");
        target.total = (TextView) view;
        view = finder.findRequiredView(source, R.id.copy, "field 'copy'");
        target.copy = (TextView) view;
    }

    public static void reset(SalePeiOrderDetailActivity.ProductAdapter.ViewHolder target)
    {
        target.mDelete = null;
        target.mChild = null;
        target.mName = null;
        target.mNum = null;
        target.mPrice = null;
        target.batch = null;
        target.status = null;
        target.total = null;
        target.copy = null;
    }
}
