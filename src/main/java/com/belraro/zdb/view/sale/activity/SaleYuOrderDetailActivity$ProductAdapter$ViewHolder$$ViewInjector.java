/*
 * Binds the eleven widgets of a product row onto its ViewHolder: delete and copy labels, a
 * SwipeLayout, name, number, price, total and batch texts, a divider view, and a container holding
 * the yufu text. reset nulls all eleven.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.belraro.zdb.R;

public class SaleYuOrderDetailActivity$ProductAdapter$ViewHolder$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, SaleYuOrderDetailActivity.ProductAdapter.ViewHolder target, Object source)
    {
        // delete and copy are bound as TextViews and no click listeners are attached here, so this
        // injector does not wire taps on them.
        View view = finder.findRequiredView(source, R.id.delete, "field 'mDelete'");
        target.mDelete = ((TextView)view);
        view = finder.findRequiredView(source, R.id.copy, "field 'copy'");
        target.copy = ((TextView)view);
        // The swipe id is stored in mChild and must be a SwipeLayout from com.daimajia.swipe, or
        // the cast throws.
        view = finder.findRequiredView(source, R.id.swipe, "field 'mChild'");
        target.mChild = ((SwipeLayout)view);
        view = finder.findRequiredView(source, R.id.name, "field 'mName'");
        target.mName = ((TextView)view);
        view = finder.findRequiredView(source, R.id.num, "field 'mNum'");
        target.mNum = ((TextView)view);
        view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
        target.mPrice = ((TextView)view);
        view = finder.findRequiredView(source, R.id.totalprice, "field 'totalprice'");
        target.totalprice = ((TextView)view);
        view = finder.findRequiredView(source, R.id.batch, "field 'batch'");
        target.batch = ((TextView)view);
        // cutview is kept as a plain View, so any widget type under this id binds.
        view = finder.findRequiredView(source, R.id.cutview, "field 'cutview'");
        target.cutview = view;
        view = finder.findRequiredView(source, R.id.lin_yfk, "field 'lin_yfk'");
        target.lin_yfk = ((LinearLayout)view);
        view = finder.findRequiredView(source, R.id.yufu, "field 'yufu'");
        target.yufu = ((TextView)view);
    }

    public static void reset(SaleYuOrderDetailActivity.ProductAdapter.ViewHolder target)
    {
        target.mDelete = null;
        target.copy = null;
        target.mChild = null;
        target.mName = null;
        target.mNum = null;
        target.mPrice = null;
        target.totalprice = null;
        target.batch = null;
        target.cutview = null;
        target.lin_yfk = null;
        target.yufu = null;
    }
}
