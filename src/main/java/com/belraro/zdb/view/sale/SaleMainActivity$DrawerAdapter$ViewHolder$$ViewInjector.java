/*
 * Binds the single image view of a drawer row holder from its row view by id, and reset nulls that
 * field again.
 */
package com.belraro.zdb.view.sale;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class SaleMainActivity$DrawerAdapter$ViewHolder$$ViewInjector {
    public static void inject(final ButterKnife.Finder finder, final com.belraro.zdb.view.sale.SaleMainActivity.DrawerAdapter.ViewHolder target, Object source) {
        View view;
        // The id is looked up inside the row view passed as source, not the whole screen.
        view = finder.findRequiredView(source, R.id.imgView, "field 'mImgView'");
        target.mImgView = (ImageView) view;
    }

    public static void reset(com.belraro.zdb.view.sale.SaleMainActivity.DrawerAdapter.ViewHolder target) {
        target.mImgView = null;
    }
}
