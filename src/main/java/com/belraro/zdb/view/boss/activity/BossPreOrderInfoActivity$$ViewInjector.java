/*
 * Connects twenty-one views of BossPreOrderInfoActivity to its fields and routes taps on the
 * cancel and audit buttons to the activity's methods of the same names; reset drops every field.
 * Each lookup throws when its id is missing, so the layout must hold all of them with the cast
 * types. inject must run before the activity reads any field or expects a tap.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;

public class BossPreOrderInfoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.boss.activity.BossPreOrderInfoActivity target, Object source) {
    View view;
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
    // The status field comes from the return_status id, the one place here where field and id
    // names differ.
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
    view = finder.findRequiredView(source, R.id.textout, "field 'mTextOut'");
    target.mTextOut = (TextView) view;
    view = finder.findRequiredView(source, R.id.listin, "field 'lListin'");
    target.lListin = (ListView) view;
    view = finder.findRequiredView(source, R.id.textdj, "field 'mTextdj'");
    target.mTextdj = (TextView) view;
    view = finder.findRequiredView(source, R.id.listdj, "field 'lListdj'");
    target.lListdj = (ListView) view;
    view = finder.findRequiredView(source, R.id.textcl, "field 'mTextcl'");
    target.mTextcl = (TextView) view;
    view = finder.findRequiredView(source, R.id.listcl, "field 'lListcl'");
    target.lListcl = (ListView) view;
    view = finder.findRequiredView(source, R.id.listout, "field 'lListout'");
    target.lListout = (ListView) view;
    view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
    target.headerView = (HeaderView) view;
    view = finder.findRequiredView(source, R.id.ll_btn, "field 'll_btn'");
    target.ll_btn = (LinearLayout) view;
    // The message names both the field and the method it feeds, so a missing cancel id reports
    // both.
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'cancel'");
    target.cancel = (Button) view;
    // The listener captures target, which is why the parameter is final; every tap calls
    // target.cancel() and ignores the clicked view.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.cancel();
        }
      });
    view = finder.findRequiredView(source, R.id.audit, "field 'audit' and method 'audit'");
    target.audit = (Button) view;
    // Same wiring as cancel: each tap calls target.audit() without using the clicked view.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.audit();
        }
      });
  }

  /**
   * Clears the fields only; the click listeners set by inject stay on the buttons and still hold
   * target.
   */
  public static void reset(com.belraro.zdb.view.boss.activity.BossPreOrderInfoActivity target) {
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
    target.mTextOut = null;
    target.lListin = null;
    target.mTextdj = null;
    target.lListdj = null;
    target.mTextcl = null;
    target.lListcl = null;
    target.lListout = null;
    target.headerView = null;
    target.ll_btn = null;
    target.cancel = null;
    target.audit = null;
  }
}
