/*
 * Binds the activity's list, add button, four text views and header to its fields, and makes a tap
 * on the add button call the activity's add method. inject finds each id inside source through the
 * finder and casts the view to the field's type. reset sets the same seven fields back to null.
 * inject has to run after the views with these ids exist in source.
 */
package com.belraro.zdb.view.sale.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;

public class YFKProductInfoActivity$$ViewInjector {
  /**
   * target is final so that the click listener created below can refer to it. The quoted text
   * names the field, and the finder uses it in its error when an id cannot be found in source.
   * Fields are assigned in order, so if a later lookup or cast fails, the earlier fields stay set.
   */
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.sale.activity.YFKProductInfoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_yfkinfo, "field 'mListView'");
    target.mListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.btn_add, "field 'btn_add' and method 'add'");
    target.btn_add = (Button) view;
    // The tapped view is not used; every tap simply calls target.add().
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.add();
        }
      });
    view = finder.findRequiredView(source, R.id.time, "field 'tv_begin'");
    target.tv_begin = (TextView) view;
    view = finder.findRequiredView(source, R.id.time1, "field 'tv_end'");
    target.tv_end = (TextView) view;
    view = finder.findRequiredView(source, R.id.money, "field 'tv_money'");
    target.tv_money = (TextView) view;
    view = finder.findRequiredView(source, R.id.remark, "field 'tv_remark'");
    target.tv_remark = (TextView) view;
    view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
    target.headerView = (HeaderView) view;
  }

  /**
   * Only the fields are cleared here; the click listener set in inject stays on the button itself.
   */
  public static void reset(com.belraro.zdb.view.sale.activity.YFKProductInfoActivity target) {
    target.mListView = null;
    target.btn_add = null;
    target.tv_begin = null;
    target.tv_end = null;
    target.tv_money = null;
    target.tv_remark = null;
    target.headerView = null;
  }
}
