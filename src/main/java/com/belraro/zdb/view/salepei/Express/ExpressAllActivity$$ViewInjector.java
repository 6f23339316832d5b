/*
 * Binds ExpressAllActivity's two tab indicator images by id and wires the two tab rows: ll_down
 * calls down and ll_up calls up. The rows get click listeners only, so reset nulls just the
 * indicator fields and the listeners stay on the views.
 */
package com.belraro.zdb.view.salepei.Express;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class ExpressAllActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.salepei.Express.ExpressAllActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_down, "field 'iv_down'");
    target.iv_down = ((ImageView) view);
    view = finder.findRequiredView(source, R.id.iv_up, "field 'iv_up'");
    target.iv_up = ((ImageView) view);
    // Method-only binding: the row is looked up to attach the listener and is not stored in the
    // activity.
    view = finder.findRequiredView(source, R.id.ll_down, "method 'down'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.down();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_up, "method 'up'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.up();
        }
      });
  }

  public static void reset(com.belraro.zdb.view.salepei.Express.ExpressAllActivity target) {
    target.iv_down = null;
    target.iv_up = null;
  }
}
