/*
 * Binds the menuView image of one menu row by id for MenuAdapter's ViewHolder, failing if the row
 * layout lacks it; reset clears that reference.
 */
package com.belraro.zdb.view.saleyu.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ShopDetailYuActivity$MenuAdapter$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, ShopDetailYuActivity.MenuAdapter.ViewHolder target, Object source) {
        View view;
        view =  finder.findRequiredView(source, R.id.menuView, "field 'menuView'");
        target.menuView = (ImageView) view;
    }

    public static void reset(ShopDetailYuActivity.MenuAdapter.ViewHolder target) {
        target.menuView = null;
    }
}
