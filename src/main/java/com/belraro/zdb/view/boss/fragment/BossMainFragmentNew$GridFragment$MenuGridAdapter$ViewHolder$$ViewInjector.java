/*
 * Fills a menu grid cell's view holder with its image, three text views and two layouts found by
 * id in the source, and reset drops all six references.
 */
package com.belraro.zdb.view.boss.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class BossMainFragmentNew$GridFragment$MenuGridAdapter$ViewHolder$$ViewInjector {
  /**
   * The source is the object the finder searches, such as an inflated cell view. Each id must
   * exist there, or findRequiredView throws before the remaining fields are set.
   */
  public static void inject(ButterKnife.Finder finder, com.belraro.zdb.view.boss.fragment.BossMainFragmentNew.GridFragment.MenuGridAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.menu, "field 'menu'");
    target.menu = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.value, "field 'value'");
    target.value = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.valueUnit, "field 'valueUnit'");
    target.valueUnit = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.menuValue, "field 'menuValue'");
    target.menuValue = (android.widget.LinearLayout) view;
    // The id here is rootview in lower case, which is distinct from the rootView id that the grid
    // fragment binds.
    view = finder.findRequiredView(source, R.id.rootview, "field 'rootview'");
    target.rootview = (android.widget.LinearLayout) view;
  }

  public static void reset(com.belraro.zdb.view.boss.fragment.BossMainFragmentNew.GridFragment.MenuGridAdapter.ViewHolder target) {
    target.img = null;
    target.menu = null;
    target.value = null;
    target.valueUnit = null;
    target.menuValue = null;
    target.rootview = null;
  }
}
