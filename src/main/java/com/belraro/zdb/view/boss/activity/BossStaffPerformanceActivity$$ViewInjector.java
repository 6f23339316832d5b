/*
 * Links the activity's annotated fields and click methods to views in a layout. inject looks up
 * each view id through the finder, stores the views the activity keeps as fields, and adds click
 * listeners that call the activity's matching methods. reset clears the stored view fields.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;

public class BossStaffPerformanceActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.belraro.zdb.view.boss.activity.BossStaffPerformanceActivity target, Object source) {
    View view;
    // findRequiredView fails with an error naming the given description when the id is missing, so
    // every id listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.visitValue, "field 'visitValue'");
    target.visitValue = (TextView) view;
    // successValue is both a field and a click target, because the activity's @OnClick uses the
    // TextView id R.id.successValue.
    view = finder.findRequiredView(source, R.id.successValue, "field 'successValue' and method 'clickSuccessBtn'");
    target.successValue = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // target is final so this anonymous listener can call back into the activity that was
          // passed in.
          target.clickSuccessBtn();
        }
      });
    view = finder.findRequiredView(source, R.id.pclNumValue, "field 'pclNumValue' and method 'clickPclNumBtn'");
    target.pclNumValue = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.clickPclNumBtn();
        }
      });
    view = finder.findRequiredView(source, R.id.orderNumValue, "field 'orderNumValue'");
    target.orderNumValue = (TextView) view;
    view = finder.findRequiredView(source, R.id.jpsjNumValue, "field 'jpsjNumValue'");
    target.jpsjNumValue = (TextView) view;
    view = finder.findRequiredView(source, R.id.stockCheckNumValue, "field 'stockCheckNumValue'");
    target.stockCheckNumValue = (TextView) view;
    view = finder.findRequiredView(source, R.id.staffBtn, "field 'staffBtn'");
    target.staffBtn = (Button) view;
    view = finder.findRequiredView(source, R.id.jpsjNumBtn, "field 'jpsjNumBtn' and method 'clickJpsjNumBtnBtn'");
    target.jpsjNumBtn = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.clickJpsjNumBtnBtn();
        }
      });
    view = finder.findRequiredView(source, R.id.stockCheckNumBtn, "field 'stockCheckNumBtn' and method 'clickStockCheckNumBtn'");
    target.stockCheckNumBtn = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.clickStockCheckNumBtn();
        }
      });
    // These three rows are stored with no click method. initView hides them.
    view = finder.findRequiredView(source, R.id.salemoenyBtn, "field 'salemoenyBtn'");
    target.salemoenyBtn = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.maliBtn, "field 'maliBtn'");
    target.maliBtn = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.malivalueBtn, "field 'malivalueBtn'");
    target.malivalueBtn = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
    target.headerView = (HeaderView) view;
    view = finder.findRequiredView(source, R.id.view, "field 'viewcut'");
    target.viewcut = view;
    // visitBtn and orderNumBtn get only a click listener; the activity keeps no field for either
    // view.
    view = finder.findRequiredView(source, R.id.visitBtn, "method 'clickVisitBtn'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.clickVisitBtn();
        }
      });
    view = finder.findRequiredView(source, R.id.orderNumBtn, "method 'clickOrderNumBtn'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.clickOrderNumBtn();
        }
      });
  }

  /**
   * Sets every stored view field to null. It does not detach the listeners added by inject, and it
   * does not touch the activity's non-view state.
   */
  public static void reset(com.belraro.zdb.view.boss.activity.BossStaffPerformanceActivity target) {
    target.visitValue = null;
    target.successValue = null;
    target.pclNumValue = null;
    target.orderNumValue = null;
    target.jpsjNumValue = null;
    target.stockCheckNumValue = null;
    target.staffBtn = null;
    target.jpsjNumBtn = null;
    target.stockCheckNumBtn = null;
    target.salemoenyBtn = null;
    target.maliBtn = null;
    target.malivalueBtn = null;
    target.headerView = null;
    target.viewcut = null;
  }
}
