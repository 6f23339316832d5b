/*
 * Binds the four TextViews of one AcYuActivity.ProductAdapter row to its ViewHolder, using the ids
 * name, spec, price and num from the row view passed as source. reset clears the same four fields.
 */
package com.belraro.zdb.view.saleyu.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class AcYuActivity$ProductAdapter$ViewHolder$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, AcYuActivity.ProductAdapter.ViewHolder target, Object source)
    {
        View view;
        // Each lookup throws if the row lacks the id, so any row layout used with this holder must
        // contain all four ids.
        view = finder.findRequiredView(source, R.id.name, "field 'mName'");
        target.mName = ((TextView)view);
        view = finder.findRequiredView(source, R.id.spec, "field 'mSpec'");
        target.mSpec = ((TextView)view);
        view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
        target.mPrice = ((TextView)view);
        view = finder.findRequiredView(source, R.id.num, "field 'mNum'");
        target.mNum = ((TextView)view);
    }

    public static void reset(AcYuActivity.ProductAdapter.ViewHolder target)
    {
        target.mName = null;
        target.mSpec = null;
        target.mPrice = null;
        target.mNum = null;
    }
}
