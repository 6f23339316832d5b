/*
 * Binds the single image view of one drawer menu row to its ViewHolder field by resource id, and
 * reset clears it again.
 */
package com.belraro.zdb.view.saleyu;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class SaleYuMainActivity$DrawerAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SaleYuMainActivity.DrawerAdapter.ViewHolder target, Object source) {
    View view;
    // The row layout must contain imgView or this lookup fails.
    view = finder.findRequiredView(source, R.id.imgView, "field 'mImgView'");
    target.mImgView = (ImageView) view;
  }

  public static void reset(SaleYuMainActivity.DrawerAdapter.ViewHolder target) {
    target.mImgView = null;
  }
}
