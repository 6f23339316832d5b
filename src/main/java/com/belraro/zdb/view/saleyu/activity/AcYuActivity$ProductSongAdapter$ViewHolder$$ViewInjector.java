/*
 * Does the same binding as the ProductAdapter holder, but for ProductSongAdapter rows. The name,
 * spec, price and num TextViews are found in source and stored on the holder, and reset sets them
 * to null.
 */
package com.belraro.zdb.view.saleyu.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class AcYuActivity$ProductSongAdapter$ViewHolder$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, AcYuActivity.ProductSongAdapter.ViewHolder target, Object source)
    {
        View view;
        // Both holders read the same four ids because both adapters inflate
        // R.layout.item_ac_goods.
        view = finder.findRequiredView(source, R.id.name, "field 'mName'");
        target.mName = ((TextView)view);
        view = finder.findRequiredView(source, R.id.spec, "field 'mSpec'");
        target.mSpec = ((TextView)view);
        view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
        target.mPrice = ((TextView)view);
        view = finder.findRequiredView(source, R.id.num, "field 'mNum'");
        target.mNum = ((TextView)view);
    }

    public static void reset(AcYuActivity.ProductSongAdapter.ViewHolder target)
    {
        target.mName = null;
        target.mSpec = null;
        target.mPrice = null;
        target.mNum = null;
    }
}
