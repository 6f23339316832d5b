/*
 * Binds and clears the one icon view of a drawer menu row in SaleCaiMainActivity's DrawerAdapter
 * holder; a missing imgView id fails at bind time.
 */
package com.belraro.zdb.view.salecai;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class SaleCaiMainActivity$DrawerAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.salecai.SaleCaiMainActivity.DrawerAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgView, "field 'mImgView'");
    target.mImgView = (ImageView) view;
  }

  public static void reset(com.belraro.zdb.view.salecai.SaleCaiMainActivity.DrawerAdapter.ViewHolder target) {
    target.mImgView = null;
  }
}
