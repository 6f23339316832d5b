/*
 * Fills the six view fields of an InfoAdapter.ViewHolder from source, and reset clears the same
 * six back to null. Each lookup only searches within source, so ids such as R.id.name find the
 * view inside that source and not views with the same id elsewhere.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class YFKProductInfoActivity$InfoAdapter$ViewHolder$$ViewInjector {
  /**
   * If an id is missing, findRequiredView fails with the quoted field name. If the view has
   * another type, the cast throws ClassCastException, and the fields assigned before it stay set.
   */
  public static void inject(ButterKnife.Finder finder, com.belraro.zdb.view.sale.activity.YFKProductInfoActivity.InfoAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'tv_name'");
    target.tv_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.spec, "field 'tv_spec'");
    target.tv_spec = (TextView) view;
    view = finder.findRequiredView(source, R.id.num, "field 'tv_num'");
    target.tv_num = (TextView) view;
    // The view with the child id is kept as a LinearLayout called lin_wrap; the cast requires that
    // the layout really uses that type.
    view = finder.findRequiredView(source, R.id.child, "field 'lin_wrap'");
    target.lin_wrap = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.addBtn, "field 'addbtn'");
    target.addbtn = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.cutsBtn, "field 'cutsbtn'");
    target.cutsbtn = (ImageButton) view;
  }

  public static void reset(com.belraro.zdb.view.sale.activity.YFKProductInfoActivity.InfoAdapter.ViewHolder target) {
    target.tv_name = null;
    target.tv_spec = null;
    target.tv_num = null;
    target.lin_wrap = null;
    target.addbtn = null;
    target.cutsbtn = null;
  }
}
