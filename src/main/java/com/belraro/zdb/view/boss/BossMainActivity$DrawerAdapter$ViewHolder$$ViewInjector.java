/*
 * Binds and clears the single image view of a drawer-menu row holder: inject looks up imgView in
 * the row source and stores it as an ImageView, and reset sets that field back to null.
 */
package com.belraro.zdb.view.boss;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class BossMainActivity$DrawerAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.boss.BossMainActivity.DrawerAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgView, "field 'mImgView'");
    target.mImgView = (ImageView) view;
  }

  public static void reset(com.belraro.zdb.view.boss.BossMainActivity.DrawerAdapter.ViewHolder target) {
    target.mImgView = null;
  }
}
