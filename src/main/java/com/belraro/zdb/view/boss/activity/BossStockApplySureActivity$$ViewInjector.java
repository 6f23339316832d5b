/*
 * Binds BossStockApplySureActivity's layout views to the activity's fields and connects two
 * buttons to activity methods. inject looks up each id in source through the ButterKnife finder,
 * casts the view to the field's type and stores it on target. reset sets the same fields back to
 * null. The string passed with each lookup names the field, and the method where there is one, so
 * a missing view can be reported.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class BossStockApplySureActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BossStockApplySureActivity target, Object source) {
    View view;
    // Lookups run in this fixed order, and the first required id absent from source stops
    // injection, so later fields stay unset.
    view = finder.findRequiredView(source, R.id.orderCode, "field 'orderCode'");
    target.orderCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = (TextView) view;
    view = finder.findRequiredView(source, R.id.shopName, "field 'shopName'");
    target.shopName = (TextView) view;
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = (TextView) view;
    view = finder.findRequiredView(source, R.id.orderway, "field 'orderway'");
    target.orderway = (TextView) view;
    // The view with id return_status is stored in the field status, so the id and the field name
    // differ here.
    view = finder.findRequiredView(source, R.id.return_status, "field 'status'");
    target.status = (TextView) view;
    view = finder.findRequiredView(source, R.id.remark, "field 'remark'");
    target.remark = (TextView) view;
    view = finder.findRequiredView(source, R.id.batch, "field 'batch'");
    target.batch = (TextView) view;
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = (TextView) view;
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.list, "field 'mListView'");
    target.mListView = (ListView) view;
    // audit and cancel are the only views here that also get a click listener. Each listener calls
    // the matching activity method on the captured final target.
    view = finder.findRequiredView(source, R.id.audit, "field 'audit' and method 'audit'");
    target.audit = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.audit();
        }
      });
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'cancel'");
    target.cancel = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.cancel();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_btn, "field 'll_btn'");
    target.ll_btn = (LinearLayout) view;
  }

  /**
   * Clears every field that inject assigns, including both buttons. The click listeners remain set
   * on the views themselves.
   */
  public static void reset(BossStockApplySureActivity target) {
    target.orderCode = null;
    target.time = null;
    target.shopName = null;
    target.address = null;
    target.orderway = null;
    target.status = null;
    target.remark = null;
    target.batch = null;
    target.money = null;
    target.rootView = null;
    target.mListView = null;
    target.audit = null;
    target.cancel = null;
    target.ll_btn = null;
  }
}
