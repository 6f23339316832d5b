/*
 * Binds one GoodsAddYuActivity.ProductAdapter row by storing the TextViews with ids tv_name, cover
 * and tv_num in the holder's name, cover and num fields. reset clears those fields.
 */
package com.belraro.zdb.view.saleyu.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class GoodsAddYuActivity$ProductAdapter$ViewHolder$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, GoodsAddYuActivity.ProductAdapter.ViewHolder target, Object source)
    {
        View view;
        // The field names differ from the ids here, so the quoted text in a missing-view error
        // names the field, not the id.
        view = finder.findRequiredView(source, R.id.tv_name, "field 'name'");
        target.name = ((TextView)view);
        view = finder.findRequiredView(source, R.id.cover, "field 'cover'");
        target.cover = ((TextView)view);
        view = finder.findRequiredView(source, R.id.tv_num, "field 'num'");
        target.num = ((TextView)view);
    }

    public static void reset(GoodsAddYuActivity.ProductAdapter.ViewHolder target)
    {
        target.name = null;
        target.cover = null;
        target.num = null;
    }
}
