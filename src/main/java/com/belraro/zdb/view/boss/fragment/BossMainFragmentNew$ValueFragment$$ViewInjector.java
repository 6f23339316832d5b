/*
 * Binds a value page's title, value, percent, arrow image and comparison text views onto the
 * target fragment. It also makes a click on its rootView call clickRootView on the target.
 */
package com.belraro.zdb.view.boss.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class BossMainFragmentNew$ValueFragment$$ViewInjector {
  /**
   * The target is final because the click listener below captures it.
   */
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.boss.fragment.BossMainFragmentNew.ValueFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.valueTitle, "field 'valueTitle'");
    target.valueTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.value, "field 'value'");
    target.value = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.valuePercent, "field 'valuePercent'");
    target.valuePercent = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.upOrDown, "field 'upOrDown'");
    target.upOrDown = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.compareDes, "field 'compareDes'");
    target.compareDes = (android.widget.TextView) view;
    // rootView is looked up only to attach the listener and is not stored on the target, which is
    // why reset has no line for it. The lookup still throws if the id is absent.
    view = finder.findRequiredView(source, R.id.rootView, "method 'clickRootView'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.clickRootView();
        }
      });
  }

  /**
   * Nulls the five stored fields; the click listener on rootView stays attached.
   */
  public static void reset(com.belraro.zdb.view.boss.fragment.BossMainFragmentNew.ValueFragment target) {
    target.valueTitle = null;
    target.value = null;
    target.valuePercent = null;
    target.upOrDown = null;
    target.compareDes = null;
  }
}
